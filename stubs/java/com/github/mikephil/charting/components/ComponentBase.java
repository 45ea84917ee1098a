// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart v3.1.0, not served here): holds what the app gives it, draws nothing.
package com.github.mikephil.charting.components;

import android.graphics.Typeface;

/** Common settings of legend, axes and description. */
public abstract class ComponentBase {
    protected boolean mEnabled = true;
    protected float mTextSize = 10f, mXOffset = 5f, mYOffset = 5f;
    protected Typeface mTypeface;

    public void setEnabled(boolean enabled) { mEnabled = enabled; }

    public boolean isEnabled() { return mEnabled; }

    public void setTextSize(float size) { mTextSize = size; }

    public void setTypeface(Typeface tf) { mTypeface = tf; }

    public void setYOffset(float yOffset) { mYOffset = yOffset; }
}
