/*
 * Connects ResultByBarcodeActivity's annotated fields and click method to views in a given root.
 * The constructor looks up each required view by id, casts it and assigns it to the activity. It
 * attaches debouncing click listeners that route both buttons to the activity's click method.
 * unbind reverses this by nulling the fields and detaching the listeners, and it throws if called
 * twice.
 */
package com.dravevik.citizen.features.home.ECI_Home.ELECTION.resultNewAc;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravevik.citizen.R;

public class ResultByBarcodeActivity_ViewBinding implements Unbinder {
  private ResultByBarcodeActivity target;

  private View searchButtonView;

  private View retryButtonView;

  public ResultByBarcodeActivity_ViewBinding(final ResultByBarcodeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with a message naming the field and method when the id is absent from
    // the layout.
    view = Utils.findRequiredView(source, R.id.btn_search, "field 'mSearchButton' and method 'click'");
    target.mSearchButton = Utils.castView(view, R.id.btn_search, "field 'mSearchButton'", AppCompatButton.class);
    searchButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_retry, "field 'mScanRetryButton' and method 'click'");
    target.mScanRetryButton = Utils.castView(view, R.id.btn_retry, "field 'mScanRetryButton'", AppCompatButton.class);
    retryButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    // These two views have no click handler, so they are only looked up and cast.
    target.barcodePreview = Utils.findRequiredViewAsType(source, R.id.barcodePreview, "field 'barcodePreview'", ImageView.class);
    target.edtEpicNo = Utils.findRequiredViewAsType(source, R.id.edt_epic_no, "field 'edtEpicNo'", AppCompatEditText.class);
  }

  @Override
  public void unbind() {
    ResultByBarcodeActivity target = this.target;
    // target is nulled on the first call, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSearchButton = null;
    target.mScanRetryButton = null;
    target.barcodePreview = null;
    target.edtEpicNo = null;

    // The listeners keep a reference to the activity, so they are removed along with the held
    // views.
    searchButtonView.setOnClickListener(null);
    searchButtonView = null;
    retryButtonView.setOnClickListener(null);
    retryButtonView = null;
  }
}
