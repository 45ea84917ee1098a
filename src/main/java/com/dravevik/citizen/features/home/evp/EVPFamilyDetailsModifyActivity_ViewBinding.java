/*
 * Wires an EVPFamilyDetailsModifyActivity to its inflated views. The constructor looks up each
 * view by id in source and stores it in the matching field of target. It gives the clickable views
 * a DebouncingOnClickListener that forwards to target.onClick. Twelve views, the two frame layouts
 * and ten floating action buttons, are both stored and clickable, so target.onClick must tell them
 * apart by the view it receives. A private copy of each clickable view is kept here so that unbind
 * can later remove the listeners, and unbind may run only once per binding.
 */
package com.dravevik.citizen.features.home.evp;

import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravevik.citizen.R;
import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;

public class EVPFamilyDetailsModifyActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses the null value to reject a second call.
   */
  private EVPFamilyDetailsModifyActivity target;

  /**
   * Kept only so that unbind can clear the click listeners; the target's own fields are nulled
   * separately and cannot be relied on for that.
   */
  private View flVerifyView;
  private View flModifyView;
  private View fabWhatsAppView;
  private View fabFacebookView;
  private View fabTwitterView;
  private View fabMailView;
  private View fabMoreView;
  private View fabCorrectionFormView;
  private View fabDeletionFormView;
  private View fabAddFamilyView;
  private View fabFamilyListView;
  private View fabProspectiveElectorView;

  public EVPFamilyDetailsModifyActivity_ViewBinding(final EVPFamilyDetailsModifyActivity target,
      View source) {
    this.target = target;

    // Reused for each clickable view: it holds the raw lookup result until castView narrows it and
    // its listener is attached.
    View view;
    // findRequiredViewAsType throws IllegalStateException when the id is absent, naming the field
    // from the description string. A layout missing any of these ids therefore fails at bind time,
    // not later with a NullPointerException.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.container, "field 'mViewPager'", ViewPager.class);
    target.mRecordNum = Utils.findRequiredViewAsType(source, R.id.tv_record_num, "field 'mRecordNum'", TextView.class);
    target.mPageNum = Utils.findRequiredViewAsType(source, R.id.tv_page_num, "field 'mPageNum'", TextView.class);
    // Both menus are FloatingActionMenu views from the com.github.clans.fab library; they are
    // bound here but get no click listener.
    target.menuShare = Utils.findRequiredViewAsType(source, R.id.menuShare, "field 'menuShare'", FloatingActionMenu.class);
    target.menuEVP = Utils.findRequiredViewAsType(source, R.id.menuEVP, "field 'menuEVP'", FloatingActionMenu.class);
    // Clickable views are found and cast in two steps so the untyped View can be kept for unbind
    // and given the listener; castView throws if the view is not a FrameLayout.
    view = Utils.findRequiredView(source, R.id.flVerify, "field 'flVerify' and method 'onClick'");
    target.flVerify = Utils.castView(view, R.id.flVerify, "field 'flVerify'", FrameLayout.class);
    flVerifyView = view;
    // DebouncingOnClickListener drops further clicks until a re-enable posted to the main thread
    // has run. That flag is shared by every debounced view, so two buttons tapped in the same
    // frame produce only one onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.flModify, "field 'flModify' and method 'onClick'");
    target.flModify = Utils.castView(view, R.id.flModify, "field 'flModify'", FrameLayout.class);
    flModifyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // flNext is bound without a listener, so clicks on it never reach target.onClick through this
    // binding.
    target.flNext = Utils.findRequiredViewAsType(source, R.id.flNext, "field 'flNext'", FrameLayout.class);
    // The ten floating action buttons below follow the same find, cast, store and listen pattern;
    // their order only decides which missing id is reported first.
    view = Utils.findRequiredView(source, R.id.fabWhatsApp, "field 'fabWhatsApp' and method 'onClick'");
    target.fabWhatsApp = Utils.castView(view, R.id.fabWhatsApp, "field 'fabWhatsApp'", FloatingActionButton.class);
    fabWhatsAppView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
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
    view = Utils.findRequiredView(source, R.id.fabCorrectionForm, "field 'fabCorrectionForm' and method 'onClick'");
    target.fabCorrectionForm = Utils.castView(view, R.id.fabCorrectionForm, "field 'fabCorrectionForm'", FloatingActionButton.class);
    fabCorrectionFormView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fabDeletionForm, "field 'fabDeletionForm' and method 'onClick'");
    target.fabDeletionForm = Utils.castView(view, R.id.fabDeletionForm, "field 'fabDeletionForm'", FloatingActionButton.class);
    fabDeletionFormView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fabAddFamily, "field 'fabAddFamily' and method 'onClick'");
    target.fabAddFamily = Utils.castView(view, R.id.fabAddFamily, "field 'fabAddFamily'", FloatingActionButton.class);
    fabAddFamilyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fabFamilyList, "field 'fabFamilyList' and method 'onClick'");
    target.fabFamilyList = Utils.castView(view, R.id.fabFamilyList, "field 'fabFamilyList'", FloatingActionButton.class);
    fabFamilyListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fabProspectiveElector, "field 'fabProspectiveElector' and method 'onClick'");
    target.fabProspectiveElector = Utils.castView(view, R.id.fabProspectiveElector, "field 'fabProspectiveElector'", FloatingActionButton.class);
    fabProspectiveElectorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    EVPFamilyDetailsModifyActivity target = this.target;
    // A second unbind, or any unbind after the target was released, fails with
    // IllegalStateException instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the stored target before anything else is what lets the check above catch every
    // repeat call.
    this.target = null;

    // Nulling the activity's view fields stops it from reaching views of a layout that has been
    // torn down; the activity must not read them after unbinding.
    target.mViewPager = null;
    target.mRecordNum = null;
    target.mPageNum = null;
    target.menuShare = null;
    target.menuEVP = null;
    target.flVerify = null;
    target.flModify = null;
    target.flNext = null;
    target.fabWhatsApp = null;
    target.fabFacebook = null;
    target.fabTwitter = null;
    target.fabMail = null;
    target.fabMore = null;
    target.fabCorrectionForm = null;
    target.fabDeletionForm = null;
    target.fabAddFamily = null;
    target.fabFamilyList = null;
    target.fabProspectiveElector = null;

    // Listeners are removed through the views kept here, because the anonymous
    // DebouncingOnClickListener instances capture target and would otherwise still reference it
    // after the binding is gone.
    flVerifyView.setOnClickListener(null);
    flVerifyView = null;
    flModifyView.setOnClickListener(null);
    flModifyView = null;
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
    fabCorrectionFormView.setOnClickListener(null);
    fabCorrectionFormView = null;
    fabDeletionFormView.setOnClickListener(null);
    fabDeletionFormView = null;
    fabAddFamilyView.setOnClickListener(null);
    fabAddFamilyView = null;
    fabFamilyListView.setOnClickListener(null);
    fabFamilyListView = null;
    fabProspectiveElectorView.setOnClickListener(null);
    fabProspectiveElectorView = null;
  }
}
