/*
 * Looks up the views of a trends screen inside the given root view, assigns them to fields of a
 * TrendsFragment, and sends clicks on two of them to its click method; unbind undoes all of it.
 * The constructor must run once after the layout is inflated and before the fragment reads those
 * fields, and unbind must run once when that view is torn down. The two clickable views are also
 * held here, because unbind has to detach their listeners after it has already nulled the
 * fragment's own fields.
 */
package com.dravevik.citizen.features.home.ECI_Home.ELECTION.resultNewPc;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravevik.citizen.R;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.PieChart;

public class TrendsFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from the constructor until unbind, which nulls it and uses that null to detect a
   * second call.
   */
  private TrendsFragment target;

  /**
   * Kept only so unbind can remove this view's click listener.
   */
  private View btnMoreView;

  private View cardViewBarcodeView;

  /**
   * Each lookup throws at once, quoting the description, if the id is missing from source or the
   * view has a different type, so a layout change fails here instead of as a later null.
   */
  public TrendsFragment_ViewBinding(final TrendsFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.cardViewChart = Utils.findRequiredViewAsType(source, R.id.cardViewChart, "field 'cardViewChart'", CardView.class);
    View view = Utils.findRequiredView(source, R.id.btnMore, "field 'btnMore' and method 'click'");
    target.btnMore = Utils.castView(view, R.id.btnMore, "field 'btnMore'", Button.class);
    btnMoreView = view;
    // The debouncing listener drops a click that arrives before the previous one has been handled,
    // so a quick double tap does not run click twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    target.tvStatusAt = Utils.findRequiredViewAsType(source, R.id.tvStatusAt, "field 'tvStatusAt'", TextView.class);
    target.tvTotalVotes = Utils.findRequiredViewAsType(source, R.id.tvTotalVotes, "field 'tvTotalVotes'", TextView.class);
    target.tvVoteShare = Utils.findRequiredViewAsType(source, R.id.tvVoteShare, "field 'tvVoteShare'", TextView.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tvTotal, "field 'tvTotal'", TextView.class);
    // btnMore and cardViewBarcode both call the same click method, so the view passed in is the
    // only thing that tells them apart.
    view = Utils.findRequiredView(source, R.id.cardViewBarcode, "field 'cardViewBarcode' and method 'click'");
    target.cardViewBarcode = Utils.castView(view, R.id.cardViewBarcode, "field 'cardViewBarcode'", CardView.class);
    cardViewBarcodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    target.chart = Utils.findRequiredViewAsType(source, R.id.pieChart, "field 'chart'", PieChart.class);
    target.seizure_bar_chart = Utils.findRequiredViewAsType(source, R.id.barChart, "field 'seizure_bar_chart'", BarChart.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", TextView.class);
    target.toggleButton = Utils.findRequiredViewAsType(source, R.id.toggleButton, "field 'toggleButton'", ToggleButton.class);
    target.tvTrends = Utils.findRequiredViewAsType(source, R.id.tvTrends, "field 'tvTrends'", TextView.class);
    target.gifImage = Utils.findRequiredViewAsType(source, R.id.gifImage, "field 'gifImage'", TextView.class);
  }

  @Override
  public void unbind() {
    // Clearing this.target before anything else makes a second unbind throw instead of running
    // again.
    TrendsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.cardViewChart = null;
    target.btnMore = null;
    target.tvStatusAt = null;
    target.tvTotalVotes = null;
    target.tvVoteShare = null;
    target.tvTotal = null;
    target.cardViewBarcode = null;
    target.chart = null;
    target.seizure_bar_chart = null;
    target.emptyView = null;
    target.toggleButton = null;
    target.tvTrends = null;
    target.gifImage = null;

    // Removing the listeners lets go of the anonymous classes that capture the fragment, so the
    // views no longer keep it reachable.
    btnMoreView.setOnClickListener(null);
    btnMoreView = null;
    cardViewBarcodeView.setOnClickListener(null);
    cardViewBarcodeView = null;
  }
}
