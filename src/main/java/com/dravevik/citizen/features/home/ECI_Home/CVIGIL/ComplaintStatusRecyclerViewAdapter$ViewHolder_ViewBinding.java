/*
 * Connects each view field of the complaint-status row holder to the view with the matching id
 * inside the row's root view, and clears those fields again on unbind. The constructor must run
 * once per holder before its fields are read. Unbind may then be called only once, because a
 * second call finds no target and throws.
 */
package com.dravevik.citizen.features.home.ECI_Home.CVIGIL;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravevik.citizen.R;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * One instance serves exactly one holder and releases it through the Unbinder contract.
 */
public class ComplaintStatusRecyclerViewAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields are filled. Unbind sets it to null, which also marks the binding as
   * already released.
   */
  private ComplaintStatusRecyclerViewAdapter.ViewHolder target;

  public ComplaintStatusRecyclerViewAdapter$ViewHolder_ViewBinding(
      ComplaintStatusRecyclerViewAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field if the id is missing from the row or
    // the view is not of the given class, so a layout change that drops or retypes one of these
    // views breaks here.
    target.mENetraId = Utils.findRequiredViewAsType(source, R.id.tv_enetra_id, "field 'mENetraId'", TextView.class);
    target.mType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'mType'", TextView.class);
    target.mLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'mLocation'", TextView.class);
    target.mDescription = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'mDescription'", TextView.class);
    target.mDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'mDate'", TextView.class);
    target.mTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTime'", TextView.class);
    target.mStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'mStatus'", TextView.class);
    target.mReply = Utils.findRequiredViewAsType(source, R.id.tv_reply, "field 'mReply'", TextView.class);
    target.mComplaintImage = Utils.findRequiredViewAsType(source, R.id.iv_complaint, "field 'mComplaintImage'", SimpleDraweeView.class);
    target.iv_play = Utils.findRequiredViewAsType(source, R.id.iv_play_icon, "field 'iv_play'", ImageView.class);
    target.mReplyLayout = Utils.findRequiredViewAsType(source, R.id.ll_reply, "field 'mReplyLayout'", LinearLayout.class);
    target.llStatus = Utils.findRequiredViewAsType(source, R.id.ll_status, "field 'llStatus'", LinearLayout.class);
    // topView is fetched as a plain View, so no type check applies to it.
    target.topView = Utils.findRequiredView(source, R.id.topView, "field 'topView'");
    target.llArrow = Utils.findRequiredViewAsType(source, R.id.ll_arrow, "field 'llArrow'", LinearLayout.class);
    target.ivArrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'ivArrow'", ImageView.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    target.rlFeedback = Utils.findRequiredViewAsType(source, R.id.rl_feedback, "field 'rlFeedback'", RelativeLayout.class);
    target.ivLike = Utils.findRequiredViewAsType(source, R.id.iv_like, "field 'ivLike'", ImageView.class);
    target.ivDislike = Utils.findRequiredViewAsType(source, R.id.iv_dislike, "field 'ivDislike'", ImageView.class);
  }

  @Override
  public void unbind() {
    ComplaintStatusRecyclerViewAdapter.ViewHolder target = this.target;
    // Reading and nulling the field first means a repeated unbind throws instead of silently
    // clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the holder's references to the row's views.
    target.mENetraId = null;
    target.mType = null;
    target.mLocation = null;
    target.mDescription = null;
    target.mDate = null;
    target.mTime = null;
    target.mStatus = null;
    target.mReply = null;
    target.mComplaintImage = null;
    target.iv_play = null;
    target.mReplyLayout = null;
    target.llStatus = null;
    target.topView = null;
    target.llArrow = null;
    target.ivArrow = null;
    target.llBottom = null;
    target.rlFeedback = null;
    target.ivLike = null;
    target.ivDislike = null;
  }
}
