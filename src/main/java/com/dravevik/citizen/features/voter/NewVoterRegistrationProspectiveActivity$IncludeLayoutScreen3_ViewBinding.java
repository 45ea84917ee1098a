/*
 * Binds eight views of the relative and disability screen into an IncludeLayoutScreen3 holder.
 * They are four relative name fields (first and last name, each with an InRegional variant), a
 * relation type spinner and three disability check boxes. The constructor resolves each one by id
 * under the source view, and unbind() later clears the holder reference and nulls those eight
 * fields.
 */
package com.dravevik.citizen.features.voter;

import com.google.android.material.textfield.TextInputEditText;
import androidx.appcompat.widget.AppCompatSpinner;
import android.view.View;
import android.widget.CheckBox;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravevik.citizen.R;

public class NewVoterRegistrationProspectiveActivity$IncludeLayoutScreen3_ViewBinding implements Unbinder {
  private NewVoterRegistrationProspectiveActivity.IncludeLayoutScreen3 target;

  /**
   * Each lookup throws IllegalStateException if its id is absent under source or the view is not
   * the requested class. The quoted field name identifies which one failed.
   */
  public NewVoterRegistrationProspectiveActivity$IncludeLayoutScreen3_ViewBinding(NewVoterRegistrationProspectiveActivity.IncludeLayoutScreen3 target,
      View source) {
    this.target = target;

    target.edtNameOfRelativeOfApplicant = Utils.findRequiredViewAsType(source, R.id.edtNameOfRelativeOfApplicant, "field 'edtNameOfRelativeOfApplicant'", TextInputEditText.class);
    target.edtLastNameOfRelativeOfApplicant = Utils.findRequiredViewAsType(source, R.id.edtLastNameOfRelativeOfApplicant, "field 'edtLastNameOfRelativeOfApplicant'", TextInputEditText.class);
    target.edtNameOfRelativeOfApplicantInRegional = Utils.findRequiredViewAsType(source, R.id.edtNameOfRelativeOfApplicantInRegional, "field 'edtNameOfRelativeOfApplicantInRegional'", TextInputEditText.class);
    target.edtLastNameOfRelativeOfApplicantInRegional = Utils.findRequiredViewAsType(source, R.id.edtLastNameOfRelativeOfApplicantInRegional, "field 'edtLastNameOfRelativeOfApplicantInRegional'", TextInputEditText.class);
    // The relation type is read from a spinner, so this id must point to an AppCompatSpinner, not
    // to an edit field.
    target.spinnerRelationType = Utils.findRequiredViewAsType(source, R.id.spinnerRelationType, "field 'spinnerRelationType'", AppCompatSpinner.class);
    // The three disabilities are independent check boxes rather than a radio group, so the binding
    // puts no exclusivity between them.
    target.checkBoxVisualDisability = Utils.findRequiredViewAsType(source, R.id.checkBoxVisualDisability, "field 'checkBoxVisualDisability'", CheckBox.class);
    target.checkBoxSpeechDisability = Utils.findRequiredViewAsType(source, R.id.checkBoxSpeechDisability, "field 'checkBoxSpeechDisability'", CheckBox.class);
    target.checkBoxLocomotorDisability = Utils.findRequiredViewAsType(source, R.id.checkBoxLocomotorDisability, "field 'checkBoxLocomotorDisability'", CheckBox.class);
  }

  @Override
  public void unbind() {
    NewVoterRegistrationProspectiveActivity.IncludeLayoutScreen3 target = this.target;
    // Once target is null, a further unbind() throws instead of nulling fields twice.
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
