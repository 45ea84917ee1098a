/*
 * Entry page that opens the electoral-roll search. newInstance stores the column count in the
 * arguments. onCreateView inflates the search layout and wires its one button to start
 * ElectoralSearchActivity.
 */
package com.dravevik.citizen.features.home.search;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dravevik.citizen.BaseFragment;
import com.dravevik.citizen.R;
import com.dravevik.citizen.features.electoralSearch.ElectoralSearchActivity;

/**
 * The home screen's start page (HomeActivity code 14): the way into the electoral-roll search.
 */
public class SearchFragment extends BaseFragment {

    /**
     * Argument key under which newInstance stores the column count.
     */
    private static final String ARG_COLUMN_COUNT = "column-count";

    public static SearchFragment newInstance(int columnCount) {
        SearchFragment fragment = new SearchFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_COLUMN_COUNT, columnCount);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_search, container, false);
        view.findViewById(R.id.btnSearchElectoralRoll).setOnClickListener(v -> goToActivity(ElectoralSearchActivity.class, null));
        return view;
    }
}
