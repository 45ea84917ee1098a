/*
 * Binds CandidateElectionResultActivity's candidate list, status counts, status filter cards,
 * state and constituency spinners, swipe refresh, search box and filter bottom sheet, and attaches
 * ten click listeners. The six cards and the done button all call onDoneClick. The search icon
 * calls click, the bottom sheet calls clickOnBottomSheet, and the filter button toggles the sheet.
 * unbind clears all 27 fields and the ten listeners, and may run only once.
 */
package com.dravevik.citizen.features.home.ECI_Home.ELECTION.resultNewPc;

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
import com.dravevik.citizen.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import android.view.View;
import android.widget.CompoundButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Binds the views and listeners that CandidateElectionResultActivity declares with ButterKnife annotations; lookups are
 * required, so a missing view fails while the screen is created.
 */
public class CandidateElectionResultActivity_ViewBinding implements Unbinder {
    /**
     * Non-null only between construction and unbind.
     */
    private CandidateElectionResultActivity target;
    /**
     * view0 through view9 are stored so unbind can remove their listeners. They are numbered in
     * lookup order, not in the order the listeners are attached.
     */
    private View view0;
    private View view1;
    private View view2;
    private View view3;
    private View view4;
    private View view5;
    private View view6;
    private View view7;
    private View view8;
    private View view9;

    public CandidateElectionResultActivity_ViewBinding(CandidateElectionResultActivity target) {
        // The decor view is the search root, so every view in the activity's window can be found.
        this(target, target.getWindow().getDecorView());
    }

    public CandidateElectionResultActivity_ViewBinding(final CandidateElectionResultActivity target, View source) {
        this.target = target;
        target.coordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinatorLayout, "field 'coordinatorLayout'", CoordinatorLayout.class);
        // The count texts are bound to ids that do not share their names: tvWon to tvAccepted,
        // tvLost to tvRejected, tvLeading to tvWithdrawn, and tvTrailing to tvContesting. The
        // lookup uses only the id, so the layout must keep those ids.
        target.tvWon = Utils.findRequiredViewAsType(source, R.id.tvAccepted, "field 'tvWon'", TextView.class);
        target.tvLost = Utils.findRequiredViewAsType(source, R.id.tvRejected, "field 'tvLost'", TextView.class);
        target.tvLeading = Utils.findRequiredViewAsType(source, R.id.tvWithdrawn, "field 'tvLeading'", TextView.class);
        target.tvTrailing = Utils.findRequiredViewAsType(source, R.id.tvContesting, "field 'tvTrailing'", TextView.class);
        target.tvAll = Utils.findRequiredViewAsType(source, R.id.tvAll, "field 'tvAll'", TextView.class);
        target.tvSelectionTitle = Utils.findRequiredViewAsType(source, R.id.tvSelectionTitle, "field 'tvSelectionTitle'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.roundWise = Utils.findRequiredViewAsType(source, R.id.roundWise, "field 'roundWise'", TextView.class);
        // Each of the six filter cards is found untyped and then cast, because the raw view also
        // receives a listener.
        View view0 = Utils.findRequiredView(source, R.id.cardViewSelectionTitle, "field 'cardViewSelectionTitle'");
        target.cardViewSelectionTitle = Utils.castView(view0, R.id.cardViewSelectionTitle, "field 'cardViewSelectionTitle'", CardView.class);
        View view1 = Utils.findRequiredView(source, R.id.cardViewContesting, "field 'cardViewContesting'");
        target.cardViewContesting = Utils.castView(view1, R.id.cardViewContesting, "field 'cardViewContesting'", CardView.class);
        View view2 = Utils.findRequiredView(source, R.id.cardViewWithdrawn, "field 'cardViewWithdrawn'");
        target.cardViewWithdrawn = Utils.castView(view2, R.id.cardViewWithdrawn, "field 'cardViewWithdrawn'", CardView.class);
        View view3 = Utils.findRequiredView(source, R.id.cardViewRejected, "field 'cardViewRejected'");
        target.cardViewRejected = Utils.castView(view3, R.id.cardViewRejected, "field 'cardViewRejected'", CardView.class);
        View view4 = Utils.findRequiredView(source, R.id.cardViewAccepted, "field 'cardViewAccepted'");
        target.cardViewAccepted = Utils.castView(view4, R.id.cardViewAccepted, "field 'cardViewAccepted'", CardView.class);
        View view5 = Utils.findRequiredView(source, R.id.cardViewAll, "field 'cardViewAll'");
        target.cardViewAll = Utils.castView(view5, R.id.cardViewAll, "field 'cardViewAll'", CardView.class);
        target.mSpinnerState = Utils.findRequiredViewAsType(source, R.id.spinnerState, "field 'mSpinnerState'", AppCompatSpinner.class);
        target.mSpinnerConstituency = Utils.findRequiredViewAsType(source, R.id.spinnerConstituency, "field 'mSpinnerConstituency'", AppCompatSpinner.class);
        // The swipe-refresh container is bound as a field only, so its refresh callback has to be
        // set up by the activity.
        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
        // Found untyped because the filter button also gets the toggle listener.
        View view6 = Utils.findRequiredView(source, R.id.fabFilter, "field 'fabFilter'");
        target.fabFilter = Utils.castView(view6, R.id.fabFilter, "field 'fabFilter'", FloatingActionButton.class);
        View view7 = Utils.findRequiredView(source, R.id.fabDone, "field 'fabDone'");
        target.fabDone = Utils.castView(view7, R.id.fabDone, "field 'fabDone'", FloatingActionButton.class);
        target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", TextView.class);
        // The TextSwitcher and the horizontal scroll view are bound without listeners. The
        // activity drives them itself.
        target.textSwitcher = Utils.findRequiredViewAsType(source, R.id.textSwitcher, "field 'textSwitcher'", TextSwitcher.class);
        target.edtCandidateNameSearch = Utils.findRequiredViewAsType(source, R.id.edit_search, "field 'edtCandidateNameSearch'", EditText.class);
        View view8 = Utils.findRequiredView(source, R.id.ivSearch, "field 'ivSearch'");
        target.ivSearch = Utils.castView(view8, R.id.ivSearch, "field 'ivSearch'", ImageView.class);
        target.horizontalScrollView = Utils.findRequiredViewAsType(source, R.id.horizontalScrollView, "field 'horizontalScrollView'", HorizontalScrollView.class);
        target.cardSearch = Utils.findRequiredViewAsType(source, R.id.card_search, "field 'cardSearch'", CardView.class);
        // The bottom sheet is found untyped because it receives its own click handler, not just a
        // field.
        View view9 = Utils.findRequiredView(source, R.id.bottom_sheet_election_result_filter, "field 'layoutBottomSheet'");
        target.layoutBottomSheet = Utils.castView(view9, R.id.bottom_sheet_election_result_filter, "field 'layoutBottomSheet'", CardView.class);
        // Listeners are attached in a different order from the lookups. Order does not matter,
        // because each of the ten views gets exactly one listener.
        view8.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        // Seven views lead to onDoneClick: this done button and the six cards below. onDoneClick
        // must therefore tell them apart by the view it receives. For example, a tap on the
        // Accepted card passes the view with id cardViewAccepted, whose count is shown in tvWon.
        view7.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onDoneClick(p0);
            }
        });
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onDoneClick(p0);
            }
        });
        // The selection-title card also goes to onDoneClick, not to a handler of its own.
        view0.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onDoneClick(p0);
            }
        });
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onDoneClick(p0);
            }
        });
        view5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onDoneClick(p0);
            }
        });
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onDoneClick(p0);
            }
        });
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onDoneClick(p0);
            }
        });
        // clickOnBottomSheet is called with no view. Taps anywhere on the sheet container reach
        // it, except where a child view handles the tap first.
        view9.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickOnBottomSheet();
            }
        });
        // toggleBottomSheet takes no argument. All ten debouncing listeners share one flag, so a
        // tap here is dropped while another tap's re-enable is still waiting on the main thread.
        view6.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.toggleBottomSheet();
            }
        });
        this.view0 = view0;
        this.view1 = view1;
        this.view2 = view2;
        this.view3 = view3;
        this.view4 = view4;
        this.view5 = view5;
        this.view6 = view6;
        this.view7 = view7;
        this.view8 = view8;
        this.view9 = view9;
    }

    @Override
    public void unbind() {
        CandidateElectionResultActivity target = this.target;
        // A second unbind throws, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.coordinatorLayout = null;
        target.tvWon = null;
        target.tvLost = null;
        target.tvLeading = null;
        target.tvTrailing = null;
        target.tvAll = null;
        target.tvSelectionTitle = null;
        target.recyclerView = null;
        target.roundWise = null;
        target.cardViewSelectionTitle = null;
        target.cardViewContesting = null;
        target.cardViewWithdrawn = null;
        target.cardViewRejected = null;
        target.cardViewAccepted = null;
        target.cardViewAll = null;
        target.mSpinnerState = null;
        target.mSpinnerConstituency = null;
        target.mSwipeRefreshLayout = null;
        target.fabFilter = null;
        target.fabDone = null;
        target.emptyView = null;
        target.textSwitcher = null;
        target.edtCandidateNameSearch = null;
        target.ivSearch = null;
        target.horizontalScrollView = null;
        target.cardSearch = null;
        target.layoutBottomSheet = null;
        // The stored view fields are used because the fields on target that pointed to these views
        // are already null.
        view0.setOnClickListener(null);
        view1.setOnClickListener(null);
        view2.setOnClickListener(null);
        view3.setOnClickListener(null);
        view4.setOnClickListener(null);
        view5.setOnClickListener(null);
        view6.setOnClickListener(null);
        view7.setOnClickListener(null);
        view8.setOnClickListener(null);
        view9.setOnClickListener(null);
    }
}
