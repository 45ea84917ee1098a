/*
 * Binds the sixth screen's views into an IncludeLayoutScreen6 holder. These are state, district
 * and assembly spinners, an electoral section layout, two radio buttons, and text fields for
 * place, date, full address, EPIC number and issue date, and previous place. The constructor fills
 * every field from the source view in one pass, and unbind clears them. The holder's fields are
 * usable only between the two calls, and unbind may run once.
 */
package com.dravevik.citizen.features.voter;

import androidx.appcompat.widget.AppCompatSpinner;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravevik.citizen.R;

public class OverseasProspectiveFormActivity$IncludeLayoutScreen6_ViewBinding implements Unbinder {
    private OverseasProspectiveFormActivity.IncludeLayoutScreen6 target;

    public OverseasProspectiveFormActivity$IncludeLayoutScreen6_ViewBinding(OverseasProspectiveFormActivity.IncludeLayoutScreen6 target, View source) {
        this.target = target;
        // spinnerState and spinnerDistrict share ids with the first and second screens' bindings.
        // The lookup is confined to source, so the view given here decides which spinners are
        // bound.
        target.spinnerState = Utils.findRequiredViewAsType(source, R.id.spinnerState, "field 'spinnerState'", AppCompatSpinner.class);
        target.spinnerDistrict = Utils.findRequiredViewAsType(source, R.id.spinnerDistrict, "field 'spinnerDistrict'", AppCompatSpinner.class);
        target.spinnerAssembly = Utils.findRequiredViewAsType(source, R.id.spinnerAssembly, "field 'spinnerAssembly'", AppCompatSpinner.class);
        // electoralView is bound as a whole LinearLayout, so the holder can act on the section as
        // a unit rather than on each child field.
        target.electoralView = Utils.findRequiredViewAsType(source, R.id.electoralView, "field 'electoralView'", LinearLayout.class);
        // The two radio buttons are bound with no RadioGroup field, so their checked state is read
        // button by button.
        target.radioButton1 = Utils.findRequiredViewAsType(source, R.id.radioButton1, "field 'radioButton1'", RadioButton.class);
        target.radioButton2 = Utils.findRequiredViewAsType(source, R.id.radioButton2, "field 'radioButton2'", RadioButton.class);
        target.edtMyPlace = Utils.findRequiredViewAsType(source, R.id.edtMyPlace, "field 'edtMyPlace'", EditText.class);
        target.edtDate = Utils.findRequiredViewAsType(source, R.id.edtDate, "field 'edtDate'", EditText.class);
        target.edtFullAddress = Utils.findRequiredViewAsType(source, R.id.edtFullAddress, "field 'edtFullAddress'", EditText.class);
        target.edtEpicNo = Utils.findRequiredViewAsType(source, R.id.edtEpicNo, "field 'edtEpicNo'", EditText.class);
        target.edtEpicIssueDate = Utils.findRequiredViewAsType(source, R.id.edtEpicIssueDate, "field 'edtEpicIssueDate'", EditText.class);
        target.edtPreviousPlace = Utils.findRequiredViewAsType(source, R.id.edtPreviousPlace, "field 'edtPreviousPlace'", EditText.class);
    }

    @Override
    public void unbind() {
        OverseasProspectiveFormActivity.IncludeLayoutScreen6 target = this.target;
        // Throws if bindings were already cleared. Nulling this.target on the next line is what
        // makes a second call land here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // All twelve fields set in the constructor are nulled, so the holder no longer references
        // any view from this layout.
        target.spinnerState = null;
        target.spinnerDistrict = null;
        target.spinnerAssembly = null;
        target.electoralView = null;
        target.radioButton1 = null;
        target.radioButton2 = null;
        target.edtMyPlace = null;
        target.edtDate = null;
        target.edtFullAddress = null;
        target.edtEpicNo = null;
        target.edtEpicIssueDate = null;
        target.edtPreviousPlace = null;
    }
}
