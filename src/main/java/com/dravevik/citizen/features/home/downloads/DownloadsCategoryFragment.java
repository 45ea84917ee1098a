/*
 * Shows a fixed list of ten download categories in a RecyclerView laid out by a
 * StaggeredGridLayoutManager. onCreateView stores the RecyclerView, then loadCategories builds the
 * list in memory and setUpRecyclerView picks a column count, attaches a DownloadsCategoryAdapter
 * and routes item touches to a CategoryClickListener. onConfigurationChanged sets the column count
 * again. Every layout change goes through applyLayoutManager, which does nothing until the
 * RecyclerView exists. The host activity must implement FragmentInteractionListener; it is passed
 * to the adapter and released on detach.
 */
package com.dravevik.citizen.features.home.downloads;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dravevik.citizen.BaseFragment;
import com.dravevik.citizen.DataRepository.ServerRequestEntity.DownloadsCategoryResponseModel;
import com.dravevik.citizen.R;
import app.listener.FragmentInteractionListener;
import app.widgets.RecyclerItemClickListener;
import downloads.DownloadsCategoryAdapter;

import java.util.ArrayList;

/**
 * A fragment showing the download categories in a grid.
 */
public class DownloadsCategoryFragment extends BaseFragment {

    /**
     * Column count taken from the newInstance arguments. Only the first layout manager uses it,
     * because setUpRecyclerView replaces that manager moments later.
     */
    private int mColumnCount = 1;

    private RecyclerView recyclerView;


    FragmentInteractionListener listener;

    /**
     * Replaced, not changed in place, each time the column count changes.
     */
    private StaggeredGridLayoutManager layoutManager;

    /**
     * Rebuilt from scratch in every onCreateView, so recreating the view does not duplicate
     * entries.
     */
    ArrayList<DownloadsCategoryResponseModel> categories;
    private DownloadsCategoryAdapter adapter;

    /**
     * Mandatory empty constructor for the fragment manager to instantiate the
     * fragment (e.g. upon screen orientation changes).
     */
    public DownloadsCategoryFragment() {
    }

    @SuppressWarnings("unused")
    public static DownloadsCategoryFragment newInstance(int columnCount) {
        DownloadsCategoryFragment fragment = new DownloadsCategoryFragment();
        Bundle args = new Bundle();
        args.putInt("column-count", columnCount);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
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
        final int orientation = newConfig.orientation;

        // Landscape gives 3 columns and portrait gives 2; any other orientation value leaves the
        // current layout manager in place. For example, rotating to landscape turns the 2-column
        // grid of ten tiles into 3 columns.
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            applyLayoutManager(3);
        } else if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            applyLayoutManager(2);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mColumnCount = getArguments().getInt("column-count");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_downloads_category, container, false);

        // The RecyclerView is stored only when the layout root is itself a RecyclerView.
        // setUpRecyclerView calls recyclerView without a null check, so
        // fragment_downloads_category must keep a RecyclerView as its root.
        if (view instanceof RecyclerView) {
            Context context = view.getContext();
            recyclerView = (RecyclerView) view;
            applyLayoutManager(mColumnCount);
        }

        // A fresh list for each view creation; loadCategories appends to it, and the adapter is
        // handed this same list.
        categories = new ArrayList<>();

        loadCategories();


        return view;
    }

    /**
     * Each entry pairs a localized name from string resources with a drawable and an ids string
     * holding one id or several comma-separated ids, such as "11,20" for the press-release tile.
     * Entries are added in list order, and the list is complete before setUpRecyclerView runs, so
     * the adapter is built once with all ten. getString needs the fragment to be attached, which
     * holds during onCreateView.
     */
    private void loadCategories() {

        DownloadsCategoryResponseModel downloadsCategoryResponseModel = new DownloadsCategoryResponseModel();
        downloadsCategoryResponseModel.setIds("356");
        downloadsCategoryResponseModel.setName(getString(R.string.forms));
        downloadsCategoryResponseModel.setUrl("");
        downloadsCategoryResponseModel.setImageResId(R.drawable.forms);
        categories.add(downloadsCategoryResponseModel);

        downloadsCategoryResponseModel = new DownloadsCategoryResponseModel();
        downloadsCategoryResponseModel.setIds("11,20");
        downloadsCategoryResponseModel.setName(getString(R.string.press_release));
        downloadsCategoryResponseModel.setUrl("");
        downloadsCategoryResponseModel.setImageResId(R.drawable.press_release);
        categories.add(downloadsCategoryResponseModel);

        downloadsCategoryResponseModel = new DownloadsCategoryResponseModel();
        downloadsCategoryResponseModel.setIds("6,980,981");
        downloadsCategoryResponseModel.setName(getString(R.string.newsletter));
        downloadsCategoryResponseModel.setUrl("");
        downloadsCategoryResponseModel.setImageResId(R.drawable.newsletter);
        categories.add(downloadsCategoryResponseModel);

        downloadsCategoryResponseModel = new DownloadsCategoryResponseModel();
        downloadsCategoryResponseModel.setIds("112");
        downloadsCategoryResponseModel.setName(getString(R.string.eci_publications));
        downloadsCategoryResponseModel.setUrl("");
        downloadsCategoryResponseModel.setImageResId(R.drawable.eci_publications);
        categories.add(downloadsCategoryResponseModel);

        downloadsCategoryResponseModel = new DownloadsCategoryResponseModel();
        downloadsCategoryResponseModel.setIds("985");
        downloadsCategoryResponseModel.setName(getString(R.string.evm_audio_files));
        downloadsCategoryResponseModel.setUrl("");
        downloadsCategoryResponseModel.setImageResId(R.drawable.evm_audio_file);
        categories.add(downloadsCategoryResponseModel);

        downloadsCategoryResponseModel = new DownloadsCategoryResponseModel();
        downloadsCategoryResponseModel.setIds("12");
        downloadsCategoryResponseModel.setName(getString(R.string.important_instructions));
        downloadsCategoryResponseModel.setUrl("");
        downloadsCategoryResponseModel.setImageResId(R.drawable.important_instructions);
        categories.add(downloadsCategoryResponseModel);

        downloadsCategoryResponseModel = new DownloadsCategoryResponseModel();
        downloadsCategoryResponseModel.setIds("3");
        downloadsCategoryResponseModel.setName(getString(R.string.handbooks));
        downloadsCategoryResponseModel.setUrl("");
        downloadsCategoryResponseModel.setImageResId(R.drawable.handbook);
        categories.add(downloadsCategoryResponseModel);

        downloadsCategoryResponseModel = new DownloadsCategoryResponseModel();
        downloadsCategoryResponseModel.setIds("4");
        downloadsCategoryResponseModel.setName(getString(R.string.manuals));
        downloadsCategoryResponseModel.setUrl("");
        downloadsCategoryResponseModel.setImageResId(R.drawable.manuals);
        categories.add(downloadsCategoryResponseModel);

        downloadsCategoryResponseModel = new DownloadsCategoryResponseModel();
        downloadsCategoryResponseModel.setIds("8");
        downloadsCategoryResponseModel.setName(getString(R.string.compendium_of_instructions));
        downloadsCategoryResponseModel.setUrl("");
        downloadsCategoryResponseModel.setImageResId(R.drawable.compendium_of_instructions);
        categories.add(downloadsCategoryResponseModel);

        downloadsCategoryResponseModel = new DownloadsCategoryResponseModel();
        downloadsCategoryResponseModel.setIds("107,108");
        downloadsCategoryResponseModel.setName(getString(R.string.statistical_reports));
        downloadsCategoryResponseModel.setUrl("");
        downloadsCategoryResponseModel.setImageResId(R.drawable.statistical_report);
        categories.add(downloadsCategoryResponseModel);


        setUpRecyclerView();

    }

    private void setUpRecyclerView() {
        // One category gets a single full-width column; any other count, including zero, gets two.
        // With the ten entries above this always gives 2, which overrides the manager built from
        // mColumnCount in onCreateView.
        if (categories.size() == 1) {
            applyLayoutManager(1);
        } else {
            applyLayoutManager(2);
        }

        // The adapter receives the host listener captured in onAttach.
        adapter = new DownloadsCategoryAdapter(getAppContext(), categories, listener);
        recyclerView.setAdapter(adapter);
        // Taps are detected by a RecyclerItemClickListener on the RecyclerView itself and
        // delivered to a CategoryClickListener that holds this fragment.
        recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(getAppContext(), new CategoryClickListener(this)));
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    private void applyLayoutManager(int columns) {
        // The null check covers calls made before any view exists, such as onConfigurationChanged
        // running when no view has been created, and calls made when the root was not a
        // RecyclerView.
        if (recyclerView != null) {
            layoutManager = new StaggeredGridLayoutManager(columns, StaggeredGridLayoutManager.VERTICAL);
            // GAP_HANDLING_NONE turns off the staggered manager's automatic rebalancing of spans
            // after items move.
            layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
            recyclerView.setLayoutManager(layoutManager);
        }
    }

}
