/*
 * Binds ECIPressReleaseFragment's list, empty-text and swipe-refresh views from an inflated layout
 * into its package-visible fields, and clears them again. The constructor looks each view up by
 * id, and unbind nulls the same three fields, so unbind may be called only once per binding.
 */
package com.dravevik.citizen.features.home.ECI_Home;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravevik.citizen.R;

public class ECIPressReleaseFragment_ViewBinding implements Unbinder {
  private ECIPressReleaseFragment target;

  public ECIPressReleaseFragment_ViewBinding(ECIPressReleaseFragment target, View source) {
    // Kept so that unbind can reach the same fragment later.
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.list, "field 'recyclerView'", RecyclerView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", TextView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ECIPressReleaseFragment target = this.target;
    // A second unbind finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.emptyView = null;
    target.mSwipeRefreshLayout = null;
  }
}
