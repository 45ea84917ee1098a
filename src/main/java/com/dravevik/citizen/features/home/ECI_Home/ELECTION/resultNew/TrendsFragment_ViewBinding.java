/*
 * Connects TrendsFragment's trend list, bar and pie charts, total and vote-share texts, status
 * text and toggle to their layout ids. Taps on the more button and on the barcode card both go to
 * the fragment's click method. The fragment passes its own inflated root as the source. unbind
 * clears the fields and detaches both listeners, and only once.
 */
package com.dravevik.citizen.features.home.ECI_Home.ELECTION.resultNew;

import android.widget.Button;
import android.widget.TextView;
import android.widget.ToggleButton;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import com.dravevik.citizen.R;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.PieChart;
import android.view.View;
import android.widget.CompoundButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Binds the views and listeners that TrendsFragment declares with ButterKnife annotations; lookups are
 * required, so a missing view fails while the screen is created.
 */
public class TrendsFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, which uses it to detect a repeated call.
     */
    private TrendsFragment target;
    private View view0;
    private View view1;

    /**
     * There is no single-argument form here, so the caller must pass the fragment's root view.
     * Lookups outside that tree would fail.
     */
    public TrendsFragment_ViewBinding(final TrendsFragment target, View source) {
        this.target = target;
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        // seizure_bar_chart is read from R.id.barChart and chart from R.id.pieChart, both
        // MPAndroidChart types. The ids, not the field names, must match the layout.
        target.seizure_bar_chart = Utils.findRequiredViewAsType(source, R.id.barChart, "field 'seizure_bar_chart'", BarChart.class);
        target.chart = Utils.findRequiredViewAsType(source, R.id.pieChart, "field 'chart'", PieChart.class);
        // Looked up untyped first, because the same view gets a click listener below.
        View view0 = Utils.findRequiredView(source, R.id.btnMore, "field 'btnMore'");
        target.btnMore = Utils.castView(view0, R.id.btnMore, "field 'btnMore'", Button.class);
        View view1 = Utils.findRequiredView(source, R.id.cardViewBarcode, "field 'cardViewBarcode'");
        target.cardViewBarcode = Utils.castView(view1, R.id.cardViewBarcode, "field 'cardViewBarcode'", CardView.class);
        target.cardViewChart = Utils.findRequiredViewAsType(source, R.id.cardViewChart, "field 'cardViewChart'", CardView.class);
        target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", TextView.class);
        // gifImage is bound as a TextView, and castView throws at bind time if the layout gives it
        // another type.
        target.gifImage = Utils.findRequiredViewAsType(source, R.id.gifImage, "field 'gifImage'", TextView.class);
        target.toggleButton = Utils.findRequiredViewAsType(source, R.id.toggleButton, "field 'toggleButton'", ToggleButton.class);
        target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tvTotal, "field 'tvTotal'", TextView.class);
        target.tvTotalVotes = Utils.findRequiredViewAsType(source, R.id.tvTotalVotes, "field 'tvTotalVotes'", TextView.class);
        target.tvVoteShare = Utils.findRequiredViewAsType(source, R.id.tvVoteShare, "field 'tvVoteShare'", TextView.class);
        target.tvTrends = Utils.findRequiredViewAsType(source, R.id.tvTrends, "field 'tvTrends'", TextView.class);
        target.tvStatusAt = Utils.findRequiredViewAsType(source, R.id.tvStatusAt, "field 'tvStatusAt'", TextView.class);
        // Both clickable views call the same click method, so click must branch on the view it
        // receives.
        view0.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        this.view0 = view0;
        this.view1 = view1;
    }

    @Override
    public void unbind() {
        TrendsFragment target = this.target;
        // A repeated unbind throws an IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.recyclerView = null;
        target.seizure_bar_chart = null;
        target.chart = null;
        target.btnMore = null;
        target.cardViewBarcode = null;
        target.cardViewChart = null;
        target.emptyView = null;
        target.gifImage = null;
        target.toggleButton = null;
        target.tvTotal = null;
        target.tvTotalVotes = null;
        target.tvVoteShare = null;
        target.tvTrends = null;
        target.tvStatusAt = null;
        // Listeners are removed through the stored views because btnMore and cardViewBarcode on
        // target are already null.
        view0.setOnClickListener(null);
        view1.setOnClickListener(null);
    }
}
