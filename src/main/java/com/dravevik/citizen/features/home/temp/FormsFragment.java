/*
 * Shows the forms tab as a fixed text page. newInstance stores the column count in the arguments,
 * and onCreateView inflates the shared info-page layout and fills it with the forms text from a
 * string resource.
 */
package com.dravevik.citizen.features.home.temp;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dravevik.citizen.BaseFragment;
import com.dravevik.citizen.R;

/**
 * The forms tab (HomeActivity code 33).
 */
public class FormsFragment extends BaseFragment {

    private static final String ARG_COLUMN_COUNT = "column-count";

    public static FormsFragment newInstance(int columnCount, Object selection) {
        FormsFragment fragment = new FormsFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_COLUMN_COUNT, columnCount);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_info_page, container, false);
        ((TextView) view.findViewById(R.id.tvInfo)).setText(R.string.forms_fragment_info);
        return view;
    }
}
