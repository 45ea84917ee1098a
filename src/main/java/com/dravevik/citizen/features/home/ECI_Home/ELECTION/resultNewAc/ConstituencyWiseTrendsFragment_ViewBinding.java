/*
 * Finds the trends list and its empty-state text inside a source view and stores them into a
 * ConstituencyWiseTrendsFragment. It also sends btnMore clicks to the fragment's click method
 * through a debouncing listener. unbind() undoes both steps and may run only once per binding.
 */
package com.dravevik.citizen.features.home.ECI_Home.ELECTION.resultNewAc;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravevik.citizen.R;

public class ConstituencyWiseTrendsFragment_ViewBinding implements Unbinder {
  private ConstituencyWiseTrendsFragment target;

  /**
   * btnMore is kept only here so that unbind can remove its listener, because the fragment has no
   * field for it.
   */
  private View btnMoreView;

  public ConstituencyWiseTrendsFragment_ViewBinding(final ConstituencyWiseTrendsFragment target,
      View source) {
    this.target = target;

    View view;
    // The lookup throws if the id is absent or the view is of another class, and the quoted text
    // names the field in that error.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnMore, "method 'click'");
    btnMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
  }

  @Override
  public void unbind() {
    ConstituencyWiseTrendsFragment target = this.target;
    // A second call finds target already cleared and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.emptyView = null;

    btnMoreView.setOnClickListener(null);
    btnMoreView = null;
  }
}
