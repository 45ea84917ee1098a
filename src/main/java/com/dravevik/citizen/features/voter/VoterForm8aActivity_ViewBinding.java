/*
 * Binds a VoterForm8aActivity to its layout: eleven views are stored in activity fields, and nine
 * views get click or focus-change listeners built with this binding and the activity. Every lookup
 * is required, so a missing id or a wrong view type fails with an IllegalStateException naming the
 * field or method. unbind nulls the activity fields, then clears each listener through the
 * binding's own view references, and it throws if called twice.
 */
package com.dravevik.citizen.features.voter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravevik.citizen.R;

/**
 * ButterKnife Unbinder for the activity; the holder calls unbind once to release the bindings.
 */
public class VoterForm8aActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated call is detected.
   */
  private VoterForm8aActivity target;

  /**
   * Keeps each view that has a listener so that unbind can clear it, since most of these views
   * have no activity field.
   */
  private View ivBackwardView;

  private View tvNextView;

  private View photographProof;

  private View addressProof;

  private View residenceDocument;

  private View houseNoField;

  private View streetAreaField;

  private View townVillageField;

  private View postOfficeField;

  /**
   * The source must contain every id below; the first failed lookup stops binding and leaves
   * earlier bindings in place.
   */
  public VoterForm8aActivity_ViewBinding(VoterForm8aActivity target, View source) {
    this.target = target;

    View view;
    target.viewFlipper = Utils.findRequiredViewAsType(source, R.id.viewFlipper, "field 'viewFlipper'", ViewFlipper.class);
    target.tvProgress1 = Utils.findRequiredViewAsType(source, R.id.tvProgress1, "field 'tvProgress1'", TextView.class);
    target.tvProgress2 = Utils.findRequiredViewAsType(source, R.id.tvProgress2, "field 'tvProgress2'", TextView.class);
    target.tvProgress3 = Utils.findRequiredViewAsType(source, R.id.tvProgress3, "field 'tvProgress3'", TextView.class);
    target.view_1 = Utils.findRequiredView(source, R.id.view_1, "field 'view_1'");
    target.view_2 = Utils.findRequiredView(source, R.id.view_2, "field 'view_2'");
    // ivBackward is found once, cast for the activity field, and kept uncast for listener removal;
    // tvNext below is handled the same way.
    view = Utils.findRequiredView(source, R.id.ivBackward, "field 'ivBackward' and method 'OnClick'");
    target.ivBackward = Utils.castView(view, R.id.ivBackward, "field 'ivBackward'", ImageView.class);
    ivBackwardView = view;
    view.setOnClickListener(new VoterForm8aActivityBackwardClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tvNext, "field 'tvNext' and method 'OnClick'");
    target.tvNext = Utils.castView(view, R.id.tvNext, "field 'tvNext'", TextView.class);
    tvNextView = view;
    view.setOnClickListener(new VoterForm8aActivityNextClickListener(this, target));
    target.screenLayout1 = Utils.findRequiredView(source, R.id.screen1, "field 'screenLayout1'");
    target.screenLayout2 = Utils.findRequiredView(source, R.id.screen2, "field 'screenLayout2'");
    target.screenLayout3 = Utils.findRequiredView(source, R.id.screen3, "field 'screenLayout3'");
    // Three views receive click listeners and four edit fields receive focus listeners below; none
    // of them is stored on the activity.
    view = Utils.findRequiredView(source, R.id.photographProofView, "method 'OnClick'");
    photographProof = view;
    view.setOnClickListener(new VoterForm8aActivityPhotographProofClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.addressProofView, "method 'OnClick'");
    addressProof = view;
    view.setOnClickListener(new VoterForm8aActivityAddressProofClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tvResidenceDocument, "method 'OnClick'");
    residenceDocument = view;
    view.setOnClickListener(new VoterForm8aActivityResidenceDocumentClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.edtHouseNo, "method 'OnFocusChange'");
    houseNoField = view;
    view.setOnFocusChangeListener(new VoterForm8aActivityHouseNoFocusListener(this, target));
    view = Utils.findRequiredView(source, R.id.edtStreetAreaLocality, "method 'OnFocusChange'");
    streetAreaField = view;
    view.setOnFocusChangeListener(new VoterForm8aActivityStreetAreaFocusListener(this, target));
    view = Utils.findRequiredView(source, R.id.edtTownVillage, "method 'OnFocusChange'");
    townVillageField = view;
    view.setOnFocusChangeListener(new VoterForm8aActivityTownVillageFocusListener(this, target));
    view = Utils.findRequiredView(source, R.id.edtPostOffice, "method 'OnFocusChange'");
    postOfficeField = view;
    view.setOnFocusChangeListener(new VoterForm8aActivityPostOfficeFocusListener(this, target));
  }

  @Override
  public void unbind() {
    // The local copy lets this.target be cleared first, so a second call fails at the check
    // instead of running on nulled references.
    VoterForm8aActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the eleven activity fields set in the constructor.
    target.viewFlipper = null;
    target.tvProgress1 = null;
    target.tvProgress2 = null;
    target.tvProgress3 = null;
    target.view_1 = null;
    target.view_2 = null;
    target.ivBackward = null;
    target.tvNext = null;
    target.screenLayout1 = null;
    target.screenLayout2 = null;
    target.screenLayout3 = null;

    // Each listener is cleared through the binding's stored view using the same setter that
    // installed it, and then the reference is dropped.
    ivBackwardView.setOnClickListener(null);
    ivBackwardView = null;
    tvNextView.setOnClickListener(null);
    tvNextView = null;
    photographProof.setOnClickListener(null);
    photographProof = null;
    addressProof.setOnClickListener(null);
    addressProof = null;
    residenceDocument.setOnClickListener(null);
    residenceDocument = null;
    houseNoField.setOnFocusChangeListener(null);
    houseNoField = null;
    streetAreaField.setOnFocusChangeListener(null);
    streetAreaField = null;
    townVillageField.setOnFocusChangeListener(null);
    townVillageField = null;
    postOfficeField.setOnFocusChangeListener(null);
    postOfficeField = null;
  }
}
