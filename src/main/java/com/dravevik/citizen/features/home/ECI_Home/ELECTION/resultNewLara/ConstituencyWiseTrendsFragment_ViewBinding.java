/*
 * Connects ConstituencyWiseTrendsFragment's recyclerView and emptyView fields to views in its
 * layout, and sends btnMore clicks to the fragment's click method through a debouncing listener;
 * unbind reverses all three.
 */
package com.dravevik.citizen.features.home.ECI_Home.ELECTION.resultNewLara;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravevik.citizen.R;

public class ConstituencyWiseTrendsFragment_ViewBinding implements Unbinder {
  private ConstituencyWiseTrendsFragment target;

  private View clickView;

  public ConstituencyWiseTrendsFragment_ViewBinding(ConstituencyWiseTrendsFragment target,
      View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming the field or method if the layout lacks the
    // id.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", TextView.class);
    clickView = Utils.findRequiredView(source, R.id.btnMore, "method 'click'");
    clickView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ConstituencyWiseTrendsFragment target = this.target;
    // Binding is one-shot: once the target is dropped, a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.emptyView = null;

    clickView.setOnClickListener(null);
    clickView = null;
  }
}
