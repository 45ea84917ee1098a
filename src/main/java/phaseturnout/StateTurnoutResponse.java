package phaseturnout;

import model.TurnoutReport;
import model.TurnoutRow;

/**
 * The states polling in one phase, with their turnout (fetchPhaseReport); a tap on a state opens
 * its turnout screen.
 */
public class StateTurnoutResponse extends TurnoutReport<TurnoutRow> {
}
