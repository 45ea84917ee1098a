/*
 * Wires the activity's views and button clicks in the manner of ButterKnife's generated binding.
 * The constructor looks up each required view by id, stores it in the activity's fields and routes
 * both button clicks to the activity's click method. unbind reverses this, so the activity no
 * longer holds the views or listeners.
 */
package com.dravevik.citizen.features.home.ECI_Home.ELECTION.resultNewLara;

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
        // findRequiredView throws if the id is absent from source; the description strings name
        // the field and method in that error.
        view = Utils.findRequiredView(source, R.id.btn_search, "field 'mSearchButton' and method 'click'");
        target.mSearchButton = Utils.castView(view, R.id.btn_search, "field 'mSearchButton'", AppCompatButton.class);
        searchButtonView = view;
        // The debouncing listener filters rapid repeat clicks before forwarding them to click.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.click(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_retry, "field 'mScanRetryButton' and method 'click'");
        target.mScanRetryButton = Utils.castView(view, R.id.btn_retry, "field 'mScanRetryButton'", AppCompatButton.class);
        retryButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.click(clickedView);
            }
        });
        target.barcodePreview = Utils.findRequiredViewAsType(source, R.id.barcodePreview, "field 'barcodePreview'", ImageView.class);
        target.edtEpicNo = Utils.findRequiredViewAsType(source, R.id.edt_epic_no, "field 'edtEpicNo'", AppCompatEditText.class);
    }

    @Override
    public void unbind() {
        ResultByBarcodeActivity target = this.target;
        // A second unbind call throws instead of running again, because target is nulled on the
        // first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mSearchButton = null;
        target.mScanRetryButton = null;
        target.barcodePreview = null;
        target.edtEpicNo = null;

        // Listeners are removed so the buttons no longer reference the activity once it is
        // unbound.
        searchButtonView.setOnClickListener(null);
        searchButtonView = null;
        retryButtonView.setOnClickListener(null);
        retryButtonView = null;
    }
}
