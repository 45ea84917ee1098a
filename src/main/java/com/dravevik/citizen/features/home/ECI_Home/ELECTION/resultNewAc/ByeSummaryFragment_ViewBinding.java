/*
 * Binds the fragment's three view fields and the btnMore click to the layout, and undoes that on
 * unbind. The constructor looks up each view by id and fails if one is absent, and it routes
 * btnMore clicks to the fragment's click method. unbind nulls those fields and the listener, and
 * it may run only once.
 */
package com.dravevik.citizen.features.home.ECI_Home.ELECTION.resultNewAc;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravevik.citizen.R;

public class ByeSummaryFragment_ViewBinding implements Unbinder {
  private ByeSummaryFragment target;

  private View btnMoreView;

  public ByeSummaryFragment_ViewBinding(final ByeSummaryFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", TextView.class);
    target.tvTrendsTitle = Utils.findRequiredViewAsType(source, R.id.tvTrendsTitle, "field 'tvTrendsTitle'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btnMore, "method 'click'");
    btnMoreView = view;
    // The debouncing listener ignores rapid repeat clicks, so one tap does not run click twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.click(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    ByeSummaryFragment target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.emptyView = null;
    target.tvTrendsTitle = null;

    btnMoreView.setOnClickListener(null);
    btnMoreView = null;
  }
}
