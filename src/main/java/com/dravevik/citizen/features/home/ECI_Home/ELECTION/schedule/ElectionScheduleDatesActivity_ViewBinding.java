/*
 * Wires the schedule screen's views to ElectionScheduleDatesActivity and releases them again. The
 * constructor first assigns every annotated field on the activity. It then attaches one click
 * listener to each of the five share buttons, and each listener forwards to target.onClick. The
 * listener views are kept in fields so that unbind can detach them later. unbind reverses all of
 * this exactly once.
 */
package com.dravevik.citizen.features.home.ECI_Home.ELECTION.schedule;

import android.widget.ImageView;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.cardview.widget.CardView;
import com.dravevik.citizen.R;
import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import android.view.View;
import android.widget.CompoundButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Binds the views and listeners that ElectionScheduleDatesActivity declares with ButterKnife annotations; lookups are
 * required, so a missing view fails while the screen is created.
 */
public class ElectionScheduleDatesActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and nulled by unbind; a null target marks the bindings as already
     * released.
     */
    private ElectionScheduleDatesActivity target;
    /**
     * The five share buttons, kept only so unbind can remove their click listeners.
     */
    private View view0;
    private View view1;
    private View view2;
    private View view3;
    private View view4;

    /**
     * Uses the activity's decor view as the root that all view ids are searched under.
     */
    public ElectionScheduleDatesActivity_ViewBinding(ElectionScheduleDatesActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ElectionScheduleDatesActivity_ViewBinding(final ElectionScheduleDatesActivity target, View source) {
        this.target = target;
        // Each required lookup throws if the id is absent from the layout or the view has another
        // type; the message names the field involved.
        target.ivBackdrop = Utils.findRequiredViewAsType(source, R.id.backdrop, "field 'ivBackdrop'", ImageView.class);
        target.cardViewDetail = Utils.findRequiredViewAsType(source, R.id.cardViewDetail, "field 'cardViewDetail'", CardView.class);
        target.mSpinnerState = Utils.findRequiredViewAsType(source, R.id.spinnerState, "field 'mSpinnerState'", AppCompatSpinner.class);
        target.mSpinnerConstituency = Utils.findRequiredViewAsType(source, R.id.spinnerConstituency, "field 'mSpinnerConstituency'", AppCompatSpinner.class);
        target.tvIssueOfNotification = Utils.findRequiredViewAsType(source, R.id.tvIssueOfNotification, "field 'tvIssueOfNotification'", TextView.class);
        target.tvLDForNomination = Utils.findRequiredViewAsType(source, R.id.tvLDForNomination, "field 'tvLDForNomination'", TextView.class);
        target.tvScrutinyDate = Utils.findRequiredViewAsType(source, R.id.tvScrutinyDate, "field 'tvScrutinyDate'", TextView.class);
        target.tvLDForWithdrawl = Utils.findRequiredViewAsType(source, R.id.tvLDForWithdrawl, "field 'tvLDForWithdrawl'", TextView.class);
        target.tvDateOfPoll = Utils.findRequiredViewAsType(source, R.id.tvDateOfPoll, "field 'tvDateOfPoll'", TextView.class);
        target.tvPhase = Utils.findRequiredViewAsType(source, R.id.tvPhase, "field 'tvPhase'", TextView.class);
        target.tvState = Utils.findRequiredViewAsType(source, R.id.tvState, "field 'tvState'", TextView.class);
        target.tvConstituencyName = Utils.findRequiredViewAsType(source, R.id.tvConstituencyName, "field 'tvConstituencyName'", TextView.class);
        target.toolbar_layout = Utils.findRequiredViewAsType(source, R.id.toolbar_layout, "field 'toolbar_layout'", CollapsingToolbarLayout.class);
        target.cardViewState = Utils.findRequiredViewAsType(source, R.id.cardViewState, "field 'cardViewState'", CardView.class);
        target.cardViewConstituency = Utils.findRequiredViewAsType(source, R.id.cardViewConstituency, "field 'cardViewConstituency'", CardView.class);
        // These five are fetched and cast in two steps because the raw view is also needed to
        // attach the click listener.
        View view0 = Utils.findRequiredView(source, R.id.fabMore, "field 'fabMore'");
        target.fabMore = Utils.castView(view0, R.id.fabMore, "field 'fabMore'", FloatingActionButton.class);
        View view1 = Utils.findRequiredView(source, R.id.fabFacebook, "field 'fabFacebook'");
        target.fabFacebook = Utils.castView(view1, R.id.fabFacebook, "field 'fabFacebook'", FloatingActionButton.class);
        View view2 = Utils.findRequiredView(source, R.id.fabTwitter, "field 'fabTwitter'");
        target.fabTwitter = Utils.castView(view2, R.id.fabTwitter, "field 'fabTwitter'", FloatingActionButton.class);
        View view3 = Utils.findRequiredView(source, R.id.fabWhatsApp, "field 'fabWhatsApp'");
        target.fabWhatsApp = Utils.castView(view3, R.id.fabWhatsApp, "field 'fabWhatsApp'", FloatingActionButton.class);
        View view4 = Utils.findRequiredView(source, R.id.fabMail, "field 'fabMail'");
        target.fabMail = Utils.castView(view4, R.id.fabMail, "field 'fabMail'", FloatingActionButton.class);
        target.menuShare = Utils.findRequiredViewAsType(source, R.id.menuShare, "field 'menuShare'", FloatingActionMenu.class);
        // All five buttons share target.onClick, which must tell them apart by the view it
        // receives; the debouncing wrapper drops rapid repeat taps.
        view0.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        this.view0 = view0;
        this.view1 = view1;
        this.view2 = view2;
        this.view3 = view3;
        this.view4 = view4;
    }

    @Override
    public void unbind() {
        ElectionScheduleDatesActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        // Nulling the fields means the activity keeps no references to its views once the bindings
        // are released.
        target.ivBackdrop = null;
        target.cardViewDetail = null;
        target.mSpinnerState = null;
        target.mSpinnerConstituency = null;
        target.tvIssueOfNotification = null;
        target.tvLDForNomination = null;
        target.tvScrutinyDate = null;
        target.tvLDForWithdrawl = null;
        target.tvDateOfPoll = null;
        target.tvPhase = null;
        target.tvState = null;
        target.tvConstituencyName = null;
        target.toolbar_layout = null;
        target.cardViewState = null;
        target.cardViewConstituency = null;
        target.fabMore = null;
        target.fabFacebook = null;
        target.fabTwitter = null;
        target.fabWhatsApp = null;
        target.fabMail = null;
        target.menuShare = null;
        // Removing the listeners lets the buttons stop referring to this binding and, through it,
        // to the activity.
        view0.setOnClickListener(null);
        view1.setOnClickListener(null);
        view2.setOnClickListener(null);
        view3.setOnClickListener(null);
        view4.setOnClickListener(null);
    }
}
