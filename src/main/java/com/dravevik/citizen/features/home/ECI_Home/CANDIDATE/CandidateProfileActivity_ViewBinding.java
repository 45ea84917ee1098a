/*
 * Wires CandidateProfileActivity's view fields and its click handling in one pass. The
 * two-argument constructor looks up each view under a root and assigns it to the activity's
 * fields. It also attaches a debouncing listener to each of the nine clickable views, and all nine
 * forward to the activity's single onClick. The clickable views are also kept in this object so
 * that unbind, which may run only once and only after construction, can null the activity's fields
 * and detach every listener.
 */
package com.dravevik.citizen.features.home.ECI_Home.CANDIDATE;

import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import com.dravevik.citizen.R;
import com.facebook.drawee.view.SimpleDraweeView;
import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.like.LikeButton;
import android.view.View;
import android.widget.CompoundButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Binds the views and listeners that CandidateProfileActivity declares with ButterKnife annotations; lookups are
 * required, so a missing view fails while the screen is created.
 */
public class CandidateProfileActivity_ViewBinding implements Unbinder {
    /**
     * The bound activity; unbind sets it to null, which is how a second unbind call is detected.
     */
    private CandidateProfileActivity target;
    /**
     * view0 to view8 keep the clickable views so unbind can remove their listeners after clearing
     * the activity's fields: the four affidavit and publication buttons, then the WhatsApp,
     * Facebook, Twitter, mail and more buttons.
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

    /**
     * Uses the window's decor view as the search root, so any view in the activity's content can
     * be found; the content must already be set, or every lookup fails.
     */
    public CandidateProfileActivity_ViewBinding(CandidateProfileActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public CandidateProfileActivity_ViewBinding(final CandidateProfileActivity target, View source) {
        this.target = target;
        // Each clickable view is looked up as a plain View and then cast, so the untyped reference
        // can take a listener and be stored; a missing id or a view of another type throws
        // IllegalStateException naming the quoted field.
        View view0 = Utils.findRequiredView(source, R.id.cardViewAffidavit, "field 'cardViewAffidavit'");
        target.cardViewAffidavit = Utils.castView(view0, R.id.cardViewAffidavit, "field 'cardViewAffidavit'", AppCompatButton.class);
        View view1 = Utils.findRequiredView(source, R.id.btnCriminalAffidavit, "field 'btnCriminalAffidavit'");
        target.btnCriminalAffidavit = Utils.castView(view1, R.id.btnCriminalAffidavit, "field 'btnCriminalAffidavit'", AppCompatButton.class);
        View view2 = Utils.findRequiredView(source, R.id.btnCaPublication, "field 'btnCaPublication'");
        target.btnCaPublication = Utils.castView(view2, R.id.btnCaPublication, "field 'btnCaPublication'", AppCompatButton.class);
        View view3 = Utils.findRequiredView(source, R.id.btnCounterAffidavit, "field 'btnCounterAffidavit'");
        target.btnCounterAffidavit = Utils.castView(view3, R.id.btnCounterAffidavit, "field 'btnCounterAffidavit'", AppCompatButton.class);
        // Views that take no click are fetched and cast in one step, since no untyped reference
        // needs to be kept.
        target.ivProfileImage = Utils.findRequiredViewAsType(source, R.id.ivProfileImage, "field 'ivProfileImage'", SimpleDraweeView.class);
        target.toolbar_layout = Utils.findRequiredViewAsType(source, R.id.toolbar_layout, "field 'toolbar_layout'", CollapsingToolbarLayout.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
        target.tvFatherName = Utils.findRequiredViewAsType(source, R.id.tvFatherName, "field 'tvFatherName'", TextView.class);
        target.tvPartyName = Utils.findRequiredViewAsType(source, R.id.tvPartyName, "field 'tvPartyName'", TextView.class);
        target.tvAge = Utils.findRequiredViewAsType(source, R.id.tvAge, "field 'tvAge'", TextView.class);
        target.tvGender = Utils.findRequiredViewAsType(source, R.id.tvGender, "field 'tvGender'", TextView.class);
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tvAddress, "field 'tvAddress'", TextView.class);
        target.tvState = Utils.findRequiredViewAsType(source, R.id.tvState, "field 'tvState'", TextView.class);
        target.tvConstituencyName = Utils.findRequiredViewAsType(source, R.id.tvConstituencyName, "field 'tvConstituencyName'", TextView.class);
        // The share menu itself gets no listener; only its five action buttons below are
        // clickable.
        target.menuShare = Utils.findRequiredViewAsType(source, R.id.menuShare, "field 'menuShare'", FloatingActionMenu.class);
        View view4 = Utils.findRequiredView(source, R.id.fabWhatsApp, "field 'fabWhatsApp'");
        target.fabWhatsApp = Utils.castView(view4, R.id.fabWhatsApp, "field 'fabWhatsApp'", FloatingActionButton.class);
        View view5 = Utils.findRequiredView(source, R.id.fabFacebook, "field 'fabFacebook'");
        target.fabFacebook = Utils.castView(view5, R.id.fabFacebook, "field 'fabFacebook'", FloatingActionButton.class);
        View view6 = Utils.findRequiredView(source, R.id.fabTwitter, "field 'fabTwitter'");
        target.fabTwitter = Utils.castView(view6, R.id.fabTwitter, "field 'fabTwitter'", FloatingActionButton.class);
        View view7 = Utils.findRequiredView(source, R.id.fabMail, "field 'fabMail'");
        target.fabMail = Utils.castView(view7, R.id.fabMail, "field 'fabMail'", FloatingActionButton.class);
        View view8 = Utils.findRequiredView(source, R.id.fabMore, "field 'fabMore'");
        target.fabMore = Utils.castView(view8, R.id.fabMore, "field 'fabMore'", FloatingActionButton.class);
        target.btnBookmark = Utils.findRequiredViewAsType(source, R.id.btnBookmark, "field 'btnBookmark'", LikeButton.class);
        target.cardViewDetail = Utils.findRequiredViewAsType(source, R.id.cardViewDetail, "field 'cardViewDetail'", FrameLayout.class);
        target.cardViewDisclaimer = Utils.findRequiredViewAsType(source, R.id.cardViewDisclaimer, "field 'cardViewDisclaimer'", CardView.class);
        // All nine listeners call the same target.onClick with the clicked view, so that method
        // has to tell the buttons apart by id; the debouncing base class drops a click that
        // arrives before the main thread re-enables clicking, so a fast double tap runs onClick
        // once.
        view0.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Listeners are attached in a different order than the views were found; the order has no
        // effect because each view gets its own listener.
        view3.setOnClickListener(new DebouncingOnClickListener() {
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
        view5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view6.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view7.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view8.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Stored only after every lookup succeeded, so a failed lookup leaves none of these set,
        // though the activity's fields may already be partly assigned.
        this.view0 = view0;
        this.view1 = view1;
        this.view2 = view2;
        this.view3 = view3;
        this.view4 = view4;
        this.view5 = view5;
        this.view6 = view6;
        this.view7 = view7;
        this.view8 = view8;
    }

    @Override
    public void unbind() {
        // The field is read into a local and cleared before anything else, so a second call throws
        // instead of clearing twice.
        CandidateProfileActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        // Nulling the activity's fields lets the views be collected while the activity object
        // lives on; activity code that runs after unbind sees null views.
        target.cardViewAffidavit = null;
        target.btnCriminalAffidavit = null;
        target.btnCaPublication = null;
        target.btnCounterAffidavit = null;
        target.ivProfileImage = null;
        target.toolbar_layout = null;
        target.tvName = null;
        target.tvFatherName = null;
        target.tvPartyName = null;
        target.tvAge = null;
        target.tvGender = null;
        target.tvAddress = null;
        target.tvState = null;
        target.tvConstituencyName = null;
        target.menuShare = null;
        target.fabWhatsApp = null;
        target.fabFacebook = null;
        target.fabTwitter = null;
        target.fabMail = null;
        target.fabMore = null;
        target.btnBookmark = null;
        target.cardViewDetail = null;
        target.cardViewDisclaimer = null;
        // Each anonymous listener holds the activity through the captured target, so removing them
        // drops the views' references back to the activity.
        view0.setOnClickListener(null);
        view1.setOnClickListener(null);
        view2.setOnClickListener(null);
        view3.setOnClickListener(null);
        view4.setOnClickListener(null);
        view5.setOnClickListener(null);
        view6.setOnClickListener(null);
        view7.setOnClickListener(null);
        view8.setOnClickListener(null);
    }
}
