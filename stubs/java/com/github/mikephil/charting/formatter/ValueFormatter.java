// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart v3.1.0, not served here): holds what the app gives it, draws nothing.
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.components.AxisBase;

/** Turns values into label text; subclasses override what they need. */
public abstract class ValueFormatter {
    public String getFormattedValue(float value) { return String.valueOf(value); }

    public String getAxisLabel(float value, AxisBase axis) { return getFormattedValue(value); }
}
