/*
 * Connects CandidateAffidavitActivity to its inflated layout. The constructor finds each view by
 * resource id under source, casts it to the declared type and stores it in the activity's field.
 * It also attaches debounced click listeners that forward taps to the activity's handler methods.
 * The View fields keep each view that received a listener, so unbind can detach that same listener
 * later. Bind once after the layout exists; unbind may run only once, because it clears target and
 * a second call throws.
 */
package com.dravevik.citizen.features.home.ECI_Home.CANDIDATE;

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

/**
 * Holds the bound activity plus one reference for each view that got a click listener. The other
 * views are only written into the activity, so nothing here needs to remember them.
 */
public class CandidateAffidavitActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind. A null value means the bindings were already
   * cleared, which is how unbind detects a repeated call.
   */
  private CandidateAffidavitActivity target;

  /**
   * Each *View field keeps the raw view a listener was set on. unbind needs it to call
   * setOnClickListener(null) after the activity's typed fields have been nulled.
   */
  private View layoutBottomSheetView;

  private View cardViewAppliedView;

  private View cardViewRejectedView;

  private View cardViewWithdrawnView;

  private View cardViewAllView;

  private View cardViewAcceptedView;

  private View cardViewContestingView;

  private View cardViewCriminalView;

  private View ivSearchView;

  private View fabFilterView;

  private View fabDoneView;

  private View fabDownloadView;

  /**
   * Binds in a fixed order. If an id is missing under source, or a view has the wrong class, the
   * Utils lookup throws, and the quoted description names the field and method. So a layout change
   * that drops or retypes a view fails here rather than at first use.
   */
  public CandidateAffidavitActivity_ViewBinding(CandidateAffidavitActivity target, View source) {
    this.target = target;

    // view is reused for each clickable lookup, so the same instance is cast into the field, kept
    // for unbinding, and given the listener.
    View view;
    view = Utils.findRequiredView(source, R.id.candidate_bottom_sheet, "field 'layoutBottomSheet' and method 'clickOnBottomSheet'");
    target.layoutBottomSheet = Utils.castView(view, R.id.candidate_bottom_sheet, "field 'layoutBottomSheet'", CardView.class);
    layoutBottomSheetView = view;
    // ButterKnife's DebouncingOnClickListener ignores clicks that arrive before the previous
    // click's re-enable has run on the main thread. Rapid double taps therefore call the handler
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickOnBottomSheet();
      }
    });
    // All seven status cards and fabDone share onDoneClick and receive the clicked view v. That
    // view is the only way the shared handler can tell them apart; for example, a tap on
    // cardViewRejected passes that card as v.
    view = Utils.findRequiredView(source, R.id.cardViewApplied, "field 'cardViewApplied' and method 'onDoneClick'");
    target.cardViewApplied = Utils.castView(view, R.id.cardViewApplied, "field 'cardViewApplied'", CardView.class);
    cardViewAppliedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onDoneClick(v);
      }
    });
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
    view = Utils.findRequiredView(source, R.id.cardViewCriminal, "field 'cardViewCriminal' and method 'onDoneClick'");
    target.cardViewCriminal = Utils.castView(view, R.id.cardViewCriminal, "field 'cardViewCriminal'", CardView.class);
    cardViewCriminalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onDoneClick(v);
      }
    });
    // From here on, views without handlers use findRequiredViewAsType, which looks up and casts in
    // one step. No reference to them is kept in this class.
    target.cardViewSelectionTitle = Utils.findRequiredViewAsType(source, R.id.cardViewSelectionTitle, "field 'cardViewSelectionTitle'", CardView.class);
    target.cardSearch = Utils.findRequiredViewAsType(source, R.id.card_search, "field 'cardSearch'", CardView.class);
    target.tvApplied = Utils.findRequiredViewAsType(source, R.id.tvApplied, "field 'tvApplied'", TextView.class);
    target.tvRejected = Utils.findRequiredViewAsType(source, R.id.tvRejected, "field 'tvRejected'", TextView.class);
    target.tvWithdrawn = Utils.findRequiredViewAsType(source, R.id.tvWithdrawn, "field 'tvWithdrawn'", TextView.class);
    target.tvAll = Utils.findRequiredViewAsType(source, R.id.tvAll, "field 'tvAll'", TextView.class);
    target.tvAccepted = Utils.findRequiredViewAsType(source, R.id.tvAccepted, "field 'tvAccepted'", TextView.class);
    target.tvContesting = Utils.findRequiredViewAsType(source, R.id.tvContesting, "field 'tvContesting'", TextView.class);
    target.tvCriminal = Utils.findRequiredViewAsType(source, R.id.tvCriminal, "field 'tvCriminal'", TextView.class);
    target.tvSelectionTitle = Utils.findRequiredViewAsType(source, R.id.tvSelectionTitle, "field 'tvSelectionTitle'", TextView.class);
    // ivSearch goes to click(v) rather than onDoneClick, so search taps reach a separate handler.
    view = Utils.findRequiredView(source, R.id.ivSearch, "field 'ivSearch' and method 'click'");
    target.ivSearch = Utils.castView(view, R.id.ivSearch, "field 'ivSearch'", ImageView.class);
    ivSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    // The field edtEpicNo is bound to R.id.edit_search. Because the field name and id differ,
    // searching for only one of them will miss the other.
    target.edtEpicNo = Utils.findRequiredViewAsType(source, R.id.edit_search, "field 'edtEpicNo'", EditText.class);
    // toggleBottomSheet takes no argument, so the tapped view is not passed on.
    view = Utils.findRequiredView(source, R.id.fabFilter, "field 'fabFilter' and method 'toggleBottomSheet'");
    target.fabFilter = Utils.castView(view, R.id.fabFilter, "field 'fabFilter'", FloatingActionButton.class);
    fabFilterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toggleBottomSheet();
      }
    });
    view = Utils.findRequiredView(source, R.id.fabDone, "field 'fabDone' and method 'onDoneClick'");
    target.fabDone = Utils.castView(view, R.id.fabDone, "field 'fabDone'", FloatingActionButton.class);
    fabDoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onDoneClick(v);
      }
    });
    // A tap on fabDownload calls downloadContestingCandidateFinalList with no argument.
    view = Utils.findRequiredView(source, R.id.fabDownload, "field 'fabDownload' and method 'downloadContestingCandidateFinalList'");
    target.fabDownload = Utils.castView(view, R.id.fabDownload, "field 'fabDownload'", FloatingActionButton.class);
    fabDownloadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.downloadContestingCandidateFinalList();
      }
    });
    target.mSpinnerState = Utils.findRequiredViewAsType(source, R.id.spinnerState, "field 'mSpinnerState'", AppCompatSpinner.class);
    target.mSpinnerConstituency = Utils.findRequiredViewAsType(source, R.id.spinnerConstituency, "field 'mSpinnerConstituency'", AppCompatSpinner.class);
    target.mSpinnerPhase = Utils.findRequiredViewAsType(source, R.id.spinnerPhase, "field 'mSpinnerPhase'", AppCompatSpinner.class);
    target.spinnerElectionType = Utils.findRequiredViewAsType(source, R.id.spinnerElectionType, "field 'spinnerElectionType'", AppCompatSpinner.class);
    target.spinnerElectionTime = Utils.findRequiredViewAsType(source, R.id.spinnerElectionTime, "field 'spinnerElectionTime'", AppCompatSpinner.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", TextView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.textSwitcher = Utils.findRequiredViewAsType(source, R.id.textSwitcher, "field 'textSwitcher'", TextSwitcher.class);
    target.coordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinatorLayout, "field 'coordinatorLayout'", CoordinatorLayout.class);
    target.horizontalScrollView = Utils.findRequiredViewAsType(source, R.id.horizontalScrollView, "field 'horizontalScrollView'", HorizontalScrollView.class);
    target.tvTextMain = Utils.findRequiredViewAsType(source, R.id.tvTextMain, "field 'tvTextMain'", TextView.class);
  }

  /**
   * Clears the activity's typed fields first, then detaches listeners and drops the kept views.
   * After this, any activity code that reads these fields sees null.
   */
  @Override
  public void unbind() {
    CandidateAffidavitActivity target = this.target;
    // A second call finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the activity's references are cleared; the views themselves are left unchanged.
    target.layoutBottomSheet = null;
    target.cardViewApplied = null;
    target.cardViewRejected = null;
    target.cardViewWithdrawn = null;
    target.cardViewAll = null;
    target.cardViewAccepted = null;
    target.cardViewContesting = null;
    target.cardViewCriminal = null;
    target.cardViewSelectionTitle = null;
    target.cardSearch = null;
    target.tvApplied = null;
    target.tvRejected = null;
    target.tvWithdrawn = null;
    target.tvAll = null;
    target.tvAccepted = null;
    target.tvContesting = null;
    target.tvCriminal = null;
    target.tvSelectionTitle = null;
    target.ivSearch = null;
    target.edtEpicNo = null;
    target.fabFilter = null;
    target.fabDone = null;
    target.fabDownload = null;
    target.mSpinnerState = null;
    target.mSpinnerConstituency = null;
    target.mSpinnerPhase = null;
    target.spinnerElectionType = null;
    target.spinnerElectionTime = null;
    target.recyclerView = null;
    target.emptyView = null;
    target.mSwipeRefreshLayout = null;
    target.textSwitcher = null;
    target.coordinatorLayout = null;
    target.horizontalScrollView = null;
    target.tvTextMain = null;

    // Each anonymous listener captured the constructor's target parameter, not this.target.
    // Leaving a listener set would keep the activity reachable from its view even after
    // this.target is null.
    layoutBottomSheetView.setOnClickListener(null);
    layoutBottomSheetView = null;
    cardViewAppliedView.setOnClickListener(null);
    cardViewAppliedView = null;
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
    cardViewCriminalView.setOnClickListener(null);
    cardViewCriminalView = null;
    ivSearchView.setOnClickListener(null);
    ivSearchView = null;
    fabFilterView.setOnClickListener(null);
    fabFilterView = null;
    fabDoneView.setOnClickListener(null);
    fabDoneView = null;
    fabDownloadView.setOnClickListener(null);
    fabDownloadView = null;
  }
}
