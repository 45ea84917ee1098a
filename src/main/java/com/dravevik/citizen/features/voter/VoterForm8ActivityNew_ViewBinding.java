/*
 * Looks up views in an inflated layout, stores eleven of them in fields of a
 * VoterForm8ActivityNew, and attaches click, checked-change and focus listeners to 26 views, each
 * listener built with this binding and the activity. The constructor does all the binding in one
 * pass, and unbind undoes it. Each lookup is required, so a missing id or a view of the wrong type
 * fails with an IllegalStateException whose message names the field or method. Views that carry a
 * listener are also kept in private fields here, so unbind can still reach them after it has
 * nulled the activity's fields. Each instance can be unbound only once.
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
 * Implements ButterKnife's Unbinder, so the holder of this instance releases the bindings by
 * calling unbind.
 */
public class VoterForm8ActivityNew_ViewBinding implements Unbinder {
  /**
   * The activity that receives the bound views; unbind sets it to null, and that null is how a
   * second unbind call is detected.
   */
  private VoterForm8ActivityNew target;

  /**
   * This field and the ones below keep the raw View for each view that gets a listener; unbind
   * needs them because most of these views have no field on the activity, and the activity fields
   * it does have are nulled before the listeners are cleared.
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
   * The source must be the root that contains every id looked up below. Lookups run in order, so
   * if one fails the constructor stops there: fields and listeners set before that point stay set,
   * and nothing after it is bound.
   */
  public VoterForm8ActivityNew_ViewBinding(VoterForm8ActivityNew target, View source) {
    this.target = target;

    // Holds a view that needs a listener, or both a listener and an activity field, between its
    // lookup and the listener call.
    View view;
    // findRequiredViewAsType finds and casts in one step; the quoted string only appears in the
    // error message.
    target.viewFlipper = Utils.findRequiredViewAsType(source, R.id.viewFlipper, "field 'viewFlipper'", ViewFlipper.class);
    target.tvProgress1 = Utils.findRequiredViewAsType(source, R.id.tvProgress1, "field 'tvProgress1'", TextView.class);
    target.tvProgress2 = Utils.findRequiredViewAsType(source, R.id.tvProgress2, "field 'tvProgress2'", TextView.class);
    target.tvProgress3 = Utils.findRequiredViewAsType(source, R.id.tvProgress3, "field 'tvProgress3'", TextView.class);
    // view_1 and view_2 are bound as plain View, so any view type in the layout is accepted for
    // them.
    target.view_1 = Utils.findRequiredView(source, R.id.view_1, "field 'view_1'");
    target.view_2 = Utils.findRequiredView(source, R.id.view_2, "field 'view_2'");
    // ivBackward needs both an activity field and a click listener, so it is found once as a View,
    // cast separately for the field, and kept uncast in ivBackwardView for listener removal.
    view = Utils.findRequiredView(source, R.id.ivBackward, "field 'ivBackward' and method 'OnClick'");
    target.ivBackward = Utils.castView(view, R.id.ivBackward, "field 'ivBackward'", ImageView.class);
    ivBackwardView = view;
    // The listener keeps references to this binding and to the activity for as long as it stays on
    // the view.
    view.setOnClickListener(new VoterForm8ActivityNewBackwardClickListener(this, target));
    // tvNext follows the same find, cast, store and listen steps as ivBackward.
    view = Utils.findRequiredView(source, R.id.tvNext, "field 'tvNext' and method 'OnClick'");
    target.tvNext = Utils.castView(view, R.id.tvNext, "field 'tvNext'", TextView.class);
    tvNextView = view;
    view.setOnClickListener(new VoterForm8ActivityNewNextClickListener(this, target));
    target.screenLayout1 = Utils.findRequiredView(source, R.id.screen1, "field 'screenLayout1'");
    target.screenLayout2 = Utils.findRequiredView(source, R.id.screen2, "field 'screenLayout2'");
    target.screenLayout3 = Utils.findRequiredView(source, R.id.screen3, "field 'screenLayout3'");
    // The nine checkboxes are held only as View and cast straight to CompoundButton here; a view
    // of another type fails with a plain ClassCastException, not the descriptive error that
    // Utils.castView gives.
    view = Utils.findRequiredView(source, R.id.checkBoxName, "method 'onCheckedChange'");
    nameCheckBox = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new VoterForm8ActivityNewNameCheckedListener(this, target));
    view = Utils.findRequiredView(source, R.id.checkBoxMyPhotograph, "method 'onCheckedChange'");
    photographCheckBox = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new VoterForm8ActivityNewPhotographCheckedListener(this, target));
    view = Utils.findRequiredView(source, R.id.checkBoxEpic, "method 'onCheckedChange'");
    epicCheckBox = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new VoterForm8ActivityNewEpicCheckedListener(this, target));
    view = Utils.findRequiredView(source, R.id.checkBoxAddress, "method 'onCheckedChange'");
    addressCheckBox = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new VoterForm8ActivityNewAddressCheckedListener(this, target));
    view = Utils.findRequiredView(source, R.id.checkBoxDOB, "method 'onCheckedChange'");
    dobCheckBox = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new VoterForm8ActivityNewDobCheckedListener(this, target));
    view = Utils.findRequiredView(source, R.id.checkBoxAge, "method 'onCheckedChange'");
    ageCheckBox = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new VoterForm8ActivityNewAgeCheckedListener(this, target));
    view = Utils.findRequiredView(source, R.id.checkBoxNameOfRelative, "method 'onCheckedChange'");
    relativeNameCheckBox = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new VoterForm8ActivityNewRelativeNameCheckedListener(this, target));
    view = Utils.findRequiredView(source, R.id.checkBoxTypeOfRelation, "method 'onCheckedChange'");
    relationTypeCheckBox = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new VoterForm8ActivityNewRelationTypeCheckedListener(this, target));
    view = Utils.findRequiredView(source, R.id.checkBoxGender, "method 'onCheckedChange'");
    genderCheckBox = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new VoterForm8ActivityNewGenderCheckedListener(this, target));
    // The four proof views, the date field and the two document views get click listeners only;
    // none of them is stored on the activity.
    view = Utils.findRequiredView(source, R.id.nameProofView, "method 'OnClick'");
    nameProof = view;
    view.setOnClickListener(new VoterForm8ActivityNewNameProofClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.photographProofView, "method 'OnClick'");
    photographProof = view;
    view.setOnClickListener(new VoterForm8ActivityNewPhotographProofClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.ageView, "method 'OnClick'");
    ageProof = view;
    view.setOnClickListener(new VoterForm8ActivityNewAgeProofClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.addressProofView, "method 'OnClick'");
    addressProof = view;
    view.setOnClickListener(new VoterForm8ActivityNewAddressProofClickListener(this, target));
    // edtDOB gets a click listener, not a focus listener like the other edit fields bound below.
    view = Utils.findRequiredView(source, R.id.edtDOB, "method 'OnClick'");
    dobField = view;
    view.setOnClickListener(new VoterForm8ActivityNewDobClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tvAgeDocument, "method 'OnClick'");
    ageDocument = view;
    view.setOnClickListener(new VoterForm8ActivityNewAgeDocumentClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tvResidenceDocument, "method 'OnClick'");
    residenceDocument = view;
    view.setOnClickListener(new VoterForm8ActivityNewResidenceDocumentClickListener(this, target));
    // The last eight edit fields get focus-change listeners only; after binding, only this
    // object's fields refer to them.
    view = Utils.findRequiredView(source, R.id.edtName, "method 'OnFocusChange'");
    nameField = view;
    view.setOnFocusChangeListener(new VoterForm8ActivityNewNameFocusListener(this, target));
    view = Utils.findRequiredView(source, R.id.edtSurname, "method 'OnFocusChange'");
    surnameField = view;
    view.setOnFocusChangeListener(new VoterForm8ActivityNewSurnameFocusListener(this, target));
    view = Utils.findRequiredView(source, R.id.edtHouseNo, "method 'OnFocusChange'");
    houseNoField = view;
    view.setOnFocusChangeListener(new VoterForm8ActivityNewHouseNoFocusListener(this, target));
    view = Utils.findRequiredView(source, R.id.edtStreetAreaLocality, "method 'OnFocusChange'");
    streetAreaField = view;
    view.setOnFocusChangeListener(new VoterForm8ActivityNewStreetAreaFocusListener(this, target));
    view = Utils.findRequiredView(source, R.id.edtTownVillage, "method 'OnFocusChange'");
    townVillageField = view;
    view.setOnFocusChangeListener(new VoterForm8ActivityNewTownVillageFocusListener(this, target));
    view = Utils.findRequiredView(source, R.id.edtPostOffice, "method 'OnFocusChange'");
    postOfficeField = view;
    view.setOnFocusChangeListener(new VoterForm8ActivityNewPostOfficeFocusListener(this, target));
    view = Utils.findRequiredView(source, R.id.edtFatherMotherHusbandName, "method 'OnFocusChange'");
    fatherMotherNameField = view;
    view.setOnFocusChangeListener(new VoterForm8ActivityNewFatherMotherNameFocusListener(this, target));
    view = Utils.findRequiredView(source, R.id.edtFatherMotherHusbandLastName, "method 'OnFocusChange'");
    fatherMotherLastNameField = view;
    view.setOnFocusChangeListener(new VoterForm8ActivityNewFatherMotherLastNameFocusListener(this, target));
  }

  /**
   * Releases everything the constructor set up; it can run only once per instance.
   */
  @Override
  public void unbind() {
    // The target is copied to a local before this.target is cleared, so the code below can still
    // reach the activity while any later call fails at the null check.
    VoterForm8ActivityNew target = this.target;
    // A second call throws here, so callers must call unbind at most once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls each of the eleven activity fields set in the constructor, so the activity keeps no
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

    // Listeners are cleared through the binding's own copies of the views because the activity
    // fields were nulled above. Each copy is nulled right after its listener is removed, so the
    // binding ends up holding no views.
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
    // Each listener is cleared with the same setter that installed it, because setting a null
    // click listener would not remove a focus or checked-change listener.
    nameProof.setOnClickListener(null);
    nameProof = null;
    photographProof.setOnClickListener(null);
    photographProof = null;
    ageProof.setOnClickListener(null);
    ageProof = null;
    addressProof.setOnClickListener(null);
    addressProof = null;
    // edtDOB's click listener is cleared here with the other click targets, matching how it was
    // bound.
    dobField.setOnClickListener(null);
    dobField = null;
    ageDocument.setOnClickListener(null);
    ageDocument = null;
    residenceDocument.setOnClickListener(null);
    residenceDocument = null;
    // The eight focus listeners are cleared last, in the same order they were bound.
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
