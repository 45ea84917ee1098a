package com.dravevik.citizen.features.home.ECI_Home.ELECTION.resultNewAc;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

/**
 * What the bye-summary and party pages ask of the result screen that holds them: this package's
 * GeneralElectionResultMainActivity, and resultNew's, whose pager shows these pages too.
 */
public interface ResultPageHost {

    BottomSheetBehavior getBottomSheetBehavior();

    String getElectionType();

    String getStateId();

    String getConstituencyId();

    void setConstituencyListener(GeneralElectionResultMainActivity.ConstituencyListener listener);

    void setPartyListener(GeneralElectionResultMainActivity.PartyListener listener);
}
