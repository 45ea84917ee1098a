/*
 * Binds twenty-one widgets of the second included layout to an
 * OverseasFormActivity.IncludeLayoutScreen2 holder, and releases them on unbind. The widgets are
 * two spinners, sixteen TextInputEditText fields and three radio buttons. By name suffix, the text
 * fields form three groups: plain, InRegional and CurrentlyResiding. The constructor writes each
 * widget into the holder as soon as it is found, so the holder must not be read until construction
 * has finished. unbind then clears the holder's fields and the binding's own reference, and a
 * second call throws.
 */
package com.dravevik.citizen.features.voter;

import com.google.android.material.textfield.TextInputEditText;
import androidx.appcompat.widget.AppCompatSpinner;
import android.view.View;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravevik.citizen.R;

public class OverseasFormActivity$IncludeLayoutScreen2_ViewBinding implements Unbinder {
  /**
   * Set once by the constructor and cleared by unbind; a null value marks the binding as already
   * released.
   */
  private OverseasFormActivity.IncludeLayoutScreen2 target;

  /**
   * All lookups are confined to source. spinnerState, spinnerDistrict and radioButtonOther reuse
   * ids that other screens' bindings also look up, so source must be this screen's own root. If
   * source held two views with one id, the first found in tree order would be bound.
   */
  public OverseasFormActivity$IncludeLayoutScreen2_ViewBinding(OverseasFormActivity.IncludeLayoutScreen2 target,
      View source) {
    this.target = target;

    target.spinnerState = Utils.findRequiredViewAsType(source, R.id.spinnerState, "field 'spinnerState'", AppCompatSpinner.class);
    target.spinnerDistrict = Utils.findRequiredViewAsType(source, R.id.spinnerDistrict, "field 'spinnerDistrict'", AppCompatSpinner.class);
    // Every text field is requested as TextInputEditText. The layout must declare that class, or a
    // subclass, for each id; a plain EditText would fail the type check and abort construction.
    target.edtHouseNo = Utils.findRequiredViewAsType(source, R.id.edtHouseNo, "field 'edtHouseNo'", TextInputEditText.class);
    target.edtStreetAreaLocality = Utils.findRequiredViewAsType(source, R.id.edtStreetAreaLocality, "field 'edtStreetAreaLocality'", TextInputEditText.class);
    target.edtTownVillage = Utils.findRequiredViewAsType(source, R.id.edtTownVillage, "field 'edtTownVillage'", TextInputEditText.class);
    target.edtPostOffice = Utils.findRequiredViewAsType(source, R.id.edtPostOffice, "field 'edtPostOffice'", TextInputEditText.class);
    target.edtPincode = Utils.findRequiredViewAsType(source, R.id.edtPincode, "field 'edtPincode'", TextInputEditText.class);
    target.edtOrdinaryResidenceDate = Utils.findRequiredViewAsType(source, R.id.edtOrdinaryResidenceDate, "field 'edtOrdinaryResidenceDate'", TextInputEditText.class);
    // The four InRegional fields mirror house number, street, town and post office above, one for
    // one, each bound from its own id.
    target.edtHouseNoInRegional = Utils.findRequiredViewAsType(source, R.id.edtHouseNoInRegional, "field 'edtHouseNoInRegional'", TextInputEditText.class);
    target.edtStreetAreaLocalityInRegional = Utils.findRequiredViewAsType(source, R.id.edtStreetAreaLocalityInRegional, "field 'edtStreetAreaLocalityInRegional'", TextInputEditText.class);
    target.edtTownVillageInRegional = Utils.findRequiredViewAsType(source, R.id.edtTownVillageInRegional, "field 'edtTownVillageInRegional'", TextInputEditText.class);
    target.edtPostOfficeInRegional = Utils.findRequiredViewAsType(source, R.id.edtPostOfficeInRegional, "field 'edtPostOfficeInRegional'", TextInputEditText.class);
    // The CurrentlyResiding group has state and country inputs, and a zip code in place of the
    // pincode, with no post office field.
    target.edtHouseNoCurrentlyResiding = Utils.findRequiredViewAsType(source, R.id.edtHouseNoCurrentlyResiding, "field 'edtHouseNoCurrentlyResiding'", TextInputEditText.class);
    target.edtStreetAreaLocalityCurrentlyResiding = Utils.findRequiredViewAsType(source, R.id.edtStreetAreaLocalityCurrentlyResiding, "field 'edtStreetAreaLocalityCurrentlyResiding'", TextInputEditText.class);
    target.edtTownVillageCurrentlyResiding = Utils.findRequiredViewAsType(source, R.id.edtTownVillageCurrentlyResiding, "field 'edtTownVillageCurrentlyResiding'", TextInputEditText.class);
    target.edtStateCurrentlyResiding = Utils.findRequiredViewAsType(source, R.id.edtStateCurrentlyResiding, "field 'edtStateCurrentlyResiding'", TextInputEditText.class);
    target.edtCountryCurrentlyResiding = Utils.findRequiredViewAsType(source, R.id.edtCountryCurrentlyResiding, "field 'edtCountryCurrentlyResiding'", TextInputEditText.class);
    target.edtZipCodeCurrentlyResiding = Utils.findRequiredViewAsType(source, R.id.edtZipCodeCurrentlyResiding, "field 'edtZipCodeCurrentlyResiding'", TextInputEditText.class);
    // No RadioGroup is bound for this screen; the three buttons are looked up one by one.
    target.radioButtonEmployment = Utils.findRequiredViewAsType(source, R.id.radioButtonEmployment, "field 'radioButtonEmployment'", RadioButton.class);
    target.radioButtonEducation = Utils.findRequiredViewAsType(source, R.id.radioButtonEducation, "field 'radioButtonEducation'", RadioButton.class);
    target.radioButtonOther = Utils.findRequiredViewAsType(source, R.id.radioButtonOther, "field 'radioButtonOther'", RadioButton.class);
  }

  @Override
  public void unbind() {
    OverseasFormActivity.IncludeLayoutScreen2 target = this.target;
    // The first unbind already nulled target, so any later call stops here with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All twenty-one fields set in the constructor are reset, so the holder no longer keeps this
    // layout's views reachable. Keep this list in step with the constructor.
    target.spinnerState = null;
    target.spinnerDistrict = null;
    target.edtHouseNo = null;
    target.edtStreetAreaLocality = null;
    target.edtTownVillage = null;
    target.edtPostOffice = null;
    target.edtPincode = null;
    target.edtOrdinaryResidenceDate = null;
    target.edtHouseNoInRegional = null;
    target.edtStreetAreaLocalityInRegional = null;
    target.edtTownVillageInRegional = null;
    target.edtPostOfficeInRegional = null;
    target.edtHouseNoCurrentlyResiding = null;
    target.edtStreetAreaLocalityCurrentlyResiding = null;
    target.edtTownVillageCurrentlyResiding = null;
    target.edtStateCurrentlyResiding = null;
    target.edtCountryCurrentlyResiding = null;
    target.edtZipCodeCurrentlyResiding = null;
    target.radioButtonEmployment = null;
    target.radioButtonEducation = null;
    target.radioButtonOther = null;
  }
}
