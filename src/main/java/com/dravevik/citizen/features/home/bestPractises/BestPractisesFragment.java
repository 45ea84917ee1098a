/*
 * Fragment that shows a fixed best-practices text in the shared info-page layout. newInstance
 * stores a column count and a subject in the argument Bundle, and onCreateView inflates the layout
 * and sets its text view from a string resource.
 */
package com.dravevik.citizen.features.home.bestPractises;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dravevik.citizen.BaseFragment;
import com.dravevik.citizen.R;

/**
 * Best practices (HomeActivity code 8).
 */
public class BestPractisesFragment extends BaseFragment {

    private static final String ARG_COLUMN_COUNT = "column-count";

    public static BestPractisesFragment newInstance(int columnCount, String subject) {
        BestPractisesFragment fragment = new BestPractisesFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_COLUMN_COUNT, columnCount);
        // Stored under the literal key "subject"; anything reading it back must use the same
        // literal.
        args.putString("subject", subject);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is returned unattached; the fragment manager adds it to container.
        View view = inflater.inflate(R.layout.fragment_info_page, container, false);
        ((TextView) view.findViewById(R.id.tvInfo)).setText(R.string.best_practises_fragment_info);
        return view;
    }
}
