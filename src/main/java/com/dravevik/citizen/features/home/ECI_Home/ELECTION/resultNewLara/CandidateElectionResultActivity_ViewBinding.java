/*
 * Wires the candidate-results screen's views into the activity's fields and routes their clicks to
 * its handlers. Ten views get debouncing click listeners. The bottom sheet calls
 * clickOnBottomSheet, the search icon calls click, and the filter button calls toggleBottomSheet.
 * The five status cards, the done button and the applied card all call onDoneClick with the
 * clicked view. The other views are only looked up. unbind nulls every field, detaches all ten
 * listeners, and may run only once.
 */
package com.dravevik.citizen.features.home.ECI_Home.ELECTION.resultNewLara;

import android.view.View;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.TextSwitcher;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravevik.citizen.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class CandidateElectionResultActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null to detect a repeated call.
   */
  private CandidateElectionResultActivity target;

  /**
   * Each View field like this one keeps a view that has a listener, so unbind can remove that
   * listener later.
   */
  private View bottomSheetView;

  private View rejectedCardView;

  private View withdrawnCardView;

  private View allCardView;

  private View acceptedCardView;

  private View contestingCardView;

  private View searchIconView;

  private View filterFabView;

  private View doneFabView;

  private View appliedCardView;

  public CandidateElectionResultActivity_ViewBinding(CandidateElectionResultActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing, and castView throws if the view is not a
    // CardView; the same view is both assigned and given a listener.
    view = Utils.findRequiredView(source, R.id.bottom_sheet_election_result_filter, "field 'layoutBottomSheet' and method 'clickOnBottomSheet'");
    target.layoutBottomSheet = Utils.castView(view, R.id.bottom_sheet_election_result_filter, "field 'layoutBottomSheet'", CardView.class);
    bottomSheetView = view;
    // The debouncing listener drops a repeat click that arrives before the previous click's
    // handling has been re-enabled on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The listener holds the activity until unbind clears it from the view.
        target.clickOnBottomSheet();
      }
    });
    // Seven views share onDoneClick, so that method can tell them apart only through the view it
    // receives, for example by its id.
    view = Utils.findRequiredView(source, R.id.cardViewRejected, "field 'cardViewRejected' and method 'onDoneClick'");
    target.cardViewRejected = Utils.castView(view, R.id.cardViewRejected, "field 'cardViewRejected'", CardView.class);
    rejectedCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDoneClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cardViewWithdrawn, "field 'cardViewWithdrawn' and method 'onDoneClick'");
    target.cardViewWithdrawn = Utils.castView(view, R.id.cardViewWithdrawn, "field 'cardViewWithdrawn'", CardView.class);
    withdrawnCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDoneClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cardViewAll, "field 'cardViewAll' and method 'onDoneClick'");
    target.cardViewAll = Utils.castView(view, R.id.cardViewAll, "field 'cardViewAll'", CardView.class);
    allCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDoneClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cardViewAccepted, "field 'cardViewAccepted' and method 'onDoneClick'");
    target.cardViewAccepted = Utils.castView(view, R.id.cardViewAccepted, "field 'cardViewAccepted'", CardView.class);
    acceptedCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDoneClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cardViewContesting, "field 'cardViewContesting' and method 'onDoneClick'");
    target.cardViewContesting = Utils.castView(view, R.id.cardViewContesting, "field 'cardViewContesting'", CardView.class);
    contestingCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDoneClick(p0);
      }
    });
    target.cardViewSelectionTitle = Utils.findRequiredViewAsType(source, R.id.cardViewSelectionTitle, "field 'cardViewSelectionTitle'", CardView.class);
    target.cardSearch = Utils.findRequiredViewAsType(source, R.id.card_search, "field 'cardSearch'", CardView.class);
    // The field name and the id differ here: tvLost is read from tvRejected, and the next three
    // pairs differ in the same way.
    target.tvLost = Utils.findRequiredViewAsType(source, R.id.tvRejected, "field 'tvLost'", TextView.class);
    target.tvLeading = Utils.findRequiredViewAsType(source, R.id.tvWithdrawn, "field 'tvLeading'", TextView.class);
    target.tvAll = Utils.findRequiredViewAsType(source, R.id.tvAll, "field 'tvAll'", TextView.class);
    target.tvWon = Utils.findRequiredViewAsType(source, R.id.tvAccepted, "field 'tvWon'", TextView.class);
    target.tvTrailing = Utils.findRequiredViewAsType(source, R.id.tvContesting, "field 'tvTrailing'", TextView.class);
    target.tvSelectionTitle = Utils.findRequiredViewAsType(source, R.id.tvSelectionTitle, "field 'tvSelectionTitle'", TextView.class);
    // Only the search icon is given a listener; the search card and edit field below are only
    // looked up.
    view = Utils.findRequiredView(source, R.id.ivSearch, "field 'ivSearch' and method 'click'");
    target.ivSearch = Utils.castView(view, R.id.ivSearch, "field 'ivSearch'", ImageView.class);
    searchIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.edtCandidateNameSearch = Utils.findRequiredViewAsType(source, R.id.edit_search, "field 'edtCandidateNameSearch'", EditText.class);
    // The filter button calls toggleBottomSheet without passing the view, unlike the shared
    // onDoneClick handler.
    view = Utils.findRequiredView(source, R.id.fabFilter, "field 'fabFilter' and method 'toggleBottomSheet'");
    target.fabFilter = Utils.castView(view, R.id.fabFilter, "field 'fabFilter'", FloatingActionButton.class);
    filterFabView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toggleBottomSheet();
      }
    });
    view = Utils.findRequiredView(source, R.id.fabDone, "field 'fabDone' and method 'onDoneClick'");
    target.fabDone = Utils.castView(view, R.id.fabDone, "field 'fabDone'", FloatingActionButton.class);
    doneFabView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDoneClick(p0);
      }
    });
    // From here to the applied card, views are only looked up, so unbind just nulls these fields.
    target.mSpinnerState = Utils.findRequiredViewAsType(source, R.id.spinnerState, "field 'mSpinnerState'", AppCompatSpinner.class);
    target.mSpinnerConstituency = Utils.findRequiredViewAsType(source, R.id.spinnerConstituency, "field 'mSpinnerConstituency'", AppCompatSpinner.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", TextView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.textSwitcher = Utils.findRequiredViewAsType(source, R.id.textSwitcher, "field 'textSwitcher'", TextSwitcher.class);
    target.coordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinatorLayout, "field 'coordinatorLayout'", CoordinatorLayout.class);
    target.horizontalScrollView = Utils.findRequiredViewAsType(source, R.id.horizontalScrollView, "field 'horizontalScrollView'", HorizontalScrollView.class);
    // cardViewApplied is given only a click handler; no activity field is assigned for it, so
    // unbind clears just its listener.
    view = Utils.findRequiredView(source, R.id.cardViewApplied, "method 'onDoneClick'");
    appliedCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDoneClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CandidateElectionResultActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments, any code in the activity that reads these fields sees null.
    target.layoutBottomSheet = null;
    target.cardViewRejected = null;
    target.cardViewWithdrawn = null;
    target.cardViewAll = null;
    target.cardViewAccepted = null;
    target.cardViewContesting = null;
    target.cardViewSelectionTitle = null;
    target.cardSearch = null;
    target.tvLost = null;
    target.tvLeading = null;
    target.tvAll = null;
    target.tvWon = null;
    target.tvTrailing = null;
    target.tvSelectionTitle = null;
    target.ivSearch = null;
    target.edtCandidateNameSearch = null;
    target.fabFilter = null;
    target.fabDone = null;
    target.mSpinnerState = null;
    target.mSpinnerConstituency = null;
    target.recyclerView = null;
    target.emptyView = null;
    target.mSwipeRefreshLayout = null;
    target.textSwitcher = null;
    target.coordinatorLayout = null;
    target.horizontalScrollView = null;

    // Removing each listener stops these views from calling into the activity; each of these
    // fields is set in the constructor, so none is null here.
    bottomSheetView.setOnClickListener(null);
    bottomSheetView = null;
    rejectedCardView.setOnClickListener(null);
    rejectedCardView = null;
    withdrawnCardView.setOnClickListener(null);
    withdrawnCardView = null;
    allCardView.setOnClickListener(null);
    allCardView = null;
    acceptedCardView.setOnClickListener(null);
    acceptedCardView = null;
    contestingCardView.setOnClickListener(null);
    contestingCardView = null;
    searchIconView.setOnClickListener(null);
    searchIconView = null;
    filterFabView.setOnClickListener(null);
    filterFabView = null;
    doneFabView.setOnClickListener(null);
    doneFabView = null;
    appliedCardView.setOnClickListener(null);
    appliedCardView = null;
  }
}
