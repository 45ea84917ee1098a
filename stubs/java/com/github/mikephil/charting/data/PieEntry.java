// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart v3.1.0, not served here): holds what the app gives it, draws nothing.
package com.github.mikephil.charting.data;

/** A pie slice: its value and label. */
public class PieEntry extends Entry {
    private String label;

    public PieEntry(float value, String label) { super(0f, value); this.label = label; }

    public float getValue() { return getY(); }

    public String getLabel() { return label; }
}
