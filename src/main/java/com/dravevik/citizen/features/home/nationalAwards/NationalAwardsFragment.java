/*
 * Shows a fixed text page for national awards. newInstance packs the column count and subject into
 * the arguments, and onCreateView inflates the shared info-page layout and fills its text view
 * from a string resource.
 */
package com.dravevik.citizen.features.home.nationalAwards;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dravevik.citizen.BaseFragment;
import com.dravevik.citizen.R;

/**
 * National awards (HomeActivity code 6).
 */
public class NationalAwardsFragment extends BaseFragment {

    private static final String ARG_COLUMN_COUNT = "column-count";

    /**
     * The values go in a Bundle through setArguments so they survive the system recreating the
     * fragment.
     */
    public static NationalAwardsFragment newInstance(int columnCount, String subject) {
        NationalAwardsFragment fragment = new NationalAwardsFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_COLUMN_COUNT, columnCount);
        args.putString("subject", subject);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_info_page, container, false);
        ((TextView) view.findViewById(R.id.tvInfo)).setText(R.string.national_awards_fragment_info);
        return view;
    }
}
