// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart v3.1.0, not served here): holds what the app gives it, draws nothing.
package com.github.mikephil.charting.data;

import java.util.ArrayList;
import java.util.List;

/** Entries of one series with their label and colours. */
public class DataSet<T extends Entry> {
    protected List<T> mEntries;
    private String mLabel;
    private List<Integer> mColors = new ArrayList<>();

    public DataSet(List<T> entries, String label) {
        mEntries = entries == null ? new ArrayList<>() : entries;
        mLabel = label;
    }

    public List<T> getEntries() { return mEntries; }

    public String getLabel() { return mLabel; }

    public void setColor(int color) { mColors = new ArrayList<>(); mColors.add(color); }

    public void setColors(int... colors) {
        mColors = new ArrayList<>();
        for (int c : colors) mColors.add(c);
    }

    public void setColors(List<Integer> colors) { mColors = colors; }

    public List<Integer> getColors() { return mColors; }

    /** Called after the entries change; nothing is cached here. */
    public void notifyDataSetChanged() { }
}
