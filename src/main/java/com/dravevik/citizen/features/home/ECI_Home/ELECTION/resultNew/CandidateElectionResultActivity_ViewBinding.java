/*
 * Wires the views of CandidateElectionResultActivity's layout into the activity's fields and
 * routes their clicks to its methods, as a ButterKnife Unbinder. The constructor looks up every
 * view by id in the given root, assigns the typed fields on the target and attaches debounced
 * click listeners. Clickable views are also kept here so that unbind can detach their listeners.
 * Call unbind exactly once: it nulls the activity's view fields and clears every listener it
 * attached.
 */
package com.dravevik.citizen.features.home.ECI_Home.ELECTION.resultNew;

import android.view.View;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextSwitcher;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravevik.citizen.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class CandidateElectionResultActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value marks the binding as already
   * released.
   */
  private CandidateElectionResultActivity target;

  /**
   * These View fields each hold a view that received a click listener in the constructor, kept
   * only so unbind can remove that listener later.
   */
  private View bottomSheetView;

  private View cardViewRejectedView;

  private View cardViewWithdrawnView;

  private View cardViewAllView;

  private View cardViewAcceptedView;

  private View cardViewContestingView;

  private View searchIconView;

  private View filterFabView;

  private View doneFabView;

  private View cardViewAppliedView;

  /**
   * Binding fails immediately if any required id is missing from source, so the layout must
   * contain every id listed below.
   */
  public CandidateElectionResultActivity_ViewBinding(CandidateElectionResultActivity target,
      View source) {
    this.target = target;

    View view;
    // The description string names both the field and the click method and appears in the failure
    // message when the id is not found.
    view = Utils.findRequiredView(source, R.id.bottom_sheet_election_result_filter, "field 'layoutBottomSheet' and method 'clickOnBottomSheet'");
    target.layoutBottomSheet = Utils.castView(view, R.id.bottom_sheet_election_result_filter, "field 'layoutBottomSheet'", CardView.class);
    bottomSheetView = view;
    // The debouncing listener collapses rapid repeated taps, so the target method runs once per
    // tap burst rather than once per raw click event.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickOnBottomSheet();
      }
    });
    // Seven views (the five status cards, cardViewApplied and fabDone) all call onDoneClick with
    // the clicked view, so that method must branch on the view's id.
    view = Utils.findRequiredView(source, R.id.cardViewRejected, "field 'cardViewRejected' and method 'onDoneClick'");
    target.cardViewRejected = Utils.castView(view, R.id.cardViewRejected, "field 'cardViewRejected'", CardView.class);
    cardViewRejectedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onDoneClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cardViewWithdrawn, "field 'cardViewWithdrawn' and method 'onDoneClick'");
    target.cardViewWithdrawn = Utils.castView(view, R.id.cardViewWithdrawn, "field 'cardViewWithdrawn'", CardView.class);
    cardViewWithdrawnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onDoneClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cardViewAll, "field 'cardViewAll' and method 'onDoneClick'");
    target.cardViewAll = Utils.castView(view, R.id.cardViewAll, "field 'cardViewAll'", CardView.class);
    cardViewAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onDoneClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cardViewAccepted, "field 'cardViewAccepted' and method 'onDoneClick'");
    target.cardViewAccepted = Utils.castView(view, R.id.cardViewAccepted, "field 'cardViewAccepted'", CardView.class);
    cardViewAcceptedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onDoneClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cardViewContesting, "field 'cardViewContesting' and method 'onDoneClick'");
    target.cardViewContesting = Utils.castView(view, R.id.cardViewContesting, "field 'cardViewContesting'", CardView.class);
    cardViewContestingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onDoneClick(v);
      }
    });
    // Views bound without listeners are only looked up and cast; nothing here needs to be cleared
    // for them apart from the field itself.
    target.cardViewSelectionTitle = Utils.findRequiredViewAsType(source, R.id.cardViewSelectionTitle, "field 'cardViewSelectionTitle'", CardView.class);
    target.cardSearch = Utils.findRequiredViewAsType(source, R.id.card_search, "field 'cardSearch'", LinearLayout.class);
    // Field names do not match the layout ids: tvLost reads tvRejected, tvLeading reads
    // tvWithdrawn, tvWon reads tvAccepted and tvTrailing reads tvContesting, so renaming either
    // side must keep these pairs in step.
    target.tvLost = Utils.findRequiredViewAsType(source, R.id.tvRejected, "field 'tvLost'", TextView.class);
    target.tvLeading = Utils.findRequiredViewAsType(source, R.id.tvWithdrawn, "field 'tvLeading'", TextView.class);
    target.tvAll = Utils.findRequiredViewAsType(source, R.id.tvAll, "field 'tvAll'", TextView.class);
    target.tvWon = Utils.findRequiredViewAsType(source, R.id.tvAccepted, "field 'tvWon'", TextView.class);
    target.tvTrailing = Utils.findRequiredViewAsType(source, R.id.tvContesting, "field 'tvTrailing'", TextView.class);
    target.tvSelectionTitle = Utils.findRequiredViewAsType(source, R.id.tvSelectionTitle, "field 'tvSelectionTitle'", TextView.class);
    // The search icon calls click(v), not onDoneClick, so it has its own handler on the target.
    view = Utils.findRequiredView(source, R.id.ivSearch, "field 'ivSearch' and method 'click'");
    target.ivSearch = Utils.castView(view, R.id.ivSearch, "field 'ivSearch'", ImageView.class);
    searchIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    target.edtCandidateNameSearch = Utils.findRequiredViewAsType(source, R.id.edit_search, "field 'edtCandidateNameSearch'", EditText.class);
    // The filter button calls toggleBottomSheet without passing the view.
    view = Utils.findRequiredView(source, R.id.fabFilter, "field 'fabFilter' and method 'toggleBottomSheet'");
    target.fabFilter = Utils.castView(view, R.id.fabFilter, "field 'fabFilter'", FloatingActionButton.class);
    filterFabView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toggleBottomSheet();
      }
    });
    view = Utils.findRequiredView(source, R.id.fabDone, "field 'fabDone' and method 'onDoneClick'");
    target.fabDone = Utils.castView(view, R.id.fabDone, "field 'fabDone'", FloatingActionButton.class);
    doneFabView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onDoneClick(v);
      }
    });
    target.mSpinnerState = Utils.findRequiredViewAsType(source, R.id.spinnerState, "field 'mSpinnerState'", AppCompatSpinner.class);
    target.mSpinnerConstituency = Utils.findRequiredViewAsType(source, R.id.spinnerConstituency, "field 'mSpinnerConstituency'", AppCompatSpinner.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", TextView.class);
    target.textSwitcher = Utils.findRequiredViewAsType(source, R.id.textSwitcher, "field 'textSwitcher'", TextSwitcher.class);
    target.coordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinatorLayout, "field 'coordinatorLayout'", CoordinatorLayout.class);
    target.horizontalScrollView = Utils.findRequiredViewAsType(source, R.id.horizontalScrollView, "field 'horizontalScrollView'", HorizontalScrollView.class);
    target.roundWise = Utils.findRequiredViewAsType(source, R.id.roundWise, "field 'roundWise'", TextView.class);
    // cardViewApplied has no field on the target; it only gets a click listener, so unbind clears
    // its listener but has no target field to null.
    view = Utils.findRequiredView(source, R.id.cardViewApplied, "method 'onDoneClick'");
    cardViewAppliedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onDoneClick(v);
      }
    });
  }

  /**
   * Releases the activity's view references and the listeners that point back at it.
   */
  @Override
  public void unbind() {
    CandidateElectionResultActivity target = this.target;
    // A second call finds target already null and throws, so the owner must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field lets the views be collected after the activity's layout is gone,
    // even while the activity object itself is still referenced.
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
    target.textSwitcher = null;
    target.coordinatorLayout = null;
    target.horizontalScrollView = null;
    target.roundWise = null;

    // Each listener is an anonymous class holding the target, so it is removed before the stored
    // view reference is dropped.
    bottomSheetView.setOnClickListener(null);
    bottomSheetView = null;
    cardViewRejectedView.setOnClickListener(null);
    cardViewRejectedView = null;
    cardViewWithdrawnView.setOnClickListener(null);
    cardViewWithdrawnView = null;
    cardViewAllView.setOnClickListener(null);
    cardViewAllView = null;
    cardViewAcceptedView.setOnClickListener(null);
    cardViewAcceptedView = null;
    cardViewContestingView.setOnClickListener(null);
    cardViewContestingView = null;
    searchIconView.setOnClickListener(null);
    searchIconView = null;
    filterFabView.setOnClickListener(null);
    filterFabView = null;
    doneFabView.setOnClickListener(null);
    doneFabView = null;
    cardViewAppliedView.setOnClickListener(null);
    cardViewAppliedView = null;
  }
}
