/*
 * Fills the form-correction screen's fields with views found under one root. It routes clicks on
 * the two search buttons, Next and Back to OnClick, and focus changes of the name and surname
 * fields to OnFocusChange. The constructor has to run before the activity touches these fields,
 * and unbind may run only once. It nulls every bound field and removes the four click listeners.
 */
package com.dravevik.citizen.features.voter;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatSpinner;
import butterknife.OnClick;
import butterknife.OnFocusChange;
import com.dravevik.citizen.R;
import com.google.android.material.textfield.TextInputEditText;
import android.view.View;
import android.widget.CompoundButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Binds the views and listeners that VoterCorrectionOfEntriesActivity declares with ButterKnife annotations; lookups are
 * required, so a missing view fails while the screen is created.
 */
public class VoterCorrectionOfEntriesActivity_ViewBinding implements Unbinder {
    /**
     * Null once unbind has run.
     */
    private VoterCorrectionOfEntriesActivity target;
    /**
     * The name field, kept so its focus listener can be set after the cast.
     */
    private View view0;
    private View view1;
    /**
     * view2 and view3 are Next and Back, which are both fields and click targets.
     */
    private View view2;
    private View view3;
    /**
     * view4 and view5 are the search buttons, which are bound only as click targets.
     */
    private View view4;
    private View view5;

    /**
     * Uses the window's decor view as the root, so the content view must already be set.
     */
    public VoterCorrectionOfEntriesActivity_ViewBinding(VoterCorrectionOfEntriesActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public VoterCorrectionOfEntriesActivity_ViewBinding(final VoterCorrectionOfEntriesActivity target, View source) {
        this.target = target;
        // Each required lookup throws if the id is absent or has another type, so a layout without
        // one of these views fails at bind time.
        target.radioButtonMyEntryAppearing = Utils.findRequiredViewAsType(source, R.id.radioButtonMyEntryAppearing, "field 'radioButtonMyEntryAppearing'", RadioButton.class);
        target.radioButtonDeletionOfName = Utils.findRequiredViewAsType(source, R.id.radioButtonDeletionOfName, "field 'radioButtonDeletionOfName'", RadioButton.class);
        target.radioButtonShiftedMyPlace = Utils.findRequiredViewAsType(source, R.id.radioButtonShiftedMyPlace, "field 'radioButtonShiftedMyPlace'", RadioButton.class);
        target.spinnerState = Utils.findRequiredViewAsType(source, R.id.spinnerState, "field 'spinnerState'", AppCompatSpinner.class);
        target.spinnerDistrict = Utils.findRequiredViewAsType(source, R.id.spinnerDistrict, "field 'spinnerDistrict'", AppCompatSpinner.class);
        target.spinnerAssembly = Utils.findRequiredViewAsType(source, R.id.spinnerAssembly, "field 'spinnerAssembly'", AppCompatSpinner.class);
        target.llNameOfApplicantInRegional = Utils.findRequiredViewAsType(source, R.id.llNameOfApplicantInRegional, "field 'llNameOfApplicantInRegional'", LinearLayout.class);
        target.llSurnameOfApplicantInRegional = Utils.findRequiredViewAsType(source, R.id.llSurnameOfApplicantInRegional, "field 'llSurnameOfApplicantInRegional'", LinearLayout.class);
        target.edtNameOfApplicantInRegional = Utils.findRequiredViewAsType(source, R.id.edtNameOfApplicantInRegional, "field 'edtNameOfApplicantInRegional'", TextInputEditText.class);
        // The regional surname field is bound as a plain EditText, while the regional name field
        // is a TextInputEditText.
        target.edtSurnameOfApplicantInRegional = Utils.findRequiredViewAsType(source, R.id.edtSurnameOfApplicantInRegional, "field 'edtSurnameOfApplicantInRegional'", EditText.class);
        // Found as a View first, then cast into the field, because the same view later gets a
        // focus listener.
        View view0 = Utils.findRequiredView(source, R.id.edtNameOfApplicant, "field 'edtNameOfApplicant'");
        target.edtNameOfApplicant = Utils.castView(view0, R.id.edtNameOfApplicant, "field 'edtNameOfApplicant'", TextInputEditText.class);
        View view1 = Utils.findRequiredView(source, R.id.edtSurnameOfApplicant, "field 'edtSurnameOfApplicant'");
        target.edtSurnameOfApplicant = Utils.castView(view1, R.id.edtSurnameOfApplicant, "field 'edtSurnameOfApplicant'", EditText.class);
        target.tvFirstScreenDeclaration = Utils.findRequiredViewAsType(source, R.id.tvFirstScreenDeclaration, "field 'tvFirstScreenDeclaration'", TextView.class);
        target.edtPartNoElectoralRoll = Utils.findRequiredViewAsType(source, R.id.edtPartNoElectoralRoll, "field 'edtPartNoElectoralRoll'", TextInputEditText.class);
        target.edtSerialNoElectoralRoll = Utils.findRequiredViewAsType(source, R.id.edtSerialNoElectoralRoll, "field 'edtSerialNoElectoralRoll'", TextInputEditText.class);
        target.edtEmailId = Utils.findRequiredViewAsType(source, R.id.edtEmailId, "field 'edtEmailId'", TextInputEditText.class);
        target.edtMobileNumber = Utils.findRequiredViewAsType(source, R.id.edtMobileNumber, "field 'edtMobileNumber'", TextInputEditText.class);
        target.edtEpicNo = Utils.findRequiredViewAsType(source, R.id.edtEpicNo, "field 'edtEpicNo'", TextInputEditText.class);
        // Next and Back are fetched the same way, so the click listeners below can be attached to
        // them.
        View view2 = Utils.findRequiredView(source, R.id.tvNext, "field 'tvNext'");
        target.tvNext = Utils.castView(view2, R.id.tvNext, "field 'tvNext'", TextView.class);
        View view3 = Utils.findRequiredView(source, R.id.ivBackward, "field 'ivBackward'");
        target.ivBackward = Utils.castView(view3, R.id.ivBackward, "field 'ivBackward'", ImageView.class);
        // The part-number search button has no field of its own; only its click is bound.
        View view4 = Utils.findRequiredView(source, R.id.tvPartNoSearch, "method 'OnClick'");
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        View view5 = Utils.findRequiredView(source, R.id.tvSerialNoSearch, "method 'OnClick'");
        view5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        // Back and Next share the same OnClick entry point as the search buttons; OnClick has to
        // tell them apart by view id.
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        // Focus changes of both name fields go to OnFocusChange, which receives the view and
        // whether it gained focus.
        view0.setOnFocusChangeListener((p0, p1) -> target.OnFocusChange(p0, p1));
        view1.setOnFocusChangeListener((p0, p1) -> target.OnFocusChange(p0, p1));
        // Only the views whose listeners unbind removes need to be kept.
        this.view0 = view0;
        this.view1 = view1;
        this.view2 = view2;
        this.view3 = view3;
        this.view4 = view4;
        this.view5 = view5;
    }

    @Override
    public void unbind() {
        VoterCorrectionOfEntriesActivity target = this.target;
        // Throws on a second call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        // After these assignments, the activity finds null in every bound field, so its code must
        // not use them after unbind.
        target.radioButtonMyEntryAppearing = null;
        target.radioButtonDeletionOfName = null;
        target.radioButtonShiftedMyPlace = null;
        target.spinnerState = null;
        target.spinnerDistrict = null;
        target.spinnerAssembly = null;
        target.llNameOfApplicantInRegional = null;
        target.llSurnameOfApplicantInRegional = null;
        target.edtNameOfApplicantInRegional = null;
        target.edtSurnameOfApplicantInRegional = null;
        target.edtNameOfApplicant = null;
        target.edtSurnameOfApplicant = null;
        target.tvFirstScreenDeclaration = null;
        target.edtPartNoElectoralRoll = null;
        target.edtSerialNoElectoralRoll = null;
        target.edtEmailId = null;
        target.edtMobileNumber = null;
        target.edtEpicNo = null;
        target.tvNext = null;
        target.ivBackward = null;
        // Only the four click listeners are removed; the focus listeners on view0 and view1
        // remain.
        view2.setOnClickListener(null);
        view3.setOnClickListener(null);
        view4.setOnClickListener(null);
        view5.setOnClickListener(null);
    }
}
