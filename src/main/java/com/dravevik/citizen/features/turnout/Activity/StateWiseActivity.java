/*
 * Middle step of the turnout drill-down. load asks for the district-wise turnout of the state
 * whose code came in the extras, and onNext shows the overall percentage and one row per district
 * or PC. A tap builds the next screen's extras from nextExtras plus the row's number and name
 * under districtCode and districtName, the keys that DistrictToAcWiseActivity.readExtras reads.
 */
package com.dravevik.citizen.features.turnout.Activity;

import android.content.Intent;
import android.os.Bundle;

import com.dravevik.citizen.DataRepository.Model.PollTurnModel.districtwise.DistrictWiseList;
import com.dravevik.citizen.DataRepository.Model.PollTurnModel.districtwise.DistrictWiseResponse;

import adapter.TurnoutRowAdapter;

/**
 * Turnout of one state in an election phase: its districts (AC elections) or PCs (PC elections),
 * with their percentages. A tap opens the AC-wise turnout of that district or PC.
 */
public class StateWiseActivity extends TurnoutListActivity {

    @Override
    protected String title() {
        // The state name from the extras, or "" if none came.
        return stateName;
    }

    @Override
    protected void load() {
        voterTurnoutApi.getDistrictList("111111", "111111", electionType, phase, stateCode, "0", electionId);
    }

    @Override
    public void onNext(Object results) {
        hideProgressDialog();
        // Only replies of the expected type whose success flag is true are shown; any other reply
        // only closes the progress dialog.
        if (!(results instanceof DistrictWiseResponse) || !Boolean.TRUE.equals(((DistrictWiseResponse) results).getSuccess())) {
            return;
        }
        DistrictWiseResponse resp = (DistrictWiseResponse) results;
        show(resp.getOverall() != null ? resp.getOverall().getPercentage() : null, new TurnoutRowAdapter<DistrictWiseList>(resp.getDistrictWiseList()) {
            @Override
            protected String label(DistrictWiseList item) {
                return item.getDistName();
            }

            @Override
            protected String value(DistrictWiseList item) {
                return percent(item.getFinalPer());
            }

            @Override
            protected void onRowClick(DistrictWiseList item) {
                // A fresh bundle is built on each tap, so one row's district never carries over
                // into the next.
                Bundle bundle = nextExtras();
                bundle.putString("districtCode", item.getDistNo());
                bundle.putString("districtName", item.getDistName());
                Intent i = new Intent(StateWiseActivity.this, DistrictToAcWiseActivity.class);
                i.putExtras(bundle);
                startActivity(i);
            }
        });
    }
}
