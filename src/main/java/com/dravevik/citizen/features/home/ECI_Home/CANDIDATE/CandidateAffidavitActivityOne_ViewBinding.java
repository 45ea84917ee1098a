/*
 * Wires CandidateAffidavitActivityOne to its layout. The constructor looks up each view by id,
 * casts it and assigns it to the matching field of the activity, then sets debounced click
 * listeners that call the activity's handler methods. Views that receive listeners are also kept
 * in view0 to view11 so that unbind can detach them. Construct the binding after the layout is in
 * place, because each lookup is required. Call unbind at most once; it nulls every field the
 * constructor set and clears every listener it added.
 */
package com.dravevik.citizen.features.home.ECI_Home.CANDIDATE;

import android.view.ViewGroup;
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
 * Binds the views and listeners that CandidateAffidavitActivityOne declares with ButterKnife annotations; lookups are
 * required, so a missing view fails while the screen is created.
 */
public class CandidateAffidavitActivityOne_ViewBinding implements Unbinder {
    /**
     * unbind sets this to null, and a null value marks the binding as already released.
     */
    private CandidateAffidavitActivityOne target;
    /**
     * view0 to view11 hold the twelve views that get click listeners, in binding order. These are
     * fabDownload, then the seven status cards Applied, Rejected, Withdrawn, Accepted, All,
     * Contesting and Criminal, then ivSearch, fabDone, fabFilter and the bottomSheet view.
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
    private View view10;
    /**
     * view11 has no matching field on the activity and is bound only to carry the
     * clickOnBottomSheet listener.
     */
    private View view11;

    /**
     * The window's decor view is the lookup root, so the activity must already have set its
     * content view. Otherwise the first required lookup throws.
     */
    public CandidateAffidavitActivityOne_ViewBinding(CandidateAffidavitActivityOne target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * source can be any view that contains the layout. Each lookup passes the field name as its
     * message, so a missing view, or one of the wrong type, fails with an exception naming that
     * field.
     */
    public CandidateAffidavitActivityOne_ViewBinding(final CandidateAffidavitActivityOne target, View source) {
        this.target = target;
        // Views that also take a listener are found first as plain Views and then cast. This keeps
        // an untyped reference for setOnClickListener here and for clearing the listener in
        // unbind.
        View view0 = Utils.findRequiredView(source, R.id.fabDownload, "field 'fabDownload'");
        target.fabDownload = Utils.castView(view0, R.id.fabDownload, "field 'fabDownload'", FloatingActionButton.class);
        // Views without a listener are found and cast in one step and are not kept by the binding.
        target.tvSelectionTitle = Utils.findRequiredViewAsType(source, R.id.tvSelectionTitle, "field 'tvSelectionTitle'", TextView.class);
        target.cardViewSelectionTitle = Utils.findRequiredViewAsType(source, R.id.cardViewSelectionTitle, "field 'cardViewSelectionTitle'", CardView.class);
        target.tvApplied = Utils.findRequiredViewAsType(source, R.id.tvApplied, "field 'tvApplied'", TextView.class);
        target.tvRejected = Utils.findRequiredViewAsType(source, R.id.tvRejected, "field 'tvRejected'", TextView.class);
        target.tvWithdrawn = Utils.findRequiredViewAsType(source, R.id.tvWithdrawn, "field 'tvWithdrawn'", TextView.class);
        target.tvAccepted = Utils.findRequiredViewAsType(source, R.id.tvAccepted, "field 'tvAccepted'", TextView.class);
        target.tvAll = Utils.findRequiredViewAsType(source, R.id.tvAll, "field 'tvAll'", TextView.class);
        target.tvTextMain = Utils.findRequiredViewAsType(source, R.id.tvTextMain, "field 'tvTextMain'", TextView.class);
        target.tvContesting = Utils.findRequiredViewAsType(source, R.id.tvContesting, "field 'tvContesting'", TextView.class);
        target.tvCriminal = Utils.findRequiredViewAsType(source, R.id.tvCriminal, "field 'tvCriminal'", TextView.class);
        View view1 = Utils.findRequiredView(source, R.id.cardViewApplied, "field 'cardViewApplied'");
        target.cardViewApplied = Utils.castView(view1, R.id.cardViewApplied, "field 'cardViewApplied'", CardView.class);
        View view2 = Utils.findRequiredView(source, R.id.cardViewRejected, "field 'cardViewRejected'");
        target.cardViewRejected = Utils.castView(view2, R.id.cardViewRejected, "field 'cardViewRejected'", CardView.class);
        View view3 = Utils.findRequiredView(source, R.id.cardViewWithdrawn, "field 'cardViewWithdrawn'");
        target.cardViewWithdrawn = Utils.castView(view3, R.id.cardViewWithdrawn, "field 'cardViewWithdrawn'", CardView.class);
        View view4 = Utils.findRequiredView(source, R.id.cardViewAccepted, "field 'cardViewAccepted'");
        target.cardViewAccepted = Utils.castView(view4, R.id.cardViewAccepted, "field 'cardViewAccepted'", CardView.class);
        View view5 = Utils.findRequiredView(source, R.id.cardViewAll, "field 'cardViewAll'");
        target.cardViewAll = Utils.castView(view5, R.id.cardViewAll, "field 'cardViewAll'", CardView.class);
        View view6 = Utils.findRequiredView(source, R.id.cardViewContesting, "field 'cardViewContesting'");
        target.cardViewContesting = Utils.castView(view6, R.id.cardViewContesting, "field 'cardViewContesting'", CardView.class);
        View view7 = Utils.findRequiredView(source, R.id.cardViewCriminal, "field 'cardViewCriminal'");
        target.cardViewCriminal = Utils.castView(view7, R.id.cardViewCriminal, "field 'cardViewCriminal'", CardView.class);
        target.spinnerElectionType = Utils.findRequiredViewAsType(source, R.id.spinnerElectionType, "field 'spinnerElectionType'", AppCompatSpinner.class);
        target.spinnerElectionTime = Utils.findRequiredViewAsType(source, R.id.spinnerElectionTime, "field 'spinnerElectionTime'", AppCompatSpinner.class);
        // The field and id names differ here: the message carries the field name mSpinnerState,
        // while the lookup uses R.id.spinnerState.
        target.mSpinnerState = Utils.findRequiredViewAsType(source, R.id.spinnerState, "field 'mSpinnerState'", AppCompatSpinner.class);
        target.mSpinnerConstituency = Utils.findRequiredViewAsType(source, R.id.spinnerConstituency, "field 'mSpinnerConstituency'", AppCompatSpinner.class);
        target.mSpinnerPhase = Utils.findRequiredViewAsType(source, R.id.spinnerPhase, "field 'mSpinnerPhase'", AppCompatSpinner.class);
        target.coordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinatorLayout, "field 'coordinatorLayout'", CoordinatorLayout.class);
        // The EPIC search box is the view with id edit_search, so code using edtEpicNo reads that
        // view.
        target.edtEpicNo = Utils.findRequiredViewAsType(source, R.id.edit_search, "field 'edtEpicNo'", EditText.class);
        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
        View view8 = Utils.findRequiredView(source, R.id.ivSearch, "field 'ivSearch'");
        target.ivSearch = Utils.castView(view8, R.id.ivSearch, "field 'ivSearch'", ImageView.class);
        target.horizontalScrollView = Utils.findRequiredViewAsType(source, R.id.horizontalScrollView, "field 'horizontalScrollView'", HorizontalScrollView.class);
        View view9 = Utils.findRequiredView(source, R.id.fabDone, "field 'fabDone'");
        target.fabDone = Utils.castView(view9, R.id.fabDone, "field 'fabDone'", FloatingActionButton.class);
        // cardSearch is typed as ViewGroup, so any layout container with this id passes the cast.
        target.cardSearch = Utils.findRequiredViewAsType(source, R.id.card_search, "field 'cardSearch'", ViewGroup.class);
        // The bottom sheet card uses id candidate_bottom_sheet, which is separate from the
        // bottomSheet view bound to clickOnBottomSheet.
        target.layoutBottomSheet = Utils.findRequiredViewAsType(source, R.id.candidate_bottom_sheet, "field 'layoutBottomSheet'", CardView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.textSwitcher = Utils.findRequiredViewAsType(source, R.id.textSwitcher, "field 'textSwitcher'", TextSwitcher.class);
        View view10 = Utils.findRequiredView(source, R.id.fabFilter, "field 'fabFilter'");
        target.fabFilter = Utils.castView(view10, R.id.fabFilter, "field 'fabFilter'", FloatingActionButton.class);
        target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", TextView.class);
        // DebouncingOnClickListener ignores a click that arrives right after one it has just
        // handled, so a double tap does not run the handler twice. The search icon passes the
        // clicked view to click.
        view8.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        // The download button calls a handler that takes no view argument.
        view0.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.downloadContestingCandidateFinalList();
            }
        });
        // The seven status cards and fabDone share onDoneClick, and each passes the clicked view
        // so the activity can tell them apart.
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onDoneClick(p0);
            }
        });
        // The listeners are attached in a different order from the fields, with Accepted before
        // Rejected. This has no effect, because each view gets its own listener.
        view4.setOnClickListener(new DebouncingOnClickListener() {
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
        view3.setOnClickListener(new DebouncingOnClickListener() {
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
        // fabDone goes to the same onDoneClick handler as the status cards.
        view9.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onDoneClick(p0);
            }
        });
        view6.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onDoneClick(p0);
            }
        });
        view7.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onDoneClick(p0);
            }
        });
        // The filter button calls toggleBottomSheet without passing the clicked view.
        view10.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.toggleBottomSheet();
            }
        });
        // This view is looked up only for its listener, so the message names the method because
        // there is no field.
        View view11 = Utils.findRequiredView(source, R.id.bottomSheet, "method 'clickOnBottomSheet'");
        view11.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickOnBottomSheet();
            }
        });
        // The constructor's locals shadow these fields, and they are copied only after every
        // lookup and listener has been set. If a lookup throws, the constructor returns nothing.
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
        this.view10 = view10;
        this.view11 = view11;
    }

    @Override
    public void unbind() {
        // Reading into a local and nulling the field at once makes a second unbind call throw
        // IllegalStateException.
        CandidateAffidavitActivityOne target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        // This nulls every activity field that the constructor assigned, so the activity must not
        // use these views after unbind.
        target.fabDownload = null;
        target.tvSelectionTitle = null;
        target.cardViewSelectionTitle = null;
        target.tvApplied = null;
        target.tvRejected = null;
        target.tvWithdrawn = null;
        target.tvAccepted = null;
        target.tvAll = null;
        target.tvTextMain = null;
        target.tvContesting = null;
        target.tvCriminal = null;
        target.cardViewApplied = null;
        target.cardViewRejected = null;
        target.cardViewWithdrawn = null;
        target.cardViewAccepted = null;
        target.cardViewAll = null;
        target.cardViewContesting = null;
        target.cardViewCriminal = null;
        target.spinnerElectionType = null;
        target.spinnerElectionTime = null;
        target.mSpinnerState = null;
        target.mSpinnerConstituency = null;
        target.mSpinnerPhase = null;
        target.coordinatorLayout = null;
        target.edtEpicNo = null;
        target.mSwipeRefreshLayout = null;
        target.ivSearch = null;
        target.horizontalScrollView = null;
        target.fabDone = null;
        target.cardSearch = null;
        target.layoutBottomSheet = null;
        target.recyclerView = null;
        target.textSwitcher = null;
        target.fabFilter = null;
        target.emptyView = null;
        // Clearing the listeners drops the anonymous listeners that hold target, so the twelve
        // views no longer reach the activity's handlers through this binding.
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
        view10.setOnClickListener(null);
        view11.setOnClickListener(null);
    }
}
