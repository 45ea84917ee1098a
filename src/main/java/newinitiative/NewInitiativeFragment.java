/*
 * Shows a single static text page: the shared info layout is inflated and its text view is filled
 * from a string resource.
 */
package newinitiative;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dravevik.citizen.BaseFragment;
import com.dravevik.citizen.R;

/**
 * New initiatives of the Commission (HomeActivity code 7).
 */
public class NewInitiativeFragment extends BaseFragment {

    private static final String ARG_COLUMN_COUNT = "column-count";

    public static NewInitiativeFragment newInstance(int columnCount) {
        NewInitiativeFragment fragment = new NewInitiativeFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_COLUMN_COUNT, columnCount);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_info_page, container, false);
        ((TextView) view.findViewById(R.id.tvInfo)).setText(R.string.new_initiative_fragment_info);
        return view;
    }
}
