/*
 * Wires a PartyWiseFragment to its layout: the constructor finds the recycler view, the more
 * button, the empty view and three text views by id and stores them on the fragment. Clicks on the
 * more button go through a debounced listener to the fragment's click method. unbind clears those
 * fields and the listener, and throws if called a second time.
 */
package com.dravevik.citizen.features.home.ECI_Home.ELECTION.resultNewPc;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravevik.citizen.R;

public class PartyWiseFragment_ViewBinding implements Unbinder {
  private PartyWiseFragment target;

  /**
   * Kept so unbind can remove the click listener after the fragment's btnMore field is nulled.
   */
  private View viewBtnMore;

  public PartyWiseFragment_ViewBinding(final PartyWiseFragment target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btnMore, "field 'btnMore' and method 'click'");
    target.btnMore = Utils.castView(view, R.id.btnMore, "field 'btnMore'", Button.class);
    viewBtnMore = view;
    // Repeated rapid taps are dropped, so click receives the button view once per burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", TextView.class);
    target.tvTotalVotes = Utils.findRequiredViewAsType(source, R.id.tvTotalVotes, "field 'tvTotalVotes'", TextView.class);
    target.tvVoteShare = Utils.findRequiredViewAsType(source, R.id.tvVoteShare, "field 'tvVoteShare'", TextView.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tvTotal, "field 'tvTotal'", TextView.class);
  }

  @Override
  public void unbind() {
    PartyWiseFragment target = this.target;
    // target becomes null right after this check, so only the first call gets past it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.btnMore = null;
    target.emptyView = null;
    target.tvTotalVotes = null;
    target.tvVoteShare = null;
    target.tvTotal = null;

    // The listener captures the fragment, so it is detached from the view as well.
    viewBtnMore.setOnClickListener(null);
    viewBtnMore = null;
  }
}
