/*
 * Connects CandidateElectionResultActivity to its inflated layout: the constructor looks up each
 * required view by id under the given root, casts it into the matching field on the activity, and
 * attaches click listeners that forward to the activity's handler methods. Ten views get
 * listeners, and each of those is also kept in a field here so that unbind can detach the listener
 * later. The activity's view fields are valid only between the constructor and unbind, and unbind
 * succeeds exactly once.
 */
package com.dravevik.citizen.features.home.ECI_Home.ELECTION.resultNewAc;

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
     * The activity whose fields this binder writes; it is nulled by unbind, and that null is how a
     * second unbind is detected.
     */
    private CandidateElectionResultActivity target;
    /**
     * Views that carry a listener are kept here only so unbind can remove it again;
     * cardViewApplied's view is held nowhere else, because the activity has no field for it.
     */
    private View viewLayoutBottomSheet;
    private View viewCardViewRejected;
    private View viewCardViewWithdrawn;
    private View viewCardViewAll;
    private View viewCardViewAccepted;
    private View viewCardViewContesting;
    private View viewIvSearch;
    private View viewFabFilter;
    private View viewFabDone;
    private View viewCardViewApplied;

    /**
     * If an id is missing from the view tree, findRequiredView throws an IllegalStateException
     * whose message includes the quoted description, and castView throws in the same way when the
     * widget has another type. Construction therefore either binds everything or stops partway,
     * leaving the earlier activity fields set and the later ones untouched.
     */
    public CandidateElectionResultActivity_ViewBinding(final CandidateElectionResultActivity candidateElectionResultActivity, View view) {
        this.target = candidateElectionResultActivity;
        View findRequiredView = Utils.findRequiredView(view, R.id.bottom_sheet_election_result_filter, "field 'layoutBottomSheet' and method 'clickOnBottomSheet'");
        candidateElectionResultActivity.layoutBottomSheet = Utils.castView(findRequiredView, R.id.bottom_sheet_election_result_filter, "field 'layoutBottomSheet'", CardView.class);
        this.viewLayoutBottomSheet = findRequiredView;
        // DebouncingOnClickListener ignores a click while an earlier debounced click has not yet
        // been re-enabled by the post it schedules. That flag is shared by all such listeners, so
        // two of these views tapped in the same instant deliver only the first click.
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                candidateElectionResultActivity.clickOnBottomSheet();
            }
        });
        // The rejected, withdrawn, all, accepted and contesting cards, fabDone and cardViewApplied
        // all call onDoneClick with the clicked view. That view is the only thing the handler can
        // use to tell the seven sources apart.
        View findRequiredView2 = Utils.findRequiredView(view, R.id.cardViewRejected, "field 'cardViewRejected' and method 'onDoneClick'");
        candidateElectionResultActivity.cardViewRejected = Utils.castView(findRequiredView2, R.id.cardViewRejected, "field 'cardViewRejected'", CardView.class);
        this.viewCardViewRejected = findRequiredView2;
        findRequiredView2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                candidateElectionResultActivity.onDoneClick(view2);
            }
        });
        View findRequiredView3 = Utils.findRequiredView(view, R.id.cardViewWithdrawn, "field 'cardViewWithdrawn' and method 'onDoneClick'");
        candidateElectionResultActivity.cardViewWithdrawn = Utils.castView(findRequiredView3, R.id.cardViewWithdrawn, "field 'cardViewWithdrawn'", CardView.class);
        this.viewCardViewWithdrawn = findRequiredView3;
        findRequiredView3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                candidateElectionResultActivity.onDoneClick(view2);
            }
        });
        View findRequiredView4 = Utils.findRequiredView(view, R.id.cardViewAll, "field 'cardViewAll' and method 'onDoneClick'");
        candidateElectionResultActivity.cardViewAll = Utils.castView(findRequiredView4, R.id.cardViewAll, "field 'cardViewAll'", CardView.class);
        this.viewCardViewAll = findRequiredView4;
        findRequiredView4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                candidateElectionResultActivity.onDoneClick(view2);
            }
        });
        View findRequiredView5 = Utils.findRequiredView(view, R.id.cardViewAccepted, "field 'cardViewAccepted' and method 'onDoneClick'");
        candidateElectionResultActivity.cardViewAccepted = Utils.castView(findRequiredView5, R.id.cardViewAccepted, "field 'cardViewAccepted'", CardView.class);
        this.viewCardViewAccepted = findRequiredView5;
        findRequiredView5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                candidateElectionResultActivity.onDoneClick(view2);
            }
        });
        View findRequiredView6 = Utils.findRequiredView(view, R.id.cardViewContesting, "field 'cardViewContesting' and method 'onDoneClick'");
        candidateElectionResultActivity.cardViewContesting = Utils.castView(findRequiredView6, R.id.cardViewContesting, "field 'cardViewContesting'", CardView.class);
        this.viewCardViewContesting = findRequiredView6;
        findRequiredView6.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                candidateElectionResultActivity.onDoneClick(view2);
            }
        });
        // Views without a click handler are found and cast in one step, and this binder keeps no
        // second reference to them.
        candidateElectionResultActivity.cardViewSelectionTitle = Utils.findRequiredViewAsType(view, R.id.cardViewSelectionTitle, "field 'cardViewSelectionTitle'", CardView.class);
        candidateElectionResultActivity.cardSearch = Utils.findRequiredViewAsType(view, R.id.card_search, "field 'cardSearch'", LinearLayout.class);
        // Four text fields are bound to ids with different names: tvLost reads R.id.tvRejected,
        // tvLeading reads R.id.tvWithdrawn, tvWon reads R.id.tvAccepted and tvTrailing reads
        // R.id.tvContesting. Renaming either side must keep this pairing.
        candidateElectionResultActivity.tvLost = Utils.findRequiredViewAsType(view, R.id.tvRejected, "field 'tvLost'", TextView.class);
        candidateElectionResultActivity.tvLeading = Utils.findRequiredViewAsType(view, R.id.tvWithdrawn, "field 'tvLeading'", TextView.class);
        candidateElectionResultActivity.tvAll = Utils.findRequiredViewAsType(view, R.id.tvAll, "field 'tvAll'", TextView.class);
        candidateElectionResultActivity.tvWon = Utils.findRequiredViewAsType(view, R.id.tvAccepted, "field 'tvWon'", TextView.class);
        candidateElectionResultActivity.tvTrailing = Utils.findRequiredViewAsType(view, R.id.tvContesting, "field 'tvTrailing'", TextView.class);
        candidateElectionResultActivity.tvSelectionTitle = Utils.findRequiredViewAsType(view, R.id.tvSelectionTitle, "field 'tvSelectionTitle'", TextView.class);
        // ivSearch forwards to click(View) and passes the image view itself as the argument.
        View findRequiredView7 = Utils.findRequiredView(view, R.id.ivSearch, "field 'ivSearch' and method 'click'");
        candidateElectionResultActivity.ivSearch = Utils.castView(findRequiredView7, R.id.ivSearch, "field 'ivSearch'", ImageView.class);
        this.viewIvSearch = findRequiredView7;
        findRequiredView7.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                candidateElectionResultActivity.click(view2);
            }
        });
        candidateElectionResultActivity.edtCandidateNameSearch = Utils.findRequiredViewAsType(view, R.id.edit_search, "field 'edtCandidateNameSearch'", EditText.class);
        // fabFilter calls toggleBottomSheet, and the bottom sheet card calls clickOnBottomSheet;
        // neither handler receives the clicked view.
        View findRequiredView8 = Utils.findRequiredView(view, R.id.fabFilter, "field 'fabFilter' and method 'toggleBottomSheet'");
        candidateElectionResultActivity.fabFilter = Utils.castView(findRequiredView8, R.id.fabFilter, "field 'fabFilter'", FloatingActionButton.class);
        this.viewFabFilter = findRequiredView8;
        findRequiredView8.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                candidateElectionResultActivity.toggleBottomSheet();
            }
        });
        View findRequiredView9 = Utils.findRequiredView(view, R.id.fabDone, "field 'fabDone' and method 'onDoneClick'");
        candidateElectionResultActivity.fabDone = Utils.castView(findRequiredView9, R.id.fabDone, "field 'fabDone'", FloatingActionButton.class);
        this.viewFabDone = findRequiredView9;
        findRequiredView9.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                candidateElectionResultActivity.onDoneClick(view2);
            }
        });
        candidateElectionResultActivity.mSpinnerState = Utils.findRequiredViewAsType(view, R.id.spinnerState, "field 'mSpinnerState'", AppCompatSpinner.class);
        candidateElectionResultActivity.mSpinnerConstituency = Utils.findRequiredViewAsType(view, R.id.spinnerConstituency, "field 'mSpinnerConstituency'", AppCompatSpinner.class);
        candidateElectionResultActivity.recyclerView = Utils.findRequiredViewAsType(view, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        candidateElectionResultActivity.emptyView = Utils.findRequiredViewAsType(view, R.id.empty_view, "field 'emptyView'", TextView.class);
        candidateElectionResultActivity.textSwitcher = Utils.findRequiredViewAsType(view, R.id.textSwitcher, "field 'textSwitcher'", TextSwitcher.class);
        candidateElectionResultActivity.coordinatorLayout = Utils.findRequiredViewAsType(view, R.id.coordinatorLayout, "field 'coordinatorLayout'", CoordinatorLayout.class);
        candidateElectionResultActivity.horizontalScrollView = Utils.findRequiredViewAsType(view, R.id.horizontalScrollView, "field 'horizontalScrollView'", HorizontalScrollView.class);
        candidateElectionResultActivity.roundWise = Utils.findRequiredViewAsType(view, R.id.roundWise, "field 'roundWise'", TextView.class);
        // cardViewApplied is looked up only to attach its click, so a missing id still throws
        // here, but no activity field is assigned and unbind has no activity field to null for it.
        View findRequiredView10 = Utils.findRequiredView(view, R.id.cardViewApplied, "method 'onDoneClick'");
        this.viewCardViewApplied = findRequiredView10;
        findRequiredView10.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                candidateElectionResultActivity.onDoneClick(view2);
            }
        });
    }

    @Override
    public void unbind() {
        CandidateElectionResultActivity candidateElectionResultActivity = this.target;
        if (candidateElectionResultActivity != null) {
            // Clearing target first is what marks these bindings as used.
            this.target = null;
            candidateElectionResultActivity.layoutBottomSheet = null;
            candidateElectionResultActivity.cardViewRejected = null;
            candidateElectionResultActivity.cardViewWithdrawn = null;
            candidateElectionResultActivity.cardViewAll = null;
            candidateElectionResultActivity.cardViewAccepted = null;
            candidateElectionResultActivity.cardViewContesting = null;
            candidateElectionResultActivity.cardViewSelectionTitle = null;
            candidateElectionResultActivity.cardSearch = null;
            candidateElectionResultActivity.tvLost = null;
            candidateElectionResultActivity.tvLeading = null;
            candidateElectionResultActivity.tvAll = null;
            candidateElectionResultActivity.tvWon = null;
            candidateElectionResultActivity.tvTrailing = null;
            candidateElectionResultActivity.tvSelectionTitle = null;
            candidateElectionResultActivity.ivSearch = null;
            candidateElectionResultActivity.edtCandidateNameSearch = null;
            candidateElectionResultActivity.fabFilter = null;
            candidateElectionResultActivity.fabDone = null;
            candidateElectionResultActivity.mSpinnerState = null;
            candidateElectionResultActivity.mSpinnerConstituency = null;
            candidateElectionResultActivity.recyclerView = null;
            candidateElectionResultActivity.emptyView = null;
            candidateElectionResultActivity.textSwitcher = null;
            candidateElectionResultActivity.coordinatorLayout = null;
            candidateElectionResultActivity.horizontalScrollView = null;
            candidateElectionResultActivity.roundWise = null;
            // Each listener captured the activity in the constructor, so a view that outlived the
            // activity would keep it reachable unless its listener is cleared here.
            this.viewLayoutBottomSheet.setOnClickListener(null);
            this.viewLayoutBottomSheet = null;
            this.viewCardViewRejected.setOnClickListener(null);
            this.viewCardViewRejected = null;
            this.viewCardViewWithdrawn.setOnClickListener(null);
            this.viewCardViewWithdrawn = null;
            this.viewCardViewAll.setOnClickListener(null);
            this.viewCardViewAll = null;
            this.viewCardViewAccepted.setOnClickListener(null);
            this.viewCardViewAccepted = null;
            this.viewCardViewContesting.setOnClickListener(null);
            this.viewCardViewContesting = null;
            this.viewIvSearch.setOnClickListener(null);
            this.viewIvSearch = null;
            this.viewFabFilter.setOnClickListener(null);
            this.viewFabFilter = null;
            this.viewFabDone.setOnClickListener(null);
            this.viewFabDone = null;
            this.viewCardViewApplied.setOnClickListener(null);
            this.viewCardViewApplied = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
