/*
 * Chart marker that shows a party name with its won and leading counts for the highlighted entry,
 * placed above that entry; the text views are found once, and each refresh reads the data attached
 * to the Entry.
 */
package com.dravevik.citizen.utility.customView;

import android.content.Context;
import android.widget.TextView;

import com.dravevik.citizen.DataRepository.ServerRequestEntity.electionResult.ElectionResultTrendsResponse;
import com.dravevik.citizen.R;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;

/**
 * Custom implementation of the MarkerView.
 *
 */
public class CustomMarkerView extends MarkerView {
    private TextView partyNameView, wonCountView, leadingCountView;
    private MPPointF offset;
    private Context context;

    public CustomMarkerView(Context context, int layoutResource) {
        super(context, layoutResource);
        partyNameView = (TextView) findViewById(R.id.tvPartyName);
        wonCountView = (TextView) findViewById(R.id.tvWon);
        leadingCountView = (TextView) findViewById(R.id.tvLeading);
        this.context = context;
    }

    // callbacks every time the MarkerView is redrawn, can be used to update the
    // content (user-interface)
    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        // Each Entry must carry an ElectionResultTrendsResponse.Datum as its data, or this cast
        // throws.
        ElectionResultTrendsResponse.Datum data = (ElectionResultTrendsResponse.Datum)e.getData();
        partyNameView.setText("" + data.getPartyName());
        wonCountView.setText(String.format(context.getString(R.string.won_count_dynamic), data.getWinCount()+""));
        leadingCountView.setText(String.format(context.getString(R.string.leading_count_dynamic), data.getLeadCount()+""));
        // The superclass call comes after the texts are set, so the marker is measured and laid
        // out with the new content.
        super.refreshContent(e, highlight);
    }

    @Override
    public MPPointF getOffset() {
        // Computed once from the size on first use: a 200×80 marker gives (-100, -120).
        if(offset == null) {
            // center the marker horizontally and place it above the entry
            offset = new MPPointF(-(getWidth() / 2), -getHeight()*3 / 2);
        }
        return offset;
    }
}
