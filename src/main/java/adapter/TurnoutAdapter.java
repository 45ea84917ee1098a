package adapter;

import android.content.Context;

import com.dravevik.citizen.DataRepository.Model.PollTurnModel.Statewisefinal;

import java.util.List;

/**
 * The state-wise final turnout: one row per state with its percentage.
 */
public class TurnoutAdapter extends TurnoutRowAdapter<Statewisefinal> {

    public interface OnTurnoutItemListener {
        void onPcTurnoutClick(String electionId, String stateCode, String phaseType, String pcNo);
    }

    private final OnTurnoutItemListener listener;

    public TurnoutAdapter(Context context, List<Statewisefinal> items, OnTurnoutItemListener listener) {
        super(items);
        this.listener = listener;
    }

    @Override
    protected String label(Statewisefinal item) {
        return item.getStName();
    }

    @Override
    protected String value(Statewisefinal item) {
        return percent(item.getTurnoutPer());
    }

    /** The row knows only its state; election, phase and PC are left to the listener. */
    @Override
    protected void onRowClick(Statewisefinal item) {
        if (listener != null) {
            listener.onPcTurnoutClick("", item.getStCode(), "", "");
        }
    }
}
