/*
 * Fills the widget fields of an IncludeLayoutScreen5 holder from a given root view, and clears
 * them again later. The constructor looks up twenty widgets by resource id and stores each one in
 * the holder: spinners, checkboxes, radio buttons, text inputs and one LinearLayout. unbind() then
 * nulls those same fields. The holder's fields can be used only between construction and unbind(),
 * and unbind() may run only once.
 */
package com.dravevik.citizen.features.voter;

import com.google.android.material.textfield.TextInputEditText;
import androidx.appcompat.widget.AppCompatSpinner;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravevik.citizen.R;

public class NewVoterRegistrationActivity$IncludeLayoutScreen5_ViewBinding implements Unbinder {
  /**
   * Kept only so unbind() can reach the holder; unbind() sets it to null, which also marks the
   * bindings as cleared.
   */
  private NewVoterRegistrationActivity.IncludeLayoutScreen5 target;

  /**
   * Each lookup uses findRequiredViewAsType. It throws IllegalStateException, quoting the field
   * description, if source has no view with that id or the view is not of the requested class. A
   * layout missing or retyping any of these widgets therefore fails here rather than at first use.
   * source must be a view whose hierarchy contains every listed id.
   */
  public NewVoterRegistrationActivity$IncludeLayoutScreen5_ViewBinding(
      NewVoterRegistrationActivity.IncludeLayoutScreen5 target, View source) {
    this.target = target;

    target.spinnerState = Utils.findRequiredViewAsType(source, R.id.spinnerState, "field 'spinnerState'", AppCompatSpinner.class);
    target.spinnerDistrict = Utils.findRequiredViewAsType(source, R.id.spinnerDistrict, "field 'spinnerDistrict'", AppCompatSpinner.class);
    target.spinnerStatePrev = Utils.findRequiredViewAsType(source, R.id.spinnerStatePrev, "field 'spinnerStatePrev'", AppCompatSpinner.class);
    target.spinnerDistrictPrev = Utils.findRequiredViewAsType(source, R.id.spinnerDistrictPrev, "field 'spinnerDistrictPrev'", AppCompatSpinner.class);
    target.spinnerAssemblyPrev = Utils.findRequiredViewAsType(source, R.id.spinnerAssemblyPrev, "field 'spinnerAssemblyPrev'", AppCompatSpinner.class);
    target.checkBoxNotApplied = Utils.findRequiredViewAsType(source, R.id.checkBoxNotApplied, "field 'checkBoxNotApplied'", CheckBox.class);
    target.checkBoxNameNotIncluded = Utils.findRequiredViewAsType(source, R.id.checkBoxNameNotIncluded, "field 'checkBoxNameNotIncluded'", CheckBox.class);
    target.checkBoxNameIncluded = Utils.findRequiredViewAsType(source, R.id.checkBoxNameIncluded, "field 'checkBoxNameIncluded'", CheckBox.class);
    target.checkBoxConfirmation = Utils.findRequiredViewAsType(source, R.id.checkBoxConfirmation, "field 'checkBoxConfirmation'", CheckBox.class);
    target.radioButtonNewVoter = Utils.findRequiredViewAsType(source, R.id.radioButtonNewVoter, "field 'radioButtonNewVoter'", RadioButton.class);
    target.radioButtonShiftingAnotherConstituency = Utils.findRequiredViewAsType(source, R.id.radioButtonShiftingAnotherConstituency, "field 'radioButtonShiftingAnotherConstituency'", RadioButton.class);
    target.edtHouseNoPrev = Utils.findRequiredViewAsType(source, R.id.edtHouseNoPrev, "field 'edtHouseNoPrev'", TextInputEditText.class);
    target.edtStreetAreaLocalityPrev = Utils.findRequiredViewAsType(source, R.id.edtStreetAreaLocalityPrev, "field 'edtStreetAreaLocalityPrev'", TextInputEditText.class);
    target.edtTownVillagePrev = Utils.findRequiredViewAsType(source, R.id.edtTownVillagePrev, "field 'edtTownVillagePrev'", TextInputEditText.class);
    target.edtPostOfficePrev = Utils.findRequiredViewAsType(source, R.id.edtPostOfficePrev, "field 'edtPostOfficePrev'", TextInputEditText.class);
    target.edtPincodePrev = Utils.findRequiredViewAsType(source, R.id.edtPincodePrev, "field 'edtPincodePrev'", TextInputEditText.class);
    target.edtTownVillage = Utils.findRequiredViewAsType(source, R.id.edtTownVillage, "field 'edtTownVillage'", TextInputEditText.class);
    // These two are bound as plain EditText, so the layout may use any EditText subclass for them,
    // unlike the TextInputEditText fields above.
    target.edtMyPlace = Utils.findRequiredViewAsType(source, R.id.edtMyPlace, "field 'edtMyPlace'", EditText.class);
    target.edtDate = Utils.findRequiredViewAsType(source, R.id.edtDate, "field 'edtDate'", EditText.class);
    target.llIfNameIncluded = Utils.findRequiredViewAsType(source, R.id.llIfNameIncluded, "field 'llIfNameIncluded'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    NewVoterRegistrationActivity.IncludeLayoutScreen5 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.spinnerState = null;
    target.spinnerDistrict = null;
    target.spinnerStatePrev = null;
    target.spinnerDistrictPrev = null;
    target.spinnerAssemblyPrev = null;
    target.checkBoxNotApplied = null;
    target.checkBoxNameNotIncluded = null;
    target.checkBoxNameIncluded = null;
    target.checkBoxConfirmation = null;
    target.radioButtonNewVoter = null;
    target.radioButtonShiftingAnotherConstituency = null;
    target.edtHouseNoPrev = null;
    target.edtStreetAreaLocalityPrev = null;
    target.edtTownVillagePrev = null;
    target.edtPostOfficePrev = null;
    target.edtPincodePrev = null;
    target.edtTownVillage = null;
    target.edtMyPlace = null;
    target.edtDate = null;
    target.llIfNameIncluded = null;
  }
}
