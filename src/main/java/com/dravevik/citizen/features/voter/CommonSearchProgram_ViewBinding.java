/*
 * Connects CommonSearchProgram to its layout. The view flipper, the two screen layouts and the
 * backward and next controls go into the screen's fields. Four controls get debounced listeners
 * that call its OnClick. unbind clears the fields and the listeners, and it may run only once.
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
 * Binds the views and listeners that CommonSearchProgram declares with ButterKnife annotations; lookups are
 * required, so a missing view fails while the screen is created.
 */
public class CommonSearchProgram_ViewBinding implements Unbinder {
    private CommonSearchProgram target;
    /**
     * Here view0 is ivBackward and view1 is tvNext, the reverse of
     * CommonFormSevenProgram_ViewBinding; view2 is epicFetchDetails and view3 is fetchDetails.
     */
    private View view0;
    private View view1;
    private View view2;
    private View view3;

    public CommonSearchProgram_ViewBinding(CommonSearchProgram target) {
        // The lookup root is the decor view, so construct the binding after setContentView.
        this(target, target.getWindow().getDecorView());
    }

    public CommonSearchProgram_ViewBinding(final CommonSearchProgram target, View source) {
        this.target = target;
        target.viewFlipper = Utils.findRequiredViewAsType(source, R.id.viewFlipper, "field 'viewFlipper'", ViewFlipper.class);
        target.screenLayout1 = Utils.findRequiredViewAsType(source, R.id.screen1, "field 'screenLayout1'", View.class);
        target.screenLayout2 = Utils.findRequiredViewAsType(source, R.id.screen2, "field 'screenLayout2'", View.class);
        View view0 = Utils.findRequiredView(source, R.id.ivBackward, "field 'ivBackward'");
        target.ivBackward = Utils.castView(view0, R.id.ivBackward, "field 'ivBackward'", ImageView.class);
        View view1 = Utils.findRequiredView(source, R.id.tvNext, "field 'tvNext'");
        target.tvNext = Utils.castView(view1, R.id.tvNext, "field 'tvNext'", TextView.class);
        // epicFetchDetails and fetchDetails have no field on the screen; they are looked up only
        // so their click listeners can be attached.
        View view2 = Utils.findRequiredView(source, R.id.epicFetchDetails, "method 'OnClick'");
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every listener here routes to the same OnClick, which receives the clicked view
                // so it can tell the four controls apart.
                target.OnClick(p0);
            }
        });
        View view3 = Utils.findRequiredView(source, R.id.fetchDetails, "method 'OnClick'");
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        // The backward and next listeners are attached after the two fetch ones; the order has no
        // effect, since each goes on a different view.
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
        this.view0 = view0;
        this.view1 = view1;
        this.view2 = view2;
        this.view3 = view3;
    }

    @Override
    public void unbind() {
        CommonSearchProgram target = this.target;
        // Throws on a second unbind, because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.viewFlipper = null;
        target.screenLayout1 = null;
        target.screenLayout2 = null;
        target.ivBackward = null;
        target.tvNext = null;
        // Removing the four listeners drops their captured reference to the screen.
        view0.setOnClickListener(null);
        view1.setOnClickListener(null);
        view2.setOnClickListener(null);
        view3.setOnClickListener(null);
    }
}
