/*
 * Lists the AC-wise turnout of one district or PC. TurnoutListActivity reads the common extras and
 * calls readExtras before title and load, so the district code and name read here are already set
 * when the title is built and the request is sent. onNext turns a successful reply into rows of AC
 * name and final percentage.
 */
package com.dravevik.citizen.features.turnout.Activity;

import android.os.Bundle;

import com.dravevik.citizen.DataRepository.Model.PollTurnModel.districttoacwise.DistrictToACWiseResponse;
import com.dravevik.citizen.DataRepository.Model.PollTurnModel.districttoacwise.DistrictToAcWiseList;

import adapter.TurnoutRowAdapter;

/**
 * Turnout of the ACs of one district (or PC) of a state in an election phase.
 */
public class DistrictToAcWiseActivity extends TurnoutListActivity {

    private String districtCode = "", districtName = "";

    @Override
    protected void readExtras(Bundle extras) {
        districtCode = extras.getString("districtCode", "");
        districtName = extras.getString("districtName", "");
    }

    @Override
    protected String title() {
        // With no districtName extra the field stays "", so a state named X gives the title ", X".
        return districtName + ", " + stateName;
    }

    @Override
    protected void load() {
        voterTurnoutApi.getDistrictToAcWise("111111", "111111", electionType, phase, stateCode, districtCode, electionId);
    }

    @Override
    public void onNext(Object results) {
        hideProgressDialog();
        // A reply of another type, or one whose success flag is false or null, is dropped, and the
        // screen keeps its empty list.
        if (!(results instanceof DistrictToACWiseResponse) || !Boolean.TRUE.equals(((DistrictToACWiseResponse) results).getSuccess())) {
            return;
        }
        // Null is passed because no overall figure is shown at this level.
        show(null, new TurnoutRowAdapter<DistrictToAcWiseList>(((DistrictToACWiseResponse) results).getAcwiseList()) {
            @Override
            protected String label(DistrictToAcWiseList item) {
                return item.getAcName();
            }

            @Override
            protected String value(DistrictToAcWiseList item) {
                return percent(item.getFinalPer());
            }
        });
    }
}
