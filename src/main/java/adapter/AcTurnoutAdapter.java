/*
 * Binds each TurnoutRow to its AC name and rounded turnout percentage; taps reach the base class's
 * empty handler and do nothing.
 */
package adapter;

import java.util.List;

import model.TurnoutRow;

/**
 * The AC-wise final turnout: one row per AC.
 */
public class AcTurnoutAdapter extends TurnoutRowAdapter<TurnoutRow> {

    public AcTurnoutAdapter(List<TurnoutRow> items) {
        super(items);
    }

    @Override
    protected String label(TurnoutRow item) {
        return item.getAcName();
    }

    @Override
    protected String value(TurnoutRow item) {
        return percent(item.getTurnoutPer());
    }
}
