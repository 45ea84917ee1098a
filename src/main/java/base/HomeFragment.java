/*
 * Shows the home dashboard as a single info page. It inflates the shared info-page layout and puts
 * the home text into that layout's one text view.
 */
package base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dravevik.citizen.BaseFragment;
import com.dravevik.citizen.R;

/**
 * The home dashboard (HomeActivity code 0).
 */
public class HomeFragment extends BaseFragment {

    private static final String ARG_COLUMN_COUNT = "column-count";

    /**
     * The count goes into the arguments Bundle because the framework restores arguments when it
     * recreates the fragment, and a plain field would be lost.
     */
    public static HomeFragment newInstance(int columnCount) {
        HomeFragment fragment = new HomeFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_COLUMN_COUNT, columnCount);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        // The container is still passed so that the root's layout params resolve.
        View view = inflater.inflate(R.layout.fragment_info_page, container, false);
        ((TextView) view.findViewById(R.id.tvInfo)).setText(R.string.home_fragment_info);
        return view;
    }
}
