/*
 * Shows a paged list of constituency result trends fetched from the election-result API, and lets
 * the user open an entry, refresh the list or page further. fetchPage builds a JSON body from the
 * host activity's election type, state code and constituency number, and posts it. Each returned
 * page is appended to the results list that the adapter also holds, and the adapter is notified of
 * only the inserted range. refreshData cancels any call in flight, then reload empties the list
 * and starts again from page 1; this runs on the menu refresh action and whenever the host
 * activity reports a new selection. The host must be a GeneralElectionResultMainActivity that also
 * implements FragmentInteractionListener, and the options menu must be prepared before the refresh
 * animation runs.
 */
package com.dravevik.citizen.features.home.ECI_Home.ELECTION.resultNewLara;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.dravevik.citizen.BaseFragment;
import com.dravevik.citizen.DataRepository.ApiClient;
import com.dravevik.citizen.DataRepository.RestClient;
import com.dravevik.citizen.DataRepository.ServerRequestEntity.electionResult.ElectionResultConstituencyTrendsResponse;
import com.dravevik.citizen.R;
import app.listener.FragmentInteractionListener;
import app.widgets.LinearEndlessScrollListener;
import app.widgets.RecyclerItemClickListener;
import app.common.AppUtils;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements the chart listener with empty bodies, and the activity's ConstituencyListener,
 * through which selection changes trigger a refresh.
 */
public class ConstituencyWiseTrendsFragment extends BaseFragment implements OnChartValueSelectedListener, GeneralElectionResultMainActivity.ConstituencyListener {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private static final String ARG_PARAM3 = "param3";
    private static final String ARG_PARAM_is_chart_Enable = "paramIsChartEnable";
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.empty_view)
    TextView emptyView;
    MenuItem refreshItem;
    /**
     * Created in onCreateView and handed to the adapter by reference, so the fragment adds or
     * clears rows here and then notifies the adapter; it is null until the view exists.
     */
    private List<ElectionResultConstituencyTrendsResponse.Datum> results;
    private FragmentInteractionListener listener;
    private Unbinder unbinder;
    int[] colors;
    private RestClient restClient;
    private String electionType;
    private String stateCode, pcNo;
    private boolean isChartEnabled;
    /**
     * Latest request, kept so that refreshData can cancel it before starting over.
     */
    private Call<ElectionResultConstituencyTrendsResponse> call;
    private ConstituencyWiseTrendsRecyclerViewAdapter adapter;
    /**
     * Stays 1 in the shown code, so onCreateView always picks the linear layout manager.
     */
    private int spanCount = 1; // for grid view display
    private LinearLayoutManager layoutManager;
    /**
     * Set only when the chart is off; reload resets its page state when it is present.
     */
    private LinearEndlessScrollListener scrollListener = null;
    ProgressDialog progressDialog;
    /**
     * Captured in onPrepareOptionsMenu; showRefreshAnimation looks up the refresh item from it.
     */
    private Menu menu;

    public ConstituencyWiseTrendsFragment() {
        // Required empty public constructor
    }

    /**
     * The arguments are read back in onCreate: param1 as the election type, param2 as the state
     * code, pcno as the constituency number, plus the chart flag.
     */
    public static ConstituencyWiseTrendsFragment newInstance(String param1, String param2, String pcno, boolean isChartEnable) {
        ConstituencyWiseTrendsFragment fragment = new ConstituencyWiseTrendsFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        args.putString(ARG_PARAM3, pcno);
        args.putBoolean(ARG_PARAM_is_chart_Enable, isChartEnable);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The null checks matter because unbind in onDestroyView clears these fields while a request
     * may still complete.
     */
    private void showEmptyView() {
        if (this.emptyView != null)
            this.emptyView.setVisibility(View.VISIBLE);
        if (this.recyclerView != null)
            this.recyclerView.setVisibility(View.GONE);
    }

    /**
     * Each call creates a fresh RestClient and shows a new progress dialog; the page number is
     * sent as given, so callers pass 1 for the first page.
     */
    private void fetchPage(int page) {
        showProgressDialog();
        this.restClient = ApiClient.getClient().create(RestClient.class);
        // Whenever the fragment is attached, values from the host activity replace those from the
        // arguments or from onSelectionChanged.
        if (getActivity() != null) {
            this.electionType = ((GeneralElectionResultMainActivity) getActivity()).getElectionType();
            this.stateCode = ((GeneralElectionResultMainActivity) getActivity()).getStateCode();
            this.pcNo = ((GeneralElectionResultMainActivity) getActivity()).getPcNo();
        }
        Map<String, Object> jsonParams = new HashMap();
        jsonParams.put("election_type", "" + electionType);
        // pc_no and st_code are sent only when non-blank; pc_no is sent as a number, so "12" goes
        // as 12 and pcNo must hold digits.
        if (!pcNo.trim().isEmpty()) {
            jsonParams.put("pc_no", Integer.parseInt(pcNo));
        }
        if (!stateCode.trim().isEmpty()) {
            jsonParams.put("st_code", stateCode);
        }
        jsonParams.put("page", page);
        // The page size comes from the constant on the activity class in the resultNew package.
        jsonParams.put("perPageRecord",
                com.dravevik.citizen.features.home.ECI_Home.ELECTION.resultNew.GeneralElectionResultMainActivity.PER_PAGE_RECORDS);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new JSONObject(jsonParams).toString());
        // The request is authorised with the token from the base fragment.
        this.call = this.restClient.getPcSummaryLara(getElectionResultTokenKey(), body);

        call.enqueue(new Callback<ElectionResultConstituencyTrendsResponse>() {

            @Override
            public void onFailure(Call<ElectionResultConstituencyTrendsResponse> call, Throwable t) {
                // A cancel from refreshData ends here, so the cancelled request leaves the dialog
                // and views to the new one.
                if (call.isCanceled()) {
                    return;
                }
                stopRefreshing();
                // An empty list shows the empty view; otherwise rows already loaded stay visible.
                if (results != null && results.size() <= 0) {
                    showEmptyView();
                } else {
                    showRecyclerView();
                }
            }

            @Override
            public void onResponse(Call<ElectionResultConstituencyTrendsResponse> call, Response<ElectionResultConstituencyTrendsResponse> response) {
                hideProgressDialog();
                clearRefreshAnimation();
                if (response.body() != null) {
                    try {
                        List<ElectionResultConstituencyTrendsResponse.Datum> fetchResults = response.body().getData();
                        // The list is shared with the adapter, so rows must be added before the
                        // adapter is notified.
                        results.addAll(fetchResults);

                        if (results.size() <= 0) {
                            showEmptyView();
                        } else {
                            showRecyclerView();
                        }

                        // Example: with 20 rows held and 10 fetched, the list holds 30 rows,
                        // startPosition is 20, and rows 20 to 29 are reported as inserted.
                        int fetchCount = fetchResults.size();
                        int startPosition = results.size() - fetchCount;

                        adapter.notifyItemRangeInserted(startPosition, fetchCount);
                    }catch (Exception e){
                        e.printStackTrace();
                        if (results.size() <= 0) {
                            showEmptyView();
                        } else {
                            showRecyclerView();
                        }
                    }
                } else if (results != null && results.size() <= 0) {
                    showEmptyView();
                } else {
                    showRecyclerView();
                }
            }
        });
    }

    private void showRecyclerView() {
        if (this.emptyView != null)
            this.emptyView.setVisibility(View.GONE);
        if (this.recyclerView != null)
            this.recyclerView.setVisibility(View.VISIBLE);
    }

    /**
     * Clearing and notifying first keeps the adapter in step with the emptied list; resetting the
     * scroll listener makes endless paging count from page 1 again.
     */
    private void reload() {
        results.clear();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        if (scrollListener != null) {
            scrollListener.resetState();
        }

        if (AppUtils.isNetworkAvailable(getFragmentContext())) {
            fetchPage(1);
        } else {
            showMessage(getString(R.string.check_network));
        }
    }

    /**
     * Called by the endless scroll listener with the next page number.
     */
    public void loadMore(int page) {
        fetchPage(page);
    }

    @OnClick({R.id.btnMore})
    public void click(View view) {
        // btnMore asks the host to switch to the party view.
        if (view.getId() == R.id.btnMore) {
            listener.onFragmentInteraction("goToPartyFragment", null);
        }
    }

    @Override
    public void onValueSelected(Entry e, Highlight h) {
    }

    @Override
    public void onNothingSelected() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must implement FragmentInteractionListener, or attaching fails with a
        // RuntimeException.
        if (context instanceof FragmentInteractionListener) {
            listener = (FragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
        // Registers for selection changes; the cast requires the host to be a
        // GeneralElectionResultMainActivity.
        if (getActivity() != null)
            ((GeneralElectionResultMainActivity) getActivity()).setConstituencyListener(this);//Interface listener
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            this.electionType = getArguments().getString(ARG_PARAM1);
            this.stateCode = getArguments().getString(ARG_PARAM2);
            this.pcNo = getArguments().getString(ARG_PARAM3);
            this.isChartEnabled = getArguments().getBoolean(ARG_PARAM_is_chart_Enable);
        }
        setHasOptionsMenu(true);
        Typeface tf = Typeface.createFromAsset(getContext().getAssets(), "font/OpenSans-Regular.ttf");
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_refresh, menu);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View mainView = inflater.inflate(R.layout.fragment_constituency_wise_trends, container, false);
        unbinder = ButterKnife.bind(this, mainView);


        // These four chart colours are passed on to the adapter.
        colors = new int[4];
        colors[0] = getFragmentContext().getResources().getColor(R.color.chart_color_1);
        colors[1] = getFragmentContext().getResources().getColor(R.color.chart_color_2);
        colors[2] = getFragmentContext().getResources().getColor(R.color.chart_color_3);
        colors[3] = getFragmentContext().getResources().getColor(R.color.chart_color_4);

        // Set the adapter
        results = new ArrayList<>();
        // Kept in a field because the endless scroll listener below needs it.
        layoutManager = new LinearLayoutManager(getFragmentContext());
        if (spanCount <= 1) {
            recyclerView.setLayoutManager(layoutManager);
        } else {
            recyclerView.setLayoutManager(new GridLayoutManager(getFragmentContext(), spanCount));
        }
        recyclerView.addItemDecoration(new DividerItemDecoration(getFragmentContext(), DividerItemDecoration.VERTICAL));
        // The adapter receives the results list created just above, so rows added here later
        // appear once the adapter is notified.
        adapter = new ConstituencyWiseTrendsRecyclerViewAdapter(getFragmentContext(), results, "1", isChartEnabled, listener, colors);
        recyclerView.setAdapter(adapter);

        // A tap opens the row through the listener, unless the bottom sheet is expanded and the
        // tapped view is not fabDone; in that case the user is asked to press done.
        recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(getFragmentContext(), (view, position) -> {
            // state 3: the bottom sheet is expanded
            if (view.getId() == R.id.fabDone ||
                    ((GeneralElectionResultMainActivity) getActivity()).getBottomSheet() == null ||
                    ((GeneralElectionResultMainActivity) getActivity()).getBottomSheet().getState() != 3) {
                if (listener != null) {
                    listener.onFragmentInteraction(results.get(position), null);
                }
            } else {
                showMessage(getString(R.string.please_click_on_done_button));
            }
        }));
        // The first page is requested as soon as the view is built.
        if (AppUtils.isNetworkAvailable(getFragmentContext())) {
            fetchPage(1);
        } else {
            AppUtils.showNetworkErrorDialog(getFragmentContext());
        }
        // If the chart is enabled when the view is created, no scroll listener is added and this
        // view fetches only page 1.
        if (!isChartEnabled) {
            scrollListener = new LinearEndlessScrollListener(layoutManager) {
                @Override
                public void onLoadMore(int page) {
                    loadMore(page);
                }
            };
            recyclerView.addOnScrollListener(scrollListener);
        }
        return mainView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the bound views, which the show methods check for.
        if (unbinder != null) unbinder.unbind();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so that the item touch listener's null check skips clicks after detach.
        listener = null;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The spinning icon is shown before reloading; clearRefreshAnimation stops it when the
        // response or failure arrives.
        if (item.getItemId() == R.id.action_refresh) {
            if (AppUtils.isNetworkAvailable(getFragmentContext())) {
                showRefreshAnimation();
                refreshData();
            } else {
                AppUtils.showNetworkErrorDialog(getFragmentContext());
            }
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        // Stored for showRefreshAnimation, which needs it before the first refresh tap.
        this.menu = menu;
        super.onPrepareOptionsMenu(menu);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only warns; no fetch is retried here.
        if (!AppUtils.isNetworkAvailable(getFragmentContext())) {
            AppUtils.showNetworkErrorDialog(getFragmentContext());
        }
    }

    @Override
    public void onSelectionChanged(String electionType, String stateCode, String pcNo, boolean isElectionResultIsLive) {
        this.electionType = electionType;
        this.stateCode = stateCode;
        this.pcNo = pcNo;
        this.isChartEnabled = isElectionResultIsLive;
        refreshData();
    }

    @Override
    public void showProgressDialog() {
        // Creates a new cancelable dialog on each call, shown only while the activity is not
        // finishing.
        this.progressDialog = new ProgressDialog(this.getFragmentContext(), R.style.TransparentProgressDialog);
        this.progressDialog.setCancelable(true);
        if (this.progressDialog != null && !this.getActivity().isFinishing()) {
            this.progressDialog.show();
        }

    }

    /**
     * Cancelling first makes the old callback's onFailure return early, so only the new request
     * updates the list.
     */
    public void refreshData() {
        if (call != null) {
            call.cancel();
            hideProgressDialog();
        }
        reload();
    }

    public void stopRefreshing() {
        hideProgressDialog();
        clearRefreshAnimation();
    }

    /**
     * Undoes showRefreshAnimation by stopping the spin and removing the action view, which
     * restores the menu icon.
     */
    public void clearRefreshAnimation() {
        if (refreshItem != null) {
            if (refreshItem.getActionView() != null) {
                refreshItem.getActionView().clearAnimation();
                refreshItem.setActionView(null);
            }
        }
    }

    public void showRefreshAnimation() {
        // Needs the menu from onPrepareOptionsMenu; the refresh icon is replaced by an ImageView
        // that spins with the clockwise animation repeated without end.
        refreshItem = menu.findItem(R.id.action_refresh);
        ImageView iv = (ImageView) ((LayoutInflater) getFragmentContext().getSystemService(
                Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.iv_refresh, null);
        Animation rotation = AnimationUtils.loadAnimation(getFragmentContext(), R.anim.clockwise_refresh);
        rotation.setRepeatCount(Animation.INFINITE);
        iv.startAnimation(rotation);
        refreshItem.setActionView(iv);
    }

    protected final void dismissProgressDialog() {
        // The dialog is dismissed only while it is showing and the activity is attached and not finishing.
        if (this.progressDialog != null && this.progressDialog.isShowing() && this.getActivity() != null && !this.getActivity().isFinishing()) {
            this.progressDialog.dismiss();
        }

    }

    @Override
    public void hideProgressDialog() {
        this.dismissProgressDialog();
    }
}
