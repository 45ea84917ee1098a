/*
 * Binds the twenty-five views of the address screen into an IncludeLayoutScreen2 holder. The first
 * group is a present address: state and district spinners, six text fields, and InRegional
 * variants of four of them. A check box follows. The second group is a permanent address with the
 * same shape under Permanent ids. The constructor assigns all of them in that order, and unbind()
 * nulls the same twenty-five fields after it has cleared the target reference.
 */
package com.dravevik.citizen.features.voter;

import com.google.android.material.textfield.TextInputEditText;
import androidx.appcompat.widget.AppCompatSpinner;
import android.view.View;
import android.widget.CheckBox;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravevik.citizen.R;

public class NewVoterRegistrationProspectiveActivity$IncludeLayoutScreen2_ViewBinding implements Unbinder {
  private NewVoterRegistrationProspectiveActivity.IncludeLayoutScreen2 target;

  /**
   * spinnerState and spinnerDistrict reuse the ids that the Screen0 binding also looks up. A
   * lookup by id returns the first match in the subtree searched, so source must be this screen's
   * own root. If a parent that holds both screens is passed, Screen0's spinners could end up bound
   * here.
   */
  public NewVoterRegistrationProspectiveActivity$IncludeLayoutScreen2_ViewBinding(NewVoterRegistrationProspectiveActivity.IncludeLayoutScreen2 target,
      View source) {
    this.target = target;

    // A missing id, or a view that is not an AppCompatSpinner or TextInputEditText as requested,
    // throws IllegalStateException. The quoted field name in the call is used in that message.
    target.spinnerState = Utils.findRequiredViewAsType(source, R.id.spinnerState, "field 'spinnerState'", AppCompatSpinner.class);
    target.spinnerDistrict = Utils.findRequiredViewAsType(source, R.id.spinnerDistrict, "field 'spinnerDistrict'", AppCompatSpinner.class);
    // The text fields are bound as TextInputEditText rather than plain EditText, so each of these
    // ids must point to that class or a subclass in the layout.
    target.edtHouseNo = Utils.findRequiredViewAsType(source, R.id.edtHouseNo, "field 'edtHouseNo'", TextInputEditText.class);
    target.edtStreetAreaLocality = Utils.findRequiredViewAsType(source, R.id.edtStreetAreaLocality, "field 'edtStreetAreaLocality'", TextInputEditText.class);
    target.edtTownVillage = Utils.findRequiredViewAsType(source, R.id.edtTownVillage, "field 'edtTownVillage'", TextInputEditText.class);
    target.edtPostOffice = Utils.findRequiredViewAsType(source, R.id.edtPostOffice, "field 'edtPostOffice'", TextInputEditText.class);
    target.edtPincode = Utils.findRequiredViewAsType(source, R.id.edtPincode, "field 'edtPincode'", TextInputEditText.class);
    target.edtResidingAtTheAddress = Utils.findRequiredViewAsType(source, R.id.edtResidingAtTheAddress, "field 'edtResidingAtTheAddress'", TextInputEditText.class);
    // The four InRegional fields cover house number, street, town and post office only. No pincode
    // or residing field has an InRegional variant, and the permanent group follows the same rule.
    target.edtHouseNoInRegional = Utils.findRequiredViewAsType(source, R.id.edtHouseNoInRegional, "field 'edtHouseNoInRegional'", TextInputEditText.class);
    target.edtStreetAreaLocalityInRegional = Utils.findRequiredViewAsType(source, R.id.edtStreetAreaLocalityInRegional, "field 'edtStreetAreaLocalityInRegional'", TextInputEditText.class);
    target.edtTownVillageInRegional = Utils.findRequiredViewAsType(source, R.id.edtTownVillageInRegional, "field 'edtTownVillageInRegional'", TextInputEditText.class);
    target.edtPostOfficeInRegional = Utils.findRequiredViewAsType(source, R.id.edtPostOfficeInRegional, "field 'edtPostOfficeInRegional'", TextInputEditText.class);
    // The binding only stores this check box. No listener is attached here, so nothing copies the
    // present address into the permanent fields at bind time.
    target.checkBoxSameAsAbove = Utils.findRequiredViewAsType(source, R.id.checkBoxSameAsAbove, "field 'checkBoxSameAsAbove'", CheckBox.class);
    // The permanent group uses its own Permanent-suffixed ids. These do not collide with the
    // present-address ids, so both groups resolve correctly from the same source view.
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
    NewVoterRegistrationProspectiveActivity.IncludeLayoutScreen2 target = this.target;
    // Throws on a second unbind(), because target was set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // This nulls every field set in the constructor, in the same order. A field added to the
    // constructor needs a matching line here, or the holder keeps that view after unbinding.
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
