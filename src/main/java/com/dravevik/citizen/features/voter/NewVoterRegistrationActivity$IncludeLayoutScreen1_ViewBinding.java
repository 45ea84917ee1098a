/*
 * Connects the applicant-details views to an IncludeLayoutScreen1 holder: name and surname with
 * regional variants, date of birth, email, mobile, a gender radio group with three buttons, and a
 * confirmation checkbox. Construction fills every field from the source view, and unbind nulls the
 * same twelve fields so the holder stops referencing the views. The fields are usable only between
 * construction and unbind, and a second unbind throws.
 */
package com.dravevik.citizen.features.voter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravevik.citizen.R;

public class NewVoterRegistrationActivity$IncludeLayoutScreen1_ViewBinding implements Unbinder {
  /**
   * Holder being filled; unbind sets this to null, which is also how a repeated unbind is
   * detected.
   */
  private NewVoterRegistrationActivity.IncludeLayoutScreen1 target;

  public NewVoterRegistrationActivity$IncludeLayoutScreen1_ViewBinding(NewVoterRegistrationActivity.IncludeLayoutScreen1 target,
      View source) {
    this.target = target;

    // Each lookup throws an exception that includes the field text given here if the id is absent
    // under source or the view is not of the stated class. A layout missing any of these views
    // therefore fails at bind time rather than later with a null field.
    target.edtNameOfApplicant = Utils.findRequiredViewAsType(source, R.id.edtNameOfApplicant, "field 'edtNameOfApplicant'", EditText.class);
    target.edtNameOfApplicantInRegional = Utils.findRequiredViewAsType(source, R.id.edtNameOfApplicantInRegional, "field 'edtNameOfApplicantInRegional'", EditText.class);
    target.edtSurnameOfApplicant = Utils.findRequiredViewAsType(source, R.id.edtSurnameOfApplicant, "field 'edtSurnameOfApplicant'", EditText.class);
    target.edtSurnameOfApplicantInRegional = Utils.findRequiredViewAsType(source, R.id.edtSurnameOfApplicantInRegional, "field 'edtSurnameOfApplicantInRegional'", EditText.class);
    target.edtDOB = Utils.findRequiredViewAsType(source, R.id.edtDOB, "field 'edtDOB'", EditText.class);
    target.edtEmailId = Utils.findRequiredViewAsType(source, R.id.edtEmailId, "field 'edtEmailId'", EditText.class);
    target.edtMobileNumber = Utils.findRequiredViewAsType(source, R.id.edtMobileNumber, "field 'edtMobileNumber'", EditText.class);
    // The group and its three buttons are bound separately, so the holder gets both the group and
    // a direct reference to each option.
    target.radioGroupGender = Utils.findRequiredViewAsType(source, R.id.radioGroupGender, "field 'radioGroupGender'", RadioGroup.class);
    target.radioButtonMale = Utils.findRequiredViewAsType(source, R.id.radioButtonMale, "field 'radioButtonMale'", RadioButton.class);
    target.radioButtonFemale = Utils.findRequiredViewAsType(source, R.id.radioButtonFemale, "field 'radioButtonFemale'", RadioButton.class);
    target.radioButtonOther = Utils.findRequiredViewAsType(source, R.id.radioButtonOther, "field 'radioButtonOther'", RadioButton.class);
    target.checkBoxConfirmationScreen1 = Utils.findRequiredViewAsType(source, R.id.checkBoxConfirmationScreen1, "field 'checkBoxConfirmationScreen1'", CheckBox.class);
  }

  @Override
  public void unbind() {
    NewVoterRegistrationActivity.IncludeLayoutScreen1 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtNameOfApplicant = null;
    target.edtNameOfApplicantInRegional = null;
    target.edtSurnameOfApplicant = null;
    target.edtSurnameOfApplicantInRegional = null;
    target.edtDOB = null;
    target.edtEmailId = null;
    target.edtMobileNumber = null;
    target.radioGroupGender = null;
    target.radioButtonMale = null;
    target.radioButtonFemale = null;
    target.radioButtonOther = null;
    target.checkBoxConfirmationScreen1 = null;
  }
}
