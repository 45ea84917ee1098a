/*
 * Fills the IncludeLayoutScreen1 holder with fourteen widgets found under one source view and sets
 * them back to null in unbind. These are eight EditTexts covering the applicant's name and surname
 * with their regional forms, birth date, email, mobile and EPIC number, the llEPIC container, the
 * gender RadioGroup with its three buttons, and a confirmation check box. No listeners are
 * attached, so unbinding only clears fields.
 */
package com.dravevik.citizen.features.voter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravevik.citizen.R;
import com.dravevik.citizen.features.voter.VoterForm001Activity.IncludeLayoutScreen1;

public class VoterForm001Activity$IncludeLayoutScreen1_ViewBinding implements Unbinder {
  private IncludeLayoutScreen1 target;

  /**
   * Every lookup is required and cast to the declared class. A missing id or a mismatched widget
   * throws with the quoted field description, and fields assigned earlier remain set.
   */
  public VoterForm001Activity$IncludeLayoutScreen1_ViewBinding(IncludeLayoutScreen1 target,
      View source) {
    this.target = target;

    target.edtNameOfApplicant = Utils.findRequiredViewAsType(source, R.id.edtNameOfApplicant, "field 'edtNameOfApplicant'", EditText.class);
    target.edtNameOfApplicantInRegional = Utils.findRequiredViewAsType(source, R.id.edtNameOfApplicantInRegional, "field 'edtNameOfApplicantInRegional'", EditText.class);
    target.edtSurnameOfApplicant = Utils.findRequiredViewAsType(source, R.id.edtSurnameOfApplicant, "field 'edtSurnameOfApplicant'", EditText.class);
    target.edtSurnameOfApplicantInRegional = Utils.findRequiredViewAsType(source, R.id.edtSurnameOfApplicantInRegional, "field 'edtSurnameOfApplicantInRegional'", EditText.class);
    target.edtDOB = Utils.findRequiredViewAsType(source, R.id.edtDOB, "field 'edtDOB'", EditText.class);
    target.edtEmailId = Utils.findRequiredViewAsType(source, R.id.edtEmailId, "field 'edtEmailId'", EditText.class);
    target.edtMobileNumber = Utils.findRequiredViewAsType(source, R.id.edtMobileNumber, "field 'edtMobileNumber'", EditText.class);
    target.edtEpicNo = Utils.findRequiredViewAsType(source, R.id.edtEpicNo, "field 'edtEpicNo'", EditText.class);
    target.llEPIC = Utils.findRequiredViewAsType(source, R.id.llEPIC, "field 'llEPIC'", LinearLayout.class);
    // The group and its three buttons are bound separately, so callers can read the group's
    // checked id or test a single button's checked state directly.
    target.radioGroupGender = Utils.findRequiredViewAsType(source, R.id.radioGroupGender, "field 'radioGroupGender'", RadioGroup.class);
    target.radioButtonMale = Utils.findRequiredViewAsType(source, R.id.radioButtonMale, "field 'radioButtonMale'", RadioButton.class);
    target.radioButtonFemale = Utils.findRequiredViewAsType(source, R.id.radioButtonFemale, "field 'radioButtonFemale'", RadioButton.class);
    target.radioButtonOther = Utils.findRequiredViewAsType(source, R.id.radioButtonOther, "field 'radioButtonOther'", RadioButton.class);
    target.checkBoxConfirmationScreen1 = Utils.findRequiredViewAsType(source, R.id.checkBoxConfirmationScreen1, "field 'checkBoxConfirmationScreen1'", CheckBox.class);
  }

  @Override
  public void unbind() {
    // target is nulled before the fields are cleared, so a repeated unbind fails at the null check
    // instead of running again.
    IncludeLayoutScreen1 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtNameOfApplicant = null;
    target.edtNameOfApplicantInRegional = null;
    target.edtSurnameOfApplicant = null;
    target.edtSurnameOfApplicantInRegional = null;
    target.edtDOB = null;
    target.edtEmailId = null;
    target.edtMobileNumber = null;
    target.edtEpicNo = null;
    target.llEPIC = null;
    target.radioGroupGender = null;
    target.radioButtonMale = null;
    target.radioButtonFemale = null;
    target.radioButtonOther = null;
    target.checkBoxConfirmationScreen1 = null;
  }
}
