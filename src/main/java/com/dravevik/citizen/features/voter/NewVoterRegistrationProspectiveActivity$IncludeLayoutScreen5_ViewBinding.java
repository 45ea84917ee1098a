/*
 * Finds twenty views inside the given layout and stores each one in a field of an
 * IncludeLayoutScreen5 holder, then sets all twenty back to null when unbind is called. All
 * lookups happen at once in the constructor, against the source view it is passed, so the layout
 * must already contain every id named here. Each lookup also checks that the view has the expected
 * class. unbind undoes the binding exactly once, and a second call throws instead of silently
 * doing nothing.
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

/**
 * A non-null target means the holder's fields are bound; unbind is the only thing that moves this
 * object into the cleared state.
 */
public class NewVoterRegistrationProspectiveActivity$IncludeLayoutScreen5_ViewBinding implements Unbinder {
  /**
   * Set once in the constructor and set to null by unbind, and that null is what the
   * repeated-unbind check looks for.
   */
  private NewVoterRegistrationProspectiveActivity.IncludeLayoutScreen5 target;

  public NewVoterRegistrationProspectiveActivity$IncludeLayoutScreen5_ViewBinding(NewVoterRegistrationProspectiveActivity.IncludeLayoutScreen5 target,
      View source) {
    this.target = target;

    // Each call finds the id under source and casts the view to the given class. The quoted text
    // names the field in the exception thrown when the id is missing or the view has another type,
    // so a layout that drops or retypes one of these views fails here, during construction.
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
    // The previous-address fields are bound as TextInputEditText, while edtMyPlace and edtDate
    // below are bound as plain EditText, so the holder's field types must accept the class passed
    // in each call.
    target.edtHouseNoPrev = Utils.findRequiredViewAsType(source, R.id.edtHouseNoPrev, "field 'edtHouseNoPrev'", TextInputEditText.class);
    target.edtStreetAreaLocalityPrev = Utils.findRequiredViewAsType(source, R.id.edtStreetAreaLocalityPrev, "field 'edtStreetAreaLocalityPrev'", TextInputEditText.class);
    target.edtTownVillagePrev = Utils.findRequiredViewAsType(source, R.id.edtTownVillagePrev, "field 'edtTownVillagePrev'", TextInputEditText.class);
    target.edtPostOfficePrev = Utils.findRequiredViewAsType(source, R.id.edtPostOfficePrev, "field 'edtPostOfficePrev'", TextInputEditText.class);
    target.edtPincodePrev = Utils.findRequiredViewAsType(source, R.id.edtPincodePrev, "field 'edtPincodePrev'", TextInputEditText.class);
    target.edtTownVillage = Utils.findRequiredViewAsType(source, R.id.edtTownVillage, "field 'edtTownVillage'", TextInputEditText.class);
    target.edtMyPlace = Utils.findRequiredViewAsType(source, R.id.edtMyPlace, "field 'edtMyPlace'", EditText.class);
    target.edtDate = Utils.findRequiredViewAsType(source, R.id.edtDate, "field 'edtDate'", EditText.class);
    // A LinearLayout is bound as a single field so the holder can act on the whole group of child
    // views through one reference.
    target.llIfNameIncluded = Utils.findRequiredViewAsType(source, R.id.llIfNameIncluded, "field 'llIfNameIncluded'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    NewVoterRegistrationProspectiveActivity.IncludeLayoutScreen5 target = this.target;
    // A second unbind finds null here and throws IllegalStateException, for example on unbind
    // followed by unbind again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding is marked spent before the fields are cleared, so the check above holds even for
    // the work that follows.
    this.target = null;

    // Setting each field to null stops the holder from keeping the views reachable. Every field
    // assigned in the constructor is cleared here, so a view added to one list must be added to
    // the other.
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
