/*
 * Shows a paged list of downloadable entries for one category, with swipe-to-refresh and further
 * pages loaded as the user scrolls. A "type" argument chooses which of two backends is called. The
 * fragment owns the results list and shares it by reference with the adapter: each page response
 * is appended and the adapter is told which range was inserted. A refresh cancels the pending
 * call, clears the list, resets the scroll listener and loads page 1 again. The host activity must
 * implement FragmentInteractionListener, and the arguments must carry a category model, which
 * loadPage and the search action both read.
 */
package com.dravevik.citizen.features.home.downloads;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.listener.FragmentInteractionListener;

import com.dravevik.citizen.BaseFragment;
import com.dravevik.citizen.DataRepository.RestClient;
import com.dravevik.citizen.DataRepository.ServerRequestEntity.DownloadFilesResponse;
import com.dravevik.citizen.DataRepository.ServerRequestEntity.DownloadsCategoryResponseModel;
import com.dravevik.citizen.R;
import com.dravevik.citizen.features.forum.ForumDetailActivity;
import com.dravevik.citizen.features.home.ECI_Home.search.ECISearchResultsActivity;

import java.util.ArrayList;
import java.util.List;

import app.api.RetrofitClients;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.common.AppUtils;

import app.widgets.LinearEndlessScrollListener;

/**
 * A fragment representing a list of Items.
 * <p/>
 * Activities containing this fragment MUST implement the {@link FragmentInteractionListener}
 * interface.
 */
public class DownloadFilesFragment extends BaseFragment {

    private static final String ARG_COLUMN_COUNT = "column-count";
    @BindView(R.id.list)
    RecyclerView recyclerView;
    @BindView(R.id.empty_view)
    TextView emptyView;

    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    /**
     * A column count of 1 or less gives a plain vertical list; a type of 1 selects the first
     * backend in loadPage.
     */
    private int columnCount = 1;
    private int type = 1;
    private LinearLayoutManager layoutManager;
    private LinearEndlessScrollListener scrollListener = null;
    private FragmentInteractionListener listener;
    /**
     * Keeps only the latest request, so a refresh can cancel it. Each loadPage overwrites it.
     */
    private Call<DownloadFilesResponse> call;
    private RestClient restClient;
    private DownloadsCategoryResponseModel categoryModel;
    private DownloadFilesAdapter adapter;
    private List<DownloadFilesResponse.Result> results;

    /**
     * The column count is written into the caller's bundle, which then becomes the arguments as
     * is. It must not be null.
     */
    public static DownloadFilesFragment newInstance(int columnCount, Bundle b) {
        DownloadFilesFragment fragment = new DownloadFilesFragment();
        b.putInt(ARG_COLUMN_COUNT, columnCount);
        fragment.setArguments(b);
        return fragment;
    }

    private void showEmptyView() {
        emptyView.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.GONE);
    }

    /**
     * Any type other than 1 uses the second backend. Both requests ask for the category's ids,
     * descending order and the given page number.
     */
    private void loadPage(final int page) {

        showProgressDialog();
        Log.e("Current Page:", page + "");
        if (type == 1) {
            restClient = RetrofitClients.getOldEciSecureRetrofit().create(RestClient.class);
            call = restClient.getAllECICurrentIssues(categoryModel.getIds() + "", getECISITEAPIKEY(), "desc", page);

        } else {
            restClient = RetrofitClients.getVeepRetrofit().create(RestClient.class);
            call = restClient.getDownloadFilesList(getSveepAPIKEY() + "", categoryModel.getIds() + "",
                    "desc", page);
        }
        call.enqueue(new Callback<DownloadFilesResponse>() {
            @Override
            public void onResponse(Call<DownloadFilesResponse> call, Response<DownloadFilesResponse> response) {
                hideProgressDialog();
                // A null body or a null list leaves the shared list as it was, and shows the empty
                // view only when no rows are loaded.
                if (response.body() != null && response.body().getResults() != null) {

                    List<DownloadFilesResponse.Result> results1 = response.body().getResults();

                    // New rows are appended, so earlier pages stay in place while scrolling.
                    results.addAll(results1);
                    // The size can be zero here only when both the old list and the new page are
                    // empty.
                    if (results.size() <= 0) {
                        showEmptyView();


                    } else {
                        showRecyclerView();
                    }
                    int items = results1.size();
                    // Worked example: with 10 rows loaded and a page of 5, size becomes 15, so
                    // rows 10 to 14 are reported as inserted.
                    int startInsertPosition = results.size() - items;

                    adapter.notifyItemRangeInserted(startInsertPosition, items);

                } else if (results.isEmpty()) {
                    showEmptyView();
                }
            }

            @Override
            public void onFailure(Call<DownloadFilesResponse> call, Throwable t) {
                // A call cancelled by a refresh returns here without touching the views, because
                // the refresh has already started a fresh load.
                if (call.isCanceled()) {
                    return;
                }
                hideRefreshIndicator();
                if (results.isEmpty()) {
                    showEmptyView();
                }
            }
        });
    }

    private void showRecyclerView() {
        emptyView.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);
    }

    /**
     * Clearing and notifying before the new load keeps the adapter's count matching the list.
     * Resetting the scroll listener restarts its page counting, so the next scroll asks for page 2
     * again.
     */
    private void refreshList() {
        results.clear();
        if (null != adapter) {
            adapter.notifyDataSetChanged();
        }
        scrollListener.reset();
        loadPage(1);
    }

    /**
     * Mandatory empty constructor for the fragment manager to instantiate the
     * fragment (e.g. upon screen orientation changes).
     */
    public DownloadFilesFragment() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Attaching to a context that does not implement the listener fails at once with a
        // RuntimeException.
        if (context instanceof FragmentInteractionListener) {
            listener = (FragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnListFragmentInteractionListener");
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            columnCount = getArguments().getInt(ARG_COLUMN_COUNT);
            // Without a "type" argument the first backend is used.
            if (getArguments().containsKey("type")) {
                type = getArguments().getInt("type");
            } else {
                type = 1;
            }

            // Stays null when the arguments lack this key.
            categoryModel = (DownloadsCategoryResponseModel) getArguments().getSerializable(ForumDetailActivity.EXTRA_CATEGORY);


        }
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_forum, container, false);

        ButterKnife.bind(this, view);

        // Set the adapter
        Context context = view.getContext();
        results = new ArrayList<>();
        // The manager that is installed is the one given to the scroll listener.
        layoutManager = new LinearLayoutManager(context);
        // GridLayoutManager extends LinearLayoutManager, so the same field serves both cases and
        // is what the endless scroll listener watches.
        if (columnCount <= 1) {
            recyclerView.setLayoutManager(layoutManager);
        } else {
            layoutManager = new GridLayoutManager(context, columnCount);
            recyclerView.setLayoutManager(layoutManager);
        }

        results = new ArrayList<>();
        adapter = new DownloadFilesAdapter(getActivity(), results, listener);
        recyclerView.setAdapter(adapter);

        // Without a network the first page is not requested, and only a dialog is shown; a swipe
        // refresh tries again.
        if (AppUtils.isNetworkAvailable(getAppContext())) {
            loadPage(1);
        } else {
            AppUtils.showNetworkErrorDialog(getAppContext());
        }
        scrollListener = new LinearEndlessScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int page) {
                loadMore(page);
            }
        };
        recyclerView.addOnScrollListener(scrollListener);

        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Cancelling first makes the old callback's onFailure return early instead of
                // changing the views.
                if (call != null) {
                    call.cancel();
                }
                refreshList();
                // The swipe spinner stops right away; the progress dialog from loadPage shows the
                // loading instead.
                if (mSwipeRefreshLayout != null && mSwipeRefreshLayout.isRefreshing()) {
                    mSwipeRefreshLayout.setRefreshing(false);
                }
            }
        });

        return view;
    }


    @Override
    public void onDetach() {
        super.onDetach();
        // Only the fragment's reference is cleared. The adapter still holds the listener it was
        // built with.
        this.listener = null;
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int i = item.getItemId();
        // The search screen gets the category id and name and the backend type, so it can query
        // the same source.
        if (i == R.id.action_search) {

            Bundle b = new Bundle();
            b.putString(ECISearchResultsActivity.EXTRA_CATEGORY_ID, categoryModel.getIds());
            b.putString(ECISearchResultsActivity.EXTRA_CATEGORY_NAME, categoryModel.getName());
            b.putInt("type", type);
            goToActivity(ECISearchResultsActivity.class, b);

        }

        // Returning true for every item marks every menu selection as handled here.
        return true;

    }

    public void hideRefreshIndicator() {
        hideProgressDialog();
        if (mSwipeRefreshLayout != null && mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    public void loadMore(final int page) {
        // No further page is requested while the swipe refresh indicator is showing.
        if (mSwipeRefreshLayout.isRefreshing()) {
            return;
        }
        loadPage(page);
    }


}
