/*
 * Fills PastGeneralElectionActivity's bound fields (the map image, three cards and the list) from
 * the layout. It also routes each card's clicks to the activity's onClick through a debouncing
 * listener. Each card view is kept in this class as well, so unbind can remove its listener after
 * the activity's own fields have been nulled.
 */
package com.dravevik.citizen.features.home.ECI_Home.ELECTION;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravevik.citizen.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class PastGeneralElectionActivity_ViewBinding implements Unbinder {
  private PastGeneralElectionActivity target;

  private View electionResultsView;

  private View notificationsView;

  private View orderInstructionsView;

  @UiThread
  public PastGeneralElectionActivity_ViewBinding(final PastGeneralElectionActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view is not a SimpleDraweeView.
    target.mNewsImage = Utils.findRequiredViewAsType(source, R.id.iv_news, "field 'mNewsImage'", SimpleDraweeView.class);
    view = Utils.findRequiredView(source, R.id.cardViewElectionResults, "field 'cardViewElectionResults' and method 'onClick'");
    // castView checks that the view found for the click handler is a CardView. The same object
    // ends up both in the activity field and in electionResultsView.
    target.cardViewElectionResults = Utils.castView(view, R.id.cardViewElectionResults, "field 'cardViewElectionResults'", CardView.class);
    electionResultsView = view;
    // The debouncing wrapper suppresses rapid repeated clicks before they reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cardViewNotifications, "field 'cardViewNotifications' and method 'onClick'");
    target.cardViewNotifications = Utils.castView(view, R.id.cardViewNotifications, "field 'cardViewNotifications'", CardView.class);
    notificationsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cardViewOrderInstructions, "field 'cardViewOrderInstructions' and method 'onClick'");
    target.cardViewOrderInstructions = Utils.castView(view, R.id.cardViewOrderInstructions, "field 'cardViewOrderInstructions'", CardView.class);
    orderInstructionsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The list gets no listener here. It must be bound before setUpRecyclerView, which
    // dereferences it.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.list, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PastGeneralElectionActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, every field the activity had bound is null, so code reaching them after unbind
    // would fail.
    target.mNewsImage = null;
    target.cardViewElectionResults = null;
    target.cardViewNotifications = null;
    target.cardViewOrderInstructions = null;
    target.recyclerView = null;

    // The listeners are removed through this class's own references, since the activity's card
    // fields have already been cleared.
    electionResultsView.setOnClickListener(null);
    electionResultsView = null;
    notificationsView.setOnClickListener(null);
    notificationsView = null;
    orderInstructionsView.setOnClickListener(null);
    orderInstructionsView = null;
  }
}
