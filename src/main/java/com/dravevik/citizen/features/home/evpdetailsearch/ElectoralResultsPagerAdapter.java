/*
 * Feeds a view pager with one EVPElectoralSearchResultsFragment per search record, numbering pages
 * from 1. The adapter keeps the caller's list reference rather than a copy, so records added to
 * that list appear once notifyDataSetChanged is called. FragmentStatePagerAdapter may destroy
 * off-screen page fragments and keep only their saved state.
 */
package com.dravevik.citizen.features.home.evpdetailsearch;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.dravevik.citizen.DataRepository.ServerRequestEntity.electoralSearchEntity.EvpSearchDetails;

import java.util.List;

/** One EVPElectoralSearchResultsFragment page per record of the activity's result list. */
public class ElectoralResultsPagerAdapter extends FragmentStatePagerAdapter {

    private final List<EvpSearchDetails> records;

    public ElectoralResultsPagerAdapter(FragmentManager fm, Context context, List<EvpSearchDetails> records) {
        super(fm);
        this.records = records;
    }

    @Override
    public Fragment getItem(int position) {
        // Position 0 becomes page number 1, and the record at the same index goes to that page's
        // fragment.
        return EVPElectoralSearchResultsFragment.newInstance(position + 1, records.get(position));
    }

    @Override
    public int getCount() {
        // An empty list gives a pager with no pages.
        return records.size();
    }
}
