/*
 * Top of the turnout drill-down. load asks for the state-wise turnout for the election type, phase
 * and election id taken from the extras. onNext fills in the overall percentage and one row per
 * state. Tapping a state records its code and name in this activity's fields, so nextExtras
 * carries them to StateWiseActivity.
 */
package com.dravevik.citizen.features.turnout.Activity;

import android.content.Intent;

import com.dravevik.citizen.DataRepository.Model.PollTurnModel.StatewiseHome;
import com.dravevik.citizen.DataRepository.Model.PollTurnModel.StatewiseResponse;

import adapter.TurnoutRowAdapter;

/**
 * Turnout of an election phase as a whole: every state polling in it, with its percentage. A tap
 * on a state opens its district-wise turnout.
 */
public class GeneralActivity extends TurnoutListActivity {

    @Override
    protected String title() {
        return "Voter Turnout";
    }

    @Override
    protected void load() {
        voterTurnoutApi.getStateWiseTurnout("111111", "111111", electionType, phase, electionId);
    }

    @Override
    public void onNext(Object results) {
        hideProgressDialog();
        // Boolean.TRUE.equals treats a null success flag as failure, so only replies marked as
        // successful reach the list.
        if (!(results instanceof StatewiseResponse) || !Boolean.TRUE.equals(((StatewiseResponse) results).getSuccess())) {
            return;
        }
        StatewiseResponse resp = (StatewiseResponse) results;
        // A missing overall block gives show a null percentage instead of throwing.
        show(resp.getOverall() != null ? resp.getOverall().getPercentage() : null, new TurnoutRowAdapter<StatewiseHome>(resp.getStatewise()) {
            @Override
            protected String label(StatewiseHome item) {
                return item.getStName();
            }

            @Override
            protected String value(StatewiseHome item) {
                return percent(item.getFinalPer());
            }

            @Override
            protected void onRowClick(StatewiseHome item) {
                // These must be set before nextExtras, which reads the fields; a state with code
                // S07 is sent on as statecode "S07". The fields stay changed on this screen
                // afterwards.
                stateCode = item.getStCode();
                stateName = item.getStName();
                Intent i = new Intent(GeneralActivity.this, StateWiseActivity.class);
                i.putExtras(nextExtras());
                startActivity(i);
            }
        });
    }
}
