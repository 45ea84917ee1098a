/*
 * Binds the twelve views of the applicant details screen into an IncludeLayoutScreen1 holder. They
 * are the name and surname fields with their InRegional variants, date of birth, email, mobile
 * number, a gender radio group with its three buttons, and a confirmation check box. The
 * constructor resolves them one after another under the source view. unbind() then nulls the same
 * twelve fields, so the holder no longer references views that may outlive it.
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

public class NewVoterRegistrationProspectiveActivity$IncludeLayoutScreen1_ViewBinding implements Unbinder {
  private NewVoterRegistrationProspectiveActivity.IncludeLayoutScreen1 target;

  /**
   * The source view must contain all twelve ids. findRequiredViewAsType throws
   * IllegalStateException when an id is missing or the view found is not the requested class, and
   * the quoted text, such as "field 'edtDOB'", names the field in that message. Fields assigned
   * before the failing lookup keep their views.
   */
  public NewVoterRegistrationProspectiveActivity$IncludeLayoutScreen1_ViewBinding(NewVoterRegistrationProspectiveActivity.IncludeLayoutScreen1 target,
      View source) {
    this.target = target;

    target.edtNameOfApplicant = Utils.findRequiredViewAsType(source, R.id.edtNameOfApplicant, "field 'edtNameOfApplicant'", EditText.class);
    target.edtNameOfApplicantInRegional = Utils.findRequiredViewAsType(source, R.id.edtNameOfApplicantInRegional, "field 'edtNameOfApplicantInRegional'", EditText.class);
    target.edtSurnameOfApplicant = Utils.findRequiredViewAsType(source, R.id.edtSurnameOfApplicant, "field 'edtSurnameOfApplicant'", EditText.class);
    target.edtSurnameOfApplicantInRegional = Utils.findRequiredViewAsType(source, R.id.edtSurnameOfApplicantInRegional, "field 'edtSurnameOfApplicantInRegional'", EditText.class);
    target.edtDOB = Utils.findRequiredViewAsType(source, R.id.edtDOB, "field 'edtDOB'", EditText.class);
    target.edtEmailId = Utils.findRequiredViewAsType(source, R.id.edtEmailId, "field 'edtEmailId'", EditText.class);
    target.edtMobileNumber = Utils.findRequiredViewAsType(source, R.id.edtMobileNumber, "field 'edtMobileNumber'", EditText.class);
    // The group and each of its buttons are bound as separate fields, and no listener or checked
    // state is set here.
    target.radioGroupGender = Utils.findRequiredViewAsType(source, R.id.radioGroupGender, "field 'radioGroupGender'", RadioGroup.class);
    target.radioButtonMale = Utils.findRequiredViewAsType(source, R.id.radioButtonMale, "field 'radioButtonMale'", RadioButton.class);
    target.radioButtonFemale = Utils.findRequiredViewAsType(source, R.id.radioButtonFemale, "field 'radioButtonFemale'", RadioButton.class);
    target.radioButtonOther = Utils.findRequiredViewAsType(source, R.id.radioButtonOther, "field 'radioButtonOther'", RadioButton.class);
    target.checkBoxConfirmationScreen1 = Utils.findRequiredViewAsType(source, R.id.checkBoxConfirmationScreen1, "field 'checkBoxConfirmationScreen1'", CheckBox.class);
  }

  @Override
  public void unbind() {
    NewVoterRegistrationProspectiveActivity.IncludeLayoutScreen1 target = this.target;
    // A second call finds target already null and throws, because the field is cleared before the
    // views are released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field set in the constructor needs a matching null here. Otherwise the holder keeps
    // that view after unbinding.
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
