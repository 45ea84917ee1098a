/*
 * Shows election result trends as a party-wise list and, when the chart flag is set, a
 * half-doughnut pie chart above it. onCreate reads the election type, state code, PC number and
 * chart flag from the arguments, and onCreateView binds the views, builds the list and requests
 * page 1. loadTrends posts a JSON request through Retrofit. Its response is appended to
 * resultList, which the adapter shares, and it also feeds the chart and the status text. Selection
 * changes from the host activity and the refresh menu item both cancel the request in flight
 * through the call field, clear the list and load page 1 again.
 */
package com.dravevik.citizen.features.home.ECI_Home.ELECTION.resultNewLara;

import com.dravevik.citizen.features.home.ECI_Home.ELECTION.resultNewAc.PartyWiseRecyclerViewAdapter;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.util.DisplayMetrics;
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
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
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
import com.dravevik.citizen.DataRepository.ServerRequestEntity.electionResult.ElectionResultTrendsResponse;
import com.dravevik.citizen.DataRepository.ServerRequestEntity.electionResult.ElectionResultTrendsResponse.Countlist;
import com.dravevik.citizen.DataRepository.ServerRequestEntity.electionResult.ElectionResultTrendsResponse.Datum;
import com.dravevik.citizen.R;
import app.listener.FragmentInteractionListener;
import app.core.PrefsHelper;
import app.common.AppUtils;
import com.dravevik.citizen.utility.customView.CustomMarkerView;
import app.widgets.LinearEndlessScrollListener;
import app.widgets.RecyclerItemClickListener;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.BaseEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements the chart's selection callbacks and the host activity's trends listener, which is
 * registered in onAttach.
 */
public class TrendsFragment extends BaseFragment implements OnChartValueSelectedListener, GeneralElectionResultMainActivity.TrendsListener {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.pieChart)
    PieChart chart;
    @BindView(R.id.cardViewChart)
    CardView cardViewChart;
    @BindView(R.id.btnMore)
    Button btnMore;
    @BindView(R.id.tvStatusAt)
    TextView tvStatusAt;
    @BindView(R.id.cardViewBarcode)
    CardView cardViewBarcode;
    @BindView(R.id.tvLeading)
    TextView tvLeading;
    @BindView(R.id.tvVoteShare)
    TextView tvVoteShare;

    /**
     * Loaded from an asset in onCreate; setupChart uses it for slice entry labels.
     */
    protected Typeface typeface;
    /**
     * Holds the majority line most recently built by buildCenterText; it is empty when isMajority
     * is 2.
     */
    String centerText;
    ProgressDialog progressDialog;
    /**
     * Fallback colours, picked by slice index when a row has no colour code of its own.
     */
    String[] defaultColors = {"#D97EDD", "#29AAE3", "#8C70DD", "#0071BD", "#E89DBB"};
    /**
     * Set by showRefreshAnimation and read by clearRefreshAnimation to stop the spinner.
     */
    MenuItem refreshMenuItem;
    /**
     * Captured in onPrepareOptionsMenu; showRefreshAnimation needs it before it can find the
     * refresh item.
     */
    private Menu menu;
    /**
     * A value of 1 or less gives a linear list, and anything larger gives a grid with that many
     * columns.
     */
    private int spanCount = 1;
    private LinearLayoutManager linearLayoutManager;
    /**
     * Starts from the arguments but is overwritten from the activity on every loadTrends and by
     * onSelectionChanged.
     */
    private String electionType, stateCode, pcNumber;
    private RestClient restClient;
    /**
     * The adapter holds this same list, so it is changed in place with clear and addAll and never
     * replaced.
     */
    private List<Datum> resultList;
    private PartyWiseRecyclerViewAdapter adapter;
    private LinearEndlessScrollListener scrollListener = null;
    /**
     * Built in onCreateView with four entries and passed to both the adapter and the pie data set;
     * populateChart overwrites entries by slice index.
     */
    int[] chartColors;
    /**
     * Decides whether the chart is shown, which req_type is sent, and whether the endless scroll
     * listener is attached.
     */
    private boolean chartEnabled;
    private FragmentInteractionListener homeListener;
    private Unbinder unbinder;
    /**
     * The latest request; cancelAndReload and onDestroyView cancel it.
     */
    private Call<ElectionResultTrendsResponse> call;

    public TrendsFragment() {
    }

    /**
     * With a 180° max angle only the top half of the pie is drawn, so a negative bottom margin
     * pulls the content below up over the empty lower half.
     */
    private void adjustChartMargins() {
        DisplayMetrics displaymetrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        Log.e("Chart Height", "" + chart.getHeight());

        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) chart.getLayoutParams();
        // 74 × 2 = 148 dp, converted to pixels and applied as a negative bottom margin.
        params.setMargins(0, 0, 0, (int) -com.github.mikephil.charting.utils.Utils.convertDpToPixel(74 * 2f));
        chart.setLayoutParams(params);
    }

    /**
     * The four values go into the arguments under the keys onCreate reads back: election type,
     * state code, PC number and chart flag.
     */
    public static TrendsFragment newInstance(String param1, String param2, String param3, boolean param4) {
        TrendsFragment fragment = new TrendsFragment();
        Bundle args = new Bundle();
        args.putString("param1", param1);
        args.putString("param2", param2);
        args.putString("param3", param3);
        args.putBoolean("paramIsChartEnable", param4);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Builds one pie entry per row, with the row's total as the value and its party name as the
     * label, and attaches the row as entry data. The Countlist supplies the center text.
     */
    private void populateChart(List<Datum> resultList, float n, Countlist resultList1) {

        // Clears any marker left from an earlier tap, so a reload starts with no marker.
        chart.setMarker(null);

        if (resultList1.getIsMajority() == 2) {
            chart.setCenterText(buildCenterText(resultList1.getTotalCandidate(), resultList1.getTotalCountVote(), resultList1.getMajority(), resultList1.getIsMajority()));
        } else {
            chart.setCenterText(buildCenterText(resultList1.getTotalCandidate(), resultList1.getTotalCountVote(), resultList1.getMajority(), resultList1.getIsMajority()));
        }

        chart.setNoDataText("No chart data available\n");

        ArrayList entries = new ArrayList<>();
        float total = 0;

        for (int i = 0; i < resultList.size(); i++) {
            BaseEntry pieEntry = new PieEntry(resultList.get(i).getTotal(), resultList.get(i).getPartyName());
            pieEntry.setData(resultList.get(i));
            entries.add(pieEntry);
            total += resultList.get(i).getTotal();
            // Slice i uses the server's colour code when one is given, and otherwise the default
            // palette entry at the same index.
            // Only the first chartColors.length slices are coloured here; the data set repeats
            // those colours for any later slices.
            if (i >= chartColors.length) {
                continue;
            }
            if (resultList.get(i).getColorCode() != null && !resultList.get(i).getColorCode().isEmpty()) {
                chartColors[i] = Color.parseColor(resultList.get(i).getColorCode());
            } else {
                chartColors[i] = Color.parseColor(defaultColors[i]);
            }
        }

        // If the totals add up to zero or less, for example when every party has 0, the chart is
        // hidden, but its data is still set below.
        if (total <= 0.0f) {
            chart.setVisibility(View.GONE);
        } else {
            chart.setVisibility(View.VISIBLE);
        }


        // The legend is disabled in setupChart, so the data set label is left empty.
        PieDataSet dataSet = new PieDataSet(entries, "");
        dataSet.setSliceSpace(3f);
        dataSet.setSelectionShift(5f);

        // The chart library repeats this colour array when there are more slices than colours.
        dataSet.setColors(chartColors);

        dataSet.setValueLinePart1OffsetPercentage(80f);
        dataSet.setValueLinePart1Length(.2f);
        dataSet.setValueLinePart2Length(.4f);
        dataSet.notifyDataSetChanged();

        PieData data = new PieData(dataSet);
        data.setValueFormatter(new com.github.mikephil.charting.formatter.PercentFormatter());
        data.setValueTextSize(11f);
        data.setValueTextColor(Color.WHITE);
        // Values are not drawn on the slices, so the percent formatter and text settings only
        // matter if drawing is turned on.
        data.setDrawValues(false);
        data.notifyDataChanged();
        chart.setData(data);
        dataSet.setYValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);
        chart.notifyDataSetChanged();
        chart.invalidate();
    }

    /**
     * Shows the chart card and the More button, clears old data and sets the chart up as a half
     * doughnut. A 180° max angle with a 180° rotation draws the top half, and the hole covers 58%
     * with a translucent ring out to 61%. Called from onCreateView and from onSelectionChanged
     * when the chart is enabled.
     */
    private void setupChart() {
        cardViewChart.setVisibility(View.VISIBLE);
        btnMore.setVisibility(View.VISIBLE);

        if (chart != null) {
            chart.clear();
            chart.invalidate();
        }

        chart.setBackgroundColor(Color.TRANSPARENT);
        adjustChartMargins();

        chart.setUsePercentValues(true);
        chart.getDescription().setEnabled(false);
        chart.setCenterTextSize(14f);

        chart.setDrawHoleEnabled(true);
        chart.setHoleColor(Color.WHITE);
        chart.setTransparentCircleColor(Color.WHITE);
        chart.setTransparentCircleAlpha(110);
        chart.setHoleRadius(58f);
        chart.setTransparentCircleRadius(61f);
        chart.setDrawCenterText(true);
        chart.setRotationEnabled(false);
        chart.setHighlightPerTapEnabled(true);
        chart.setMaxAngle(180f);
        chart.setRotationAngle(180f);
        // A negative y offset moves the center text up into the visible half of the ring.
        chart.setCenterTextOffset(0, -20);
        chart.setDrawRoundedSlices(false);
        chart.setDrawSliceText(false);

        // Slice taps reach onValueSelected, which attaches the marker.
        chart.setOnChartValueSelectedListener(this);

        Legend l = chart.getLegend();
        // With the legend disabled, the alignment and spacing settings below only take effect if
        // it is enabled again.
        l.setEnabled(false);
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);
        l.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        l.setDrawInside(false);
        l.setXEntrySpace(7f);
        l.setYEntrySpace(0f);
        l.setYOffset(0f);
        chart.setEntryLabelColor(Color.WHITE);
        chart.setEntryLabelTypeface(typeface);
        chart.setEntryLabelTextSize(12f);
    }

    /**
     * Posts one page request and appends the result to resultList. Callers clear the list first
     * when they want a fresh load, as reloadData does.
     */
    private void loadTrends(int page) {

        showProgressDialog();
        restClient = ApiClient.getClient().create(RestClient.class);

        // The activity's current selection takes priority over the fragment's stored values. The
        // cast assumes the host is GeneralElectionResultMainActivity.
        if (((GeneralElectionResultMainActivity) getActivity()) != null) {
            electionType = ((GeneralElectionResultMainActivity) getActivity()).getElectionType();
            stateCode = ((GeneralElectionResultMainActivity) getActivity()).getStateCode();
            pcNumber = ((GeneralElectionResultMainActivity) getActivity()).getPcNumber();
        }

        HashMap<String, Object> map = new HashMap<>();
        map.put("election_type", "" + electionType);

        // With the chart on, the request asks for "others"; with it off, it asks for "all".
        if (chartEnabled) {
            map.put("req_type", "others");
        } else {
            map.put("req_type", "all");
        }

        // pcNumber and stateCode must not be null here. A blank value leaves its key out, and a
        // non-blank pcNumber must parse as an int or parseInt throws NumberFormatException.
        if (!pcNumber.trim().isEmpty()) {
            map.put("pc_no", Integer.parseInt(pcNumber));
        }

        if (!stateCode.trim().isEmpty()) {
            map.put("st_code", stateCode);
        }

        // The page size comes from the GeneralElectionResultMainActivity class in the resultNew
        // package.
        map.put("page", page);
        map.put("perPageRecord", com.dravevik.citizen.features.home.ECI_Home.ELECTION.resultNew.GeneralElectionResultMainActivity.PER_PAGE_RECORD);

        // The map is sent as a JSON object, for example
        // {"election_type":"1","req_type":"all","page":1,"perPageRecord":…}.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), (new JSONObject(map)).toString());
        // Kept in the call field so a later reload or onDestroyView can cancel it.
        call = restClient.getResultTotalTrendsLara(getElectionResultTokenKey(), body);

        call.enqueue(new Callback<ElectionResultTrendsResponse>() {
            @Override
            public void onResponse(Call<ElectionResultTrendsResponse> call, Response<ElectionResultTrendsResponse> response) {
                // The dialog and refresh animation are cleared before parsing. A null body leaves
                // the list as it was; after a parse error the list shows whatever rows were added.
                hideProgressDialog();
                clearRefreshAnimation();
                if (response.body() != null) {
                    try {
                        List<Datum> list = response.body().getData();

                        // Appending, not replacing, lets pages accumulate; reloadData empties the
                        // list before page 1.
                        resultList.addAll(list);

                        // The chart is rebuilt from the whole accumulated list, not only this
                        // page.
                        if (chartEnabled)
                            populateChart(resultList, 100, response.body().getCountlist());

                        // String concatenation turns a null status into the text "null".
                        tvStatusAt.setText("" + response.body().getStatusAt());

                        // Computed after addAll: with 10 old rows and 5 new ones the size is 15,
                        // so oldSize is 10 and rows 10 to 14 are reported as inserted.
                        int currentSize = list.size();
                        int oldSize = resultList.size() - currentSize;

                        adapter.notifyItemRangeInserted(oldSize, currentSize);

                    } catch (Exception e) {
                        e.printStackTrace();
                        adapter.notifyDataSetChanged();
                        showMessage(getString(R.string.please_try_again_later));
                    }
                }
            }

            @Override
            public void onFailure(Call<ElectionResultTrendsResponse> call, Throwable t) {
                // A cancelled call is ignored here because the code that cancelled it has already
                // hidden the dialog; any other failure only clears the dialog and spinner, with no
                // message.
                if (!call.isCanceled()) {
                    onLoadFailure();
                }
            }
        });
    }

    /**
     * Empties the list, refreshes the adapter and resets the scroll listener, then requests page
     * 1. Without a network it shows a message and the list stays empty.
     */
    private void reloadData() {
        if (resultList != null)
            resultList.clear();

        if (adapter != null)
            adapter.notifyDataSetChanged();

        if (scrollListener != null)
            scrollListener.resetState();

        if (AppUtils.isNetworkAvailable(getFragmentContext())) {
            loadTrends(1);
        } else {
            showMessage(getString(R.string.check_network));
        }
    }

    /**
     * Example: 120 counted of 200 with majority 101 and isMajority 1 gives "120/200\n\nMAJORITY -
     * 101\n", with "120/200" at 1.7× size and the whole text bold. With isMajority 2 it gives
     * "120/200\n\n\n".
     */
    private SpannableString buildCenterText(int totalCandidate, int totalCountVote, int majority, int isMajority) {

        String votesText = "" + totalCountVote + "/" + totalCandidate;

        if (isMajority == 2) {
            centerText = "";
        } else {
            centerText = "MAJORITY - " + majority;
        }

        SpannableString ss = new SpannableString(votesText + "\n" + "\n" + centerText + "\n");

        ss.setSpan(new RelativeSizeSpan(1.7f), 0, votesText.length(), 0);
        ss.setSpan(new StyleSpan(Typeface.BOLD), 0, ss.length(), 0);

        return ss;
    }

    /**
     * Replaces the refresh item's icon with an inflated ImageView that spins until
     * clearRefreshAnimation removes it. menu must already be set by onPrepareOptionsMenu.
     */
    public void showRefreshAnimation() {
        refreshMenuItem = menu.findItem(R.id.action_refresh);
        LayoutInflater li = (LayoutInflater) getFragmentContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        ImageView iv = (ImageView) li.inflate(R.layout.iv_refresh, null);
        Animation rotation = AnimationUtils.loadAnimation(getFragmentContext(), R.anim.clockwise_refresh);
        rotation.setRepeatCount(Animation.INFINITE);
        iv.startAnimation(rotation);
        refreshMenuItem.setActionView(iv);
    }

    @Override
    public void onNothingSelected() {

    }

    /**
     * Called by the activity through the listener registered in onAttach. It stores the new
     * selection, sets the chart up again if it is enabled, hides the status time for election type
     * "3", and then reloads.
     */
    @Override
    public void onSelectionChanged(String electionType, String stateCode, String pcNumber, boolean isChartEnabled) {
        this.electionType = electionType;
        this.stateCode = stateCode;
        this.pcNumber = pcNumber;
        this.chartEnabled = isChartEnabled;

        if (isChartEnabled) {
            setupChart();
        }

        if (electionType.equalsIgnoreCase("3")) {
            tvStatusAt.setVisibility(View.GONE);
        } else {
            tvStatusAt.setVisibility(View.VISIBLE);
        }

        cancelAndReload();
    }

    /**
     * Each tap attaches a new marker view; populateChart removes it when the data is reloaded.
     */
    @Override
    public void onValueSelected(Entry e, com.github.mikephil.charting.highlight.Highlight h) {

        CustomMarkerView markerView = new CustomMarkerView(getFragmentContext(), R.layout.custom_marker_view_layout);
        chart.setMarker(markerView);

    }

    /**
     * The More button asks the host to open the party fragment. The barcode card opens
     * ResultByBarcodeActivity with the current election type.
     */
    @OnClick({R.id.btnMore, R.id.cardViewBarcode})
    public void click(View view) {
        if (view.getId() == R.id.btnMore) {
            homeListener.onFragmentInteraction("goToPartyFragment", null);
        } else if (view.getId() == R.id.cardViewBarcode) {
            Bundle bundle = new Bundle();
            bundle.putString("selectedElectionTypeId", electionType);
            goToActivity(ResultByBarcodeActivity.class, bundle);
        }
    }

    /**
     * Sends the base class's hide request to this fragment's own dialog.
     */
    @Override
    public void hideProgressDialog() {
        dismissProgressDialog();
    }

    /**
     * The host must implement FragmentInteractionListener or a RuntimeException is thrown. It is
     * also cast to GeneralElectionResultMainActivity so this fragment can register as its trends
     * listener.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof FragmentInteractionListener) {
            homeListener = (FragmentInteractionListener) context;
            if (getActivity() != null) {
                ((GeneralElectionResultMainActivity) getActivity()).setTrendsListener(this);
            }
        } else {
            throw new RuntimeException(context.toString() + " must implement OnFragmentInteractionListener");
        }
    }

    /**
     * Restores the selection from the arguments, turns on the options menu so the refresh item
     * appears, and loads the label typeface.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            electionType = getArguments().getString("param1");
            stateCode = getArguments().getString("param2");
            pcNumber = getArguments().getString("param3");
            chartEnabled = getArguments().getBoolean("paramIsChartEnable");
        }
        setHasOptionsMenu(true);
        typeface = Typeface.createFromAsset(getContext().getAssets(), "font/OpenSans-Regular.ttf");
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_refresh, menu);
    }

    /**
     * The order matters: views are bound before setupChart touches them, colours exist before the
     * chart and adapter use them, and resultList is created before the adapter takes it. Page 1 is
     * requested last.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_trends, container, false);
        unbinder = ButterKnife.bind(this, view);

        // Four colours are read from resources; populateChart overwrites them per slice.
        chartColors = new int[4];
        chartColors[0] = getFragmentContext().getResources().getColor(R.color.chart_color_1);
        chartColors[1] = getFragmentContext().getResources().getColor(R.color.chart_color_2);
        chartColors[2] = getFragmentContext().getResources().getColor(R.color.chart_color_3);
        chartColors[3] = getFragmentContext().getResources().getColor(R.color.chart_color_4);

        if (chartEnabled) {
            setupChart();
        } else {
            cardViewChart.setVisibility(View.GONE);
            btnMore.setVisibility(View.GONE);
        }

        resultList = new ArrayList<>();

        linearLayoutManager = new LinearLayoutManager(getFragmentContext());
        if (spanCount <= 1) {
            recyclerView.setLayoutManager(linearLayoutManager);
        } else {
            recyclerView.setLayoutManager(new GridLayoutManager(getFragmentContext(), spanCount));
        }

        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.addItemDecoration(new DividerItemDecoration(getFragmentContext(), DividerItemDecoration.VERTICAL));

        adapter = new PartyWiseRecyclerViewAdapter(getFragmentContext(), resultList, "1", chartEnabled, homeListener, chartColors);
        recyclerView.setAdapter(adapter);

        // A tap on anything except fabDone while the activity's bottom sheet is in state 3 only
        // shows a message. Otherwise a row named "Others" (any case) opens the party fragment, and
        // any other row passes its Datum to the host.
        recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(getFragmentContext(), (view1, position) -> {

            if (view1.getId() != R.id.fabDone && ((GeneralElectionResultMainActivity) getActivity()).getBottomSheetBehavior() != null && ((GeneralElectionResultMainActivity) getActivity()).getBottomSheetBehavior().getState() == 3) {
                showMessage(getString(R.string.please_click_on_done_button));
            } else {
                if (homeListener != null) {
                    if (resultList != null && resultList.size() > 0 && resultList.get(position).getPartyName().equalsIgnoreCase("Others")) {
                        homeListener.onFragmentInteraction("goToPartyFragment", null);
                    } else {
                        homeListener.onFragmentInteraction(resultList.get(position), null);
                    }
                }
            }
        }));

        if (AppUtils.isNetworkAvailable(getFragmentContext())) {
            loadTrends(1);
        } else {
            AppUtils.showNetworkErrorDialog(getFragmentContext());
        }

        // The endless scroll listener is attached only when the chart is off; reloadData resets
        // its state.
        if (!chartEnabled) {
            scrollListener = new LinearEndlessScrollListener(linearLayoutManager) {
                @Override
                public void onLoadMore(int page) {
                    // No further pages are requested.
                }
            };
            recyclerView.addOnScrollListener(scrollListener);
        }

        // Preference flags switch the leading column, the vote share column and the barcode card
        // on or off.
        if (PrefsHelper.getBoolean(getFragmentContext(), "is_vote_leading_column_enable")) {
            tvLeading.setVisibility(View.VISIBLE);
        } else {
            tvLeading.setVisibility(View.GONE);
        }

        if (PrefsHelper.getBoolean(getFragmentContext(), "is_vote_share_column_enable")) {
            tvVoteShare.setVisibility(View.VISIBLE);
        } else {
            tvVoteShare.setVisibility(View.GONE);
        }

        if (PrefsHelper.getBoolean(getFragmentContext(), "is_result_by_barcode_enable")) {
            cardViewBarcode.setVisibility(View.VISIBLE);
        } else {
            cardViewBarcode.setVisibility(View.GONE);
        }

        // Election type "3" hides the status time; onSelectionChanged applies the same rule.
        if (electionType.equalsIgnoreCase("3")) {
            tvStatusAt.setVisibility(View.GONE);
        } else {
            tvStatusAt.setVisibility(View.VISIBLE);
        }
        return view;
    }

    /**
     * Cancels the pending request before the views are unbound, because onResponse writes to
     * tvStatusAt and the adapter.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (call != null) {
            call.cancel();
            hideProgressDialog();
        }
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    /**
     * Drops the host reference taken in onAttach; row taps check it for null before use.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        homeListener = null;
    }

    /**
     * Refresh works only with a network. It starts the spinner, then cancels and reloads, and
     * returns true to consume the event.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        if (item.getItemId() == R.id.action_refresh) {
            if (AppUtils.isNetworkAvailable(getFragmentContext())) {
                showRefreshAnimation();
                cancelAndReload();
            } else {
                AppUtils.showNetworkErrorDialog(getFragmentContext());
            }
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Stores the menu so showRefreshAnimation can find the refresh item later.
     */
    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        this.menu = menu;
        super.onPrepareOptionsMenu(menu);
    }

    /**
     * Only warns about a missing network; it does not reload.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (!AppUtils.isNetworkAvailable(getFragmentContext())) {
            AppUtils.showNetworkErrorDialog(getFragmentContext());
        }
    }

    /**
     * Creates a new dialog on each call and replaces the reference, so dismissProgressDialog can
     * close only the latest one. getActivity must not be null here.
     */
    @Override
    public void showProgressDialog() {
        progressDialog = new ProgressDialog(getFragmentContext(), R.style.TransparentProgressDialog);
        progressDialog.setCancelable(true);
        if (progressDialog != null && !getActivity().isFinishing()) {
            progressDialog.show();
        }
    }

    /**
     * Cancels the pending request and hides its dialog before reloading; the cancelled call's
     * failure is then ignored in onFailure.
     */
    public void cancelAndReload() {
        if (call != null) {
            call.cancel();
            hideProgressDialog();
        }
        reloadData();
    }

    /**
     * Clears the dialog and spinner only; the list keeps whatever rows it had.
     */
    public void onLoadFailure() {
        hideProgressDialog();
        clearRefreshAnimation();
    }

    /**
     * Does nothing if no spinner is showing; otherwise it stops the animation and restores the
     * item's icon.
     */
    public void clearRefreshAnimation() {
        if (refreshMenuItem != null && refreshMenuItem.getActionView() != null) {
            refreshMenuItem.getActionView().clearAnimation();
            refreshMenuItem.setActionView(null);
        }
    }

    /**
     * Dismisses only when the dialog is showing and the activity is not finishing.
     */
    protected final void dismissProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing() && !getActivity().isFinishing()) {
            progressDialog.dismiss();
        }
    }
}
