/*
 * Wires ElectoralSearchActivity's view fields and click handling. The constructor looks up 30
 * views by id under a root view, assigns them to the activity's fields, and routes clicks on five
 * of them to the activity's click method. unbind undoes both, clearing every field and listener,
 * and may be called only once. The five clickable views are kept in fields so unbind can detach
 * their listeners.
 */
package com.dravevik.citizen.features.electoralSearch;

import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatSpinner;
import com.dravevik.citizen.R;
import android.view.View;
import android.widget.CompoundButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Binds the views and listeners that ElectoralSearchActivity declares with ButterKnife annotations; lookups are
 * required, so a missing view fails while the screen is created.
 */
public class ElectoralSearchActivity_ViewBinding implements Unbinder {
    /**
     * Cleared at the start of unbind; a null value marks a binding that has already been released.
     */
    private ElectoralSearchActivity target;
    /**
     * view0 to view4 hold icon, btn_search, btn_search_official_detail, btn_otp and btn_scan, in
     * that order.
     */
    private View view0;
    private View view1;
    private View view2;
    private View view3;
    private View view4;

    /**
     * Uses the window's decor view as the root, so the layout must already be set with
     * setContentView before binding.
     */
    public ElectoralSearchActivity_ViewBinding(ElectoralSearchActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * target is final because the anonymous listeners below capture it.
     */
    public ElectoralSearchActivity_ViewBinding(final ElectoralSearchActivity target, View source) {
        this.target = target;
        // Each findRequiredViewAsType throws IllegalStateException if the id is absent under
        // source or the view has another type. The quoted field description is what appears in
        // that message.
        target.mRadioGroupSearchType = Utils.findRequiredViewAsType(source, R.id.radioGroupSearchType, "field 'mRadioGroupSearchType'", RadioGroup.class);
        target.radioGroupGender = Utils.findRequiredViewAsType(source, R.id.radioGroupGender, "field 'radioGroupGender'", RadioGroup.class);
        target.edtEpicNo = Utils.findRequiredViewAsType(source, R.id.edt_epic_no, "field 'edtEpicNo'", AppCompatEditText.class);
        target.edtName = Utils.findRequiredViewAsType(source, R.id.edt_user_name, "field 'edtName'", AppCompatEditText.class);
        target.edtFatherHusbandName = Utils.findRequiredViewAsType(source, R.id.edt_father_name, "field 'edtFatherHusbandName'", AppCompatEditText.class);
        target.edtAge = Utils.findRequiredViewAsType(source, R.id.edt_age, "field 'edtAge'", AppCompatEditText.class);
        target.edtLastName = Utils.findRequiredViewAsType(source, R.id.edt_user_last_name, "field 'edtLastName'", AppCompatEditText.class);
        target.edtFatherHusbandLastName = Utils.findRequiredViewAsType(source, R.id.edt_father_last_name, "field 'edtFatherHusbandLastName'", AppCompatEditText.class);
        target.edtMobile = Utils.findRequiredViewAsType(source, R.id.edt_mobile, "field 'edtMobile'", AppCompatEditText.class);
        target.edtOtp = Utils.findRequiredViewAsType(source, R.id.edt_otp, "field 'edtOtp'", AppCompatEditText.class);
        target.mSpinnerState = Utils.findRequiredViewAsType(source, R.id.spinnerState, "field 'mSpinnerState'", AppCompatSpinner.class);
        target.spinnerStateMobile = Utils.findRequiredViewAsType(source, R.id.spinnerStateMobile, "field 'spinnerStateMobile'", AppCompatSpinner.class);
        target.mSpinnerDistrict = Utils.findRequiredViewAsType(source, R.id.spinnerDistrict, "field 'mSpinnerDistrict'", AppCompatSpinner.class);
        target.mSpinnerConstituency = Utils.findRequiredViewAsType(source, R.id.spinnerConstituency, "field 'mSpinnerConstituency'", AppCompatSpinner.class);
        // Container types must match the layout exactly: llSearchByBarcode must be a
        // RelativeLayout and ll_searchByName a ScrollView.
        target.llSearchByBarcode = Utils.findRequiredViewAsType(source, R.id.llSearchByBarcode, "field 'llSearchByBarcode'", RelativeLayout.class);
        target.ll_searchByName = Utils.findRequiredViewAsType(source, R.id.ll_searchByName, "field 'll_searchByName'", ScrollView.class);
        // Clickable views are fetched as plain View first and cast separately, so the uncast
        // reference is kept for the listener and for unbind.
        View view0 = Utils.findRequiredView(source, R.id.icon, "field 'icon'");
        target.icon = Utils.castView(view0, R.id.icon, "field 'icon'", ImageView.class);
        target.main = Utils.findRequiredViewAsType(source, R.id.main, "field 'main'", RelativeLayout.class);
        View view1 = Utils.findRequiredView(source, R.id.btn_search, "field 'mSearchButton'");
        target.mSearchButton = Utils.castView(view1, R.id.btn_search, "field 'mSearchButton'", AppCompatButton.class);
        View view2 = Utils.findRequiredView(source, R.id.btn_search_official_detail, "field 'mSearchOfficialButton'");
        target.mSearchOfficialButton = Utils.castView(view2, R.id.btn_search_official_detail, "field 'mSearchOfficialButton'", AppCompatButton.class);
        View view3 = Utils.findRequiredView(source, R.id.btn_otp, "field 'btnOtp'");
        target.btnOtp = Utils.castView(view3, R.id.btn_otp, "field 'btnOtp'", AppCompatButton.class);
        View view4 = Utils.findRequiredView(source, R.id.btn_scan, "field 'btn_scan'");
        target.btn_scan = Utils.castView(view4, R.id.btn_scan, "field 'btn_scan'", AppCompatButton.class);
        target.rbSearchByName = Utils.findRequiredViewAsType(source, R.id.rbSearchByName, "field 'rbSearchByName'", AppCompatRadioButton.class);
        target.rbSearchByEpic = Utils.findRequiredViewAsType(source, R.id.rbSearchByEpic, "field 'rbSearchByEpic'", AppCompatRadioButton.class);
        target.rbSearchByCode = Utils.findRequiredViewAsType(source, R.id.rbSearchByCode, "field 'rbSearchByCode'", AppCompatRadioButton.class);
        target.rbSearchByMobile = Utils.findRequiredViewAsType(source, R.id.rbSearchByMobile, "field 'rbSearchByMobile'", AppCompatRadioButton.class);
        target.tvMobileNumber = Utils.findRequiredViewAsType(source, R.id.tvMobileNumber, "field 'tvMobileNumber'", TextView.class);
        target.tvOtp = Utils.findRequiredViewAsType(source, R.id.tvOtp, "field 'tvOtp'", TextView.class);
        target.tvStateMobile = Utils.findRequiredViewAsType(source, R.id.tvStateMobile, "field 'tvStateMobile'", TextView.class);
        target.tvScanCode = Utils.findRequiredViewAsType(source, R.id.tvScanCode, "field 'tvScanCode'", TextView.class);
        // DebouncingOnClickListener drops a click that arrives while an earlier debounced click
        // still awaits its posted re-enable, so a quick double tap reaches click once. The flag is
        // shared by all its instances, so a tap on one button also briefly blocks the others.
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All five clickable views call the same click method, which has to tell them
                // apart by the view passed in.
                target.click(p0);
            }
        });
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view0.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        // The locals shadow the fields of the same names; these assignments are what make the
        // views reachable from unbind.
        this.view0 = view0;
        this.view1 = view1;
        this.view2 = view2;
        this.view3 = view3;
        this.view4 = view4;
    }

    @Override
    public void unbind() {
        // Reading target into a local before clearing the field lets the rest of the method use
        // it. A second call then sees null and throws.
        ElectoralSearchActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        // Nulling the activity's fields drops its references to the views, so code that runs after
        // unbind sees null instead of a detached view.
        target.mRadioGroupSearchType = null;
        target.radioGroupGender = null;
        target.edtEpicNo = null;
        target.edtName = null;
        target.edtFatherHusbandName = null;
        target.edtAge = null;
        target.edtLastName = null;
        target.edtFatherHusbandLastName = null;
        target.edtMobile = null;
        target.edtOtp = null;
        target.mSpinnerState = null;
        target.spinnerStateMobile = null;
        target.mSpinnerDistrict = null;
        target.mSpinnerConstituency = null;
        target.llSearchByBarcode = null;
        target.ll_searchByName = null;
        target.icon = null;
        target.main = null;
        target.mSearchButton = null;
        target.mSearchOfficialButton = null;
        target.btnOtp = null;
        target.btn_scan = null;
        target.rbSearchByName = null;
        target.rbSearchByEpic = null;
        target.rbSearchByCode = null;
        target.rbSearchByMobile = null;
        target.tvMobileNumber = null;
        target.tvOtp = null;
        target.tvStateMobile = null;
        target.tvScanCode = null;
        // Removing the listeners breaks the link from each view back to the activity through the
        // captured target.
        view0.setOnClickListener(null);
        view1.setOnClickListener(null);
        view2.setOnClickListener(null);
        view3.setOnClickListener(null);
        view4.setOnClickListener(null);
    }
}
