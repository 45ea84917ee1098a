package pcturnout;

import java.util.List;

import model.TurnoutReport;

/**
 * PC-wise turnout report of the poll turnout screen.
 */
public class PcTurnoutResponse extends TurnoutReport<PcTurnoutItem> {

    public List<PcTurnoutItem> getPcList() {
        return getList();
    }
}
