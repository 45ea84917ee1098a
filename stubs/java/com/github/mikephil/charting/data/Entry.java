// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart v3.1.0, not served here): holds what the app gives it, draws nothing.
package com.github.mikephil.charting.data;

/** An (x, y) entry. */
public class Entry extends BaseEntry {
    private float x;

    public Entry(float x, float y) { super(y); this.x = x; }

    public float getX() { return x; }
}
