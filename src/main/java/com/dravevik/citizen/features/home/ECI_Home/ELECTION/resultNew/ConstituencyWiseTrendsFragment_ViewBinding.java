/*
 * Looks up ConstituencyWiseTrendsFragment's list and empty-state views in a given view tree and
 * sends taps on the more button to the fragment's click method. unbind removes these links and may
 * be called only once.
 */
package com.dravevik.citizen.features.home.ECI_Home.ELECTION.resultNew;

import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.dravevik.citizen.R;
import android.view.View;
import android.widget.CompoundButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Binds the views and listeners that ConstituencyWiseTrendsFragment declares with ButterKnife annotations; lookups are
 * required, so a missing view fails while the screen is created.
 */
public class ConstituencyWiseTrendsFragment_ViewBinding implements Unbinder {
    private ConstituencyWiseTrendsFragment target;
    private View view0;

    /**
     * This is the only constructor, so the caller must pass the root of the fragment's own
     * inflated view. The lookups search only that tree.
     */
    public ConstituencyWiseTrendsFragment_ViewBinding(final ConstituencyWiseTrendsFragment target, View source) {
        this.target = target;
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", TextView.class);
        // btnMore is looked up only to attach a listener and is not stored on the fragment. The
        // description names the handler method, so a missing id reports which method needed it.
        View view0 = Utils.findRequiredView(source, R.id.btnMore, "method 'click'");
        view0.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        this.view0 = view0;
    }

    @Override
    public void unbind() {
        ConstituencyWiseTrendsFragment target = this.target;
        // A second call throws, because target was set to null by the first one.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.recyclerView = null;
        target.emptyView = null;
        // The stored view is used because the fragment has no field for the button.
        view0.setOnClickListener(null);
    }
}
