/*
 * Shows bye-election constituency results fetched from the server as a list, or an empty-state
 * text when there are none. onCreateView binds the views, builds the adapter around the shared
 * results list and starts the first fetch. refreshData cancels any pending call before
 * fetchByeSummary enqueues a new one. The callbacks close the progress dialog and refresh spinner,
 * refill results in place and switch between the list and the empty view. The host must implement
 * FragmentInteractionListener and is cast to ResultPageHost, which calls back through refresh and
 * supplies the election type.
 */
package com.dravevik.citizen.features.home.ECI_Home.ELECTION.resultNewAc;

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

import app.listener.FragmentInteractionListener;

import app.api.RetrofitClients;
import app.common.AppUtils;
import app.widgets.RecyclerItemClickListener;

import com.dravevik.citizen.BaseFragment;
import com.dravevik.citizen.DataRepository.RestClient;
import com.dravevik.citizen.DataRepository.ServerRequestEntity.electionResult.ConstituencyResult;
import com.dravevik.citizen.DataRepository.ServerRequestEntity.electionResult.ConstituencyResultResponse;
import com.dravevik.citizen.R;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ByeSummaryFragment extends BaseFragment implements OnChartValueSelectedListener, GeneralElectionResultMainActivity.ConstituencyListener {

    /**
     * Column count for the list: 1 or less gives a single vertical list, and anything above that
     * gives a grid with that many columns; it is read only in onCreateView.
     */
    private int spanCount = 1;
    /**
     * lastFetchTime is set on each response whose body is read without error, and refreshTime is
     * taken when the refresh menu item is tapped; together they give elapsedMinutes.
     */
    Date lastFetchTime, refreshTime;
    long elapsedMinutes;
    /**
     * Four colours filled in onCreateView and passed to the adapter.
     */
    int[] chartColors;
    private RestClient restClient;
    MenuItem refreshItem;
    ProgressDialog progressDialog;
    protected Typeface typeface;
    private FragmentInteractionListener fragmentListener;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.empty_view)
    TextView emptyView;
    @BindView(R.id.tvTrendsTitle)
    TextView tvTrendsTitle;
    private String electionType;
    /**
     * The pending request, kept so refreshData can cancel it before starting another.
     */
    private Call<ConstituencyResultResponse> call;
    private Unbinder unbinder;
    private LinearLayoutManager linearLayoutManager;
    private ByeSummaryRecyclerViewAdapter adapter;
    /**
     * Created in onCreateView and handed to the adapter, so it is changed in place with clear and
     * addAll rather than replaced; the adapter shows new rows after notifyDataSetChanged.
     */
    private List<ConstituencyResult> results;
    /**
     * Captured in onPrepareOptionsMenu, and showRefreshAnimation needs it set before it runs.
     */
    private Menu menu;

    /**
     * A tap on anything but the done button while the host's bottom sheet is open only shows a
     * reminder to press done; row taps do nothing else.
     */
    private void onRecyclerItemClick(final View view, int position) {
        if (view.getId() != R.id.fabDone) {
            // state 3: bottom sheet is expanded
            if (((ResultPageHost) getActivity()).getBottomSheetBehavior() != null && ((ResultPageHost) getActivity()).getBottomSheetBehavior().getState() == 3) {
                showToast2(getString(R.string.please_click_on_done_button));
            }
        }
    }

    /**
     * The argument is read back in onCreate as the starting electionType.
     */
    public static ByeSummaryFragment newInstance(String param1) {
        ByeSummaryFragment fragment = new ByeSummaryFragment();
        Bundle args = new Bundle();
        args.putString("param1", param1);
        fragment.setArguments(args);
        return fragment;
    }

    private void showEmptyState() {
        if (null != emptyView) {
            emptyView.setVisibility(ViewGroup.VISIBLE);
        }
        if (null != recyclerView) {
            recyclerView.setVisibility(ViewGroup.GONE);
        }
    }

    /**
     * Whole minutes between the last successful fetch and the refresh tap, truncated by integer
     * division: 150000 ms is 150 s, which gives 2 minutes. With no fetch yet it defaults to 1, and
     * refreshTime must be set before this is called.
     */
    private void calculateElapsedMinutes() {
        if (lastFetchTime != null) {
            long diff = refreshTime.getTime() - lastFetchTime.getTime();
            long seconds = diff / 1000;
            elapsedMinutes = seconds / 60;
        } else {
            elapsedMinutes = 1;
        }
    }

    /**
     * Shows the progress dialog, takes the election type from the host if one is attached, and
     * enqueues the summary request; the result arrives on the callback.
     */
    private void fetchByeSummary() {
        showProgressDialog();
        restClient = RetrofitClients.getClient().create(RestClient.class);
        if ((ResultPageHost) getActivity() != null) {
            electionType = ((ResultPageHost) getActivity()).getElectionType();
        }
        call = restClient.getByeTabularSummaryPc();
        call.enqueue(new Callback<ConstituencyResultResponse>() {
            @Override
            public void onFailure(Call<ConstituencyResultResponse> call, Throwable t) {
                // A call cancelled by refreshData has already been replaced, so the new call
                // handles the dialog and view state.
                if (call.isCanceled()) {
                    return;
                }
                onFetchComplete();
                // On failure, rows already loaded stay visible, and only an empty list switches to
                // the empty view.
                if (results != null && results.size() <= 0) {
                    showEmptyState();
                } else {
                    showList();
                }
            }

            @Override
            public void onResponse(Call<ConstituencyResultResponse> call, Response<ConstituencyResultResponse> response) {
                onFetchComplete();
                if (response.body() != null) {
                    try {
                        List<ConstituencyResult> resultsTemp = response.body().getData();
                        // An empty response keeps the earlier rows, because the list is cleared
                        // only when new rows arrive; for example, 0 rows returned after 5 were
                        // shown leaves the 5 in place.
                        if (resultsTemp.size() > 0) {
                            results.clear();
                        }
                        results.addAll(resultsTemp);
                        lastFetchTime = Calendar.getInstance().getTime();
                        if (results.size() > 0) {
                            showList();
                        } else {
                            showEmptyState();
                        }
                        adapter.notifyDataSetChanged();
                    } catch (Exception e) {
                        // Any error while reading the body, such as a null data list, is printed
                        // and leaves the views as they were.
                        e.printStackTrace();
                    }
                } else {
                    // With no body, for example on an HTTP error status, the views follow the rows
                    // already held.
                    if (results != null && results.size() <= 0) {
                        showEmptyState();
                    } else {
                        showList();
                    }
                }
            }
        });
    }

    private void showList() {
        if (null != emptyView) {
            emptyView.setVisibility(ViewGroup.GONE);
        }
        if (null != recyclerView) {
            recyclerView.setVisibility(ViewGroup.VISIBLE);
        }
    }

    /**
     * Replaces the refresh item's view with an icon that rotates without end until
     * clearRefreshAnimation removes it after the fetch.
     */
    public void showRefreshAnimation() {
        refreshItem = menu.findItem(R.id.action_refresh);
        LayoutInflater inflater = (LayoutInflater) getAppContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        ImageView iv = (ImageView) inflater.inflate(R.layout.iv_refresh, null);

        Animation rotation = AnimationUtils.loadAnimation(getAppContext(), R.anim.clockwise_refresh);
        rotation.setRepeatCount(Animation.INFINITE);
        iv.startAnimation(rotation);
        refreshItem.setActionView(iv);
    }

    @Override
    public void refresh(String electionType, String electionPhase, String stateId, boolean isByElection) {
        // Called by the host through the listener registered in onAttach.
        this.electionType = electionType;
        refreshData();
    }

    @OnClick(R.id.btnMore)
    public void click(View view) {
        switch (view.getId()) {
            case R.id.btnMore:
                // Hands the "goToPartyFragment" action to the host activity with no payload.
                fragmentListener.onFragmentInteraction("goToPartyFragment", null);
                break;
        }
    }

    @Override
    public void hideProgressDialog() {
        dismissProgress();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must implement FragmentInteractionListener, or attaching fails with a
        // RuntimeException.
        if (context instanceof FragmentInteractionListener) {
            fragmentListener = (FragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement OnFragmentInteractionListener");
        }

        // Registers this fragment so the host can call refresh; the host must also be a
        // ResultPageHost, or the cast throws.
        if (getActivity() != null) {
            ((ResultPageHost) getActivity()).setConstituencyListener(this);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            electionType = getArguments().getString("param1");
        }

        setHasOptionsMenu(true);

        // Loaded from the app's assets, so a missing font file makes createFromAsset throw here.
        typeface = Typeface.createFromAsset(getContext().getAssets(), "font/OpenSans-Regular.ttf");
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // specify an XML layout for this menu
        inflater.inflate(R.menu.menu_refresh, menu);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_pcconstituency_wise_trends, container, false);
        unbinder = ButterKnife.bind(this, view);
        ByeSummaryFragment fragment = this;
        chartColors = new int[4];
        chartColors[0] = getAppContext().getResources().getColor(R.color.chart_color_1);
        chartColors[1] = getAppContext().getResources().getColor(R.color.chart_color_2);
        chartColors[2] = getAppContext().getResources().getColor(R.color.chart_color_3);
        chartColors[3] = getAppContext().getResources().getColor(R.color.chart_color_4);
        // A new list is made each time the view is created, and the adapter keeps this same
        // reference.
        results = new ArrayList<>();
        linearLayoutManager = new LinearLayoutManager(getAppContext());
        if (spanCount <= 1) {
            recyclerView.setLayoutManager(linearLayoutManager);
        } else {
            recyclerView.setLayoutManager(new GridLayoutManager(getAppContext(), spanCount));
        }

        recyclerView.addItemDecoration(new DividerItemDecoration(getAppContext(), DividerItemDecoration.VERTICAL));

        adapter = new ByeSummaryRecyclerViewAdapter(getAppContext(), results,
                "1", false, fragmentListener, chartColors);
        recyclerView.setAdapter(adapter);

        // Row taps are routed through onRecyclerItemClick.
        recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(getAppContext(), new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                fragment.onRecyclerItemClick(view, position);
            }
        }));

        // The first load runs only with a network connection; otherwise a mobile data prompt is
        // shown and the list stays empty until the user refreshes.
        if (AppUtils.isNetworkAvailable(getAppContext())) {
            refreshData();
        } else {
            AppUtils.showMobileDataDialog(getAppContext());
        }
        tvTrendsTitle.setText(R.string.by_poll_summary_title);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the view references so the destroyed views are not held; the next onCreateView
        // binds them again.
        if (null != unbinder) {
            unbinder.unbind();
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Dropped so the fragment no longer holds the detached activity.
        fragmentListener = null;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
            case R.id.action_refresh:

                if (AppUtils.isNetworkAvailable(getAppContext())) {
                    // The tap time feeds calculateElapsedMinutes, and whatever its value the
                    // spinner is shown and the data reloads.
                    refreshTime = Calendar.getInstance().getTime();
                    calculateElapsedMinutes();
                    if (elapsedMinutes >= 1) {
                        showRefreshAnimation();
                        refreshData();
                    } else {
                        showRefreshAnimation();
                        refreshData();
                    }
                } else {
                    AppUtils.showNetworkErrorDialog(getAppContext());
                }
                // The refresh item is consumed here even when offline, after the network error
                // dialog.
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        // Stored for showRefreshAnimation, which looks up the refresh item from it.
        this.menu = menu;
        super.onPrepareOptionsMenu(menu);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resuming while offline prompts for mobile data but does not reload.
        if (!AppUtils.isNetworkAvailable(getAppContext())) {
            AppUtils.showMobileDataDialog(getAppContext());
        }
    }

    @Override
    public void onNothingSelected() {
    }

    @Override
    public void onValueSelected(Entry e, Highlight h) {
    }

    @Override
    public void showProgressDialog() {
        // A new dialog is made on each call and shown only if the activity is not finishing, and
        // the back key can cancel it.
        progressDialog = new ProgressDialog(getAppContext(), R.style.TransparentProgressDialog);
        progressDialog.setCancelable(true);
        if (null != progressDialog && !getActivity().isFinishing()) {
            progressDialog.show();
        }
    }

    public void refreshData() {
        // Cancelling the previous call first keeps a late response from overwriting newer rows,
        // and that call's onFailure then returns early.
        if (call != null) {
            call.cancel();
            hideProgressDialog();
        }
        fetchByeSummary();
    }

    /**
     * Called from both callbacks before the views are updated.
     */
    public void onFetchComplete() {
        hideProgressDialog();
        clearRefreshAnimation();
    }

    public void clearRefreshAnimation() {
        // Does nothing if the spinner was never started or has already been cleared.
        if (refreshItem != null) {
            if (refreshItem.getActionView() != null) {
                refreshItem.getActionView().clearAnimation();
                refreshItem.setActionView(null);
            }
        }
    }

    protected final void dismissProgress() {
        // Dismisses the dialog only while it is showing and the activity is still attached and not
        // finishing.
        if (null != progressDialog && progressDialog.isShowing() && getActivity() != null && !getActivity().isFinishing()) {
            progressDialog.dismiss();
        }
    }
}
