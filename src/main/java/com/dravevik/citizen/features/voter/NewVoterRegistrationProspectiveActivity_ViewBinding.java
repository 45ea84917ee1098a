/*
 * Connects the voter registration activity to its inflated layout. The constructor stores the view
 * flipper, six progress labels, five plain views, the title and six screen containers in activity
 * fields. It attaches click listeners to thirteen views and focus-change listeners to twelve text
 * fields, building each listener from this binding and the activity. Every view that gets a
 * listener is also kept in a private field of this class, so unbind can detach the listeners after
 * it clears the activity's fields. The binding is created once per source view and can be unbound
 * only once.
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
 * State held here: the activity while bound, plus one private View reference per listener
 * attached, thirteen for clicks and twelve for focus changes.
 */
public class NewVoterRegistrationProspectiveActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, and unbind relies on this to reject a second call.
   */
  private NewVoterRegistrationProspectiveActivity target;

  /**
   * The private View fields exist only so unbind can reach each view that has a listener. Most of
   * these views, edtDOB for example, are not stored in any activity field.
   */
  private View viewIvBackward;

  private View viewTvNext;

  private View viewEdtDob;

  private View viewEdtResidingAtTheAddress;

  private View viewEdtResidingAtTheAddressPermanent;

  private View viewCheckBoxSameAsAbove;

  private View viewPhotographProof;

  private View viewAge;

  private View viewAddressProof;

  private View viewAgeDeclaration;

  private View viewTvAgeDeclarationDocument;

  private View viewTvAgeDocument;

  private View viewTvResidenceDocument;

  private View viewEdtSurnameOfApplicant;

  private View viewEdtNameOfApplicant;

  private View viewEdtNameOfRelativeOfApplicant;

  private View viewEdtLastNameOfRelativeOfApplicant;

  private View viewEdtHouseNo;

  private View viewEdtStreetAreaLocality;

  private View viewEdtTownVillage;

  private View viewEdtPostOffice;

  private View viewEdtHouseNoPermanent;

  private View viewEdtStreetAreaLocalityPermanent;

  private View viewEdtTownVillagePermanent;

  private View viewEdtPostOfficePermanent;

  public NewVoterRegistrationProspectiveActivity_ViewBinding(final NewVoterRegistrationProspectiveActivity target,
      View source) {
    this.target = target;

    // One local variable is reused for every view that needs both a lookup and a listener, and it
    // is copied into its own private field before being overwritten.
    View view;
    target.viewFlipper = Utils.findRequiredViewAsType(source, R.id.viewFlipper, "field 'viewFlipper'", ViewFlipper.class);
    target.tvProgress1 = Utils.findRequiredViewAsType(source, R.id.tvProgress1, "field 'tvProgress1'", TextView.class);
    target.tvProgress2 = Utils.findRequiredViewAsType(source, R.id.tvProgress2, "field 'tvProgress2'", TextView.class);
    target.tvProgress3 = Utils.findRequiredViewAsType(source, R.id.tvProgress3, "field 'tvProgress3'", TextView.class);
    target.tvProgress4 = Utils.findRequiredViewAsType(source, R.id.tvProgress4, "field 'tvProgress4'", TextView.class);
    target.tvProgress5 = Utils.findRequiredViewAsType(source, R.id.tvProgress5, "field 'tvProgress5'", TextView.class);
    target.tvProgress6 = Utils.findRequiredViewAsType(source, R.id.tvProgress6, "field 'tvProgress6'", TextView.class);
    // These five are bound with findRequiredView and no class, because only a plain View reference
    // is stored.
    target.view_1 = Utils.findRequiredView(source, R.id.view_1, "field 'view_1'");
    target.view_2 = Utils.findRequiredView(source, R.id.view_2, "field 'view_2'");
    target.view_3 = Utils.findRequiredView(source, R.id.view_3, "field 'view_3'");
    target.view_4 = Utils.findRequiredView(source, R.id.view_4, "field 'view_4'");
    target.view_5 = Utils.findRequiredView(source, R.id.view_5, "field 'view_5'");
    // The description names both the field and the handler method, so a missing ivBackward is
    // reported with both in the exception message.
    view = Utils.findRequiredView(source, R.id.ivBackward, "field 'ivBackward' and method 'OnClick'");
    // castView checks the type of the view already found. The same object goes into
    // viewIvBackward, so the listener can still be removed after target.ivBackward has been set to
    // null.
    target.ivBackward = Utils.castView(view, R.id.ivBackward, "field 'ivBackward'", ImageView.class);
    viewIvBackward = view;
    // The listener is constructed with this binding and the activity, and it stays attached until
    // unbind replaces it with null.
    view.setOnClickListener(new BackwardClickListener2(this, target));
    view = Utils.findRequiredView(source, R.id.tvNext, "field 'tvNext' and method 'OnClick'");
    target.tvNext = Utils.castView(view, R.id.tvNext, "field 'tvNext'", TextView.class);
    viewTvNext = view;
    view.setOnClickListener(new NextClickListener2(this, target));
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    // The ids screen0 to screen5 map to fields named screenLayout0 to screenLayout5, so the id
    // names and field names differ only in that prefix.
    target.screenLayout0 = Utils.findRequiredView(source, R.id.screen0, "field 'screenLayout0'");
    target.screenLayout1 = Utils.findRequiredView(source, R.id.screen1, "field 'screenLayout1'");
    target.screenLayout2 = Utils.findRequiredView(source, R.id.screen2, "field 'screenLayout2'");
    target.screenLayout3 = Utils.findRequiredView(source, R.id.screen3, "field 'screenLayout3'");
    target.screenLayout4 = Utils.findRequiredView(source, R.id.screen4, "field 'screenLayout4'");
    target.screenLayout5 = Utils.findRequiredView(source, R.id.screen5, "field 'screenLayout5'");
    // Views such as edtDOB are found only to attach a listener, and no activity field receives
    // them; a missing id still throws here.
    view = Utils.findRequiredView(source, R.id.edtDOB, "method 'OnClick'");
    viewEdtDob = view;
    view.setOnClickListener(new DobClickListener2(this, target));
    view = Utils.findRequiredView(source, R.id.edtResidingAtTheAddress, "method 'OnClick'");
    viewEdtResidingAtTheAddress = view;
    view.setOnClickListener(new ResidingAddressClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.edtResidingAtTheAddressPermanent, "method 'OnClick'");
    viewEdtResidingAtTheAddressPermanent = view;
    view.setOnClickListener(new ResidingAddressPermanentClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.checkBoxSameAsAbove, "method 'OnClick'");
    viewCheckBoxSameAsAbove = view;
    view.setOnClickListener(new SameAsAboveClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.photographProofView, "method 'OnClick'");
    viewPhotographProof = view;
    view.setOnClickListener(new PhotographProofClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.ageView, "method 'OnClick'");
    viewAge = view;
    view.setOnClickListener(new AgeClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.addressProofView, "method 'OnClick'");
    viewAddressProof = view;
    view.setOnClickListener(new AddressProofClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.ageDeclarationView, "method 'OnClick'");
    viewAgeDeclaration = view;
    view.setOnClickListener(new AgeDeclarationClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tvAgeDeclarationDocument, "method 'OnClick'");
    viewTvAgeDeclarationDocument = view;
    view.setOnClickListener(new AgeDeclarationDocumentClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tvAgeDocument, "method 'OnClick'");
    viewTvAgeDocument = view;
    view.setOnClickListener(new AgeDocumentClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tvResidenceDocument, "method 'OnClick'");
    viewTvResidenceDocument = view;
    view.setOnClickListener(new ResidenceDocumentClickListener(this, target));
    // From this point the twelve name and address fields get focus-change listeners instead of
    // click listeners, and unbind must detach each with the matching setter.
    view = Utils.findRequiredView(source, R.id.edtSurnameOfApplicant, "method 'OnFocusChange'");
    viewEdtSurnameOfApplicant = view;
    view.setOnFocusChangeListener(new SurnameFocusListener(this, target));
    view = Utils.findRequiredView(source, R.id.edtNameOfApplicant, "method 'OnFocusChange'");
    viewEdtNameOfApplicant = view;
    view.setOnFocusChangeListener(new NameFocusListener(this, target));
    view = Utils.findRequiredView(source, R.id.edtNameOfRelativeOfApplicant, "method 'OnFocusChange'");
    viewEdtNameOfRelativeOfApplicant = view;
    view.setOnFocusChangeListener(new NameOfRelativeFocusListener(this, target));
    view = Utils.findRequiredView(source, R.id.edtLastNameOfRelativeOfApplicant, "method 'OnFocusChange'");
    viewEdtLastNameOfRelativeOfApplicant = view;
    view.setOnFocusChangeListener(new LastNameOfRelativeFocusListener(this, target));
    view = Utils.findRequiredView(source, R.id.edtHouseNo, "method 'OnFocusChange'");
    viewEdtHouseNo = view;
    view.setOnFocusChangeListener(new HouseNoFocusListener(this, target));
    view = Utils.findRequiredView(source, R.id.edtStreetAreaLocality, "method 'OnFocusChange'");
    viewEdtStreetAreaLocality = view;
    view.setOnFocusChangeListener(new StreetAreaLocalityFocusListener(this, target));
    // The id edtTownVillage is also looked up by the screen-5 holder binding, but that binding
    // searches its own source view.
    view = Utils.findRequiredView(source, R.id.edtTownVillage, "method 'OnFocusChange'");
    viewEdtTownVillage = view;
    view.setOnFocusChangeListener(new TownVillageFocusListener(this, target));
    view = Utils.findRequiredView(source, R.id.edtPostOffice, "method 'OnFocusChange'");
    viewEdtPostOffice = view;
    view.setOnFocusChangeListener(new PostOfficeFocusListener(this, target));
    view = Utils.findRequiredView(source, R.id.edtHouseNoPermanent, "method 'OnFocusChange'");
    viewEdtHouseNoPermanent = view;
    view.setOnFocusChangeListener(new HouseNoPermanentFocusListener(this, target));
    view = Utils.findRequiredView(source, R.id.edtStreetAreaLocalityPermanent, "method 'OnFocusChange'");
    viewEdtStreetAreaLocalityPermanent = view;
    view.setOnFocusChangeListener(new StreetAreaLocalityPermanentFocusListener(this, target));
    view = Utils.findRequiredView(source, R.id.edtTownVillagePermanent, "method 'OnFocusChange'");
    viewEdtTownVillagePermanent = view;
    view.setOnFocusChangeListener(new TownVillagePermanentFocusListener(this, target));
    view = Utils.findRequiredView(source, R.id.edtPostOfficePermanent, "method 'OnFocusChange'");
    viewEdtPostOfficePermanent = view;
    view.setOnFocusChangeListener(new PostOfficePermanentFocusListener(this, target));
  }

  @Override
  public void unbind() {
    NewVoterRegistrationProspectiveActivity target = this.target;
    // A repeated unbind throws IllegalStateException here before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every activity field set in the constructor is nulled so the activity no longer refers to
    // views from this layout.
    target.viewFlipper = null;
    target.tvProgress1 = null;
    target.tvProgress2 = null;
    target.tvProgress3 = null;
    target.tvProgress4 = null;
    target.tvProgress5 = null;
    target.tvProgress6 = null;
    target.view_1 = null;
    target.view_2 = null;
    target.view_3 = null;
    target.view_4 = null;
    target.view_5 = null;
    target.ivBackward = null;
    target.tvNext = null;
    target.tvTitle = null;
    target.screenLayout0 = null;
    target.screenLayout1 = null;
    target.screenLayout2 = null;
    target.screenLayout3 = null;
    target.screenLayout4 = null;
    target.screenLayout5 = null;

    // Each listener is detached before its reference is dropped; otherwise the view would keep a
    // listener that was built with this binding and the activity. The thirteen click views are
    // cleared with setOnClickListener.
    viewIvBackward.setOnClickListener(null);
    viewIvBackward = null;
    viewTvNext.setOnClickListener(null);
    viewTvNext = null;
    viewEdtDob.setOnClickListener(null);
    viewEdtDob = null;
    viewEdtResidingAtTheAddress.setOnClickListener(null);
    viewEdtResidingAtTheAddress = null;
    viewEdtResidingAtTheAddressPermanent.setOnClickListener(null);
    viewEdtResidingAtTheAddressPermanent = null;
    viewCheckBoxSameAsAbove.setOnClickListener(null);
    viewCheckBoxSameAsAbove = null;
    viewPhotographProof.setOnClickListener(null);
    viewPhotographProof = null;
    viewAge.setOnClickListener(null);
    viewAge = null;
    viewAddressProof.setOnClickListener(null);
    viewAddressProof = null;
    viewAgeDeclaration.setOnClickListener(null);
    viewAgeDeclaration = null;
    viewTvAgeDeclarationDocument.setOnClickListener(null);
    viewTvAgeDeclarationDocument = null;
    viewTvAgeDocument.setOnClickListener(null);
    viewTvAgeDocument = null;
    viewTvResidenceDocument.setOnClickListener(null);
    viewTvResidenceDocument = null;
    // The twelve text fields were given focus-change listeners, so they are cleared with
    // setOnFocusChangeListener. Calling setOnClickListener here would leave the focus listener in
    // place.
    viewEdtSurnameOfApplicant.setOnFocusChangeListener(null);
    viewEdtSurnameOfApplicant = null;
    viewEdtNameOfApplicant.setOnFocusChangeListener(null);
    viewEdtNameOfApplicant = null;
    viewEdtNameOfRelativeOfApplicant.setOnFocusChangeListener(null);
    viewEdtNameOfRelativeOfApplicant = null;
    viewEdtLastNameOfRelativeOfApplicant.setOnFocusChangeListener(null);
    viewEdtLastNameOfRelativeOfApplicant = null;
    viewEdtHouseNo.setOnFocusChangeListener(null);
    viewEdtHouseNo = null;
    viewEdtStreetAreaLocality.setOnFocusChangeListener(null);
    viewEdtStreetAreaLocality = null;
    viewEdtTownVillage.setOnFocusChangeListener(null);
    viewEdtTownVillage = null;
    viewEdtPostOffice.setOnFocusChangeListener(null);
    viewEdtPostOffice = null;
    viewEdtHouseNoPermanent.setOnFocusChangeListener(null);
    viewEdtHouseNoPermanent = null;
    viewEdtStreetAreaLocalityPermanent.setOnFocusChangeListener(null);
    viewEdtStreetAreaLocalityPermanent = null;
    viewEdtTownVillagePermanent.setOnFocusChangeListener(null);
    viewEdtTownVillagePermanent = null;
    viewEdtPostOfficePermanent.setOnFocusChangeListener(null);
    viewEdtPostOfficePermanent = null;
  }
}
