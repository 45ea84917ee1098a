/*
 * Fetches party-wise election trend data for a state and shows it as a list and a half-donut pie
 * chart, with a bar chart the user can switch to through a toggle. The list is either the single
 * constituency that matches the selected filter or the first nine parties plus a combined "Others"
 * row. Setup in onCreateView builds the colors, charts and adapter, then calls refreshData, which
 * cancels any running request before loadPartyWinData starts a new one. The response callback
 * refills partyList, which the adapter shares, and then draws the chart. The host activity drives
 * new loads through applyFilter, and the refresh menu item drives them through
 * onOptionsItemSelected.
 */
package com.dravevik.citizen.features.home.ECI_Home.ELECTION.resultNew;

import com.dravevik.citizen.features.home.ECI_Home.ELECTION.resultNewAc.PartyWiseRecyclerViewAdapter;
import com.dravevik.citizen.features.home.ECI_Home.ELECTION.resultNewLara.ResultByBarcodeActivity;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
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
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.api.RetrofitClients;
import app.common.AppUtils;
import app.common.ElectionPrefs;
import app.core.PrefsHelper;
import app.widgets.LinearEndlessScrollListener;
import app.widgets.RecyclerItemClickListener;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import app.listener.FragmentInteractionListener;

import com.dravevik.citizen.BaseFragment;
import com.dravevik.citizen.DataRepository.RestClient;
import com.dravevik.citizen.DataRepository.ServerRequestEntity.electionResult.ElectionResultTrendsResponse;
import com.dravevik.citizen.R;
import com.dravevik.citizen.utility.customView.CustomMarkerView;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.Utils;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Registers itself with the host activity as its summary listener in onAttach, so filter changes
 * made in the activity arrive through applyFilter.
 */
public class TrendsFragment extends BaseFragment implements OnChartValueSelectedListener, GeneralElectionResultMainActivity.SummaryResultListener {

    protected Typeface typeface;
    ProgressDialog progressDialog;
    Date endTime;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.barChart)
    BarChart seizure_bar_chart;
    @BindView(R.id.pieChart)
    PieChart chart;
    @BindView(R.id.btnMore)
    Button btnMore;
    @BindView(R.id.cardViewBarcode)
    CardView cardViewBarcode;
    @BindView(R.id.cardViewChart)
    CardView cardViewChart;
    @BindView(R.id.empty_view)
    TextView emptyView;
    @BindView(R.id.gifImage)
    TextView gifImage;
    /**
     * Set each time a response with a body arrives; computeElapsedMinutes measures from it.
     */
    Date startTime;
    long elapsedMinutes;
    @BindView(R.id.toggleButton)
    ToggleButton toggleButton;
    @BindView(R.id.tvTotal)
    TextView tvTotal;
    @BindView(R.id.tvTotalVotes)
    TextView tvTotalVotes;
    @BindView(R.id.tvVoteShare)
    TextView tvVoteShare;
    @BindView(R.id.tvTrends)
    TextView tvTrends;
    @BindView(R.id.tvStatusAt)
    TextView tvStatusAt;
    /**
     * Chooses which preferences key supplies defaultState in onCreateView.
     */
    boolean generalAc;
    MenuItem refreshMenuItem;
    String centerMajorityText;
    private Unbinder unbinder;
    private FragmentInteractionListener listener;
    private RestClient restClient;
    private LinearLayoutManager linearLayoutManager;
    private PartyWiseRecyclerViewAdapter partyAdapter;
    /**
     * Created once in onCreateView and handed to the adapter; onResponse refills it with clear and
     * addAll and then notifies the adapter, instead of assigning a new list.
     */
    private List<ElectionResultTrendsResponse.Datum> partyList;
    /**
     * The latest trend request; refreshData and onDestroyView cancel it, so at most one request
     * from this fragment is in flight.
     */
    private Call<ElectionResultTrendsResponse> partyWinCall;
    /**
     * Captured in onPrepareOptionsMenu; startRefreshAnimation looks up the refresh item in it, so
     * that callback must have run first.
     */
    private Menu optionsMenu;
    private boolean chartEnabled;
    private String electionTypeId;
    /**
     * Starting value only; the fragment arguments in onCreate, applyFilter and the host's
     * selection in loadPartyWinData each overwrite it.
     */
    private String stateCode = "S03";
    private String filterId;
    /**
     * Stays 1 in this class, so onCreateView always picks the linear layout manager.
     */
    private int columns = 1;
    private boolean loaded = false;
    private static final String[] DAYS = {"SUN", "MON", "TUE","WED", "THU", "FRI", "SAT"};
    ArrayList<String> selectedParties = new ArrayList<>();
    private FirebaseAnalytics firebaseAnalytics;
    private LinearEndlessScrollListener paginationListener = null;
    /**
     * Fallback slice colors by position 0 to 9, used when a party row carries no color of its own.
     */
    String[] partyColors = {"#D97EDD", "#29AAE3",
            "#8C70DD", "#0071BD", "#E89DBB",
            "#c34EDD", "#234fE3",
            "#8C76bD", "#cb31BD", "#98bdBB"};
    String defaultState = "";
    String[] defaultColors = {"#D97EDD", "#29AAE3",
            "#8C70DD", "#0071BD", "#E89DBB",
            "#c34EDD", "#234fE3",
            "#8C76bD", "#cb31BD", "#98bdBB"};
    /**
     * Ten slots, one per chart entry. onCreateView fills them from resources, populatePieChart
     * overwrites each slot it draws, and the same array goes to the adapter, so list and slices
     * share colors by position.
     */
    int[] chartColors;

    /**
     * The emptyView check keeps this from touching views after unbind. btnMore is hidden in the
     * first block and shown again in the second, so it ends up visible whenever the list is bound.
     * The chart card appears only when chartEnabled is set.
     */
    private void showResults() {
        if (emptyView != null) {
            emptyView.setVisibility(View.GONE);
            cardViewChart.setVisibility(chartEnabled ? View.VISIBLE : View.GONE);
            btnMore.setVisibility(View.GONE);
            gifImage.setVisibility(View.GONE);
            chart.setVisibility(View.VISIBLE);
            seizure_bar_chart.setVisibility(View.VISIBLE);
        }
        if (recyclerView != null) {
            recyclerView.setVisibility(View.VISIBLE);
            btnMore.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Example: expected 5, total 10, majority 6, type 1 gives "5/10", a blank line, then "MAJORITY
     * - 6". The "5/10" part is scaled 1.7 times and the whole string is bold. For type 2 the
     * majority line is empty, but the line breaks remain. The method also overwrites the
     * centerMajorityText field.
     */
    private SpannableString buildCenterText(int totalSeats, int expectedSeats, int majority, int electionType) {
        SpannableString s;
        String centerTextStr = "";

        centerTextStr = expectedSeats +
                "/" + totalSeats;

        if (electionType == 2) {
            centerMajorityText = "";
        } else {
            centerMajorityText = "MAJORITY - " +
                    majority;
        }

        s = new SpannableString(centerTextStr + "\n\n" + centerMajorityText + "\n");
        s.setSpan(new RelativeSizeSpan(1.7f), 0, centerTextStr.length(), 0);
        s.setSpan(new StyleSpan(Typeface.BOLD), 0, s.length(), 0);

        return s;


    }

    /**
     * While the host's bottom sheet is expanded, a tap anywhere except on fabDone only shows a
     * toast. Otherwise the "Others" row sends the route string to the party screen, and any other
     * row sends its Datum object to the listener. position must index into partyList.
     */
    private void onPartyClicked(View view, int position) {
        if (view.getId() != R.id.fabDone && ((GeneralElectionResultMainActivity) getActivity()).getBottomSheet() != null &&
                ((GeneralElectionResultMainActivity) getActivity()).getBottomSheet().getState() == BottomSheetBehavior.STATE_EXPANDED) {
            showToast2(getString(R.string.please_click_on_done_button));
        } else {
            if (listener != null) {
                if (partyList != null && partyList.size() > 0 && (partyList.get(position).getPartyName().equalsIgnoreCase("Others"))) {

                    listener.onFragmentInteraction("goToPartyFragment", null);
                } else {
                    listener.onFragmentInteraction(partyList.get(position), null);

                }
            }
        }
    }

    /**
     * Gives the chart a negative bottom margin of 148dp, so the views below move up into the empty
     * lower half of the half-donut. The chart's parent must use LinearLayout.LayoutParams, or the
     * cast throws.
     */
    private void configureChartHeight() {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);


        Log.e("Chart Height", "" + chart.getHeight());
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) chart.getLayoutParams();
        params.setMargins(0, 0, 0, (int) -Utils.convertDpToPixel(148f));

        chart.setLayoutParams(params);
    }

    /**
     * The three strings come back in onCreate as election type id, state code and constituency
     * filter, in that order.
     */
    public static TrendsFragment newInstance(String param1, String param2, String param3, boolean paramIsChartEnable, boolean paramIsGeneralAC) {
        TrendsFragment fragment = new TrendsFragment();
        Bundle args = new Bundle();
        args.putString("param1", param1);
        args.putString("param2", param2);
        args.putString("param3", param3);
        args.putBoolean("paramIsChartEnable", paramIsChartEnable);
        args.putBoolean("paramIsGeneralAC", paramIsGeneralAC);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Swaps the list and both charts for the count-in-progress text, for example when no rows come
     * back or the response has no body.
     */
    private void showEmptyState() {
        if (emptyView != null) {
            gifImage.setText(R.string.count_progress);
            gifImage.setVisibility(View.VISIBLE);
            chart.setVisibility(View.GONE);
            cardViewChart.setVisibility(View.GONE);
            seizure_bar_chart.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
            btnMore.setVisibility(View.GONE);
        }
        if (recyclerView != null) {
            recyclerView.setVisibility(View.GONE);
            btnMore.setVisibility(View.GONE);
        }
    }

    /**
     * Draws at most ten entries (indices 0 to 9), which matches the ten slots in chartColors;
     * onResponse supplies at most ten rows (nine parties plus Others). Each percentage string goes
     * through Float.parseFloat, and each color string goes through Color.parseColor. If either
     * parse throws, the exception reaches the catch in onResponse, and the chart is left as it was
     * before this call.
     */
    private void populatePieChart(List<ElectionResultTrendsResponse.Datum> results, float range, ElectionResultTrendsResponse.Countlist countlist) {
        // Drops any marker from an earlier selection; onValueSelected sets a new one on the next
        // tap.
        chart.setMarker(null);
        if (countlist.getElectionType() == 2) {
            chart.setCenterText(buildCenterText(countlist.getTotalSeats(), countlist.getExpectedSeats(), countlist.getMajority(), countlist.getElectionType()));
        } else {
            chart.setCenterText(buildCenterText(countlist.getTotalSeats(), countlist.getExpectedSeats(), countlist.getMajority(), countlist.getElectionType()));
        }
        chart.setNoDataText("No chart data available" + "\n");

        ArrayList<PieEntry> pieEntries = new ArrayList<>();

        float tempRange = 0;
        for (int i = 0; i < results.size() && i <= 9; i++) {

            PieEntry pieEntry = new PieEntry(Float.parseFloat(results.get(i).getPercentage()), results.get(i).getPartyName());
            pieEntry.setData(results.get(i));
            pieEntries.add(pieEntry);
            tempRange = tempRange + Float.parseFloat(results.get(i).getPercentage());

            // A server color wins when it is present and non-empty; otherwise the slot takes
            // partyColors at the same position.
            if (results.get(i).getColor() != null && !results.get(i).getColor().isEmpty()) {
                chartColors[i] = Color.parseColor(results.get(i).getColor());
            } else {
                chartColors[i] = Color.parseColor(partyColors[i]);
            }
        }
        // The percentages add up to zero when every row reports 0, for example before counting
        // starts, and the chart is then hidden instead of drawn empty.
        if (tempRange <= 0) {
            chart.setVisibility(View.GONE);
        } else {
            chart.setVisibility(View.VISIBLE);
        }

        PieDataSet dataSet = new PieDataSet(pieEntries, "");
        dataSet.setSliceSpace(3f);
        dataSet.setSelectionShift(5f);
        dataSet.setColors(chartColors);
        dataSet.setValueLinePart1OffsetPercentage(80f);
        dataSet.setValueLinePart1Length(0.2f);
        dataSet.setValueLinePart2Length(0.4f);
        dataSet.notifyDataSetChanged();

        PieData data = new PieData(dataSet);
        data.setValueFormatter(new com.github.mikephil.charting.formatter.PercentFormatter());
        data.setValueTextSize(11f);
        data.setValueTextColor(Color.WHITE);
        // Values are not drawn and slice text is turned off in setupPieChart, so the slices show
        // only color; details appear through the marker set on selection.
        data.setDrawValues(false);
        data.notifyDataChanged();

        chart.setData(data);
        dataSet.setYValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);

        chart.notifyDataSetChanged();
        chart.invalidate();
    }

    /**
     * Runs from onCreateView and from applyFilter when the chart is enabled. clear removes the
     * previous data, so the chart shows its no-data text until populatePieChart runs again.
     */
    private void setupPieChart() {
        if (btnMore != null) {
            btnMore.setVisibility(View.VISIBLE);
        }
        if (chart != null) {
            chart.clear();
            chart.invalidate();
        }

        chart.setBackgroundColor(Color.TRANSPARENT);
        configureChartHeight();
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
        // A 180-degree sweep starting at 180 degrees draws only the upper arc;
        // configureChartHeight then pulls the space below it back up.
        chart.setMaxAngle(180f); // HALF CHART
        chart.setRotationAngle(180f);
        chart.setCenterTextOffset(0, -20);
        chart.setDrawRoundedSlices(false);
        // do not draw entry labels on the slices
        chart.setDrawSliceText(false);
        // Taps on slices reach onValueSelected, which attaches the marker view.
        chart.setOnChartValueSelectedListener(this);

        Legend l = chart.getLegend();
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
     * Uses integer division: 90,000 ms between the two times gives 1 minute, and 59,000 ms gives
     * 0. Before the first response, startTime is null and the result is 1. endTime must already be
     * set, as onOptionsItemSelected does just before calling this.
     */
    private void computeElapsedMinutes() {
        if (startTime != null) {
            elapsedMinutes = (endTime.getTime() - startTime.getTime()) / (1000 * 60);
        } else {
            elapsedMinutes = 1;
        }
    }


    /**
     * When the fragment is attached, it reads the host's current election type, state and
     * constituency, replacing whatever applyFilter or the arguments stored. The request sends only
     * the state code; the constituency filter is applied on the device to the returned rows.
     */
    private void loadPartyWinData() {
        showProgressDialog();

        // A new RestClient is built from the Retrofit instance on every load.
        restClient = RetrofitClients.getAcGenRetrofit().create(RestClient.class);
        if (((GeneralElectionResultMainActivity) getActivity()) != null) {
            electionTypeId = ((GeneralElectionResultMainActivity) getActivity()).getSelectedElectionTypeId();
            stateCode = ((GeneralElectionResultMainActivity) getActivity()).getSelectedStateId();
            filterId = ((GeneralElectionResultMainActivity) getActivity()).getSelectedConstituencyId();
        }
        ElectionPrefs.setBookMarkStateId(getActivity(), stateCode);

        partyWinCall = restClient.getPartyWinData(stateCode);
        partyWinCall.enqueue(new Callback<ElectionResultTrendsResponse>() {

            //CHECK SELECTED CONSTITUENCY
            private boolean isSelectedElection(ElectionResultTrendsResponse.Datum datum) {
                return filterId.equalsIgnoreCase(String.valueOf(datum.getAcCode()));

            }

            //FIRST PARTY CHECK
            private static boolean matchesFirstParty(List<ElectionResultTrendsResponse.Datum> allAcList, ElectionResultTrendsResponse.Datum datum) {
                return allAcList.get(0).getLeadPartyAbbre().equalsIgnoreCase(datum.getLeadPartyAbbre());
            }


            @Override
            public void onResponse(Call<ElectionResultTrendsResponse> call, Response<ElectionResultTrendsResponse> response) {
                // Stops the dialog and spinner before the body is checked, so a response without a
                // body also ends the loading state.
                onLoadFinished();
                if (response.body() != null) {
                    startTime = Calendar.getInstance().getTime();
                    try {

                        List<ElectionResultTrendsResponse.Datum> newData = new ArrayList<>();

                        // Constituency mode. Below API 24 the loop keeps only the first matching
                        // row; from API 24 on, the stream keeps every row that matches.
                        if (filterId != null && !TextUtils.isEmpty(filterId)) {
                            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                                for (ElectionResultTrendsResponse.Datum datum : response.body().getAllAcList()
                                ) {
                                    if (filterId.equalsIgnoreCase(String.valueOf(datum.getAcCode()))) {
                                        newData.add(datum);
                                        break;
                                    }
                                }
                            } else {
                                List<ElectionResultTrendsResponse.Datum> collect = response.body().getAllAcList().stream()
                                        .filter(e -> isSelectedElection(e))
                                        .collect(Collectors.toList());
                                newData.addAll(collect);
                            }

                            // Looks up the lead party of the first selected row in the party rows
                            // and copies that party's color onto it. If nothing matched, get(0)
                            // throws, the empty catch swallows it, and populatePieChart falls back
                            // to partyColors[0].
                            try {
                                List<ElectionResultTrendsResponse.Datum> colorList = new ArrayList<>();
                                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                                    for (ElectionResultTrendsResponse.Datum datum : response.body().getData()
                                    ) {
                                        if (newData.get(0).getLeadPartyAbbre().equalsIgnoreCase(String.valueOf(datum.getLeadPartyAbbre()))) {
                                            colorList.add(datum);
                                            break;
                                        }
                                    }
                                } else {
                                    colorList = response.body().getData().stream()
                                            .filter(electionResultTrendsResponse -> matchesFirstParty(newData, electionResultTrendsResponse))
                                            .collect(Collectors.toList());
                                }
                                newData.get(0).setColor(colorList.get(0).getColor());
                            } catch (Exception e) {

                            }
                            // With a single constituency shown, the center text reads "1/"
                            // followed by the total seats.
                            response.body().getCountlist().setExpectedSeats(1);

                        } else {
                            // State mode. Rows at index 0 to 8 are kept as they are, and every row
                            // from index 9 on is added into the running totals. Example: with 12
                            // rows, rows 0 to 8 are kept and rows 9, 10 and 11 are summed. The
                            // four fields are added in order, so if a row's percentage fails to
                            // parse, its win, total and lead counts are already included.
                            float percent = 0;
                            int totalSeats = 0;
                            int partiesWin = 0;
                            int partiesLead = 0;
                            for (int i = 0; i < response.body().getData().size(); i++) {
                                if (i < 9) {
                                    newData.add(response.body().getData().get(i));
                                } else {
                                    try {
                                        partiesWin = partiesWin + response.body().getData().get(i).getWinCount();
                                        totalSeats = totalSeats + response.body().getData().get(i).getTotal();
                                        partiesLead = partiesLead + response.body().getData().get(i).getLeadCount();
                                        percent = percent + Float.parseFloat(response.body().getData().get(i).getPercentage());

                                    } catch (Exception e) {

                                    }
                                }
                            }

                            // The Others row appears only when the tail rows hold at least one
                            // seat in total. It reuses the last row object itself, renamed and
                            // given the summed values. With exactly 10 rows, row 9 is both the
                            // only summed row and the object that becomes Others.
                            if (totalSeats > 0) {

                                ElectionResultTrendsResponse.Datum datum = response.body().getData().get(response.body().getData().size() - 1);
                                datum.setColor("#C0C0C0");
                                datum.setLeadPartyAbbre("Others");
                                datum.setLeadCount(partiesLead);
                                datum.setPartyId("99999");
                                datum.setPartyName("Others");
                                datum.setPercentage(String.valueOf(percent));
                                datum.setTotal(totalSeats);
                                datum.setWinCount(partiesWin);
                                newData.add(datum);

                            }
                        }

                        // Refills the shared list in place, so the adapter sees the new rows when
                        // notified below.
                        partyList.clear();
                        partyList.addAll(newData);

                        if (partyList.size() <= 0) {
                            showEmptyState();
                        } else {
                            showResults();
                            if (chartEnabled) {
                                // When the chart is enabled, any earlier party selection is
                                // discarded for the new data.
                                if (selectedParties.size() > 0) {
                                    selectedParties.clear();
                                }
                            }
                            populatePieChart(partyList, 100, response.body().getCountlist());
                        }

                        // Whenever the pie chart ends up visible, the bar chart is hidden and the
                        // toggle is set to the pie position to match.
                        if (chart.getVisibility() == View.VISIBLE) {
                            seizure_bar_chart.setVisibility(View.GONE);
                            toggleButton.setChecked(true);
                        }
                        // The host's title field shows the response's inner title; any failure
                        // here is ignored so that the list still updates.
                        try {
                            ((GeneralElectionResultMainActivity) requireActivity()).selectText.setText((response.body().getInnerTitle() + ""));

                        } catch (Exception e) {

                        }
                        partyAdapter.notifyDataSetChanged();

                    } catch (Exception e) {
                        e.printStackTrace();
                        partyAdapter.notifyDataSetChanged();
                    }
                } else {
                    // Reached when the response has no body, for example on an HTTP error status.
                    showEmptyState();
                }

            }

            @Override
            public void onFailure(Call<ElectionResultTrendsResponse> call, Throwable t) {
                // On failure only the indicators stop; a cancelled call leaves them to the request
                // that replaced it. The previous list and chart stay as they were.
                if (call.isCanceled()) {
                    return;
                }
                onLoadFinished();
            }
        });

    }

    /**
     * Sets up axes only. The left axis starts at 0, steps by 1 and labels values as whole numbers,
     * for example 3.7 shows as "3", but the axis itself is hidden. The right axis and the legend
     * are off.
     */
    private void setupBarChart() {
        btnMore.setVisibility(View.VISIBLE);


        seizure_bar_chart.getLegend().setEnabled(false);
        seizure_bar_chart.setScaleEnabled(false);

        seizure_bar_chart.getDescription().setEnabled(false);
        seizure_bar_chart.setFitBars(true);

        XAxis xAxis = seizure_bar_chart.getXAxis();
        xAxis.setTypeface(typeface);
        xAxis.setDrawGridLines(false);

        xAxis.setEnabled(true);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        seizure_bar_chart.getXAxis().setTextSize(14f);
        xAxis.setYOffset(-3);

        YAxis axisLeft = seizure_bar_chart.getAxisLeft();
        axisLeft.setTypeface(typeface);
        axisLeft.setEnabled(false);
        axisLeft.setLabelCount(7, false);
        axisLeft.setDrawAxisLine(false);
        axisLeft.setDrawGridLines(false);
        axisLeft.setValueFormatter(new com.github.mikephil.charting.formatter.ValueFormatter() {
            @Override
            public String getAxisLabel(float v, AxisBase axisInfo) {
                return String.valueOf((int) v);
            }
        });
        axisLeft.setGranularity(1.0f);

        axisLeft.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        axisLeft.setSpaceTop(15f);
        axisLeft.setAxisMinimum(0);

        seizure_bar_chart.getAxisRight().setEnabled(false);
    }

    /**
     * Shared end of loading: called from onResponse and from onFailure, except when the call was
     * cancelled.
     */
    public void onLoadFinished() {
        hideProgressDialog();
        clearRefreshAnimation();
    }

    /**
     * Removing the action view stops the spinning image and brings back the item's normal icon.
     */
    public void clearRefreshAnimation() {
        if (refreshMenuItem != null) {
            if (refreshMenuItem.getActionView() != null) {
                refreshMenuItem.getActionView().clearAnimation();
                refreshMenuItem.setActionView(null);
            }
        }
    }

    /**
     * Dismisses only while the fragment still has an activity and the dialog is showing.
     */
    protected final void dismissProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing() && getActivity() != null) {
            progressDialog.dismiss();
        }
    }

    /**
     * Needs optionsMenu from onPrepareOptionsMenu and a refresh item in that menu. The rotation
     * repeats without end until clearRefreshAnimation removes the view.
     */
    public void startRefreshAnimation() {
        refreshMenuItem = optionsMenu.findItem(R.id.action_refresh);
        LayoutInflater inflater = (LayoutInflater) getAppContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        ImageView imageView = (ImageView) inflater.inflate(R.layout.iv_refresh, null);
        Animation rotation = AnimationUtils.loadAnimation(getAppContext(), R.anim.clockwise_refresh);
        rotation.setRepeatCount(Animation.INFINITE);
        imageView.startAnimation(rotation);

        refreshMenuItem.setActionView(imageView);
    }

    @Override
    public void applyFilter(String electionTypeId, String stateId, String constituencyId, boolean chartEnabled) {
        this.electionTypeId = electionTypeId;
        this.stateCode = stateId;
        this.filterId = constituencyId;
        this.chartEnabled = chartEnabled;

        if (this.chartEnabled)
            setupPieChart();
        setupBarChart();
        refreshData();
    }

    @OnClick({R.id.btnMore, R.id.cardViewBarcode})
    public void click(View v) {
        if (v.getId() == R.id.btnMore) {
            listener.onFragmentInteraction("goToPartyFragment", null);
        } else if (v.getId() == R.id.cardViewBarcode) {
            Bundle bundle = new Bundle();
            bundle.putString("selectedElectionTypeId", electionTypeId);
            goToActivity(ResultByBarcodeActivity.class, bundle);
        }

    }

    @Override
    public void hideProgressDialog() {
        dismissProgressDialog();
    }

    @Override
    public void onValueSelected(Entry e, Highlight h) {
        CustomMarkerView mv = new CustomMarkerView(getAppContext(), R.layout.custom_marker_view_layout);
        // set the marker to the chart
        chart.setMarker(mv);
    }

    @Override
    public void onNothingSelected() {

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof FragmentInteractionListener) {
            listener = (FragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement OnFragmentInteractionListener");
        }
        if (getActivity() != null) {
            ((GeneralElectionResultMainActivity) getActivity()).setSummaryListener(this);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            electionTypeId = getArguments().getString("param1");
            stateCode = getArguments().getString("param2");
            filterId = getArguments().getString("param3");
            chartEnabled = getArguments().getBoolean("paramIsChartEnable");
            generalAc = getArguments().getBoolean("paramIsGeneralAC");
        }
        setHasOptionsMenu(true);
        typeface = Typeface.createFromAsset(getContext().getAssets(), "font/OpenSans-Regular.ttf");
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_refresh, menu);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        final View fragmentView = inflater.inflate(R.layout.fragment_trends, container, false);
        unbinder = ButterKnife.bind(this, fragmentView);
        // Both branches pass the same context; only the preferences key depends on generalAc.
        defaultState = PrefsHelper.getString(generalAc ? getAppContext() : getAppContext(), generalAc ? "default_state_ac_gen" : "default_state_ac_bye");

        chartColors = new int[10];


        chartColors[0] = getAppContext().getResources().getColor(R.color.chart_color_1);
        chartColors[1] = getAppContext().getResources().getColor(R.color.chart_color_2);
        chartColors[2] = getAppContext().getResources().getColor(R.color.chart_color_3);
        chartColors[3] = getAppContext().getResources().getColor(R.color.chart_color_4);
        chartColors[4] = getAppContext().getResources().getColor(R.color.chart_color_5);
        chartColors[5] = getAppContext().getResources().getColor(R.color.chart_color_6);
        chartColors[6] = getAppContext().getResources().getColor(R.color.chart_color_7);
        chartColors[7] = getAppContext().getResources().getColor(R.color.chart_color_8);
        chartColors[8] = getAppContext().getResources().getColor(R.color.chart_color_9);
        chartColors[9] = getAppContext().getResources().getColor(R.color.chart_color_10);

        tvTotal.setVisibility(View.VISIBLE);
        tvVoteShare.setVisibility(View.GONE);
        tvTotalVotes.setVisibility(View.GONE);
        // The toggle is checked before its listener is attached, so this initial state does not
        // run the listener. Later, checked shows the pie chart and unchecked shows the bar chart,
        // each with its own heading.
        toggleButton.setChecked(true);
        if (toggleButton.isChecked()) {
            toggleButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton button, boolean numberIsChecked) {
                    if (numberIsChecked) {
                        chart.setVisibility(View.VISIBLE);
                        seizure_bar_chart.setVisibility(View.GONE);
                        tvTrends.setText("TRENDS");
                    } else {
                        chart.setVisibility(View.GONE);
                        seizure_bar_chart.setVisibility(View.VISIBLE);
                        tvTrends.setText("WON/LEADING");
                    }

                }
            });
        }

        // With the chart disabled, the charts are not configured and their card and the More
        // button stay hidden.
        if (chartEnabled) {
            setupPieChart();
            setupBarChart();
        } else {
            cardViewChart.setVisibility(View.GONE);
            btnMore.setVisibility(View.GONE);
        }
        partyList = new ArrayList<>();
        linearLayoutManager = new LinearLayoutManager(getAppContext());
        if (columns <= 1) {
            recyclerView.setLayoutManager(linearLayoutManager);
        } else {
            recyclerView.setLayoutManager(new GridLayoutManager(getAppContext(), columns));
        }

        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.addItemDecoration(new DividerItemDecoration(getAppContext(), DividerItemDecoration.VERTICAL));
        partyAdapter = new PartyWiseRecyclerViewAdapter(getAppContext(), partyList, "1", chartEnabled, listener, chartColors);
        recyclerView.setAdapter(partyAdapter);
        // Every row tap goes through onPartyClicked with the adapter position.
        recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(getAppContext(), this::onPartyClicked));

        // With no network, no request is made; the list stays empty until a later refresh or
        // filter change.
        if (AppUtils.isNetworkAvailable(getAppContext())) {
            refreshData();
        } else {
            AppUtils.showMobileDataDialog(getAppContext());
        }
        // The endless scroll listener is attached only in list-only mode.
        if (!chartEnabled) {
            paginationListener = new LinearEndlessScrollListener(linearLayoutManager) {
                @Override
                public void onLoadMore(int page) {

                }
            };
            recyclerView.addOnScrollListener(paginationListener);
        }
        return fragmentView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (partyWinCall != null) {
            partyWinCall.cancel();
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
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        try {
            firebaseAnalytics = FirebaseAnalytics.getInstance(requireContext());
            Bundle bundle = new Bundle();
            bundle.putString(FirebaseAnalytics.Param.ITEM_ID, "Trends Data");
            firebaseAnalytics.logEvent("results_ac_gen_trends", bundle);
        } catch (Exception e) {

        }
    }

    @Override
    public void showProgressDialog() {
        progressDialog = new ProgressDialog(getAppContext(), R.style.TransparentProgressDialog);
        progressDialog.setCancelable(true);
        if (progressDialog != null && !getActivity().isFinishing()) {
            progressDialog.show();
        }
    }

    /**
     * Cancelling first means the old callback returns early instead of ending the loading state of
     * the new request. The old dialog is dismissed before loadPartyWinData creates the next one.
     */
    public void refreshData() {
        if (partyWinCall != null) {
            partyWinCall.cancel();
            hideProgressDialog();
        }
        loadPartyWinData();
    }
}
