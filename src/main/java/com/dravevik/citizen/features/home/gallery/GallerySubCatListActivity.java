/*
 * Shows a titled info page for a gallery category's sub-categories, using the shared info-page
 * layout with a toolbar that has back navigation and a fixed info text.
 */
package com.dravevik.citizen.features.home.gallery;

import android.os.Bundle;
import android.widget.TextView;

import com.dravevik.citizen.BaseActivity;
import com.dravevik.citizen.R;

/**
 * Sub-categories of a gallery category.
 */
public class GallerySubCatListActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_info_page);
        // tvInfo is found in the layout set above, so setContentView must come before this lookup.
        setUpToolbar(getString(R.string.gallery_sub_cat_list_activity_title), true);
        ((TextView) findViewById(R.id.tvInfo)).setText(R.string.gallery_sub_cat_list_activity_info);
    }
}
