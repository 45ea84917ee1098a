/*
 * Connects SubmitComplaintActivity's complaint form views to their layout ids and sends taps on
 * the reset text, the submit text and the edit-address icon to the activity's one onClick method.
 * The constructor fills the fields and attaches the listeners, and unbind later clears both.
 * unbind may run only once per binding.
 */
package com.dravevik.citizen.features.home.ECI_Home.CVIGIL;

import android.widget.EditText;
import android.widget.ImageView;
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
 * Binds the views and listeners that SubmitComplaintActivity declares with ButterKnife annotations; lookups are
 * required, so a missing view fails while the screen is created.
 */
public class SubmitComplaintActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity until unbind, then becomes null so that a second unbind can be detected.
     */
    private SubmitComplaintActivity target;
    /**
     * The three clickable views are kept here because unbind must detach their listeners after the
     * fields on target are cleared.
     */
    private View view0;
    private View view1;
    private View view2;

    public SubmitComplaintActivity_ViewBinding(SubmitComplaintActivity target) {
        // Uses the window's decor view as the search root, so any view in the activity's window
        // can be found.
        this(target, target.getWindow().getDecorView());
    }

    public SubmitComplaintActivity_ViewBinding(final SubmitComplaintActivity target, View source) {
        this.target = target;
        // Found and cast in two steps because the untyped view is kept for its click listener. A
        // missing id or a wrong type throws an exception whose message includes this field
        // description.
        View view0 = Utils.findRequiredView(source, R.id.tv_reset, "field 'tvReset'");
        target.tvReset = Utils.castView(view0, R.id.tv_reset, "field 'tvReset'", TextView.class);
        View view1 = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit'");
        target.tvSubmit = Utils.castView(view1, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
        target.spType = Utils.findRequiredViewAsType(source, R.id.sp_type, "field 'spType'", Spinner.class);
        target.etDescription = Utils.findRequiredViewAsType(source, R.id.et_description, "field 'etDescription'", EditText.class);
        // Here the field names differ from the ids (stateName, districtName). The lookup goes only
        // by the id, so the layout must keep those ids.
        target.tvState = Utils.findRequiredViewAsType(source, R.id.stateName, "field 'tvState'", TextView.class);
        target.tvDistrict = Utils.findRequiredViewAsType(source, R.id.districtName, "field 'tvDistrict'", TextView.class);
        target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
        target.ivPhoto = Utils.findRequiredViewAsType(source, R.id.iv_attachment, "field 'ivPhoto'", ImageView.class);
        target.etManualLoc = Utils.findRequiredViewAsType(source, R.id.et_manual_loc, "field 'etManualLoc'", EditText.class);
        target.llManualLoc = Utils.findRequiredViewAsType(source, R.id.ll_manual_loc, "field 'llManualLoc'", LinearLayout.class);
        View view2 = Utils.findRequiredView(source, R.id.iv_edit_address, "field 'ivEditAddress'");
        target.ivEditAddress = Utils.castView(view2, R.id.iv_edit_address, "field 'ivEditAddress'", ImageView.class);
        // All three listeners call the same onClick, so that method must tell reset, submit and
        // edit-address apart by the view it is given. The library's debouncing listeners share one
        // enabled flag. A tap on any of them is dropped until the main thread runs the re-enable
        // posted by the previous tap.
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
        this.view0 = view0;
        this.view1 = view1;
        this.view2 = view2;
    }

    @Override
    public void unbind() {
        SubmitComplaintActivity target = this.target;
        // A second call throws instead of clearing fields that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The activity reference is dropped first, so this binding no longer keeps it reachable.
        this.target = null;
        target.tvReset = null;
        target.tvSubmit = null;
        target.spType = null;
        target.etDescription = null;
        target.tvState = null;
        target.tvDistrict = null;
        target.tvLocation = null;
        target.ivPhoto = null;
        target.etManualLoc = null;
        target.llManualLoc = null;
        target.ivEditAddress = null;
        // Detaching the listeners matters because each anonymous listener captures target and
        // would keep the activity alive through the views.
        view0.setOnClickListener(null);
        view1.setOnClickListener(null);
        view2.setOnClickListener(null);
    }
}
