package adapters;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import java.util.List;

import adapter.TurnoutRowAdapter;
import models.TurnoutResponse;

/**
 * The PCs or ACs of a turnout reply: name and percentage per row, and a "Details" link that shows
 * the votes cast by men, women and others. Where the screen can open a PC, a tap on the row does.
 */
public class TurnoutAdapter extends TurnoutRowAdapter<TurnoutResponse.TurnoutItem> {

    public interface OnTurnoutDetailListener {
        void showTurnoutDetail(String male, String female, String other);
    }

    /** The AC screens' name for the same detail listener. */
    public interface OnTurnoutClickListener extends OnTurnoutDetailListener {
    }

    public interface OnPcClickListener {
        void onPcClicked(int pcNo, String stateCode);
    }

    private final OnPcClickListener pcListener;
    private final OnTurnoutDetailListener detailListener;

    public TurnoutAdapter(Context context, List<TurnoutResponse.TurnoutItem> items, OnTurnoutClickListener listener) {
        this(context, items, null, listener);
    }

    public TurnoutAdapter(Context context, List<TurnoutResponse.TurnoutItem> items, OnPcClickListener pcListener,
                          OnTurnoutDetailListener detailListener) {
        super(items);
        this.pcListener = pcListener;
        this.detailListener = detailListener;
    }

    @Override
    protected String label(TurnoutResponse.TurnoutItem item) {
        return item.getName();
    }

    @Override
    protected String value(TurnoutResponse.TurnoutItem item) {
        return percent(item.getTurnoutPercentage());
    }

    @Override
    protected void onRowClick(TurnoutResponse.TurnoutItem item) {
        if (pcListener != null && item.getPcNo() != null) {
            pcListener.onPcClicked(item.getPcNo(), item.getStCode());
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RowHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        final TurnoutResponse.TurnoutItem item = items.get(position);
        holder.detail.setVisibility(detailListener != null ? View.VISIBLE : View.GONE);
        holder.detail.setOnClickListener(v -> detailListener.showTurnoutDetail(text(item.getMale()),
                text(item.getFemale()), text(item.getOther())));
    }

    private static String text(Long count) {
        return count == null ? "0" : String.valueOf(count);
    }
}
