/*
 * Labels the row with the item's state code and shows its rounded turnout percentage beside it;
 * taps reach the base class's empty handler.
 */
package adapter;

import java.util.List;

import model.SingleAcItem;

/**
 * The one-row list of a single AC's turnout.
 */
public class SingleAcAdapter extends TurnoutRowAdapter<SingleAcItem> {

    public SingleAcAdapter(List<SingleAcItem> items) {
        super(items);
    }

    @Override
    protected String label(SingleAcItem item) {
        return item.getStCode();
    }

    @Override
    protected String value(SingleAcItem item) {
        return percent(item.getTurnoutPer());
    }
}
