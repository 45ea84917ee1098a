/*
 * Shows a paged list of candidate trend rows, loaded by a JSON POST through Retrofit. The filters
 * for each page are read again from the host activity just before the request is sent. Each
 * response is appended to one list that the adapter also holds, and only the inserted range is
 * announced to the adapter. A non-empty first page is also saved to the default SharedPreferences,
 * so the refresh menu item can show it again. When the refresh item is tapped, the server is
 * called only if a minute has passed since the last successful fetch or no fetch has happened yet;
 * otherwise the saved page is shown. Loading needs onCreateView to have run first, because that
 * method creates the list, the adapter and the views.
 */
package com.dravevik.citizen.features.home.ECI_Home.ELECTION.resultNewPc;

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
import com.dravevik.citizen.DataRepository.RestClient;
import com.dravevik.citizen.DataRepository.ServerRequestEntity.electionResult.ElectionResultConstituencyTrendsResponse;
import com.dravevik.citizen.R;
import com.github.mikephil.charting.data.Entry;
import com.google.gson.Gson;

import app.common.ElectionPrefs;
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
import java.util.Map;

import network.RetrofitClient;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Lists per-candidate constituency trends. The host must implement FragmentInteractionListener and be a
 * GeneralElectionResultMainActivity, since both are cast without fallback. It also registers
 * itself as that activity's refresh listener, so a filter change reloads the list.
 */
public class ConstituencyWiseTrendsFragment extends BaseFragment implements OnChartValueSelectedListener, GeneralElectionResultMainActivity.ConstituencyRefreshListener {

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private static final String ARG_PARAM3 = "param3";
    private static final String ARG_PARAM4 = "paramIsChartEnable";

    /**
     * lastFetchTime is set after each response is parsed, and currentTime is set when refresh is
     * tapped. elapsedMinutes holds the whole minutes between the two.
     */
    Date lastFetchTime, currentTime;
    long elapsedMinutes;

    /**
     * Holds the refresh item while its spinning action view is showing, so clearRefreshAnimation
     * can find it and stop it.
     */
    MenuItem menuRefresh;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.empty_view)
    TextView emptyView;
    protected Typeface typeface;
    /**
     * Four chart colours, filled in onCreateView and passed to the adapter.
     */
    int[] colors;
    ProgressDialog progressDialog;
    /**
     * These start from the arguments and are replaced by refresh(). fetchPage overwrites all three
     * from the activity whenever one is attached.
     */
    private String electionType, stateCode, pcNo;
    private FragmentInteractionListener listener;
    private Unbinder unbinder;
    /**
     * This is the same list object the adapter holds as its items. Every add or clear here must be
     * followed by an adapter notify, or the list and the RecyclerView fall out of step.
     */
    private List<ElectionResultConstituencyTrendsResponse.Datum> dataList;
    private ConstituencyWiseTrendsRecyclerViewAdapter adapter;
    private RestClient restClient;
    /**
     * Keeps the latest request so that reload, cancelRequest and onDestroyView can cancel it.
     */
    private Call<ElectionResultConstituencyTrendsResponse> call;
    private LinearLayoutManager layoutManager;
    private boolean chartEnabled;
    /**
     * This field is private and never reassigned, so onCreateView always takes the
     * LinearLayoutManager branch.
     */
    private int spanCount = 1;
    /**
     * Stays null when the chart is enabled, which is why every use checks it for null.
     */
    private LinearEndlessScrollListener scrollListener = null;
    /**
     * Captured in onPrepareOptionsMenu. showRefreshAnimation reads it without a null check, so the
     * options menu must have been prepared first.
     */
    private Menu menu;

    public ConstituencyWiseTrendsFragment() {
    }

    /**
     * recyclerView and emptyView become null after unbind in onDestroyView, so the null checks let
     * a late callback run without a crash.
     */
    private void showRecyclerView() {
        if (emptyView != null) {
            emptyView.setVisibility(View.GONE);
        }
        if (recyclerView != null) {
            recyclerView.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Clears the list and notifies the adapter first, so old rows disappear even when no fetch
     * follows. When the ElectionPrefs result flag is false, this call fetches nothing and only
     * sets the flag to true, so the next call fetches page 1. dataList must already exist, which
     * means onCreateView has run.
     */
    private void refreshData() {
        dataList.clear();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        if (scrollListener != null) {
            scrollListener.reset();
        }

        if (AppUtils.isNetworkAvailable(getFragmentContext())) {
            if (ElectionPrefs.getResult(getActivity())) {
                fetchPage(1);
            } else {
                ElectionPrefs.setResult(getActivity(), true);
            }
        } else {
            showMessage(getString(R.string.check_network));
        }
    }

    private void onItemClick(View view, int position) {

        // Taps on any view except fabDone are blocked while the activity's bottom sheet is in
        // state 3. A tap on fabDone always goes through. The host is cast to
        // GeneralElectionResultMainActivity without a check.
        if (view.getId() != R.id.fabDone) {

            if (((GeneralElectionResultMainActivity) getActivity()).getBottomSheetBehavior() != null && ((GeneralElectionResultMainActivity) getActivity()).getBottomSheetBehavior().getState() == 3) {
                showMessage(getString(R.string.please_click_on_done_button));
                return;
            }

        }
        if (listener != null) {
            // Passes the tapped Datum to the host. position indexes the same list the adapter
            // shows.
            listener.onFragmentInteraction(dataList.get(position), null);
        }
    }

    /**
     * Puts the four values in the fragment's arguments under the ARG_PARAM keys; onCreate reads
     * them back from there.
     */
    public static ConstituencyWiseTrendsFragment newInstance(String electionType, String stateCode, String pcNo, boolean isChartEnabled) {
        ConstituencyWiseTrendsFragment fragment = new ConstituencyWiseTrendsFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, electionType);
        args.putString(ARG_PARAM2, stateCode);
        args.putString(ARG_PARAM3, pcNo);
        args.putBoolean(ARG_PARAM4, isChartEnabled);
        fragment.setArguments(args);
        return fragment;
    }

    private void showEmptyView() {
        if (emptyView != null)
            emptyView.setVisibility(View.VISIBLE);
        if (recyclerView != null) {
            recyclerView.setVisibility(View.GONE);
        }
    }

    /**
     * Integer division drops the remainder. For example, 90,000 ms gives 1 and 45,000 ms gives 0.
     * With no earlier fetch the value is 1, so the first refresh always reloads. currentTime must
     * be set before this is called.
     */
    private void computeElapsedMinutes() {
        if (lastFetchTime != null)
            elapsedMinutes = (currentTime.getTime() - lastFetchTime.getTime()) / (60 * 1000);
        else
            elapsedMinutes = 1;
    }

    /* fetchPage loads one page of data from the server, also on scrolling */
    private void fetchPage(int pageNumber) {
        showProgressDialog();
        // A new RestClient is built for each page request.
        restClient = RetrofitClient.getRetrofit().create(RestClient.class);

        // Getting Updated ElectionType , StateCode and SC/AC No
        if ((GeneralElectionResultMainActivity) getActivity() != null) {
            electionType = ((GeneralElectionResultMainActivity) getActivity()).getElectionTypeId();
            stateCode = ((GeneralElectionResultMainActivity) getActivity()).getStateId();
            pcNo = ((GeneralElectionResultMainActivity) getActivity()).getConstituencyId();
        }

        // Example: with pcNo "12" and a blank stateCode, the body holds election_type, pc_no 12,
        // page and perPageRecord, and st_code is left out. pcNo and stateCode must not be null.
        // pcNo must be blank or numeric, because parseInt throws NumberFormatException before any
        // request is sent.
        Map<String, Object> jsonParams = new HashMap<>();
        // The empty-string prefix turns the value into a string; a null electionType is sent as
        // the text null.
        jsonParams.put("election_type", "" + electionType);
        if (!pcNo.trim().isEmpty()) {
            jsonParams.put("pc_no", Integer.parseInt(pcNo));
        }


        if (!stateCode.trim().isEmpty()) {
            jsonParams.put("st_code", stateCode);
        }
        jsonParams.put("page", pageNumber);
        jsonParams.put("perPageRecord", com.dravevik.citizen.features.home.ECI_Home.ELECTION.resultNew.GeneralElectionResultMainActivity.PER_PAGE_RECORD);
        // Turns the map into a JSON object string and sends it as the request body with a JSON
        // content type.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), (new JSONObject(jsonParams)).toString());
        call = restClient.getPcSummary(getElectionResultTokenKey(), body);
        call.enqueue(new Callback<ElectionResultConstituencyTrendsResponse>() {
            @Override
            public void onResponse(Call<ElectionResultConstituencyTrendsResponse> call, Response<ElectionResultConstituencyTrendsResponse> response) {
                hideProgressDialog();
                clearRefreshAnimation();
                // Retrofit gives a null body for an unsuccessful HTTP status. In that case the
                // rows already shown stay, and only the choice between the list and the empty view
                // is updated.
                if (response.body() != null) {
                    Log.d("dev2", response.toString());
                    try {
                        List<ElectionResultConstituencyTrendsResponse.Datum> newLst = null;
                        newLst = response.body().getData();
                        // Rows are appended, not replaced, so pages build up. Only refreshData and
                        // cancelRequest empty the list.
                        dataList.addAll(newLst);
                        ElectionResultConstituencyTrendsResponse jsonString = response.body();

                        // Only a non-empty first page is cached, so other pages keep the previous
                        // cache. The cache holds this one page response, not the whole accumulated
                        // list. commit() writes synchronously.
                        if(pageNumber==1 && response.body().getData().size()!=0){
                            SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getActivity());
                            SharedPreferences.Editor editor = sharedPreferences.edit();
                            Gson gson = new Gson();
                            String json = gson.toJson(jsonString);
                            editor.putString("consistencyWise", json);
                            editor.commit();
                        }


                        // The one-minute refresh window starts here, and only after the new page
                        // has been added without an exception.
                        lastFetchTime = Calendar.getInstance().getTime();
                        if (dataList.size() <= 0) {
                            showEmptyView();
                        } else {
                            showRecyclerView();
                        }
                        // newTo is the start position and newFrom is the count. For example, with
                        // 20 rows already shown and a page of 20, the size becomes 40 and rows 20
                        // to 39 are announced.
                        int newFrom = newLst.size();
                        int newTo = dataList.size() - newFrom;
                        adapter.notifyItemRangeInserted(newTo, newFrom);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                        if (dataList.size() <= 0) {
                            showEmptyView();
                        }
                    }

                } else {
                    if (dataList != null && dataList.size() <= 0) {
                        showEmptyView();
                    } else {
                        showRecyclerView();
                    }
                }
            }

            @Override
            public void onFailure(Call<ElectionResultConstituencyTrendsResponse> call, Throwable t) {
                // A cancelled call stops here, so cancelling from reload, cancelRequest or
                // onDestroyView never reaches the failure handling below.
                if (call.isCanceled()) {
                    return;
                }
                onRequestFailed();
                if (dataList != null && dataList.size() <= 0) {
                    showEmptyView();
                } else {
                    showRecyclerView();
                }
            }


        });
    }

    /**
     * The refresh action calls this just before loadCachedData, so the cached page replaces the
     * rows instead of being added after them.
     */
    private void cancelRequest() {
        if (call != null) {
            call.cancel();
            hideProgressDialog();
        }
        dataList.clear();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        if (scrollListener != null) {
            scrollListener.reset();
        }
    }

    protected final void dismissProgressDialog() {
        // Dismisses only the dialog currently held in the field. getActivity must not be null
        // here.
        if (progressDialog != null && progressDialog.isShowing()&&!getActivity().isFinishing()) {
            progressDialog.dismiss();
        }
    }

    public void loadNextPage(int pageNumber) {
        fetchPage(pageNumber);
    }
    /**
     * Reads back the page that onResponse stored under the same key and appends it, so the caller
     * must clear the list first. lastFetchTime is left unchanged, so the one-minute window still
     * counts from the last server fetch.
     */
    public void loadCachedData(){
        clearRefreshAnimation();
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getActivity());
        Gson gson = new Gson();
        String json = sharedPreferences.getString("consistencyWise", "");
        ElectionResultConstituencyTrendsResponse obj = gson.fromJson(json, ElectionResultConstituencyTrendsResponse.class);
        try {
            List<ElectionResultConstituencyTrendsResponse.Datum> newLst = null;
            newLst = obj.getData();
            dataList.addAll(newLst);
            if (dataList.size() <= 0) {
                showEmptyView();
            } else {
                showRecyclerView();
            }
            int newFrom = newLst.size();
            int newTo = dataList.size() - newFrom;
            // Uses the same start and count arithmetic as the server path.
            adapter.notifyItemRangeInserted(newTo, newFrom);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Replaces the refresh item's action view with an ImageView that rotates forever. It keeps
     * rotating until clearRefreshAnimation runs, which happens when a response arrives or a
     * request fails.
     */
    public void showRefreshAnimation() {
        menuRefresh = menu.findItem(R.id.action_refresh);
        LayoutInflater inflater = (LayoutInflater) getFragmentContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        ImageView iv = (ImageView) inflater.inflate(R.layout.iv_refresh, null);
        Animation rotation = AnimationUtils.loadAnimation(getFragmentContext(), R.anim.clockwise_refresh);
        rotation.setRepeatCount(Animation.INFINITE);
        iv.startAnimation(rotation);
        menuRefresh.setActionView(iv);
    }

    @Override
    public void onValueSelected(Entry entry, com.github.mikephil.charting.highlight.Highlight highlight) {

    }

    @Override
    public void onNothingSelected() {

    }

    @Override
    public void refresh(String electionType, String stateCode, String pcNo, boolean chartEnabled) {
        /** Updated Parameter values **/
        this.electionType = electionType;
        // These values are stored before reload. fetchPage still takes the three strings from the
        // activity while it is attached. chartEnabled is stored as well, but the adapter and the
        // scroll listener built in onCreateView keep the value they were given.
        this.stateCode = stateCode;
        this.pcNo = pcNo;
        this.chartEnabled = chartEnabled;

        reload();
    }

    @OnClick({R.id.btnMore})
    public void click(View view) {

        if (view.getId() == R.id.btnMore) {

            // Sends the string "goToPartyFragment" to the host. listener is null after onDetach,
            // so this needs an attached fragment.
            listener.onFragmentInteraction("goToPartyFragment", null);
        }
    }

    @Override
    public void hideProgressDialog() {
        // Sends the base class's hide request to the guarded dismiss.
        dismissProgressDialog();
    }

    /* (Life Cycle Method) */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws if the host does not implement FragmentInteractionListener.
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
        // These fields are filled only when the fragment was created with arguments, as
        // newInstance does.
        if (getArguments() != null) {
            electionType = getArguments().getString(ARG_PARAM1);
            stateCode = getArguments().getString(ARG_PARAM2);
            pcNo = getArguments().getString(ARG_PARAM3);
            chartEnabled = getArguments().getBoolean(ARG_PARAM4);
        }
        setHasOptionsMenu(true);
        // This font is loaded once per fragment instance.
        typeface = Typeface.createFromAsset(getContext().getAssets(), "font/OpenSans-Regular.ttf");
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_refresh, menu);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragement_pcconstituency_wise_trends, container, false);
        unbinder = ButterKnife.bind(this, view);

        colors = new int[4];
        colors[0] = getFragmentContext().getResources().getColor(R.color.chart_color_1);
        colors[1] = getFragmentContext().getResources().getColor(R.color.chart_color_2);
        colors[2] = getFragmentContext().getResources().getColor(R.color.chart_color_3);
        colors[3] = getFragmentContext().getResources().getColor(R.color.chart_color_4);

        // A new list is created each time the view is built. It is handed to the adapter, so the
        // fragment and the adapter share it.
        dataList = new ArrayList<>();
        layoutManager = new LinearLayoutManager(getFragmentContext());
        if (spanCount <= 1) {
            recyclerView.setLayoutManager(layoutManager);
        } else {
            recyclerView.setLayoutManager(new GridLayoutManager(getFragmentContext(), spanCount));
        }
        recyclerView.addItemDecoration(new DividerItemDecoration(getFragmentContext(), DividerItemDecoration.VERTICAL));
        // The adapter gets the shared list, the current chartEnabled value, the host listener and
        // the colours.
        adapter = new ConstituencyWiseTrendsRecyclerViewAdapter(getFragmentContext(), dataList, "1", chartEnabled, listener, colors);
        recyclerView.setAdapter(adapter);
        // Item touches go to onItemClick with the touched view and its adapter position.
        recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(getFragmentContext(), (view1, position) -> onItemClick(view1, position)));
        // The first load uses the same flag rule as refreshData. When offline it shows a dialog
        // instead of a message.
        if (AppUtils.isNetworkAvailable(getFragmentContext())) {
            if (ElectionPrefs.getResult(getActivity())) {
                fetchPage(1);
            } else {
                ElectionPrefs.setResult(getActivity(), true);
            }
        } else {
            AppUtils.showNetworkErrorDialog(getFragmentContext());
        }

        // Pagination only when the chart is disabled
        if (!chartEnabled) {
            scrollListener = new LinearEndlessScrollListener(layoutManager) {
                @Override
                public void onLoadMore(int page) {
                    // The listener supplies the page number that is passed on to fetchPage.
                    loadNextPage(page);
                }
            };
            recyclerView.addOnScrollListener(scrollListener);
        }


        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The request is cancelled before the views are unbound. Its onFailure sees the cancel and
        // returns, so it does not touch views that are about to become null.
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
        listener = null;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_refresh) {
            if (AppUtils.isNetworkAvailable(getFragmentContext())) {
                // Both refresh branches start the spinner. With at least one minute elapsed the
                // flag is set to true and the list reloads from page 1. Under one minute, any
                // running request is cancelled and the cached first page is shown.
                currentTime = Calendar.getInstance().getTime();
                computeElapsedMinutes();
                if (elapsedMinutes >= 1) {
                    showRefreshAnimation();
                    ElectionPrefs.setResult(getActivity(),true);
                    reload();
                } else {
                    showRefreshAnimation();
                    cancelRequest();
                    loadCachedData();
                }
            } else {
                AppUtils.showNetworkErrorDialog(getFragmentContext());
            }
            // Returning true marks the refresh item as handled, so it is not passed on to super.
            return true;
        }


        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        // Keeps the menu so showRefreshAnimation can find the refresh item.
        this.menu = menu;
        super.onPrepareOptionsMenu(menu);
    }



    @Override
    public void onResume() {
        super.onResume();

        // Only warns when offline. Nothing is reloaded on resume.
        if (!AppUtils.isNetworkAvailable(getFragmentContext())) {
            AppUtils.showNetworkErrorDialog(getFragmentContext());
        }
    }

    @Override
    public void showProgressDialog() {
        // Each call builds a new dialog and replaces the field, so dismissProgressDialog acts only
        // on the latest one. The user can dismiss it with back.
        progressDialog = new ProgressDialog(getFragmentContext(), R.style.TransparentProgressDialog);
        progressDialog.setCancelable(true);
        if (progressDialog != null&& !getActivity().isFinishing()) {
            progressDialog.show();
        }
    }


    /**
     * Cancels any running request before clearing the list and starting again, so a late page from
     * an older request cannot be appended.
     */
    public void reload() {
        if (call != null) {
            call.cancel();
            hideProgressDialog();
        }
        refreshData();
    }

    public void onRequestFailed() {
        // Stops both the progress dialog and the refresh spinner.
        hideProgressDialog();
        clearRefreshAnimation();
    }

    public void clearRefreshAnimation() {
        // Stops the rotation and removes the action view, so the menu item shows its normal icon
        // again.
        if (menuRefresh != null && menuRefresh.getActionView() != null) {
            menuRefresh.getActionView().clearAnimation();
            menuRefresh.setActionView(null);
        }
    }

}
