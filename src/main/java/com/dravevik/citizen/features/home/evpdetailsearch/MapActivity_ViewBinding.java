/*
 * Wires MapActivity to its layout: looks up each annotated view, stores it in the activity's
 * field, and routes the Done and Skip taps to OnClick. unbind reverses this, clearing the fields
 * and listeners; it may run only once per binding.
 */
package com.dravevik.citizen.features.home.evpdetailsearch;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravevik.citizen.R;

public class MapActivity_ViewBinding implements Unbinder {
  private MapActivity target;

  private View skipOptionView;

  private View tvDoneView;

  /**
   * Each lookup throws with the quoted field name when the view is missing from source, so a
   * layout lacking any of these ids fails at bind time.
   */
  public MapActivity_ViewBinding(final MapActivity target, View source) {
    this.target = target;

    View view;
    target.iv_attachment = Utils.findRequiredViewAsType(source, R.id.iv_attachment, "field 'iv_attachment'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tvDone, "field 'tvDone' and method 'OnClick'");
    target.tvDone = Utils.castView(view, R.id.tvDone, "field 'tvDone'", TextView.class);
    tvDoneView = view;
    // The debouncing listener drops a second tap arriving right after the first, so quick double
    // taps on Done start only one upload.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.skipOption, "field 'skipOption' and method 'OnClick'");
    target.skipOption = Utils.castView(view, R.id.skipOption, "field 'skipOption'", TextView.class);
    skipOptionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    target.autolocation = Utils.findRequiredViewAsType(source, R.id.autolocation, "field 'autolocation'", TextView.class);
    target.photographProofView = Utils.findRequiredViewAsType(source, R.id.photographProofView, "field 'photographProofView'", LinearLayout.class);
    target.tvPhotographFilePath = Utils.findRequiredViewAsType(source, R.id.tvPhotographFilePath, "field 'tvPhotographFilePath'", TextView.class);
    target.spinnerAddressDocument = Utils.findRequiredViewAsType(source, R.id.spinnerAddressDocument, "field 'spinnerAddressDocument'", Spinner.class);
    target.docIV = Utils.findRequiredViewAsType(source, R.id.docIV, "field 'docIV'", ImageView.class);
  }

  @Override
  public void unbind() {
    MapActivity target = this.target;
    // A second unbind throws, since target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_attachment = null;
    target.tvDone = null;
    target.skipOption = null;
    target.autolocation = null;
    target.photographProofView = null;
    target.tvPhotographFilePath = null;
    target.spinnerAddressDocument = null;
    target.docIV = null;

    // Listeners are removed so the detached views stop holding references back into the activity.
    tvDoneView.setOnClickListener(null);
    tvDoneView = null;
    skipOptionView.setOnClickListener(null);
    skipOptionView = null;
  }
}
