// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart v3.1.0, not served here): holds what the app gives it, draws nothing.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.formatter.ValueFormatter;

import java.util.ArrayList;
import java.util.List;

/** The data sets of a chart and how their values are labelled. */
public abstract class ChartData<T extends DataSet<?>> {
    protected List<T> mDataSets;
    private ValueFormatter mValueFormatter;
    private float mValueTextSize = 13f;
    private int mValueTextColor;
    private boolean mDrawValues = true;

    public ChartData(List<T> dataSets) { mDataSets = dataSets == null ? new ArrayList<>() : dataSets; }

    public List<T> getDataSets() { return mDataSets; }

    public void setValueFormatter(ValueFormatter f) { mValueFormatter = f; }

    public ValueFormatter getValueFormatter() { return mValueFormatter; }

    public void setValueTextSize(float size) { mValueTextSize = size; }

    public void setValueTextColor(int color) { mValueTextColor = color; }

    public void setDrawValues(boolean enabled) { mDrawValues = enabled; }

    /** Called after the data sets change; nothing is cached here. */
    public void notifyDataChanged() { }
}
