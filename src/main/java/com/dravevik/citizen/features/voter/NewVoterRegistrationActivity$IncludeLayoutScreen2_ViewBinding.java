/*
 * Attaches the address-entry views to an IncludeLayoutScreen2 holder and detaches them again. The
 * views form two parallel blocks, a current address and a permanent one, separated by a
 * same-as-above checkbox. Each block has state and district spinners, inputs for house, street,
 * town, post office, pincode and residence, and regional-language copies of the first four inputs.
 * The constructor fills all twenty-five holder fields from one root view, and unbind nulls exactly
 * those fields and marks the binder spent.
 */
package com.dravevik.citizen.features.voter;

import com.google.android.material.textfield.TextInputEditText;
import androidx.appcompat.widget.AppCompatSpinner;
import android.view.View;
import android.widget.CheckBox;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravevik.citizen.R;

public class NewVoterRegistrationActivity$IncludeLayoutScreen2_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind and null afterwards, which makes a second
   * unbind throw.
   */
  private NewVoterRegistrationActivity.IncludeLayoutScreen2 target;

  public NewVoterRegistrationActivity$IncludeLayoutScreen2_ViewBinding(NewVoterRegistrationActivity.IncludeLayoutScreen2 target,
      View source) {
    this.target = target;

    // The screen-0 binder uses these two ids too. Because the search runs only below source, a
    // root holding both screens would bind whichever matching view the search meets first.
    target.spinnerState = Utils.findRequiredViewAsType(source, R.id.spinnerState, "field 'spinnerState'", AppCompatSpinner.class);
    target.spinnerDistrict = Utils.findRequiredViewAsType(source, R.id.spinnerDistrict, "field 'spinnerDistrict'", AppCompatSpinner.class);
    target.edtHouseNo = Utils.findRequiredViewAsType(source, R.id.edtHouseNo, "field 'edtHouseNo'", TextInputEditText.class);
    target.edtStreetAreaLocality = Utils.findRequiredViewAsType(source, R.id.edtStreetAreaLocality, "field 'edtStreetAreaLocality'", TextInputEditText.class);
    target.edtTownVillage = Utils.findRequiredViewAsType(source, R.id.edtTownVillage, "field 'edtTownVillage'", TextInputEditText.class);
    target.edtPostOffice = Utils.findRequiredViewAsType(source, R.id.edtPostOffice, "field 'edtPostOffice'", TextInputEditText.class);
    // Pincode and the residing field have no regional counterpart below, so the regional group
    // holds four inputs rather than six.
    target.edtPincode = Utils.findRequiredViewAsType(source, R.id.edtPincode, "field 'edtPincode'", TextInputEditText.class);
    target.edtResidingAtTheAddress = Utils.findRequiredViewAsType(source, R.id.edtResidingAtTheAddress, "field 'edtResidingAtTheAddress'", TextInputEditText.class);
    target.edtHouseNoInRegional = Utils.findRequiredViewAsType(source, R.id.edtHouseNoInRegional, "field 'edtHouseNoInRegional'", TextInputEditText.class);
    target.edtStreetAreaLocalityInRegional = Utils.findRequiredViewAsType(source, R.id.edtStreetAreaLocalityInRegional, "field 'edtStreetAreaLocalityInRegional'", TextInputEditText.class);
    target.edtTownVillageInRegional = Utils.findRequiredViewAsType(source, R.id.edtTownVillageInRegional, "field 'edtTownVillageInRegional'", TextInputEditText.class);
    target.edtPostOfficeInRegional = Utils.findRequiredViewAsType(source, R.id.edtPostOfficeInRegional, "field 'edtPostOfficeInRegional'", TextInputEditText.class);
    // The checkbox is bound like any other view; whatever it does to the permanent block is
    // handled outside this binder.
    target.checkBoxSameAsAbove = Utils.findRequiredViewAsType(source, R.id.checkBoxSameAsAbove, "field 'checkBoxSameAsAbove'", CheckBox.class);
    // The permanent-address block mirrors the current-address block field for field, with
    // Permanent in each id. Adding a field to one block means adding the matching id to the layout
    // and a line both here and in unbind.
    target.spinnerStatePermanent = Utils.findRequiredViewAsType(source, R.id.spinnerStatePermanent, "field 'spinnerStatePermanent'", AppCompatSpinner.class);
    target.spinnerDistrictPermanent = Utils.findRequiredViewAsType(source, R.id.spinnerDistrictPermanent, "field 'spinnerDistrictPermanent'", AppCompatSpinner.class);
    target.edtHouseNoPermanent = Utils.findRequiredViewAsType(source, R.id.edtHouseNoPermanent, "field 'edtHouseNoPermanent'", TextInputEditText.class);
    target.edtStreetAreaLocalityPermanent = Utils.findRequiredViewAsType(source, R.id.edtStreetAreaLocalityPermanent, "field 'edtStreetAreaLocalityPermanent'", TextInputEditText.class);
    target.edtTownVillagePermanent = Utils.findRequiredViewAsType(source, R.id.edtTownVillagePermanent, "field 'edtTownVillagePermanent'", TextInputEditText.class);
    target.edtPostOfficePermanent = Utils.findRequiredViewAsType(source, R.id.edtPostOfficePermanent, "field 'edtPostOfficePermanent'", TextInputEditText.class);
    target.edtPincodePermanent = Utils.findRequiredViewAsType(source, R.id.edtPincodePermanent, "field 'edtPincodePermanent'", TextInputEditText.class);
    target.edtResidingAtTheAddressPermanent = Utils.findRequiredViewAsType(source, R.id.edtResidingAtTheAddressPermanent, "field 'edtResidingAtTheAddressPermanent'", TextInputEditText.class);
    target.edtHouseNoPermanentInRegional = Utils.findRequiredViewAsType(source, R.id.edtHouseNoPermanentInRegional, "field 'edtHouseNoPermanentInRegional'", TextInputEditText.class);
    target.edtStreetAreaLocalityPermanentInRegional = Utils.findRequiredViewAsType(source, R.id.edtStreetAreaLocalityPermanentInRegional, "field 'edtStreetAreaLocalityPermanentInRegional'", TextInputEditText.class);
    target.edtTownVillagePermanentInRegional = Utils.findRequiredViewAsType(source, R.id.edtTownVillagePermanentInRegional, "field 'edtTownVillagePermanentInRegional'", TextInputEditText.class);
    target.edtPostOfficePermanentInRegional = Utils.findRequiredViewAsType(source, R.id.edtPostOfficePermanentInRegional, "field 'edtPostOfficePermanentInRegional'", TextInputEditText.class);
  }

  @Override
  public void unbind() {
    // Copying to a local before clearing this.target lets the nulling below proceed while the
    // binder is already marked spent. The null check rejects a repeated call with
    // IllegalStateException.
    NewVoterRegistrationActivity.IncludeLayoutScreen2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling releases the holder's references to the views. Each field assigned in the
    // constructor must also be cleared here, or the holder keeps that view alive after unbind.
    target.spinnerState = null;
    target.spinnerDistrict = null;
    target.edtHouseNo = null;
    target.edtStreetAreaLocality = null;
    target.edtTownVillage = null;
    target.edtPostOffice = null;
    target.edtPincode = null;
    target.edtResidingAtTheAddress = null;
    target.edtHouseNoInRegional = null;
    target.edtStreetAreaLocalityInRegional = null;
    target.edtTownVillageInRegional = null;
    target.edtPostOfficeInRegional = null;
    target.checkBoxSameAsAbove = null;
    target.spinnerStatePermanent = null;
    target.spinnerDistrictPermanent = null;
    target.edtHouseNoPermanent = null;
    target.edtStreetAreaLocalityPermanent = null;
    target.edtTownVillagePermanent = null;
    target.edtPostOfficePermanent = null;
    target.edtPincodePermanent = null;
    target.edtResidingAtTheAddressPermanent = null;
    target.edtHouseNoPermanentInRegional = null;
    target.edtStreetAreaLocalityPermanentInRegional = null;
    target.edtTownVillagePermanentInRegional = null;
    target.edtPostOfficePermanentInRegional = null;
  }
}
