/*
 * Shows a list of constituency-wise election result trends fetched over Retrofit, filtered to a
 * single constituency when one is selected. The host GeneralElectionResultMainActivity supplies
 * the current selection, owns the filter bottom sheet and pushes new filters through applyFilter.
 * Any load goes through refreshData, which cancels an in-flight call before loadData shows a
 * progress dialog and enqueues a new request. The response refills the list shared with the
 * adapter and toggles between the list and an empty view. The refresh menu item spins an animated
 * action view until the load finishes or fails.
 */
package com.dravevik.citizen.features.home.ECI_Home.ELECTION.resultNew;

import com.dravevik.citizen.features.home.ECI_Home.ELECTION.resultNewAc.ConstituencyWiseTrendsRecyclerViewAdapter;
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
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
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
import com.dravevik.citizen.DataRepository.ServerRequestEntity.electionResult.ElectionResultConstituencyTrendsResponse;
import com.dravevik.citizen.DataRepository.ServerRequestEntity.electionResult.ElectionResultConstituencyTrendsResponse.Datum;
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

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.common.ElectionPrefs;

import app.common.AppUtils;

import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

import app.widgets.LinearEndlessScrollListener;
import app.widgets.RecyclerItemClickListener;

import com.github.mikephil.charting.highlight.Highlight;

/**
 * Implements the chart selection callbacks with empty bodies and registers itself with the host
 * activity to receive filter changes.
 */
public class ConstituencyWiseTrendsFragment
        extends BaseFragment
        implements com.github.mikephil.charting.listener.OnChartValueSelectedListener, GeneralElectionResultMainActivity.ConstituencyResultListener {
    /**
     * Bundle keys written by newInstance and read back in onCreate; the first three carry state
     * id, election id and constituency number in that order.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private static final String ARG_PARAM3 = "param3";
    private static final String ARG_PARAM_IS_CHART_ENABLE = "paramIsChartEnable";
    private static final String ARG_PARAM_IS_GENERAL_AC = "paramIsGeneralAC";
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.empty_view)
    TextView emptyView;
    /**
     * Stays 1 in this code, so onCreateView always chooses the linear layout manager.
     */
    private int spanCount = 1;
    private ConstituencyWiseTrendsRecyclerViewAdapter adapter;
    /**
     * Created in onCreateView and handed to the adapter; loadData refills this same instance
     * rather than replacing it.
     */
    private List<Datum> trendItems;
    private FragmentInteractionListener listener;
    private Unbinder unbinder;
    private String stateId;
    private String electionId;
    private String constituencyNo;
    private boolean chartEnabled;
    boolean generalAc;
    int[] chartColors;
    protected Typeface typeface;
    private LinearLayoutManager layoutManager;
    ProgressDialog progressDialog;
    /**
     * The request in flight, if any; refreshData and onDestroyView cancel it.
     */
    private Call<ElectionResultConstituencyTrendsResponse> pendingCall;
    private RestClient restClient;
    MenuItem refreshMenuItem;
    private Menu optionsMenu;
    /**
     * lastUpdated is stamped on each successful response and refreshStarted on each refresh tap;
     * elapsedMinutes is the whole-minute gap between them.
     */
    long elapsedMinutes;
    Date lastUpdated;
    Date refreshStarted;
    private FirebaseAnalytics analytics;
    private LinearEndlessScrollListener scrollListener = null;

    /**
     * Items ignore taps while the host's filter sheet is expanded, prompting the user to press
     * done first, otherwise they pass the tapped Datum to the listener.
     */
    private void onItemClick(View view, int position) {
        // While the filter sheet is expanded, items only react after the done button
        if (view.getId() != R.id.fabDone) {
            // Assumes the host is GeneralElectionResultMainActivity; a host without a bottom sheet
            // lets the tap through.
            if (((GeneralElectionResultMainActivity) getActivity()).getBottomSheet() != null
                    && ((GeneralElectionResultMainActivity) getActivity()).getBottomSheet().getState() == BottomSheetBehavior.STATE_EXPANDED) {
                showToast2(getString(R.string.please_click_on_done_button));
                return;
            }
        }
        // position indexes trendItems directly, so it must match the adapter's current contents.
        if (listener != null) {
            listener.onFragmentInteraction(trendItems.get(position), null);
        }
    }

    /**
     * Use ConstituencyWiseTrendsFragment newInstance factory method to
     * create instance of this fragment.
     *
     * @return A new instance of fragment ConstituencyWiseTrendsFragment.
     */
    public static ConstituencyWiseTrendsFragment newInstance(String param1, String param2, String param3,
            boolean paramIsChartEnable, boolean paramIsGeneralAC) {
        // Arguments go into a Bundle so the values survive fragment recreation and are restored in
        // onCreate.
        final ConstituencyWiseTrendsFragment fragment = new ConstituencyWiseTrendsFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        args.putString(ARG_PARAM3, param3);
        args.putBoolean(ARG_PARAM_IS_CHART_ENABLE, paramIsChartEnable);
        args.putBoolean(ARG_PARAM_IS_GENERAL_AC, paramIsGeneralAC);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Both views may be null after unbind in onDestroyView, hence the null checks.
     */
    private void showEmptyState() {
        if (emptyView != null) {
            emptyView.setVisibility(View.VISIBLE);
        }
        if (recyclerView != null) {
            recyclerView.setVisibility(View.GONE);
        }
    }

    /**
     * Example: lastUpdated 10:00:00 and refreshStarted 10:01:30 give 90000 ms, which truncates to
     * 1 minute; 10:00:50 gives 0.
     */
    private void computeElapsedMinutes() {
        if (lastUpdated != null) {
            long diff = refreshStarted.getTime() - lastUpdated.getTime();
            elapsedMinutes = TimeUnit.MILLISECONDS.toMinutes(diff);
        } else {
            // With no successful load yet, the gap counts as one minute so the first refresh takes
            // the stale path.
            elapsedMinutes = 1L;
        }
    }

    /**
     * Shows the progress dialog, picks the client, reads the host's current selection and enqueues
     * the request; the callback updates the list on the main thread.
     */
    private void loadData() {
        showProgressDialog();
        // generalAc, set from the arguments, chooses between the two Retrofit clients for each
        // call.
        if (generalAc) {
            restClient = RetrofitClients.getAcGenRetrofit().create(RestClient.class);
        } else {
            restClient = RetrofitClients.getAcByeRetrofit().create(RestClient.class);
        }
        // When attached, these reads overwrite whatever applyFilter or the arguments stored, so
        // the host's selection is what the request and filter use.
        if (getActivity() != null) {
            stateId = ((GeneralElectionResultMainActivity) getActivity()).getSelectedElectionTypeId();
            electionId = ((GeneralElectionResultMainActivity) getActivity()).getSelectedStateId();
            constituencyNo = ((GeneralElectionResultMainActivity) getActivity()).getSelectedConstituencyId();
        }
        // Only electionId goes into the request; constituencyNo is applied locally to the response
        // below.
        pendingCall = restClient.getConstituencyWiseData(electionId);
        pendingCall.enqueue(new Callback<ElectionResultConstituencyTrendsResponse>() {
            @Override
            public void onResponse(@NonNull Call<ElectionResultConstituencyTrendsResponse> call,
                    @NonNull Response<ElectionResultConstituencyTrendsResponse> response) {
                // The dialog and refresh animation stop before the body is checked, so they end on
                // empty and error responses too.
                onLoadFinished();
                if (response.body() != null) {
                    try {
                        lastUpdated = Calendar.getInstance().getTime();
                        List<Datum> data = new ArrayList<>();
                        // A null or empty constituencyNo keeps every returned item; otherwise
                        // items are matched by comparing pcNo as a string, ignoring case.
                        if (constituencyNo != null && !TextUtils.isEmpty(constituencyNo)) {
                            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                                // Without streams only the first matching constituency is kept
                                for (Datum datum : response.body().getData()) {
                                    if (constituencyNo.equalsIgnoreCase(String.valueOf(datum.getPcNo()))) {
                                        data.add(datum);
                                        break;
                                    }
                                }
                            } else {
                                // On Android N and later every matching item is kept, not just the
                                // first.
                                data = response.body().getData().stream()
                                        .filter(datum -> constituencyNo.equalsIgnoreCase(String.valueOf(datum.getPcNo())))
                                        .collect(Collectors.toList());
                            }
                        } else {
                            data.addAll(response.body().getData());
                        }
                        // Clearing and refilling the shared list, then notifying, updates the
                        // adapter without creating a new list.
                        trendItems.clear();
                        trendItems.addAll(data);
                        if (trendItems.size() <= 0) {
                            showEmptyState();
                        } else {
                            showContentState();
                        }
                        adapter.notifyDataSetChanged();
                    } catch (Exception aE) {
                        aE.printStackTrace();
                    }
                } else {
                    // With no body the old items stay; the empty view shows only when there are
                    // none.
                    if (trendItems != null && trendItems.size() <= 0) {
                        showEmptyState();
                    } else {
                        showContentState();
                    }
                }

            }

            @Override
            public void onFailure(Call<ElectionResultConstituencyTrendsResponse> call, Throwable throwable) {
                // A cancelled call returns early because refreshData or onDestroyView already hid
                // the dialog when cancelling.
                if (call.isCanceled()) {
                    return;
                }
                onLoadFinished();
                if (trendItems != null && trendItems.size() <= 0) {
                    showEmptyState();
                } else {
                    showContentState();
                }
            }
        });
    }

    private void showContentState() {
        if (emptyView != null) {
            emptyView.setVisibility(View.GONE);
        }
        if (recyclerView != null) {
            recyclerView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Dismisses only when the dialog is showing and the fragment still has an activity.
     */
    protected final void dismissProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing() && getActivity() != null) {
            progressDialog.dismiss();
        }
    }

    /**
     * Requires optionsMenu, which is captured in onPrepareOptionsMenu, and replaces the refresh
     * item with a rotating image until stopRefreshAnimation clears it.
     */
    public void showRefreshAnimation() {
        refreshMenuItem = optionsMenu.findItem(R.id.action_refresh);

        LayoutInflater inflater = (LayoutInflater) getAppContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        ImageView iv = (ImageView) inflater.inflate(R.layout.iv_refresh, null);

        Animation rotation = AnimationUtils.loadAnimation(getAppContext(), R.anim.clockwise_refresh);
        // The rotation repeats forever, so only stopRefreshAnimation ends it.
        rotation.setRepeatCount(Animation.INFINITE);
        iv.startAnimation(rotation);
        refreshMenuItem.setActionView(iv);
    }

    /**
     * Called by the host when the filter changes; the stored values are then read again from the
     * host inside loadData.
     */
    @Override
    public void applyFilter(String stateId, String electionId, String constituencyNo, boolean chartEnabled) {
        this.stateId = stateId;
        this.electionId = electionId;
        this.constituencyNo = constituencyNo;
        this.chartEnabled = chartEnabled;
        refreshData();
    }

    /**
     * The more button asks the listener to switch to the party view with the "goToPartyFragment"
     * key.
     */
    @OnClick(R.id.btnMore)
    public void click(View view) {
        if (view.getId() == R.id.btnMore) {
            listener.onFragmentInteraction("goToPartyFragment", null);
        }
    }

    @Override
    public void hideProgressDialog() {
        dismissProgressDialog();
    }

    @Override
    public void onNothingSelected() {

    }

    /**
     * The host must implement FragmentInteractionListener, otherwise attaching throws; it is also
     * cast to GeneralElectionResultMainActivity to register for filter changes.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof FragmentInteractionListener) {
            listener = (FragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement OnFragmentInteractionListener");
        }
        if (getActivity() != null) {
            ((GeneralElectionResultMainActivity) getActivity()).setConstituencyListener(this);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            stateId = getArguments().getString(ARG_PARAM1);
            electionId = getArguments().getString(ARG_PARAM2);
            constituencyNo = getArguments().getString(ARG_PARAM3);
            chartEnabled = getArguments().getBoolean(ARG_PARAM_IS_CHART_ENABLE);
            generalAc = getArguments().getBoolean(ARG_PARAM_IS_GENERAL_AC);
        }
        setHasOptionsMenu(true);
        // Loaded from the app's assets; a missing font file would throw here during creation.
        typeface = Typeface.createFromAsset(getContext().getAssets(), "font/OpenSans-Regular.ttf");
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_refresh, menu);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_acconstituency_wise_trends, container, false);
        unbinder = ButterKnife.bind(this, view);

        // Four colors are read and passed to the adapter for its chart rendering.
        chartColors = new int[4];
        chartColors[0] = getAppContext().getResources().getColor(R.color.chart_color_1);
        chartColors[1] = getAppContext().getResources().getColor(R.color.chart_color_2);
        chartColors[2] = getAppContext().getResources().getColor(R.color.chart_color_3);
        chartColors[3] = getAppContext().getResources().getColor(R.color.chart_color_4);

        // trendItems must exist before the adapter is built, and the first refresh must follow the
        // adapter being set.
        trendItems = new ArrayList<>();
        layoutManager = new LinearLayoutManager(getAppContext());
        if (spanCount <= 1) {
            recyclerView.setLayoutManager(layoutManager);
        } else {
            recyclerView.setLayoutManager(new GridLayoutManager(getAppContext(), spanCount));
        }
        recyclerView.addItemDecoration(new DividerItemDecoration(getAppContext(), DividerItemDecoration.VERTICAL));
        adapter = new ConstituencyWiseTrendsRecyclerViewAdapter(getAppContext(), trendItems, "1",
                chartEnabled, listener, chartColors);
        recyclerView.setAdapter(adapter);
        recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(getAppContext(), this::onItemClick));
        // With no network the first load is skipped and only a dialog is shown; onResume repeats
        // the check.
        if (AppUtils.isNetworkAvailable(getAppContext())) {
            refreshData();
        } else {
            AppUtils.showMobileDataDialog(getAppContext());
        }
        // The scroll listener is attached only when charts are disabled.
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

    /**
     * Cancelling here makes the callback's cancelled branch return early, so it does not touch
     * views that unbind is about to null.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (pendingCall != null) {
            pendingCall.cancel();
            hideProgressDialog();
        }
        if (unbinder != null) unbinder.unbind();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    /**
     * Both refresh paths animate and reload; a gap of at least one minute since the last success
     * also resets the stored result flag first.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_refresh) {
            // Refresh the view
            if (AppUtils.isNetworkAvailable(getAppContext())) {
                refreshStarted = Calendar.getInstance().getTime();
                computeElapsedMinutes();
                // elapsedMinutes is 1 on the first refresh and otherwise the truncated minute gap
                // computed above.
                if (elapsedMinutes >= 1) {
                    showRefreshAnimation();
                    ElectionPrefs.setResult(getActivity(), false);
                    refreshData();
                } else {
                    showRefreshAnimation();
                    refreshData();
                }
            } else {
                AppUtils.showNetworkErrorDialog(getAppContext());
            }
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        // Stored so showRefreshAnimation can find the refresh item later.
        optionsMenu = menu;
        super.onPrepareOptionsMenu(menu);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!AppUtils.isNetworkAvailable(getAppContext())) {
            AppUtils.showMobileDataDialog(getAppContext());
        }
    }

    @Override
    public void onValueSelected(Entry entry, Highlight highlight) {

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        try {
            analytics = FirebaseAnalytics.getInstance(requireContext());
            Bundle bundle = new Bundle();
            bundle.putString(FirebaseAnalytics.Param.ITEM_ID, "Constituency Wise Trends Data");
            analytics.logEvent("results_ac_constituency_wise", bundle);
        } catch (Exception aE) {
            // Analytics failures are ignored
        }
    }

    /**
     * A new dialog is created on every call, replacing the field; refreshData dismisses the
     * previous one before loadData calls this again.
     */
    @Override
    public void showProgressDialog() {
        progressDialog = new ProgressDialog(getAppContext(), R.style.TransparentProgressDialog);
        progressDialog.setCancelable(true);
        if (progressDialog != null && !getActivity().isFinishing()) {
            progressDialog.show();
        }
    }

    /**
     * Single entry point for loading: cancels and hides any earlier request so only one call is in
     * flight.
     */
    public void refreshData() {
        if (pendingCall != null) {
            pendingCall.cancel();
            hideProgressDialog();
        }
        loadData();
    }

    public void onLoadFinished() {
        hideProgressDialog();
        stopRefreshAnimation();
    }

    /**
     * Safe to call when no animation runs; it does nothing unless the refresh item holds an action
     * view.
     */
    public void stopRefreshAnimation() {
        if (refreshMenuItem != null && refreshMenuItem.getActionView() != null) {
            refreshMenuItem.getActionView().clearAnimation();
            refreshMenuItem.setActionView(null);
        }
    }
}
