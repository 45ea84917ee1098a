/*
 * Attaches the views of the VoterForm7Activity layout to the activity's fields through
 * ButterKnife, and sends taps on the back arrow and the next label to the activity's single
 * OnClick method. The constructor finds every view before the activity uses it. unbind later nulls
 * those fields and removes both click listeners, and it may run only once per binding.
 */
package com.dravevik.citizen.features.voter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravevik.citizen.R;

public class VoterForm7Activity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind runs, and null afterwards, so the field also records whether
   * the bindings were already cleared.
   */
  private VoterForm7Activity target;

  /**
   * The two clickable views are kept here only so unbind can remove the listeners attached to
   * them.
   */
  private View viewTvNext;

  private View viewIvBackward;

  public VoterForm7Activity_ViewBinding(final VoterForm7Activity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws if the id is missing or the view has the wrong type; fields
    // assigned before the failing line stay set on the activity.
    target.viewFlipper = Utils.findRequiredViewAsType(source, R.id.viewFlipper, "field 'viewFlipper'", ViewFlipper.class);
    target.tvProgress1 = Utils.findRequiredViewAsType(source, R.id.tvProgress1, "field 'tvProgress1'", TextView.class);
    target.tvProgress2 = Utils.findRequiredViewAsType(source, R.id.tvProgress2, "field 'tvProgress2'", TextView.class);
    target.view_1 = Utils.findRequiredView(source, R.id.view_1, "field 'view_1'");
    view = Utils.findRequiredView(source, R.id.ivBackward, "field 'ivBackward' and method 'OnClick'");
    target.ivBackward = Utils.castView(view, R.id.ivBackward, "field 'ivBackward'", ImageView.class);
    viewIvBackward = view;
    // The anonymous listener captures target, so the views keep the activity reachable until
    // unbind clears the listener; the debouncing base ignores repeat taps that arrive before its
    // reset.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both views call the same OnClick with the tapped view, so OnClick itself must tell the
        // back arrow and the next label apart.
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvNext, "field 'tvNext' and method 'OnClick'");
    target.tvNext = Utils.castView(view, R.id.tvNext, "field 'tvNext'", TextView.class);
    viewTvNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.screenLayout1 = Utils.findRequiredView(source, R.id.screen1, "field 'screenLayout1'");
    target.screenLayout2 = Utils.findRequiredView(source, R.id.screen2, "field 'screenLayout2'");
  }

  @Override
  public void unbind() {
    VoterForm7Activity target = this.target;
    // Nulling this.target before the fields makes a second unbind throw here instead of touching
    // cleared state.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewFlipper = null;
    target.tvProgress1 = null;
    target.tvProgress2 = null;
    target.view_1 = null;
    target.ivBackward = null;
    target.tvNext = null;
    target.screenLayout1 = null;
    target.screenLayout2 = null;

    viewIvBackward.setOnClickListener(null);
    viewIvBackward = null;
    viewTvNext.setOnClickListener(null);
    viewTvNext = null;
  }
}
