/*
 * Binds the third screen's passport and visa inputs into an IncludeLayoutScreen3 holder, then
 * releases them. The screen has number, issue date and expiry date fields for each document, plus
 * a visa-type spinner. The constructor fills all fields from the source view, and unbind, called
 * once afterwards, nulls them.
 */
package com.dravevik.citizen.features.voter;

import androidx.appcompat.widget.AppCompatSpinner;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravevik.citizen.R;

public class OverseasProspectiveFormActivity$IncludeLayoutScreen3_ViewBinding implements Unbinder {
    private OverseasProspectiveFormActivity.IncludeLayoutScreen3 target;

    public OverseasProspectiveFormActivity$IncludeLayoutScreen3_ViewBinding(OverseasProspectiveFormActivity.IncludeLayoutScreen3 target, View source) {
        this.target = target;
        // Each lookup throws if the id is not under source or the view is not the requested class.
        // All seven views must therefore exist in the layout passed in.
        target.edtPassportNo = Utils.findRequiredViewAsType(source, R.id.edtPassportNo, "field 'edtPassportNo'", EditText.class);
        target.edtPassportDateOfIssue = Utils.findRequiredViewAsType(source, R.id.edtPassportDateOfIssue, "field 'edtPassportDateOfIssue'", EditText.class);
        target.edtPassportDateOfExpiry = Utils.findRequiredViewAsType(source, R.id.edtPassportDateOfExpiry, "field 'edtPassportDateOfExpiry'", EditText.class);
        target.edtVisaNumber = Utils.findRequiredViewAsType(source, R.id.edtVisaNumber, "field 'edtVisaNumber'", EditText.class);
        target.edtVisaDateOfIssue = Utils.findRequiredViewAsType(source, R.id.edtVisaDateOfIssue, "field 'edtVisaDateOfIssue'", EditText.class);
        target.edtVisaDateOfExpiry = Utils.findRequiredViewAsType(source, R.id.edtVisaDateOfExpiry, "field 'edtVisaDateOfExpiry'", EditText.class);
        target.spinnerVisaType = Utils.findRequiredViewAsType(source, R.id.spinnerVisaType, "field 'spinnerVisaType'", AppCompatSpinner.class);
    }

    @Override
    public void unbind() {
        // The target is nulled before the fields are cleared, so a second unbind fails the null
        // check and throws.
        OverseasProspectiveFormActivity.IncludeLayoutScreen3 target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.edtPassportNo = null;
        target.edtPassportDateOfIssue = null;
        target.edtPassportDateOfExpiry = null;
        target.edtVisaNumber = null;
        target.edtVisaDateOfIssue = null;
        target.edtVisaDateOfExpiry = null;
        target.spinnerVisaType = null;
    }
}
