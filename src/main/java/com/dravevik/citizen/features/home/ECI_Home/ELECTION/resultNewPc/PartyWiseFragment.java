/*
 * Shows election result trends party by party in a RecyclerView, fetching them page by page from a
 * REST endpoint and caching the first page in shared preferences. onCreateView builds the list and
 * adapter and requests page 1. When the chart flag is off, an endless-scroll listener requests
 * further pages through loadNextPage. Before each request the host activity supplies the election
 * type, state and constituency. The host calls refresh when filters change, which cancels any
 * running call, empties the list and fetches again. The refresh menu item refetches or replays the
 * cached page, depending on how long ago the last response with a body arrived.
 */
package com.dravevik.citizen.features.home.ECI_Home.ELECTION.resultNewPc;

import com.dravevik.citizen.features.home.ECI_Home.ELECTION.resultNewAc.PartyWiseRecyclerViewAdapter;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.dravevik.citizen.BaseFragment;
import com.dravevik.citizen.DataRepository.RestClient;
import com.dravevik.citizen.DataRepository.ServerRequestEntity.electionResult.ElectionResultTrendsResponse;
import com.dravevik.citizen.R;
import com.github.mikephil.charting.data.Entry;
import com.google.gson.Gson;

import com.github.mikephil.charting.highlight.Highlight;

import app.common.AppUtils;

import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

import app.listener.FragmentInteractionListener;

import app.widgets.LinearEndlessScrollListener;
import app.widgets.RecyclerItemClickListener;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import network.RetrofitClient;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PartyWiseFragment extends BaseFragment implements OnChartValueSelectedListener, GeneralElectionResultMainActivity.PartyRefreshListener {

    /**
     * Holds the refresh item while its spinning action view is shown; clearRefreshAnimation
     * removes the view but keeps this reference.
     */
    MenuItem menuItemRefresh;
    /**
     * currentTime is set when refresh is tapped and lastFetchTime when a response body is read;
     * minutesSinceFetch is the whole-minute gap between them.
     */
    Date currentTime;
    Date lastFetchTime;
    long minutesSinceFetch;
    private String pcNo;

    /**
     * Replaced by the arguments in onCreate and by the host activity's state id before each fetch.
     */
    private String stateCode = "S24";
    private boolean isChartEnabled;
    private String electionType;
    private FragmentInteractionListener listener;
    private Unbinder unbinder;
    /**
     * The request in flight, kept so refreshResults and onDestroyView can cancel it.
     */
    private Call<ElectionResultTrendsResponse> call;

    /**
     * Stays null in chart mode, so that list never requests pages after the first.
     */
    private LinearEndlessScrollListener paginationListener = null;
    private List<ElectionResultTrendsResponse.Datum> resultList;
    private PartyWiseRecyclerViewAdapter adapter;
    private RestClient restClient;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.btnMore)
    Button btnMore;
    @BindView(R.id.tvTotal)
    TextView tvTotal;
    @BindView(R.id.tvVoteShare)
    TextView tvVoteShare;
    @BindView(R.id.tvTotalVotes)
    TextView tvTotalVotes;
    @BindView(R.id.empty_view)
    TextView emptyView;
    private Menu menu;
    /**
     * With 1 or less the list uses linearLayoutManager; only a value above 1 switches to a grid.
     */
    private int spanCount = 1;  //That you want to set
    private LinearLayoutManager linearLayoutManager;

    protected final String[] partyNames = new String[]{"Party A", "Party B", "Party C", "Others"};
    /**
     * Four colours filled in onCreateView and handed to the adapter.
     */
    int[] chartColors;

    protected Typeface typeface;
    ProgressDialog progressDialog;

    /**
     * param1, param2 and param3 become electionType, stateCode and pcNo in onCreate; the boolean
     * becomes isChartEnabled.
     */
    public static PartyWiseFragment newInstance(String param1, String param2,
                                                String param3, boolean isChartEnable) {
        PartyWiseFragment fragment = new PartyWiseFragment();
        Bundle args = new Bundle();
        args.putString("param1", param1);
        args.putString("param2", param2);
        args.putString("param3", param3);
        args.putBoolean("paramIsChartEnable", isChartEnable);
        fragment.setArguments(args);
        return fragment;
    }

    public void stopRefreshing() {
        hideProgressDialog();
        clearRefreshAnimation();
    }

    /**
     * Clears rows and resets pagination so the scroll listener counts from page 1 again; without a
     * network the list stays empty and only a message is shown.
     */
    private void reloadData() {
        resultList.clear();

        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        if (paginationListener != null) {
            paginationListener.reset();
        }
        if (AppUtils.isNetworkAvailable(getHostContext())) {
            fetchPage(1);
        } else {
            showMessage(getString(R.string.check_network));
        }
    }

    public void clearRefreshAnimation() {
        if (menuItemRefresh != null) {
            if (menuItemRefresh.getActionView() != null) {
                menuItemRefresh.getActionView().clearAnimation();
                menuItemRefresh.setActionView(null);
            }
        }
    }

    /**
     * When attached, the host activity's current filters override the values from refresh or the
     * arguments.
     */
    private void fetchPage(int pageNo) {
        showProgressDialog();
        restClient = RetrofitClient.getClient().create(RestClient.class);
        if (((GeneralElectionResultMainActivity) getActivity()) != null) {
            electionType = ((GeneralElectionResultMainActivity) getActivity()).getElectionTypeId();
            stateCode = ((GeneralElectionResultMainActivity) getActivity()).getStateId();
            pcNo = ((GeneralElectionResultMainActivity) getActivity()).getConstituencyId();
        }
        HashMap<String, Object> params = new HashMap<>();
        params.put("election_type", electionType + "");
        // Chart mode asks for req_type "others"; the plain list asks for "all".
        if (isChartEnabled)
            params.put("req_type", "others");
        else
            params.put("req_type", "all");
        // Blank constituency or state values leave their keys out of the request; pc_no is sent as
        // a number, so a non-numeric pcNo throws NumberFormatException.
        if (!pcNo.trim().isEmpty()) {
            params.put("pc_no", Integer.parseInt(pcNo));
        }
        if (!stateCode.trim().isEmpty()) {
            params.put("st_code", stateCode);
        }
        // Pages start at 1: onCreateView and reloadData ask for page 1, and the scroll listener
        // supplies later ones.
        params.put("page", pageNo);
        params.put("perPageRecord",
                com.dravevik.citizen.features.home.ECI_Home.ELECTION.resultNew.GeneralElectionResultMainActivity.PER_PAGE_RECORD);

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new JSONObject(params).toString());
        // The request carries the election result token from getElectionResultTokenKey.
        call = restClient.getResultTotalTrends(getElectionResultTokenKey(), requestBody);
        call.enqueue(new Callback<ElectionResultTrendsResponse>() {
            @Override
            public void onResponse(Call<ElectionResultTrendsResponse> call, Response<ElectionResultTrendsResponse> response) {
                // Progress and animation are cleared for every response, including one without a
                // body.
                hideProgressDialog();
                clearRefreshAnimation();
                if (response.body() != null) {
                    Log.d("devuser3", response.toString());
                    try {
                        List<ElectionResultTrendsResponse.Datum> data = response.body().getData();
                        resultList.addAll(data);
                        ElectionResultTrendsResponse item = response.body();
                        // The whole first-page response is cached under "partyWise" for
                        // loadFromCache. commit() writes it synchronously.
                        if (pageNo == 1) {
                            SharedPreferences.Editor prefsEditor = PreferenceManager.getDefaultSharedPreferences(getActivity()).edit();
                            Gson gson = new Gson();
                            String json = gson.toJson(item);
                            prefsEditor.putString("partyWise", json);
                            prefsEditor.commit();
                        }
                        // Only set after a response with a body, and it drives the one-minute
                        // check in onOptionsItemSelected.
                        lastFetchTime = Calendar.getInstance().getTime();
                        if (resultList.size() <= 0) {
                            showEmptyView();
                        } else {
                            showRecyclerView();
                        }
                        // The new rows sit at the end of the list. For example, with 10 rows
                        // loaded and 10 returned, the size is 20, so oldSize is 10, and rows 10 to
                        // 19 are announced.
                        int currentSize = data.size();
                        int oldSize = resultList.size() - currentSize;
                        adapter.notifyItemRangeInserted(oldSize, currentSize);
                    } catch (Exception e) {
                        // If reading the page fails, for example when data is null, earlier rows
                        // stay in place, and the empty view appears only if none were loaded.
                        e.printStackTrace();
                        if (resultList.size() <= 0) {
                            showEmptyView();
                        }
                    }
                } else {
                    // With no body, the visible state depends only on rows already loaded.
                    if (resultList != null && resultList.size() <= 0) {
                        showEmptyView();
                    } else {
                        showRecyclerView();
                    }
                }
            }

            @Override
            public void onFailure(Call<ElectionResultTrendsResponse> call, Throwable t) {
                // A cancel comes from refreshResults or onDestroyView, which hide the dialog
                // themselves, so a cancelled call leaves the UI alone.
                if (call.isCanceled()) {
                    return;
                }
                stopRefreshing();
                if (resultList != null && resultList.size() <= 0) {
                    showEmptyView();
                } else {
                    showRecyclerView();
                }
            }
        });
    }

    private void showEmptyView() {
        // emptyView and recyclerView are null after unbind, so callbacks that arrive after
        // onDestroyView change nothing.
        if (emptyView != null) {
            emptyView.setVisibility(View.VISIBLE);
        }
        if (recyclerView != null) {
            recyclerView.setVisibility(View.GONE);
        }
    }

    private void showRecyclerView() {
        if (emptyView != null) {
            emptyView.setVisibility(View.GONE);
        }
        if (recyclerView != null) {
            recyclerView.setVisibility(View.VISIBLE);
        }
    }

    public void loadNextPage(int pageNo) {
        fetchPage(pageNo);
    }

    @Override
    public void hideProgressDialog() {
        dismissProgressDialog();
    }

    @Override
    public void showProgressDialog() {
        // Each call builds a new dialog and replaces the stored reference, so
        // dismissProgressDialog reaches only the latest one.
        progressDialog = new ProgressDialog(getHostContext(), R.style.TransparentProgressDialog);
        progressDialog.setCancelable(true);
        if (progressDialog != null && !getActivity().isFinishing()) {
            progressDialog.show();
        }
    }

    protected final void dismissProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            // Nothing is dismissed once the activity is finishing.
            if (!getActivity().isFinishing()) {
                progressDialog.dismiss();
            }
        }
    }

    /**
     * currentTime must be set before this runs. For example, a fetch 90 seconds earlier gives
     * 90000 / 60000 = 1 minute, so the server is used, while 45 seconds gives 0, so the cache is
     * used. With no fetch yet, the value is 1, so the server is used.
     */
    private void computeElapsedMinutes() {
        if (lastFetchTime != null) {
            minutesSinceFetch = (currentTime.getTime() - lastFetchTime.getTime()) / (60 * 1000);
        } else {
            minutesSinceFetch = 1;
        }
    }

    /**
     * Replays the last cached response, replacing the contents of resultList with its data. Any
     * exception while reading it is logged.
     */
    public void loadFromCache() {
        clearRefreshAnimation();
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getActivity());
        Gson gson = new Gson();
        String json = prefs.getString("partyWise", "");
        ElectionResultTrendsResponse obj = gson.fromJson(json, ElectionResultTrendsResponse.class);
        try {
            List<ElectionResultTrendsResponse.Datum> data = obj.getData();
            resultList.clear();
            resultList.addAll(data);
            // The cached response is the first page, so pagination restarts from there.
            if (paginationListener != null) {
                paginationListener.reset();
            }
            if (resultList.size() <= 0) {
                showEmptyView();
            } else {
                showRecyclerView();
            }
            // The whole list was replaced, so the adapter is told to redraw everything rather than
            // a range.
            adapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void showRefreshAnimation() {
        // menu is set in onPrepareOptionsMenu, so this relies on the options menu having been
        // prepared.
        menuItemRefresh = menu.findItem(R.id.action_refresh);
        LayoutInflater inflater = (LayoutInflater) getHostContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        ImageView refreshView = (ImageView) inflater.inflate(R.layout.iv_refresh, null);
        Animation rotation = AnimationUtils.loadAnimation(getHostContext(), R.anim.clockwise_refresh);
        // Spins with no end until clearRefreshAnimation removes the action view after a response,
        // a failure or a cache load.
        rotation.setRepeatCount(Animation.INFINITE);
        refreshView.startAnimation(rotation);
        menuItemRefresh.setActionView(refreshView);
    }

    @Override
    public void refresh(String electionType, String stateId, String pcId, boolean isChartEnabled) {
        this.electionType = electionType;
        this.stateCode = stateId;
        this.pcNo = pcId;
        this.isChartEnabled = isChartEnabled;
        refreshResults();
    }

    public void refreshResults() {
        // Cancelling first keeps a late response for the old filters from being appended to the
        // freshly cleared list.
        if (call != null) {
            call.cancel();
            hideProgressDialog();
        }
        reloadData();
    }

    @OnClick(R.id.btnMore)
    public void click(View view) {
        if (view.getId() == R.id.btnMore) {
            // The listener gets the string "goToPartyFragment" instead of a result row, and is
            // null after onDetach.
            listener.onResultItemClick("goToPartyFragment", null);
        }
    }

    /**
     * The host must implement FragmentInteractionListener or attaching throws. It is also cast to
     * GeneralElectionResultMainActivity to register for refresh callbacks.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must implement FragmentInteractionListener, or attaching throws.
        if (context instanceof FragmentInteractionListener) {
            listener = (FragmentInteractionListener) context;
            if (getActivity() != null) {
                ((GeneralElectionResultMainActivity) getActivity()).setPartyListener(this);
            }
        } else {
            throw new RuntimeException(context.toString() + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments come from newInstance; without them the fields keep their defaults.
        if (getArguments() != null) {
            electionType = getArguments().getString("param1");
            stateCode = getArguments().getString("param2");
            pcNo = getArguments().getString("param3");
            isChartEnabled = getArguments().getBoolean("paramIsChartEnable");
        }
        setHasOptionsMenu(true);

        // The font is loaded from the app's assets once per fragment creation.
        typeface = Typeface.createFromAsset(getContext().getAssets(), "font/OpenSans-Regular.ttf");
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_refresh, menu);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_party_wise, container, false);
        unbinder = ButterKnife.bind(this, view);

        // Four colours in a fixed order, read from resources and passed to the adapter.
        chartColors = new int[4];
        chartColors[0] = getHostContext().getResources().getColor(R.color.chart_color_1);
        chartColors[1] = getHostContext().getResources().getColor(R.color.chart_color_2);
        chartColors[2] = getHostContext().getResources().getColor(R.color.chart_color_3);
        chartColors[3] = getHostContext().getResources().getColor(R.color.chart_color_4);

        // The more button and vote fields are hidden; only the total label is shown.
        btnMore.setVisibility(View.GONE);
        tvTotal.setVisibility(View.VISIBLE);
        tvVoteShare.setVisibility(View.GONE);
        tvTotalVotes.setVisibility(View.GONE);

        // The list is created here and passed to the adapter below; every change to it in this
        // class is followed by a notify call on the adapter.
        resultList = new ArrayList<>();
        linearLayoutManager = new LinearLayoutManager(getHostContext());
        if (spanCount <= 1) {
            recyclerView.setLayoutManager(linearLayoutManager);
        } else {
            recyclerView.setLayoutManager(new GridLayoutManager(getHostContext(), spanCount));
        }
        recyclerView.addItemDecoration(new androidx.recyclerview.widget.DividerItemDecoration(getHostContext(), 1));
        adapter = new PartyWiseRecyclerViewAdapter(getHostContext(), resultList, "1", isChartEnabled, listener, chartColors);
        recyclerView.setAdapter(adapter);
        recyclerView.addOnItemTouchListener(new
                RecyclerItemClickListener(getHostContext(), (view1, position) -> onItemClick(view1, position)));
        // The first page is requested as soon as the view exists; without a network a dialog is
        // shown and the list stays empty.
        if (AppUtils.isNetworkAvailable(getHostContext())) {
            fetchPage(1);
        } else {
            AppUtils.showNetworkErrorDialog(getHostContext());
        }
        // Endless paging is added only when the chart flag is off.
        if (!isChartEnabled) {
            paginationListener = new LinearEndlessScrollListener(linearLayoutManager) {
                @Override
                public void onLoadMore(int page) {
                    loadNextPage(page);
                }
            };
            recyclerView.addOnScrollListener(paginationListener);
        }
        return view;
    }

    private void onItemClick(View view, int position) {
        // While the host's bottom sheet is in state 3, a tap on anything other than fabDone shows
        // a hint instead of opening the row.
        if (view.getId() != R.id.fabDone && ((GeneralElectionResultMainActivity) getActivity()).getBottomSheetBehavior() != null
                && ((GeneralElectionResultMainActivity) getActivity()).getBottomSheetBehavior().getState() == 3) {
            showMessage(getString(R.string.please_click_on_done_button));
        } else {
            if (listener != null) {
                ElectionResultTrendsResponse.Datum item = resultList.get(position);
                listener.onResultItemClick(item, null);
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The call is cancelled before unbinding, so its callbacks do not run against the views
        // that unbind is about to clear.
        if (call != null) {
            call.cancel();
            hideProgressDialog();
        }
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // onItemClick checks listener for null, so row taps after detaching are ignored.
        listener = null;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Refresh always shows the animation; the server is used when a minute or more has passed
        // since the last fetch, otherwise the cached page is used.
        if (item.getItemId() == R.id.action_refresh) {
            if (AppUtils.isNetworkAvailable(getHostContext())) {
                currentTime = Calendar.getInstance().getTime();
                computeElapsedMinutes();
                // Reload from the server only if at least a minute passed since the last fetch, otherwise use the cached response
                if (minutesSinceFetch >= 1) {
                    showRefreshAnimation();
                    refreshResults();
                } else {
                    showRefreshAnimation();
                    loadFromCache();
                }
            } else {
                AppUtils.showNetworkErrorDialog(getHostContext());
            }
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        // Kept for showRefreshAnimation, which looks up the refresh item in it.
        this.menu = menu;
        super.onPrepareOptionsMenu(menu);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Coming back without a network only shows a dialog; nothing is reloaded.
        if (!AppUtils.isNetworkAvailable(getHostContext())) {
            AppUtils.showNetworkErrorDialog(getHostContext());
        }
    }

    /**
     * Required by the chart listener interface; a selection does nothing here.
     */
    @Override
    public void onValueSelected(Entry entry, Highlight highlight) {

    }

    @Override
    public void onNothingSelected() {

    }
}
