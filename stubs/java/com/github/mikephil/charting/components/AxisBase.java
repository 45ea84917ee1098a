// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart v3.1.0, not served here): holds what the app gives it, draws nothing.
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.ValueFormatter;

/** Axis settings shared by x and y axes. */
public abstract class AxisBase extends ComponentBase {
    protected ValueFormatter mAxisValueFormatter;
    protected boolean mDrawGridLines = true, mDrawAxisLine = true, mForceLabels;
    protected int mLabelCount = 6;
    protected float mGranularity = 1f, mAxisMinimum;
    protected boolean mCustomAxisMin;

    public void setValueFormatter(ValueFormatter f) { mAxisValueFormatter = f; }

    public ValueFormatter getValueFormatter() { return mAxisValueFormatter; }

    public void setDrawGridLines(boolean enabled) { mDrawGridLines = enabled; }

    public void setDrawAxisLine(boolean enabled) { mDrawAxisLine = enabled; }

    public void setLabelCount(int count, boolean force) { mLabelCount = count; mForceLabels = force; }

    public void setGranularity(float granularity) { mGranularity = granularity; }

    public void setAxisMinimum(float min) { mCustomAxisMin = true; mAxisMinimum = min; }
}
