/*
 * Binds the fourth screen's relative details into an IncludeLayoutScreen4 holder, then releases
 * them. These are the relative's first and last names, both also in regional text, and a
 * relation-type spinner. The constructor resolves all five views from the source view; unbind must
 * follow, once, to clear them.
 */
package com.dravevik.citizen.features.voter;

import com.google.android.material.textfield.TextInputEditText;
import androidx.appcompat.widget.AppCompatSpinner;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravevik.citizen.R;

public class OverseasProspectiveFormActivity$IncludeLayoutScreen4_ViewBinding implements Unbinder {
    private OverseasProspectiveFormActivity.IncludeLayoutScreen4 target;

    public OverseasProspectiveFormActivity$IncludeLayoutScreen4_ViewBinding(OverseasProspectiveFormActivity.IncludeLayoutScreen4 target, View source) {
        this.target = target;
        // The text fields are required to be TextInputEditText; another widget type under these
        // ids makes construction throw.
        target.edtRelativeName = Utils.findRequiredViewAsType(source, R.id.edtRelativeName, "field 'edtRelativeName'", TextInputEditText.class);
        target.edtLastNameOfRelativeOfApplicant = Utils.findRequiredViewAsType(source, R.id.edtLastNameOfRelativeOfApplicant, "field 'edtLastNameOfRelativeOfApplicant'", TextInputEditText.class);
        target.edtNameOfRelativeOfApplicantInRegional = Utils.findRequiredViewAsType(source, R.id.edtNameOfRelativeOfApplicantInRegional, "field 'edtNameOfRelativeOfApplicantInRegional'", TextInputEditText.class);
        target.edtLastNameOfRelativeOfApplicantInRegional = Utils.findRequiredViewAsType(source, R.id.edtLastNameOfRelativeOfApplicantInRegional, "field 'edtLastNameOfRelativeOfApplicantInRegional'", TextInputEditText.class);
        target.spinnerRelationType = Utils.findRequiredViewAsType(source, R.id.spinnerRelationType, "field 'spinnerRelationType'", AppCompatSpinner.class);
    }

    @Override
    public void unbind() {
        // Clearing this.target first turns any repeated unbind into an IllegalStateException. The
        // field assignments below then drop the holder's view references.
        OverseasProspectiveFormActivity.IncludeLayoutScreen4 target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.edtRelativeName = null;
        target.edtLastNameOfRelativeOfApplicant = null;
        target.edtNameOfRelativeOfApplicantInRegional = null;
        target.edtLastNameOfRelativeOfApplicantInRegional = null;
        target.spinnerRelationType = null;
    }
}
