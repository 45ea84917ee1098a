/*
 * Looks up VoterWheelChair's three screen layouts, its ViewFlipper and its back and next controls,
 * assigns them to the activity's fields, and routes taps on both controls to OnClick through
 * debouncing listeners. unbind nulls those fields and detaches both listeners, and it may run only
 * once per binding.
 */
package com.dravevik.citizen.features.voter;

import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;
import butterknife.OnClick;
import com.dravevik.citizen.R;
import android.view.View;
import android.widget.CompoundButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Binds the views and listeners that VoterWheelChair declares with ButterKnife annotations; lookups are
 * required, so a missing view fails while the screen is created.
 */
public class VoterWheelChair_ViewBinding implements Unbinder {
    private VoterWheelChair target;
    private View view0;
    private View view1;

    public VoterWheelChair_ViewBinding(VoterWheelChair target) {
        // Searches from the window's decor view, so this constructor finds the views only after
        // the activity's content view has been set.
        this(target, target.getWindow().getDecorView());
    }

    public VoterWheelChair_ViewBinding(final VoterWheelChair target, View source) {
        this.target = target;
        target.screenLayout1 = Utils.findRequiredViewAsType(source, R.id.screen1, "field 'screenLayout1'", View.class);
        target.screenLayout2 = Utils.findRequiredViewAsType(source, R.id.screen2, "field 'screenLayout2'", View.class);
        target.screenLayout3 = Utils.findRequiredViewAsType(source, R.id.screen3, "field 'screenLayout3'", View.class);
        target.viewFlipper = Utils.findRequiredViewAsType(source, R.id.viewFlipper, "field 'viewFlipper'", ViewFlipper.class);
        // Fetched as a plain View first, because both the click listener and unbind work on the
        // untyped view while the activity's field gets the ImageView cast.
        View view0 = Utils.findRequiredView(source, R.id.ivBackward, "field 'ivBackward'");
        target.ivBackward = Utils.castView(view0, R.id.ivBackward, "field 'ivBackward'", ImageView.class);
        View view1 = Utils.findRequiredView(source, R.id.tvNext, "field 'tvNext'");
        target.tvNext = Utils.castView(view1, R.id.tvNext, "field 'tvNext'", TextView.class);
        // Both controls call the same OnClick, so the activity must tell back and next apart by
        // the view it is passed.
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
        // Kept in fields so unbind can still detach the listeners after the activity's own
        // references have been nulled.
        this.view0 = view0;
        this.view1 = view1;
    }

    @Override
    public void unbind() {
        VoterWheelChair target = this.target;
        // A second unbind finds target already null and throws instead of touching released views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.screenLayout1 = null;
        target.screenLayout2 = null;
        target.screenLayout3 = null;
        target.viewFlipper = null;
        target.ivBackward = null;
        target.tvNext = null;
        view0.setOnClickListener(null);
        view1.setOnClickListener(null);
    }
}
