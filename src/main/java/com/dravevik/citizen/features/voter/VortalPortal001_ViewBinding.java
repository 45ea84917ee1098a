/*
 * Looks up the screen's views under one root and stores them in the target's fields. It routes the
 * focus changes of four address fields to OnFocusChange, and the clicks of the date field, Next,
 * Back and four regional-language fields to OnClick. The constructor must run before the activity
 * reads those fields. unbind later sets the fields to null and removes some of the click
 * listeners.
 */
package com.dravevik.citizen.features.voter;

import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;
import butterknife.OnClick;
import butterknife.OnFocusChange;
import com.dravevik.citizen.R;
import android.view.View;
import android.widget.CompoundButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Binds the views and listeners that VortalPortal001 declares with ButterKnife annotations; lookups are
 * required, so a missing view fails while the screen is created.
 */
public class VortalPortal001_ViewBinding implements Unbinder {
    /**
     * Null after unbind; this is how a second unbind is detected.
     */
    private VortalPortal001 target;
    /**
     * Kept so that unbind can reach the views whose listeners it removes.
     */
    private View view0;
    private View view1;
    private View view2;
    private View view3;
    private View view4;
    private View view5;
    private View view6;

    public VortalPortal001_ViewBinding(VortalPortal001 target) {
        // With no root given, the lookup searches the whole window, so setContentView must already
        // have run.
        this(target, target.getWindow().getDecorView());
    }

    public VortalPortal001_ViewBinding(final VortalPortal001 target, View source) {
        this.target = target;
        // Kept as a plain View so a click listener can be attached after the cast into the field.
        View view0 = Utils.findRequiredView(source, R.id.ivBackward, "field 'ivBackward'");
        target.ivBackward = Utils.castView(view0, R.id.ivBackward, "field 'ivBackward'", ImageView.class);
        View view1 = Utils.findRequiredView(source, R.id.tvNext, "field 'tvNext'");
        target.tvNext = Utils.castView(view1, R.id.tvNext, "field 'tvNext'", TextView.class);
        // findRequiredViewAsType throws if the id is missing or the view has another type.
        target.viewFlipper = Utils.findRequiredViewAsType(source, R.id.viewFlipper, "field 'viewFlipper'", ViewFlipper.class);
        target.screenLayout1 = Utils.findRequiredViewAsType(source, R.id.screen1, "field 'screenLayout1'", View.class);
        target.screenLayout2 = Utils.findRequiredViewAsType(source, R.id.screen2, "field 'screenLayout2'", View.class);
        target.screenLayout3 = Utils.findRequiredViewAsType(source, R.id.screen3, "field 'screenLayout3'", View.class);
        target.screenLayout4 = Utils.findRequiredViewAsType(source, R.id.screen4, "field 'screenLayout4'", View.class);
        target.screenLayout5 = Utils.findRequiredViewAsType(source, R.id.screen5, "field 'screenLayout5'", View.class);
        // These four fields get focus listeners only; they are not stored in the target.
        View view2 = Utils.findRequiredView(source, R.id.edtHouseNo, "method 'OnFocusChange'");
        view2.setOnFocusChangeListener((p0, p1) -> target.OnFocusChange(p0, p1));
        View view3 = Utils.findRequiredView(source, R.id.edtStreetAreaLocality, "method 'OnFocusChange'");
        view3.setOnFocusChangeListener((p0, p1) -> target.OnFocusChange(p0, p1));
        View view4 = Utils.findRequiredView(source, R.id.edtTownVillage, "method 'OnFocusChange'");
        view4.setOnFocusChangeListener((p0, p1) -> target.OnFocusChange(p0, p1));
        View view5 = Utils.findRequiredView(source, R.id.edtPostOffice, "method 'OnFocusChange'");
        view5.setOnFocusChangeListener((p0, p1) -> target.OnFocusChange(p0, p1));
        View view6 = Utils.findRequiredView(source, R.id.edtDOB, "method 'OnClick'");
        // ButterKnife's debouncing listener drops further clicks until its posted re-enable runs,
        // so a quick double tap reaches OnClick once.
        view6.setOnClickListener(new DebouncingOnClickListener() {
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
        view0.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        // These four regional fields share one OnClick path, but their views are not stored, so
        // unbind cannot reach them.
        for (int id : new int[]{R.id.edtHouseNoInRegional, R.id.edtStreetAreaLocalityInRegional, R.id.edtTownVillageInRegional, R.id.edtPostOfficeInRegional}) {
            Utils.findRequiredView(source, id, "method 'OnClick'").setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.OnClick(p0);
                }
            });
        }
        // The stored views are what unbind works on.
        this.view0 = view0;
        this.view1 = view1;
        this.view2 = view2;
        this.view3 = view3;
        this.view4 = view4;
        this.view5 = view5;
        this.view6 = view6;
    }

    @Override
    public void unbind() {
        VortalPortal001 target = this.target;
        // A second call fails instead of setting fields that are already null to null again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.ivBackward = null;
        target.tvNext = null;
        target.viewFlipper = null;
        target.screenLayout1 = null;
        target.screenLayout2 = null;
        target.screenLayout3 = null;
        target.screenLayout4 = null;
        target.screenLayout5 = null;
        // Only these three click listeners are removed; the focus listeners of view2 to view5 and
        // the regional click listeners stay attached.
        view0.setOnClickListener(null);
        view1.setOnClickListener(null);
        view6.setOnClickListener(null);
    }
}
