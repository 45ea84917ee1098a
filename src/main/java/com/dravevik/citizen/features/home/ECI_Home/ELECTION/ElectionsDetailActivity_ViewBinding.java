/*
 * Connects the three election cards in ElectionsDetailActivity's layout to its onClick and
 * detaches them again in unbind. The constructor looks up each card by id, wraps the activity's
 * onClick in a debouncing listener, and keeps the view so unbind can remove that listener.
 */
package com.dravevik.citizen.features.home.ECI_Home.ELECTION;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravevik.citizen.R;

public class ElectionsDetailActivity_ViewBinding implements Unbinder {
  private ElectionsDetailActivity target;

  private View currentElectionView;

  private View termsOfHouseView;

  private View futureElectionsView;

  @UiThread
  public ElectionsDetailActivity_ViewBinding(final ElectionsDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout. The description string names
    // the binding in that error.
    view = Utils.findRequiredView(source, R.id.cardViewCurrentElection, "method 'onClick'");
    currentElectionView = view;
    // The debouncing listener suppresses rapid repeated clicks, so a double tap does not launch
    // the web page twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cardViewTermsOfHouse, "method 'onClick'");
    termsOfHouseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cardViewFutureElections, "method 'onClick'");
    futureElectionsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ElectionsDetailActivity target = this.target;
    // Unbinding a second time throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    currentElectionView.setOnClickListener(null);
    currentElectionView = null;
    termsOfHouseView.setOnClickListener(null);
    termsOfHouseView = null;
    futureElectionsView.setOnClickListener(null);
    futureElectionsView = null;
  }
}
