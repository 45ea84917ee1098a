// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart v3.1.0, not served here): holds what the app gives it, draws nothing.
package com.github.mikephil.charting.data;

/** A value with an optional object the app attaches to it. */
public abstract class BaseEntry {
    private float y;
    private Object mData;

    public BaseEntry(float y) { this.y = y; }

    public float getY() { return y; }

    public Object getData() { return mData; }

    public void setData(Object data) { mData = data; }
}
