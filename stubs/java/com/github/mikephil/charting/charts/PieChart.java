// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart v3.1.0, not served here): holds what the app gives it, draws nothing.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.PieData;

/** Pie chart: keeps its hole, centre text, rotation and entry-label settings. */
public class PieChart extends Chart<PieData> {
    private boolean mUsePercentValues, mDrawHole = true, mDrawCenterText = true, mRotationEnabled = true;
    private boolean mDrawRoundedSlices, mDrawEntryLabels = true;
    private int mHoleColor, mTransparentCircleColor, mTransparentCircleAlpha, mEntryLabelColor;
    /**
     * Hole and transparent-circle radii start at 0 here, not at the library's 50 and 55 percent.
     */
    private float mHoleRadius, mTransparentCircleRadius, mCenterTextSize, mRotationAngle, mMaxAngle = 360f;
    private float mEntryLabelTextSize, mCenterTextOffsetX, mCenterTextOffsetY;
    private CharSequence mCenterText = "";
    private Typeface mEntryLabelTypeface;

    public PieChart(Context context) { super(context); }

    public PieChart(Context context, AttributeSet attrs) { super(context, attrs); }

    public void setUsePercentValues(boolean enabled) { mUsePercentValues = enabled; }

    public void setDrawHoleEnabled(boolean enabled) { mDrawHole = enabled; }

    public void setHoleColor(int color) { mHoleColor = color; }

    public void setHoleRadius(float percent) { mHoleRadius = percent; }

    public void setTransparentCircleColor(int color) { mTransparentCircleColor = color; }

    public void setTransparentCircleAlpha(int alpha) { mTransparentCircleAlpha = alpha; }

    public void setTransparentCircleRadius(float percent) { mTransparentCircleRadius = percent; }

    public void setDrawCenterText(boolean enabled) { mDrawCenterText = enabled; }

    public void setCenterText(CharSequence text) { mCenterText = text == null ? "" : text; }

    public CharSequence getCenterText() { return mCenterText; }

    public void setCenterTextSize(float sizeDp) { mCenterTextSize = sizeDp; }

    public void setCenterTextOffset(float x, float y) { mCenterTextOffsetX = x; mCenterTextOffsetY = y; }

    /**
     * The angle is kept as given; the library normalizes it into 0 to 360.
     */
    public void setRotationAngle(float angle) { mRotationAngle = angle; }

    public void setRotationEnabled(boolean enabled) { mRotationEnabled = enabled; }

    /**
     * Stored unclamped; the library limits it to 90 through 360.
     */
    public void setMaxAngle(float maxAngle) { mMaxAngle = maxAngle; }

    public void setEntryLabelColor(int color) { mEntryLabelColor = color; }

    public void setEntryLabelTextSize(float sizeDp) { mEntryLabelTextSize = sizeDp; }

    public void setEntryLabelTypeface(Typeface tf) { mEntryLabelTypeface = tf; }

    public void setDrawSliceText(boolean enabled) { mDrawEntryLabels = enabled; }

    public void setDrawRoundedSlices(boolean enabled) { mDrawRoundedSlices = enabled; }
}
