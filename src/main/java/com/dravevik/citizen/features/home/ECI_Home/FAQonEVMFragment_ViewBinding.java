/*
 * Connects three fields of FAQonEVMFragment to views found under a given root view, and later
 * clears them. The constructor assigns the empty-state text, the swipe-to-refresh layout and the
 * list, and unbind nulls the same three fields. Unbind may run only once per binding: a second
 * call finds target null and throws.
 */
package com.dravevik.citizen.features.home.ECI_Home;

import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.dravevik.citizen.R;
import android.view.View;
import android.widget.CompoundButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Binds the views and listeners that FAQonEVMFragment declares with ButterKnife annotations; lookups are
 * required, so a missing view fails while the screen is created.
 */
public class FAQonEVMFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, which treats null here as the marker that the
     * bindings were already cleared.
     */
    private FAQonEVMFragment target;

    public FAQonEVMFragment_ViewBinding(final FAQonEVMFragment target, View source) {
        this.target = target;
        // A missing id or a view of the wrong type throws here, naming the field in the message,
        // so the fragment cannot go on with an unset field.
        target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", TextView.class);
        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.list, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        FAQonEVMFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        // After this the fragment's view fields are null, so fragment code that runs after unbind
        // must not use them.
        target.emptyView = null;
        target.mSwipeRefreshLayout = null;
        target.recyclerView = null;
    }
}
