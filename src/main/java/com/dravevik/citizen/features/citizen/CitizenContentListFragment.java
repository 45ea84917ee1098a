/*
 * Shows a fixed information text in the shared info layout. newInstance is the way to create it:
 * it stores the column count, category id and sub-category id in the arguments bundle under string
 * keys.
 */
package com.dravevik.citizen.features.citizen;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dravevik.citizen.BaseFragment;
import com.dravevik.citizen.R;

/**
 * Citizen content of a category and sub-category (HomeActivity code 15; -1 means all).
 */
public class CitizenContentListFragment extends BaseFragment {

    private static final String ARG_COLUMN_COUNT = "column-count";

    public static CitizenContentListFragment newInstance(int columnCount, int categoryId, int subCategoryId) {
        CitizenContentListFragment fragment = new CitizenContentListFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_COLUMN_COUNT, columnCount);
        args.putInt("category-id", categoryId);
        args.putInt("sub-category-id", subCategoryId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_info_page, container, false);
        ((TextView) view.findViewById(R.id.tvInfo)).setText(R.string.citizen_content_list_fragment_info);
        return view;
    }
}
