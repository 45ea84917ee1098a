/*
 * Binds the eight views of one bookmarked-candidate result row into the holder's fields, and
 * clears them again on unbind. The constructor looks up each view by id inside the row's root
 * view. It fails at once if any view is absent or has the wrong type. unbind nulls the same fields
 * and may run only once per binding object.
 */
package com.dravevik.citizen.features.home.ECI_Home.ELECTION.resultNewLara;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravevik.citizen.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class BookmarkedCandidateResultRecyclerViewAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Set only between construction and unbind; null marks the bindings as already cleared.
   */
  private BookmarkedCandidateResultRecyclerViewAdapter.ViewHolder target;

  public BookmarkedCandidateResultRecyclerViewAdapter$ViewHolder_ViewBinding(
      BookmarkedCandidateResultRecyclerViewAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from source or the view is not of the
    // given class; the quoted string names the field in that error.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvPartyName = Utils.findRequiredViewAsType(source, R.id.tvPartyName, "field 'tvPartyName'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tvStatus, "field 'tvStatus'", TextView.class);
    target.tvTotalVote = Utils.findRequiredViewAsType(source, R.id.tvTotalVote, "field 'tvTotalVote'", TextView.class);
    target.tvVoteMargin = Utils.findRequiredViewAsType(source, R.id.tvVoteMargin, "field 'tvVoteMargin'", TextView.class);
    target.tvSubmittedDate = Utils.findRequiredViewAsType(source, R.id.tvSubmittedDate, "field 'tvSubmittedDate'", TextView.class);
    target.llStatus = Utils.findRequiredViewAsType(source, R.id.llStatus, "field 'llStatus'", LinearLayout.class);
    target.ivProfileImage = Utils.findRequiredViewAsType(source, R.id.ivProfileImage, "field 'ivProfileImage'", SimpleDraweeView.class);
  }

  @Override
  public void unbind() {
    BookmarkedCandidateResultRecyclerViewAdapter.ViewHolder target = this.target;
    // A second unbind call reaches this throw, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvPartyName = null;
    target.tvStatus = null;
    target.tvTotalVote = null;
    target.tvVoteMargin = null;
    target.tvSubmittedDate = null;
    target.llStatus = null;
    target.ivProfileImage = null;
  }
}
