package model;

/**
 * Summary report of the poll turnout screen: the overall total and date (its rows are not shown).
 */
public class TurnoutSummaryResponse extends TurnoutReport<TurnoutRow> {
}
