/*
 * Connects the results activity to its layout: the constructor looks up eighteen views in the
 * given root and stores them in the activity's fields, and twelve of them also get click listeners
 * that all forward to the activity's single onClick. Those twelve views are kept in this object as
 * well, so unbind can later null the activity's fields, detach the listeners and drop its own
 * references. The binding is one-shot: after unbind the target is null, and a second unbind
 * throws.
 */
package com.dravevik.citizen.features.home.evpdetailsearch;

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

public class EVPElectoralSearchResultsActivity_ViewBinding implements Unbinder
{
  /**
   * Set by the constructor and cleared by unbind; null also marks that the bindings are already
   * gone.
   */
  private EVPElectoralSearchResultsActivity target;

  /**
   * Own copies of each clickable view, kept apart from the activity's fields because unbind nulls
   * those fields first and still needs these views to remove their listeners.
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

  /**
   * Each required lookup fails with an exception naming the quoted field if the id is absent from
   * source, so a layout missing any of these ids cannot be bound.
   */
  public EVPElectoralSearchResultsActivity_ViewBinding(EVPElectoralSearchResultsActivity target,
      View source) {
    this.target = target;

    // Views without a click handler are found and cast in one call and are not kept here, since
    // there is no listener to clear later.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.container, "field 'mViewPager'", ViewPager.class);
    target.mRecordNum = Utils.findRequiredViewAsType(source, R.id.tv_record_num, "field 'mRecordNum'", TextView.class);
    target.mPageNum = Utils.findRequiredViewAsType(source, R.id.tv_page_num, "field 'mPageNum'", TextView.class);
    target.menuShare = Utils.findRequiredViewAsType(source, R.id.menuShare, "field 'menuShare'", FloatingActionMenu.class);
    target.menuEVP = Utils.findRequiredViewAsType(source, R.id.menuEVP, "field 'menuEVP'", FloatingActionMenu.class);
    View view;
    // Clickable views are looked up as a plain View first and then cast, so the same object is
    // both assigned to the activity and remembered for unbind.
    view = Utils.findRequiredView(source, R.id.flVerify, "field 'flVerify' and method 'onClick'");
    target.flVerify = Utils.castView(view, R.id.flVerify, "field 'flVerify'", FrameLayout.class);
    flVerifyView = view;
    // The debouncing listener collapses rapid repeat clicks into one call; every button below
    // routes to the same target.onClick, which must tell them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.flModify, "field 'flModify' and method 'onClick'");
    target.flModify = Utils.castView(view, R.id.flModify, "field 'flModify'", FrameLayout.class);
    flModifyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // flNext is bound but gets no listener, so it has no stored copy and unbind only nulls the
    // activity field.
    target.flNext = Utils.findRequiredViewAsType(source, R.id.flNext, "field 'flNext'", FrameLayout.class);
    // The share buttons follow the same pattern as the two frames above: find, cast, store, then
    // attach a listener.
    view = Utils.findRequiredView(source, R.id.fabWhatsApp, "field 'fabWhatsApp' and method 'onClick'");
    target.fabWhatsApp = Utils.castView(view, R.id.fabWhatsApp, "field 'fabWhatsApp'", FloatingActionButton.class);
    fabWhatsAppView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fabFacebook, "field 'fabFacebook' and method 'onClick'");
    target.fabFacebook = Utils.castView(view, R.id.fabFacebook, "field 'fabFacebook'", FloatingActionButton.class);
    fabFacebookView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fabTwitter, "field 'fabTwitter' and method 'onClick'");
    target.fabTwitter = Utils.castView(view, R.id.fabTwitter, "field 'fabTwitter'", FloatingActionButton.class);
    fabTwitterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fabMail, "field 'fabMail' and method 'onClick'");
    target.fabMail = Utils.castView(view, R.id.fabMail, "field 'fabMail'", FloatingActionButton.class);
    fabMailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fabMore, "field 'fabMore' and method 'onClick'");
    target.fabMore = Utils.castView(view, R.id.fabMore, "field 'fabMore'", FloatingActionButton.class);
    fabMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fabCorrectionForm, "field 'fabCorrectionForm' and method 'onClick'");
    target.fabCorrectionForm = Utils.castView(view, R.id.fabCorrectionForm, "field 'fabCorrectionForm'", FloatingActionButton.class);
    fabCorrectionFormView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fabDeletionForm, "field 'fabDeletionForm' and method 'onClick'");
    target.fabDeletionForm = Utils.castView(view, R.id.fabDeletionForm, "field 'fabDeletionForm'", FloatingActionButton.class);
    fabDeletionFormView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fabAddFamily, "field 'fabAddFamily' and method 'onClick'");
    target.fabAddFamily = Utils.castView(view, R.id.fabAddFamily, "field 'fabAddFamily'", FloatingActionButton.class);
    fabAddFamilyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fabFamilyList, "field 'fabFamilyList' and method 'onClick'");
    target.fabFamilyList = Utils.castView(view, R.id.fabFamilyList, "field 'fabFamilyList'", FloatingActionButton.class);
    fabFamilyListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The last clickable view; adding another needs a matching stored field, a listener here and
    // both clearing steps in unbind.
    view = Utils.findRequiredView(source, R.id.fabProspectiveElector, "field 'fabProspectiveElector' and method 'onClick'");
    target.fabProspectiveElector = Utils.castView(view, R.id.fabProspectiveElector, "field 'fabProspectiveElector'", FloatingActionButton.class);
    fabProspectiveElectorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Reads the target into a local before clearing the field, so a second call sees null and throws
   * instead of clearing twice.
   */
  @Override
  public void unbind() {
    EVPElectoralSearchResultsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields lets the views be released even if the activity object
    // outlives its layout.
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

    // Each anonymous listener captured the activity, so removing it breaks the view-to-activity
    // reference; the stored view is then dropped too.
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
