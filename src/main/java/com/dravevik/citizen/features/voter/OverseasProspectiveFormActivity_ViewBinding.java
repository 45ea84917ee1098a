/*
 * Connects the views of OverseasProspectiveFormActivity's layout to the activity's fields,
 * attaches click, checked-change and focus-change listeners, and undoes all of this in unbind. The
 * constructor looks up every view under the given source view. It writes the widget references
 * into the activity and keeps its own reference to each view that received a listener. Each
 * listener object is built from this binding and the activity. unbind must come after construction
 * and may run only once: it clears the activity's fields, detaches every listener through the kept
 * references, and then drops those references.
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

public class OverseasProspectiveFormActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled as the first step of unbind, so a null value marks the
   * binding as already released and unbind checks it to reject a second call.
   */
  private OverseasProspectiveFormActivity target;

  /**
   * Each View field from here down keeps a view that received a listener, only so that unbind can
   * detach that listener later. Many of these views, such as edtDOB and the name and address
   * fields, are not assigned to the activity by this constructor, so this binding is the only
   * holder of them.
   */
  private View ivBackwardView;

  private View tvNextView;

  private View radioButton1View;

  private View radioButton2View;

  private View edtDOBView;

  private View edtOrdinaryResidenceDateView;

  private View edtPassportDateOfIssueView;

  private View edtPassportDateOfExpiryView;

  private View edtVisaDateOfIssueView;

  private View edtVisaDateOfExpiryView;

  private View photographProofView;

  private View passportView;

  private View edtEpicIssueDateView;

  private View edtSurnameOfApplicantView;

  private View edtNameOfApplicantView;

  private View edtRelativeNameView;

  private View edtLastNameOfRelativeOfApplicantView;

  private View edtHouseNoView;

  private View edtStreetAreaLocalityView;

  private View edtTownVillageView;

  private View edtPostOfficeView;

  /**
   * source is the root under which every id is searched. Every lookup is required: a missing id
   * makes ButterKnife throw with the quoted description naming the field or method, and a view of
   * the wrong class fails the typed cast. Binding stops at the first failure, so fields assigned
   * before it stay set and later ones stay unset.
   */
  public OverseasProspectiveFormActivity_ViewBinding(OverseasProspectiveFormActivity target,
      View source) {
    this.target = target;

    // Reused as a scratch reference for each lookup that needs both a typed field and a listener,
    // or only a listener.
    View view;
    target.viewFlipper = Utils.findRequiredViewAsType(source, R.id.viewFlipper, "field 'viewFlipper'", ViewFlipper.class);
    target.tvProgress1 = Utils.findRequiredViewAsType(source, R.id.tvProgress1, "field 'tvProgress1'", TextView.class);
    target.tvProgress2 = Utils.findRequiredViewAsType(source, R.id.tvProgress2, "field 'tvProgress2'", TextView.class);
    target.tvProgress3 = Utils.findRequiredViewAsType(source, R.id.tvProgress3, "field 'tvProgress3'", TextView.class);
    target.tvProgress4 = Utils.findRequiredViewAsType(source, R.id.tvProgress4, "field 'tvProgress4'", TextView.class);
    target.tvProgress5 = Utils.findRequiredViewAsType(source, R.id.tvProgress5, "field 'tvProgress5'", TextView.class);
    target.tvProgress6 = Utils.findRequiredViewAsType(source, R.id.tvProgress6, "field 'tvProgress6'", TextView.class);
    target.tvProgress7 = Utils.findRequiredViewAsType(source, R.id.tvProgress7, "field 'tvProgress7'", TextView.class);
    target.view_1 = Utils.findRequiredView(source, R.id.view_1, "field 'view_1'");
    target.view_2 = Utils.findRequiredView(source, R.id.view_2, "field 'view_2'");
    target.view_3 = Utils.findRequiredView(source, R.id.view_3, "field 'view_3'");
    target.view_4 = Utils.findRequiredView(source, R.id.view_4, "field 'view_4'");
    target.view_5 = Utils.findRequiredView(source, R.id.view_5, "field 'view_5'");
    target.view_6 = Utils.findRequiredView(source, R.id.view_6, "field 'view_6'");
    // ivBackward is looked up once and that single view serves both the typed activity field and
    // the click listener, which is why the description names both the field and the OnClick
    // method. The raw View is also kept for unbind.
    view = Utils.findRequiredView(source, R.id.ivBackward, "field 'ivBackward' and method 'OnClick'");
    target.ivBackward = Utils.castView(view, R.id.ivBackward, "field 'ivBackward'", ImageView.class);
    ivBackwardView = view;
    view.setOnClickListener(new OverseasBackwardClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tvNext, "field 'tvNext' and method 'OnClick'");
    target.tvNext = Utils.castView(view, R.id.tvNext, "field 'tvNext'", TextView.class);
    tvNextView = view;
    view.setOnClickListener(new OverseasNextClickListener(this, target));
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    // screen0 to screen6 are bound as plain Views with findRequiredView, so only their presence is
    // checked and no type cast is made.
    target.screenLayout0 = Utils.findRequiredView(source, R.id.screen0, "field 'screenLayout0'");
    target.screenLayout1 = Utils.findRequiredView(source, R.id.screen1, "field 'screenLayout1'");
    target.screenLayout2 = Utils.findRequiredView(source, R.id.screen2, "field 'screenLayout2'");
    target.screenLayout3 = Utils.findRequiredView(source, R.id.screen3, "field 'screenLayout3'");
    target.screenLayout4 = Utils.findRequiredView(source, R.id.screen4, "field 'screenLayout4'");
    target.screenLayout5 = Utils.findRequiredView(source, R.id.screen5, "field 'screenLayout5'");
    target.screenLayout6 = Utils.findRequiredView(source, R.id.screen6, "field 'screenLayout6'");
    // The radio buttons get no activity field. The raw View is cast to CompoundButton because
    // setOnCheckedChangeListener is not defined on View, so a radioButton1 or radioButton2 that is
    // not a CompoundButton subclass throws ClassCastException here.
    view = Utils.findRequiredView(source, R.id.radioButton1, "method 'onCheckedChange'");
    radioButton1View = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new OverseasRadioButton1CheckedListener(this, target));
    view = Utils.findRequiredView(source, R.id.radioButton2, "method 'onCheckedChange'");
    radioButton2View = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new OverseasRadioButton2CheckedListener(this, target));
    // From here on, views are bound only for their listeners. The date and document views (edtDOB
    // through edtEpicIssueDate) receive click listeners, and none of them is assigned to the
    // activity.
    view = Utils.findRequiredView(source, R.id.edtDOB, "method 'OnClick'");
    edtDOBView = view;
    view.setOnClickListener(new OverseasDobClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.edtOrdinaryResidenceDate, "method 'OnClick'");
    edtOrdinaryResidenceDateView = view;
    view.setOnClickListener(new OverseasOrdinaryResidenceDateClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.edtPassportDateOfIssue, "method 'OnClick'");
    edtPassportDateOfIssueView = view;
    view.setOnClickListener(new OverseasPassportDateOfIssueClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.edtPassportDateOfExpiry, "method 'OnClick'");
    edtPassportDateOfExpiryView = view;
    view.setOnClickListener(new OverseasPassportDateOfExpiryClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.edtVisaDateOfIssue, "method 'OnClick'");
    edtVisaDateOfIssueView = view;
    view.setOnClickListener(new OverseasVisaDateOfIssueClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.edtVisaDateOfExpiry, "method 'OnClick'");
    edtVisaDateOfExpiryView = view;
    view.setOnClickListener(new OverseasVisaDateOfExpiryClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.photographProofView, "method 'OnClick'");
    photographProofView = view;
    view.setOnClickListener(new OverseasPhotographProofClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.passportView, "method 'OnClick'");
    passportView = view;
    view.setOnClickListener(new OverseasPassportClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.edtEpicIssueDate, "method 'OnClick'");
    edtEpicIssueDateView = view;
    view.setOnClickListener(new OverseasEpicIssueDateClickListener(this, target));
    // The name and address inputs receive focus-change listeners instead of click listeners.
    // Android calls these both when a view gains focus and when it loses focus, passing a hasFocus
    // flag each time.
    view = Utils.findRequiredView(source, R.id.edtSurnameOfApplicant, "method 'OnFocusChange'");
    edtSurnameOfApplicantView = view;
    view.setOnFocusChangeListener(new OverseasSurnameFocusListener(this, target));
    view = Utils.findRequiredView(source, R.id.edtNameOfApplicant, "method 'OnFocusChange'");
    edtNameOfApplicantView = view;
    view.setOnFocusChangeListener(new OverseasNameFocusListener(this, target));
    view = Utils.findRequiredView(source, R.id.edtRelativeName, "method 'OnFocusChange'");
    edtRelativeNameView = view;
    view.setOnFocusChangeListener(new OverseasRelativeNameFocusListener(this, target));
    view = Utils.findRequiredView(source, R.id.edtLastNameOfRelativeOfApplicant, "method 'OnFocusChange'");
    edtLastNameOfRelativeOfApplicantView = view;
    view.setOnFocusChangeListener(new OverseasRelativeLastNameFocusListener(this, target));
    view = Utils.findRequiredView(source, R.id.edtHouseNo, "method 'OnFocusChange'");
    edtHouseNoView = view;
    view.setOnFocusChangeListener(new OverseasHouseNoFocusListener(this, target));
    view = Utils.findRequiredView(source, R.id.edtStreetAreaLocality, "method 'OnFocusChange'");
    edtStreetAreaLocalityView = view;
    view.setOnFocusChangeListener(new OverseasStreetAreaLocalityFocusListener(this, target));
    view = Utils.findRequiredView(source, R.id.edtTownVillage, "method 'OnFocusChange'");
    edtTownVillageView = view;
    view.setOnFocusChangeListener(new OverseasTownVillageFocusListener(this, target));
    view = Utils.findRequiredView(source, R.id.edtPostOffice, "method 'OnFocusChange'");
    edtPostOfficeView = view;
    view.setOnFocusChangeListener(new OverseasPostOfficeFocusListener(this, target));
  }

  /**
   * Reads target into a local and nulls the field before doing anything else, so a repeated call
   * hits the null check and throws IllegalStateException instead of clearing everything twice.
   */
  @Override
  public void unbind() {
    OverseasProspectiveFormActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this block, any code in the activity that touches these widgets sees null rather than
    // a stale view.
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
    target.tvTitle = null;
    target.screenLayout0 = null;
    target.screenLayout1 = null;
    target.screenLayout2 = null;
    target.screenLayout3 = null;
    target.screenLayout4 = null;
    target.screenLayout5 = null;
    target.screenLayout6 = null;

    // Detaching goes through the views kept by the constructor. Once a listener is removed, that
    // view no longer refers to the listener object built with this binding and the activity. Each
    // kept reference is dropped right after its listener is cleared.
    ivBackwardView.setOnClickListener(null);
    ivBackwardView = null;
    tvNextView.setOnClickListener(null);
    tvNextView = null;
    ((CompoundButton) radioButton1View).setOnCheckedChangeListener(null);
    radioButton1View = null;
    ((CompoundButton) radioButton2View).setOnCheckedChangeListener(null);
    radioButton2View = null;
    edtDOBView.setOnClickListener(null);
    edtDOBView = null;
    edtOrdinaryResidenceDateView.setOnClickListener(null);
    edtOrdinaryResidenceDateView = null;
    edtPassportDateOfIssueView.setOnClickListener(null);
    edtPassportDateOfIssueView = null;
    edtPassportDateOfExpiryView.setOnClickListener(null);
    edtPassportDateOfExpiryView = null;
    edtVisaDateOfIssueView.setOnClickListener(null);
    edtVisaDateOfIssueView = null;
    edtVisaDateOfExpiryView.setOnClickListener(null);
    edtVisaDateOfExpiryView = null;
    photographProofView.setOnClickListener(null);
    photographProofView = null;
    passportView.setOnClickListener(null);
    passportView = null;
    edtEpicIssueDateView.setOnClickListener(null);
    edtEpicIssueDateView = null;
    edtSurnameOfApplicantView.setOnFocusChangeListener(null);
    edtSurnameOfApplicantView = null;
    edtNameOfApplicantView.setOnFocusChangeListener(null);
    edtNameOfApplicantView = null;
    edtRelativeNameView.setOnFocusChangeListener(null);
    edtRelativeNameView = null;
    edtLastNameOfRelativeOfApplicantView.setOnFocusChangeListener(null);
    edtLastNameOfRelativeOfApplicantView = null;
    edtHouseNoView.setOnFocusChangeListener(null);
    edtHouseNoView = null;
    edtStreetAreaLocalityView.setOnFocusChangeListener(null);
    edtStreetAreaLocalityView = null;
    edtTownVillageView.setOnFocusChangeListener(null);
    edtTownVillageView = null;
    edtPostOfficeView.setOnFocusChangeListener(null);
    edtPostOfficeView = null;
  }
}
