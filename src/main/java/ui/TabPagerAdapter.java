package ui;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import app.util.TabDataHolder;

/**
 * The election tabs of the turnout home, one page per entry the splash screen put in
 * TabDataHolder.tabList; the tab title is the election's name.
 */
public class TabPagerAdapter extends FragmentPagerAdapter {

    public TabPagerAdapter(Context context, FragmentManager fm) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return TurnoutTabFragment.newInstance(position);
    }

    @Override
    public int getCount() {
        return TabDataHolder.tabList.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return TabDataHolder.tabList.get(position).getName();
    }
}
