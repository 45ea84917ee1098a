package com.dravevik.citizen.features.home.search;

import android.content.Intent;
import android.os.Bundle;

import com.dravevik.citizen.BaseActivity;

/**
 * Search screen opened from the election details (category "election" under
 * EXTRA_SEARCH_CATEGORY) and with no extras; it shows the app's search page, SearchFragment.
 */
public class AdvanceSearchActivity extends BaseActivity {

    public static final String EXTRA_SEARCH_CATEGORY = "EXTRA_SEARCH_CATEGORY";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle extras = getIntent().getBundleExtra(Intent.EXTRA_INTENT);
        String category = extras == null ? null : extras.getString(EXTRA_SEARCH_CATEGORY);
        setUpToolbar(category == null ? "Search" : "Search: " + category, true);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(android.R.id.content, SearchFragment.newInstance(1))
                    .commit();
        }
    }
}
