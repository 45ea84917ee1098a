/*
 * Binds a VoterForm8Activity to its layout: the constructor stores eleven views in activity fields
 * and attaches click, checked-change or focus listeners to 26 views, each listener built with this
 * binding and the activity. All lookups are required, so an absent id or a mismatched view type
 * fails with an IllegalStateException naming the field or method. Views that carry a listener are
 * also kept in private fields of the binding, which unbind uses to clear the listeners after it
 * has nulled the activity's fields. Once unbind has run, calling it again throws.
 */
package com.dravevik.citizen.features.voter;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravevik.citizen.R;

/**
 * Implements ButterKnife's Unbinder; the holder of this instance calls unbind to release the views
 * and listeners.
 */
public class VoterForm8Activity_ViewBinding implements Unbinder {
  /**
   * The activity that receives the bound views; unbind sets it to null, which marks the binding as
   * already cleared.
   */
  private VoterForm8Activity target;

  /**
   * This field and those below keep each view that has a listener, so unbind can remove the
   * listener even for views that have no field on the activity.
   */
  private View ivBackwardView;

  private View tvNextView;

  private View nameCheckBox;

  private View photographCheckBox;

  private View epicCheckBox;

  private View addressCheckBox;

  private View dobCheckBox;

  private View ageCheckBox;

  private View relativeNameCheckBox;

  private View relationTypeCheckBox;

  private View genderCheckBox;

  private View nameProof;

  private View photographProof;

  private View ageProof;

  private View addressProof;

  private View dobField;

  private View ageDocument;

  private View residenceDocument;

  private View nameField;

  private View surnameField;

  private View houseNoField;

  private View streetAreaField;

  private View townVillageField;

  private View postOfficeField;

  private View fatherMotherNameField;

  private View fatherMotherLastNameField;

  /**
   * The source must contain every id used below. Binding stops at the first failed lookup, and
   * anything bound before it stays in place.
   */
  public VoterForm8Activity_ViewBinding(VoterForm8Activity target, View source) {
    this.target = target;

    // Holds a view that needs a listener, alone or together with an activity field, until its
    // listener is set.
    View view;
    // findRequiredViewAsType combines the lookup and the type check; the description string is
    // used only to build the error message.
    target.viewFlipper = Utils.findRequiredViewAsType(source, R.id.viewFlipper, "field 'viewFlipper'", ViewFlipper.class);
    target.tvProgress1 = Utils.findRequiredViewAsType(source, R.id.tvProgress1, "field 'tvProgress1'", TextView.class);
    target.tvProgress2 = Utils.findRequiredViewAsType(source, R.id.tvProgress2, "field 'tvProgress2'", TextView.class);
    target.tvProgress3 = Utils.findRequiredViewAsType(source, R.id.tvProgress3, "field 'tvProgress3'", TextView.class);
    // These two are bound as plain View, so their layout type does not matter.
    target.view_1 = Utils.findRequiredView(source, R.id.view_1, "field 'view_1'");
    target.view_2 = Utils.findRequiredView(source, R.id.view_2, "field 'view_2'");
    // ivBackward is needed both as a field and as a click target, so it is found as a View, cast
    // separately for the activity field, and also stored uncast for unbind.
    view = Utils.findRequiredView(source, R.id.ivBackward, "field 'ivBackward' and method 'OnClick'");
    target.ivBackward = Utils.castView(view, R.id.ivBackward, "field 'ivBackward'", ImageView.class);
    ivBackwardView = view;
    // The listener is given this binding and the activity, and it keeps both reachable while it
    // stays set on the view.
    view.setOnClickListener(new VoterForm8ActivityBackwardClickListener(this, target));
    // tvNext is handled the same way as ivBackward.
    view = Utils.findRequiredView(source, R.id.tvNext, "field 'tvNext' and method 'OnClick'");
    target.tvNext = Utils.castView(view, R.id.tvNext, "field 'tvNext'", TextView.class);
    tvNextView = view;
    view.setOnClickListener(new VoterForm8ActivityNextClickListener(this, target));
    target.screenLayout1 = Utils.findRequiredView(source, R.id.screen1, "field 'screenLayout1'");
    target.screenLayout2 = Utils.findRequiredView(source, R.id.screen2, "field 'screenLayout2'");
    target.screenLayout3 = Utils.findRequiredView(source, R.id.screen3, "field 'screenLayout3'");
    // Each checkbox is stored as View and cast to CompoundButton at the call; if the layout puts
    // another view type under one of these ids, the cast throws a ClassCastException rather than a
    // descriptive error.
    view = Utils.findRequiredView(source, R.id.checkBoxName, "method 'onCheckedChange'");
    nameCheckBox = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new VoterForm8ActivityNameCheckedListener(this, target));
    view = Utils.findRequiredView(source, R.id.checkBoxMyPhotograph, "method 'onCheckedChange'");
    photographCheckBox = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new VoterForm8ActivityPhotographCheckedListener(this, target));
    view = Utils.findRequiredView(source, R.id.checkBoxEpic, "method 'onCheckedChange'");
    epicCheckBox = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new VoterForm8ActivityEpicCheckedListener(this, target));
    view = Utils.findRequiredView(source, R.id.checkBoxAddress, "method 'onCheckedChange'");
    addressCheckBox = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new VoterForm8ActivityAddressCheckedListener(this, target));
    view = Utils.findRequiredView(source, R.id.checkBoxDOB, "method 'onCheckedChange'");
    dobCheckBox = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new VoterForm8ActivityDobCheckedListener(this, target));
    view = Utils.findRequiredView(source, R.id.checkBoxAge, "method 'onCheckedChange'");
    ageCheckBox = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new VoterForm8ActivityAgeCheckedListener(this, target));
    view = Utils.findRequiredView(source, R.id.checkBoxNameOfRelative, "method 'onCheckedChange'");
    relativeNameCheckBox = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new VoterForm8ActivityRelativeNameCheckedListener(this, target));
    view = Utils.findRequiredView(source, R.id.checkBoxTypeOfRelation, "method 'onCheckedChange'");
    relationTypeCheckBox = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new VoterForm8ActivityRelationTypeCheckedListener(this, target));
    view = Utils.findRequiredView(source, R.id.checkBoxGender, "method 'onCheckedChange'");
    genderCheckBox = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new VoterForm8ActivityGenderCheckedListener(this, target));
    // The proof views, edtDOB and the two document views receive click listeners only and are not
    // stored on the activity.
    view = Utils.findRequiredView(source, R.id.nameProofView, "method 'OnClick'");
    nameProof = view;
    view.setOnClickListener(new VoterForm8ActivityNameProofClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.photographProofView, "method 'OnClick'");
    photographProof = view;
    view.setOnClickListener(new VoterForm8ActivityPhotographProofClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.ageView, "method 'OnClick'");
    ageProof = view;
    view.setOnClickListener(new VoterForm8ActivityAgeProofClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.addressProofView, "method 'OnClick'");
    addressProof = view;
    view.setOnClickListener(new VoterForm8ActivityAddressProofClickListener(this, target));
    // edtDOB takes clicks, unlike the other edit fields, which get focus listeners below.
    view = Utils.findRequiredView(source, R.id.edtDOB, "method 'OnClick'");
    dobField = view;
    view.setOnClickListener(new VoterForm8ActivityDobClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tvAgeDocument, "method 'OnClick'");
    ageDocument = view;
    view.setOnClickListener(new VoterForm8ActivityAgeDocumentClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tvResidenceDocument, "method 'OnClick'");
    residenceDocument = view;
    view.setOnClickListener(new VoterForm8ActivityResidenceDocumentClickListener(this, target));
    // The eight remaining edit fields receive focus-change listeners; after binding, only this
    // object's fields refer to them.
    view = Utils.findRequiredView(source, R.id.edtName, "method 'OnFocusChange'");
    nameField = view;
    view.setOnFocusChangeListener(new VoterForm8ActivityNameFocusListener(this, target));
    view = Utils.findRequiredView(source, R.id.edtSurname, "method 'OnFocusChange'");
    surnameField = view;
    view.setOnFocusChangeListener(new VoterForm8ActivitySurnameFocusListener(this, target));
    view = Utils.findRequiredView(source, R.id.edtHouseNo, "method 'OnFocusChange'");
    houseNoField = view;
    view.setOnFocusChangeListener(new VoterForm8ActivityHouseNoFocusListener(this, target));
    view = Utils.findRequiredView(source, R.id.edtStreetAreaLocality, "method 'OnFocusChange'");
    streetAreaField = view;
    view.setOnFocusChangeListener(new VoterForm8ActivityStreetAreaFocusListener(this, target));
    view = Utils.findRequiredView(source, R.id.edtTownVillage, "method 'OnFocusChange'");
    townVillageField = view;
    view.setOnFocusChangeListener(new VoterForm8ActivityTownVillageFocusListener(this, target));
    view = Utils.findRequiredView(source, R.id.edtPostOffice, "method 'OnFocusChange'");
    postOfficeField = view;
    view.setOnFocusChangeListener(new VoterForm8ActivityPostOfficeFocusListener(this, target));
    view = Utils.findRequiredView(source, R.id.edtFatherMotherHusbandName, "method 'OnFocusChange'");
    fatherMotherNameField = view;
    view.setOnFocusChangeListener(new VoterForm8ActivityFatherMotherNameFocusListener(this, target));
    view = Utils.findRequiredView(source, R.id.edtFatherMotherHusbandLastName, "method 'OnFocusChange'");
    fatherMotherLastNameField = view;
    view.setOnFocusChangeListener(new VoterForm8ActivityFatherMotherLastNameFocusListener(this, target));
  }

  /**
   * Undoes the constructor; allowed once per instance.
   */
  @Override
  public void unbind() {
    // this.target is cleared right after this copy, so a later call stops at the null check while
    // this call keeps using the local.
    VoterForm8Activity target = this.target;
    // Calling unbind again throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the eleven activity fields assigned in the constructor, leaving the activity with no
    // references into the layout.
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

    // The activity fields are already null at this point, so listeners are removed through the
    // binding's own view references, and each reference is dropped right after.
    ivBackwardView.setOnClickListener(null);
    ivBackwardView = null;
    tvNextView.setOnClickListener(null);
    tvNextView = null;
    ((CompoundButton) nameCheckBox).setOnCheckedChangeListener(null);
    nameCheckBox = null;
    ((CompoundButton) photographCheckBox).setOnCheckedChangeListener(null);
    photographCheckBox = null;
    ((CompoundButton) epicCheckBox).setOnCheckedChangeListener(null);
    epicCheckBox = null;
    ((CompoundButton) addressCheckBox).setOnCheckedChangeListener(null);
    addressCheckBox = null;
    ((CompoundButton) dobCheckBox).setOnCheckedChangeListener(null);
    dobCheckBox = null;
    ((CompoundButton) ageCheckBox).setOnCheckedChangeListener(null);
    ageCheckBox = null;
    ((CompoundButton) relativeNameCheckBox).setOnCheckedChangeListener(null);
    relativeNameCheckBox = null;
    ((CompoundButton) relationTypeCheckBox).setOnCheckedChangeListener(null);
    relationTypeCheckBox = null;
    ((CompoundButton) genderCheckBox).setOnCheckedChangeListener(null);
    genderCheckBox = null;
    // Click listeners are cleared with setOnClickListener and focus listeners with
    // setOnFocusChangeListener, matching how each was installed; clearing one kind leaves the
    // other in place.
    nameProof.setOnClickListener(null);
    nameProof = null;
    photographProof.setOnClickListener(null);
    photographProof = null;
    ageProof.setOnClickListener(null);
    ageProof = null;
    addressProof.setOnClickListener(null);
    addressProof = null;
    dobField.setOnClickListener(null);
    dobField = null;
    ageDocument.setOnClickListener(null);
    ageDocument = null;
    residenceDocument.setOnClickListener(null);
    residenceDocument = null;
    // The focus-listener views are cleared last, in binding order.
    nameField.setOnFocusChangeListener(null);
    nameField = null;
    surnameField.setOnFocusChangeListener(null);
    surnameField = null;
    houseNoField.setOnFocusChangeListener(null);
    houseNoField = null;
    streetAreaField.setOnFocusChangeListener(null);
    streetAreaField = null;
    townVillageField.setOnFocusChangeListener(null);
    townVillageField = null;
    postOfficeField.setOnFocusChangeListener(null);
    postOfficeField = null;
    fatherMotherNameField.setOnFocusChangeListener(null);
    fatherMotherNameField = null;
    fatherMotherLastNameField.setOnFocusChangeListener(null);
    fatherMotherLastNameField = null;
  }
}
