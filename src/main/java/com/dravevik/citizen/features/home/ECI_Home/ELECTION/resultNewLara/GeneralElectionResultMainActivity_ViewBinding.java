/*
 * Binds the resultNewLara GeneralElectionResultMainActivity's search field, three spinners,
 * selection title, election-type card and filter bottom sheet. It attaches three handlers: the
 * search icon calls onSearchClick, the done button calls onDoneClick, and the filter button calls
 * toggleBottomSheet. Every lookup is required, so the content view must be set before binding.
 * unbind clears the eleven fields and the three listeners, and throws if run a second time.
 */
package com.dravevik.citizen.features.home.ECI_Home.ELECTION.resultNewLara;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.cardview.widget.CardView;
import com.dravevik.citizen.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import android.view.View;
import android.widget.CompoundButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Binds the views and listeners that GeneralElectionResultMainActivity declares with ButterKnife annotations; lookups are
 * required, so a missing view fails while the screen is created.
 */
public class GeneralElectionResultMainActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind, and its null value is how a second unbind is detected.
     */
    private GeneralElectionResultMainActivity target;
    /**
     * The search icon, done button and filter button are kept so their listeners can be removed
     * after the fields are cleared.
     */
    private View view0;
    private View view1;
    private View view2;

    public GeneralElectionResultMainActivity_ViewBinding(GeneralElectionResultMainActivity target) {
        // The decor view is the search root, which covers the activity's whole window.
        this(target, target.getWindow().getDecorView());
    }

    public GeneralElectionResultMainActivity_ViewBinding(final GeneralElectionResultMainActivity target, View source) {
        this.target = target;
        // Found untyped first because the search icon also receives a listener. castView then
        // checks that it is an ImageView.
        View view0 = Utils.findRequiredView(source, R.id.ivSearch, "field 'ivSearch'");
        target.ivSearch = Utils.castView(view0, R.id.ivSearch, "field 'ivSearch'", ImageView.class);
        target.edtSearchCandidtae = Utils.findRequiredViewAsType(source, R.id.edit_search, "field 'edtSearchCandidtae'", EditText.class);
        // The three spinners must be AppCompatSpinner in the layout; any other type throws while
        // the screen is created.
        target.spinnerElectionType = Utils.findRequiredViewAsType(source, R.id.spinnerElectionType, "field 'spinnerElectionType'", AppCompatSpinner.class);
        target.mSpinnerState = Utils.findRequiredViewAsType(source, R.id.spinnerState, "field 'mSpinnerState'", AppCompatSpinner.class);
        target.mSpinnerConstituency = Utils.findRequiredViewAsType(source, R.id.spinnerConstituency, "field 'mSpinnerConstituency'", AppCompatSpinner.class);
        target.cardViewSelectionTitle = Utils.findRequiredViewAsType(source, R.id.cardViewSelectionTitle, "field 'cardViewSelectionTitle'", CardView.class);
        target.tvSelectionTitle = Utils.findRequiredViewAsType(source, R.id.tvSelectionTitle, "field 'tvSelectionTitle'", TextView.class);
        target.layoutBottomSheet = Utils.findRequiredViewAsType(source, R.id.bottom_sheet_election_result_filter, "field 'layoutBottomSheet'", CardView.class);
        // Unlike the resultNew screen, here fabDone itself carries the done handler and no submit
        // text view is bound.
        View view1 = Utils.findRequiredView(source, R.id.fabDone, "field 'fabDone'");
        target.fabDone = Utils.castView(view1, R.id.fabDone, "field 'fabDone'", FloatingActionButton.class);
        View view2 = Utils.findRequiredView(source, R.id.fabFilter, "field 'fabFilter'");
        target.fabFilter = Utils.castView(view2, R.id.fabFilter, "field 'fabFilter'", FloatingActionButton.class);
        target.cardElectionType = Utils.findRequiredViewAsType(source, R.id.cardElectionType, "field 'cardElectionType'", CardView.class);
        // The handlers are debounced by one flag that all such listeners share, so a quick second
        // tap on any of these three views is dropped.
        view0.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSearchClick(p0);
            }
        });
        // onDoneClick receives the tapped view, the same way as the search handler.
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onDoneClick(p0);
            }
        });
        // The filter button passes no view, so toggleBottomSheet cannot tell what triggered it.
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.toggleBottomSheet();
            }
        });
        this.view0 = view0;
        this.view1 = view1;
        this.view2 = view2;
    }

    @Override
    public void unbind() {
        GeneralElectionResultMainActivity target = this.target;
        // A second unbind throws because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.ivSearch = null;
        target.edtSearchCandidtae = null;
        target.spinnerElectionType = null;
        target.mSpinnerState = null;
        target.mSpinnerConstituency = null;
        target.cardViewSelectionTitle = null;
        target.tvSelectionTitle = null;
        target.layoutBottomSheet = null;
        target.fabDone = null;
        target.fabFilter = null;
        target.cardElectionType = null;
        // Detaches listeners through the stored views, since the matching fields were just
        // cleared.
        view0.setOnClickListener(null);
        view1.setOnClickListener(null);
        view2.setOnClickListener(null);
    }
}
