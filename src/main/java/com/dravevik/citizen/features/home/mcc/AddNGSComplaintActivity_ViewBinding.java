/*
 * Wires AddNGSComplaintActivity's views: spinners and the search EditText are found by id and
 * assigned to its fields, and four views get a debouncing click listener that forwards to
 * target.OnClick. The clickable views are kept in clickViews so unbind can detach their listeners,
 * and unbind throws if called a second time. Required lookups throw when an id is missing from the
 * layout, so the layout must hold every one of them.
 */
package com.dravevik.citizen.features.home.mcc;

import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravevik.citizen.R;

/**
 * Binds AddNGSComplaintActivity's six location spinners and search field, and routes the history
 * buttons, the search field and the track-status row to its OnClick. unbind() reverses every step.
 */
public class AddNGSComplaintActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which also marks the binding as already cleared.
   */
  private AddNGSComplaintActivity target;

  /**
   * Holds the views given listeners, in the same order as ids, so unbind can remove them.
   */
  private View[] clickViews;

  public AddNGSComplaintActivity_ViewBinding(final AddNGSComplaintActivity target, View source) {
    this.target = target;

    target.sp_district_complaint = Utils.findRequiredViewAsType(source, R.id.sp_district_complaint, "field 'sp_district_complaint'", Spinner.class);
    target.sp_constituency_complaint = Utils.findRequiredViewAsType(source, R.id.sp_constituency_complaint, "field 'sp_constituency_complaint'", Spinner.class);
    target.sp_state_complaint = Utils.findRequiredViewAsType(source, R.id.sp_state_complaint, "field 'sp_state_complaint'", Spinner.class);
    // state, district and assembly are bound to sp_state, sp_district and sp_constituency, a set
    // apart from the three _complaint spinners above.
    target.state = Utils.findRequiredViewAsType(source, R.id.sp_state, "field 'state'", Spinner.class);
    target.district = Utils.findRequiredViewAsType(source, R.id.sp_district, "field 'district'", Spinner.class);
    target.assembly = Utils.findRequiredViewAsType(source, R.id.sp_constituency, "field 'assembly'", Spinner.class);
    target.mEditSearch = Utils.findRequiredViewAsType(source, R.id.edit_search, "field 'mEditSearch' and method 'OnClick'", EditText.class);
    // edit_search appears both as the mEditSearch field and here as a click source, so tapping the
    // search field also calls OnClick.
    int[] ids = {R.id.btnCheck, R.id.editCheck, R.id.edit_search, R.id.lin_track_status};
    clickViews = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      clickViews[i] = Utils.findRequiredView(source, ids[i], "method 'OnClick'");
      // ButterKnife's DebouncingOnClickListener ignores clicks that come before its reset runs on
      // the main thread, so a quick double tap calls OnClick once.
      clickViews[i].setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          // All four sources call the same OnClick with the tapped view, so it has to tell them
          // apart by id.
          target.OnClick(v);
        }
      });
    }
  }

  @Override
  public void unbind() {
    // A second unbind fails at once rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;
    for (View view : clickViews) {
      // Removing the listeners drops their references to the target activity.
      view.setOnClickListener(null);
    }
    clickViews = null;
  }
}
