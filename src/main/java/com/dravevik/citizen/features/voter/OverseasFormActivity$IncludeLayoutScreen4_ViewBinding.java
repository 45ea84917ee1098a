/*
 * Binds the fourth included layout's relative-name inputs to an
 * OverseasFormActivity.IncludeLayoutScreen4 holder. These are four TextInputEditText fields, a
 * first and last name each in plain and InRegional form, plus a relation-type spinner. unbind
 * clears all five fields and the binding's own reference, and may be called once.
 */
package com.dravevik.citizen.features.voter;

import com.google.android.material.textfield.TextInputEditText;
import androidx.appcompat.widget.AppCompatSpinner;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravevik.citizen.R;

public class OverseasFormActivity$IncludeLayoutScreen4_ViewBinding implements Unbinder {
  private OverseasFormActivity.IncludeLayoutScreen4 target;

  /**
   * The four text inputs must be TextInputEditText, or a subclass, in the layout. Any other class,
   * or a missing id, makes construction throw.
   */
  public OverseasFormActivity$IncludeLayoutScreen4_ViewBinding(OverseasFormActivity.IncludeLayoutScreen4 target,
      View source) {
    this.target = target;

    target.edtRelativeName = Utils.findRequiredViewAsType(source, R.id.edtRelativeName, "field 'edtRelativeName'", TextInputEditText.class);
    target.edtLastNameOfRelativeOfApplicant = Utils.findRequiredViewAsType(source, R.id.edtLastNameOfRelativeOfApplicant, "field 'edtLastNameOfRelativeOfApplicant'", TextInputEditText.class);
    target.edtNameOfRelativeOfApplicantInRegional = Utils.findRequiredViewAsType(source, R.id.edtNameOfRelativeOfApplicantInRegional, "field 'edtNameOfRelativeOfApplicantInRegional'", TextInputEditText.class);
    target.edtLastNameOfRelativeOfApplicantInRegional = Utils.findRequiredViewAsType(source, R.id.edtLastNameOfRelativeOfApplicantInRegional, "field 'edtLastNameOfRelativeOfApplicantInRegional'", TextInputEditText.class);
    target.spinnerRelationType = Utils.findRequiredViewAsType(source, R.id.spinnerRelationType, "field 'spinnerRelationType'", AppCompatSpinner.class);
  }

  @Override
  public void unbind() {
    OverseasFormActivity.IncludeLayoutScreen4 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference before the fields makes any later unbind fail at the check above.
    this.target = null;

    target.edtRelativeName = null;
    target.edtLastNameOfRelativeOfApplicant = null;
    target.edtNameOfRelativeOfApplicantInRegional = null;
    target.edtLastNameOfRelativeOfApplicantInRegional = null;
    target.spinnerRelationType = null;
  }
}
