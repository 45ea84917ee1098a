/*
 * Binds the views of the first form screen (state and district spinners, applicant name and
 * surname fields with regional counterparts, email, mobile, village or town, date of birth and
 * gender controls) into an IncludeLayoutScreen1 holder, and later releases them. The constructor
 * fills every field at once from the given source view, so the holder is complete before any field
 * is read. Calls must come in that order: construct, use the fields, then unbind exactly once.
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

public class OverseasProspectiveFormActivity$IncludeLayoutScreen1_ViewBinding implements Unbinder {
    /**
     * Holder being filled; unbind sets this to null, which also marks the bindings as already
     * cleared.
     */
    private OverseasProspectiveFormActivity.IncludeLayoutScreen1 target;

    public OverseasProspectiveFormActivity$IncludeLayoutScreen1_ViewBinding(OverseasProspectiveFormActivity.IncludeLayoutScreen1 target, View source) {
        this.target = target;
        // Each lookup searches under source by id, casts to the given class, and throws if the
        // view is missing or of another type. The quoted text names the field in that error, so a
        // layout lacking any of these ids stops construction.
        target.spinnerState = Utils.findRequiredViewAsType(source, R.id.spinnerState, "field 'spinnerState'", AppCompatSpinner.class);
        target.spinnerDistrict = Utils.findRequiredViewAsType(source, R.id.spinnerDistrict, "field 'spinnerDistrict'", AppCompatSpinner.class);
        target.edtNameOfApplicant = Utils.findRequiredViewAsType(source, R.id.edtNameOfApplicant, "field 'edtNameOfApplicant'", EditText.class);
        target.edtNameOfApplicantInRegional = Utils.findRequiredViewAsType(source, R.id.edtNameOfApplicantInRegional, "field 'edtNameOfApplicantInRegional'", EditText.class);
        target.edtEmailId = Utils.findRequiredViewAsType(source, R.id.edtEmailId, "field 'edtEmailId'", EditText.class);
        target.edtMobileNumber = Utils.findRequiredViewAsType(source, R.id.edtMobileNumber, "field 'edtMobileNumber'", EditText.class);
        target.etVillageTown = Utils.findRequiredViewAsType(source, R.id.etVillageTown, "field 'etVillageTown'", EditText.class);
        target.edtSurnameOfApplicant = Utils.findRequiredViewAsType(source, R.id.edtSurnameOfApplicant, "field 'edtSurnameOfApplicant'", EditText.class);
        target.edtSurnameOfApplicantInRegional = Utils.findRequiredViewAsType(source, R.id.edtSurnameOfApplicantInRegional, "field 'edtSurnameOfApplicantInRegional'", EditText.class);
        // The gender group and its three buttons are bound separately, so callers can read the
        // checked id from the group or test one button directly.
        target.radioGroupGender = Utils.findRequiredViewAsType(source, R.id.radioGroupGender, "field 'radioGroupGender'", RadioGroup.class);
        target.edtDOB = Utils.findRequiredViewAsType(source, R.id.edtDOB, "field 'edtDOB'", EditText.class);
        target.radioButtonMale = Utils.findRequiredViewAsType(source, R.id.radioButtonMale, "field 'radioButtonMale'", RadioButton.class);
        target.radioButtonFemale = Utils.findRequiredViewAsType(source, R.id.radioButtonFemale, "field 'radioButtonFemale'", RadioButton.class);
        target.radioButtonOther = Utils.findRequiredViewAsType(source, R.id.radioButtonOther, "field 'radioButtonOther'", RadioButton.class);
    }

    @Override
    public void unbind() {
        // Copying to a local and nulling this.target before clearing means a second unbind hits
        // the null check and throws.
        OverseasProspectiveFormActivity.IncludeLayoutScreen1 target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every field drops the holder's references to the views; any later read of these
        // fields yields null.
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
