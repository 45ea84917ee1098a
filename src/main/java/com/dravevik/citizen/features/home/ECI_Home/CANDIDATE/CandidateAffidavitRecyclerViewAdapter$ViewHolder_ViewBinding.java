/*
 * Binds the six views of one candidate row into a CandidateAffidavitRecyclerViewAdapter.ViewHolder
 * by id, casting each one to its declared type. unbind nulls them again. No click listeners are
 * attached, so unbind only has fields to clear. A missing or wrongly typed view makes the
 * constructor throw.
 */
package com.dravevik.citizen.features.home.ECI_Home.CANDIDATE;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravevik.citizen.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class CandidateAffidavitRecyclerViewAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CandidateAffidavitRecyclerViewAdapter.ViewHolder target;

  /**
   * Reached through ButterKnife.bind in the ViewHolder constructor, so source is the inflated row
   * view.
   */
  public CandidateAffidavitRecyclerViewAdapter$ViewHolder_ViewBinding(CandidateAffidavitRecyclerViewAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvPartyName = Utils.findRequiredViewAsType(source, R.id.tvPartyName, "field 'tvPartyName'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tvStatus, "field 'tvStatus'", TextView.class);
    target.tvSubmittedDate = Utils.findRequiredViewAsType(source, R.id.tvSubmittedDate, "field 'tvSubmittedDate'", TextView.class);
    target.ivProfileImage = Utils.findRequiredViewAsType(source, R.id.ivProfileImage, "field 'ivProfileImage'", SimpleDraweeView.class);
    target.tvCriminalMarks = Utils.findRequiredViewAsType(source, R.id.tvCriminalMarks, "field 'tvCriminalMarks'", TextView.class);
  }

  @Override
  public void unbind() {
    CandidateAffidavitRecyclerViewAdapter.ViewHolder target = this.target;
    // The first unbind nulls target, so any later call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvPartyName = null;
    target.tvStatus = null;
    target.tvSubmittedDate = null;
    target.ivProfileImage = null;
    target.tvCriminalMarks = null;
  }
}
