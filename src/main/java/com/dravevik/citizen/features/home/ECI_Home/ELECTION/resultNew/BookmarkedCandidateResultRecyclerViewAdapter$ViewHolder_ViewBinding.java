/*
 * Connects each view of a bookmarked candidate result row to the matching field of the adapter's
 * ViewHolder, and clears those fields again on unbind. ButterKnife.bind in the ViewHolder
 * constructor leads here. After unbind the holder holds no view references, and a second unbind is
 * refused.
 */
package com.dravevik.citizen.features.home.ECI_Home.ELECTION.resultNew;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravevik.citizen.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class BookmarkedCandidateResultRecyclerViewAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields get filled; it is set to null by unbind, which marks the binding as
   * cleared.
   */
  private BookmarkedCandidateResultRecyclerViewAdapter.ViewHolder target;

  /**
   * The lookups run in the constructor, so a row layout that lacks an id or uses another view type
   * fails as soon as the holder is created, not later at bind time.
   */
  public BookmarkedCandidateResultRecyclerViewAdapter$ViewHolder_ViewBinding(
      BookmarkedCandidateResultRecyclerViewAdapter.ViewHolder target, View source) {
    this.target = target;

    // The quoted field name is used only in the error message if the view is missing or has the
    // wrong type.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvPartyName = Utils.findRequiredViewAsType(source, R.id.tvPartyName, "field 'tvPartyName'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tvStatus, "field 'tvStatus'", TextView.class);
    target.tvStatusCard = Utils.findRequiredViewAsType(source, R.id.tvStatusCard, "field 'tvStatusCard'", FrameLayout.class);
    target.tvTotalVote = Utils.findRequiredViewAsType(source, R.id.tvTotalVote, "field 'tvTotalVote'", TextView.class);
    target.tvTotalVoteCard = Utils.findRequiredViewAsType(source, R.id.tvTotalVoteCard, "field 'tvTotalVoteCard'", FrameLayout.class);
    target.tvVoteMargin = Utils.findRequiredViewAsType(source, R.id.tvVoteMargin, "field 'tvVoteMargin'", TextView.class);
    target.tvVoteMarginCard = Utils.findRequiredViewAsType(source, R.id.tvVoteMarginCard, "field 'tvVoteMarginCard'", FrameLayout.class);
    target.tvSubmittedDate = Utils.findRequiredViewAsType(source, R.id.tvSubmittedDate, "field 'tvSubmittedDate'", TextView.class);
    target.llStatus = Utils.findRequiredViewAsType(source, R.id.llStatus, "field 'llStatus'", LinearLayout.class);
    target.ivProfileImage = Utils.findRequiredViewAsType(source, R.id.ivProfileImage, "field 'ivProfileImage'", SimpleDraweeView.class);
  }

  @Override
  public void unbind() {
    BookmarkedCandidateResultRecyclerViewAdapter.ViewHolder target = this.target;
    // Takes the holder in a local and nulls the field before clearing, so a repeated unbind
    // reaches this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every reference lets the row's views be collected even if the holder object stays
    // reachable.
    target.tvName = null;
    target.tvPartyName = null;
    target.tvStatus = null;
    target.tvStatusCard = null;
    target.tvTotalVote = null;
    target.tvTotalVoteCard = null;
    target.tvVoteMargin = null;
    target.tvVoteMarginCard = null;
    target.tvSubmittedDate = null;
    target.llStatus = null;
    target.ivProfileImage = null;
  }
}
