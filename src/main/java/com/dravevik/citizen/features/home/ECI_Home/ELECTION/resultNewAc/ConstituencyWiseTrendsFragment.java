/*
 * Fetches constituency trend results with one request, filters them on the device by state code
 * and then by constituency number, and shows the result in a RecyclerView backed by the pcsItems
 * list. loadData starts the call; its callback refills pcsItems in place, switches between the
 * list and the empty view, and notifies the adapter. refreshData cancels a pending call before
 * loading again. Loads start when the view is created with a network available, from the refresh
 * menu item, and through refresh() when the host activity calls this fragment as its
 * ConstituencyListener. The host must implement FragmentInteractionListener and be a
 * GeneralElectionResultMainActivity.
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

import com.dravevik.citizen.BaseFragment;
import com.dravevik.citizen.DataRepository.RestClient;
import com.dravevik.citizen.DataRepository.ServerRequestEntity.electionResult.ElectionResultConstituencyTrendsResponse;
import com.dravevik.citizen.R;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

import app.api.RetrofitClients;

import app.common.AppUtils;

import app.widgets.LinearEndlessScrollListener;
import app.widgets.RecyclerItemClickListener;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ConstituencyWiseTrendsFragment extends BaseFragment implements OnChartValueSelectedListener, GeneralElectionResultMainActivity.ConstituencyListener {
    /**
     * Holds the same pcsItems instance, so it only sees new data after that list is mutated in
     * place and notifyDataSetChanged is called.
     */
    private ConstituencyWiseTrendsRecyclerViewAdapter adapter;
    private boolean chartEnabled;
    /**
     * Nothing in this class changes this value from 1, so onCreateView always installs the linear
     * layout manager.
     */
    private int columnCount = 1;
    /**
     * The call in flight, kept so refreshData can cancel it before a new load; onFailure returns
     * early for cancelled calls.
     */
    private Call<ElectionResultConstituencyTrendsResponse> constituencyTrendsResponseCall;
    private String constituencyId;
    @BindView(R.id.empty_view)
    TextView emptyView;
    private FirebaseAnalytics firebaseAnalytics;
    boolean generalAc;
    private FragmentInteractionListener listener;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private RestClient restClient;
    private LinearLayoutManager layoutManager;
    private LinearEndlessScrollListener scrollListener = null;
    private Menu menu;
    /**
     * Created in onCreateView and handed to the adapter. The response callback clears and refills
     * this list rather than replacing it, which keeps the adapter's reference valid.
     */
    private List<ElectionResultConstituencyTrendsResponse.Datum> pcsItems;
    private String stateCode;
    private String stateName;
    private Unbinder unbinder;

    private void showRecyclerView() {
        TextView textView = this.emptyView;
        if (textView != null) {
            textView.setVisibility(View.GONE);
        }
        RecyclerView recyclerView = this.recyclerView;
        if (recyclerView != null) {
            recyclerView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Clicks on anything other than fabDone are refused with a toast while the activity's bottom
     * sheet reports state 3. Otherwise the row at the touched position is passed to the listener;
     * a null listener, for example after onDetach, drops the click.
     */
    private void onItemClick(View v, int position) {
        if (v.getId() != R.id.fabDone) {
            if (((GeneralElectionResultMainActivity) getActivity()).getBottomSheetBehavior() != null && ((GeneralElectionResultMainActivity) getActivity()).getBottomSheetBehavior().getState() == 3) {
                showToast2(getString(R.string.please_click_on_done_button));
                return;
            }
        }
        FragmentInteractionListener fragmentInteractionListener = this.listener;
        if (fragmentInteractionListener != null) {
            fragmentInteractionListener.onFragmentInteraction(this.pcsItems.get(position), null);
        }
    }

    /**
     * The keys written here must match the ones onCreate reads back; loadData later overwrites the
     * state and constituency values with the activity's current selection whenever the fragment is
     * attached.
     */
    public static ConstituencyWiseTrendsFragment newInstance(String stateName, String stateCode, String constituencyId, boolean chartEnabled, boolean isGeneralAC) {
        ConstituencyWiseTrendsFragment fragment = new ConstituencyWiseTrendsFragment();
        Bundle args = new Bundle();
        args.putString("param1", stateName);
        args.putString("param2", stateCode);
        args.putString("param3", constituencyId);
        args.putBoolean("paramIsChartEnable", chartEnabled);
        args.putBoolean("paramIsGeneralAC", isGeneralAC);
        fragment.setArguments(args);
        return fragment;
    }

    private void showEmptyView() {
        TextView textView = this.emptyView;
        if (textView != null) {
            textView.setVisibility(View.VISIBLE);
        }
        RecyclerView recyclerView = this.recyclerView;
        if (recyclerView != null) {
            recyclerView.setVisibility(View.GONE);
        }
    }

    /**
     * startTime is stamped when a response body is processed, and endTime when the refresh menu
     * item is chosen.
     */
    Date startTime;
    Date endTime;
    long elapsedMinutes;

    /**
     * Integer division truncates to whole minutes: a gap of 150000 ms gives 2, and a gap of 59000
     * ms gives 0. Before any response has been processed, startTime is null and the result is
     * forced to 1. endTime is only read after onOptionsItemSelected has set it.
     */
    private void computeElapsedMinutes() {
        if (startTime != null) {
            elapsedMinutes = (endTime.getTime() - startTime.getTime()) / (60 * 1000);
        } else {
            elapsedMinutes = 1;
        }
    }

    /**
     * Shows the progress dialog, takes the current filters from the host activity, and enqueues
     * the trends request. All filtering happens in the callback, because the request itself takes
     * no state or constituency argument.
     */
    private void loadData() {
        showProgressDialog();
        if (generalAc) {
            restClient = RetrofitClients.getRetrofit().create(RestClient.class);
        } else {
            restClient = RetrofitClients.getRetrofit().create(RestClient.class);

        }
        // The filters are refreshed from the activity only while attached; when detached, the
        // values from the arguments or the last refresh() call are used.
        if (((GeneralElectionResultMainActivity) getActivity()) != null) {
            stateName = ((GeneralElectionResultMainActivity) getActivity()).getElectionType();
            stateCode = ((GeneralElectionResultMainActivity) getActivity()).getStateId();
            constituencyId = ((GeneralElectionResultMainActivity) getActivity()).getConstituencyId();
        }
        constituencyTrendsResponseCall = restClient.getConstituencyWiseDataPC();
        constituencyTrendsResponseCall.enqueue(new Callback<ElectionResultConstituencyTrendsResponse>() {
            @Override
            public void onResponse(Call<ElectionResultConstituencyTrendsResponse> call, Response<ElectionResultConstituencyTrendsResponse> response) {
                stopLoading();
                if (response.body() != null) {
                    try {
                        startTime = Calendar.getInstance().getTime();
                        List<ElectionResultConstituencyTrendsResponse.Datum> canCompe = new ArrayList<>();
                        // An empty or null stateCode keeps every row and skips the constituency
                        // filter as well.
                        if (TextUtils.isEmpty(stateCode)) {
                            canCompe.addAll(response.body().getData());
                        } else {
                            // Streams need API 24, so older devices filter with loops. Both paths
                            // compare String.valueOf(code) case-insensitively: an integer code 7
                            // becomes "7" and matches stateCode "7". The loop keeps only the first
                            // constituency match, while the stream path keeps every match.
                            if(Build.VERSION.SDK_INT<24){
                                for (ElectionResultConstituencyTrendsResponse.Datum canCompete : response.body().getData()) {
                                    if (stateCode.equalsIgnoreCase(String.valueOf(canCompete.getStCode()))) {
                                        canCompe.add(canCompete);
                                    }
                                }
                                if (!TextUtils.isEmpty(constituencyId)) {
                                    List<ElectionResultConstituencyTrendsResponse.Datum> selectedCompetingConstityList = new ArrayList<>();
                                    for (ElectionResultConstituencyTrendsResponse.Datum canCompete : canCompe) {
                                        if (constituencyId.equalsIgnoreCase(String.valueOf(canCompete.getPcNo()))) {
                                            selectedCompetingConstityList.add(canCompete);
                                            break;
                                        }
                                    }
                                    canCompe.clear();
                                    canCompe.addAll(selectedCompetingConstityList);
                                }
                            }else{
                                canCompe =response.body().getData().stream()
                                        .filter(canCompete -> stateCode.equalsIgnoreCase(String.valueOf(canCompete.getStCode())))
                                        .collect(Collectors.toList());
                                if (!TextUtils.isEmpty(constituencyId)) {
                                    List<ElectionResultConstituencyTrendsResponse.Datum> selectedCompetingConstityList = new ArrayList<>();
                                    selectedCompetingConstityList = canCompe.stream()
                                            .filter(canCompete -> constituencyId.equalsIgnoreCase(String.valueOf(canCompete.getPcNo())))
                                            .collect(Collectors.toList());
                                    canCompe.clear();
                                    canCompe.addAll(selectedCompetingConstityList);
                                }
                            }
                        }

                        // The list is refilled in place so the adapter's shared reference sees the
                        // new rows, then the visibility switch runs before the notify.
                        pcsItems.clear();
                        pcsItems.addAll(canCompe);
                        if (pcsItems.size() <= 0) {
                            showEmptyView();
                        } else {
                            showRecyclerView();
                        }
                        adapter.notifyDataSetChanged();
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                } else {
                    // When there is no body, for example on an HTTP error status, rows that were
                    // already loaded stay visible, and the empty view appears only if nothing has
                    // been loaded.
                    if (pcsItems != null && pcsItems.size() <= 0) {
                        showEmptyView();
                    } else {
                        showRecyclerView();
                    }
                }
            }

            @Override
            public void onFailure(Call<ElectionResultConstituencyTrendsResponse> call, Throwable t) {
                // A cancelled call comes from refreshData, which already hid its dialog and has
                // started a new load; calling stopLoading here would dismiss the new load's dialog
                // and stop its animation.
                if (call.isCanceled()) {
                    return;
                }
                stopLoading();
                if (pcsItems != null && pcsItems.size() <= 0) {
                    showEmptyView();
                } else {
                    showRecyclerView();
                }
            }
        });
    }

    ProgressDialog progressDialog;

    /**
     * Dismisses only a dialog that is showing while the activity exists and is not finishing.
     */
    protected final void dismissProgress() {
        if (progressDialog != null && progressDialog.isShowing() && getActivity() != null && !getActivity().isFinishing()) {
            progressDialog.dismiss();
        }
    }

    MenuItem refreshMenuItem;

    /**
     * Replaces the refresh item's action view with a rotating image until stopRefreshAnimation
     * removes it. It depends on menu having been stored by onPrepareOptionsMenu and on the refresh
     * item having been inflated by onCreateOptionsMenu.
     */
    public void startRefreshAnimation() {
        refreshMenuItem = menu.findItem(R.id.action_refresh);
        LayoutInflater inflater = (LayoutInflater) getAppContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        Animation rotation = AnimationUtils.loadAnimation(getAppContext(), R.anim.clockwise_refresh);
        rotation.setRepeatCount(Animation.INFINITE);
        ImageView imageView = (ImageView) inflater.inflate(R.layout.iv_refresh, null);
        imageView.startAnimation(rotation);
        refreshMenuItem.setActionView(imageView);
    }

    @Override
    public void onNothingSelected() {

    }

    @Override
    public void refresh(String stateName, String stateCode, String constituencyId, boolean chartEnabled) {
        this.stateName = stateName;
        this.stateCode = stateCode;
        this.constituencyId = constituencyId;
        this.chartEnabled = chartEnabled;
        refreshData();
    }

    @Override
    public void onValueSelected(Entry e, Highlight h) {

    }

    @OnClick(R.id.btnMore)
    public void click(View view) {
        // The "goToPartyFragment" string is passed to the host listener as the interaction
        // payload; unlike onItemClick, this does not check the listener for null.
        if (view.getId() == R.id.btnMore) {
            listener.onFragmentInteraction("goToPartyFragment", null);
        }
    }

    @Override
    public void hideProgressDialog() {
        dismissProgress();
    }

    /**
     * Throws if the host does not implement FragmentInteractionListener, then registers this
     * fragment with the activity so the activity's refresh calls reach it; the cast assumes the
     * host is a GeneralElectionResultMainActivity.
     */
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
            ((GeneralElectionResultMainActivity) getActivity()).setConstituencyListener(this);
        }
    }

    protected Typeface typeface;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            stateName = getArguments().getString("param1");
            stateCode = getArguments().getString("param2");
            constituencyId = getArguments().getString("param3");
            chartEnabled = getArguments().getBoolean("paramIsChartEnable");
            generalAc = getArguments().getBoolean("paramIsGeneralAC");
        }
        setHasOptionsMenu(true);
        // The typeface is loaded from the app's assets, so a missing font file makes onCreate
        // fail.
        typeface = Typeface.createFromAsset(getContext().getAssets(), "font/OpenSans-Regular.ttf");
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_refresh, menu);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_pcconstituency_wise_trends, container, false);
        unbinder = ButterKnife.bind(this, view);
        // chartColors must be filled before the adapter is built, because it is passed to the
        // adapter's constructor.
        chartColors = new int[]{
                getAppContext().getResources().getColor(R.color.chart_color_1),
                getAppContext().getResources().getColor(R.color.chart_color_2),
                getAppContext().getResources().getColor(R.color.chart_color_3),
                getAppContext().getResources().getColor(R.color.chart_color_4),
        };
        // pcsItems and the adapter are created before refreshData below, so the first response
        // always finds them.
        pcsItems = new ArrayList<>();
        layoutManager = new LinearLayoutManager(getAppContext());
        if (columnCount <= 1) {
            recyclerView.setLayoutManager(layoutManager);
        } else {
            recyclerView.setLayoutManager(new GridLayoutManager(getAppContext(), columnCount));
        }

        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getAppContext(), DividerItemDecoration
                .VERTICAL);

        recyclerView.addItemDecoration(dividerItemDecoration);

        adapter = new ConstituencyWiseTrendsRecyclerViewAdapter(getAppContext(), pcsItems, "1", chartEnabled, listener, chartColors);

        recyclerView.setAdapter(adapter);
        recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(getAppContext(), (view1, position) ->
                ConstituencyWiseTrendsFragment.this.onItemClick(view1, position)));

        // Without a network, no request is made and only a dialog is shown; the list stays empty
        // until a later refresh.
        if (AppUtils.isNetworkAvailable(getAppContext())) {
            refreshData();
        } else {
            AppUtils.showMobileDataDialog(getAppContext());
        }

        // The endless-scroll listener is attached only when charts are disabled, and its
        // onLoadMore does nothing.
        if (!chartEnabled) {
            scrollListener = new LinearEndlessScrollListener(layoutManager) {
                @Override public void onLoadMore(int current_page) {
                }
            };

            recyclerView.addOnScrollListener(scrollListener);
        }

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbind, the bound fields are null; showEmptyView and showRecyclerView check for
        // null because a response can still arrive after this point.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so onItemClick stops forwarding once the host is gone.
        listener = null;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // endTime is stamped and elapsedMinutes recomputed, then the animation starts and data
        // reloads. Without a network, an error dialog is shown instead, and the item is consumed
        // either way.
        if (item.getItemId() == R.id.action_refresh) {
            if (AppUtils.isNetworkAvailable(getAppContext())) {
                endTime = Calendar.getInstance().getTime();
                computeElapsedMinutes();
                if (elapsedMinutes >= 1) {
                    startRefreshAnimation();
                    refreshData();
                } else {
                    startRefreshAnimation();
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
        // Keeps the menu for startRefreshAnimation, which looks up the refresh item in it.
        this.menu = menu;
        super.onPrepareOptionsMenu(menu);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The network is rechecked on every resume, but only to show the dialog; no reload happens
        // here.
        if (!AppUtils.isNetworkAvailable(getAppContext())) {
            AppUtils.showMobileDataDialog(getAppContext());
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Analytics setup or logging failures are ignored so they cannot stop the view from being
        // shown.
        try {
            firebaseAnalytics = FirebaseAnalytics.getInstance(requireContext());
            Bundle bundle = new Bundle();
            bundle.putString(FirebaseAnalytics.Param.ITEM_ID, "Constituency Wise Trends Data");
            firebaseAnalytics.logEvent("results_pc_constituency_wise", bundle);
        } catch (Exception ignored) {
        }
    }

    @Override
    public void showProgressDialog() {
        // Every call builds a new dialog and drops the reference to the old one, which is why
        // refreshData hides the previous dialog before calling loadData. The dialog is shown only
        // while the activity is not finishing.
        progressDialog = new ProgressDialog(getAppContext(), R.style.TransparentProgressDialog);
        progressDialog.setCancelable(true);
        if (progressDialog != null) {
            if (!getActivity().isFinishing()) {
                progressDialog.show();
            }
        }
    }

    /**
     * Cancels a pending request and closes its dialog before starting a fresh load, so only one
     * call is ever tracked in constituencyTrendsResponseCall.
     */
    public void refreshData() {
        if (constituencyTrendsResponseCall != null) {
            constituencyTrendsResponseCall.cancel();
            hideProgressDialog();
        }
        loadData();
    }

    /**
     * Ends both loading indicators once a response arrives or a failure that was not a cancel
     * occurs.
     */
    public void stopLoading() {
        hideProgressDialog();
        stopRefreshAnimation();
    }

    /**
     * Does nothing if no animation was started, because refreshMenuItem stays null until the first
     * startRefreshAnimation call.
     */
    public void stopRefreshAnimation() {
        if (refreshMenuItem != null && refreshMenuItem.getActionView() != null) {
            refreshMenuItem.getActionView().clearAnimation();
            refreshMenuItem.setActionView(null);
        }
    }

    /**
     * Four colours read from resources in onCreateView and shared with the adapter.
     */
    int[] chartColors;

}
