/*
 * Fills the IncludeLayoutScreen3 holder with four TextInputEditText fields for the relative's
 * first and last name, each paired with a regional version, all found under one source view.
 * unbind nulls them again.
 */
package com.dravevik.citizen.features.voter;

import com.google.android.material.textfield.TextInputEditText;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravevik.citizen.R;
import com.dravevik.citizen.features.voter.VoterForm001Activity.IncludeLayoutScreen3;

public class VoterForm001Activity$IncludeLayoutScreen3_ViewBinding implements Unbinder {
  private IncludeLayoutScreen3 target;

  public VoterForm001Activity$IncludeLayoutScreen3_ViewBinding(IncludeLayoutScreen3 target,
      View source) {
    this.target = target;

    // Each lookup is required and cast to TextInputEditText, so a missing id or a plain EditText
    // in the layout throws, and the message carries the quoted field description.
    target.edtNameOfRelativeOfApplicant = Utils.findRequiredViewAsType(source, R.id.edtNameOfRelativeOfApplicant, "field 'edtNameOfRelativeOfApplicant'", TextInputEditText.class);
    target.edtLastNameOfRelativeOfApplicant = Utils.findRequiredViewAsType(source, R.id.edtLastNameOfRelativeOfApplicant, "field 'edtLastNameOfRelativeOfApplicant'", TextInputEditText.class);
    target.edtNameOfRelativeOfApplicantInRegional = Utils.findRequiredViewAsType(source, R.id.edtNameOfRelativeOfApplicantInRegional, "field 'edtNameOfRelativeOfApplicantInRegional'", TextInputEditText.class);
    target.edtLastNameOfRelativeOfApplicantInRegional = Utils.findRequiredViewAsType(source, R.id.edtLastNameOfRelativeOfApplicantInRegional, "field 'edtLastNameOfRelativeOfApplicantInRegional'", TextInputEditText.class);
  }

  @Override
  public void unbind() {
    // After target is nulled, a repeated unbind fails at the null check.
    IncludeLayoutScreen3 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtNameOfRelativeOfApplicant = null;
    target.edtLastNameOfRelativeOfApplicant = null;
    target.edtNameOfRelativeOfApplicantInRegional = null;
    target.edtLastNameOfRelativeOfApplicantInRegional = null;
  }
}
