/*
 * Connects SearchPSActivity's fields to views in its layout and sends taps on five views to its
 * OnClick. The two-argument constructor finds each view by id under the source root, casting it to
 * the field's type, and keeps the five clickable views in fields so unbind can detach them. unbind
 * clears the target reference, nulls every bound field and removes the click listeners; a second
 * call throws. The binding has to be created after the layout is set, since lookups run against
 * the views present at that moment.
 */
package com.dravevik.citizen.features.home.mcc;

import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatSpinner;
import butterknife.OnClick;
import com.dravevik.citizen.R;
import android.view.View;
import android.widget.CompoundButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Binds the views and listeners that SearchPSActivity declares with ButterKnife annotations; lookups are
 * required, so a missing view fails while the screen is created.
 */
public class SearchPSActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a repeated unbind is detected.
     */
    private SearchPSActivity target;
    /**
     * view0 to view4 hold the search, enter-EPIC, search-details, scan-EPIC and OK views, the only
     * ones given click listeners.
     */
    private View view0;
    private View view1;
    private View view2;
    private View view3;
    private View view4;

    /**
     * Uses the window's decor view as the lookup root, so any view in the activity's window can be
     * found.
     */
    public SearchPSActivity_ViewBinding(SearchPSActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public SearchPSActivity_ViewBinding(final SearchPSActivity target, View source) {
        this.target = target;
        target.edtEpicNo = Utils.findRequiredViewAsType(source, R.id.edt_epic_no, "field 'edtEpicNo'", AppCompatEditText.class);
        target.edtFatherHusbandName = Utils.findRequiredViewAsType(source, R.id.edt_father_name, "field 'edtFatherHusbandName'", AppCompatEditText.class);
        target.edtName = Utils.findRequiredViewAsType(source, R.id.edt_user_name, "field 'edtName'", AppCompatEditText.class);
        target.edtAge = Utils.findRequiredViewAsType(source, R.id.edt_age, "field 'edtAge'", AppCompatEditText.class);
        target.mSpinnerGender = Utils.findRequiredViewAsType(source, R.id.spinnerGender, "field 'mSpinnerGender'", AppCompatSpinner.class);
        // The spinners whose ids end in detailsearch form a set apart from spinnerState,
        // spinnerDistrict and spinnerConstituency bound further down; each field has its own id.
        target.mSpinnerState = Utils.findRequiredViewAsType(source, R.id.spinnerStatedetailsearch, "field 'mSpinnerState'", AppCompatSpinner.class);
        target.mSpinnerDistrict = Utils.findRequiredViewAsType(source, R.id.spinnerDistrictdetailsearch, "field 'mSpinnerDistrict'", AppCompatSpinner.class);
        target.mSpinnerConstituency = Utils.findRequiredViewAsType(source, R.id.spinnerConstituencydetailsearch, "field 'mSpinnerConstituency'", AppCompatSpinner.class);
        // Clickable views are first found as plain View and then cast, so the uncast local can
        // later receive the listener.
        View view0 = Utils.findRequiredView(source, R.id.btn_search, "field 'mSearchButton'");
        // castView throws if the view with this id is not of the requested type, here
        // AppCompatButton.
        target.mSearchButton = Utils.castView(view0, R.id.btn_search, "field 'mSearchButton'", AppCompatButton.class);
        View view1 = Utils.findRequiredView(source, R.id.enterEPICBtn, "field 'enterEPICBtn'");
        target.enterEPICBtn = Utils.castView(view1, R.id.enterEPICBtn, "field 'enterEPICBtn'", TextView.class);
        View view2 = Utils.findRequiredView(source, R.id.searchDetailsBtn, "field 'searchDetailsBtn'");
        target.searchDetailsBtn = Utils.castView(view2, R.id.searchDetailsBtn, "field 'searchDetailsBtn'", TextView.class);
        View view3 = Utils.findRequiredView(source, R.id.scanEPICBtn, "field 'scanEPICBtn'");
        target.scanEPICBtn = Utils.castView(view3, R.id.scanEPICBtn, "field 'scanEPICBtn'", TextView.class);
        target.spinnerState = Utils.findRequiredViewAsType(source, R.id.spinnerState, "field 'spinnerState'", AppCompatSpinner.class);
        target.spinnerDistrict = Utils.findRequiredViewAsType(source, R.id.spinnerDistrict, "field 'spinnerDistrict'", AppCompatSpinner.class);
        target.spinnerConstituency = Utils.findRequiredViewAsType(source, R.id.spinnerConstituency, "field 'spinnerConstituency'", AppCompatSpinner.class);
        target.spinnerPollingStation = Utils.findRequiredViewAsType(source, R.id.spinnerPollingStation, "field 'spinnerPollingStation'", AppCompatSpinner.class);
        // psSpinnerORtv and pslistAutotext are bound only as fields and get no click listener
        // here.
        target.psSpinnerORtv = Utils.findRequiredViewAsType(source, R.id.psSpinnerORtv, "field 'psSpinnerORtv'", TextView.class);
        target.pslistAutotext = Utils.findRequiredViewAsType(source, R.id.pslistAutotext, "field 'pslistAutotext'", AutoCompleteTextView.class);
        View view4 = Utils.findRequiredView(source, R.id.okbtn, "field 'okbtn'");
        target.okbtn = Utils.castView(view4, R.id.okbtn, "field 'okbtn'", TextView.class);
        target.ll_searchByName = Utils.findRequiredViewAsType(source, R.id.ll_searchByName, "field 'll_searchByName'", LinearLayout.class);
        // Listeners are attached only after every lookup has succeeded, so a failing lookup leaves
        // no listener on earlier views.
        view0.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All five listeners call the same OnClick with the tapped view, so OnClick must
                // distinguish the sources by id.
                target.OnClick(p0);
            }
        });
        // The order of attaching does not matter; each view has its own listener object.
        view2.setOnClickListener(new DebouncingOnClickListener() {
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
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        // The locals shadow the fields of the same names; these lines copy them into the fields
        // that unbind reads.
        this.view0 = view0;
        this.view1 = view1;
        this.view2 = view2;
        this.view3 = view3;
        this.view4 = view4;
    }

    @Override
    public void unbind() {
        // A local copy lets the method clear the field first and still reach the activity's
        // fields.
        SearchPSActivity target = this.target;
        // A repeated unbind throws rather than passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        // After this the activity's bound fields are null, so any later use of them in the
        // activity gets null.
        target.edtEpicNo = null;
        target.edtFatherHusbandName = null;
        target.edtName = null;
        target.edtAge = null;
        target.mSpinnerGender = null;
        target.mSpinnerState = null;
        target.mSpinnerDistrict = null;
        target.mSpinnerConstituency = null;
        target.mSearchButton = null;
        target.enterEPICBtn = null;
        target.searchDetailsBtn = null;
        target.scanEPICBtn = null;
        target.spinnerState = null;
        target.spinnerDistrict = null;
        target.spinnerConstituency = null;
        target.spinnerPollingStation = null;
        target.psSpinnerORtv = null;
        target.pslistAutotext = null;
        target.okbtn = null;
        target.ll_searchByName = null;
        // Listeners are removed through the saved view fields, since the target's fields were
        // already nulled above.
        view0.setOnClickListener(null);
        view1.setOnClickListener(null);
        view2.setOnClickListener(null);
        view3.setOnClickListener(null);
        view4.setOnClickListener(null);
    }
}
