/*
 * Shows a fixed set of download categories in a staggered grid and forwards taps to the host
 * activity. onAttach requires the host to implement FragmentInteractionListener and throws
 * otherwise. onCreateView inflates the layout and applies a grid with the column count from the
 * arguments (default 1). It then builds the list, and loadCategories adds ten entries and calls
 * bindAdapter. bindAdapter replaces the grid with 2 columns (1 for a single item), attaches the
 * adapter and registers a touch listener. On a tap, that listener sends the tapped model and null
 * to the host. On rotation the grid is rebuilt with 3 columns in landscape or 2 in portrait.
 */
package downloads;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import app.listener.FragmentInteractionListener;

import com.dravevik.citizen.BaseFragment;
import com.dravevik.citizen.DataRepository.ServerRequestEntity.DownloadsCategoryResponseModel;
import com.dravevik.citizen.R;

import app.widgets.RecyclerItemClickListener;

import java.util.ArrayList;

/**
 * A fragment representing a list of Items.
 * <p/>
 * Activities containing this fragment MUST implement the {@link FragmentInteractionListener}
 * interface.
 */
public class DownloadsCategoryFragment extends BaseFragment  {

    /**
     * Bundle key that newInstance writes and onCreate reads back.
     */
    private static final String ARG_COLUMN_COUNT = "column-count";
    /**
     * Stays 1 when no arguments are given. It only shapes the first layout in onCreateView, which
     * bindAdapter then replaces.
     */
    private int columnCount = 1;
    private FragmentInteractionListener listener;
    private RecyclerView recyclerView;
    private StaggeredGridLayoutManager layoutManager;
    private DownloadsCategoryAdapter adapter;
    private ArrayList<DownloadsCategoryResponseModel> categories;

    /**
     * Mandatory empty constructor for the fragment manager to instantiate the
     * fragment (e.g. upon screen orientation changes).
     */
    public DownloadsCategoryFragment() {
    }

    /**
     * The column count travels in the argument bundle, so it is still there when the framework
     * recreates the fragment with the empty constructor.
     */
    @SuppressWarnings("unused")
    public static DownloadsCategoryFragment newInstance(int columnCount) {
        DownloadsCategoryFragment fragment = new DownloadsCategoryFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_COLUMN_COUNT, columnCount);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Adds ten hard-coded categories. Each gets an id string (sometimes comma-separated), a
     * localized name, an empty URL and a drawable. The order of the adds is the order of the grid.
     * getString needs the fragment attached, and categories must already exist, so this runs from
     * onCreateView after the list is created.
     */
    private void loadCategories() {
        DownloadsCategoryResponseModel category = new DownloadsCategoryResponseModel();
        category.setIds("356");
        category.setName(getString(R.string.forms));
        category.setUrl("");
        category.setImageResId(R.drawable.forms);
        categories.add(category);

        category = new DownloadsCategoryResponseModel();
        category.setIds("11,20");
        category.setName(getString(R.string.press_release));
        category.setUrl("");
        category.setImageResId(R.drawable.press_release);
        categories.add(category);

        category = new DownloadsCategoryResponseModel();
        category.setIds("6,980,981");
        category.setName(getString(R.string.newsletter));
        category.setUrl("");
        category.setImageResId(R.drawable.newsletter);
        categories.add(category);

        category = new DownloadsCategoryResponseModel();
        category.setIds("112");
        category.setName(getString(R.string.eci_publications));
        category.setUrl("");
        category.setImageResId(R.drawable.eci_publications);
        categories.add(category);

        category = new DownloadsCategoryResponseModel();
        category.setIds("985");
        category.setName(getString(R.string.evm_audio_files));
        category.setUrl("");
        category.setImageResId(R.drawable.evm_audio_file);
        categories.add(category);

        category = new DownloadsCategoryResponseModel();
        category.setIds("12");
        category.setName(getString(R.string.important_instructions));
        category.setUrl("");
        category.setImageResId(R.drawable.important_instructions);
        categories.add(category);

        category = new DownloadsCategoryResponseModel();
        category.setIds("3");
        category.setName(getString(R.string.handbooks));
        category.setUrl("");
        category.setImageResId(R.drawable.handbook);
        categories.add(category);


        category = new DownloadsCategoryResponseModel();
        category.setIds("4");
        category.setName(getString(R.string.manuals));
        category.setUrl("");
        category.setImageResId(R.drawable.manuals);
        categories.add(category);

        category = new DownloadsCategoryResponseModel();
        category.setIds("8");
        category.setName(getString(R.string.compendium_of_instructions));
        category.setUrl("");
        category.setImageResId(R.drawable.compendium_of_instructions);
        categories.add(category);

        category = new DownloadsCategoryResponseModel();
        category.setIds("107,108");
        category.setName(getString(R.string.statistical_reports));
        category.setUrl("");
        category.setImageResId(R.drawable.statistical_report);
        categories.add(category);

        // Binding happens only after all ten entries are added, so both the column choice and the
        // adapter see the full list.
        bindAdapter();
    }

    /**
     * The null check makes this a no-op when no RecyclerView view exists, such as a rotation
     * before onCreateView or a root of another type. GAP_HANDLING_NONE keeps items in place
     * instead of moving them to fill gaps.
     */
    private void applyLayoutManager(int columnCount) {
        if (recyclerView != null) {
            layoutManager = new StaggeredGridLayoutManager(columnCount, StaggeredGridLayoutManager.VERTICAL);
            layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
            recyclerView.setLayoutManager(layoutManager);
        }
    }

    /**
     * Example: with the ten entries from loadCategories, the size is 10, so the 2-column branch
     * runs.
     */
    private void bindAdapter() {
        if (categories.size() == 1)
            applyLayoutManager(1);
        else
            applyLayoutManager(2);
        adapter = new DownloadsCategoryAdapter(getAppContext(), categories, listener);
        recyclerView.setAdapter(adapter);
        recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(getAppContext(), new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // position indexes the same list the adapter displays, so the host receives the
                // tapped cell's model. The second argument is always null here.
                listener.onFragmentInteraction(categories.get(position), null);
            }
        }));
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Checking at attach time makes a host without the interface fail at once, with a message
        // naming that host.
        if (context instanceof FragmentInteractionListener) {
            listener = (FragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Any other orientation value leaves the current layout manager unchanged. The portrait
        // count of 2 matches bindAdapter's choice for more than one item.
        switch (newConfig.orientation) {
            case Configuration.ORIENTATION_LANDSCAPE:
                applyLayoutManager(3);
                break;
            case Configuration.ORIENTATION_PORTRAIT:
                applyLayoutManager(2);
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without arguments, for example when the fragment is built with the empty constructor
        // directly, columnCount keeps its default of 1.
        if (getArguments() != null) {
            columnCount = getArguments().getInt(ARG_COLUMN_COUNT);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_downloads_category, container, false);

        // Only a RecyclerView root gets a layout manager. Otherwise recyclerView stays null.
        if (view instanceof RecyclerView) {
            Context context = view.getContext();
            recyclerView = (RecyclerView) view;
            applyLayoutManager(columnCount);
        }
        // A fresh list on each view creation keeps a recreated view from appending a second set of
        // ten entries.
        this.categories = new ArrayList<>();
        loadCategories();
        return view;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Clearing the reference stops the fragment from holding the activity after detach.
        listener = null;
    }

}
