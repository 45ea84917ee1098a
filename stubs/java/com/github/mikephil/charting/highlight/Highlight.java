// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart v3.1.0, not served here): holds what the app gives it, draws nothing.
package com.github.mikephil.charting.highlight;

/** The selected entry's position. */
public class Highlight {
    private final float mX, mY;
    private final int mDataSetIndex;

    public Highlight(float x, float y, int dataSetIndex) { mX = x; mY = y; mDataSetIndex = dataSetIndex; }

    public float getX() { return mX; }

    public float getY() { return mY; }

    public int getDataSetIndex() { return mDataSetIndex; }
}
