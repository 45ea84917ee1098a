/*
 * Binds the profile activity's annotated view fields and click handlers. The constructor finds
 * each view by id under source, and the Utils lookups fail if a required view is missing or has
 * the wrong class. The constituency row and five share buttons get debouncing listeners that
 * forward to target.onClick, and those six views are kept so unbind can remove the listeners
 * later. unbind nulls every bound field on the activity and can run only once; a second call
 * throws IllegalStateException.
 */
package com.dravevik.citizen.features.home.ECI_Home.ELECTION.resultNewAc;

import android.view.View;
import android.widget.FrameLayout;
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
   * Cleared by unbind; a null value marks the binding as already released.
   */
  private ResultCandidateProfileActivity target;

  /**
   * This and the five views below are held only so unbind can detach the click listeners set on
   * them.
   */
  private View viewLlConstituency;

  private View viewFabWhatsApp;

  private View viewFabFacebook;

  private View viewFabTwitter;

  private View viewFabMail;

  private View viewFabMore;

  /**
   * Each findRequiredViewAsType throws if the id is absent under source or the view has a
   * different class. The description string names the field in that error.
   */
  public ResultCandidateProfileActivity_ViewBinding(final ResultCandidateProfileActivity target,
      View source) {
    this.target = target;

    View view;
    target.toolbar_layout = Utils.findRequiredViewAsType(source, R.id.toolbar_layout, "field 'toolbar_layout'", CollapsingToolbarLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvFatherName = Utils.findRequiredViewAsType(source, R.id.tvFatherName, "field 'tvFatherName'", TextView.class);
    target.tvPartyName = Utils.findRequiredViewAsType(source, R.id.tvPartyName, "field 'tvPartyName'", TextView.class);
    target.tvAge = Utils.findRequiredViewAsType(source, R.id.tvAge, "field 'tvAge'", TextView.class);
    target.tvGender = Utils.findRequiredViewAsType(source, R.id.tvGender, "field 'tvGender'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tvAddress, "field 'tvAddress'", TextView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tvState, "field 'tvState'", TextView.class);
    target.tvConstituencyName = Utils.findRequiredViewAsType(source, R.id.tvConstituencyName, "field 'tvConstituencyName'", TextView.class);
    target.tvTotalVote = Utils.findRequiredViewAsType(source, R.id.tvTotalVote, "field 'tvTotalVote'", TextView.class);
    target.tvVoteMargin = Utils.findRequiredViewAsType(source, R.id.tvMargin, "field 'tvVoteMargin'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tvStatus, "field 'tvStatus'", TextView.class);
    target.linCandidateProfileResultMargin = Utils.findRequiredViewAsType(source, R.id.linCandidateProfileResultMargin, "field 'linCandidateProfileResultMargin'", LinearLayout.class);
    target.ivStatusIcon = Utils.findRequiredViewAsType(source, R.id.ivStatusIcon, "field 'ivStatusIcon'", ImageView.class);
    target.ivProfileImage = Utils.findRequiredViewAsType(source, R.id.ivProfileImage, "field 'ivProfileImage'", SimpleDraweeView.class);
    target.cardViewDetail = Utils.findRequiredViewAsType(source, R.id.cardViewDetail, "field 'cardViewDetail'", FrameLayout.class);
    target.cardViewDisclaimer = Utils.findRequiredViewAsType(source, R.id.cardViewDisclaimer, "field 'cardViewDisclaimer'", CardView.class);
    target.llCaptureLayout = Utils.findRequiredViewAsType(source, R.id.llCaptureLayout, "field 'llCaptureLayout'", LinearLayout.class);
    // Views that also get a click handler are fetched raw and cast separately, so the raw view can
    // be kept for unbind.
    view = Utils.findRequiredView(source, R.id.llConstituency, "field 'llConstituency' and method 'onClick'");
    target.llConstituency = Utils.castView(view, R.id.llConstituency, "field 'llConstituency'", LinearLayout.class);
    viewLlConstituency = view;
    // The debouncing listener ignores further clicks until the main thread runs its reset, so a
    // quick double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.menuShare = Utils.findRequiredViewAsType(source, R.id.menuShare, "field 'menuShare'", FloatingActionMenu.class);
    view = Utils.findRequiredView(source, R.id.fabWhatsApp, "field 'fabWhatsApp' and method 'onClick'");
    target.fabWhatsApp = Utils.castView(view, R.id.fabWhatsApp, "field 'fabWhatsApp'", FloatingActionButton.class);
    viewFabWhatsApp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fabFacebook, "field 'fabFacebook' and method 'onClick'");
    target.fabFacebook = Utils.castView(view, R.id.fabFacebook, "field 'fabFacebook'", FloatingActionButton.class);
    viewFabFacebook = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fabTwitter, "field 'fabTwitter' and method 'onClick'");
    target.fabTwitter = Utils.castView(view, R.id.fabTwitter, "field 'fabTwitter'", FloatingActionButton.class);
    viewFabTwitter = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fabMail, "field 'fabMail' and method 'onClick'");
    target.fabMail = Utils.castView(view, R.id.fabMail, "field 'fabMail'", FloatingActionButton.class);
    viewFabMail = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fabMore, "field 'fabMore' and method 'onClick'");
    target.fabMore = Utils.castView(view, R.id.fabMore, "field 'fabMore'", FloatingActionButton.class);
    viewFabMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * target is copied to a local and the field is nulled before the activity's fields are cleared,
   * so a second call finds null and throws.
   */
  @Override
  public void unbind() {
    ResultCandidateProfileActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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
    target.linCandidateProfileResultMargin = null;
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

    // Removing the listeners drops the anonymous listeners' references to the activity, so the
    // views no longer hold it.
    viewLlConstituency.setOnClickListener(null);
    viewLlConstituency = null;
    viewFabWhatsApp.setOnClickListener(null);
    viewFabWhatsApp = null;
    viewFabFacebook.setOnClickListener(null);
    viewFabFacebook = null;
    viewFabTwitter.setOnClickListener(null);
    viewFabTwitter = null;
    viewFabMail.setOnClickListener(null);
    viewFabMail = null;
    viewFabMore.setOnClickListener(null);
    viewFabMore = null;
  }
}
