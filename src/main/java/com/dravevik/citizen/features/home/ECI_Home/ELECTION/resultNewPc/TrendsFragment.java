/*
 * Shows live election trends for one election type, state and constituency. It posts a JSON
 * request to a REST endpoint and appends the returned party rows to one list. That list backs a
 * RecyclerView adapter and is also drawn as a half-circle pie chart and a bar chart, switched with
 * a ToggleButton. The host activity must implement FragmentInteractionListener and is cast to
 * GeneralElectionResultMainActivity, which supplies the filter IDs both through its getters and
 * through the TrendsRefreshListener callback. Each response with a body is cached as JSON in
 * default SharedPreferences, and the refresh menu reuses that cache when less than a minute has
 * passed since the last response. onCreateView must bind the views, configure the charts and
 * create the list and adapter before the first fetch is issued.
 */
package com.dravevik.citizen.features.home.ECI_Home.ELECTION.resultNewPc;

import com.dravevik.citizen.features.home.ECI_Home.ELECTION.resultNewAc.PartyWiseRecyclerViewAdapter;
import com.dravevik.citizen.features.home.ECI_Home.ELECTION.resultNewLara.ResultByBarcodeActivity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.preference.PreferenceManager;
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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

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
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.google.gson.Gson;

import app.common.ElectionPrefs;
import d5.BarValueFormatter;
import app.common.AppUtils;

import app.listener.FragmentInteractionListener;

import app.widgets.LinearEndlessScrollListener;
import app.widgets.RecyclerItemClickListener;

import com.github.mikephil.charting.utils.Utils;

import network.RetrofitClient;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;

import com.github.mikephil.charting.formatter.PercentFormatter;

/**
 * Implements OnChartValueSelectedListener so a tapped pie slice gets a marker view, and
 * TrendsRefreshListener so the host activity can push new filter values and trigger a reload.
 */
public class TrendsFragment extends BaseFragment implements OnChartValueSelectedListener, GeneralElectionResultMainActivity.TrendsRefreshListener {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.pieChart)
    PieChart chart;
    @BindView(R.id.empty_view)
    TextView emptyView;
    @BindView(R.id.cardViewChart)
    CardView cardViewChart;
    @BindView(R.id.barChart)
    BarChart seizure_bar_chart;
    @BindView(R.id.gifImage)
    TextView gifImage;
    @BindView(R.id.cardViewBarcode)
    CardView cardViewBarcode;
    @BindView(R.id.btnMore)
    Button btnMore;
    @BindView(R.id.toggleButton)
    ToggleButton toggleButton;
    @BindView(R.id.tvTrends)
    TextView tvTrends;
    @BindView(R.id.tvVoteShare)
    TextView tvVoteShare;
    @BindView(R.id.tvTotalVotes)
    TextView tvTotalVotes;
    @BindView(R.id.tvTotal)
    TextView tvTotal;
    @BindView(R.id.tvStatusAt)
    TextView tvStatusAt;
    /**
     * Holds the four theme colors read in onCreateView and is handed to the list adapter.
     * populatePieChart overwrites its slots with party colors but never changes its length.
     */
    int[] colors;
    ProgressDialog progressDialog;
    protected Typeface typeface;
    /**
     * Rewritten by buildCenterText on every pie rebuild.
     */
    String majorityText;
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private static final String ARG_PARAM3 = "param3";

    /**
     * Bundle key for the othersOnly flag, read back in onCreate.
     */
    private static final String ARG_PARAM4 = "paramIsChartEnable";
    LinearLayoutManager layoutManager;

    private FragmentInteractionListener listener;
    /**
     * stateCode keeps its default until onCreate arguments or the host getters replace it.
     * fetchResults trims both stateCode and pcNumber, so each needs a non-null value by then.
     */
    private String electionType, stateCode="S03", pcNumber;
    private static final String[] DAY_NAMES = {"SUN", "MON", "TUE", "WED", "THU", "FRI", "SAT"};
    String query="";
    private PartyWiseRecyclerViewAdapter adapter;
    private Unbinder unbinder;
    /**
     * When true, the charts are configured and the request asks for req_type "others". When false,
     * the chart card is hidden and an endless scroll listener is attached to the list.
     */
    private boolean othersOnly;


    private Menu optionsMenu;
    private int spanCount = 1;
    private RestClient restClient;
    private boolean pending = false;
    /**
     * Created in onCreateView and given to the adapter as the same object. Every add or clear here
     * is followed by a notify call on that adapter.
     */
    private List<ElectionResultTrendsResponse.Datum> datums;
    /**
     * Bar x-axis labels, looked up by bar index in the formatter set in populateBarChart.
     */
    ArrayList<String> labels = new ArrayList<String>();

    private LinearEndlessScrollListener endlessScrollListener = null;
    /**
     * The latest trends request, kept so that refresh and onDestroyView can cancel it.
     */
    private Call<ElectionResultTrendsResponse> trendsCall;
    /**
     * Fallback palettes for parties without a color code, indexed by i % 5. For example, the
     * seventh party (i = 6) takes index 1.
     */
    String[] chartColors = {"#D97EDD", "#29AAE3", "#8C70DD", "#0071BD", "#E89DBB"};
    String[] barColors = {"#D97EDD", "#29AAE3", "#8C70DD", "#0071BD", "#E89DBB"};

    MenuItem refreshItem;
    /**
     * Whole minutes between startTime and endTime, written by computeElapsedMinutes.
     */
    long minutes;
    /**
     * startTime is stamped when a response body arrives, and endTime when the refresh menu item is
     * tapped.
     */
    Date startTime, endTime;

    /**
     * Empties the rows and notifies the adapter so no stale rows remain on screen, then resets the
     * scroll listener's paging. It makes no network call, and it is used before replaying the
     * cached response.
     */
    private void clearData() {
        if (datums != null)
            datums.clear();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        if (endlessScrollListener != null)
            endlessScrollListener.reset();
    }


    public TrendsFragment() {
        // Required empty public constructor
    }

    /**
     * Switches from the empty state to the charts and list. The null checks skip these updates
     * once ButterKnife has unbound the views. When the list is bound, btnMore ends up visible
     * because the second block runs after the first one hides it.
     */
    private void showContent() {
        if (emptyView != null) {
            emptyView.setVisibility(View.GONE);
            cardViewChart.setVisibility(View.VISIBLE);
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
     * Clears the rows the same way as clearData, then requests page 1. Without a network it only
     * shows a message and leaves the list empty.
     */
    private void reload() {
        if (datums != null)
            datums.clear();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        if (endlessScrollListener != null)
            endlessScrollListener.reset();
        if (AppUtils.isNetworkAvailable(getFragmentContext()))
            fetchResults(1);
        else
            showMessage(getString(R.string.check_network));
    }


    /**
     * Builds one BarDataSet per party, each holding a single entry at x = i with the party's count
     * as height. This lets every bar carry its own color and label. A color code from the data
     * wins; otherwise the palette entry for i is used.
     */
    private void populateBarChart() {
        ArrayList dataSets = new ArrayList<>();
        ArrayList<Integer> colors = new ArrayList<Integer>();

        if (datums != null && datums.size() > 0) {
            for (int i = 0; i < datums.size(); i++) {
                ArrayList<BarEntry> entries = new ArrayList<BarEntry>();
                entries.add(new BarEntry(i, datums.get(i).getCount()));
                DataSet<BarEntry> d = new BarDataSet(entries, datums.get(i).getShortName());
                // labels is appended to on every call and is cleared in onResponse before each
                // rebuild. The axis formatter looks labels up by bar index.
                labels.add(datums.get(i).getShortName());
                if (datums.get(i).getColorCode() != null && !datums.get(i).getColorCode().isEmpty())
                    colors.add(Color.parseColor(datums.get(i).getColorCode()));
                else
                    colors.add(Color.parseColor(barColors[i % barColors.length]));

                // The local colors list grows by one per loop pass, so colors.get(i) is the color
                // just added for this party.
                d.setColor(colors.get(i));
                dataSets.add(d);
            }
        }

        AxisBase xAxis = seizure_bar_chart.getXAxis();
        // One label per bar; passing false lets the chart choose its own label positions instead
        // of forcing that count.
        xAxis.setLabelCount(labels.size(), false);


        BarData barData = new BarData(dataSets);
        barData.setValueFormatter(new BarValueFormatter());
        barData.setBarWidth(0.5f);
        barData.setValueTextSize(15);

        seizure_bar_chart.setData(barData);
        seizure_bar_chart.animateY(1000);
        // Maps an x value to the party label by truncating it to an index. With three labels, 1.6
        // gives labels[1] and 3 gives an empty string.
        xAxis.setValueFormatter(new ValueFormatter(){
            @Override
            public String getFormattedValue(float value) {
                if (value<=labels.size()-1)
                    return labels.get((int) value);
                else
                    return "";

            }
        });

    }

    /**
     * Builds the pie center text as j + "/" + i. Callers pass the total as i and the count as j,
     * so 12 of 25 gives "12/25\n\nMAJORITY - 13\n" when the majority is 13. When answersDeclared
     * is 2, the majority line is left blank. The fraction is drawn at 1.7 times the size, and all
     * of the text is bold.
     */
    private SpannableString buildCenterText(int i, int j, int answerType, int answersDeclared) {
        String postFrac= j+ "/"+i;
        if(answersDeclared==2)
            majorityText="";
        else
            majorityText="MAJORITY - "+answerType;

        SpannableString s = new SpannableString(postFrac+"\n\n" +majorityText+"\n");
        s.setSpan(new RelativeSizeSpan(1.7f), 0, postFrac.length(), 0);
        s.setSpan(new StyleSpan(Typeface.BOLD), 0, s.length(), 0);
        return s;
    }


    /**
     * A tap on fabDone always goes through to the dispatch. Any other tap is stopped with a
     * message while the host's bottom sheet reports state 3. A row whose party name equals
     * "Others", ignoring case, sends the "goToPartyFragment" command; any other row sends its
     * Datum to the listener.
     */
    private void onPartyClicked(View v, int pos) {
        if (v.getId() == R.id.fabDone) {

        } else if (((GeneralElectionResultMainActivity) getActivity()).getBottomSheetBehavior() != null && ((GeneralElectionResultMainActivity) getActivity()).getBottomSheetBehavior().getState() == 3) {
            showMessage(getString(R.string.please_click_on_done_button));
            return;
        }


        if (listener != null) {
            if (datums != null && datums.size() > 0 && datums.get(pos).getPartyName().equalsIgnoreCase("Others")) {
                listener.onFragmentInteraction("goToPartyFragment", null);
            } else
                listener.onFragmentInteraction(datums.get(pos), null);
        }
    }

    /**
     * Gives the pie chart a negative bottom margin of 148dp converted to pixels. In a LinearLayout
     * this pulls the following views up over the chart's lower part, where the half-circle pie
     * draws nothing.
     */
    private void adjustChartMargins() {
        DisplayMetrics metrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);



        Log.e("Chart Height", chart.getHeight()+"");
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams)chart.getLayoutParams();
        lp.setMargins(0, 0, 0, (int)- Utils.convertDpToPixel(148));
        chart.setLayoutParams(lp);
    }

    /**
     * The four values are stored under the ARG_PARAM keys and read back in onCreate.
     */
    public static TrendsFragment newInstance(String param1, String param2, String param3, boolean param4) {
        TrendsFragment fragment = new TrendsFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        args.putString(ARG_PARAM3, param3);
        args.putBoolean(ARG_PARAM4, param4);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Show empty state
     */
    private void showEmptyState() {
        // Shows the count_progress text and the empty view, and hides both charts, the chart card
        // and btnMore. The null check skips all of this after the views are unbound.
        if (emptyView != null) {
            gifImage.setText(R.string.count_progress);
            gifImage.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.VISIBLE);
            chart.setVisibility(View.GONE);
            cardViewChart.setVisibility(View.GONE);
            seizure_bar_chart.setVisibility(View.GONE);
            btnMore.setVisibility(View.GONE);
        }
        if (recyclerView != null) {
            recyclerView.setVisibility(View.GONE);
            btnMore.setVisibility(View.GONE);
        }
    }

    /**
     * Adds one PieEntry per row, with the parsed value and the party name. The Datum is attached
     * as entry data so it travels with the entry. The marker from an earlier tap is removed first,
     * and the center text is rebuilt from the count list.
     */
    private void populatePieChart(List<ElectionResultTrendsResponse.Datum> results, float total, ElectionResultTrendsResponse.Countlist countlist) {
        float totalCount = 0;
        chart.setMarker(null);
        if (countlist.getStatus() == 2)
            chart.setCenterText(buildCenterText(countlist.getTotal(), countlist.getCount(), countlist.getMajority(), countlist.getStatus()));
        else
            chart.setCenterText(buildCenterText(countlist.getTotal(), countlist.getCount(), countlist.getMajority(), countlist.getStatus()));

        chart.setNoDataText("No chart data available\n");
        ArrayList votes = new ArrayList<>();
        // Sized to hold every party and every theme color. With six parties and four theme colors
        // it has six slots; with two parties it keeps four slots, and slots 2 and 3 retain the
        // theme colors.
        int[] sliceColors = Arrays.copyOf(colors, Math.max(colors.length, results.size()));
        for (int i = 0; i < results.size(); i++) {

            // getValue is parsed as a float. A non-numeric value throws, and onResponse's catch
            // then skips the visibility switch and only refreshes the timestamp and the list for
            // that response.
            Entry entry = new PieEntry(Float.parseFloat(results.get(i).getValue()), results.get(i).getPartyName());
            entry.setData(results.get(i));
            votes.add(entry);
            totalCount += Float.parseFloat(results.get(i).getValue());
            if (results.get(i).getColorCode() != null && !results.get(i).getColorCode().isEmpty())
                sliceColors[i] = (Color.parseColor(results.get(i).getColorCode()));
            else
                sliceColors[i] = (Color.parseColor(chartColors[i % chartColors.length]));
        }
        // Copies the first colors.length slice colors back into colors. The field keeps four
        // entries, so parties beyond the fourth are never written into it.
        System.arraycopy(sliceColors, 0, colors, 0, colors.length);


        // The chart is hidden when the parsed values add up to zero or less, for example when
        // every value is "0".
        if (totalCount <= 0)
            chart.setVisibility(View.GONE);
        else
            chart.setVisibility(View.VISIBLE);
        PieDataSet dataSet = new PieDataSet(votes, "");
        dataSet.setSliceSpace(3f);
        dataSet.setSelectionShift(5f);
        dataSet.setColors(sliceColors);
        dataSet.setValueLinePart1OffsetPercentage(80f);
        dataSet.setValueLinePart1Length(0.2f);
        dataSet.setValueLinePart2Length(0.4f);

        dataSet.notifyDataSetChanged();

        PieData data = new PieData(dataSet);
        // Works with setUsePercentValues from setupPieChart, but setDrawValues(false) keeps value
        // text off the slices.
        data.setValueFormatter(new PercentFormatter());
        data.setValueTextSize(11f);
        data.setValueTextColor(Color.WHITE);
        data.setDrawValues(false);
        data.notifyDataChanged();

        chart.setData(data);
        dataSet.setYValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);

        // Makes the chart recompute from the new data, then redraws it.
        chart.notifyDataSetChanged();
        chart.invalidate();
    }


    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_refresh, menu);
    }


    /**
     * Clears any earlier pie data and configures a donut limited to 180 degrees. A rotation of 180
     * starts the arc at the left edge, so only a half circle is drawn and the center text is
     * shifted up by 20. The hole covers 58% of the radius and the translucent ring 61%. Slice
     * labels and the legend are off. This fragment receives slice selections.
     */
    private void setupPieChart() {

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
        chart.setCenterTextOffset(0, -20);
        chart.setDrawRoundedSlices(false);
        chart.setDrawSliceText(false);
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
     * Uses integer division, so 119,999 ms gives 1 minute and 59,999 ms gives 0. Before the first
     * response startTime is null, so minutes is set to 1 and the refresh goes to the server.
     */
    private void computeElapsedMinutes() {
        if (startTime != null) {
            long diffInMillisec = endTime.getTime() - startTime.getTime();
            minutes = (diffInMillisec / (60 * 1000));
        } else
            minutes = 1;
    }

    /**
     * Shows the progress dialog, then overwrites the filter fields with the host activity's
     * current IDs when it is attached. The JSON body holds election_type as a string and req_type
     * as "others" or "all". pc_no is sent as an integer and st_code as a string, each only when
     * non-blank. The body also carries the page and the per-page count. A pcNumber such as "07" is
     * sent as 7, and a non-numeric one makes Integer.parseInt throw.
     */
    private void fetchResults(final int page) {
        showProgressDialog();
        restClient = RetrofitClient.getClient().create(RestClient.class);
        if ((GeneralElectionResultMainActivity) getActivity() != null) {

            electionType = ((GeneralElectionResultMainActivity) getActivity()).getElectionTypeId();

            stateCode = ((GeneralElectionResultMainActivity) getActivity()).getStateId();
            pcNumber = ((GeneralElectionResultMainActivity) getActivity()).getConstituencyId();
        }

        HashMap<String, Object> map = new HashMap<>();
        map.put("election_type", "" + electionType);

        if (othersOnly) {
            map.put("req_type", "others");
        } else {
            map.put("req_type", "all");
        }
        if (!pcNumber.trim().isEmpty()) {
            map.put("pc_no", Integer.parseInt(pcNumber));
        }
        if (!stateCode.trim().isEmpty()) {
            map.put("st_code", stateCode);
        }
        // Saves the state code being requested into ElectionPrefs before the call is made.
        ElectionPrefs.setStateCode(getActivity(), stateCode);
        map.put("page", page);
        map.put("perPageRecord", com.dravevik.citizen.features.home.ECI_Home.ELECTION.resultNew.GeneralElectionResultMainActivity.PER_PAGE_RECORDS);

        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                new JSONObject(map).toString());
        // The request is authorized with the token returned by getElectionResultTokenKey.
        trendsCall = restClient.getResultTotalTrends(getElectionResultTokenKey(), body);

        trendsCall.enqueue(new Callback<ElectionResultTrendsResponse>() {
            @Override
            public void onFailure(Call<ElectionResultTrendsResponse> call, Throwable t) {
                if (!call.isCanceled())
                    onFetchFailed();
            }

            @Override
            public void onResponse(Call<ElectionResultTrendsResponse> call, Response<ElectionResultTrendsResponse> response) {
                // Both loading indicators are cleared first, whether or not a body arrived.
                hideProgressDialog();
                hideRefreshIndicator();
                if (response.body() != null) {
                    ElectionResultTrendsResponse electionResultTrendsResponse = response.body();
                    // Stores the whole response as JSON under "theJson" for loadCachedResults.
                    // commit writes synchronously.
                    SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(getActivity()).edit();
                    Gson gson = new Gson();
                    String json = gson.toJson(electionResultTrendsResponse);
                    editor.putString("theJson", json);
                    editor.commit();
                    // Marks the time of this response for the one-minute rule in
                    // onOptionsItemSelected.
                    startTime = Calendar.getInstance().getTime();
                    try {
                        List<ElectionResultTrendsResponse.Datum> value = response.body().getData();
                        // Appends rather than replaces, so callers clear the list first. reload
                        // and clearData do this, and onCreateView starts with a new list.
                        datums.addAll(value);

                        if (datums.size() <= 0)
                            showEmptyState();
                        else {
                            showContent();
                            // Labels are cleared right before the bar chart rebuild so the indices
                            // match the current rows.
                            if (labels.size()>0)
                            {
                                labels.clear();
                            }
                            populateBarChart();
                            populatePieChart(datums, 100, response.body().getCountlist());
                        }
                        // After the rebuild, a visible pie hides the bar chart and sets the toggle
                        // to pie mode. Otherwise the pie view is made visible again.
                        if (chart.getVisibility() == View.VISIBLE) {
                            seizure_bar_chart.setVisibility(View.GONE);
                            toggleButton.setChecked(true);
                        } else {
                            chart.setVisibility(View.VISIBLE);
                        }
                        tvStatusAt.setText(response.body().getStatusAt() + "");


                        // Notifies only the appended range. For example, 10 existing rows plus 5
                        // new ones give start 10 and count 5.
                        int uptoIndex = value.size();
                        int startIndex = datums.size() - uptoIndex;
                        adapter.notifyItemRangeInserted(startIndex, uptoIndex);
                    } catch (Exception exception) {
                        exception.printStackTrace();
                        // A full notify keeps the adapter in step with whatever rows were appended
                        // before the exception.
                        adapter.notifyDataSetChanged();
                        tvStatusAt.setText(response.body().getStatusAt() + "");
                    }


                } else {
                    // A missing body, as Retrofit gives for unsuccessful HTTP responses, shows the
                    // empty state.
                    showEmptyState();
                }


            }


        });


    }

    /**
     * Bars get no legend and no zoom, and fit the axis width. The x axis sits at the bottom with
     * 14sp text and no grid. The left axis is hidden but still shapes the scale: it starts at 0,
     * uses whole-number steps and leaves 15% of the range above the tallest bar. The right axis is
     * disabled.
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
        xAxis.setYOffset(-3f);
        YAxis axisLeft = seizure_bar_chart.getAxisLeft();
        axisLeft.setTypeface(typeface);
        axisLeft.setEnabled(false);
        axisLeft.setLabelCount(7, false);
        axisLeft.setDrawAxisLine(false);
        axisLeft.setDrawGridLines(false);
        axisLeft.setValueFormatter(new ValueFormatter(){
            @Override
            public String getAxisLabel(float value, AxisBase axis) {
                return (int) value + "";
            }
        });

        axisLeft.setGranularity(1f);
        axisLeft.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        axisLeft.setSpaceTop(15f);
        axisLeft.setAxisMinimum(0f);


        seizure_bar_chart.getAxisRight().setEnabled(false);
    }

    /**
     * Shared entry point for the refresh menu item and the host's refresh callback.
     */
    public void refresh() {
        if (trendsCall != null) {
            // Cancelling the in-flight call keeps its response from appending into the list that
            // reload clears next. Retrofit reports a cancel through onFailure, which ignores it so
            // the indicators stay with the new request.
            trendsCall.cancel();
            hideProgressDialog();
        }
        reload();
    }


    /**
     * Only clears the indicators. Rows already shown stay in place.
     */
    public void onFetchFailed() {

        hideProgressDialog();
        hideRefreshIndicator();
    }


    /**
     * Stops the spinning view and removes it, so the menu item shows its normal icon again.
     */
    public void hideRefreshIndicator() {

        if ((refreshItem != null) && (refreshItem.getActionView() != null)) {
            refreshItem.getActionView().clearAnimation();
            refreshItem.setActionView(null);
        }
    }

    /**
     * Dismisses only a dialog that is still showing, and skips the dismissal when the activity is
     * finishing.
     */
    protected final void dismissProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            if (!getActivity().isFinishing()) {
                progressDialog.dismiss();
            }
        }
    }

    /**
     * Replays the response last saved by onResponse. Its rows are appended and the list is
     * notified, but the charts and status text are not rebuilt. An exception while reading the
     * rows is printed, and the list keeps whatever it held.
     */
    public void loadCachedResults() {
        hideRefreshIndicator();
        SharedPreferences restoredPrefs = PreferenceManager.getDefaultSharedPreferences(getActivity());
        Gson gson = new Gson();
        String json = restoredPrefs.getString("theJson", "");
        ElectionResultTrendsResponse electionResultCommons = gson.fromJson(json, ElectionResultTrendsResponse.class);

        try {
            List<ElectionResultTrendsResponse.Datum> value = electionResultCommons.getData();
            datums.addAll(value);

            int uptoIndex = value.size();
            int startIndex = datums.size() - uptoIndex;
            adapter.notifyItemRangeInserted(startIndex, uptoIndex);
        } catch (Exception exception) {
            exception.printStackTrace();
        }

    }

    public void showRefreshIndicator() {
        // Relies on optionsMenu having been saved in onPrepareOptionsMenu. The rotating image
        // replaces the item's icon until hideRefreshIndicator removes it.
        refreshItem = optionsMenu.findItem(R.id.action_refresh);
        LayoutInflater inflater = (LayoutInflater) getFragmentContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        ImageView iv = (ImageView) inflater.inflate(R.layout.iv_refresh, null);

        Animation rotation = AnimationUtils.loadAnimation(getFragmentContext(), R.anim.clockwise_refresh);
        rotation.setRepeatCount(Animation.INFINITE);
        iv.startAnimation(rotation);
        refreshItem.setActionView(iv);
    }


    @Override
    public void refresh(String electionTypeId, String stateId, String constituencyId, boolean othersOnly) {
        this.electionType = electionTypeId;
        this.stateCode = stateId;
        this.pcNumber = constituencyId;
        this.othersOnly = othersOnly;
        if (othersOnly) {
            setupPieChart();
        }
        setupBarChart();
        refresh();
    }

    /**
     * btnMore sends the "goToPartyFragment" command. The barcode card opens
     * ResultByBarcodeActivity with the current election type ID.
     */
    @OnClick({R.id.btnMore, R.id.cardViewBarcode})
    public void click(View view) {
        Bundle bundle;
        if (view.getId() == R.id.btnMore) {
            listener.onFragmentInteraction("goToPartyFragment", null);
        } else if (view.getId() == R.id.cardViewBarcode) {
            bundle = new Bundle();
            bundle.putString("selectedElectionTypeId", electionType);
            goToActivity(ResultByBarcodeActivity.class, bundle);

        }
    }


    @Override
    public void onValueSelected(Entry e, Highlight h) {
        CustomMarkerView mv = new CustomMarkerView(getFragmentContext(),
                R.layout.custom_marker_view_layout);
        // set the marker to the chart
        chart.setMarker(mv);
    }

    @Override
    public void hideProgressDialog() {
        dismissProgressDialog();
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
            // The host must implement FragmentInteractionListener. The activity is also cast to
            // GeneralElectionResultMainActivity, so any other host fails here.
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
        // Registers this fragment with the host so the host's refresh calls reach refresh(String,
        // String, String, boolean).
        if (getActivity() != null) {
            ((GeneralElectionResultMainActivity) getActivity()).setTrendsListener(this);

        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            electionType = getArguments().getString(ARG_PARAM1);
            stateCode = getArguments().getString(ARG_PARAM2);
            pcNumber = getArguments().getString(ARG_PARAM3);
            othersOnly = getArguments().getBoolean(ARG_PARAM4);
        }
        setHasOptionsMenu(true);
        typeface = Typeface.createFromAsset(getContext().getAssets(), "font/OpenSans-Regular.ttf");
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        final View v = inflater.inflate(R.layout.fragment_trends, container, false);
        unbinder = ButterKnife.bind(this, v);
        query = "";
        // Four theme colors used as slice defaults and passed to the adapter.
        colors = new int[4];
        colors[0] = getFragmentContext().getResources().getColor(R.color.chart_color_1);
        colors[1] = getFragmentContext().getResources().getColor(R.color.chart_color_2);
        colors[2] = getFragmentContext().getResources().getColor(R.color.chart_color_3);
        colors[3] = getFragmentContext().getResources().getColor(R.color.chart_color_4);
        tvTotal.setVisibility(View.VISIBLE);
        tvVoteShare.setVisibility(View.GONE);
        tvTotalVotes.setVisibility(View.GONE);
        // The toggle is checked before its listener is attached, so no callback fires for this
        // initial state. Checked shows the pie with "TRENDS"; unchecked shows the bars with
        // "WON/LEADING".
        toggleButton.setChecked(true);
        if (toggleButton.isChecked()) {
            toggleButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {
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
        // Charts are configured only in othersOnly mode. Otherwise the chart card and btnMore are
        // hidden.
        if (othersOnly) {
            setupPieChart();
            setupBarChart();
        } else {
            cardViewChart.setVisibility(View.GONE);
            btnMore.setVisibility(View.GONE);
        }


        // Must exist before the adapter is built and before fetchResults appends to it.
        datums = new ArrayList<>();
        layoutManager = new LinearLayoutManager(getFragmentContext());
        // spanCount is never reassigned here, so the linear manager is always chosen.
        if (spanCount <= 1)
            recyclerView.setLayoutManager(layoutManager);
        else
            recyclerView.setLayoutManager(new GridLayoutManager(getFragmentContext(), spanCount));
        // Nested scrolling is turned off so the list scrolls with its parent layout.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.addItemDecoration(new DividerItemDecoration(getFragmentContext(), LinearLayoutManager.VERTICAL));
        adapter = new PartyWiseRecyclerViewAdapter(getFragmentContext(), datums, "1", othersOnly, listener,colors
        );
        recyclerView.setAdapter(adapter);

        // Every item tap is routed through onPartyClicked with the adapter position.
        recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(getFragmentContext(), (v1, position) -> {
            onPartyClicked(v1, position);

        }));
        // Requests the first page as soon as the view is built. Without a network only the error
        // dialog is shown.
        if (AppUtils.isNetworkAvailable(getFragmentContext()))
            fetchResults(1);
        else {
            AppUtils.showNetworkErrorDialog(getFragmentContext());
        }

        // The scroll listener is added only when othersOnly is false. clearData and reload reset
        // its paging.
        if (!othersOnly) {
            endlessScrollListener = new LinearEndlessScrollListener(layoutManager) {
                @Override
                public void onLoadMore(int page) {
                }
            };
            recyclerView.addOnScrollListener(endlessScrollListener);
        }
        return v;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (trendsCall != null) {
            trendsCall.cancel();
            hideProgressDialog();
        }
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Drops the host reference so no callback reaches a detached activity.
        listener = null;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_refresh) {
            if (AppUtils.isNetworkAvailable(getFragmentContext())) {
                // Reload from the server once a minute has passed since the last fetch, otherwise show the cached response
                endTime = Calendar.getInstance().getTime();
                computeElapsedMinutes();
                if (minutes >= 1) {
                    showRefreshIndicator();
                    refresh();
                } else {
                    showRefreshIndicator();
                    // Clears the rows before the cached ones are appended, so the list is not
                    // doubled. The spinner shown just before is removed again inside
                    // loadCachedResults.
                    clearData();
                    loadCachedResults();
                }

            } else {
                AppUtils.showNetworkErrorDialog(getFragmentContext());
            }
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }

    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        // Saved for showRefreshIndicator, which looks up the refresh item from it.
        optionsMenu = menu;

        super.onPrepareOptionsMenu(menu);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!AppUtils.isNetworkAvailable(getFragmentContext())) {
            AppUtils.showNetworkErrorDialog(getFragmentContext());
        }
    }

    /**
     * Shows a {@link ProgressDialog}.
     */
    @Override
    public void showProgressDialog() {
        // A new dialog is built on every call and replaces the previous reference, so
        // dismissProgressDialog reaches only the latest one. It can be cancelled with the back
        // button and is shown only while the activity is not finishing.
        progressDialog = new ProgressDialog(getFragmentContext(), R.style.TransparentProgressDialog);
        progressDialog.setCancelable(true);
        if (progressDialog != null && !getActivity().isFinishing()) {
            progressDialog.show();
        }
    }

}
