/*
 * Binds CertificateActivity's annotated fields to views in a layout and routes taps on the five
 * share buttons to its onClick. The constructor looks up each view by id and fails if one is
 * missing or has the wrong type. It keeps each button's view so unbind can detach its listener
 * later. unbind clears every bound field and listener and may run only once.
 */
package com.dravevik.citizen.features.home.evp;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravevik.citizen.R;
import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;

public class CertificateActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null value here marks the bindings as already cleared.
     */
    private CertificateActivity target;

    /**
     * Kept separately because unbind nulls the target's own button fields before it removes the
     * listeners.
     */
    private View fabWhatsAppView;
    private View fabFacebookView;
    private View fabTwitterView;
    private View fabMailView;
    private View fabMoreView;

    /**
     * source is the view tree that is searched for every id. The descriptive strings only build
     * the error message thrown when a required view is missing or has the wrong type.
     */
    public CertificateActivity_ViewBinding(final CertificateActivity target, View source) {
        this.target = target;

        View view;
        target.nametagcertificate = Utils.findRequiredViewAsType(source, R.id.nametagcertificate, "field 'nametagcertificate'", TextView.class);
        target.stateceosignIV = Utils.findRequiredViewAsType(source, R.id.stateceosignIV, "field 'stateceosignIV'", ImageView.class);
        target.epicnumbercertificate = Utils.findRequiredViewAsType(source, R.id.epicnumbercertificate, "field 'epicnumbercertificate'", TextView.class);
        target.dateTVCertificate = Utils.findRequiredViewAsType(source, R.id.dateTVCertificate, "field 'dateTVCertificate'", TextView.class);
        target.doctypeTVCertificate = Utils.findRequiredViewAsType(source, R.id.doctypeTVCertificate, "field 'doctypeTVCertificate'", TextView.class);
        target.statenameTVCertificate = Utils.findRequiredViewAsType(source, R.id.statenameTVCertificate, "field 'statenameTVCertificate'", TextView.class);
        target.certiftag = Utils.findRequiredViewAsType(source, R.id.certiftag, "field 'certiftag'", TextView.class);
        target.parent_layout = Utils.findRequiredViewAsType(source, R.id.parent_layout, "field 'parent_layout'", RelativeLayout.class);
        target.menuShare = Utils.findRequiredViewAsType(source, R.id.menuShare, "field 'menuShare'", FloatingActionMenu.class);
        // The lookup and the type cast are separate steps because this one view serves both as a
        // bound field and as the source of onClick.
        view = Utils.findRequiredView(source, R.id.fabWhatsApp, "field 'fabWhatsApp' and method 'onClick'");
        target.fabWhatsApp = Utils.castView(view, R.id.fabWhatsApp, "field 'fabWhatsApp'", FloatingActionButton.class);
        fabWhatsAppView = view;
        // ButterKnife's debouncing listener drops further taps on debounced views until the
        // current click has been handled, so a quick double tap on a share button starts one
        // share, not two.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // The tapped view is forwarded so onClick can switch on its id.
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.fabFacebook, "field 'fabFacebook' and method 'onClick'");
        target.fabFacebook = Utils.castView(view, R.id.fabFacebook, "field 'fabFacebook'", FloatingActionButton.class);
        fabFacebookView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.fabTwitter, "field 'fabTwitter' and method 'onClick'");
        target.fabTwitter = Utils.castView(view, R.id.fabTwitter, "field 'fabTwitter'", FloatingActionButton.class);
        fabTwitterView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.fabMail, "field 'fabMail' and method 'onClick'");
        target.fabMail = Utils.castView(view, R.id.fabMail, "field 'fabMail'", FloatingActionButton.class);
        fabMailView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.fabMore, "field 'fabMore' and method 'onClick'");
        target.fabMore = Utils.castView(view, R.id.fabMore, "field 'fabMore'", FloatingActionButton.class);
        fabMoreView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    /**
     * Clears the target reference first, so a second call fails fast at the check above instead of
     * touching fields that are already nulled.
     */
    @Override
    public void unbind() {
        CertificateActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.nametagcertificate = null;
        target.stateceosignIV = null;
        target.epicnumbercertificate = null;
        target.dateTVCertificate = null;
        target.doctypeTVCertificate = null;
        target.statenameTVCertificate = null;
        target.certiftag = null;
        target.parent_layout = null;
        target.menuShare = null;
        target.fabWhatsApp = null;
        target.fabFacebook = null;
        target.fabTwitter = null;
        target.fabMail = null;
        target.fabMore = null;

        // Removing the listeners drops the anonymous classes' hold on the activity, and nulling
        // the saved views releases the layout.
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
