package pcturnout;

import model.TurnoutRow;

/**
 * One PC of a PC-wise turnout report.
 */
public class PcTurnoutItem extends TurnoutRow {
}
