/*
 * Shows party-wise election result rows fetched with Retrofit, with an empty-view fallback and a
 * spinning refresh action in the options menu. onCreate reads the area, state and sub-area strings
 * and two flags from the arguments. onCreateView binds the views, builds the adapter over
 * datumList and calls reloadData when the network is up. reloadData cancels any pending
 * trendsCall, then loadPartyData reads the current ids from the host activity, picks an endpoint
 * and enqueues the request; its callback refills datumList in place and switches between the list
 * and the empty view. The host can push new ids through refresh, and the refresh menu item reloads
 * behind a rotating action view that onLoadFinished clears.
 */
package com.dravevik.citizen.features.home.ECI_Home.ELECTION.resultNewAc;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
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

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import app.listener.FragmentInteractionListener;

import com.dravevik.citizen.BaseFragment;
import com.dravevik.citizen.DataRepository.RestClient;
import com.dravevik.citizen.DataRepository.ServerRequestEntity.electionResult.ElectionResultTrendsResponse;
import com.dravevik.citizen.R;
import com.github.mikephil.charting.data.Entry;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

import app.api.RetrofitClients;

import com.github.mikephil.charting.highlight.Highlight;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.common.AppUtils;

import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

import app.widgets.LinearEndlessScrollListener;
import app.widgets.RecyclerItemClickListener;

/**
 * Serves as both a chart selection listener, whose callbacks do nothing, and the host's party
 * listener, through which refresh delivers new ids.
 */
public class PartyWiseFragment extends BaseFragment implements
        OnChartValueSelectedListener, GeneralElectionResultMainActivity.PartyListener {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.btnMore)
    Button btnMore;
    @BindView(R.id.empty_view)
    TextView emptyView;

    @BindView(R.id.tvTotal)
    TextView tvTotal;

    @BindView(R.id.tvTotalVotes)
    TextView tvTotalVotes;
    @BindView(R.id.tvVoteShare)
    TextView tvVoteShare;

    /**
     * Four colors read from resources in onCreateView and handed to the adapter, which indexes
     * them by row position when the legend is shown.
     */
    int[] chartColors;

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private static final String ARG_PARAM3 = "param3";
    private static final String ARG_PARAM_IS_CHART_ENABLE = "paramIsChartEnable";
    private static final String ARG_PARAM_IS_GENERAL_AC = "paramIsGeneralAC";
    private String areaName;
    private String subAreaName;
    /**
     * Whenever arguments are set, onCreate replaces this default with the argument value, even a
     * null one, and loadPartyData then replaces it again from the host activity.
     */
    private String stateId = "S24";
    private RestClient restClient;
    private boolean chartEnabled;
    boolean generalAc;
    protected final String[] partyNames = new String[]{"Party A", "Party B", "Party C",
            "Others"};
    private FragmentInteractionListener listener;
    private Unbinder unbinder;
    /**
     * Holds the most recent request so reloadData and onDestroyView can cancel it; a canceled
     * call's onFailure returns early.
     */
    private Call<ElectionResultTrendsResponse> trendsCall;
    private PartyWiseRecyclerViewAdapter adapter;
    /**
     * Created once per view in onCreateView and shared by reference with the adapter, so responses
     * clear and refill this same list instead of assigning a new one.
     */
    private List<ElectionResultTrendsResponse.Datum> datumList;
    private LinearLayoutManager layoutManager;
    /**
     * Picks the layout manager in onCreateView: 1 or less gives a vertical linear list, and only a
     * value above 1 would switch to a grid.
     */
    private int spanCount = 1;
    private LinearEndlessScrollListener scrollListener = null;
    protected Typeface typeface;
    ProgressDialog progressDialog;

    /**
     * Both views are null-checked because unbind in onDestroyView sets the bound fields to null.
     */
    private void showList() {
        if (emptyView != null)
            emptyView.setVisibility(View.GONE);
        if (recyclerView != null)
            recyclerView.setVisibility(View.VISIBLE);
    }

    private FirebaseAnalytics analytics;

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment PartyWiseFragment.
     */
    public static PartyWiseFragment newInstance(String param1, String param2, String param3, boolean chartEnable, boolean generalAC) {
        PartyWiseFragment fragment = new PartyWiseFragment();
        // The values go into the argument Bundle so the framework can restore them when it
        // recreates the fragment through the empty constructor; onCreate reads them back under the
        // same keys.
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        args.putString(ARG_PARAM3, param3);
        args.putBoolean(ARG_PARAM_IS_CHART_ENABLE, chartEnable);
        args.putBoolean(ARG_PARAM_IS_GENERAL_AC, generalAC);
        fragment.setArguments(args);
        return fragment;
    }

    public PartyWiseFragment() {
        // Required empty public constructor
    }

    private void showEmpty() {
        if (emptyView != null)
            emptyView.setVisibility(View.VISIBLE);
        if (recyclerView != null)
            recyclerView.setVisibility(View.GONE);
    }

    /**
     * lastRequestTime is stamped on each response with a body, and refreshTime on each refresh
     * tap; computeElapsedMinutes compares the two.
     */
    Date lastRequestTime;
    Date refreshTime;
    long elapsedMinutes;

    /**
     * Takes whole minutes, truncated, from the last successful response to the refresh tap: 90
     * seconds gives 1 and 59 seconds gives 0. Before any response arrives it defaults to 1.
     */
    private void computeElapsedMinutes() {
        if (lastRequestTime != null) {
            long diff = refreshTime.getTime() - lastRequestTime.getTime();
            elapsedMinutes = TimeUnit.MILLISECONDS.toMinutes(diff);
        } else {
            elapsedMinutes = 1;
        }
    }

    /**
     * Endpoint choice: an empty stateId calls getPartyWinDataPC; a stateId with an empty
     * subAreaName calls getPartyWinData(stateId); with both set it calls getPartyWinDataPC, and
     * the callback filters the area rows down to that state and constituency.
     */
    private void loadPartyData() {
        showProgressDialog();
        if (generalAc) {
            restClient = RetrofitClients.getClient().create(RestClient.class);
        } else {
            restClient = RetrofitClients.getClient().create(RestClient.class);
        }
            // While attached, the host's values override whatever the arguments or refresh stored.
            // The cast requires the activity to implement ResultPageHost, otherwise it throws
            // ClassCastException.
            if (getActivity() != null) {
                stateId = ((ResultPageHost) getActivity()).getStateId();
                subAreaName = ((ResultPageHost) getActivity()).getConstituencyId();
                areaName = ((ResultPageHost) getActivity()).getElectionType();
            }

        // TextUtils.isEmpty treats null and "" alike, so a missing id takes the same branch as a
        // blank one.
        if (TextUtils.isEmpty(stateId)) {
                trendsCall = restClient.getPartyWinDataPC(); // for PC
            } else if (TextUtils.isEmpty(subAreaName)) {
                trendsCall = restClient.getPartyWinData(stateId);
            } else {
                trendsCall = restClient.getPartyWinDataPC();
        }
        trendsCall.enqueue(new retrofit2.Callback<ElectionResultTrendsResponse>() {
            @Override
            public void onResponse(Call<ElectionResultTrendsResponse> call, Response<ElectionResultTrendsResponse> response) {
                // Runs before the body is inspected, so the dialog and spinner stop even when the
                // body is null or extraction throws.
                onLoadFinished();
                if (response.body() != null) {
                    try {
                        lastRequestTime = Calendar.getInstance().getTime();
                        List<ElectionResultTrendsResponse.Datum> dfl = new ArrayList<ElectionResultTrendsResponse.Datum>();
                        // The whole-state and all-constituency cases use the party rows as they
                        // come.
                        if (TextUtils.isEmpty(stateId)) {
                            dfl.addAll(response.body().getPartyData());
                        } else {
                            if (TextUtils.isEmpty(subAreaName)) {
                                dfl.addAll(response.body().getPartyData());
                            } else {
                                // Streams need API 24 (N), hence the loop on older devices; the
                                // stream branch below keeps every matching entry.
                                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                                    // only the first matching entry is taken here
                                    for (ElectionResultTrendsResponse.Datum _ar: response.body().getAreaPartyData()) {
                                     // String.valueOf turns each id into text, so numeric ids
                                     // compare by their decimal form, null compares as "null", and
                                     // case is ignored.
                                     if( stateId.equalsIgnoreCase( String.valueOf(_ar.getStateId())  ) &&
                                           subAreaName.equalsIgnoreCase( String.valueOf(_ar.getConstituencyId())  ) ) {
                                         dfl.add( _ar );
                                         break;
                                     }
                                    }
                                } else
                                {
                                    List<ElectionResultTrendsResponse.Datum> filistList = response.body().getAreaPartyData().stream().filter( dft->stateId.equalsIgnoreCase( String.valueOf(dft.getStateId())  ) &&
                                            subAreaName.equalsIgnoreCase( String.valueOf(dft.getConstituencyId())  )  ).collect(Collectors.toList());
                                    dfl = filistList;
                                }
                                response.body().getSummary().setFlag(1);
                            }
                        }
                        // The list is refilled in place because the adapter holds this same
                        // reference; assigning a new list would leave the adapter showing the old
                        // rows.
                        datumList.clear();
                        datumList.addAll(dfl);

                        // The adapter is notified in both cases, so an empty result also removes
                        // the stale rows behind the empty view.
                        if (datumList.size() <= 0) {
                            showEmpty();
                        } else {
                            showList();
                        }
                        adapter.notifyDataSetChanged();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    // With no body, rows already loaded stay visible; the empty view shows only
                    // when nothing has loaded yet.
                    if (datumList != null && datumList.size() <= 0) {
                        showEmpty();
                    } else {
                        showList();
                    }
                }
            }

            @Override
            public void onFailure(Call<ElectionResultTrendsResponse> call, Throwable t) {
                // A canceled call returns without onLoadFinished, because the cancel comes from
                // reloadData, which hides the dialog itself, or from onDestroyView.
                if (call.isCanceled()) {
                    return;
                }
                onLoadFinished();
                if (datumList != null && datumList.size() <= 0) {
                    showEmpty();
                } else {
                    showList();
                }
            }
        });
    }

    @Override
    public void hideProgressDialog() {
        dismissProgress();
    }

    /**
     * Dismiss progress dialog if open
     */
    protected final void dismissProgress() {
        // Dismisses only when the dialog is showing and the activity is not finishing.
        if (progressDialog != null && progressDialog.isShowing() && getActivity() != null && !getActivity().isFinishing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * Swaps the refresh item's action view for an endlessly rotating ImageView until
     * clearRefreshIndicator removes it. It depends on optionsMenu captured in
     * onPrepareOptionsMenu, so the menu must be prepared before this runs.
     */
    public void showRefreshIndicator() {
        refreshItem = optionsMenu.findItem(R.id.action_refresh);
        final LayoutInflater inflater = (LayoutInflater) getAppContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final ImageView iv = (ImageView) inflater.inflate(R.layout.iv_refresh, null);
        final Animation rotation = AnimationUtils.loadAnimation(getAppContext(), R.anim.clockwise_refresh);
        rotation.setRepeatCount(Animation.INFINITE);
        iv.startAnimation(rotation);
        refreshItem.setActionView(iv);
    }

    @Override
    public void refresh(String areaName, String stateId, String subAreaName, boolean chartEnable) {
        this.areaName = areaName;
        this.stateId = stateId;
        this.subAreaName = subAreaName;
        this.chartEnabled = chartEnable;
        reloadData();
    }

    @OnClick({R.id.btnMore})
    public void click(View v) {
        // btnMore is hidden in onCreateView; a tap asks the host, through a string key, to open
        // the party screen.
        if (v.getId() == R.id.btnMore) {
            listener.onFragmentInteraction("goToPartyFragment", null);
        }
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
        if (getActivity() != null) {
            ((ResultPageHost) getActivity()).setPartyListener(this);
        }
    }

    MenuItem refreshItem;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            areaName = getArguments().getString(ARG_PARAM1);
            stateId = getArguments().getString(ARG_PARAM2);
            subAreaName = getArguments().getString(ARG_PARAM3);
            chartEnabled = getArguments().getBoolean(ARG_PARAM_IS_CHART_ENABLE);
            generalAc = getArguments().getBoolean(ARG_PARAM_IS_GENERAL_AC);
        }
        // Without this call the framework never calls onCreateOptionsMenu, so the refresh item
        // would not exist.
        setHasOptionsMenu(true);
        typeface = Typeface.createFromAsset(getContext().getAssets(), "font/OpenSans-Regular.ttf");
    }

    private Menu optionsMenu;

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_refresh, menu);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_party_wise, container, false);
        unbinder = ButterKnife.bind(this, view);
        chartColors = new int[]{
                getAppContext().getResources().getColor(R.color.chart_color_1),
                getAppContext().getResources().getColor(R.color.chart_color_2),
                getAppContext().getResources().getColor(R.color.chart_color_3),
                getAppContext().getResources().getColor(R.color.chart_color_4)
        };
        // The header shows only the total column, matching the rows the adapter draws.
        btnMore.setVisibility(View.GONE);
        tvTotal.setVisibility(View.VISIBLE);
        tvVoteShare.setVisibility(View.GONE);
        tvTotalVotes.setVisibility(View.GONE);
        datumList = new ArrayList<>();
        layoutManager = new LinearLayoutManager(getAppContext());
        if (spanCount <= 1) {
            recyclerView.setLayoutManager(layoutManager);
        } else {
            recyclerView.setLayoutManager(new GridLayoutManager(getAppContext(), spanCount));
        }

        recyclerView.addItemDecoration(new DividerItemDecoration(getAppContext(), DividerItemDecoration.VERTICAL));
        // chartEnabled becomes the adapter's legend flag, so color swatches appear only when
        // charts are enabled.
        adapter = new PartyWiseRecyclerViewAdapter(getAppContext(), datumList, "1",
                chartEnabled, listener, chartColors);
        recyclerView.setAdapter(adapter);
        recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(getAppContext(), (v, position) -> onItemClick(v, position)));
        if (AppUtils.isNetworkAvailable(getAppContext())) {
            reloadData();
        } else {
            AppUtils.showNoInternetDialog(getAppContext());
        }
        // With charts off, an endless-scroll listener is attached, but its onLoadMore is empty, so
        // scrolling starts no further requests.
        if (!chartEnabled) {
            scrollListener = new LinearEndlessScrollListener(layoutManager) {
                @Override
                public void onLoadMore(int page) {
                }
            };
            recyclerView.addOnScrollListener(scrollListener);
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (trendsCall != null) {
            trendsCall.cancel();
        }
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }


    /**
     * While the host's bottom sheet is expanded, a tap on anything but fabDone shows a toast and
     * is ignored. Otherwise the tapped row's Datum is passed to the listener.
     */
    private void onItemClick(View v, int position) {
        if (v.getId() != R.id.fabDone
                && ((ResultPageHost) getActivity()).getBottomSheetBehavior() != null
                && ((ResultPageHost) getActivity()).getBottomSheetBehavior().getState()
                == BottomSheetBehavior.STATE_EXPANDED) {
            showToast2(getString(R.string.please_click_on_done_button));
            return;
        }
        if (listener != null) {
            listener.onFragmentInteraction(datumList.get(position), null);
        }
    }

    @Override
    public void onValueSelected(Entry e, Highlight h) {
    }

    @Override
    public void onNothingSelected() {

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.action_refresh) {
            if (AppUtils.isNetworkAvailable(getAppContext())) {
                refreshTime = Calendar.getInstance().getTime();
                computeElapsedMinutes();
                if (elapsedMinutes >= 1) {
                    showRefreshIndicator();
                    reloadData();
                } else {
                    showRefreshIndicator();
                    reloadData();
                }
            } else {
                AppUtils.showNoInternetMessage(getAppContext());
            }
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        optionsMenu = menu;
        super.onPrepareOptionsMenu(menu);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only warns about missing network on each resume; it does not reload.
        if (!AppUtils.isNetworkAvailable(getAppContext())) AppUtils.showNoInternetDialog(getAppContext());
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        try {
            analytics = FirebaseAnalytics.getInstance(requireContext());
            Bundle bundle = new Bundle();
            bundle.putString(FirebaseAnalytics.Param.ITEM_ID, "Party Wise Data");
            analytics.logEvent("results_pc_party_wise", bundle);
        } catch (Exception e) {
        }
    }

    @Override
    public void showProgressDialog() {
        progressDialog = new ProgressDialog(getAppContext(), R.style.TransparentProgressDialog);
        progressDialog.setCancelable(true);
        if (progressDialog != null && !getActivity().isFinishing())
            progressDialog.show();
    }

    /**
     * Cancelling first makes that request's onFailure return early and hides its dialog, so only
     * the newest request updates the list.
     */
    public void reloadData() {
        if (trendsCall != null) {
            trendsCall.cancel();
            hideProgressDialog();
        }
        loadPartyData();
    }

    /**
     * Called from both response and failure paths to stop the dialog and the refresh spinner
     * together.
     */
    public void onLoadFinished() {
        hideProgressDialog();
        clearRefreshIndicator();
    }

    /**
     * Clearing the action view restores the item's normal icon; the null checks cover taps that
     * never started a spinner.
     */
    public void clearRefreshIndicator() {
        if (refreshItem != null && refreshItem.getActionView() != null) {
            refreshItem.getActionView().clearAnimation();
            refreshItem.setActionView(null);
        }
    }
}
