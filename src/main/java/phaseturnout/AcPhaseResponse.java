package phaseturnout;

import model.TurnoutReport;
import model.TurnoutRow;

/**
 * The ACs of one state in a phase, with their turnout (fetchAcTurnout).
 */
public class AcPhaseResponse extends TurnoutReport<TurnoutRow> {
}
