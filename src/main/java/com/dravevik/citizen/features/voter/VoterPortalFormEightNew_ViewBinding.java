/*
 * Binds a five-screen voter form to a VoterPortalFormEightNew: a ViewFlipper, five screen layouts,
 * back and next controls, regional and standard address inputs, and proof pickers. Clicks from the
 * nine clickable views all go to OnClick and focus changes from the four standard address fields
 * go to OnFocusChange, so both methods work out the source from their view argument. Views with a
 * listener are kept in fields here so unbind can detach them, since most never become fields of
 * the activity. Unbind reverses the constructor and may run only once.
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

public class VoterPortalFormEightNew_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind, which nulls it so that a second unbind throws.
   */
  private VoterPortalFormEightNew target;

  private View ivBackwardView;

  private View tvNextView;

  /**
   * The regional address inputs get click listeners, unlike the four standard address fields
   * below, which get focus listeners.
   */
  private View edtHouseNoInRegionalView;

  private View edtStreetAreaLocalityInRegionalView;

  private View edtTownVillageInRegionalView;

  private View edtPostOfficeInRegionalView;

  private View photographProofView;

  private View addressProofView;

  private View ageViewDigiAddressView;

  private View edtHouseNoView;

  private View edtStreetAreaLocalityView;

  private View edtTownVillageView;

  private View edtPostOfficeView;

  public VoterPortalFormEightNew_ViewBinding(final VoterPortalFormEightNew target, View source) {
    this.target = target;

    // A missing id or a view of the wrong type throws here with the quoted description, and none
    // of the bindings after it are made.
    target.viewFlipper = Utils.findRequiredViewAsType(source, R.id.viewFlipper, "field 'viewFlipper'", ViewFlipper.class);
    View view = Utils.findRequiredView(source, R.id.ivBackward, "field 'ivBackward' and method 'OnClick'");
    target.ivBackward = Utils.castView(view, R.id.ivBackward, "field 'ivBackward'", ImageView.class);
    ivBackwardView = view;
    // The debouncing listener drops a click that comes before the previous one is handled, so one
    // double tap reaches OnClick once.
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
    // Screen layouts are stored as plain Views, so any view type in the layout is accepted for
    // them.
    target.screenLayout1 = Utils.findRequiredView(source, R.id.screen1, "field 'screenLayout1'");
    target.screenLayout2 = Utils.findRequiredView(source, R.id.screen2, "field 'screenLayout2'");
    target.screenLayout3 = Utils.findRequiredView(source, R.id.screen3, "field 'screenLayout3'");
    target.screenLayout4 = Utils.findRequiredView(source, R.id.screen4, "field 'screenLayout4'");
    target.screenLayout5 = Utils.findRequiredView(source, R.id.screen5, "field 'screenLayout5'");
    // The regional fields are bound for clicks only, with no activity field, so a tap on one
    // reaches OnClick with that field as its argument and never reaches OnFocusChange.
    view = Utils.findRequiredView(source, R.id.edtHouseNoInRegional, "method 'OnClick'");
    edtHouseNoInRegionalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.edtStreetAreaLocalityInRegional, "method 'OnClick'");
    edtStreetAreaLocalityInRegionalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.edtTownVillageInRegional, "method 'OnClick'");
    edtTownVillageInRegionalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.edtPostOfficeInRegional, "method 'OnClick'");
    edtPostOfficeInRegionalView = view;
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
    // Focus listeners are not debounced: both gaining and losing focus call OnFocusChange, with
    // hasFocus telling which.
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
    // Takes a local copy and clears this.target first, so a second call hits the null check and
    // throws.
    VoterPortalFormEightNew target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields means it holds none of these views once unbind returns.
    target.viewFlipper = null;
    target.ivBackward = null;
    target.tvNext = null;
    target.screenLayout1 = null;
    target.screenLayout2 = null;
    target.screenLayout3 = null;
    target.screenLayout4 = null;
    target.screenLayout5 = null;

    // Listeners are removed through the View fields kept here, because the activity's fields are
    // already null and most of these views were never stored on it.
    ivBackwardView.setOnClickListener(null);
    ivBackwardView = null;
    tvNextView.setOnClickListener(null);
    tvNextView = null;
    edtHouseNoInRegionalView.setOnClickListener(null);
    edtHouseNoInRegionalView = null;
    edtStreetAreaLocalityInRegionalView.setOnClickListener(null);
    edtStreetAreaLocalityInRegionalView = null;
    edtTownVillageInRegionalView.setOnClickListener(null);
    edtTownVillageInRegionalView = null;
    edtPostOfficeInRegionalView.setOnClickListener(null);
    edtPostOfficeInRegionalView = null;
    photographProofView.setOnClickListener(null);
    photographProofView = null;
    addressProofView.setOnClickListener(null);
    addressProofView = null;
    ageViewDigiAddressView.setOnClickListener(null);
    ageViewDigiAddressView = null;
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
