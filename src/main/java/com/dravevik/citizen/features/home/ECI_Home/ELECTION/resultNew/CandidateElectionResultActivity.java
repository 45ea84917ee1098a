/*
 * Shows election candidates and their result status for one state, optionally narrowed to a
 * constituency, party, status or name, with counts per status and a completed-rounds line.
 * onCreate reads the filters from a nested intent bundle, binds the views, and sets up the bottom
 * sheet, the adapter and the spinners. It then calls reloadCandidates, which leads to
 * fetchCandidateResults: a Retrofit request for the whole state whose callback narrows the results
 * in place and refreshes the counters. State and constituency lists arrive separately through the
 * Observer callbacks from CandidateResultObserverCall. The status cards and the search box filter
 * through the adapter's Filter without refetching, while the done and refresh buttons cancel the
 * pending call and reload.
 */
package com.dravevik.citizen.features.home.ECI_Home.ELECTION.resultNew;

import com.dravevik.citizen.features.home.ECI_Home.ELECTION.resultNewLara.ResultCandidateProfileActivity;
import android.app.SharedElementCallback;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextSwitcher;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.dravevik.citizen.BaseActivity;
import com.dravevik.citizen.DataRepository.RestClient;
import com.dravevik.citizen.DataRepository.ServerRequestEntity.electionResult.ElectionResultCandidateDataResponse;
import com.dravevik.citizen.DataRepository.ServerRequestEntity.electionResult.ElectionResultCandidateResponse;
import com.dravevik.citizen.DataRepository.ServerRequestEntity.electionResult.PcListResponse;
import com.dravevik.citizen.DataRepository.ServerRequestEntity.electionResult.StateListResponse;
import com.dravevik.citizen.R;
import com.dravevik.citizen.features.home.ECI_Home.CANDIDATE.CandidatePoliticalDetailActivity;
import com.dravevik.citizen.features.home.HomeActivity;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.firebase.analytics.FirebaseAnalytics;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.stream.Collectors;

import app.api.RetrofitClients;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.common.AppUtils;
import app.core.PrefsHelper;

import uk.co.deanwild.materialshowcaseview.IShowcaseListener;
import uk.co.deanwild.materialshowcaseview.MaterialShowcaseView;

import com.dravevik.citizen.DataRepository.ObserverCall.electionResultLara.CandidateResultObserverCall;

import app.widgets.RecyclerItemClickListener;

/**
 * Acts as the raw RxJava Observer handed to CandidateResultObserverCall, so state and constituency
 * responses reach onNext, and onNext tells them apart by runtime type; candidate data comes
 * instead through a Retrofit Callback inside fetchCandidateResults.
 */
public class CandidateElectionResultActivity extends BaseActivity implements Observer {

    /**
     * Holds the most recent candidate request so that cancelAndReload can cancel it before
     * starting a new one.
     */
    private Call<ElectionResultCandidateDataResponse> candidateCall;
    /**
     * Replaced on every fetch, because the Retrofit instance it is created from depends on
     * electionTypeId and isGeneral.
     */
    private RestClient restClient;
    @BindView(R.id.card_search)
    LinearLayout cardSearch;
    @BindView(R.id.coordinatorLayout)
    CoordinatorLayout coordinatorLayout;
    @BindView(R.id.spinnerState)
    AppCompatSpinner mSpinnerState;
    @BindView(R.id.spinnerConstituency)
    AppCompatSpinner mSpinnerConstituency;
    @BindView(R.id.bottom_sheet_election_result_filter)
    CardView layoutBottomSheet;
    @BindView(R.id.fabFilter)
    FloatingActionButton fabFilter;
    @BindView(R.id.fabDone)
    FloatingActionButton fabDone;
    @BindView(R.id.edit_search)
    EditText edtCandidateNameSearch;
    @BindView(R.id.ivSearch)
    ImageView ivSearch;
    @BindView(R.id.empty_view)
    TextView emptyView;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.roundWise)
    TextView roundWise;
    @BindView(R.id.cardViewSelectionTitle)
    CardView cardViewSelectionTitle;
    @BindView(R.id.tvSelectionTitle)
    TextView tvSelectionTitle;
    @BindView(R.id.cardViewWithdrawn)
    CardView cardViewWithdrawn;
    /**
     * The view with id tvWithdrawn holds the leading count, and tvRejected below holds the lost
     * count; onCreate colours cardViewWithdrawn with the leading colour and cardViewRejected with
     * the lost colour to match.
     */
    @BindView(R.id.tvWithdrawn)
    TextView tvLeading;
    @BindView(R.id.tvRejected)
    TextView tvLost;
    @BindView(R.id.cardViewAccepted)
    CardView cardViewAccepted;
    @BindView(R.id.tvAccepted)
    TextView tvWon;
    @BindView(R.id.cardViewRejected)
    CardView cardViewRejected;
    @BindView(R.id.cardViewContesting)
    CardView cardViewContesting;
    @BindView(R.id.tvContesting)
    TextView tvTrailing;
    @BindView(R.id.cardViewAll)
    CardView cardViewAll;
    @BindView(R.id.tvAll)
    TextView tvAll;
    @BindView(R.id.horizontalScrollView)
    HorizontalScrollView horizontalScrollView;
    @BindView(R.id.textSwitcher)
    TextSwitcher textSwitcher;
    /**
     * The adapters wrap these lists directly, so onNext and the spinner listeners clear and refill
     * the same list objects and then call notifyDataSetChanged rather than creating new lists.
     */
    private ArrayAdapter<StateListResponse.StateItem> stateAdapter;
    private ArrayList<StateListResponse.StateItem> stateList;
    private ArrayAdapter<PcListResponse.PcItem> constituencyAdapter;
    private ArrayList<PcListResponse.PcItem> constituencyList;
    private Unbinder unbinder;
    private CandidateResultObserverCall repository;
    private BottomSheetBehavior bottomSheetBehavior;
    private BookmarkedCandidateResultRecyclerViewAdapter adapter;
    private FirebaseAnalytics firebaseAnalytics;
    /**
     * Current filter values kept as strings; an empty or blank value means that filter is off.
     * onCreate overwrites most of them from the intent extras, and the spinner listeners rewrite
     * selectedStateId and selectedConstituencyId.
     */
    private String electionTypeId = "1",
            selectedStateId = "",
            selectedConstituencyId = "",
            selectedStatusId = "",
            selectedCandidateName = "",
            selectedPartyId = "",
            selectedStateName = "",
            selectedConstituencyName = "";
    private LinearLayoutManager layoutManager;
    /**
     * The list passed to the adapter at construction; fetchCandidateResults and reloadCandidates
     * clear and refill this one instance, then call notifyDataSetChanged.
     */
    private List<ElectionResultCandidateResponse.Datum> candidateList;
    private List<ElectionResultCandidateResponse.RoundList> roundList;
    private Bundle intentExtras;
    private boolean initialLoad = true;
    private String title = "";
    /**
     * A value of 1 or less gives a vertical LinearLayoutManager; anything larger gives a grid with
     * that many columns.
     */
    private int columnCount = 1;
    /**
     * Used only when electionTypeId is neither "1" nor "2": true selects getAcGenRetrofit and
     * false selects getAcByeRetrofit.
     */
    private boolean isGeneral = true;
    /**
     * Cleared while onDoneClick empties the search box in code, so that the text watcher does not
     * run its own filter and collapse the sheet over the status filter being applied.
     */
    private boolean searchEnabled = true;

    /**
     * Inserts a placeholder at index 0 whose state code is empty. The state spinner listener reads
     * that empty code as "no state" and resets the constituency list instead of fetching. The
     * selection then moves back to the placeholder.
     */
    private void addDefaultStateItem() {
        StateListResponse.StateItem item = new StateListResponse.StateItem();
        item.setStateCode("");
        item.setStateName("Select State");
        stateList.add(0, item);
        if (mSpinnerState != null) {
            mSpinnerState.setSelection(0);
        }
    }

    /**
     * Shows the progress dialog, picks the service for the election type, and requests every
     * candidate of selectedStateId. All narrowing happens in onResponse, so a change of
     * constituency, party, status or name needs a new fetch through reloadCandidates to apply.
     */
    private void fetchCandidateResults() {
        showProgressDialog();
        if (electionTypeId.equals("1") || electionTypeId.equals("2")) {
            // the Parliamentary types, as the result bundles' titles read them
            restClient = RetrofitClients.getPcGenRetrofit().create(RestClient.class);
        } else if (isGeneral) {
            restClient = RetrofitClients.getAcGenRetrofit().create(RestClient.class);
        } else {
            restClient = RetrofitClients.getAcByeRetrofit().create(RestClient.class);
        }

        // Only the state id goes to the server; constituency, party, status and name are applied
        // on the device after the response arrives.
        candidateCall = restClient.getResultCandidateWiseData(selectedStateId);
        candidateCall.enqueue(new Callback<ElectionResultCandidateDataResponse>() {
            // Predicates used by the stream branches below. Numbers are turned into strings before
            // comparing, so a constituency number of 12 matches the id "12" but not "012".
            private boolean matchesPcNo(ElectionResultCandidateResponse.Datum datum) {
                return String.valueOf(datum.getConstituencyNo()).equals(selectedConstituencyId);
            }

            // A party match also needs isActive, so a candidate of the selected party whose
            // isActive is false is dropped.
            private boolean matchesPartyAndVoting(ElectionResultCandidateResponse.Datum datum) {
                return String.valueOf(datum.getPartyId()).equals(selectedPartyId) && datum.isActive();
            }

            // Compared case-insensitively, so a status of "Won" matches a selectedStatusId of
            // "won".
            private boolean matchesStatus(ElectionResultCandidateResponse.Datum datum) {
                return String.valueOf(datum.getStatus()).equalsIgnoreCase(selectedStatusId);
            }

            // Substring match on lowercase text, so "ram" matches any name containing "Ram"
            // anywhere in it.
            private boolean matchesName(ElectionResultCandidateResponse.Datum datum) {
                return datum.getCandidateName().toLowerCase().contains(selectedCandidateName.toLowerCase());
            }

            private boolean matchesRoundAcNo(ElectionResultCandidateResponse.RoundList round) {
                return String.valueOf(round.getConstituencyNo()).equals(selectedConstituencyId);
            }

            @Override
            public void onResponse(Call<ElectionResultCandidateDataResponse> call, Response<ElectionResultCandidateDataResponse> response) {
                // The dialog is hidden first, so it also closes when a body is missing or a filter
                // step throws.
                hideProgressDialog();
                if (response.body() != null) {
                    try {
                        // Cleared before refilling so that the results of an earlier request never
                        // mix with this one.
                        candidateList.clear();
                        // With no constituency selected, the whole state's list is kept.
                        if (!selectedConstituencyId.trim().isEmpty()) {
                            // Streams need API level 24 (N). Older devices take the loop, which
                            // keeps the same elements in the same order.
                            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                                for (ElectionResultCandidateResponse.Datum datum : response.body().getCandidateList()) {
                                    if (selectedConstituencyId.equalsIgnoreCase(String.valueOf(datum.getConstituencyNo()))) {
                                        candidateList.add(datum);
                                    }
                                }

                            } else {
                                candidateList.addAll(response.body().getCandidateList().stream().filter(datum -> matchesPcNo(datum)).collect(Collectors.toList()));
                            }
                        } else {
                            candidateList.addAll(response.body().getCandidateList());
                        }

                        // Each later filter copies the current list, clears it and adds back only
                        // the matches, so the filters combine as AND in the order constituency,
                        // party, status, name. For example, 40 state candidates can become 8 in
                        // the constituency, and then 1 of the chosen party.
                        if (!selectedPartyId.trim().isEmpty()) {
                            List<ElectionResultCandidateResponse.Datum> list = new ArrayList<>();
                            list.addAll(candidateList);

                            candidateList.clear();

                            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                                for (ElectionResultCandidateResponse.Datum datum : list) {
                                    if (selectedPartyId.equalsIgnoreCase(String.valueOf(datum.getPartyId())) && datum.isActive()) {
                                        candidateList.add(datum);
                                    }
                                }
                            } else {
                                candidateList.addAll(list.stream().filter(datum -> matchesPartyAndVoting(datum)).collect(Collectors.toList()));
                            }

                        }

                        // Status narrowing runs on whatever survived the constituency and party
                        // steps.
                        if (!selectedStatusId.trim().isEmpty()) {
                            List<ElectionResultCandidateResponse.Datum> list = new ArrayList<>();
                            list.addAll(candidateList);

                            candidateList.clear();

                            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                                for (ElectionResultCandidateResponse.Datum datum : list) {
                                    if (selectedStatusId.equalsIgnoreCase(String.valueOf(datum.getStatus()))) {
                                        candidateList.add(datum);
                                    }
                                }
                            } else {
                                candidateList.addAll(list.stream().filter(datum -> matchesStatus(datum)).collect(Collectors.toList()));
                            }
                        }

                        // Name narrowing is the last step and uses the name passed in the extras,
                        // not the live search box; the search box filters through the adapter
                        // instead.
                        if (!selectedCandidateName.trim().isEmpty()) {
                            List<ElectionResultCandidateResponse.Datum> list = new ArrayList<>();
                            list.addAll(candidateList);

                            candidateList.clear();

                            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                                for (ElectionResultCandidateResponse.Datum datum : list) {
                                    // Both the candidate name and selectedCandidateName are
                                    // lowercased before comparing.
                                    if (datum.getCandidateName().toLowerCase().contains(selectedCandidateName.toLowerCase())) {
                                        candidateList.add(datum);
                                    }
                                }
                            } else {
                                candidateList.addAll(list.stream().filter(datum -> matchesName(datum)).collect(Collectors.toList()));
                            }
                        }

                        // Picks the visible view from the filtered size. The data observer
                        // registered in onCreate also makes this choice again when notified.
                        if (candidateList.size() <= 0) {
                            showEmptyView();
                        } else {
                            showRecyclerView();
                        }
                        // Without this call the adapter would keep showing the rows of the
                        // previous request.
                        adapter.notifyDataSetChanged();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // Finds the first round entry whose constituency number matches
                    // selectedConstituencyId. When nothing matches, the stream branch throws on
                    // get(0) and the loop leaves tempRound null. In either case, when the round
                    // text is read, the catch below leaves roundWise as it was.
                    try {
                        ElectionResultCandidateResponse.RoundList tempRound = null;
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                            for (ElectionResultCandidateResponse.RoundList round : response.body().getRoundList()) {
                                if (selectedConstituencyId.equalsIgnoreCase(String.valueOf(round.getConstituencyNo()))) {
                                    tempRound = round;
                                    break;
                                }
                            }
                        } else {
                            tempRound = response.body().getRoundList().stream().filter(round -> matchesRoundAcNo(round)).collect(Collectors.toList()).get(0);
                        }

                        // The round text is written only when no party filter is set. For example,
                        // 7 completed of 14 shows "Round Completed 7/14".
                        if (selectedPartyId.equals("")) {
                            roundWise.setText("Round Completed " + tempRound.getCompletedRounds() + "/" + tempRound.getTotalRounds());
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    try {
                        // Counts run over the filtered list, so they describe what the list shows.
                        // A status outside the four cases is counted only in All: statuses
                        // leading, trailing, trailing and one other give Leading 1, Trailing 2 and
                        // All 4.
                        int won = 0, lost = 0, leading = 0, trailing = 0;
                        for (ElectionResultCandidateResponse.Datum data : candidateList) {
                            switch (data.getStatus().toLowerCase()) {
                                case "leading":
                                    leading++;
                                    break;
                                case "trailing":
                                    trailing++;
                                    break;
                                case "won":
                                    won++;
                                    break;
                                case "lost":
                                    lost++;
                                    break;
                            }
                        }

                        // Each label fills its count into a format string resource.
                        tvWon.setText(String.format(getString(R.string.candidate_result_won), won));
                        tvLost.setText(String.format(getString(R.string.candidate_result_lost), lost));
                        tvLeading.setText(String.format(getString(R.string.candidate_result_leading), leading));
                        tvTrailing.setText(String.format(getString(R.string.candidate_result_trailing), trailing));
                        tvAll.setText(String.format(getString(R.string.candidate_result_all), candidateList.size()));

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    // With no body, the list keeps its contents, and the empty view shows only if
                    // the list is already empty.
                    if (candidateList != null && candidateList.size() <= 0) {
                        showEmptyView();
                    } else {
                        showRecyclerView();
                    }
                }
            }

            @Override
            public void onFailure(Call<ElectionResultCandidateDataResponse> call, Throwable t) {
                // A network failure, including a call cancelled by cancelAndReload, arrives here;
                // it closes the dialog and keeps whatever the list holds.
                dismissLoading();
                if (candidateList != null && candidateList.size() <= 0) {
                    showEmptyView();
                } else {
                    showRecyclerView();

                }
            }
        });

    }

    /**
     * Cancelling first means the older request reports through onFailure instead of refilling
     * candidateList after the new fetch has cleared it.
     */
    private void cancelAndReload() {
        if (candidateCall != null) {
            candidateCall.cancel();
        }
        reloadCandidates();
    }

    @OnClick(R.id.bottom_sheet_election_result_filter)
    public void clickOnBottomSheet() {

    }

    @OnClick(R.id.card_search)
    public void click(View view) {

    }

    /**
     * Collapses only from the expanded state, so typing in the search box does not disturb a sheet
     * that is already collapsed.
     */
    private void collapseBottomSheet() {
        if (bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        }
    }

    /**
     * Placeholder at index 0 with pcCode -1. The constituency listener treats position 0 as "no
     * constituency" and does not read this code.
     */
    private void addDefaultConstituencyItem() {
        PcListResponse.PcItem item = new PcListResponse.PcItem();
        item.setStateCode("");
        item.setStateName("Select State");
        item.setPcCode(-1);
        item.setPcName("Select Constituency");
        constituencyList.add(0, item);
        if (mSpinnerConstituency != null) {
            mSpinnerConstituency.setSelection(0);
        }
    }

    /**
     * Views are null-checked because unbind in onDestroy clears the bound fields, and a Retrofit
     * callback can still arrive after that.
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
     * Empties the list and notifies straight away, so stale rows disappear before the new fetch.
     * When offline, only a toast is shown and the list stays empty.
     */
    private void reloadCandidates() {
        candidateList.clear();

        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        if (AppUtils.isNetworkAvailable(context())) {
            fetchCandidateResults();
        } else {
            showToast(getString(R.string.check_network));
        }
    }

    /**
     * Factory for the title TextSwitcher; each view it returns uses bold white 16sp text, aligned
     * left.
     */
    private View createTextView() {
        TextView textView = new TextView(context());
        textView.setGravity(Gravity.LEFT);
        textView.setTextSize(16);
        textView.setTextColor(Color.WHITE);
        textView.setTypeface(Typeface.DEFAULT_BOLD);
        return textView;
    }

    /**
     * The row's tag holds the candidate id as text; a tag that is not numeric makes parseInt
     * throw, and onCandidateClicked catches that.
     */
    private static boolean matchesCandidateId(View view, ElectionResultCandidateResponse.Datum datum) {
        return (Integer.parseInt(view.getTag().toString()) == datum.getCandidateId());
    }

    /**
     * Row taps are refused while the filter sheet is expanded, so the user must press done first.
     * The candidate is looked up by the row's tag id, and the adapter position is the fallback if
     * the lookup throws. bgColor and election_id are always read by position.
     */
    private void onCandidateClicked(View view, int position) {
        if (view.getId() != R.id.fabDone) {
            if (bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
                showToast(getString(R.string.please_click_on_done_button));
                return;
            }
        }


        // May be null if the row has no profile image; then no transition name is put in the
        // bundle.
        SimpleDraweeView thumbnail = (SimpleDraweeView) view.findViewById(R.id.ivProfileImage);

        Bundle bundle = new Bundle();
        bundle.putString("selectedElectionTypeId", electionTypeId);
        bundle.putInt("bgColor", candidateList.get(position).getBgColor());
        try {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                for (ElectionResultCandidateResponse.Datum datum : candidateList) {
                    if ((Integer.parseInt(view.getTag().toString()) == datum.getCandidateId())) {
                        bundle.putSerializable(CandidatePoliticalDetailActivity.EXTRA_CANDIDATE, datum);
                        break;
                    }
                }
            } else {
                // get(0) throws when no candidate has the tag id, and the catch below then falls
                // back to the item at the tapped position.
                bundle.putSerializable(CandidatePoliticalDetailActivity.EXTRA_CANDIDATE, candidateList.stream().filter(datum -> matchesCandidateId(view, datum)).collect(Collectors.toList()).get(0));
            }

        } catch (Exception e) {
            bundle.putSerializable(CandidatePoliticalDetailActivity.EXTRA_CANDIDATE, candidateList.get(position));

        }
        bundle.putString("election_id", "" + candidateList.get(position).getElectionId());

        if (thumbnail != null) {
            bundle.putString(HomeActivity.imageTransitionParamName, HomeActivity.thumbnailTransitionName);
        }
        // Opens the profile screen and passes the thumbnail as the shared element when one is
        // present.
        goToActivityWithImageTransition(ResultCandidateProfileActivity.class, bundle, thumbnail);
    }

    private void showEmptyView() {
        if (emptyView != null) {
            emptyView.setVisibility(View.VISIBLE);
        }
        if (recyclerView != null) {
            recyclerView.setVisibility(View.GONE);
        }
    }

    /**
     * Moves focus to the trailing card and highlights it once. The "SHOWCASE_ID_CANDIDATE"
     * single-use key blocks repeats until onOptionsItemSelected resets it.
     */
    private void showShowcase() {
        cardViewContesting.setFocusable(true);
        cardViewContesting.setFocusableInTouchMode(true);
        cardViewContesting.requestFocus(View.FOCUS_DOWN);

        new MaterialShowcaseView.Builder(this)
                .setTarget(cardViewContesting)
                .setDismissText(getString(R.string.showcase_candidate_dismiss_text))
                .setDismissTextColor(getResources().getColor(R.color.material_blue))
                .setDismissStyle(Typeface.defaultFromStyle(Typeface.BOLD))
                .renderOverNavigationBar()
                .setContentText(getString(R.string.contesting_candidate_showcase_msg))
                .setDelay(200)
                .singleUse("SHOWCASE_ID_CANDIDATE")
                .withRectangleShape(false)
                .setListener(new IShowcaseListener() {
                    @Override
                    public void onShowcaseDisplayed(MaterialShowcaseView materialShowcaseView) {
                        if (cardViewAll != null) {
                            cardViewAll.setFocusable(true);
                            cardViewAll.setFocusableInTouchMode(true);
                            cardViewAll.requestFocus(View.FOCUS_UP);
                        }
                        // Focus moves back to the All card, and a preference flag records that the
                        // showcase has been displayed.
                        PrefsHelper.putBoolean(context(), "is_candidate_showcase_show", true);
                    }

                    @Override
                    public void onShowcaseDismissed(MaterialShowcaseView materialShowcaseView) {

                    }
                })
                .show();

    }

    /**
     * Besides the spinners, this wires the search box and sets every counter to zero. It must run
     * after the adapter exists, because the text watcher calls adapter.getFilter().
     */
    private void setupSpinners() {
        setupUI(coordinatorLayout);

        edtCandidateNameSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Filters through the adapter's Filter on the trimmed text, with no network call,
                // and closes an open filter sheet.
                if (searchEnabled) {
                    adapter.getFilter().filter(editable.toString().trim());
                    collapseBottomSheet();
                }
            }
        });

        // The counters read zero until the first response fills them.
        tvWon.setText(String.format(getString(R.string.candidate_result_won), 0));
        tvLost.setText(String.format(getString(R.string.candidate_result_lost), 0));
        tvLeading.setText(String.format(getString(R.string.candidate_result_leading), 0));
        tvTrailing.setText(String.format(getString(R.string.candidate_result_trailing), 0));
        tvAll.setText(String.format(getString(R.string.candidate_result_all), 0));

        //for state
        if (mSpinnerState.getVisibility() == View.VISIBLE) {
            stateList = new ArrayList<>();
            addDefaultStateItem();
            stateAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, stateList);
            stateAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            mSpinnerState.setAdapter(stateAdapter);

            // Spinner State click listener
            mSpinnerState.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    // Reads the code of the chosen row; picking the placeholder gives an empty id.
                    if (stateList.size() > 0) {
                        selectedStateId = "" + stateList.get(position).getStateCode();
                    } else {
                        selectedStateId = "";
                    }

                    // A real state fetches its constituencies through the repository, and the
                    // result arrives in onNext. An empty state resets the constituency spinner to
                    // its placeholder alone.
                    if (!selectedStateId.trim().isEmpty()) {
                        if (AppUtils.isNetworkAvailable(context())) {
                            showProgressDialog();
                            HashMap<String, String> data = new HashMap<>();
                            data.put("electiontype", "" + electionTypeId);
                            data.put("electionphase", "");
                            data.put("statecode", "" + selectedStateId);
                            repository.fetchConstituencies(getElectionResultTokenKey(), data);
                        } else {
                            AppUtils.showMobileDataDialog(context());
                        }
                    } else {
                        if (constituencyList != null) {
                            constituencyList.clear();
                            addDefaultConstituencyItem();
                            if (constituencyAdapter != null) {
                                constituencyAdapter.notifyDataSetChanged();
                            }
                        }
                    }

                    // The title card shows the chosen state's name. It is hidden only when both
                    // state and constituency are empty.
                    if (!selectedStateId.isEmpty()) {
                        cardViewSelectionTitle.setVisibility(View.VISIBLE);
                        tvSelectionTitle.setText("" + mSpinnerState.getSelectedItem().toString());
                    } else if (selectedStateId.isEmpty() && selectedConstituencyId.isEmpty()) {
                        cardViewSelectionTitle.setVisibility(View.GONE);
                        tvSelectionTitle.setText("");
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });
        }


        // for constituency
        if (mSpinnerConstituency.getVisibility() == View.VISIBLE) {
            constituencyList = new ArrayList<>();
            addDefaultConstituencyItem();
            constituencyAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, constituencyList);
            constituencyAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            mSpinnerConstituency.setAdapter(constituencyAdapter);

            // Spinner constituency click listener
            mSpinnerConstituency.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    // Position 0 is the placeholder, so it clears the constituency selection.
                    if (position > 0) {
                        selectedConstituencyId = "" + constituencyList.get(position).getPcCode();
                    } else {
                        selectedConstituencyId = "";
                    }

                    // The title reads "State >> Constituency". The state part comes from the state
                    // spinner when visible, or otherwise from selectedStateName out of the extras.
                    if (!selectedConstituencyId.isEmpty()) {
                        cardViewSelectionTitle.setVisibility(View.VISIBLE);

                        if (mSpinnerState.getVisibility() == View.VISIBLE) {
                            tvSelectionTitle.setText("" + mSpinnerState.getSelectedItem().toString() + " >> " + mSpinnerConstituency.getSelectedItem().toString());
                        } else {
                            tvSelectionTitle.setText("" + selectedStateName + " >> " + mSpinnerConstituency.getSelectedItem().toString());
                        }
                    } else if (selectedStateId.isEmpty() && selectedConstituencyId.isEmpty()) {
                        cardViewSelectionTitle.setVisibility(View.GONE);
                        tvSelectionTitle.setText("");
                    } else if (!selectedStateId.isEmpty() && selectedConstituencyId.isEmpty()) {
                        cardViewSelectionTitle.setVisibility(View.VISIBLE);
                        if (mSpinnerState.getVisibility() == View.VISIBLE) {
                            tvSelectionTitle.setText("" + mSpinnerState.getSelectedItem().toString());
                        } else {
                            tvSelectionTitle.setText("" + selectedStateName);
                        }
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });

        }
    }

    /**
     * The empty-string prefix turns a null title into the text "null" rather than passing null to
     * the switcher.
     */
    private void updateTitle(String text) {
        if (textSwitcher != null) {
            textSwitcher.setText("" + text);
        }
    }

    /**
     * Hides the filter button and both spinners, which are the only filter controls this screen
     * exposes.
     */
    private void hideFilterViews(int where) {
        fabFilter.setVisibility(View.GONE);
        mSpinnerState.setVisibility(View.GONE);
        mSpinnerConstituency.setVisibility(View.GONE);
    }

    /**
     * Used by the Retrofit failure path; the Observer path calls hideProgressDialog directly.
     */
    public void dismissLoading() {
        hideProgressDialog();

    }

    /**
     * Closes the dialog once the repository stream finishes.
     */
    @Override
    public void onComplete() {
        hideProgressDialog();
    }

    /**
     * The order matters. Views are bound before being touched, the extras are read before any
     * fetch, the adapter is created before setupSpinners, which uses it, and candidateList exists
     * before reloadCandidates starts the first request.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_candidate_election_result);
        unbinder = ButterKnife.bind(this);
        setUpToolbar("", true);
        roundWise.setVisibility(View.VISIBLE);
        candidateList = new ArrayList<>();
        roundList = new ArrayList<>();

        cardViewRejected.setCardBackgroundColor(getResources().getColor(R.color.material_color_lost));
        cardViewAccepted.setCardBackgroundColor(getResources().getColor(R.color.material_color_won));
        cardViewWithdrawn.setCardBackgroundColor(getResources().getColor(R.color.material_color_leading));
        cardViewContesting.setCardBackgroundColor(getResources().getColor(R.color.material_color_trailing));


        textSwitcher.setFactory(() -> createTextView());
        textSwitcher.setInAnimation(context(), R.anim.slide_in_left);
        textSwitcher.setOutAnimation(context(), R.anim.slide_out_right);

        // The filters arrive in a bundle nested under the key "android.intent.extra.INTENT", not
        // as top-level extras.
        intentExtras = getIntent().getBundleExtra("android.intent.extra.INTENT");

        if (intentExtras != null) {
            if (intentExtras.containsKey("where") && intentExtras.getString("where").equalsIgnoreCase("ResultByBarcodeActivity")) {
                fabFilter.setVisibility(View.GONE);
                fabFilter.setVisibility(View.GONE);
                layoutBottomSheet.setVisibility(View.GONE);
            } else {
                fabFilter.setVisibility(View.GONE);
                fabFilter.setVisibility(View.GONE);
                layoutBottomSheet.setVisibility(View.GONE);
            }
            // These replace the field defaults; each key must be present for the isEmpty checks
            // below.
            selectedCandidateName = intentExtras.getString("selectedCandidateName");
            electionTypeId = intentExtras.getString("selectedElectionTypeId");
            selectedStateId = intentExtras.getString("selectedStateId");
            selectedConstituencyId = intentExtras.getString("selectedConstituencyId");
            selectedStatusId = intentExtras.getString("selectedStatusId");
            selectedPartyId = intentExtras.getString("selectedPartyId");
            title = intentExtras.getString("title");
            selectedStateName = intentExtras.getString("selectedStateName");

            selectedConstituencyName = intentExtras.getString("selectedConstituencyName");
            isGeneral = intentExtras.getBoolean("IS_GENERAL", true);

            // With both state and constituency set, the title adds " - id" unless the name already
            // ends with it: "Alpha - 12" with id "12" shows as is, while "Alpha" becomes "Alpha -
            // 12". The filter controls are hidden because the screen is fixed to that
            // constituency.
            if (!selectedStateId.isEmpty() && !selectedConstituencyId.isEmpty()) {
                cardViewSelectionTitle.setVisibility(View.VISIBLE);
                try {
                    if (selectedConstituencyName.contains(" - " + selectedConstituencyId)) {
                        tvSelectionTitle.setText(selectedStateName + " >> " + selectedConstituencyName);
                    } else {
                        tvSelectionTitle.setText(selectedStateName + " >> " + selectedConstituencyName + " - " + selectedConstituencyId);
                    }
                } catch (Exception e) {
                    tvSelectionTitle.setText(selectedStateName + " >> " + selectedConstituencyName + " - " + selectedConstituencyId);

                }
                hideFilterViews(8);
            }
            else if (selectedStateId.isEmpty() && selectedConstituencyId.isEmpty()) {
                cardViewSelectionTitle.setVisibility(View.GONE);
                tvSelectionTitle.setText("");
                hideFilterViews(0);
            } else if (!selectedStateId.isEmpty() && selectedConstituencyId.isEmpty()) {
                cardViewSelectionTitle.setVisibility(View.VISIBLE);
                tvSelectionTitle.setText("" + selectedStateName);
                fabFilter.setVisibility(View.GONE);
                mSpinnerState.setVisibility(View.GONE);
                mSpinnerConstituency.setVisibility(View.GONE);
            }

        } else {
            // Without extras, the default title is used and the filter controls stay hidden.
            title = "" + getString(R.string.election_results);
            fabFilter.setVisibility(View.GONE);
            layoutBottomSheet.setVisibility(View.GONE);
        }

        updateTitle(title);

        bottomSheetBehavior = BottomSheetBehavior.from(layoutBottomSheet);
        bottomSheetBehavior.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {

            @Override
            public void onSlide(View bottomSheet, float slideOffset) {
                if (fabFilter != null) {
                    // The filter button shrinks as the sheet opens: an offset of 0 leaves full
                    // size and an offset of 1 scales it to nothing.
                    fabFilter.animate().scaleX(1 - slideOffset).scaleY(1 - slideOffset).setDuration(0).start();
                }
            }

            @Override
            public void onStateChanged(View bottomSheet, int newState) {
                // Expanding shows the done button in place of the filter button, and collapsing
                // swaps them back.
                switch (newState) {
                    case BottomSheetBehavior.STATE_HIDDEN:
                        break;
                    case BottomSheetBehavior.STATE_EXPANDED: {
                        fabDone.setVisibility(View.VISIBLE);
                        fabFilter.setVisibility(View.GONE);
                    }
                    break;
                    case BottomSheetBehavior.STATE_COLLAPSED: {
                        fabDone.setVisibility(View.GONE);
                        fabFilter.setVisibility(View.VISIBLE);
                    }
                    break;
                    case BottomSheetBehavior.STATE_DRAGGING:
                        // dragging never closes the sheet; it snaps back to expanded
                        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                        break;
                    case BottomSheetBehavior.STATE_SETTLING:
                        break;
                }
            }

        });


        // The activity passes itself, so the repository's responses reach onNext, onError and
        // onComplete.
        repository = new CandidateResultObserverCall(this);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Makes the Fresco image views visible again after the shared-element exit transition
            // ends.
            setExitSharedElementCallback(new SharedElementCallback() {
                @Override
                public void onSharedElementEnd(List<String> sharedElementNames, List<View> sharedElements, List<View> sharedElementSnapshots) {
                    super.onSharedElementEnd(sharedElementNames, sharedElements, sharedElementSnapshots);
                    for (View view : sharedElements) {
                        if (view instanceof SimpleDraweeView) {
                            view.setVisibility(View.VISIBLE);
                        }
                    }
                }
            });
        }

        layoutManager = new LinearLayoutManager(context());


        if (columnCount <= 1) {
            recyclerView.setLayoutManager(layoutManager);
        } else {
            recyclerView.setLayoutManager(new GridLayoutManager(context(), columnCount));

        }


        // Built on candidateList and selectedStatusId from the extras, so the adapter starts with
        // the same status filter as the fetch.
        adapter = new BookmarkedCandidateResultRecyclerViewAdapter(context(), candidateList, selectedStatusId, false, null);
        // Switches between the empty view and the list on every full data change, including
        // changes from the adapter's own Filter.
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                try {
                    if (adapter.getItemCount() == 0) {
                        showEmptyView();
                    } else {
                        showRecyclerView();
                    }

                } catch (Exception e) {

                }
                super.onChanged();
            }
        });
        recyclerView.setAdapter(adapter);
        // Routes each row tap, with its position, to onCandidateClicked.
        recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(context(), (view, position) -> onCandidateClicked(view, position)));

        setupSpinners();

        // Loads filter data only while the filter button is visible: the state list when the state
        // spinner shows, or else the constituencies of an already known state.
        if (fabFilter.getVisibility() == View.VISIBLE) {
            if (mSpinnerState.getVisibility() == View.VISIBLE) {
                if (AppUtils.isNetworkAvailable(context())) {
                    showProgressDialog();
                    HashMap<String, String> data = new HashMap<>();
                    data.put("electiontype", "" + electionTypeId);
                    data.put("electionphase", "");
                    repository.fetchStates(getElectionResultTokenKey(), data);
                } else {
                    AppUtils.showMobileDataDialog(context());
                }
            } else if (mSpinnerConstituency.getVisibility() == View.VISIBLE) {
                if (!selectedStateId.trim().isEmpty()) {
                    if (AppUtils.isNetworkAvailable(context())) {
                        showProgressDialog();
                        HashMap<String, String> data = new HashMap<>();
                        data.put("electiontype", "" + electionTypeId);
                        data.put("electionphase", "");
                        data.put("statecode", "" + selectedStateId);
                        repository.fetchConstituencies(getElectionResultTokenKey(), data);
                    } else {
                        AppUtils.showMobileDataDialog(context());
                    }
                } else {
                    if (constituencyList != null) {
                        constituencyList.clear();
                        addDefaultConstituencyItem();
                        if (constituencyAdapter != null) {
                            constituencyAdapter.notifyDataSetChanged();
                        }
                    }
                }
            }
        }

        // First candidate load; offline, it offers the mobile data dialog instead of fetching.
        if (AppUtils.isNetworkAvailable(context())) {
            reloadCandidates();
        } else {
            AppUtils.showMobileDataDialog(context());
        }


        // Logs a candidate-wise analytics event; any failure is ignored so it cannot stop the
        // screen.
        try {
            firebaseAnalytics = FirebaseAnalytics.getInstance(getApplicationContext());
            Bundle bundle = new Bundle();
            bundle.putString(FirebaseAnalytics.Param.ITEM_ID, "Candidate Wise Data");
            firebaseAnalytics.logEvent("results_ac_candidate_wise", bundle);
        } catch (Exception ignored) {
        }
    }

    @Override
    protected void onDestroy() {
        // Releases the ButterKnife bindings, which sets the bound view fields to null.
        super.onDestroy();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    /**
     * The status cards filter the shown list locally with the fragments "lost", "lead", "won" and
     * "trail", and an empty string shows all. The search box is emptied first, with searchEnabled
     * off, so its watcher stays quiet. Done closes the sheet, zeroes the counters and reloads. Any
     * other bound view, such as refresh, reloads.
     */
    @OnClick({R.id.cardViewRejected, R.id.cardViewAll, R.id.cardViewAccepted, R.id.cardViewWithdrawn, R.id.cardViewContesting, R.id.fabDone, R.id.refreshResultData})
    public void onDoneClick(View view) {

        if (view.getId() == R.id.cardViewRejected) {
            searchEnabled = false;
            edtCandidateNameSearch.setText("");
            adapter.getFilter().filter("lost");
            searchEnabled = true;
        } else if (view.getId() == R.id.cardViewWithdrawn) {
            searchEnabled = false;
            edtCandidateNameSearch.setText("");
            adapter.getFilter().filter("lead");
            searchEnabled = true;
        } else if (view.getId() == R.id.cardViewAccepted) {
            searchEnabled = false;
            edtCandidateNameSearch.setText("");
            adapter.getFilter().filter("won");
            searchEnabled = true;
        } else if (view.getId() == R.id.cardViewContesting) {
            searchEnabled = false;
            edtCandidateNameSearch.setText("");
            adapter.getFilter().filter("trail");
            searchEnabled = true;
        } else if (view.getId() == R.id.cardViewAll) {
            searchEnabled = false;
            edtCandidateNameSearch.setText("");
            adapter.getFilter().filter("");
            searchEnabled = true;
        } else if (view.getId() == R.id.fabDone) {
            // The counters are zeroed before the reload so they don't show old numbers until the
            // new response arrives.
            toggleBottomSheet();
            tvWon.setText(String.format(getString(R.string.candidate_result_won), 0));
            tvLost.setText(String.format(getString(R.string.candidate_result_lost), 0));
            tvLeading.setText(String.format(getString(R.string.candidate_result_leading), 0));
            tvTrailing.setText(String.format(getString(R.string.candidate_result_trailing), 0));
            tvAll.setText(String.format(getString(R.string.candidate_result_all), 0));
            cancelAndReload();
        } else {
            // Unless the extras mark the list as bookmarked, refreshing is refused while the sheet
            // is expanded, the same rule that row taps follow.
            if (!(intentExtras != null && intentExtras.containsKey("type") && intentExtras.getString("type").equalsIgnoreCase("param_bookmarked_candidate"))) {
                if (view.getId() != R.id.fabDone) {
                    if (bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
                        showToast(getString(R.string.please_click_on_done_button));
                        return;
                    }
                }
            }

            cancelAndReload();
        }

        // Puts the screen title back after every click.
        updateTitle("" + title);
    }

    @Override
    public void onError(Throwable e) {
        hideProgressDialog();
    }

    /**
     * A state list replaces the state rows behind the placeholder and also resets the
     * constituencies, because they belong to the old state. A constituency list only refills the
     * constituency spinner.
     */
    @Override
    public void onNext(Object object) {
        hideProgressDialog();
        try {
            if (object instanceof StateListResponse) {
                stateList.clear();
                addDefaultStateItem();
                stateList.addAll(((StateListResponse) object).getData());
                stateAdapter.notifyDataSetChanged();

                constituencyList.clear();
                addDefaultConstituencyItem();
                constituencyAdapter.notifyDataSetChanged();
            } else if (object instanceof PcListResponse) {
                constituencyList.clear();
                addDefaultConstituencyItem();
                constituencyList.addAll(((PcListResponse) object).getData());
                constituencyAdapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

	/**
	 * Clears the showcase's single-use record, then shows it again.
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == R.id.action_showcase_reset) {
			MaterialShowcaseView.resetSingleUse(this,
					"SHOWCASE_ID_CANDIDATE");
			showShowcase();
		}
		return super.onOptionsItemSelected(item);
	}

    /**
     * The filter button opens the sheet, and a second press or done closes it.
     */
    @OnClick(R.id.fabFilter)
    public void toggleBottomSheet() {
        if (bottomSheetBehavior.getState() != BottomSheetBehavior.STATE_EXPANDED) {
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        } else {
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        }
    }

    @Override
    public void onSubscribe(Disposable d) {

    }
}
