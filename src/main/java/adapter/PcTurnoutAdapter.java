/*
 * Shows each PcTurnoutItem's PC name and rounded turnout percentage, and hands a tap to the
 * listener interface declared by the state-wise TurnoutAdapter.
 */
package adapter;

import java.util.List;

import pcturnout.PcTurnoutItem;

/**
 * The PC-wise final turnout: one row per PC; a tap hands the PC to the screen.
 */
public class PcTurnoutAdapter extends TurnoutRowAdapter<PcTurnoutItem> {

    private final TurnoutAdapter.OnTurnoutItemListener listener;

    public PcTurnoutAdapter(TurnoutAdapter.OnTurnoutItemListener listener, List<PcTurnoutItem> items) {
        super(items);
        this.listener = listener;
    }

    @Override
    protected String label(PcTurnoutItem item) {
        return item.getPcName();
    }

    @Override
    protected String value(PcTurnoutItem item) {
        return percent(item.getTurnoutPer());
    }

    @Override
    protected void onRowClick(PcTurnoutItem item) {
        if (listener != null) {
            // The PC number travels as text: 7 becomes "7", and a null number becomes "" rather
            // than "null".
            listener.onPcTurnoutClick(item.getElectionId(), item.getStCode(), item.getPhase(),
                    item.getPcNo() == null ? "" : String.valueOf(item.getPcNo()));
        }
    }
}
