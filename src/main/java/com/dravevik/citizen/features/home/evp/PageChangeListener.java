package com.dravevik.citizen.features.home.evp;

import androidx.viewpager.widget.ViewPager;

import com.dravevik.citizen.R;

/**
 * Paging of EVPFamilyDetailsModifyActivity: the server sends 50 records a page, so reaching the
 * last record of a full page fetches the next one (at most pageLimit pages).
 */
class PageChangeListener implements ViewPager.OnPageChangeListener {

    private final EVPFamilyDetailsModifyActivity activity;

    PageChangeListener(EVPFamilyDetailsModifyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int page) {
        activity.menuShare.close(true);
        // The edit flags are static on the fragment; a new record starts unedited.
        EVPFamilyDetailsModifyFragment.nameEdited = false;
        EVPFamilyDetailsModifyFragment.dobEdited = false;
        EVPFamilyDetailsModifyFragment.genderEdited = false;
        EVPFamilyDetailsModifyFragment.fatherNameEdited = false;
        EVPFamilyDetailsModifyFragment.addressEdited = false;
        EVPFamilyDetailsModifyFragment.detailsPending = false;
        activity.selectedIndex = page;
        if (activity.searchParams == null || activity.searchParams.get("page_no") == null) return;
        int currentPage = Integer.parseInt(activity.searchParams.get("page_no").toString());
        int lastIndexOfPages = currentPage * 50;
        int size = activity.searchResults.size();
        if (page == size - 1 && page < lastIndexOfPages - 1) {
            activity.showToast(activity.getResources().getString(R.string.last_record));
            return;
        }
        if (page == activity.pagerAdapter.getCount() - 1 && size == lastIndexOfPages
                && lastIndexOfPages < activity.pageLimit * 50) {
            activity.loadPage(currentPage + 1);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
