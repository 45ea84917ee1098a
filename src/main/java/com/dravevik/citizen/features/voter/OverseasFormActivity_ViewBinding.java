/*
 * Connects the views of an OverseasFormActivity layout to that activity's fields and attaches
 * click, checked-change and focus-change listeners, then detaches all of it again. The constructor
 * looks up each id under the given source view, writes some of the found views straight into the
 * target's fields, and keeps its own private reference to every view that got a listener. unbind
 * reverses this: it nulls the target's fields, clears each listener through those private
 * references and drops them. unbind works once per instance, because it checks and clears target
 * first.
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
 * Implements ButterKnife's Unbinder, so the holder can call unbind to release the view references
 * and listeners this binding set up.
 */
public class OverseasFormActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. unbind sets it to null, and that null is how a second
   * unbind call is detected.
   */
  private OverseasFormActivity target;

  /**
   * Each of these private View fields holds a view that received a listener. They are kept only so
   * unbind can remove that listener, and nothing else in this class reads them.
   */
  private View backwardView;

  private View nextView;

  private View radioButton1View;

  private View radioButton2View;

  private View dobView;

  private View ordinaryResidenceDateView;

  private View passportDateOfIssueView;

  private View passportDateOfExpiryView;

  private View visaDateOfIssueView;

  private View visaDateOfExpiryView;

  private View photographProofView;

  private View passportView;

  private View epicIssueDateView;

  private View surnameOfApplicantView;

  private View nameOfApplicantView;

  private View relativeNameView;

  private View lastNameOfRelativeView;

  private View houseNoView;

  private View streetAreaLocalityView;

  private View townVillageView;

  private View postOfficeView;

  /**
   * Every lookup uses findRequiredView or findRequiredViewAsType, so a layout missing any of these
   * ids, or holding one of the wrong type, fails here rather than leaving a null field. The quoted
   * text names the field or method in that failure message.
   */
  public OverseasFormActivity_ViewBinding(final OverseasFormActivity target, View source) {
    this.target = target;

    // A scratch variable reused by each listener step. The step looks the view up once, may cast
    // it into a target field, then stores it in a private field and attaches a listener.
    View view;
    // The flipper, the progress labels, view_1 to view_6 and the screen layouts are only assigned
    // to the target and get no listener.
    target.viewFlipper = Utils.findRequiredViewAsType(source, R.id.viewFlipper, "field 'viewFlipper'", ViewFlipper.class);
    target.tvProgress1 = Utils.findRequiredViewAsType(source, R.id.tvProgress1, "field 'tvProgress1'", TextView.class);
    target.tvProgress2 = Utils.findRequiredViewAsType(source, R.id.tvProgress2, "field 'tvProgress2'", TextView.class);
    target.tvProgress3 = Utils.findRequiredViewAsType(source, R.id.tvProgress3, "field 'tvProgress3'", TextView.class);
    target.tvProgress4 = Utils.findRequiredViewAsType(source, R.id.tvProgress4, "field 'tvProgress4'", TextView.class);
    target.tvProgress5 = Utils.findRequiredViewAsType(source, R.id.tvProgress5, "field 'tvProgress5'", TextView.class);
    target.tvProgress6 = Utils.findRequiredViewAsType(source, R.id.tvProgress6, "field 'tvProgress6'", TextView.class);
    target.tvProgress7 = Utils.findRequiredViewAsType(source, R.id.tvProgress7, "field 'tvProgress7'", TextView.class);
    // view_1 through view_6 stay as plain View with no cast, so any view type is accepted for
    // these ids.
    target.view_1 = Utils.findRequiredView(source, R.id.view_1, "field 'view_1'");
    target.view_2 = Utils.findRequiredView(source, R.id.view_2, "field 'view_2'");
    target.view_3 = Utils.findRequiredView(source, R.id.view_3, "field 'view_3'");
    target.view_4 = Utils.findRequiredView(source, R.id.view_4, "field 'view_4'");
    target.view_5 = Utils.findRequiredView(source, R.id.view_5, "field 'view_5'");
    target.view_6 = Utils.findRequiredView(source, R.id.view_6, "field 'view_6'");
    // ivBackward and tvNext are both a target field and a click source. The same looked-up view is
    // cast for the field and also kept in backwardView or nextView, so unbind can clear its
    // listener.
    view = Utils.findRequiredView(source, R.id.ivBackward, "field 'ivBackward' and method 'OnClick'");
    target.ivBackward = Utils.castView(view, R.id.ivBackward, "field 'ivBackward'", ImageView.class);
    backwardView = view;
    // Each listener receives both this binding and the target. What it then calls on them is
    // defined in its own class.
    view.setOnClickListener(new BackwardClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tvNext, "field 'tvNext' and method 'OnClick'");
    target.tvNext = Utils.castView(view, R.id.tvNext, "field 'tvNext'", TextView.class);
    nextView = view;
    view.setOnClickListener(new NextClickListener(this, target));
    target.screenLayout0 = Utils.findRequiredView(source, R.id.screen0, "field 'screenLayout0'");
    target.screenLayout1 = Utils.findRequiredView(source, R.id.screen1, "field 'screenLayout1'");
    target.screenLayout2 = Utils.findRequiredView(source, R.id.screen2, "field 'screenLayout2'");
    target.screenLayout3 = Utils.findRequiredView(source, R.id.screen3, "field 'screenLayout3'");
    target.screenLayout4 = Utils.findRequiredView(source, R.id.screen4, "field 'screenLayout4'");
    target.screenLayout5 = Utils.findRequiredView(source, R.id.screen5, "field 'screenLayout5'");
    target.screenLayout6 = Utils.findRequiredView(source, R.id.screen6, "field 'screenLayout6'");
    // The two radio buttons are not stored on the target, and only this binding keeps them. The
    // cast to CompoundButton is needed because setOnCheckedChangeListener is declared there, not
    // on View, and it throws ClassCastException if the id resolves to another view type.
    view = Utils.findRequiredView(source, R.id.radioButton1, "method 'onCheckedChange'");
    radioButton1View = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new Radio1CheckedChangeListener(this, target));
    view = Utils.findRequiredView(source, R.id.radioButton2, "method 'onCheckedChange'");
    radioButton2View = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new Radio2CheckedChangeListener(this, target));
    // From here to the end, the date fields, the photograph proof view and the passport view get
    // click listeners, and the name and address fields get focus-change listeners. None of these
    // views is written into a target field.
    view = Utils.findRequiredView(source, R.id.edtDOB, "method 'OnClick'");
    dobView = view;
    view.setOnClickListener(new DobClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.edtOrdinaryResidenceDate, "method 'OnClick'");
    ordinaryResidenceDateView = view;
    view.setOnClickListener(new OrdinaryResidenceDateClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.edtPassportDateOfIssue, "method 'OnClick'");
    passportDateOfIssueView = view;
    view.setOnClickListener(new PassportIssueDateClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.edtPassportDateOfExpiry, "method 'OnClick'");
    passportDateOfExpiryView = view;
    view.setOnClickListener(new PassportExpiryDateClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.edtVisaDateOfIssue, "method 'OnClick'");
    visaDateOfIssueView = view;
    view.setOnClickListener(new VisaIssueDateClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.edtVisaDateOfExpiry, "method 'OnClick'");
    visaDateOfExpiryView = view;
    view.setOnClickListener(new VisaExpiryDateClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.photographProofView, "method 'OnClick'");
    photographProofView = view;
    view.setOnClickListener(new PhotographProofClickListener3(this, target));
    view = Utils.findRequiredView(source, R.id.passportView, "method 'OnClick'");
    passportView = view;
    view.setOnClickListener(new PassportViewClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.edtEpicIssueDate, "method 'OnClick'");
    epicIssueDateView = view;
    view.setOnClickListener(new EpicIssueDateClickListener(this, target));
    // A focus-change listener is called both when the field gains focus and when it loses it, with
    // a hasFocus flag telling the two apart.
    view = Utils.findRequiredView(source, R.id.edtSurnameOfApplicant, "method 'OnFocusChange'");
    surnameOfApplicantView = view;
    view.setOnFocusChangeListener(new SurnameFocusChangeListener(this, target));
    view = Utils.findRequiredView(source, R.id.edtNameOfApplicant, "method 'OnFocusChange'");
    nameOfApplicantView = view;
    view.setOnFocusChangeListener(new NameFocusChangeListener(this, target));
    view = Utils.findRequiredView(source, R.id.edtRelativeName, "method 'OnFocusChange'");
    relativeNameView = view;
    view.setOnFocusChangeListener(new RelativeNameFocusChangeListener(this, target));
    view = Utils.findRequiredView(source, R.id.edtLastNameOfRelativeOfApplicant, "method 'OnFocusChange'");
    lastNameOfRelativeView = view;
    view.setOnFocusChangeListener(new RelativeLastNameFocusChangeListener(this, target));
    view = Utils.findRequiredView(source, R.id.edtHouseNo, "method 'OnFocusChange'");
    houseNoView = view;
    view.setOnFocusChangeListener(new HouseNoFocusChangeListener(this, target));
    view = Utils.findRequiredView(source, R.id.edtStreetAreaLocality, "method 'OnFocusChange'");
    streetAreaLocalityView = view;
    view.setOnFocusChangeListener(new StreetAreaFocusChangeListener(this, target));
    view = Utils.findRequiredView(source, R.id.edtTownVillage, "method 'OnFocusChange'");
    townVillageView = view;
    view.setOnFocusChangeListener(new TownVillageFocusChangeListener(this, target));
    view = Utils.findRequiredView(source, R.id.edtPostOffice, "method 'OnFocusChange'");
    postOfficeView = view;
    view.setOnFocusChangeListener(new PostOfficeFocusChangeListener(this, target));
  }

  /**
   * Reads target into a local first, so the null check and the clearing below act on the same
   * reference. A second call finds null and throws IllegalStateException.
   */
  @Override
  public void unbind() {
    OverseasFormActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so if a later step throws, a repeat call still reports the
    // bindings as cleared rather than running the clearing again.
    this.target = null;

    // Nulls exactly the set of target fields the constructor filled, so the activity no longer
    // holds the layout's views through them.
    target.viewFlipper = null;
    target.tvProgress1 = null;
    target.tvProgress2 = null;
    target.tvProgress3 = null;
    target.tvProgress4 = null;
    target.tvProgress5 = null;
    target.tvProgress6 = null;
    target.tvProgress7 = null;
    target.view_1 = null;
    target.view_2 = null;
    target.view_3 = null;
    target.view_4 = null;
    target.view_5 = null;
    target.view_6 = null;
    target.ivBackward = null;
    target.tvNext = null;
    target.screenLayout0 = null;
    target.screenLayout1 = null;
    target.screenLayout2 = null;
    target.screenLayout3 = null;
    target.screenLayout4 = null;
    target.screenLayout5 = null;
    target.screenLayout6 = null;

    // Each listener is removed before its reference is dropped. The views may outlive this
    // binding, and once their listener is removed they can no longer reach the target through it.
    backwardView.setOnClickListener(null);
    backwardView = null;
    nextView.setOnClickListener(null);
    nextView = null;
    ((CompoundButton) radioButton1View).setOnCheckedChangeListener(null);
    radioButton1View = null;
    ((CompoundButton) radioButton2View).setOnCheckedChangeListener(null);
    radioButton2View = null;
    dobView.setOnClickListener(null);
    dobView = null;
    ordinaryResidenceDateView.setOnClickListener(null);
    ordinaryResidenceDateView = null;
    passportDateOfIssueView.setOnClickListener(null);
    passportDateOfIssueView = null;
    passportDateOfExpiryView.setOnClickListener(null);
    passportDateOfExpiryView = null;
    visaDateOfIssueView.setOnClickListener(null);
    visaDateOfIssueView = null;
    visaDateOfExpiryView.setOnClickListener(null);
    visaDateOfExpiryView = null;
    photographProofView.setOnClickListener(null);
    photographProofView = null;
    passportView.setOnClickListener(null);
    passportView = null;
    epicIssueDateView.setOnClickListener(null);
    epicIssueDateView = null;
    // Focus listeners are cleared with setOnFocusChangeListener(null), matching how they were
    // attached in the constructor.
    surnameOfApplicantView.setOnFocusChangeListener(null);
    surnameOfApplicantView = null;
    nameOfApplicantView.setOnFocusChangeListener(null);
    nameOfApplicantView = null;
    relativeNameView.setOnFocusChangeListener(null);
    relativeNameView = null;
    lastNameOfRelativeView.setOnFocusChangeListener(null);
    lastNameOfRelativeView = null;
    houseNoView.setOnFocusChangeListener(null);
    houseNoView = null;
    streetAreaLocalityView.setOnFocusChangeListener(null);
    streetAreaLocalityView = null;
    townVillageView.setOnFocusChangeListener(null);
    townVillageView = null;
    // postOfficeView is the last view bound. After this, this binding holds no reference to the
    // layout or to the target.
    postOfficeView.setOnFocusChangeListener(null);
    postOfficeView = null;
  }
}
