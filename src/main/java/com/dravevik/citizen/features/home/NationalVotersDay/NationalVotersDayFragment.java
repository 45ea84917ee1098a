/*
 * Fragment that shows a fixed National Voters Day text in the shared info-page layout. newInstance
 * stores a column count and a subject in the argument Bundle, and onCreateView inflates the layout
 * and fills its text view from a string resource.
 */
package com.dravevik.citizen.features.home.NationalVotersDay;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dravevik.citizen.BaseFragment;
import com.dravevik.citizen.R;

/**
 * National Voters Day (HomeActivity code 28).
 */
public class NationalVotersDayFragment extends BaseFragment {

    private static final String ARG_COLUMN_COUNT = "column-count";

    public static NationalVotersDayFragment newInstance(int columnCount, String subject) {
        NationalVotersDayFragment fragment = new NationalVotersDayFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_COLUMN_COUNT, columnCount);
        // The subject goes under the literal key "subject", not a constant like the column count,
        // so readers must use that same literal.
        args.putString("subject", subject);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        View view = inflater.inflate(R.layout.fragment_info_page, container, false);
        ((TextView) view.findViewById(R.id.tvInfo)).setText(R.string.national_voters_day_fragment_info);
        return view;
    }
}
