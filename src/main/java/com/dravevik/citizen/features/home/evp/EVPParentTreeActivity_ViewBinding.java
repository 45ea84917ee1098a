/*
 * The second constructor fills each annotated field of the activity from the source view and
 * attaches debouncing listeners to the submit and complete-tree buttons. It keeps those two views
 * so unbind can detach their listeners and null every field. A binding can be unbound once; a
 * second call throws.
 */
package com.dravevik.citizen.features.home.evp;

import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.cardview.widget.CardView;
import butterknife.OnClick;
import com.dravevik.citizen.R;
import com.google.android.material.textfield.TextInputEditText;
import android.view.View;
import android.widget.CompoundButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Binds the views and listeners that EVPParentTreeActivity declares with ButterKnife annotations; lookups are
 * required, so a missing view fails while the screen is created.
 */
public class EVPParentTreeActivity_ViewBinding implements Unbinder {
    private EVPParentTreeActivity target;
    private View view0;
    private View view1;

    /**
     * For an activity, the window's decor view is the root searched for every id.
     */
    public EVPParentTreeActivity_ViewBinding(EVPParentTreeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public EVPParentTreeActivity_ViewBinding(final EVPParentTreeActivity target, View source) {
        this.target = target;
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
        target.tvEpicNumber = Utils.findRequiredViewAsType(source, R.id.tvEpicNumber, "field 'tvEpicNumber'", TextView.class);
        target.spinnerPWDType = Utils.findRequiredViewAsType(source, R.id.spinnerPWDType, "field 'spinnerPWDType'", AppCompatSpinner.class);
        // These two buttons are fetched as plain views first, so the listener below goes on the
        // same instance. castView then fails when the view is not an AppCompatButton.
        View view0 = Utils.findRequiredView(source, R.id.btn_submit, "field 'mSubmitButton'");
        target.mSubmitButton = Utils.castView(view0, R.id.btn_submit, "field 'mSubmitButton'", AppCompatButton.class);
        View view1 = Utils.findRequiredView(source, R.id.btn_complete_tree, "field 'btn_complete_tree'");
        target.btn_complete_tree = Utils.castView(view1, R.id.btn_complete_tree, "field 'btn_complete_tree'", AppCompatButton.class);
        target.deadstatus = Utils.findRequiredViewAsType(source, R.id.deadstatus, "field 'deadstatus'", RadioButton.class);
        target.shiftedstatus = Utils.findRequiredViewAsType(source, R.id.shiftedstatus, "field 'shiftedstatus'", RadioButton.class);
        target.spinnerRelationType = Utils.findRequiredViewAsType(source, R.id.spinnerRelationType, "field 'spinnerRelationType'", AppCompatSpinner.class);
        target.etmobilenumber = Utils.findRequiredViewAsType(source, R.id.etmobilenumber, "field 'etmobilenumber'", TextInputEditText.class);
        target.spinnerASDType = Utils.findRequiredViewAsType(source, R.id.spinnerASDType, "field 'spinnerASDType'", AppCompatSpinner.class);
        target.RadioGrpSameAddress = Utils.findRequiredViewAsType(source, R.id.RadioGrpSameAddress, "field 'RadioGrpSameAddress'", RadioGroup.class);
        target.RadioGrpASD = Utils.findRequiredViewAsType(source, R.id.RadioGrpASD, "field 'RadioGrpASD'", RadioGroup.class);
        target.isPWDRadioGrp = Utils.findRequiredViewAsType(source, R.id.isPWDRadioGrp, "field 'isPWDRadioGrp'", RadioGroup.class);
        target.cardViewMain = Utils.findRequiredViewAsType(source, R.id.cardViewMain, "field 'cardViewMain'", CardView.class);
        target.norb = Utils.findRequiredViewAsType(source, R.id.norb, "field 'norb'", RadioButton.class);
        target.yesrb = Utils.findRequiredViewAsType(source, R.id.yesrb, "field 'yesrb'", RadioButton.class);
        target.yeslivingrb = Utils.findRequiredViewAsType(source, R.id.yeslivingrb, "field 'yeslivingrb'", RadioButton.class);
        target.nolivingrb = Utils.findRequiredViewAsType(source, R.id.nolivingrb, "field 'nolivingrb'", RadioButton.class);
        // Both buttons call the same target.OnClick, which has to tell them apart by the clicked
        // view's id.
        view0.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        // The locals above shadow these fields. Copying them here is what lets unbind reach the
        // two views later.
        this.view0 = view0;
        this.view1 = view1;
    }

    @Override
    public void unbind() {
        EVPParentTreeActivity target = this.target;
        // Setting target to null just after this check makes it the one-time guard against a
        // second unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        // Nulling each field drops the activity's references to its views once the binding is
        // released.
        target.tvName = null;
        target.tvEpicNumber = null;
        target.spinnerPWDType = null;
        target.mSubmitButton = null;
        target.btn_complete_tree = null;
        target.deadstatus = null;
        target.shiftedstatus = null;
        target.spinnerRelationType = null;
        target.etmobilenumber = null;
        target.spinnerASDType = null;
        target.RadioGrpSameAddress = null;
        target.RadioGrpASD = null;
        target.isPWDRadioGrp = null;
        target.cardViewMain = null;
        target.norb = null;
        target.yesrb = null;
        target.yeslivingrb = null;
        target.nolivingrb = null;
        // Removing the listeners drops the anonymous classes, which hold the activity through
        // target.
        view0.setOnClickListener(null);
        view1.setOnClickListener(null);
    }
}
