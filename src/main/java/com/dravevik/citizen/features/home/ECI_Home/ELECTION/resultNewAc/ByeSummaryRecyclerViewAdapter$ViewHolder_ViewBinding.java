/*
 * Connects the adapter's ViewHolder fields to the views inside one inflated row, and releases them
 * again. The constructor looks up each id under the given source view and assigns the result to
 * the matching holder field. unbind clears those fields and the stored target, so the holder no
 * longer keeps the row's views. The binding is made once per holder, through ButterKnife.bind in
 * the holder constructor, and unbind may be called at most once.
 */
package com.dravevik.citizen.features.home.ECI_Home.ELECTION.resultNewAc;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravevik.citizen.R;

public class ByeSummaryRecyclerViewAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled in. unbind sets this to null, which also marks the binding as
   * already cleared.
   */
  private ByeSummaryRecyclerViewAdapter.ViewHolder target;

  public ByeSummaryRecyclerViewAdapter$ViewHolder_ViewBinding(
      ByeSummaryRecyclerViewAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent under source or the view is not of the
    // stated class. The quoted string names the field in that error, so the whole row fails to
    // bind instead of leaving a field null.
    target.tvConstituency = Utils.findRequiredViewAsType(source, R.id.tvConstituency, "field 'tvConstituency'", TextView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tvState, "field 'tvState'", TextView.class);
    target.tvResultStatus = Utils.findRequiredViewAsType(source, R.id.tvResultStatus, "field 'tvResultStatus'", TextView.class);
    target.tvCandidateName = Utils.findRequiredViewAsType(source, R.id.tvCandidateName, "field 'tvCandidateName'", TextView.class);
    target.tvCandidateNameParent = Utils.findRequiredViewAsType(source, R.id.tvCandidateNameParent, "field 'tvCandidateNameParent'", TextView.class);
    target.tvPartyName = Utils.findRequiredViewAsType(source, R.id.tvPartyName, "field 'tvPartyName'", TextView.class);
    target.tvTotalVote = Utils.findRequiredViewAsType(source, R.id.tvTotalVote, "field 'tvTotalVote'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tvStatus, "field 'tvStatus'", TextView.class);
    target.tvCandidateNameTrail = Utils.findRequiredViewAsType(source, R.id.tvCandidateNameTrail, "field 'tvCandidateNameTrail'", TextView.class);
    target.tvCandidateNameParentTrail = Utils.findRequiredViewAsType(source, R.id.tvCandidateNameParentTrail, "field 'tvCandidateNameParentTrail'", TextView.class);
    target.tvPartyNameTrail = Utils.findRequiredViewAsType(source, R.id.tvPartyNameTrail, "field 'tvPartyNameTrail'", TextView.class);
    target.tvTotalVoteTrail = Utils.findRequiredViewAsType(source, R.id.tvTotalVoteTrail, "field 'tvTotalVoteTrail'", TextView.class);
    target.tvStatusTrail = Utils.findRequiredViewAsType(source, R.id.tvStatusTrail, "field 'tvStatusTrail'", TextView.class);
    target.tvResultRound = Utils.findRequiredViewAsType(source, R.id.tvResultRound, "field 'tvResultRound'", TextView.class);
    target.cardViewStatus = Utils.findRequiredViewAsType(source, R.id.cardViewStatus, "field 'cardViewStatus'", CardView.class);
    target.cardViewStatusTrail = Utils.findRequiredViewAsType(source, R.id.cardViewStatusTrail, "field 'cardViewStatusTrail'", CardView.class);
    target.linByeSummaryItem = Utils.findRequiredViewAsType(source, R.id.linByeSummaryItem, "field 'linByeSummaryItem'", LinearLayout.class);
    target.cardByeSummaryItem = Utils.findRequiredViewAsType(source, R.id.cardByeSummaryItem, "field 'cardByeSummaryItem'", CardView.class);
    // These two are looked up as plain View, so only their presence is checked and not their type.
    // The adapter only changes their visibility.
    target.dividerByePollSummaryItem = Utils.findRequiredView(source, R.id.dividerByePollSummaryItem, "field 'dividerByePollSummaryItem'");
    target.linTrainByePollSummaryItem = Utils.findRequiredView(source, R.id.linTrainByePollSummaryItem, "field 'linTrainByePollSummaryItem'");
  }

  @Override
  public void unbind() {
    ByeSummaryRecyclerViewAdapter.ViewHolder target = this.target;
    // A second unbind fails here instead of quietly doing nothing, because the first call cleared
    // target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the guard above trips on any later call even if clearing
    // stopped partway.
    this.target = null;

    target.tvConstituency = null;
    target.tvState = null;
    target.tvResultStatus = null;
    target.tvCandidateName = null;
    target.tvCandidateNameParent = null;
    target.tvPartyName = null;
    target.tvTotalVote = null;
    target.tvStatus = null;
    target.tvCandidateNameTrail = null;
    target.tvCandidateNameParentTrail = null;
    target.tvPartyNameTrail = null;
    target.tvTotalVoteTrail = null;
    target.tvStatusTrail = null;
    target.tvResultRound = null;
    target.cardViewStatus = null;
    target.cardViewStatusTrail = null;
    target.linByeSummaryItem = null;
    target.cardByeSummaryItem = null;
    target.dividerByePollSummaryItem = null;
    target.linTrainByePollSummaryItem = null;
  }
}
