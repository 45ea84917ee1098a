/*
 * Connects PollFinalTurnout's share menu and its five share buttons, storing each in the activity
 * and giving each button a click listener that calls target.onClick. The button views are also
 * kept here so unbind can remove their listeners. unbind clears the activity's fields and the
 * stored listeners, and throws IllegalStateException if it is called a second time.
 */
package com.dravevik.citizen.features.voterTurnout.PollTurnout;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravevik.citizen.R;
import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;

public class PollFinalTurnout_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; that null is how a repeated unbind is detected.
     */
    private PollFinalTurnout target;

    /**
     * Remembered only so unbind can detach the click listeners; they mirror the activity's button
     * fields.
     */
    private View fabWhatsAppView;
    private View fabFacebookView;
    private View fabTwitterView;
    private View fabMailView;
    private View fabMoreView;

    public PollFinalTurnout_ViewBinding(PollFinalTurnout target, View source) {
        this.target = target;

        // menuShare is only stored and cast to FloatingActionMenu; it gets no listener, so unbind
        // only clears the field.
        target.menuShare = Utils.findRequiredViewAsType(source, R.id.menuShare, "field 'menuShare'", FloatingActionMenu.class);
        View view;
        // Missing ids or views of the wrong class throw here, and the message names both the field
        // and onClick.
        view = Utils.findRequiredView(source, R.id.fabWhatsApp, "field 'fabWhatsApp' and method 'onClick'");
        target.fabWhatsApp = Utils.castView(view, R.id.fabWhatsApp, "field 'fabWhatsApp'", FloatingActionButton.class);
        fabWhatsAppView = view;
        // The debouncing listener ignores repeat taps until the current click has been handled, so
        // one fast double tap shares once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All five buttons call the same onClick(View), so the activity has to tell the
                // share targets apart by the view it receives.
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.fabFacebook, "field 'fabFacebook' and method 'onClick'");
        target.fabFacebook = Utils.castView(view, R.id.fabFacebook, "field 'fabFacebook'", FloatingActionButton.class);
        fabFacebookView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.fabTwitter, "field 'fabTwitter' and method 'onClick'");
        target.fabTwitter = Utils.castView(view, R.id.fabTwitter, "field 'fabTwitter'", FloatingActionButton.class);
        fabTwitterView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.fabMail, "field 'fabMail' and method 'onClick'");
        target.fabMail = Utils.castView(view, R.id.fabMail, "field 'fabMail'", FloatingActionButton.class);
        fabMailView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.fabMore, "field 'fabMore' and method 'onClick'");
        target.fabMore = Utils.castView(view, R.id.fabMore, "field 'fabMore'", FloatingActionButton.class);
        fabMoreView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // The field is nulled right after the check, so a second call fails at the check instead
        // of clearing things twice.
        PollFinalTurnout target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.menuShare = null;
        target.fabWhatsApp = null;
        target.fabFacebook = null;
        target.fabTwitter = null;
        target.fabMail = null;
        target.fabMore = null;

        // Removing each listener cuts the link from the view back to the activity, which the
        // anonymous class holds through target.
        fabWhatsAppView.setOnClickListener(null);
        fabWhatsAppView = null;
        fabFacebookView.setOnClickListener(null);
        fabFacebookView = null;
        fabTwitterView.setOnClickListener(null);
        fabTwitterView = null;
        fabMailView.setOnClickListener(null);
        fabMailView = null;
        fabMoreView.setOnClickListener(null);
        fabMoreView = null;
    }
}
