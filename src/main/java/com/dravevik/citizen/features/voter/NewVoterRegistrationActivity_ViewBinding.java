/*
 * Binds NewVoterRegistrationActivity's views and routes their events into the activity. The
 * constructor looks up a ViewFlipper, six progress labels, five plain views, the back and next
 * controls and six screen containers, and stores them in activity fields. It then attaches
 * debounced click listeners that all call target.OnClick, and focus listeners that all call
 * target.OnFocusChange. Views that get a listener are also kept in this object's own fields, so
 * unbind() can detach each listener before dropping every reference. OnClick and OnFocusChange
 * receive events from many views and must tell them apart by the View argument.
 */
package com.dravevik.citizen.features.voter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravevik.citizen.R;

public class NewVoterRegistrationActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind() sets it to null to mark the bindings as cleared.
   */
  private NewVoterRegistrationActivity target;

  /**
   * Each View field below keeps a view that received a listener, so unbind() can remove that
   * listener. ivBackward and tvNext are also stored in activity fields; the rest are held only
   * here.
   */
  private View ivBackwardView;

  private View tvNextView;

  private View dobView;

  private View residingAddressView;

  private View residingAddressPermanentView;

  private View sameAsAboveView;

  private View photographProofView;

  private View ageView;

  private View addressProofView;

  private View ageDeclarationView;

  private View ageDeclarationDocumentView;

  private View ageDocumentView;

  private View residenceDocumentView;

  private View surnameView;

  private View nameView;

  private View relativeNameView;

  private View relativeLastNameView;

  private View houseNoView;

  private View streetAreaView;

  private View townVillageView;

  private View postOfficeView;

  private View houseNoPermanentView;

  private View streetAreaPermanentView;

  private View townVillagePermanentView;

  private View postOfficePermanentView;

  public NewVoterRegistrationActivity_ViewBinding(final NewVoterRegistrationActivity target,
      View source) {
    this.target = target;

    // A reused scratch variable: each listener view is looked up into it, copied to its own field,
    // then given its listener.
    View view;
    // findRequiredViewAsType and findRequiredView throw IllegalStateException, quoting the
    // description string, when the id is absent from source; the typed form also throws when the
    // view has the wrong class. A layout change that drops any of these ids therefore fails at
    // bind time.
    target.viewFlipper = Utils.findRequiredViewAsType(source, R.id.viewFlipper, "field 'viewFlipper'", ViewFlipper.class);
    target.tvProgress1 = Utils.findRequiredViewAsType(source, R.id.tvProgress1, "field 'tvProgress1'", TextView.class);
    target.tvProgress2 = Utils.findRequiredViewAsType(source, R.id.tvProgress2, "field 'tvProgress2'", TextView.class);
    target.tvProgress3 = Utils.findRequiredViewAsType(source, R.id.tvProgress3, "field 'tvProgress3'", TextView.class);
    target.tvProgress4 = Utils.findRequiredViewAsType(source, R.id.tvProgress4, "field 'tvProgress4'", TextView.class);
    target.tvProgress5 = Utils.findRequiredViewAsType(source, R.id.tvProgress5, "field 'tvProgress5'", TextView.class);
    target.tvProgress6 = Utils.findRequiredViewAsType(source, R.id.tvProgress6, "field 'tvProgress6'", TextView.class);
    // These five are bound as plain View, so their widget type in the layout is unconstrained.
    target.view_1 = Utils.findRequiredView(source, R.id.view_1, "field 'view_1'");
    target.view_2 = Utils.findRequiredView(source, R.id.view_2, "field 'view_2'");
    target.view_3 = Utils.findRequiredView(source, R.id.view_3, "field 'view_3'");
    target.view_4 = Utils.findRequiredView(source, R.id.view_4, "field 'view_4'");
    target.view_5 = Utils.findRequiredView(source, R.id.view_5, "field 'view_5'");
    // The description names both the field and the method, so a missing view reports both uses.
    // castView then checks that the view already found is an ImageView.
    view = Utils.findRequiredView(source, R.id.ivBackward, "field 'ivBackward' and method 'OnClick'");
    target.ivBackward = Utils.castView(view, R.id.ivBackward, "field 'ivBackward'", ImageView.class);
    ivBackwardView = view;
    // DebouncingOnClickListener ignores any click that arrives before the main thread re-enables
    // it after a previous debounced click, and this applies across all views using it. A fast
    // double tap on back or next therefore reaches OnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Passes the tapped view itself, so the single OnClick handles back, next and every other
        // click view below.
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvNext, "field 'tvNext' and method 'OnClick'");
    target.tvNext = Utils.castView(view, R.id.tvNext, "field 'tvNext'", TextView.class);
    tvNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    // The containers have ids screen0 to screen5 but are stored as screenLayout0 to screenLayout5;
    // an error message quotes the field name, not the id.
    target.screenLayout0 = Utils.findRequiredView(source, R.id.screen0, "field 'screenLayout0'");
    target.screenLayout1 = Utils.findRequiredView(source, R.id.screen1, "field 'screenLayout1'");
    target.screenLayout2 = Utils.findRequiredView(source, R.id.screen2, "field 'screenLayout2'");
    target.screenLayout3 = Utils.findRequiredView(source, R.id.screen3, "field 'screenLayout3'");
    target.screenLayout4 = Utils.findRequiredView(source, R.id.screen4, "field 'screenLayout4'");
    target.screenLayout5 = Utils.findRequiredView(source, R.id.screen5, "field 'screenLayout5'");
    // From here on, views are looked up only to attach listeners and get no activity field, so
    // OnClick can identify them only through the View it receives.
    view = Utils.findRequiredView(source, R.id.edtDOB, "method 'OnClick'");
    dobView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.edtResidingAtTheAddress, "method 'OnClick'");
    residingAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.edtResidingAtTheAddressPermanent, "method 'OnClick'");
    residingAddressPermanentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    // This checkbox gets an OnClickListener rather than a checked-change listener, so OnClick runs
    // on user taps but not on programmatic setChecked calls.
    view = Utils.findRequiredView(source, R.id.checkBoxSameAsAbove, "method 'OnClick'");
    sameAsAboveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.photographProofView, "method 'OnClick'");
    photographProofView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ageView, "method 'OnClick'");
    ageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.addressProofView, "method 'OnClick'");
    addressProofView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ageDeclarationView, "method 'OnClick'");
    ageDeclarationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvAgeDeclarationDocument, "method 'OnClick'");
    ageDeclarationDocumentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvAgeDocument, "method 'OnClick'");
    ageDocumentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvResidenceDocument, "method 'OnClick'");
    residenceDocumentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    // Focus listeners are plain, not debounced. OnFocusChange receives every gain and loss of
    // focus, and hasFocus tells which one it is.
    view = Utils.findRequiredView(source, R.id.edtSurnameOfApplicant, "method 'OnFocusChange'");
    surnameView = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View v, boolean hasFocus) {
        target.OnFocusChange(v, hasFocus);
      }
    });
    view = Utils.findRequiredView(source, R.id.edtNameOfApplicant, "method 'OnFocusChange'");
    nameView = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View v, boolean hasFocus) {
        target.OnFocusChange(v, hasFocus);
      }
    });
    view = Utils.findRequiredView(source, R.id.edtNameOfRelativeOfApplicant, "method 'OnFocusChange'");
    relativeNameView = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View v, boolean hasFocus) {
        target.OnFocusChange(v, hasFocus);
      }
    });
    view = Utils.findRequiredView(source, R.id.edtLastNameOfRelativeOfApplicant, "method 'OnFocusChange'");
    relativeLastNameView = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View v, boolean hasFocus) {
        target.OnFocusChange(v, hasFocus);
      }
    });
    view = Utils.findRequiredView(source, R.id.edtHouseNo, "method 'OnFocusChange'");
    houseNoView = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View v, boolean hasFocus) {
        target.OnFocusChange(v, hasFocus);
      }
    });
    view = Utils.findRequiredView(source, R.id.edtStreetAreaLocality, "method 'OnFocusChange'");
    streetAreaView = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View v, boolean hasFocus) {
        target.OnFocusChange(v, hasFocus);
      }
    });
    view = Utils.findRequiredView(source, R.id.edtTownVillage, "method 'OnFocusChange'");
    townVillageView = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View v, boolean hasFocus) {
        target.OnFocusChange(v, hasFocus);
      }
    });
    view = Utils.findRequiredView(source, R.id.edtPostOffice, "method 'OnFocusChange'");
    postOfficeView = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View v, boolean hasFocus) {
        target.OnFocusChange(v, hasFocus);
      }
    });
    view = Utils.findRequiredView(source, R.id.edtHouseNoPermanent, "method 'OnFocusChange'");
    houseNoPermanentView = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View v, boolean hasFocus) {
        target.OnFocusChange(v, hasFocus);
      }
    });
    view = Utils.findRequiredView(source, R.id.edtStreetAreaLocalityPermanent, "method 'OnFocusChange'");
    streetAreaPermanentView = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View v, boolean hasFocus) {
        target.OnFocusChange(v, hasFocus);
      }
    });
    view = Utils.findRequiredView(source, R.id.edtTownVillagePermanent, "method 'OnFocusChange'");
    townVillagePermanentView = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View v, boolean hasFocus) {
        target.OnFocusChange(v, hasFocus);
      }
    });
    view = Utils.findRequiredView(source, R.id.edtPostOfficePermanent, "method 'OnFocusChange'");
    postOfficePermanentView = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View v, boolean hasFocus) {
        target.OnFocusChange(v, hasFocus);
      }
    });
  }

  @Override
  public void unbind() {
    NewVoterRegistrationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the activity's view fields so the activity no longer holds references into the view
    // tree.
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
    target.screenLayout0 = null;
    target.screenLayout1 = null;
    target.screenLayout2 = null;
    target.screenLayout3 = null;
    target.screenLayout4 = null;
    target.screenLayout5 = null;

    // Listeners are removed before their fields are nulled, because each anonymous listener
    // captures the activity; a view that outlived this binding would otherwise keep calling into
    // it. Click views get setOnClickListener(null) and focus views get
    // setOnFocusChangeListener(null), matching how each listener was attached.
    ivBackwardView.setOnClickListener(null);
    ivBackwardView = null;
    tvNextView.setOnClickListener(null);
    tvNextView = null;
    dobView.setOnClickListener(null);
    dobView = null;
    residingAddressView.setOnClickListener(null);
    residingAddressView = null;
    residingAddressPermanentView.setOnClickListener(null);
    residingAddressPermanentView = null;
    sameAsAboveView.setOnClickListener(null);
    sameAsAboveView = null;
    photographProofView.setOnClickListener(null);
    photographProofView = null;
    ageView.setOnClickListener(null);
    ageView = null;
    addressProofView.setOnClickListener(null);
    addressProofView = null;
    ageDeclarationView.setOnClickListener(null);
    ageDeclarationView = null;
    ageDeclarationDocumentView.setOnClickListener(null);
    ageDeclarationDocumentView = null;
    ageDocumentView.setOnClickListener(null);
    ageDocumentView = null;
    residenceDocumentView.setOnClickListener(null);
    residenceDocumentView = null;
    surnameView.setOnFocusChangeListener(null);
    surnameView = null;
    nameView.setOnFocusChangeListener(null);
    nameView = null;
    relativeNameView.setOnFocusChangeListener(null);
    relativeNameView = null;
    relativeLastNameView.setOnFocusChangeListener(null);
    relativeLastNameView = null;
    houseNoView.setOnFocusChangeListener(null);
    houseNoView = null;
    streetAreaView.setOnFocusChangeListener(null);
    streetAreaView = null;
    townVillageView.setOnFocusChangeListener(null);
    townVillageView = null;
    postOfficeView.setOnFocusChangeListener(null);
    postOfficeView = null;
    houseNoPermanentView.setOnFocusChangeListener(null);
    houseNoPermanentView = null;
    streetAreaPermanentView.setOnFocusChangeListener(null);
    streetAreaPermanentView = null;
    townVillagePermanentView.setOnFocusChangeListener(null);
    townVillagePermanentView = null;
    postOfficePermanentView.setOnFocusChangeListener(null);
    postOfficePermanentView = null;
  }
}
