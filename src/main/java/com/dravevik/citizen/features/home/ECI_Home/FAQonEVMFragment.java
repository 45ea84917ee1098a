/*
 * Shows a paged list of FAQ entries from the ECI site API, drawn with the news adapter, with
 * pull-to-refresh and loading on scroll. onCreateView sets up the layout manager and the adapter
 * over the shared items list, then requests page 1 if a network is available. The scroll listener
 * fetches later pages, and a swipe cancels the running call and reloads from page 1. Each response
 * appends to items and notifies only the new range, and the empty view shows while items is still
 * empty.
 */
package com.dravevik.citizen.features.home.ECI_Home;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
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

import app.api.RetrofitClients;
import app.common.AppUtils;
import app.widgets.LinearEndlessScrollListener;

import com.dravevik.citizen.BaseFragment;
import com.dravevik.citizen.DataRepository.RestClient;
import com.dravevik.citizen.DataRepository.ServerRequestEntity.NewsDetailResponse;
import com.dravevik.citizen.DataRepository.ServerRequestEntity.NewsResponse;
import com.dravevik.citizen.R;
import com.dravevik.citizen.features.home.News.NewsRecyclerViewAdapter;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FAQonEVMFragment extends BaseFragment {



    /**
     * Host activity, set in onAttach and passed to the adapter; null after onDetach.
     */
    private FragmentInteractionListener listener;
    private RestClient apiClient;
    @BindView(R.id.empty_view)
    TextView emptyView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.list)
    RecyclerView recyclerView;

    /**
     * Latest request, kept so that a swipe refresh can cancel it.
     */
    private Call<NewsResponse> currentCall;

    /**
     * Shared by reference with NewsRecyclerViewAdapter, so each change must be followed by an
     * adapter notify call.
     */
    private List<NewsDetailResponse> items;
    private int columnCount = 1;


    /**
     * Holds either a plain list manager or a GridLayoutManager, which extends it, so the scroll
     * listener works with both.
     */
    private LinearLayoutManager layoutManager;
    private LinearEndlessScrollListener scrollListener = null;

    private NewsRecyclerViewAdapter adapter;


    public FAQonEVMFragment() {
    }

    public static FAQonEVMFragment newInstance(int columnCount) {
        FAQonEVMFragment fragment = new FAQonEVMFragment();
        Bundle args = new Bundle();
        args.putInt("column-count", columnCount);
        fragment.setArguments(args);

        return fragment;
    }




    private void showEmptyState() {
        emptyView.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.GONE);


    }

    /**
     * Fetches one page and appends its results; page 1 comes from onCreateView and reload, and
     * later pages come from the scroll listener.
     */
    private void loadPage(int _current_page) {

        showProgressDialog();

        Log.e("Current Page:",""+_current_page);

        apiClient = RetrofitClients.getRetrofit().create(RestClient.class);
        // The key is joined to an empty string so that a String is passed, followed by the page
        // number and the fixed value "13".
        currentCall = apiClient.getEciFaqOnEvm(""+getECISITEAPIKEY(),_current_page,"13");
        currentCall.enqueue(new Callback<NewsResponse>() {
            @Override
            public void onResponse(Call<NewsResponse> call, Response<NewsResponse> response) {
                hideProgressDialog();
                // A missing body or a null results list shows the empty view only when no
                // earlier page is listed.
                if (response.body() != null && response.body().getResults() != null) {
                    List<NewsDetailResponse> _items = response.body().getResults();
                    // Appends rather than replaces, because each page adds to the rows already
                    // shown.
                    items.addAll(_items);

                    if (items.size() <= 0) {
                        showEmptyState();
                    } else {
                        showList();
                    }

                    // Example: with 0 items and a first page of 8, items becomes 8, and the insert
                    // is reported at index 8 - 8 = 0 for 8 rows.
                    int newItems = _items.size();
                    int newStartIdx = items.size() - newItems;
                    adapter.notifyItemRangeInserted(newStartIdx, newItems);

                } else if (items.isEmpty()) {
                    showEmptyState();
                }
            }

            @Override
            public void onFailure(Call<NewsResponse> call, Throwable t) {
                // The swipe refresh cancels the old call and starts a new one, so a cancelled
                // call's failure must not change the view.
                if (call.isCanceled()) {
                    return;
                }
                stopLoading();
                if (items.isEmpty()) {
                    showEmptyState();
                }
            }
        });
    }

    private void showList() {

        emptyView.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);


    }

    /**
     * Notifies the adapter right after clearing, then resets the scroll listener before asking for
     * page 1.
     */
    private void reload() {
        items.clear();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        scrollListener.reset();
        loadPage(1);


    }



    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host that does not implement FragmentInteractionListener causes a RuntimeException at
        // attach time.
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
            // A missing key reads as 0, which the layout choice treats as a single column; no
            // options menu is requested here.
            columnCount = getArguments().getInt("column-count");
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_forum, container, false);
        ButterKnife.bind(this, view);


        // Set the adapter
        Context context = view.getContext();
        items = new ArrayList<>();

        layoutManager = new LinearLayoutManager(context);
        // For example, 1 keeps a single list, and 2 gives a two-column grid.
        if (columnCount <= 1) {
            recyclerView.setLayoutManager(layoutManager);
        } else {
            layoutManager = new GridLayoutManager(context, columnCount);
            recyclerView.setLayoutManager(layoutManager);
        }
        items = new ArrayList<>();
        adapter = new NewsRecyclerViewAdapter(getActivity(), items, listener);
        recyclerView.setAdapter(adapter);

        // Offline, the first page is skipped and an error dialog is shown; a swipe refresh can
        // load it later.
        if (AppUtils.isNetworkAvailable(getAppContext())) {
            loadPage(1);
        } else {
            AppUtils.showNetworkErrorDialog(getAppContext());

        }

        // Created before the refresh listener is registered, since reload calls its reset.
        scrollListener = new LinearEndlessScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int current_page) {
                FAQonEVMFragment.this.onLoadMore(current_page);
            }
        };
        recyclerView.addOnScrollListener(scrollListener);

        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (currentCall != null) {
                    currentCall.cancel();
                }
                reload();
                // The swipe indicator is cleared as soon as reload starts; loadPage's progress
                // dialog covers the load.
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
        listener = null;
    }


    public void stopLoading() {
        // Hides the progress dialog and the swipe indicator; the failure callback uses it.
        hideProgressDialog();
        if (mSwipeRefreshLayout != null && mSwipeRefreshLayout.isRefreshing())
            mSwipeRefreshLayout.setRefreshing(false);
    }

    public void onLoadMore(int current_page) {
        // While the swipe indicator shows, no later page is requested.
        if (mSwipeRefreshLayout.isRefreshing()) {
            return;
        }
        loadPage(current_page);
    }

}
