/*
 * Connects the fourteen widgets of one included layout to the fields of an
 * OverseasFormActivity.IncludeLayoutScreen1 holder, and later lets them go again. The constructor
 * looks up each widget by id under the given source view and writes it straight into the holder's
 * matching field. The holder's fields are therefore usable only after construction returns. unbind
 * resets every one of them to null and may run once per binding.
 */
package com.dravevik.citizen.features.voter;

import androidx.appcompat.widget.AppCompatSpinner;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravevik.citizen.R;

public class OverseasFormActivity$IncludeLayoutScreen1_ViewBinding implements Unbinder {
  /**
   * The holder whose fields this binding fills. unbind sets it to null, and that is how a second
   * unbind call is detected.
   */
  private OverseasFormActivity.IncludeLayoutScreen1 target;

  /**
   * Each lookup searches only the subtree of source. The ids shared with other screens' bindings
   * (spinnerState, spinnerDistrict, radioButtonOther) therefore resolve to the widget inside this
   * screen's layout. A missing id, or a widget of another class, makes the lookup throw with the
   * quoted field name in its message, and the fields already assigned above it stay set.
   */
  public OverseasFormActivity$IncludeLayoutScreen1_ViewBinding(OverseasFormActivity.IncludeLayoutScreen1 target,
      View source) {
    this.target = target;

    target.spinnerState = Utils.findRequiredViewAsType(source, R.id.spinnerState, "field 'spinnerState'", AppCompatSpinner.class);
    target.spinnerDistrict = Utils.findRequiredViewAsType(source, R.id.spinnerDistrict, "field 'spinnerDistrict'", AppCompatSpinner.class);
    target.edtNameOfApplicant = Utils.findRequiredViewAsType(source, R.id.edtNameOfApplicant, "field 'edtNameOfApplicant'", EditText.class);
    target.edtNameOfApplicantInRegional = Utils.findRequiredViewAsType(source, R.id.edtNameOfApplicantInRegional, "field 'edtNameOfApplicantInRegional'", EditText.class);
    target.edtEmailId = Utils.findRequiredViewAsType(source, R.id.edtEmailId, "field 'edtEmailId'", EditText.class);
    target.edtMobileNumber = Utils.findRequiredViewAsType(source, R.id.edtMobileNumber, "field 'edtMobileNumber'", EditText.class);
    target.etVillageTown = Utils.findRequiredViewAsType(source, R.id.etVillageTown, "field 'etVillageTown'", EditText.class);
    target.edtSurnameOfApplicant = Utils.findRequiredViewAsType(source, R.id.edtSurnameOfApplicant, "field 'edtSurnameOfApplicant'", EditText.class);
    target.edtSurnameOfApplicantInRegional = Utils.findRequiredViewAsType(source, R.id.edtSurnameOfApplicantInRegional, "field 'edtSurnameOfApplicantInRegional'", EditText.class);
    // The gender RadioGroup and its three buttons are bound as separate fields, so the holder can
    // read either the group or each button.
    target.radioGroupGender = Utils.findRequiredViewAsType(source, R.id.radioGroupGender, "field 'radioGroupGender'", RadioGroup.class);
    target.edtDOB = Utils.findRequiredViewAsType(source, R.id.edtDOB, "field 'edtDOB'", EditText.class);
    target.radioButtonMale = Utils.findRequiredViewAsType(source, R.id.radioButtonMale, "field 'radioButtonMale'", RadioButton.class);
    target.radioButtonFemale = Utils.findRequiredViewAsType(source, R.id.radioButtonFemale, "field 'radioButtonFemale'", RadioButton.class);
    target.radioButtonOther = Utils.findRequiredViewAsType(source, R.id.radioButtonOther, "field 'radioButtonOther'", RadioButton.class);
  }

  @Override
  public void unbind() {
    OverseasFormActivity.IncludeLayoutScreen1 target = this.target;
    // A repeated call finds target already null and fails loudly instead of clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field the constructor set is reset here. A widget added to the constructor needs a
    // matching line in this list, or its view stays referenced after unbind.
    target.spinnerState = null;
    target.spinnerDistrict = null;
    target.edtNameOfApplicant = null;
    target.edtNameOfApplicantInRegional = null;
    target.edtEmailId = null;
    target.edtMobileNumber = null;
    target.etVillageTown = null;
    target.edtSurnameOfApplicant = null;
    target.edtSurnameOfApplicantInRegional = null;
    target.radioGroupGender = null;
    target.edtDOB = null;
    target.radioButtonMale = null;
    target.radioButtonFemale = null;
    target.radioButtonOther = null;
  }
}
