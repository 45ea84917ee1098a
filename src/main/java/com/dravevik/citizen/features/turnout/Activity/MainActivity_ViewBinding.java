/*
 * Connects the turnout MainActivity to its layout. The constructor finds the drawer, six buttons,
 * two images, a text view and the share menu, stores them in the activity's fields, and points
 * every button's click at the activity's onClick. The six buttons are also kept in view0 to view5
 * so unbind can detach their listeners after nulling the fields. unbind works once; a second call
 * throws.
 */
package com.dravevik.citizen.features.turnout.Activity;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.drawerlayout.widget.DrawerLayout;
import com.dravevik.citizen.R;
import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;
import android.view.View;
import android.widget.CompoundButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Binds the views and listeners that MainActivity declares with ButterKnife annotations; lookups are
 * required, so a missing view fails while the screen is created.
 */
public class MainActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind, which is how unbind tells that it already ran.
     */
    private MainActivity target;
    /**
     * view0 to view5 hold the clickable views in the order they are looked up, so unbind can clear
     * their listeners.
     */
    private View view0;
    private View view1;
    private View view2;
    private View view3;
    private View view4;
    private View view5;

    public MainActivity_ViewBinding(MainActivity target) {
        // When only the activity is given, the lookups search its window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    public MainActivity_ViewBinding(final MainActivity target, View source) {
        this.target = target;
        target.drawer = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawer'", DrawerLayout.class);
        // findRequiredView keeps the plain View so a click listener can be set on it below, and
        // castView then checks the class. Each of them throws with this description, the first if
        // the id is missing and the second if the view is of the wrong class.
        View view0 = Utils.findRequiredView(source, R.id.fabFacebook, "field 'fabFacebook'");
        target.fabFacebook = Utils.castView(view0, R.id.fabFacebook, "field 'fabFacebook'", FloatingActionButton.class);
        View view1 = Utils.findRequiredView(source, R.id.fabTwitter, "field 'fabTwitter'");
        target.fabTwitter = Utils.castView(view1, R.id.fabTwitter, "field 'fabTwitter'", FloatingActionButton.class);
        View view2 = Utils.findRequiredView(source, R.id.fabWhatsApp, "field 'fabWhatsApp'");
        target.fabWhatsApp = Utils.castView(view2, R.id.fabWhatsApp, "field 'fabWhatsApp'", FloatingActionButton.class);
        View view3 = Utils.findRequiredView(source, R.id.fabMail, "field 'fabMail'");
        target.fabMail = Utils.castView(view3, R.id.fabMail, "field 'fabMail'", FloatingActionButton.class);
        View view4 = Utils.findRequiredView(source, R.id.fabMore, "field 'fabMore'");
        target.fabMore = Utils.castView(view4, R.id.fabMore, "field 'fabMore'", FloatingActionButton.class);
        // The view with id fabFilter is bound to the field fab as a Button, unlike the other five,
        // which are FloatingActionButtons.
        View view5 = Utils.findRequiredView(source, R.id.fabFilter, "field 'fab'");
        target.fab = Utils.castView(view5, R.id.fabFilter, "field 'fab'", Button.class);
        target.languageChange = Utils.findRequiredViewAsType(source, R.id.languageChange, "field 'languageChange'", ImageView.class);
        target.tv_made_in_eci = Utils.findRequiredViewAsType(source, R.id.tv_made_in_eci, "field 'tv_made_in_eci'", TextView.class);
        target.iv_start = Utils.findRequiredViewAsType(source, R.id.iv_start, "field 'iv_start'", ImageView.class);
        target.menuShare = Utils.findRequiredViewAsType(source, R.id.menuShare, "field 'menuShare'", FloatingActionMenu.class);
        // All six listeners call the same onClick with the tapped view, so the activity must tell
        // the buttons apart by that view. The debouncing wrapper drops repeat clicks until the
        // main thread has run again.
        view0.setOnClickListener(new DebouncingOnClickListener() {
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
        // Copied into fields because the same-named locals end with the constructor, and unbind
        // still needs the views.
        this.view0 = view0;
        this.view1 = view1;
        this.view2 = view2;
        this.view3 = view3;
        this.view4 = view4;
        this.view5 = view5;
    }

    @Override
    public void unbind() {
        MainActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target first makes any later unbind call hit the check above.
        this.target = null;
        target.drawer = null;
        target.fabFacebook = null;
        target.fabTwitter = null;
        target.fabWhatsApp = null;
        target.fabMail = null;
        target.fabMore = null;
        target.fab = null;
        target.languageChange = null;
        target.tv_made_in_eci = null;
        target.iv_start = null;
        target.menuShare = null;
        // Removing the listeners drops the activity references that the anonymous listeners
        // captured through target.
        view0.setOnClickListener(null);
        view1.setOnClickListener(null);
        view2.setOnClickListener(null);
        view3.setOnClickListener(null);
        view4.setOnClickListener(null);
        view5.setOnClickListener(null);
    }
}
