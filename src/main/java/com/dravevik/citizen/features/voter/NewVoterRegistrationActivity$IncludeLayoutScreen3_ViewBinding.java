/*
 * Binds the relative-details screen to an IncludeLayoutScreen3 holder. It takes four name inputs
 * (first and last name of the relative, each also in regional form), a relation-type spinner and
 * three disability checkboxes. The constructor fills the eight fields from a root view in one
 * pass, and unbind nulls them again, allowing only one unbind per binder.
 */
package com.dravevik.citizen.features.voter;

import com.google.android.material.textfield.TextInputEditText;
import androidx.appcompat.widget.AppCompatSpinner;
import android.view.View;
import android.widget.CheckBox;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravevik.citizen.R;

public class NewVoterRegistrationActivity$IncludeLayoutScreen3_ViewBinding implements Unbinder {
  private NewVoterRegistrationActivity.IncludeLayoutScreen3 target;

  public NewVoterRegistrationActivity$IncludeLayoutScreen3_ViewBinding(NewVoterRegistrationActivity.IncludeLayoutScreen3 target,
      View source) {
    this.target = target;

    // Lookups run in order, and the first one that fails throws, leaving any later fields of the
    // holder unset.
    target.edtNameOfRelativeOfApplicant = Utils.findRequiredViewAsType(source, R.id.edtNameOfRelativeOfApplicant, "field 'edtNameOfRelativeOfApplicant'", TextInputEditText.class);
    target.edtLastNameOfRelativeOfApplicant = Utils.findRequiredViewAsType(source, R.id.edtLastNameOfRelativeOfApplicant, "field 'edtLastNameOfRelativeOfApplicant'", TextInputEditText.class);
    target.edtNameOfRelativeOfApplicantInRegional = Utils.findRequiredViewAsType(source, R.id.edtNameOfRelativeOfApplicantInRegional, "field 'edtNameOfRelativeOfApplicantInRegional'", TextInputEditText.class);
    target.edtLastNameOfRelativeOfApplicantInRegional = Utils.findRequiredViewAsType(source, R.id.edtLastNameOfRelativeOfApplicantInRegional, "field 'edtLastNameOfRelativeOfApplicantInRegional'", TextInputEditText.class);
    target.spinnerRelationType = Utils.findRequiredViewAsType(source, R.id.spinnerRelationType, "field 'spinnerRelationType'", AppCompatSpinner.class);
    // The three disability options are independent checkboxes rather than a radio group, so any
    // combination can be checked; the binder only stores them.
    target.checkBoxVisualDisability = Utils.findRequiredViewAsType(source, R.id.checkBoxVisualDisability, "field 'checkBoxVisualDisability'", CheckBox.class);
    target.checkBoxSpeechDisability = Utils.findRequiredViewAsType(source, R.id.checkBoxSpeechDisability, "field 'checkBoxSpeechDisability'", CheckBox.class);
    target.checkBoxLocomotorDisability = Utils.findRequiredViewAsType(source, R.id.checkBoxLocomotorDisability, "field 'checkBoxLocomotorDisability'", CheckBox.class);
  }

  @Override
  public void unbind() {
    NewVoterRegistrationActivity.IncludeLayoutScreen3 target = this.target;
    // A null target means unbind already ran for this binder, and throwing here stops a second
    // call from silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtNameOfRelativeOfApplicant = null;
    target.edtLastNameOfRelativeOfApplicant = null;
    target.edtNameOfRelativeOfApplicantInRegional = null;
    target.edtLastNameOfRelativeOfApplicantInRegional = null;
    target.spinnerRelationType = null;
    target.checkBoxVisualDisability = null;
    target.checkBoxSpeechDisability = null;
    target.checkBoxLocomotorDisability = null;
  }
}
