/*
 * Supplies a ViewPager with one detail fragment per search record. The fragments are built on
 * demand from a list the adapter holds by reference and only reads.
 */
package com.dravevik.citizen.features.home.evp;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.dravevik.citizen.DataRepository.ServerRequestEntity.electoralSearchEntity.EvpSearchDetails;

import java.util.List;

/** One EVPFamilyDetailsModifyFragment page per record; the list is the activity's own, so appended pages show after notifyDataSetChanged. */
public class EvpPagerAdapter extends FragmentStatePagerAdapter {

    private final List<EvpSearchDetails> records;

    public EvpPagerAdapter(FragmentManager fm, Context context, List<EvpSearchDetails> records) {
        super(fm);
        this.records = records;
    }

    @Override
    public Fragment getItem(int position) {
        // The fragment gets a 1-based number: position 0 becomes 1, and position 49 becomes 50.
        return EVPFamilyDetailsModifyFragment.newInstance(position + 1, records.get(position));
    }

    @Override
    public int getCount() {
        // The count is read live from the shared list. After that list grows, the pager has to be
        // notified before it shows the new pages.
        return records.size();
    }
}
