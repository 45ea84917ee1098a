/*
 * Binds fields of a VoterForm001Activity to views found in a layout, and attaches click and
 * focus-change listeners to some of them. The constructor does every lookup and wiring step at
 * once, and unbind reverses it. Views that carry a listener are also kept in private fields here,
 * so unbind can detach their listeners even where the activity has no field for that view. The
 * binding goes through one bind-then-unbind cycle: once unbind has run, target is null and a
 * second call throws.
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
 * Each instance binds to one activity. Field references and listener objects are installed on
 * construction and released by unbind.
 */
public class VoterForm001Activity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind runs. unbind sets it to null and uses that to detect a
   * repeated call.
   */
  private VoterForm001Activity target;

  /**
   * Each private View field below holds a view whose listener must be detached in unbind. Several
   * of them, such as the date-of-birth and text-entry views, are never stored on the target.
   */
  private View viewIvBackward;

  private View viewTvNext;

  private View viewEdtDOB;

  private View viewEdtSurnameOfApplicant;

  private View viewEdtNameOfApplicant;

  private View viewEdtNameOfRelativeOfApplicant;

  private View viewEdtLastNameOfRelativeOfApplicant;

  private View viewEdtHouseNo;

  private View viewEdtStreetAreaLocality;

  private View viewEdtTownVillage;

  private View viewEdtPoliceStation;

  /**
   * Every lookup is a required one: if an id is absent from source, or a typed lookup finds a view
   * of another class, the lookup throws and binding stops at that point. The quoted description
   * strings only feed those error messages.
   */
  public VoterForm001Activity_ViewBinding(final VoterForm001Activity target, View source) {
    this.target = target;

    // Reused as scratch space for each view that needs both a field assignment and a listener.
    View view;
    target.viewFlipper = Utils.findRequiredViewAsType(source, R.id.viewFlipper, "field 'viewFlipper'", ViewFlipper.class);
    target.tvProgress1 = Utils.findRequiredViewAsType(source, R.id.tvProgress1, "field 'tvProgress1'", TextView.class);
    target.tvProgress2 = Utils.findRequiredViewAsType(source, R.id.tvProgress2, "field 'tvProgress2'", TextView.class);
    target.tvProgress3 = Utils.findRequiredViewAsType(source, R.id.tvProgress3, "field 'tvProgress3'", TextView.class);
    target.tvProgress4 = Utils.findRequiredViewAsType(source, R.id.tvProgress4, "field 'tvProgress4'", TextView.class);
    target.tvProgress5 = Utils.findRequiredViewAsType(source, R.id.tvProgress5, "field 'tvProgress5'", TextView.class);
    target.tvProgress6 = Utils.findRequiredViewAsType(source, R.id.tvProgress6, "field 'tvProgress6'", TextView.class);
    target.view_1 = Utils.findRequiredView(source, R.id.view_1, "field 'view_1'");
    target.view_2 = Utils.findRequiredView(source, R.id.view_2, "field 'view_2'");
    target.view_3 = Utils.findRequiredView(source, R.id.view_3, "field 'view_3'");
    target.view_4 = Utils.findRequiredView(source, R.id.view_4, "field 'view_4'");
    target.view_5 = Utils.findRequiredView(source, R.id.view_5, "field 'view_5'");
    // The view is found once and then cast, so the ivBackward field and the click listener refer
    // to the same view object.
    view = Utils.findRequiredView(source, R.id.ivBackward, "field 'ivBackward' and method 'OnClick'");
    target.ivBackward = Utils.castView(view, R.id.ivBackward, "field 'ivBackward'", ImageView.class);
    viewIvBackward = view;
    // Each listener is built with both this binding and the target.
    view.setOnClickListener(new BackwardClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tvNext, "field 'tvNext' and method 'OnClick'");
    target.tvNext = Utils.castView(view, R.id.tvNext, "field 'tvNext'", TextView.class);
    viewTvNext = view;
    view.setOnClickListener(new NextClickListener(this, target));
    target.screenLayout0 = Utils.findRequiredView(source, R.id.screen0, "field 'screenLayout0'");
    target.screenLayout1 = Utils.findRequiredView(source, R.id.screen1, "field 'screenLayout1'");
    target.screenLayout2 = Utils.findRequiredView(source, R.id.screen2, "field 'screenLayout2'");
    target.screenLayout3 = Utils.findRequiredView(source, R.id.screen3, "field 'screenLayout3'");
    target.screenLayout4 = Utils.findRequiredView(source, R.id.screen4, "field 'screenLayout4'");
    target.screenLayout5 = Utils.findRequiredView(source, R.id.screen5, "field 'screenLayout5'");
    // No cast or target field here: the view is only needed to receive the click listener and to
    // be kept for later detaching.
    view = Utils.findRequiredView(source, R.id.edtDOB, "method 'OnClick'");
    viewEdtDOB = view;
    view.setOnClickListener(new DobClickListener(this, target));
    // The next eight views each get their own focus-change listener class rather than a shared
    // one.
    view = Utils.findRequiredView(source, R.id.edtSurnameOfApplicant, "method 'OnFocusChange'");
    viewEdtSurnameOfApplicant = view;
    view.setOnFocusChangeListener(new SurnameFocusChangeListener(this, target));
    view = Utils.findRequiredView(source, R.id.edtNameOfApplicant, "method 'OnFocusChange'");
    viewEdtNameOfApplicant = view;
    view.setOnFocusChangeListener(new NameFocusChangeListener(this, target));
    view = Utils.findRequiredView(source, R.id.edtNameOfRelativeOfApplicant, "method 'OnFocusChange'");
    viewEdtNameOfRelativeOfApplicant = view;
    view.setOnFocusChangeListener(new RelativeNameFocusChangeListener(this, target));
    view = Utils.findRequiredView(source, R.id.edtLastNameOfRelativeOfApplicant, "method 'OnFocusChange'");
    viewEdtLastNameOfRelativeOfApplicant = view;
    view.setOnFocusChangeListener(new RelativeLastNameFocusChangeListener(this, target));
    view = Utils.findRequiredView(source, R.id.edtHouseNo, "method 'OnFocusChange'");
    viewEdtHouseNo = view;
    view.setOnFocusChangeListener(new HouseNoFocusChangeListener(this, target));
    view = Utils.findRequiredView(source, R.id.edtStreetAreaLocality, "method 'OnFocusChange'");
    viewEdtStreetAreaLocality = view;
    view.setOnFocusChangeListener(new StreetAreaLocalityFocusChangeListener(this, target));
    view = Utils.findRequiredView(source, R.id.edtTownVillage, "method 'OnFocusChange'");
    viewEdtTownVillage = view;
    view.setOnFocusChangeListener(new TownVillageFocusChangeListener(this, target));
    view = Utils.findRequiredView(source, R.id.edtPoliceStation, "method 'OnFocusChange'");
    viewEdtPoliceStation = view;
    view.setOnFocusChangeListener(new PoliceStationFocusChangeListener(this, target));
  }

  /**
   * Clears the bindings in two phases. First it nulls the activity's view fields, then it detaches
   * listeners from the retained views and drops those references.
   */
  @Override
  public void unbind() {
    VoterForm001Activity target = this.target;
    // A second unbind finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the remaining clearing, so a call made partway through would also be refused.
    this.target = null;

    // Only the fields that the constructor assigned on the target are cleared. The listener-only
    // views were never stored there.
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

    // Passing null removes the listeners that were built with the target, so these views no longer
    // reference those objects. Each view is then dropped from this binding.
    viewIvBackward.setOnClickListener(null);
    viewIvBackward = null;
    viewTvNext.setOnClickListener(null);
    viewTvNext = null;
    viewEdtDOB.setOnClickListener(null);
    viewEdtDOB = null;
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
    viewEdtPoliceStation.setOnFocusChangeListener(null);
    viewEdtPoliceStation = null;
  }
}
