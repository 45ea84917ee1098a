package com.dravevik.citizen.features.home.ECI_Home.ELECTION.resultNewLara;

/**
 * What the bookmarked-candidates page asks of the result screen that holds it: this package's
 * GeneralElectionResultMainActivity, and resultNew's, whose pager shows the page too.
 */
public interface BookmarkPageHost {

    String getSelectedElectionType();

    void setBookmarkedListener(GeneralElectionResultMainActivity.BookmarkedListener listener);
}
