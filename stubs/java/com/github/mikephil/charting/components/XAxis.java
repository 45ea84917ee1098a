// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart v3.1.0, not served here): holds what the app gives it, draws nothing.
package com.github.mikephil.charting.components;

/** The x axis and where its labels go. */
public class XAxis extends AxisBase {
    public enum XAxisPosition { TOP, BOTTOM, BOTH_SIDED, TOP_INSIDE, BOTTOM_INSIDE }

    private XAxisPosition mPosition = XAxisPosition.TOP;

    public void setPosition(XAxisPosition pos) { mPosition = pos; }

    public XAxisPosition getPosition() { return mPosition; }
}
