package model;

import com.dravevik.citizen.DataRepository.Model.PollTurnModel.Statewisefinal;

/**
 * State-wise report of the poll turnout screen (fetchStateReport): one Statewisefinal per state.
 */
public class TurnoutDetailResponse extends TurnoutReport<Statewisefinal> {
}
