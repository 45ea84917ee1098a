/*
 * Connects OTPActivity's view fields and its three text actions. The constructor looks up each
 * view under a root and assigns it to the activity. The resend, verify and cancel texts get
 * debouncing listeners that all call the activity's onClick. Those three views are kept here so
 * that unbind, allowed once, can clear the activity's fields and then detach their listeners.
 */
package com.dravevik.citizen.features.home.ECI_Home.CVIGIL;

import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import com.dravevik.citizen.R;
import android.view.View;
import android.widget.CompoundButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Binds the views and listeners that OTPActivity declares with ButterKnife annotations; lookups are
 * required, so a missing view fails while the screen is created.
 */
public class OTPActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null here means the bindings were already cleared, and a second
     * unbind throws.
     */
    private OTPActivity target;
    /**
     * view0 is the resend text, view1 the verify text and view2 the cancel text.
     */
    private View view0;
    private View view1;
    private View view2;

    /**
     * Uses the window's decor view as the root, so the activity's content must be set first.
     */
    public OTPActivity_ViewBinding(OTPActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public OTPActivity_ViewBinding(final OTPActivity target, View source) {
        this.target = target;
        // The clickable texts are found as plain Views and cast afterwards; tv_cancel reads the id
        // tv_otpcancel, and a failed lookup reports the quoted field name, not the id.
        View view0 = Utils.findRequiredView(source, R.id.tv_resend, "field 'tvResendOtp'");
        target.tvResendOtp = Utils.castView(view0, R.id.tv_resend, "field 'tvResendOtp'", TextView.class);
        View view1 = Utils.findRequiredView(source, R.id.tv_verify, "field 'tvVerifyOtp'");
        target.tvVerifyOtp = Utils.castView(view1, R.id.tv_verify, "field 'tvVerifyOtp'", TextView.class);
        View view2 = Utils.findRequiredView(source, R.id.tv_otpcancel, "field 'tv_cancel'");
        target.tv_cancel = Utils.castView(view2, R.id.tv_otpcancel, "field 'tv_cancel'", TextView.class);
        // The four PIN digits sit in separate EditText fields, pin_first through pin_forth; the
        // form fields, spinners and acknowledgement box below take no listener here.
        target.etPin1 = Utils.findRequiredViewAsType(source, R.id.pin_first_edittext, "field 'etPin1'", EditText.class);
        target.etPin2 = Utils.findRequiredViewAsType(source, R.id.pin_second_edittext, "field 'etPin2'", EditText.class);
        target.etPin3 = Utils.findRequiredViewAsType(source, R.id.pin_third_edittext, "field 'etPin3'", EditText.class);
        target.etPin4 = Utils.findRequiredViewAsType(source, R.id.pin_forth_edittext, "field 'etPin4'", EditText.class);
        target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
        target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", EditText.class);
        target.etPincode = Utils.findRequiredViewAsType(source, R.id.et_pincode, "field 'etPincode'", EditText.class);
        target.spState = Utils.findRequiredViewAsType(source, R.id.sp_state, "field 'spState'", Spinner.class);
        target.spAC = Utils.findRequiredViewAsType(source, R.id.sp_ac, "field 'spAC'", Spinner.class);
        target.llUserInfo = Utils.findRequiredViewAsType(source, R.id.ll_userInfo, "field 'llUserInfo'", LinearLayout.class);
        target.spDistrict = Utils.findRequiredViewAsType(source, R.id.sp_district, "field 'spDistrict'", Spinner.class);
        target.cbAcknowledgement = Utils.findRequiredViewAsType(source, R.id.cb_acknowledgement, "field 'cbAcknowledgement'", CheckBox.class);
        // All three listeners call the same target.onClick, so it has to branch on the clicked
        // view; a second tap arriving before the main thread re-enables clicks is dropped.
        view0.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Kept only once every lookup has succeeded.
        this.view0 = view0;
        this.view1 = view1;
        this.view2 = view2;
    }

    @Override
    public void unbind() {
        // Clearing the stored activity before touching any field is what makes a repeated call
        // fail.
        OTPActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.tvResendOtp = null;
        target.tvVerifyOtp = null;
        target.tv_cancel = null;
        target.etPin1 = null;
        target.etPin2 = null;
        target.etPin3 = null;
        target.etPin4 = null;
        target.etName = null;
        target.etAddress = null;
        target.etPincode = null;
        target.spState = null;
        target.spAC = null;
        target.llUserInfo = null;
        target.spDistrict = null;
        target.cbAcknowledgement = null;
        // Removing the listeners drops the activity reference that each anonymous listener
        // captured.
        view0.setOnClickListener(null);
        view1.setOnClickListener(null);
        view2.setOnClickListener(null);
    }
}
