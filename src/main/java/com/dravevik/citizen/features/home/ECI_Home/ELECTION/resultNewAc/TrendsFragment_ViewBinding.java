/*
 * Binds a TrendsFragment's view fields to the views found by id under a given root view, and later
 * releases them. The constructor looks up each required view and casts it to the field's type. It
 * also gives btnMore and cardViewBarcode click listeners that both forward to target.click. unbind
 * may run only once. It nulls every bound field and detaches both listeners, and a second call
 * throws.
 */
package com.dravevik.citizen.features.home.ECI_Home.ELECTION.resultNewAc;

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
   * Keeps the btnMore view so that unbind can still detach its listener after the fragment's field
   * has been nulled.
   */
  private View btnMoreView;

  private View cardViewBarcodeView;

  public TrendsFragment_ViewBinding(final TrendsFragment target, View source) {
    this.target = target;

    View view;
    // The lookup throws if the id is missing or the view is of another type, and the quoted text
    // names the field in that error.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.cardViewChart = Utils.findRequiredViewAsType(source, R.id.cardViewChart, "field 'cardViewChart'", CardView.class);
    // One lookup serves both the field and the click binding, so its description names both.
    view = Utils.findRequiredView(source, R.id.btnMore, "field 'btnMore' and method 'click'");
    target.btnMore = Utils.castView(view, R.id.btnMore, "field 'btnMore'", Button.class);
    btnMoreView = view;
    // The debouncing listener filters rapid repeat clicks. Both buttons call the same click(View),
    // so the fragment must tell them apart by the passed view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.tvStatusAt = Utils.findRequiredViewAsType(source, R.id.tvStatusAt, "field 'tvStatusAt'", TextView.class);
    target.tvTotalVotes = Utils.findRequiredViewAsType(source, R.id.tvTotalVotes, "field 'tvTotalVotes'", TextView.class);
    target.tvVoteShare = Utils.findRequiredViewAsType(source, R.id.tvVoteShare, "field 'tvVoteShare'", TextView.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tvTotal, "field 'tvTotal'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cardViewBarcode, "field 'cardViewBarcode' and method 'click'");
    target.cardViewBarcode = Utils.castView(view, R.id.cardViewBarcode, "field 'cardViewBarcode'", CardView.class);
    cardViewBarcodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.chart = Utils.findRequiredViewAsType(source, R.id.pieChart, "field 'chart'", PieChart.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", TextView.class);
  }

  @Override
  public void unbind() {
    TrendsFragment target = this.target;
    // Because target is nulled right after this check, a second unbind fails here instead of
    // clearing a fragment twice.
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
    target.emptyView = null;

    // Detaching the listeners stops the anonymous classes, which capture target, from calling into
    // the fragment after unbind.
    btnMoreView.setOnClickListener(null);
    btnMoreView = null;
    cardViewBarcodeView.setOnClickListener(null);
    cardViewBarcodeView = null;
  }
}
