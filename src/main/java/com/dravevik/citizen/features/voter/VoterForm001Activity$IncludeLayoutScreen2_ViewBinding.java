/*
 * Fills the IncludeLayoutScreen2 holder with eleven widgets found under one source view and clears
 * them in unbind. There are two spinners for state and district, five TextInputEditText address
 * fields (house, street, town, police station, pincode), and regional copies of four of them;
 * pincode has no regional copy.
 */
package com.dravevik.citizen.features.voter;

import com.google.android.material.textfield.TextInputEditText;
import androidx.appcompat.widget.AppCompatSpinner;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravevik.citizen.R;
import com.dravevik.citizen.features.voter.VoterForm001Activity.IncludeLayoutScreen2;

public class VoterForm001Activity$IncludeLayoutScreen2_ViewBinding implements Unbinder {
  private IncludeLayoutScreen2 target;

  public VoterForm001Activity$IncludeLayoutScreen2_ViewBinding(IncludeLayoutScreen2 target,
      View source) {
    this.target = target;

    // Lookups search only under the source passed in, so which view an id such as spinnerState
    // resolves to depends on that root. The same id name is also bound by IncludeLayoutScreen0.
    target.spinnerState = Utils.findRequiredViewAsType(source, R.id.spinnerState, "field 'spinnerState'", AppCompatSpinner.class);
    target.spinnerDistrict = Utils.findRequiredViewAsType(source, R.id.spinnerDistrict, "field 'spinnerDistrict'", AppCompatSpinner.class);
    target.edtHouseNo = Utils.findRequiredViewAsType(source, R.id.edtHouseNo, "field 'edtHouseNo'", TextInputEditText.class);
    target.edtStreetAreaLocality = Utils.findRequiredViewAsType(source, R.id.edtStreetAreaLocality, "field 'edtStreetAreaLocality'", TextInputEditText.class);
    target.edtTownVillage = Utils.findRequiredViewAsType(source, R.id.edtTownVillage, "field 'edtTownVillage'", TextInputEditText.class);
    target.edtPoliceStation = Utils.findRequiredViewAsType(source, R.id.edtPoliceStation, "field 'edtPoliceStation'", TextInputEditText.class);
    target.edtPincode = Utils.findRequiredViewAsType(source, R.id.edtPincode, "field 'edtPincode'", TextInputEditText.class);
    target.edtHouseNoInRegional = Utils.findRequiredViewAsType(source, R.id.edtHouseNoInRegional, "field 'edtHouseNoInRegional'", TextInputEditText.class);
    target.edtStreetAreaLocalityInRegional = Utils.findRequiredViewAsType(source, R.id.edtStreetAreaLocalityInRegional, "field 'edtStreetAreaLocalityInRegional'", TextInputEditText.class);
    target.edtTownVillageInRegional = Utils.findRequiredViewAsType(source, R.id.edtTownVillageInRegional, "field 'edtTownVillageInRegional'", TextInputEditText.class);
    target.edtPoliceStationInRegional = Utils.findRequiredViewAsType(source, R.id.edtPoliceStationInRegional, "field 'edtPoliceStationInRegional'", TextInputEditText.class);
  }

  @Override
  public void unbind() {
    // Nulling target first turns a second unbind into an IllegalStateException; otherwise each of
    // the eleven fields is reset to null.
    IncludeLayoutScreen2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.spinnerState = null;
    target.spinnerDistrict = null;
    target.edtHouseNo = null;
    target.edtStreetAreaLocality = null;
    target.edtTownVillage = null;
    target.edtPoliceStation = null;
    target.edtPincode = null;
    target.edtHouseNoInRegional = null;
    target.edtStreetAreaLocalityInRegional = null;
    target.edtTownVillageInRegional = null;
    target.edtPoliceStationInRegional = null;
  }
}
