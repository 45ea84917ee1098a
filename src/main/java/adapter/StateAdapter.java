/*
 * Binds each TurnoutRow to its state name and rounded turnout percentage; a tap passes only the
 * row's state code on to the listener.
 */
package adapter;

import java.util.List;

import model.TurnoutRow;

/**
 * The states of a phase with their turnout; a tap opens the state's turnout.
 */
public class StateAdapter extends TurnoutRowAdapter<TurnoutRow> {

    public interface OnStateClickListener {
        void onStateSelected(String stateCode);
    }

    /**
     * May be null; taps are then ignored.
     */
    private final OnStateClickListener listener;

    public StateAdapter(List<TurnoutRow> items, OnStateClickListener listener) {
        super(items);
        this.listener = listener;
    }

    @Override
    protected String label(TurnoutRow item) {
        return item.getStName();
    }

    @Override
    protected String value(TurnoutRow item) {
        return percent(item.getTurnoutPer());
    }

    @Override
    protected void onRowClick(TurnoutRow item) {
        if (listener != null) {
            listener.onStateSelected(item.getStCode());
        }
    }
}
