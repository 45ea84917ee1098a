/*
 * Shows the shared info-page layout with the discussions text in place of any list content.
 */
package discussions;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dravevik.citizen.BaseFragment;
import com.dravevik.citizen.R;

/**
 * Discussions (HomeActivity code 10).
 */
public class DiscussionsFragment extends BaseFragment {

    private static final String ARG_COLUMN_COUNT = "column-count";

    /**
     * The column count goes into the arguments bundle, which the framework keeps and restores when
     * it re-creates the fragment, unlike constructor parameters.
     */
    public static DiscussionsFragment newInstance(int columnCount) {
        DiscussionsFragment fragment = new DiscussionsFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_COLUMN_COUNT, columnCount);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated against the container without attaching, since the fragment manager adds the
        // returned view itself.
        View view = inflater.inflate(R.layout.fragment_info_page, container, false);
        ((TextView) view.findViewById(R.id.tvInfo)).setText(R.string.discussions_fragment_info);
        return view;
    }
}
