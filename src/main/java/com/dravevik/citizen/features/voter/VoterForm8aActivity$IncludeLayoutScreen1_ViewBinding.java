/*
 * Connects the first address screen's holder to its views. The constructor looks up each widget by
 * id inside the given root view and stores it in the matching holder field. unbind later clears
 * those fields and the stored holder reference. The constructor must run before the holder's
 * fields are read, and unbind may run only once: a second call throws because the holder reference
 * is already null.
 */
package com.dravevik.citizen.features.voter;

import com.google.android.material.textfield.TextInputEditText;
import androidx.appcompat.widget.AppCompatSpinner;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravevik.citizen.R;

public class VoterForm8aActivity$IncludeLayoutScreen1_ViewBinding implements Unbinder {
  /**
   * Holder being filled. unbind sets it to null, which is how a repeated unbind is detected.
   */
  private VoterForm8aActivity.IncludeLayoutScreen1 target;

  public VoterForm8aActivity$IncludeLayoutScreen1_ViewBinding(
      VoterForm8aActivity.IncludeLayoutScreen1 target, View source) {
    this.target = target;

    // Lookups search within source, the included screen's root, not the whole activity, so these
    // ids only need to be unique inside that screen. The quoted field name is used in the error
    // ButterKnife raises when a required view is absent.
    target.spinnerState = Utils.findRequiredViewAsType(source, R.id.spinnerState, "field 'spinnerState'", AppCompatSpinner.class);
    target.spinnerDistrict = Utils.findRequiredViewAsType(source, R.id.spinnerDistrict, "field 'spinnerDistrict'", AppCompatSpinner.class);
    target.edtHouseNo = Utils.findRequiredViewAsType(source, R.id.edtHouseNo, "field 'edtHouseNo'", TextInputEditText.class);
    target.edtStreetAreaLocality = Utils.findRequiredViewAsType(source, R.id.edtStreetAreaLocality, "field 'edtStreetAreaLocality'", TextInputEditText.class);
    target.edtTownVillage = Utils.findRequiredViewAsType(source, R.id.edtTownVillage, "field 'edtTownVillage'", TextInputEditText.class);
    target.edtPostOffice = Utils.findRequiredViewAsType(source, R.id.edtPostOffice, "field 'edtPostOffice'", TextInputEditText.class);
    target.edtPincode = Utils.findRequiredViewAsType(source, R.id.edtPincode, "field 'edtPincode'", TextInputEditText.class);
    target.edtHouseNoInRegional = Utils.findRequiredViewAsType(source, R.id.edtHouseNoInRegional, "field 'edtHouseNoInRegional'", TextInputEditText.class);
    target.edtStreetAreaLocalityInRegional = Utils.findRequiredViewAsType(source, R.id.edtStreetAreaLocalityInRegional, "field 'edtStreetAreaLocalityInRegional'", TextInputEditText.class);
    target.edtTownVillageInRegional = Utils.findRequiredViewAsType(source, R.id.edtTownVillageInRegional, "field 'edtTownVillageInRegional'", TextInputEditText.class);
    target.edtPostOfficeInRegional = Utils.findRequiredViewAsType(source, R.id.edtPostOfficeInRegional, "field 'edtPostOfficeInRegional'", TextInputEditText.class);
  }

  @Override
  public void unbind() {
    VoterForm8aActivity.IncludeLayoutScreen1 target = this.target;
    // Reading the field into a local and then nulling it means the clearing below runs against the
    // holder exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the view references lets the screen's views be garbage collected while the holder
    // object itself stays alive in the activity.
    target.spinnerState = null;
    target.spinnerDistrict = null;
    target.edtHouseNo = null;
    target.edtStreetAreaLocality = null;
    target.edtTownVillage = null;
    target.edtPostOffice = null;
    target.edtPincode = null;
    target.edtHouseNoInRegional = null;
    target.edtStreetAreaLocalityInRegional = null;
    target.edtTownVillageInRegional = null;
    target.edtPostOfficeInRegional = null;
  }
}
