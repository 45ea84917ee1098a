/*
 * Wires a ResultCandidateProfileActivity to its inflated layout. The constructor looks up each
 * required view by id under the given root, casts it to the expected widget type and stores it in
 * the activity's fields. It then attaches click handlers to six views, all of which forward to the
 * activity's single onClick method. The binding keeps its own references to those six clickable
 * views so that unbind can later detach their listeners. Construction needs the layout to already
 * exist under source, and unbind may run only once.
 */
package com.dravevik.citizen.features.home.ECI_Home.ELECTION.resultNewLara;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravevik.citizen.R;
import com.facebook.drawee.view.SimpleDraweeView;
import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public class ResultCandidateProfileActivity_ViewBinding implements Unbinder {

  /**
   * The activity being filled in; unbind sets it to null, which is also how a second unbind call
   * is detected.
   */
  private ResultCandidateProfileActivity target;

  /**
   * Kept only so unbind can remove the click listener installed on this view; the five FAB view
   * fields below serve the same purpose.
   */
  private View llConstituencyView;

  private View fabWhatsAppView;

  private View fabFacebookView;

  private View fabTwitterView;

  private View fabMailView;

  private View fabMoreView;

  /**
   * Every lookup here is required. If an id is absent from source, or the view found is not of the
   * requested class, the ButterKnife helper throws and binding stops there. The description
   * string, such as "field 'tvName'", is what appears in that error.
   */
  public ResultCandidateProfileActivity_ViewBinding(ResultCandidateProfileActivity target,
      View source) {
    this.target = target;

    target.toolbar_layout = Utils
        .findRequiredViewAsType(source, R.id.toolbar_layout, "field 'toolbar_layout'", CollapsingToolbarLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvFatherName = Utils
        .findRequiredViewAsType(source, R.id.tvFatherName, "field 'tvFatherName'", TextView.class);
    target.tvPartyName = Utils
        .findRequiredViewAsType(source, R.id.tvPartyName, "field 'tvPartyName'", TextView.class);
    target.tvAge = Utils.findRequiredViewAsType(source, R.id.tvAge, "field 'tvAge'", TextView.class);
    target.tvGender = Utils
        .findRequiredViewAsType(source, R.id.tvGender, "field 'tvGender'", TextView.class);
    target.tvAddress = Utils
        .findRequiredViewAsType(source, R.id.tvAddress, "field 'tvAddress'", TextView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tvState, "field 'tvState'", TextView.class);
    target.tvConstituencyName = Utils
        .findRequiredViewAsType(source, R.id.tvConstituencyName, "field 'tvConstituencyName'", TextView.class);
    target.tvTotalVote = Utils
        .findRequiredViewAsType(source, R.id.tvTotalVote, "field 'tvTotalVote'", TextView.class);
    // The field and id names differ here: tvVoteMargin is filled from R.id.tvMargin, so renaming
    // either the field or the id must keep this pairing.
    target.tvVoteMargin = Utils
        .findRequiredViewAsType(source, R.id.tvMargin, "field 'tvVoteMargin'", TextView.class);
    target.tvStatus = Utils
        .findRequiredViewAsType(source, R.id.tvStatus, "field 'tvStatus'", TextView.class);
    target.ivStatusIcon = Utils
        .findRequiredViewAsType(source, R.id.ivStatusIcon, "field 'ivStatusIcon'", ImageView.class);
    target.ivProfileImage = Utils
        .findRequiredViewAsType(source, R.id.ivProfileImage, "field 'ivProfileImage'", SimpleDraweeView.class);
    target.cardViewDetail = Utils
        .findRequiredViewAsType(source, R.id.cardViewDetail, "field 'cardViewDetail'", CardView.class);
    target.cardViewDisclaimer = Utils
        .findRequiredViewAsType(source, R.id.cardViewDisclaimer, "field 'cardViewDisclaimer'", CardView.class);
    target.llCaptureLayout = Utils
        .findRequiredViewAsType(source, R.id.llCaptureLayout, "field 'llCaptureLayout'", LinearLayout.class);
    // Clickable views are fetched as a plain View first, so the same object can be cast for the
    // activity field, remembered for unbind, and given a listener; this local is reused for all
    // six.
    View view;
    view = Utils
        .findRequiredView(source, R.id.llConstituency, "field 'llConstituency' and method 'onClick'");
    target.llConstituency = Utils
        .castView(view, R.id.llConstituency, "field 'llConstituency'", LinearLayout.class);
    llConstituencyView = view;
    // The listener passes the clicked view itself to target.onClick, so the activity must tell
    // llConstituency and the five share buttons apart by that view or its id. The debouncing base
    // class ignores further clicks until a runnable it posts to the view has run, which filters
    // out rapid double taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // menuShare is bound without a listener; only its child buttons below forward clicks.
    target.menuShare = Utils
        .findRequiredViewAsType(source, R.id.menuShare, "field 'menuShare'", FloatingActionMenu.class);
    view = Utils
        .findRequiredView(source, R.id.fabWhatsApp, "field 'fabWhatsApp' and method 'onClick'");
    target.fabWhatsApp = Utils
        .castView(view, R.id.fabWhatsApp, "field 'fabWhatsApp'", FloatingActionButton.class);
    fabWhatsAppView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils
        .findRequiredView(source, R.id.fabFacebook, "field 'fabFacebook' and method 'onClick'");
    target.fabFacebook = Utils
        .castView(view, R.id.fabFacebook, "field 'fabFacebook'", FloatingActionButton.class);
    fabFacebookView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils
        .findRequiredView(source, R.id.fabTwitter, "field 'fabTwitter' and method 'onClick'");
    target.fabTwitter = Utils
        .castView(view, R.id.fabTwitter, "field 'fabTwitter'", FloatingActionButton.class);
    fabTwitterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils
        .findRequiredView(source, R.id.fabMail, "field 'fabMail' and method 'onClick'");
    target.fabMail = Utils.castView(view, R.id.fabMail, "field 'fabMail'", FloatingActionButton.class);
    fabMailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils
        .findRequiredView(source, R.id.fabMore, "field 'fabMore' and method 'onClick'");
    target.fabMore = Utils.castView(view, R.id.fabMore, "field 'fabMore'", FloatingActionButton.class);
    fabMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    ResultCandidateProfileActivity target = this.target;
    // A second call finds target already null and fails here rather than touching views that were
    // already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields lets the views be released along with the layout, even if the
    // activity object itself lives on.
    target.toolbar_layout = null;
    target.tvName = null;
    target.tvFatherName = null;
    target.tvPartyName = null;
    target.tvAge = null;
    target.tvGender = null;
    target.tvAddress = null;
    target.tvState = null;
    target.tvConstituencyName = null;
    target.tvTotalVote = null;
    target.tvVoteMargin = null;
    target.tvStatus = null;
    target.ivStatusIcon = null;
    target.ivProfileImage = null;
    target.cardViewDetail = null;
    target.cardViewDisclaimer = null;
    target.llCaptureLayout = null;
    target.llConstituency = null;
    target.menuShare = null;
    target.fabWhatsApp = null;
    target.fabFacebook = null;
    target.fabTwitter = null;
    target.fabMail = null;
    target.fabMore = null;

    // Each anonymous listener captured the activity through the constructor's target parameter, so
    // detaching the listeners is what breaks the views' link back to the activity. The view fields
    // are then nulled so the binding holds nothing either.
    llConstituencyView.setOnClickListener(null);
    llConstituencyView = null;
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
