/*
 * Connects the fragment's annotated fields to views in the inflated layout and routes bookmark
 * button clicks to onBookmarkClick. The constructor finds each view by ID and throws if a required
 * view is missing or has the wrong type. unbind reverses this, clearing the fields and the click
 * listener.
 */
package com.dravevik.citizen.features.home.ECI_Home.ELECTION.resultNewLara;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravevik.citizen.R;

public class BookmarkedCandidateResultFragment_ViewBinding implements Unbinder {
  private BookmarkedCandidateResultFragment target;

  /**
   * Held so unbind can remove the click listener from the same view.
   */
  private View bookmarkButton;

  public BookmarkedCandidateResultFragment_ViewBinding(BookmarkedCandidateResultFragment target,
      View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", TextView.class);
    target.llEmptyView = Utils.findRequiredViewAsType(source, R.id.llEmptyView, "field 'llEmptyView'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btnBookmarkCandidate, "field 'btnBookmarkCandidate' and method 'onBookmarkClick'");
    target.btnBookmarkCandidate = Utils.castView(view, R.id.btnBookmarkCandidate, "field 'btnBookmarkCandidate'", AppCompatButton.class);
    bookmarkButton = view;
    // The debouncing listener drops rapid repeat clicks before calling the fragment's handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBookmarkClick();
      }
    });
  }

  @Override
  public void unbind() {
    BookmarkedCandidateResultFragment target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.emptyView = null;
    target.llEmptyView = null;
    target.btnBookmarkCandidate = null;

    // Removing the listener stops the button from keeping the fragment reachable through its click
    // handler.
    bookmarkButton.setOnClickListener(null);
    bookmarkButton = null;
  }
}
