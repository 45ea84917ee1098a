/*
 * Shows party-wise election trends as a half pie chart above a list of parties, both fed from one
 * trends request. onCreateView fills the colour table, configures the chart and binds the adapter
 * to the shared datumList, then reloadData cancels any pending call and fetchTrendsData enqueues a
 * new one. The response either keeps the selected party alone, or keeps the top nine parties and
 * merges the rest into one "Others" row; it then refills datumList in place and redraws the chart.
 * The host activity can trigger the same reload through refresh, and onRequestFinished clears both
 * the progress dialog and the spinning refresh icon.
 */
package com.dravevik.citizen.features.home.ECI_Home.ELECTION.resultNewAc;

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
import android.view.Display;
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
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
import com.dravevik.citizen.utility.customView.CustomMarkerView;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

import app.api.RetrofitClients;

import app.common.AppUtils;

import com.github.mikephil.charting.formatter.PercentFormatter;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.widgets.LinearEndlessScrollListener;
import app.widgets.RecyclerItemClickListener;

import com.github.mikephil.charting.utils.Utils;

/**
 * Implements the chart selection callback to install a marker, and the host activity's
 * TrendsListener so the activity can drive reloads and the progress dialog.
 */
public class TrendsFragment extends BaseFragment implements OnChartValueSelectedListener, GeneralElectionResultMainActivity.TrendsListener {

    @BindView(R.id.btnMore)
    Button btnMore;
    @BindView(R.id.cardViewBarcode)
    CardView cardViewBarcode;
    @BindView(R.id.cardViewChart)
    CardView cardViewChart;
    @BindView(R.id.pieChart)
    PieChart chart;
    boolean isGeneralAc;


    @BindView(R.id.empty_view)
    TextView emptyView;
    /**
     * A new dialog is created on every showProgressDialog call, so dismissProgress only ever
     * dismisses the most recent one.
     */
    ProgressDialog progressDialog;
    private PartyWiseRecyclerViewAdapter adapter;
    /**
     * The same list instance is handed to the adapter in onCreateView; responses clear and refill
     * it rather than replacing it, so the adapter sees new rows after notifyDataSetChanged.
     */
    private List<ElectionResultTrendsResponse.Datum> datumList;
    private FirebaseAnalytics analytics;
    /**
     * Starts from the arguments in onCreate and is overwritten by the isPC flag in refresh; it
     * decides whether setupChart and populateChart run.
     */
    private boolean isChartEnabled;
    private FragmentInteractionListener listener;
    private LinearLayoutManager layoutManager;
    private Unbinder unbinder;
    /**
     * Captured in onPrepareOptionsMenu; showRefreshAnimation dereferences it, so the menu must
     * have been prepared before a refresh is shown.
     */
    private Menu optionsMenu;
    MenuItem refreshItem;
    /**
     * startDate is stamped on each response with a body, endDate when the refresh item is tapped;
     * computeElapsedMinutes compares them.
     */
    Date startDate, endDate;


    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private RestClient restClient;
    /**
     * The request in flight, kept so reloadData and onDestroyView can cancel it.
     */
    private Call<ElectionResultTrendsResponse> trendsCall;

    long elapsedMinutes;

    @BindView(R.id.tvStatusAt)
    TextView tvStatusAt;
    @BindView(R.id.tvTotal)
    TextView tvTotal;
    @BindView(R.id.tvTotalVotes)
    TextView tvTotalVotes;
    @BindView(R.id.tvVoteShare)
    TextView tvVoteShare;

    /**
     * Ten slots, filled from resources in onCreateView and overwritten per row in populateChart;
     * the same array is passed to the adapter. The general branch of the response yields at most
     * ten rows (nine plus Others), matching this length.
     */
    int[] chartColors;
    String majorityText;

    String stateName = "";
    String selectedPartyId = "";

    /**
     * A value of 1 or less gives a plain vertical list; anything larger switches to a grid with
     * that many columns.
     */
    private int spanCount = 1;

    private boolean isPending = false;

    private LinearEndlessScrollListener scrollListener = null;



    /**
     * Both blocks touch btnMore, and the second runs last, so the button ends up visible whenever
     * the list is bound.
     */
    private void showResults() {
        if (emptyView != null) {
            emptyView.setVisibility(View.GONE);
            btnMore.setVisibility(View.GONE);
        }
        if (recyclerView != null) {
            recyclerView.setVisibility(View.VISIBLE);
            btnMore.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Also stores the majority line in majorityText. Example: 543 total, 300 counted, majority
     * 272, type 1 gives "300/543", a blank line, then "MAJORITY - 272"; the ratio is drawn 1.7
     * times larger and the whole text bold. Type 2 leaves the majority line empty.
     */
    private SpannableString buildCenterText(int totalSheets, int soldSheets, int majority, int electionType) {
        final String soldRatio = soldSheets + "/" + totalSheets;
        if (electionType == 2) {
            majorityText = "";
        } else {
            majorityText = "MAJORITY - " + majority;
        }

        SpannableString spannableString = new SpannableString(soldRatio + "\n\n" + majorityText + "\n");
        spannableString.setSpan(new RelativeSizeSpan(1.7f), 0, soldRatio.length(), 0);
        spannableString.setSpan(new StyleSpan(Typeface.BOLD), 0, spannableString.length(), 0);
        return spannableString;
    }

    /**
     * While the activity's bottom sheet is expanded, taps on anything but fabDone are blocked with
     * a toast. A row named "Others" (any case) opens the party screen, since it has no single
     * party behind it; other rows pass their Datum to the listener.
     */
    private void onItemClick(View v, int position) {
        if (v.getId() != R.id.fabDone) {
            if (((GeneralElectionResultMainActivity) getActivity()).getBottomSheetBehavior() != null && ((GeneralElectionResultMainActivity) getActivity()).getBottomSheetBehavior().getState() == BottomSheetBehavior.STATE_EXPANDED) {
                showToast2(getString(R.string.please_click_on_done_button));
                return;
            }
        }
        if (listener != null) {
            if (datumList != null && datumList.size() > 0 && datumList.get(position).getPartyName().equalsIgnoreCase("Others")) {
                listener.onFragmentInteraction("goToPartyFragment", null);
            } else {
                listener.onFragmentInteraction(datumList.get(position), null);
            }
        }
    }

    /**
     * A negative bottom margin of 148dp shrinks the space the chart occupies in its LinearLayout,
     * so the view that follows overlaps the empty area under the half pie. The logged height may
     * be zero if layout has not happened yet.
     */
    private void configureChartLayout() {

        DisplayMetrics displayMetrics = new DisplayMetrics();
        Display display = getActivity().getWindowManager().getDefaultDisplay();

        display.getMetrics(displayMetrics);

        Log.e("Chart Height", "" + chart.getHeight());

        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) chart.getLayoutParams();
        params.setMargins(0, 0, 0, (int) -Utils.convertDpToPixel(148f));

        chart.setLayoutParams(params);

    }

    /**
     * The flags are read back in onCreate, and param1 is forwarded as the election type when the
     * barcode card is tapped.
     */
    public static TrendsFragment newInstance(String param1, String param2, String param3, boolean isChartEnabled, boolean isGeneralAC) {
        TrendsFragment fragment = new TrendsFragment();
        Bundle args = new Bundle();
        args.putString("param1", param1);
        args.putString("param2", param2);
        args.putString("param3", param3);
        args.putBoolean("paramIsChartEnable", isChartEnabled);
        args.putBoolean("paramIsGeneralAC", isGeneralAC);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Fallback colour by row position, used when a row carries no colour; ten entries, matching
     * chartColors.
     */
    String[] defaultColors = {"#D97EDD", "#29AAE3", "#8C70DD", "#0071BD", "#E89DBB",
            "#c34EDD", "#234fE3", "#8C76bD", "#cb31BD", "#98bdBB"};

    private void showEmptyState() {
        if (emptyView != null) {
            emptyView.setVisibility(View.VISIBLE);
            btnMore.setVisibility(View.GONE);
        }
        if (recyclerView != null) {
            recyclerView.setVisibility(View.GONE);
            btnMore.setVisibility(View.GONE);
        }
    }

    protected Typeface typeface;

    /**
     * Expects setupChart to have run and the list to hold at most ten rows, since row i writes
     * chartColors[i] and may read defaultColors[i]. A chart value that is not a number throws
     * here, and the exception lands in the response handler's catch.
     */
    private void populateChart(List<ElectionResultTrendsResponse.Datum> datumList, float seatsTotal, ElectionResultTrendsResponse.Countlist countlist) {

        // Drops the marker installed by an earlier selection, so a stale tooltip does not survive
        // a reload.
        chart.setMarker(null);

        if (countlist.getElectionType() == 2) {
            chart.setCenterText(buildCenterText(countlist.getTotalSeats(), countlist.getCountedSeats(), countlist.getMajority(), countlist.getElectionType()));
        } else {
            chart.setCenterText(buildCenterText(countlist.getTotalSeats(), countlist.getCountedSeats(), countlist.getMajority(), countlist.getElectionType()));
        }
        chart.setNoDataText("No chart data available\n");

        ArrayList<PieEntry> entries = new ArrayList<>();

        float totalNumber = 0f;

        for (int i = 0; i < datumList.size(); i++) {
            // Each entry carries its Datum as payload, so a selected slice can be traced back to
            // its party.
            PieEntry entry = new PieEntry(Float.parseFloat(datumList.get(i).getChartValue()), datumList.get(i).getPartyName());
            entry.setData(datumList.get(i));
            entries.add(entry);
            totalNumber = totalNumber + Float.parseFloat(datumList.get(i).getChartValue());

            if (datumList.get(i).getColor() == null || datumList.get(i).getColor().isEmpty()) {
                chartColors[i] = Color.parseColor(defaultColors[i]);

            } else {
                chartColors[i] = Color.parseColor(datumList.get(i).getColor());
            }

        }

        // A total of zero or less, for example every party still at "0", hides the chart, because
        // an empty pie has nothing to draw.
        if (totalNumber <= 0) {

            chart.setVisibility(View.GONE);

        } else {
            chart.setVisibility(View.VISIBLE);

        }

        PieDataSet dataSet = new PieDataSet(entries, "");
        dataSet.setSliceSpace(3f);
        dataSet.setSelectionShift(5f);
        dataSet.setColors(chartColors);
        dataSet.setValueLinePart1OffsetPercentage(80f);
        dataSet.setValueLinePart1Length(0.2f);

        dataSet.setValueLinePart2Length(0.4f);
        dataSet.notifyDataSetChanged();
        PieData data = new PieData(dataSet);
        // Works with setUsePercentValues in setupChart; slice values themselves are not drawn,
        // since setDrawValues is false.
        data.setValueFormatter(new PercentFormatter());
        data.setValueTextSize(11f);
        data.setValueTextColor(Color.WHITE);
        data.setDrawValues(false);
        data.notifyDataChanged();

        chart.setData(data);
        // Set on the same dataSet object the chart now holds, before notifyDataSetChanged and
        // invalidate recompute and redraw it.
        dataSet.setYValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);

        chart.notifyDataSetChanged();

        chart.invalidate();
    }

    /**
     * Runs from onCreateView and from refresh, and must precede populateChart. clear drops data
     * from any earlier response before the chart is restyled.
     */
    private void setupChart() {

        cardViewChart.setVisibility(View.VISIBLE);
        btnMore.setVisibility(View.VISIBLE);

        if (chart != null) {
            chart.clear();
            chart.invalidate();
        }
        chart.setBackgroundColor(Color.TRANSPARENT);
        configureChartLayout();
        chart.setUsePercentValues(true);
        chart.getDescription().setEnabled(false);
        chart.setCenterTextSize(14);
        chart.setDrawHoleEnabled(true);
        chart.setHoleColor(Color.WHITE);
        chart.setTransparentCircleColor(Color.WHITE);
        chart.setTransparentCircleAlpha(110);
        chart.setHoleRadius(58f);
        chart.setTransparentCircleRadius(61f);
        chart.setDrawCenterText(true);
        chart.setRotationEnabled(false);
        chart.setHighlightPerTapEnabled(true);
        // Half pie: only the upper 180 degrees are drawn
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
     * Integer division truncates. Example: a start of 10:00:00 and an end of 10:02:30 give 150000
     * ms / 60000 = 2. With no earlier response the result defaults to 1. endDate must already be
     * set, which onOptionsItemSelected does first.
     */
    private void computeElapsedMinutes() {
        if (startDate != null) {
            elapsedMinutes = (endDate.getTime() - startDate.getTime()) / (60 * 1000);
        } else {
            elapsedMinutes = 1;
        }
    }


    /**
     * Retrofit on Android delivers these callbacks on the main thread, so they may touch views
     * directly.
     */
    private void fetchTrendsData() {

        showProgressDialog();

        restClient = RetrofitClients.getClient().create(RestClient.class);
        trendsCall = restClient.getPartyWinDataPC();
        trendsCall.enqueue(new Callback<ElectionResultTrendsResponse>() {

            @Override
            public void onResponse(Call<ElectionResultTrendsResponse> call, Response<ElectionResultTrendsResponse> response) {

                // Runs first so the dialog and refresh spinner stop whatever the body holds.
                onRequestFinished();

                if (response.body() != null) {

                    startDate = Calendar.getInstance().getTime();

                    try {
                        List<ElectionResultTrendsResponse.Datum> datumList1 = new ArrayList<ElectionResultTrendsResponse.Datum>();

                        // Selected-party mode: rows from the party list whose id, compared as a
                        // case-insensitive string, matches. The pre-N loop stops at the first
                        // match, while the stream keeps every match.
                        if (selectedPartyId != null && !TextUtils.isEmpty(selectedPartyId)) {
                            // Only the selected party is shown, coloured like its entry in the overall list
                            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                                for (ElectionResultTrendsResponse.Datum datum : response.body().getPartyList()) {
                                    if (selectedPartyId.equalsIgnoreCase(String.valueOf(datum.getPartyId()))) {
                                        datumList1.add(datum);
                                        break;
                                    }
                                }
                            } else {
                                datumList1.addAll(response.body().getPartyList().stream().filter(datum -> selectedPartyId.equalsIgnoreCase(String.valueOf(datum.getPartyId()))).collect(Collectors.toList()));
                            }

                            // Copies the colour of the matching row in the main data, found by
                            // abbreviation, so the party looks the same as in the full view. If
                            // either lookup finds nothing, get(0) throws, the exception is
                            // swallowed and the party keeps its own colour.
                            try {
                                List<ElectionResultTrendsResponse.Datum> leadPartyList = new ArrayList<>();
                                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                                    for (ElectionResultTrendsResponse.Datum datum : response.body().getData()) {
                                        if (datumList1.get(0).getPartyAbbreviation().equalsIgnoreCase(String.valueOf(datum.getPartyAbbreviation()))) {
                                            leadPartyList.add(datum);
                                            break;
                                        }
                                    }
                                } else {
                                    leadPartyList.addAll(response.body().getData().stream().filter(datum -> datumList1.get(0).getPartyAbbreviation().equalsIgnoreCase(datum.getPartyAbbreviation())).collect(Collectors.toList()));
                                }
                                datumList1.get(0).setColor(leadPartyList.get(0).getColor());
                            } catch (Exception ignored) {
                            }


                            // Forces type 1 so the chart's centre text includes the majority line.
                            response.body().getCountlist().setElectionType(1);
                        } else {
                            float total = 0.0f;
                            int total_won = 0;
                            int total_lead_count = 0, total_total_count = 0;
                            // The first nine parties are listed, the rest are merged into "Others"
                            for (int i = 0; i < response.body().getData().size(); i++) {
                                if (i < 9) {
                                    datumList1.add(response.body().getData().get(i));
                                } else {
                                    // If a row's chart value fails to parse, the counts already
                                    // added for it stay in the sums and only its chart value is
                                    // skipped.
                                    try {
                                        total_won = total_won + response.body().getData().get(i).getWonCount();
                                        total_total_count = total_total_count + response.body().getData().get(i).getTotalCount();
                                        total_lead_count = total_lead_count + response.body().getData().get(i).getLeadingCount();
                                        total = total + Float.parseFloat(response.body().getData().get(i).getChartValue());
                                    } catch (Exception ignored) {

                                    }
                                }
                            }


                            // Others is added only when the merged parties have a positive total
                            // count, so nine or fewer rows never produce it.
                            if (total_total_count > 0) {
                                ElectionResultTrendsResponse.Datum cDatum = response.body().getData().get(response.body().getData().size() - 1);
                                cDatum.setColor("#C0C0C0");
                                cDatum.setPartyName("Others");
                                cDatum.setLeadingCount(total_lead_count);
                                cDatum.setPartyCode("99999");
                                cDatum.setPartyAbbreviation("Others");
                                cDatum.setChartValue(String.valueOf(total));
                                cDatum.setTotalCount(total_total_count);
                                cDatum.setWonCount(total_won);
                                datumList1.add(cDatum);
                            }
                        }

                        // Refilled in place so the adapter, which holds this same list, picks up
                        // the change.
                        datumList.clear();
                        datumList.addAll(datumList1);


                        if (datumList.size() <= 0) {
                            showEmptyState();
                        } else {
                            showResults();
                            if (isChartEnabled) {
                                populateChart(datumList, 100f, response.body().getCountlist());
                            }
                        }

                        // The status text goes to the host's selectText; the exception is
                        // swallowed, for example when the fragment is no longer attached.
                        try {
                            ((GeneralElectionResultMainActivity) requireActivity()).selectText.setText("" + response.body().getStatusText());
                        } catch (Exception ignored) {
                        }

                        adapter.notifyDataSetChanged();

                    } catch (Exception e) {
                        e.printStackTrace();
                        adapter.notifyDataSetChanged();
                    }
                } else {
                    // Retrofit leaves body null for non-success responses, which are shown as
                    // empty here.
                    showEmptyState();
                }
            }

            @Override
            public void onFailure(Call<ElectionResultTrendsResponse> call, Throwable t) {
                // Cancelled calls come from reloadData or onDestroyView. Clearing here would
                // dismiss the dialog already shown for the replacement request, or touch views
                // that are already unbound. On a real failure the list keeps its previous rows.
                if (call.isCanceled()) return;
                onRequestFinished();
            }
        });


    }

    /**
     * Skips dismissal once the activity is finishing.
     */
    protected final void dismissProgress() {
        if (progressDialog != null && progressDialog.isShowing()) {
            if (!getActivity().isFinishing()) {
                progressDialog.dismiss();
            }
        }
    }

    /**
     * Replaces the refresh item's icon with a spinning ImageView; a repeat count of -1 means
     * Animation.INFINITE, so it spins until clearRefreshAnimation removes it.
     */
    public void showRefreshAnimation() {
        this.refreshItem = this.optionsMenu.findItem(R.id.action_refresh);
        ImageView imageView = (ImageView) ((LayoutInflater) getAppContext().getSystemService("layout_inflater")).inflate(R.layout.iv_refresh, null);
        Animation rotation = AnimationUtils.loadAnimation(getAppContext(), R.anim.clockwise_refresh);
        rotation.setRepeatCount(-1);
        imageView.startAnimation(rotation);
        this.refreshItem.setActionView(imageView);
    }

    /**
     * Called by the host activity; isPC decides whether the chart is rebuilt or its card hidden
     * before the reload.
     */
    @Override
    public void refresh(String value, String btn, String id, boolean isPC) {
        isChartEnabled = isPC;
        if (isChartEnabled) setupChart();
        else cardViewChart.setVisibility(View.GONE);

        reloadData();
    }

    /**
     * The refresh menu item is handled in onOptionsItemSelected, so this method only acts on the
     * more button and the barcode card.
     */
    @OnClick({R.id.btnMore, R.id.action_refresh, R.id.cardViewBarcode})
    public void click(View view) {
        int id = view.getId();
        if (id == R.id.btnMore) {
            listener.onFragmentInteraction("goToPartyFragment", null);
        } else if (id == R.id.cardViewBarcode) {
            // param1 holds the screen's election type
            Bundle bundle = new Bundle();
            bundle.putString("selectedElectionTypeId", getArguments().getString("param1"));
            goToActivity(ResultByBarcodeActivity.class, bundle);
        }
    }


    @Override
    public void hideProgressDialog() {
        dismissProgress();
    }

    /**
     * A marker is installed on the first selection; populateChart removes it on the next reload.
     */
    @Override
    public void onValueSelected(Entry e, Highlight h) {
        CustomMarkerView mv = new CustomMarkerView(getAppContext(), R.layout.custom_marker_view_layout);

        chart.setMarker(mv);
    }

    /**
     * The host must implement FragmentInteractionListener, otherwise attaching fails. It is also
     * cast to GeneralElectionResultMainActivity to register this fragment for refresh calls.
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
            ((GeneralElectionResultMainActivity) getActivity()).setTrendsListener(this);
        }

    }

    /**
     * onCreate runs before onCreateView, so the flags and the typeface that setupChart uses for
     * entry labels are ready in time.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            isChartEnabled = getArguments().getBoolean("paramIsChartEnable");
            isGeneralAc = getArguments().getBoolean("paramIsGeneralAC");
        }
        setHasOptionsMenu(true);

        typeface = Typeface.createFromAsset(getContext().getAssets(), "font/OpenSans-Regular.ttf");
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_refresh, menu);
    }

    /**
     * Order matters: views are bound before use, colours are filled before setupChart and the
     * adapter read them, and datumList exists before the adapter wraps it. Only then is data
     * requested, and only when the network is available.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_trends, container, false);
        unbinder = ButterKnife.bind(this, view);


        // Default palette; populateChart overwrites each slot with the party's own colour or a
        // fallback.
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

        if (isChartEnabled) {
            setupChart();
        } else {
            cardViewChart.setVisibility(View.GONE);
            btnMore.setVisibility(View.GONE);
        }

        datumList = new ArrayList<>();

        layoutManager = new LinearLayoutManager(getAppContext());

        if (spanCount <= 1) {
            recyclerView.setLayoutManager(layoutManager);
        } else {
            recyclerView.setLayoutManager(new GridLayoutManager(getAppContext(), spanCount));
        }

        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.addItemDecoration(new DividerItemDecoration(getAppContext(), LinearLayoutManager.VERTICAL));

        // The adapter receives the shared list and colour array, so later in-place changes reach
        // it.
        adapter = new PartyWiseRecyclerViewAdapter(getAppContext(), datumList, "1", isChartEnabled, listener, chartColors);

        recyclerView.setAdapter(adapter);

        recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(getAppContext(), this::onItemClick));

        if (AppUtils.isNetworkAvailable(getAppContext())) {
            reloadData();
        } else {
            AppUtils.showMobileDataDialog(getAppContext());
        }

        if (!isChartEnabled) {
            scrollListener = new LinearEndlessScrollListener((layoutManager)) {

                @Override
                public void onLoadMore(int page) {

                }
            };
            recyclerView.addOnScrollListener(scrollListener);
        }


        return view;
    }

    /**
     * Cancelling the request makes its callback return early through the cancel check, so no
     * response reaches views that unbind just after.
     */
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

    /**
     * Cleared so onItemClick, which checks for null, does nothing once detached.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    @Override
    public void onNothingSelected() {

    }

    /**
     * When online, the spinner starts and data reloads; when offline, an error dialog is shown
     * instead. Returning true marks the item as handled.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() == R.id.action_refresh) {
            if (AppUtils.isNetworkAvailable(getAppContext())) {
                endDate = Calendar.getInstance().getTime();
                computeElapsedMinutes();
                if (elapsedMinutes < 1) {
                    showRefreshAnimation();
                    reloadData();
                } else {
                    showRefreshAnimation();
                    reloadData();
                }
            } else {
                AppUtils.showNetworkErrorDialog(getAppContext());
            }
            return true;
        }
        return super.onOptionsItemSelected(menuItem);
    }

    /**
     * Stored for showRefreshAnimation, which looks up the refresh item here.
     */
    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        this.optionsMenu = menu;
        super.onPrepareOptionsMenu(menu);
    }

    /**
     * Only warns about connectivity; no reload happens on resume.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (!AppUtils.isNetworkAvailable(getAppContext())) {
            AppUtils.showMobileDataDialog(getAppContext());
        }
    }

    /**
     * Logs a screen event; any analytics exception is swallowed so it cannot break the screen.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        try {
            analytics = FirebaseAnalytics.getInstance(requireContext());

            Bundle bundle1 = new Bundle();
            bundle1.putString(FirebaseAnalytics.Param.ITEM_ID, "Trends Data");
            analytics.logEvent("results_pc_gen_trends", bundle1);
        } catch (Exception e) {

        }
    }

    /**
     * The dialog is cancelable, but nothing cancels the request along with it, so the response is
     * still handled.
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
     * Cancelling first keeps at most one request in flight and removes the old dialog before
     * fetchTrendsData shows a new one.
     */
    public void reloadData() {
        if (trendsCall != null) {
            trendsCall.cancel();
            hideProgressDialog();
        }
        fetchTrendsData();
    }

    /**
     * Called at the start of every non-cancelled response or failure.
     */
    public void onRequestFinished() {
        hideProgressDialog();
        clearRefreshAnimation();
    }

    /**
     * Setting the action view to null restores the item's normal icon.
     */
    public void clearRefreshAnimation() {
        if (refreshItem != null && refreshItem.getActionView() != null) {
            this.refreshItem.getActionView().clearAnimation();
            this.refreshItem.setActionView(null);
        }
    }

}
