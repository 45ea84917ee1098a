/*
 * Wires ElectoralSearchResultsActivity's view fields and clicks. The constructor looks up 17 views
 * by id under a root view and assigns them to the activity. Eleven of them, the ten floating
 * action buttons and flVerify, send clicks to the activity's onClick. The pager, both menus, the
 * two counters and flModify are bound without a listener. unbind clears every field and listener
 * and may run only once.
 */
package com.dravevik.citizen.features.electoralSearch;

import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.viewpager.widget.ViewPager;
import com.dravevik.citizen.R;
import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;
import android.view.View;
import android.widget.CompoundButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Binds the views and listeners that ElectoralSearchResultsActivity declares with ButterKnife annotations; lookups are
 * required, so a missing view fails while the screen is created.
 */
public class ElectoralSearchResultsActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a second call then fails on the null check.
     */
    private ElectoralSearchResultsActivity target;
    /**
     * view0 to view10 keep the clickable views so unbind can remove their listeners. view0 to
     * view4 are the WhatsApp, Facebook, Twitter, mail and more buttons, view5 to view9 the form
     * and family buttons, and view10 is flVerify.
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
     * Binds against the window's decor view, so setContentView must have run first or the required
     * lookups fail.
     */
    public ElectoralSearchResultsActivity_ViewBinding(ElectoralSearchResultsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ElectoralSearchResultsActivity_ViewBinding(final ElectoralSearchResultsActivity target, View source) {
        this.target = target;
        // The view with id container is bound as the ViewPager. A layout that changes its type
        // makes the lookup throw IllegalStateException naming field 'mViewPager'.
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.container, "field 'mViewPager'", ViewPager.class);
        // Both menus use the com.github.clans.fab types, so the layout must declare those classes
        // for the casts to succeed.
        target.menuEVP = Utils.findRequiredViewAsType(source, R.id.menuEVP, "field 'menuEVP'", FloatingActionMenu.class);
        target.menuShare = Utils.findRequiredViewAsType(source, R.id.menuShare, "field 'menuShare'", FloatingActionMenu.class);
        // Each clickable view is fetched as plain View and then cast to its declared type; the
        // uncast reference receives the listener.
        View view0 = Utils.findRequiredView(source, R.id.fabWhatsApp, "field 'fabWhatsApp'");
        target.fabWhatsApp = Utils.castView(view0, R.id.fabWhatsApp, "field 'fabWhatsApp'", FloatingActionButton.class);
        View view1 = Utils.findRequiredView(source, R.id.fabFacebook, "field 'fabFacebook'");
        target.fabFacebook = Utils.castView(view1, R.id.fabFacebook, "field 'fabFacebook'", FloatingActionButton.class);
        View view2 = Utils.findRequiredView(source, R.id.fabTwitter, "field 'fabTwitter'");
        target.fabTwitter = Utils.castView(view2, R.id.fabTwitter, "field 'fabTwitter'", FloatingActionButton.class);
        View view3 = Utils.findRequiredView(source, R.id.fabMail, "field 'fabMail'");
        target.fabMail = Utils.castView(view3, R.id.fabMail, "field 'fabMail'", FloatingActionButton.class);
        View view4 = Utils.findRequiredView(source, R.id.fabMore, "field 'fabMore'");
        target.fabMore = Utils.castView(view4, R.id.fabMore, "field 'fabMore'", FloatingActionButton.class);
        View view5 = Utils.findRequiredView(source, R.id.fabProspectiveElector, "field 'fabProspectiveElector'");
        target.fabProspectiveElector = Utils.castView(view5, R.id.fabProspectiveElector, "field 'fabProspectiveElector'", FloatingActionButton.class);
        View view6 = Utils.findRequiredView(source, R.id.fabCorrectionForm, "field 'fabCorrectionForm'");
        target.fabCorrectionForm = Utils.castView(view6, R.id.fabCorrectionForm, "field 'fabCorrectionForm'", FloatingActionButton.class);
        View view7 = Utils.findRequiredView(source, R.id.fabDeletionForm, "field 'fabDeletionForm'");
        target.fabDeletionForm = Utils.castView(view7, R.id.fabDeletionForm, "field 'fabDeletionForm'", FloatingActionButton.class);
        View view8 = Utils.findRequiredView(source, R.id.fabAddFamily, "field 'fabAddFamily'");
        target.fabAddFamily = Utils.castView(view8, R.id.fabAddFamily, "field 'fabAddFamily'", FloatingActionButton.class);
        View view9 = Utils.findRequiredView(source, R.id.fabFamilyList, "field 'fabFamilyList'");
        target.fabFamilyList = Utils.castView(view9, R.id.fabFamilyList, "field 'fabFamilyList'", FloatingActionButton.class);
        target.mPageNum = Utils.findRequiredViewAsType(source, R.id.tv_page_num, "field 'mPageNum'", TextView.class);
        target.mRecordNum = Utils.findRequiredViewAsType(source, R.id.tv_record_num, "field 'mRecordNum'", TextView.class);
        // flVerify is clickable while flModify next to it is only bound, so taps on flModify never
        // reach onClick through this class.
        View view10 = Utils.findRequiredView(source, R.id.flVerify, "field 'flVerify'");
        target.flVerify = Utils.castView(view10, R.id.flVerify, "field 'flVerify'", FrameLayout.class);
        target.flModify = Utils.findRequiredViewAsType(source, R.id.flModify, "field 'flModify'", FrameLayout.class);
        // DebouncingOnClickListener shares one enabled flag across all its instances. The first
        // click disables it until a posted re-enable runs, so a fast double tap reaches onClick
        // only once, and so do taps on two buttons in quick succession.
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every listener forwards to the same onClick, which must branch on the clicked
                // view.
                target.onClick(p0);
            }
        });
        view2.setOnClickListener(new DebouncingOnClickListener() {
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
        view0.setOnClickListener(new DebouncingOnClickListener() {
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
        view8.setOnClickListener(new DebouncingOnClickListener() {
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
        view9.setOnClickListener(new DebouncingOnClickListener() {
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
        view10.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The locals shadow these fields; copying them here is what lets unbind reach the views
        // later.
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
    }

    @Override
    public void unbind() {
        // The local copy keeps the activity usable for the rest of unbind after the field is
        // cleared, so a repeat call throws instead of running twice.
        ElectoralSearchResultsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        // Each field is cleared so the activity holds no view references after unbind.
        target.mViewPager = null;
        target.menuEVP = null;
        target.menuShare = null;
        target.fabWhatsApp = null;
        target.fabFacebook = null;
        target.fabTwitter = null;
        target.fabMail = null;
        target.fabMore = null;
        target.fabProspectiveElector = null;
        target.fabCorrectionForm = null;
        target.fabDeletionForm = null;
        target.fabAddFamily = null;
        target.fabFamilyList = null;
        target.mPageNum = null;
        target.mRecordNum = null;
        target.flVerify = null;
        target.flModify = null;
        // Clearing the listeners removes each view's path back to the activity through the
        // captured target.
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
    }
}
