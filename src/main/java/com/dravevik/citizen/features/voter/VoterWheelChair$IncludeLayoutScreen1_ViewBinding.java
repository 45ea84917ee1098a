/*
 * Looks up each view of the first wizard screen by its id inside a given root view and stores it
 * in the matching field of a VoterWheelChair.IncludeLayoutScreen1 holder, which becomes this
 * object's target. unbind later nulls every one of those fields and drops the target, so the
 * holder stops pointing at views once the screen is torn down. The constructor must run before any
 * holder field is read, and unbind may be called only once.
 */
package com.dravevik.citizen.features.voter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravevik.citizen.R;

public class VoterWheelChair$IncludeLayoutScreen1_ViewBinding implements Unbinder {
  /**
   * Holder whose fields this object fills; unbind sets it to null, and that null is how a second
   * unbind is detected.
   */
  private VoterWheelChair.IncludeLayoutScreen1 target;

  public VoterWheelChair$IncludeLayoutScreen1_ViewBinding(VoterWheelChair.IncludeLayoutScreen1 target,
      View source) {
    this.target = target;

    // Each lookup searches source's view tree for the id and checks the view against the given
    // class. A missing view or a wrong type makes it throw, naming the field from the description
    // string, so the constructor either fills every field or fails part way.
    target.mStateName = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'mStateName'", TextView.class);
    target.mDistrictName = Utils.findRequiredViewAsType(source, R.id.tv_district, "field 'mDistrictName'", TextView.class);
    target.mAssemblyConstituency = Utils.findRequiredViewAsType(source, R.id.tv_assembly_constituency, "field 'mAssemblyConstituency'", TextView.class);
    target.mParliamentaryConstituency = Utils.findRequiredViewAsType(source, R.id.tv_parliamentary_constituency, "field 'mParliamentaryConstituency'", TextView.class);
    target.mVoterName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mVoterName'", TextView.class);
    target.mGender = Utils.findRequiredViewAsType(source, R.id.tv_gender, "field 'mGender'", TextView.class);
    target.mEpicNo = Utils.findRequiredViewAsType(source, R.id.tv_epic_no, "field 'mEpicNo'", TextView.class);
    target.mFatherHusbandname = Utils.findRequiredViewAsType(source, R.id.tv_father_husband_name, "field 'mFatherHusbandname'", TextView.class);
    target.mSerialNo = Utils.findRequiredViewAsType(source, R.id.tv_serial_no, "field 'mSerialNo'", TextView.class);
    target.mPartNo = Utils.findRequiredViewAsType(source, R.id.tv_part_no, "field 'mPartNo'", TextView.class);
    target.mPartName = Utils.findRequiredViewAsType(source, R.id.tv_part_name, "field 'mPartName'", TextView.class);
    target.mPollingStation = Utils.findRequiredViewAsType(source, R.id.tv_polling_station, "field 'mPollingStation'", TextView.class);
    target.mPollingDate = Utils.findRequiredViewAsType(source, R.id.tv_polling_date, "field 'mPollingDate'", TextView.class);
    target.mLastUpdatedOn = Utils.findRequiredViewAsType(source, R.id.tv_last_updated_on, "field 'mLastUpdatedOn'", TextView.class);
    target.mDOB = Utils.findRequiredViewAsType(source, R.id.tv_dob, "field 'mDOB'", TextView.class);
    target.tvLocateOnMap = Utils.findRequiredViewAsType(source, R.id.tvLocateOnMap, "field 'tvLocateOnMap'", TextView.class);
    // The map card is a CardView, the documents and verified icons are ImageViews and the two
    // capture layouts are LinearLayouts; each class argument has to match the view in the layout
    // or the lookup fails.
    target.cardViewLocateOnMap = Utils.findRequiredViewAsType(source, R.id.cardViewLocateOnMap, "field 'cardViewLocateOnMap'", CardView.class);
    target.mineDocuments = Utils.findRequiredViewAsType(source, R.id.mineDocuments, "field 'mineDocuments'", ImageView.class);
    target.mCaptureLayout = Utils.findRequiredViewAsType(source, R.id.llCaptureLayout, "field 'mCaptureLayout'", LinearLayout.class);
    target.mCaptureLayout2 = Utils.findRequiredViewAsType(source, R.id.llCaptureLayout2, "field 'mCaptureLayout2'", LinearLayout.class);
    target.ivVerified = Utils.findRequiredViewAsType(source, R.id.ivVerified, "field 'ivVerified'", ImageView.class);
  }

  @Override
  public void unbind() {
    // Copied into a local before this.target is cleared, so the fields can still be nulled
    // afterwards.
    VoterWheelChair.IncludeLayoutScreen1 target = this.target;
    // Guards against a double unbind: the first call leaves target null, so any later call throws
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field lets the detached views be collected even while the holder itself stays
    // reachable.
    target.mStateName = null;
    target.mDistrictName = null;
    target.mAssemblyConstituency = null;
    target.mParliamentaryConstituency = null;
    target.mVoterName = null;
    target.mGender = null;
    target.mEpicNo = null;
    target.mFatherHusbandname = null;
    target.mSerialNo = null;
    target.mPartNo = null;
    target.mPartName = null;
    target.mPollingStation = null;
    target.mPollingDate = null;
    target.mLastUpdatedOn = null;
    target.mDOB = null;
    target.tvLocateOnMap = null;
    target.cardViewLocateOnMap = null;
    target.mineDocuments = null;
    target.mCaptureLayout = null;
    target.mCaptureLayout2 = null;
    target.ivVerified = null;
  }
}
