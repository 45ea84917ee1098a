/*
 * Binds HomeActivity's views and click handling to a view tree, by default the window's decor
 * view. The constructor looks up sixteen view fields and attaches a debouncing listener to seven
 * of them (four image buttons and three floating buttons) and to seven more views that have no
 * field; all fourteen listeners forward to onClickListeners. Each clickable view is kept in view0
 * to view13 so that unbind can null the activity's fields and then remove every listener. Build it
 * after the activity's content view is set, and call unbind at most once.
 */
package com.dravevik.citizen.features.home;

import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextSwitcher;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import com.dravevik.citizen.R;
import com.dravevik.citizen.utility.customView.MovableFloatingActionButton;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;
import android.view.View;
import android.widget.CompoundButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Binds the views and listeners that HomeActivity declares with ButterKnife annotations; lookups are
 * required, so a missing view fails while the screen is created.
 */
public class HomeActivity_ViewBinding implements Unbinder {
    /**
     * The bound activity; null after unbind, which is how a second unbind is detected.
     */
    private HomeActivity target;
    /**
     * view0 to view6 are the clickable views that also fill fields (forms, gallery, home, drawer
     * button and the three floating buttons); view7 to view13 are the social and legal buttons,
     * bound only for clicks. All fourteen are kept only so unbind can clear their listeners.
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
    private View view11;
    private View view12;
    private View view13;

    /**
     * Searches the decor view, so any view in the activity's window can be found; setContentView
     * must already have run, otherwise the first required lookup throws.
     */
    public HomeActivity_ViewBinding(HomeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * target is final so the anonymous listeners below can capture it, and that capture is why
     * unbind removes them.
     */
    public HomeActivity_ViewBinding(final HomeActivity target, View source) {
        this.target = target;
        // findRequiredViewAsType finds and casts in one step; a missing id or a wrong type throws
        // with the field named in the message, and fields assigned before that point stay set.
        target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'appBarLayout'", AppBarLayout.class);
        target.btnLoginLogout = Utils.findRequiredViewAsType(source, R.id.btnLoginLogout, "field 'btnLoginLogout'", Button.class);
        // Clickable fields use findRequiredView and then castView, so the untyped View stays in a
        // local for the listener attached further down.
        View view0 = Utils.findRequiredView(source, R.id.btn_forms, "field 'btn_forms'");
        target.btn_forms = Utils.castView(view0, R.id.btn_forms, "field 'btn_forms'", ImageButton.class);
        View view1 = Utils.findRequiredView(source, R.id.btn_gallery, "field 'btn_gallery'");
        target.btn_gallery = Utils.castView(view1, R.id.btn_gallery, "field 'btn_gallery'", ImageButton.class);
        View view2 = Utils.findRequiredView(source, R.id.btn_home, "field 'btn_home'");
        target.btn_home = Utils.castView(view2, R.id.btn_home, "field 'btn_home'", ImageButton.class);
        View view3 = Utils.findRequiredView(source, R.id.btn_nav_drawer, "field 'btn_nav_drawer'");
        target.btn_nav_drawer = Utils.castView(view3, R.id.btn_nav_drawer, "field 'btn_nav_drawer'", ImageButton.class);
        target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
        View view4 = Utils.findRequiredView(source, R.id.fabEVP, "field 'fabEVP'");
        target.fabEVP = Utils.castView(view4, R.id.fabEVP, "field 'fabEVP'", MovableFloatingActionButton.class);
        View view5 = Utils.findRequiredView(source, R.id.fabVelfie, "field 'fabVelfie'");
        target.fabVelfie = Utils.castView(view5, R.id.fabVelfie, "field 'fabVelfie'", MovableFloatingActionButton.class);
        View view6 = Utils.findRequiredView(source, R.id.fabVoterMitra, "field 'fabVoterMitra'");
        target.fabVoterMitra = Utils.castView(view6, R.id.fabVoterMitra, "field 'fabVoterMitra'", MovableFloatingActionButton.class);
        // The field name differs from the id here: frameLayout is bound to R.id.content.
        target.frameLayout = Utils.findRequiredViewAsType(source, R.id.content, "field 'frameLayout'", FrameLayout.class);
        target.textSwitcher = Utils.findRequiredViewAsType(source, R.id.textSwitcher, "field 'textSwitcher'", TextSwitcher.class);
        // Likewise mExpandableListView comes from R.id.navList and mainContainerLayout from
        // R.id.homeMainContainer.
        target.mExpandableListView = Utils.findRequiredViewAsType(source, R.id.navList, "field 'mExpandableListView'", ExpandableListView.class);
        target.mainContainerLayout = Utils.findRequiredViewAsType(source, R.id.homeMainContainer, "field 'mainContainerLayout'", CoordinatorLayout.class);
        target.navigation = Utils.findRequiredViewAsType(source, R.id.navigation, "field 'navigation'", BottomNavigationView.class);
        target.navigationView = Utils.findRequiredViewAsType(source, R.id.navigationDrawer, "field 'navigationView'", NavigationView.class);
        // Every listener here and below calls the same onClickListeners with the clicked view, so
        // that method alone tells the fourteen views apart. DebouncingOnClickListener ignores
        // clicks on any debounced view until a runnable it posts re-enables them on the main
        // thread, so a quick double tap runs the handler once.
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickListeners(p0);
            }
        });
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickListeners(p0);
            }
        });
        view0.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickListeners(p0);
            }
        });
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickListeners(p0);
            }
        });
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickListeners(p0);
            }
        });
        view5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickListeners(p0);
            }
        });
        view6.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickListeners(p0);
            }
        });
        // These views have no field; the description names the method, so an error for a missing
        // view says that onClickListeners needed it.
        View view7 = Utils.findRequiredView(source, R.id.btnFB, "method 'onClickListeners'");
        view7.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickListeners(p0);
            }
        });
        View view8 = Utils.findRequiredView(source, R.id.btnInsta, "method 'onClickListeners'");
        view8.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickListeners(p0);
            }
        });
        View view9 = Utils.findRequiredView(source, R.id.btnX, "method 'onClickListeners'");
        view9.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickListeners(p0);
            }
        });
        View view10 = Utils.findRequiredView(source, R.id.btnYoutube, "method 'onClickListeners'");
        view10.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickListeners(p0);
            }
        });
        View view11 = Utils.findRequiredView(source, R.id.btnTos, "method 'onClickListeners'");
        view11.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickListeners(p0);
            }
        });
        View view12 = Utils.findRequiredView(source, R.id.btnPrivacy, "method 'onClickListeners'");
        view12.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickListeners(p0);
            }
        });
        View view13 = Utils.findRequiredView(source, R.id.btnDisclaimer, "method 'onClickListeners'");
        view13.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickListeners(p0);
            }
        });
        // Reached only when every lookup succeeded; the fields let unbind reach the views after
        // the constructor returns.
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
        this.view12 = view12;
        this.view13 = view13;
    }

    @Override
    public void unbind() {
        // Keep a local copy because the field is nulled next, yet the activity's fields still have
        // to be cleared through it.
        HomeActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        // From here on the activity's view fields are null, so its code that runs after unbind
        // must not use them.
        target.appBarLayout = null;
        target.btnLoginLogout = null;
        target.btn_forms = null;
        target.btn_gallery = null;
        target.btn_home = null;
        target.btn_nav_drawer = null;
        target.drawerLayout = null;
        target.fabEVP = null;
        target.fabVelfie = null;
        target.fabVoterMitra = null;
        target.frameLayout = null;
        target.textSwitcher = null;
        target.mExpandableListView = null;
        target.mainContainerLayout = null;
        target.navigation = null;
        target.navigationView = null;
        // Removing the listeners drops the views' references to the anonymous listeners, which
        // hold the activity; all fourteen stored views were set by a constructor that completed,
        // so none is null here.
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
        view12.setOnClickListener(null);
        view13.setOnClickListener(null);
    }
}
