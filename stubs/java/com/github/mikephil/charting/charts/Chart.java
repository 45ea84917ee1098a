// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart v3.1.0, not served here): holds what the app gives it, draws nothing.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

/** Base of the charts: keeps data, legend, description, x axis, marker and listener. */
public abstract class Chart<T extends ChartData<?>> extends View {
    protected T mData;
    private final Description mDescription = new Description();
    private final Legend mLegend = new Legend();
    protected final XAxis mXAxis = new XAxis();
    private MarkerView mMarker;
    private OnChartValueSelectedListener mSelectionListener;
    private String mNoDataText = "No chart data available.";
    private boolean mHighlightPerTapEnabled = true;
    private int mAnimationMillis;

    public Chart(Context context) { super(context); }

    public Chart(Context context, AttributeSet attrs) { super(context, attrs); }

    public void setData(T data) { mData = data; }

    public T getData() { return mData; }

    /** Drops the data, as the library does before a chart is filled anew. */
    public void clear() { mData = null; invalidate(); }

    /** Recomputes from the data; nothing is drawn here, so only a redraw is asked for. */
    public void notifyDataSetChanged() { invalidate(); }

    public void animateY(int durationMillis) { mAnimationMillis = durationMillis; }

    public Description getDescription() { return mDescription; }

    public Legend getLegend() { return mLegend; }

    public XAxis getXAxis() { return mXAxis; }

    public void setMarker(MarkerView marker) { mMarker = marker; }

    public MarkerView getMarker() { return mMarker; }

    public void setNoDataText(String text) { mNoDataText = text; }

    public String getNoDataText() { return mNoDataText; }

    public void setHighlightPerTapEnabled(boolean enabled) { mHighlightPerTapEnabled = enabled; }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener l) { mSelectionListener = l; }

    public OnChartValueSelectedListener getOnChartValueSelectedListener() { return mSelectionListener; }
}
