/*
 * Shows each TurnoutRow as its AC name and a two-decimal turnout percentage, using the row binding
 * shared through TurnoutRowAdapter. A tap forwards the row's election, state, phase, PC number, AC
 * name and AC number to the listener.
 */
package adapter;

import java.util.List;

import model.TurnoutRow;

/**
 * The ACs of a state in a phase with their turnout; a tap hands the AC to the screen.
 */
public class AcPhaseAdapter extends TurnoutRowAdapter<TurnoutRow> {

    public interface OnPhaseClickListener {
        void onAcTurnoutClick(String electionId, String stateCode, String phaseType, Integer pcNo,
                              String heading, Integer acNo);
    }

    /**
     * May be null; a tap on a row then does nothing.
     */
    private final OnPhaseClickListener listener;

    public AcPhaseAdapter(List<TurnoutRow> items, OnPhaseClickListener listener) {
        super(items);
        this.listener = listener;
    }

    @Override
    protected String label(TurnoutRow item) {
        return item.getAcName();
    }

    @Override
    protected String value(TurnoutRow item) {
        return percent(item.getTurnoutPer());
    }

    @Override
    protected void onRowClick(TurnoutRow item) {
        if (listener != null) {
            // The AC name goes in as the heading argument, so the next screen receives both the
            // name and the number of the AC.
            listener.onAcTurnoutClick(item.getElectionId(), item.getStCode(), item.getPhase(), item.getPcNo(),
                    item.getAcName(), item.getAcNo());
        }
    }
}
