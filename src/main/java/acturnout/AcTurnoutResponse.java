package acturnout;

import model.TurnoutReport;
import model.TurnoutRow;

/**
 * AC-wise turnout report of the poll turnout screen (fetchAcReport).
 */
public class AcTurnoutResponse extends TurnoutReport<TurnoutRow> {
}
