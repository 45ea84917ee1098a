/*
 * Fills TrendsFragment's view fields by resource id and sends clicks on the More button and the
 * barcode card to the fragment's click method. Both listeners are debounced, and that method tells
 * the two views apart by id. unbind clears the fields and listeners and may run only once per
 * binding.
 */
package com.dravevik.citizen.features.home.ECI_Home.ELECTION.resultNewLara;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravevik.citizen.R;
import com.github.mikephil.charting.charts.PieChart;

public class TrendsFragment_ViewBinding implements Unbinder {
    private TrendsFragment target;

    /**
     * These two views are kept so unbind can remove their click listeners.
     */
    private View btnMoreView;
    private View cardViewBarcodeView;

    /**
     * Each required lookup throws if the id is missing from the layout or the view has the wrong
     * type, so the layout must contain all eight views.
     */
    public TrendsFragment_ViewBinding(TrendsFragment target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.cardViewChart = Utils.findRequiredViewAsType(source, R.id.cardViewChart, "field 'cardViewChart'", CardView.class);
        View view = Utils.findRequiredView(source, R.id.btnMore, "field 'btnMore' and method 'click'");
        target.btnMore = Utils.castView(view, R.id.btnMore, "field 'btnMore'", Button.class);
        btnMoreView = view;
        // Debouncing drops rapid repeat clicks; both listeners call the same click method.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
        target.tvStatusAt = Utils.findRequiredViewAsType(source, R.id.tvStatusAt, "field 'tvStatusAt'", TextView.class);
        View view1 = Utils.findRequiredView(source, R.id.cardViewBarcode, "field 'cardViewBarcode' and method 'click'");
        target.cardViewBarcode = Utils.castView(view1, R.id.cardViewBarcode, "field 'cardViewBarcode'", CardView.class);
        cardViewBarcodeView = view1;
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
        target.chart = Utils.findRequiredViewAsType(source, R.id.pieChart, "field 'chart'", PieChart.class);
        target.tvLeading = Utils.findRequiredViewAsType(source, R.id.tvLeading, "field 'tvLeading'", TextView.class);
        target.tvVoteShare = Utils.findRequiredViewAsType(source, R.id.tvVoteShare, "field 'tvVoteShare'", TextView.class);
    }

    /**
     * A second call throws IllegalStateException because target is already null. The fragment
     * calls this from onDestroyView so it does not keep its views after they are gone.
     */
    @Override
    public void unbind() {
        TrendsFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.cardViewChart = null;
        target.btnMore = null;
        target.tvStatusAt = null;
        target.cardViewBarcode = null;
        target.chart = null;
        target.tvLeading = null;
        target.tvVoteShare = null;

        btnMoreView.setOnClickListener(null);
        btnMoreView = null;
        cardViewBarcodeView.setOnClickListener(null);
        cardViewBarcodeView = null;
    }
}
