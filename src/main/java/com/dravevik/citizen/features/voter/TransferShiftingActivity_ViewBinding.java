/*
 * Binds the views of a multi-screen transfer form to a TransferShiftingActivity: a ViewFlipper,
 * seven screen layouts, back and next controls, and a set of inputs that report clicks or focus
 * changes to the activity. Every click goes to the single OnClick method and every focus change to
 * the single OnFocusChange method, so both must branch on the view they receive. Each view that
 * gets a listener is also kept in a field here, because several of them, such as edtDOB, are never
 * stored on the activity, and unbind still has to detach them. Construct once after the content
 * view is set, and call unbind once when finished.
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

public class TransferShiftingActivity_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind; unbind nulls it so a repeat call throws
   * IllegalStateException.
   */
  private TransferShiftingActivity target;

  /**
   * Each View field below holds one view that received a listener and is read only by unbind to
   * remove it.
   */
  private View ivBackwardView;

  private View tvNextView;

  private View edtDOBView;

  private View edtResidingAtTheAddressView;

  private View photographProofView;

  private View ageView;

  private View ageViewDigiView;

  private View addressProofView;

  private View ageViewDigiAddressView;

  private View tvAgeDeclarationDocumentView;

  private View edtNameOfApplicantView;

  private View edtNameOfRelativeOfApplicantView;

  private View edtHouseNoView;

  private View edtStreetAreaLocalityView;

  private View edtTownVillageView;

  private View edtPostOfficeView;

  /**
   * Lookups run top to bottom, and the first id that is missing from source or has the wrong type
   * throws with its quoted description, which leaves every later field unset.
   */
  public TransferShiftingActivity_ViewBinding(final TransferShiftingActivity target, View source) {
    this.target = target;

    target.viewFlipper = Utils.findRequiredViewAsType(source, R.id.viewFlipper, "field 'viewFlipper'", ViewFlipper.class);
    // The view is fetched once as a plain View, so the same instance gets the typed field, the
    // stored reference and the listener.
    View view = Utils.findRequiredView(source, R.id.ivBackward, "field 'ivBackward' and method 'OnClick'");
    target.ivBackward = Utils.castView(view, R.id.ivBackward, "field 'ivBackward'", ImageView.class);
    ivBackwardView = view;
    // A DebouncingOnClickListener ignores a click that arrives before the previous one is handled,
    // so one fast double tap on back or next reaches OnClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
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
    // Screen layouts are stored as plain Views with no type check; each lookup is independent, so
    // screenLayout01 coming after screenLayout05 changes nothing unless an earlier lookup throws.
    target.screenLayout00 = Utils.findRequiredView(source, R.id.screen00, "field 'screenLayout00'");
    target.screenLayout02 = Utils.findRequiredView(source, R.id.screen02, "field 'screenLayout02'");
    target.screenLayout03 = Utils.findRequiredView(source, R.id.screen03, "field 'screenLayout03'");
    target.screenLayout04 = Utils.findRequiredView(source, R.id.screen04, "field 'screenLayout04'");
    target.screenLayout05 = Utils.findRequiredView(source, R.id.screen05, "field 'screenLayout05'");
    target.screenLayout01 = Utils.findRequiredView(source, R.id.screen01, "field 'screenLayout01'");
    target.screenLayout06 = Utils.findRequiredView(source, R.id.screen06, "field 'screenLayout06'");
    // From edtDOB through tvAgeDeclarationDocument the views are bound only for clicks and the
    // activity gets no field for them, so it can reach them only through the View passed to
    // OnClick.
    view = Utils.findRequiredView(source, R.id.edtDOB, "method 'OnClick'");
    edtDOBView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.edtResidingAtTheAddress, "method 'OnClick'");
    edtResidingAtTheAddressView = view;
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
    view = Utils.findRequiredView(source, R.id.ageViewDigi, "method 'OnClick'");
    ageViewDigiView = view;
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
    view = Utils.findRequiredView(source, R.id.ageViewDigiAddress, "method 'OnClick'");
    ageViewDigiAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvAgeDeclarationDocument, "method 'OnClick'");
    tvAgeDeclarationDocumentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    // Focus changes use a plain listener with no debouncing, since each event carries hasFocus and
    // both gaining and losing focus reach OnFocusChange.
    view = Utils.findRequiredView(source, R.id.edtNameOfApplicant, "method 'OnFocusChange'");
    edtNameOfApplicantView = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View v, boolean hasFocus) {
        target.OnFocusChange(v, hasFocus);
      }
    });
    view = Utils.findRequiredView(source, R.id.edtNameOfRelativeOfApplicant, "method 'OnFocusChange'");
    edtNameOfRelativeOfApplicantView = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View v, boolean hasFocus) {
        target.OnFocusChange(v, hasFocus);
      }
    });
    view = Utils.findRequiredView(source, R.id.edtHouseNo, "method 'OnFocusChange'");
    edtHouseNoView = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View v, boolean hasFocus) {
        target.OnFocusChange(v, hasFocus);
      }
    });
    view = Utils.findRequiredView(source, R.id.edtStreetAreaLocality, "method 'OnFocusChange'");
    edtStreetAreaLocalityView = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View v, boolean hasFocus) {
        target.OnFocusChange(v, hasFocus);
      }
    });
    view = Utils.findRequiredView(source, R.id.edtTownVillage, "method 'OnFocusChange'");
    edtTownVillageView = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View v, boolean hasFocus) {
        target.OnFocusChange(v, hasFocus);
      }
    });
    view = Utils.findRequiredView(source, R.id.edtPostOffice, "method 'OnFocusChange'");
    edtPostOfficeView = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View v, boolean hasFocus) {
        target.OnFocusChange(v, hasFocus);
      }
    });
  }

  @Override
  public void unbind() {
    // Copies the target to a local and clears this.target first, so the rest of the method still
    // has the activity while any second call fails fast.
    TransferShiftingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only fields the constructor assigned are nulled, so after unbind the activity holds none of
    // these views.
    target.viewFlipper = null;
    target.ivBackward = null;
    target.tvNext = null;
    target.screenLayout00 = null;
    target.screenLayout02 = null;
    target.screenLayout03 = null;
    target.screenLayout04 = null;
    target.screenLayout05 = null;
    target.screenLayout01 = null;
    target.screenLayout06 = null;

    // Each listener is cleared with the same setter that added it, click or focus; clearing the
    // other kind would leave the anonymous listener, and the activity it captures, attached to the
    // view.
    ivBackwardView.setOnClickListener(null);
    ivBackwardView = null;
    tvNextView.setOnClickListener(null);
    tvNextView = null;
    edtDOBView.setOnClickListener(null);
    edtDOBView = null;
    edtResidingAtTheAddressView.setOnClickListener(null);
    edtResidingAtTheAddressView = null;
    photographProofView.setOnClickListener(null);
    photographProofView = null;
    ageView.setOnClickListener(null);
    ageView = null;
    ageViewDigiView.setOnClickListener(null);
    ageViewDigiView = null;
    addressProofView.setOnClickListener(null);
    addressProofView = null;
    ageViewDigiAddressView.setOnClickListener(null);
    ageViewDigiAddressView = null;
    tvAgeDeclarationDocumentView.setOnClickListener(null);
    tvAgeDeclarationDocumentView = null;
    edtNameOfApplicantView.setOnFocusChangeListener(null);
    edtNameOfApplicantView = null;
    edtNameOfRelativeOfApplicantView.setOnFocusChangeListener(null);
    edtNameOfRelativeOfApplicantView = null;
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
