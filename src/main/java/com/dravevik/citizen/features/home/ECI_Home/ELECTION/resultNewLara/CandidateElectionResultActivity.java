/*
 * Shows a paged list of election candidate results, filtered by election type, state,
 * constituency, party, status and a candidate-name search, and fetched from a REST endpoint with a
 * JSON request body. onCreate reads preset filters from a bundle nested in the launching intent,
 * decides which filter controls to show, wires the list, spinners, bottom sheet and endless
 * scroll, then requests page 1. Filter changes from the status cards, the search icon, clearing
 * the search box or pull-to-refresh go through resetAndReload or refreshList. Those cancel any
 * pending call, empty the shared candidates list and restart at page 1. State and constituency
 * lists arrive through the RxJava Observer callbacks and refill the two spinner adapters, each of
 * which keeps a placeholder entry at index 0.
 */
package com.dravevik.citizen.features.home.ECI_Home.ELECTION.resultNewLara;

import android.app.SharedElementCallback;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.TextSwitcher;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.dravevik.citizen.BaseActivity;
import com.dravevik.citizen.DataRepository.ApiClient;
import com.dravevik.citizen.DataRepository.ObserverCall.electionResultLara.CandidateResultObserverCall;
import com.dravevik.citizen.DataRepository.RestClient;
import com.dravevik.citizen.DataRepository.ServerRequestEntity.electionResult.PcListResponse;
import com.dravevik.citizen.DataRepository.ServerRequestEntity.electionResult.ElectionResultCandidateResponse;
import com.dravevik.citizen.DataRepository.ServerRequestEntity.electionResult.StateListResponse;
import com.dravevik.citizen.R;
import com.dravevik.citizen.app.AppController;
import com.dravevik.citizen.features.home.ECI_Home.CANDIDATE.CandidatePoliticalDetailActivity;
import com.dravevik.citizen.features.home.ECI_Home.ELECTION.resultNew.GeneralElectionResultMainActivity;
import com.dravevik.citizen.features.home.HomeActivity;
import app.common.AppUtils;
import app.core.PrefsHelper;
import app.widgets.LinearEndlessScrollListener;
import app.widgets.RecyclerItemClickListener;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import uk.co.deanwild.materialshowcaseview.IShowcaseListener;
import uk.co.deanwild.materialshowcaseview.MaterialShowcaseView;

/**
 * Implements the raw Observer type so CandidateResultObserverCall can deliver both
 * StateListResponse and PcListResponse to the one onNext, which tells them apart with instanceof.
 */
public class CandidateElectionResultActivity extends BaseActivity implements Observer {
    @BindView(R.id.coordinatorLayout)
    CoordinatorLayout coordinatorLayout;

    @BindView(R.id.spinnerState)
    AppCompatSpinner mSpinnerState;
    @BindView(R.id.spinnerConstituency)
    AppCompatSpinner mSpinnerConstituency;
    @BindView(R.id.edit_search)
    EditText edtCandidateNameSearch;
    @BindView(R.id.ivSearch)
    ImageView ivSearch;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.card_search)
    CardView cardSearch;

    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    @BindView(R.id.empty_view)
    TextView emptyView;

    @BindView(R.id.textSwitcher)
    TextSwitcher textSwitcher;

    @BindView(R.id.cardViewSelectionTitle)
    CardView cardViewSelectionTitle;
    @BindView(R.id.tvSelectionTitle)
    TextView tvSelectionTitle;


    @BindView(R.id.horizontalScrollView)
    HorizontalScrollView horizontalScrollView;

    @BindView(R.id.cardViewAll)
    CardView cardViewAll;
    @BindView(R.id.cardViewWithdrawn)
    CardView cardViewWithdrawn;
    @BindView(R.id.cardViewRejected)
    CardView cardViewRejected;
    @BindView(R.id.cardViewAccepted)
    CardView cardViewAccepted;
    @BindView(R.id.cardViewContesting)
    CardView cardViewContesting;

    @BindView(R.id.tvAccepted)
    TextView tvWon;
    @BindView(R.id.tvRejected)
    TextView tvLost;
    @BindView(R.id.tvContesting)
    TextView tvTrailing;
    @BindView(R.id.tvWithdrawn)
    TextView tvLeading;
    @BindView(R.id.tvAll)
    TextView tvAll;

    @BindView(R.id.bottom_sheet_election_result_filter)
    CardView layoutBottomSheet;

    @BindView(R.id.fabFilter)
    FloatingActionButton fabFilter;

    @BindView(R.id.fabDone)
    FloatingActionButton fabDone;

    /**
     * Created in onCreate. collapseBottomSheet, toggleBottomSheet and both click handlers read its
     * state, so none of them may run before onCreate has assigned it.
     */
    private BottomSheetBehavior bottomSheetBehavior;
    private Unbinder unbinder;

    /**
     * Created near the end of onCreate. refreshList calls reset() on it, so refreshList must not
     * run before it exists.
     */
    private LinearEndlessScrollListener endlessScrollListener = null;

    /**
     * These filter strings are read later with trim() and isEmpty() and no null checks, so each
     * must hold a string. An empty string means that filter is off and is left out of the request.
     */
    private String electionTypeId = "1";
    private String stateId = "";
    private String constituencyId = "";
    private String statusId = "";
    private String candidateName = "";
    private String partyId = "";
    private String stateName = "";
    private String constituencyName = "";
    private String title = "";
    /**
     * Stays 1 here, so the RecyclerView gets the linear manager that the endless scroll listener
     * watches. A value above 1 would install a grid instead.
     */
    private int columnCount = 1;
    /**
     * True while a name search is applied. validateSearch then lets an empty box through, and the
     * text watcher reloads only when the box is emptied while this is true.
     */
    private boolean isSearchActive = false;

    private LinearLayoutManager layoutManager;

    private BookmarkedCandidateResultRecyclerViewAdapter adapter;
    /**
     * One list instance is shared with the adapter. loadCandidates appends to it and refreshList
     * clears it, each followed by the matching adapter notification.
     */
    private List<ElectionResultCandidateResponse.Datum> candidates;
    private ArrayList<PcListResponse.PcItem> constituencies;
    private ArrayList<StateListResponse.StateItem> stateItems;
    private ArrayAdapter<PcListResponse.PcItem> constituencyAdapter;
    private CandidateResultObserverCall observerCall;
    private ArrayAdapter<StateListResponse.StateItem> stateAdapter;

    /**
     * The most recently enqueued request, kept so that resetAndReload, the refresh listener and
     * onDestroy can cancel it.
     */
    private Call<ElectionResultCandidateResponse> resultCall;
    /**
     * Collects the subscriptions handed to onSubscribe; all of them are disposed in onDestroy.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    private RestClient restClient;
    /**
     * The bundle nested under Intent.EXTRA_INTENT, or null when the activity was started without
     * one. The "where" and "type" keys in it change behaviour later.
     */
    private Bundle extras;

    /**
     * Builds a JSON body from the current filter fields, posts it with the election result token,
     * and appends the returned page to candidates. Only non-empty filters are sent. For example,
     * page 2 with only stateId set sends electiontype, page, perPageRecord and st_code.
     */
    private void loadCandidates(final int page) {
        showProgressDialog();
        // A new RestClient is created on every call instead of being reused.
        restClient = ApiClient.getClient().create(RestClient.class);

        // An empty search box overrides a stale candidateName, so clearing the text drops the name
        // filter even if the search icon is not pressed again.
        if (edtCandidateNameSearch.getText().toString().trim().isEmpty()) {
            candidateName = "";
        }

        HashMap<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("electiontype", "" + electionTypeId);
        paramsMap.put("page", page);
        paramsMap.put("perPageRecord", GeneralElectionResultMainActivity.PER_PAGE_RECORD);

        if (!candidateName.trim().isEmpty()) {
            paramsMap.put("search", "" + candidateName);
        }

        if (!stateId.trim().isEmpty()) {
            paramsMap.put("st_code", "" + stateId);
        }

        // When opened from ResultByBarcodeActivity and the stored preference equals "PC" (case
        // ignored), the constituency number is sent as ac_no. In every other case it is sent as
        // pc_no.
        if (extras != null && extras.containsKey("where") && extras.getString("where").equalsIgnoreCase("ResultByBarcodeActivity")
                && PrefsHelper.getString(AppController.getAppContext(), "election_result_api_base_url_pref_key")
                .equalsIgnoreCase("PC")) {

            if (!constituencyId.trim().isEmpty()) {
                // Integer.parseInt is outside any try, so constituencyId and partyId must be
                // numeric whenever they are non-empty, or a NumberFormatException is thrown.
                paramsMap.put("ac_no", Integer.parseInt(constituencyId));
            }
        } else {
            if (!constituencyId.trim().isEmpty()) {
                paramsMap.put("pc_no", Integer.parseInt(constituencyId));
            }
        }

        if (!partyId.trim().isEmpty()) {
            paramsMap.put("party_id", Integer.parseInt(partyId));
        }


        if (!statusId.trim().isEmpty()) {
            paramsMap.put("status", "" + statusId);
        }

        // org.json serialises Integer values as JSON numbers and the "" + ... values as JSON
        // strings, so the server receives page and ac_no/pc_no as numbers.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new JSONObject(paramsMap).toString());
        // Stored before enqueue so a later reset or onDestroy can cancel this exact call.
        resultCall = restClient.getResultCandidateWiseLara(getElectionResultTokenKey(), body);


        resultCall.enqueue(new Callback<ElectionResultCandidateResponse>() {
            @Override
            public void onResponse(Call<ElectionResultCandidateResponse> call, Response<ElectionResultCandidateResponse> response) {
                // Hidden on every response, including unsuccessful ones where Retrofit leaves
                // body() null.
                hideProgressDialog();

                if (response.body() != null) {
                    try {
                        List<ElectionResultCandidateResponse.Datum> data = response.body().getData();

                        // Appends rather than replaces. Page 1 starts from an empty list only
                        // because refreshList clears it first.
                        candidates.addAll(data);

                        if (candidates.size() <= 0) {
                            showEmptyView();
                        } else {
                            showRecyclerView();
                        }

                        // Works out where the new rows begin. For example, 10 rows already shown
                        // plus a page of 10 gives size 20, startIndex 10 and an insert
                        // notification for positions 10 to 19.
                        int newItemCount = data.size();
                        int startIndex = candidates.size() - newItemCount;
                        adapter.notifyItemRangeInserted(startIndex, newItemCount);

                    } catch (Exception e) {
                        e.printStackTrace();
                        if (candidates.size() <= 0) {
                            showEmptyView();
                        }
                    }

                    // The counts are in their own try so that a missing count list cannot undo the
                    // list update above. The labels then keep their previous values.
                    try {
                        ElectionResultCandidateResponse.Countlist countlist = response.body().getCountList();

                        tvWon.setText(String.format(getString(R.string.candidate_result_won), countlist.getWonCount()));
                        tvLost.setText(String.format(getString(R.string.candidate_result_lost), countlist.getLostCount()));
                        tvLeading.setText(String.format(getString(R.string.candidate_result_leading), countlist.getLeadingCount()));
                        tvTrailing.setText(String.format(getString(R.string.candidate_result_trailing), countlist.getTrailingCount()));
                        tvAll.setText(String.format(getString(R.string.candidate_result_all), countlist.getAllCount()));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    if (candidates != null && candidates.size() <= 0) {
                        showEmptyView();
                    } else {
                        showRecyclerView();
                    }
                }
            }

            @Override
            public void onFailure(Call<ElectionResultCandidateResponse> call, Throwable t) {
                // Cancelling through resetAndReload, the refresh listener or onDestroy also ends
                // here. Returning early keeps a cancelled call from hiding the progress dialog
                // that the replacement request has just shown.
                if (call.isCanceled()) {
                    return;
                }
                // hideLoading also stops the swipe-refresh indicator, unlike hideProgressDialog
                // alone.
                hideLoading();
                if (candidates != null && candidates.size() <= 0) {
                    showEmptyView();
                } else {
                    showRecyclerView();
                }
            }
        });
    }

    /**
     * Cancels first so a late page from the old filters cannot be appended to the list that
     * refreshList is about to clear.
     */
    private void resetAndReload() {
        if (resultCall != null) {
            resultCall.cancel();
        }

        refreshList();

        // loadCandidates shows its own progress dialog, so the swipe indicator is stopped straight
        // away.
        if (mSwipeRefreshLayout != null && mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }


    /**
     * Acts only on an expanded sheet; any other state is left as it is.
     */
    private void collapseBottomSheet() {
        if (bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        }
    }

    /**
     * The placeholder has an empty id and sits at index 0. The constituency listener treats
     * position 0 as "no constituency", and setSelection(0) resets the spinner to it.
     */
    private void addDefaultConstituency() {
        PcListResponse.PcItem defaultItem = new PcListResponse.PcItem();
        defaultItem.setId("");
        defaultItem.setName("Select State");
        defaultItem.setNumber(-1);
        defaultItem.setLabel("Select Constituency");

        // Inserted at the front, so every caller clears the list first or a second placeholder
        // would appear.
        constituencies.add(0, defaultItem);

        if (mSpinnerConstituency != null) {
            mSpinnerConstituency.setSelection(0);
        }
    }

    private void showRecyclerView() {
        if (emptyView != null) {
            emptyView.setVisibility(View.GONE);
        }

        if (recyclerView != null) {
            recyclerView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onSubscribe(Disposable d) {
        disposables.add(d);
    }

    @Override
    public void onNext(Object response) {
        hideProgressDialog();
        try {
            if (response instanceof StateListResponse) {
                stateItems.clear();
                addDefaultState();

                stateItems.addAll(((StateListResponse) response).getStates());
                stateAdapter.notifyDataSetChanged();

                constituencies.clear();
                addDefaultConstituency();
                constituencyAdapter.notifyDataSetChanged();
            } else if (response instanceof PcListResponse) {
                constituencies.clear();
                addDefaultConstituency();
                constituencies.addAll(((PcListResponse) response).getData());
                constituencyAdapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only the dialog is hidden. Both spinners keep whatever items they already had.
     */
    @Override
    public void onError(Throwable e) {
        hideProgressDialog();
    }

    @Override
    public void onComplete() {
        hideProgressDialog();
    }

    /**
     * Order matters here. The list is emptied and the adapter told before page 1 is requested, so
     * the startIndex arithmetic in loadCandidates counts from zero. When offline, the list stays
     * empty and only a toast is shown.
     */
    private void refreshList() {
        candidates.clear();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }

        endlessScrollListener.reset();

        if (AppUtils.isNetworkAvailable(context())) {
            loadCandidates(1);
        } else {
            showToast(getString(R.string.check_network));
        }
    }

    /**
     * Examples: with an empty box and isSearchActive false, an error is shown and false returned.
     * With an empty box and isSearchActive true, it passes, and click then sets candidateName to
     * "" and reloads without the name filter.
     */
    private boolean validateSearch() {
        if (!isSearchActive && TextUtils.isEmpty(edtCandidateNameSearch.getText().toString().trim())) {
            edtCandidateNameSearch.setError(getString(R.string.please_enter_candidate_name));
            edtCandidateNameSearch.requestFocus();
            return false;
        }

        return true;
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
     * Highlights the contesting card once per install under the id SHOWCASE_ID_CANDIDATE.
     * onOptionsItemSelected clears that single-use marker before calling this, so the reset menu
     * item can replay it.
     */
    private void showShowcase() {
        cardViewContesting.setFocusable(true);
        cardViewContesting.setFocusableInTouchMode(true);
        cardViewContesting.requestFocus(View.FOCUS_DOWN);

        MaterialShowcaseView.Builder showcaseBuilder = new MaterialShowcaseView.Builder(this);
        showcaseBuilder.setTarget(cardViewContesting);
        showcaseBuilder.setDismissText(getString(R.string.showcase_candidate_dismiss_text));
        showcaseBuilder.setDismissTextColor(getResources().getColor(R.color.material_blue));
        showcaseBuilder.setDismissStyle(Typeface.defaultFromStyle(Typeface.BOLD));
        showcaseBuilder.renderOverNavigationBar();
        showcaseBuilder.setContentText(getString(R.string.contesting_candidate_showcase_msg));
        showcaseBuilder.setDelay(200);
        showcaseBuilder.singleUse("SHOWCASE_ID_CANDIDATE");
        showcaseBuilder.withRectangleShape(false);

        showcaseBuilder.setListener(new IShowcaseListener() {
            @Override
            public void onShowcaseDismissed(MaterialShowcaseView materialShowcaseView) {

            }

            @Override
            public void onShowcaseDisplayed(MaterialShowcaseView materialShowcaseView) {
                if (cardViewAll != null) {
                    cardViewAll.setFocusable(true);
                    cardViewAll.setFocusableInTouchMode(true);
                    cardViewAll.requestFocus(View.FOCUS_UP);
                }
                PrefsHelper.putBoolean(context(), "is_candidate_showcase_show", true);
            }
        });

        showcaseBuilder.show();
    }

    /**
     * Besides the spinners, this also installs the search-box watcher and zeroes the five count
     * labels. It must run after onCreate has set spinner visibility, because a hidden spinner gets
     * no list or adapter, leaving stateItems or constituencies null.
     */
    private void setupSpinners() {
        setupUI(coordinatorLayout);

        edtCandidateNameSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Fires only on the change to an empty box while a search is active, so ordinary
                // typing sends no requests. The status filter is cleared along with the name.
                if (s.toString().length() <= 0 && isSearchActive) {
                    hideKeyboard();
                    collapseBottomSheet();
                    if (AppUtils.isNetworkAvailable(context())) {
                        statusId = "";
                        isSearchActive = false;
                        resetAndReload();
                    } else {
                        AppUtils.showNetworkErrorDialog(context());
                    }
                }
            }
        });

        tvWon.setText(String.format(getString(R.string.candidate_result_won), 0));
        tvLost.setText(String.format(getString(R.string.candidate_result_lost), 0));
        tvLeading.setText(String.format(getString(R.string.candidate_result_leading), 0));
        tvTrailing.setText(String.format(getString(R.string.candidate_result_trailing), 0));
        tvAll.setText(String.format(getString(R.string.candidate_result_all), 0));

        // Visibility was decided from the bundle in onCreate. When the state spinner is hidden,
        // stateItems and stateAdapter stay null.
        if (mSpinnerState.getVisibility() == View.VISIBLE) {
            stateItems = new ArrayList<>();
            addDefaultState();

            stateAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, stateItems);
            stateAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            mSpinnerState.setAdapter(stateAdapter);

            mSpinnerState.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    // The placeholder at position 0 carries an empty state code, so choosing it
                    // gives stateId "".
                    if (stateItems.size() > 0) {
                        stateId = "" + stateItems.get(position).getStateCode();
                    } else {
                        stateId = "";
                    }

                    // Clearing the state resets the constituencies to the placeholder. Choosing a
                    // state requests that state's constituencies, which arrive later in onNext.
                    // The candidate list is not reloaded here; the new stateId takes effect on the
                    // next resetAndReload, for example from the done button.
                    if (stateId.trim().isEmpty()) {
                        if (constituencies != null) {
                            constituencies.clear();
                            addDefaultConstituency();
                            if (constituencyAdapter != null) {
                                constituencyAdapter.notifyDataSetChanged();
                            }
                        }
                    } else {
                        if (AppUtils.isNetworkAvailable(context())) {
                            showProgressDialog();

                            HashMap<String, Object> paramsMap = new HashMap<>();
                            paramsMap.put("electiontype", "" + electionTypeId);
                            paramsMap.put("electionphase", "");
                            paramsMap.put("statecode", "" + stateId);
                            observerCall.loadConstituencies(getElectionResultTokenKey(), paramsMap);
                        } else {
                            AppUtils.showNetworkErrorDialog(context());
                        }
                    }

                    // The title card is hidden only when both state and constituency are empty.
                    // When a state is cleared but a constituency id remains, the card keeps its
                    // previous text.
                    if (!stateId.isEmpty()) {
                        cardViewSelectionTitle.setVisibility(View.VISIBLE);
                        tvSelectionTitle.setText("" + mSpinnerState.getSelectedItem().toString());
                    } else if (stateId.isEmpty() && constituencyId.isEmpty()) {
                        cardViewSelectionTitle.setVisibility(View.GONE);
                        tvSelectionTitle.setText("");
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });
        }

        if (mSpinnerConstituency.getVisibility() == View.VISIBLE) {
            constituencies = new ArrayList<>();
            addDefaultConstituency();

            constituencyAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, constituencies);
            constituencyAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            mSpinnerConstituency.setAdapter(constituencyAdapter);

            mSpinnerConstituency.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    // Position 0 is the placeholder added by addDefaultConstituency, so it maps to
                    // no constituency.
                    if (position > 0) {
                        constituencyId = "" + constituencies.get(position).getConstituencyNo();
                    } else {
                        constituencyId = "";
                    }

                    // Builds a breadcrumb title. When the state spinner is hidden because a state
                    // was preset, stateName from the bundle stands in, giving, for example,
                    // stateName + " >> " + the chosen constituency.
                    if (!constituencyId.isEmpty()) {
                        cardViewSelectionTitle.setVisibility(View.VISIBLE);
                        if (mSpinnerState.getVisibility() == View.VISIBLE) {
                            tvSelectionTitle.setText(mSpinnerState.getSelectedItem().toString() + " >> " + mSpinnerConstituency.getSelectedItem().toString());
                        } else {
                            tvSelectionTitle.setText(stateName + " >> " + mSpinnerConstituency.getSelectedItem().toString());
                        }
                    } else {
                        if (stateId.isEmpty() && constituencyId.isEmpty()) {
                            cardViewSelectionTitle.setVisibility(View.GONE);
                            tvSelectionTitle.setText("");
                        } else {
                            if (!stateId.isEmpty() && constituencyId.isEmpty()) {
                                cardViewSelectionTitle.setVisibility(View.VISIBLE);
                                if (mSpinnerState.getVisibility() == View.VISIBLE) {
                                    tvSelectionTitle.setText("" + mSpinnerState.getSelectedItem().toString());
                                } else {
                                    tvSelectionTitle.setText("" + stateName);
                                }
                            }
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
     * The text switcher animates from the old title to the new one using the slide animations set
     * in onCreate.
     */
    private void setTitle(String title) {
        if (textSwitcher != null) {
            textSwitcher.setText("" + title);
        }
    }

    /**
     * One switch for the filter button and both spinners; the bottom sheet's own visibility is
     * left unchanged.
     */
    private void setFilterVisibility(int visibility) {
        fabFilter.setVisibility(visibility);
        mSpinnerState.setVisibility(visibility);
        mSpinnerConstituency.setVisibility(visibility);
    }

    /**
     * The empty state code makes the state listener read stateId as "" for this entry.
     * setSelection(0) returns the spinner to it after a refill.
     */
    private void addDefaultState() {
        StateListResponse.StateItem defaultItem = new StateListResponse.StateItem();
        defaultItem.setStateCode("");
        defaultItem.setStateName("Select State");


        stateItems.add(0, defaultItem);

        if (mSpinnerState != null) {
            mSpinnerState.setSelection(0);
        }
    }

    /**
     * Used by onFailure so that both the dialog and the swipe indicator stop.
     */
    public void hideLoading() {
        hideProgressDialog();
        if (mSwipeRefreshLayout != null && mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    /**
     * Applies the trimmed box text as the name filter. It sets isSearchActive so that emptying the
     * box later triggers a reload, and clears the status filter.
     */
    @OnClick({R.id.ivSearch})
    public void click(View view) {
        if (view.getId() == R.id.ivSearch) {
            if (validateSearch()) {
                hideKeyboard();
                candidateName = edtCandidateNameSearch.getText().toString().trim();

                collapseBottomSheet();

                if (AppUtils.isNetworkAvailable(context())) {
                    statusId = "";
                    isSearchActive = true;
                    resetAndReload();
                } else {
                    AppUtils.showNetworkErrorDialog(context());
                }
            }
        }
    }

    /**
     * Skips paging while the swipe indicator is active, because that refresh reloads from page 1
     * anyway.
     */
    public void loadNextPage(final int pageNo) {
        if (mSwipeRefreshLayout.isRefreshing()) {
            //Do Nothing
        } else {
            loadCandidates(pageNo);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, which looks up every @BindView id in it.
        setContentView(R.layout.activity_candidate_election_result_lara);

        unbinder = ButterKnife.bind(this);

        setUpToolbar("", true);

        // Created before the adapter, which is given this same list instance.
        candidates = new ArrayList<>();

        cardViewRejected.setCardBackgroundColor(getResources().getColor(R.color.material_color_lost));
        cardViewAccepted.setCardBackgroundColor(getResources().getColor(R.color.material_color_won));
        cardViewWithdrawn.setCardBackgroundColor(getResources().getColor(R.color.material_color_leading));
        cardViewContesting.setCardBackgroundColor(getResources().getColor(R.color.material_color_trailing));


        // Initial status-card visibility: the Rejected card shows and the Contesting and Withdrawn
        // cards are hidden.
        cardViewRejected.setVisibility(View.VISIBLE);
        cardViewContesting.setVisibility(View.GONE);
        cardViewWithdrawn.setVisibility(View.GONE);

        textSwitcher.setFactory(() -> {
            TextView t = new TextView(context());
            t.setGravity(Gravity.LEFT);
            t.setTextSize(16);
            t.setTextColor(Color.WHITE);
            t.setTypeface(Typeface.DEFAULT_BOLD);
            return t;
        });

        textSwitcher.setInAnimation(context(), R.anim.slide_in_left);
        textSwitcher.setOutAnimation(context(), R.anim.slide_out_right);

        final Intent intent = getIntent();
        // Filters travel inside a bundle nested under Intent.EXTRA_INTENT rather than as top-level
        // extras.
        Bundle b = intent.getBundleExtra(Intent.EXTRA_INTENT);
        extras = b;
        if (b != null) {
            // Opened from ResultByBarcodeActivity, the filter button and bottom sheet are hidden.
            if (b.containsKey("where") && extras.getString("where").equalsIgnoreCase("ResultByBarcodeActivity")) {
                fabFilter.setVisibility(View.GONE);
                fabFilter.setVisibility(View.GONE);
                layoutBottomSheet.setVisibility(View.GONE);
            } else {
                fabFilter.setVisibility(View.VISIBLE);
                fabFilter.setVisibility(View.VISIBLE);
                layoutBottomSheet.setVisibility(View.VISIBLE);
            }

            // Values missing from the bundle come back null, and the trim() and isEmpty() calls
            // below then fail. Callers therefore pass every key.
            candidateName = b.getString("selectedCandidateName");
            electionTypeId = b.getString("selectedElectionTypeId");
            stateId = b.getString("selectedStateId");
            constituencyId = b.getString("selectedConstituencyId");
            statusId = b.getString("selectedStatusId");
            partyId = b.getString("selectedPartyId");
            title = b.getString("title");
            stateName = b.getString("selectedStateName");
            constituencyName = b.getString("selectedConstituencyName");

            edtCandidateNameSearch.setText(candidateName);
            if (!candidateName.trim().isEmpty()) {
                isSearchActive = true;
            } else {
                isSearchActive = false;
            }

            // Both preset: all filters are hidden and the title shows both names. Neither preset:
            // all filters show. State only: the state spinner hides and the constituency spinner
            // stays for that state. A constituency without a state matches no branch, so the
            // visibilities stay as set above.
            if (!stateId.isEmpty() && !constituencyId.isEmpty()) {
                cardViewSelectionTitle.setVisibility(View.VISIBLE);
                tvSelectionTitle.setText(stateName + " >> " + constituencyName);

                setFilterVisibility(View.GONE);
            } else if (stateId.isEmpty() && constituencyId.isEmpty()) {
                cardViewSelectionTitle.setVisibility(View.GONE);
                tvSelectionTitle.setText("");

                setFilterVisibility(View.VISIBLE);
            } else if (!stateId.isEmpty() && constituencyId.isEmpty()) {
                cardViewSelectionTitle.setVisibility(View.VISIBLE);
                tvSelectionTitle.setText("" + stateName);

                fabFilter.setVisibility(View.VISIBLE);
                mSpinnerState.setVisibility(View.GONE);
                mSpinnerConstituency.setVisibility(View.VISIBLE);
            }
        } else {
            // Started without a bundle, the defaults apply: all candidates of election type "1"
            // under the generic title.
            title = "" + getString(R.string.election_results);

            fabFilter.setVisibility(View.VISIBLE);
            layoutBottomSheet.setVisibility(View.VISIBLE);
        }

        setTitle(title);

        // Must be assigned before setupSpinners and any click handler runs, since they read its
        // state.
        bottomSheetBehavior = BottomSheetBehavior.from(layoutBottomSheet);
        bottomSheetBehavior.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(View bottomSheet, int newState) {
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
                        // Dragging is turned straight into an expanded sheet, so the sheet
                        // collapses only through toggleBottomSheet or collapseBottomSheet.
                        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                        break;
                    case BottomSheetBehavior.STATE_SETTLING:
                        break;
                }
            }

            @Override
            public void onSlide(View bottomSheet, float slideOffset) {
                if (fabFilter != null) {
                    // Shrinks the filter button as the sheet opens. For example, a slideOffset of
                    // 0.5 gives a scale of 0.5, and a fully open sheet gives 0.
                    fabFilter.animate().scaleX(1 - slideOffset).scaleY(1 - slideOffset).setDuration(0).start();
                }
            }
        });

        // Created before setupSpinners and the dropdown loading below, both of which call it.
        observerCall = new CandidateResultObserverCall(this);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // When the exit transition ends, any SimpleDraweeView among the shared elements is
            // made visible again.
            this.setExitSharedElementCallback(new SharedElementCallback() {
                @Override
                public void onSharedElementEnd(List<String> sharedElementNames, List<View> sharedElements,
                                               List<View> sharedElementSnapshots) {
                    super.onSharedElementEnd(sharedElementNames, sharedElements, sharedElementSnapshots);
                    for (View view : sharedElements) {
                        if (view instanceof SimpleDraweeView)
                            view.setVisibility(View.VISIBLE);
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

        // statusId is given to the adapter only at creation; later status changes are not passed
        // to it.
        adapter = new BookmarkedCandidateResultRecyclerViewAdapter(context(), candidates, statusId, false, null);
        recyclerView.setAdapter(adapter);


        recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(context(), (view, position) -> {
            // Row taps are refused with a toast while the filter sheet is expanded.
            if (!(view.getId() == R.id.fabDone) && bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
                showToast(getString(R.string.please_click_on_done_button));
            } else {
                SimpleDraweeView sharedImageView = (SimpleDraweeView) view.findViewById(R.id.ivProfileImage);
                Bundle bundle = new Bundle();
                bundle.putString("selectedElectionTypeId", electionTypeId);
                // The tapped Datum is passed by serialisation, along with its background colour
                // and the election type.
                bundle.putInt("bgColor", candidates.get(position).getBgColor());
                bundle.putSerializable(CandidatePoliticalDetailActivity.EXTRA_CANDIDATE, candidates.get(position));
                if (sharedImageView != null) {
                    bundle.putString(HomeActivity.EXTRA_SHARED_ELEMENT, HomeActivity.SHARED_ELEMENT_NAME);
                }
                goToActivityWithImageTransition(ResultCandidateProfileActivity.class, bundle, sharedImageView);
            }
        }));


        // Runs after the bundle handling, because it builds adapters only for the spinners left
        // visible.
        setupSpinners();

        // Scrolling near the end requests the next page through loadNextPage, which skips while a
        // swipe refresh is running.
        endlessScrollListener = new LinearEndlessScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int pageNo) {
                loadNextPage(pageNo);
            }
        };
        recyclerView.addOnScrollListener(endlessScrollListener);


        // Pull-to-refresh is disabled, so the listener below runs only if the layout is enabled
        // again.
        mSwipeRefreshLayout.setEnabled(false);
        mSwipeRefreshLayout.setRefreshing(false);

        mSwipeRefreshLayout.setOnRefreshListener(() -> {
            if (resultCall != null) {
                resultCall.cancel();
            }

            refreshList();

            if (mSwipeRefreshLayout != null && mSwipeRefreshLayout.isRefreshing()) {
                mSwipeRefreshLayout.setRefreshing(false);
            }
        });

        //Populate dropdown (Spinner list)
        if (fabFilter.getVisibility() == View.VISIBLE) {
            // With the state spinner visible, all states are fetched. Otherwise, with only the
            // constituency spinner visible, the constituencies of the preset state are fetched, or
            // the placeholder alone is kept when no state is set.
            if (mSpinnerState.getVisibility() == View.VISIBLE) {
                if (AppUtils.isNetworkAvailable(context())) {
                    showProgressDialog();

                    HashMap<String, Object> paramsMap = new HashMap<>();
                    paramsMap.put("electiontype", "" + electionTypeId);
                    paramsMap.put("electionphase", "");
                    observerCall.loadStates(getElectionResultTokenKey(), paramsMap);
                } else {
                    AppUtils.showNetworkErrorDialog(context());
                }
            } else if (mSpinnerConstituency.getVisibility() == View.VISIBLE) {
                if (stateId.trim().isEmpty()) {
                    if (constituencies != null) {
                        constituencies.clear();
                        addDefaultConstituency();
                        if (constituencyAdapter != null) {
                            constituencyAdapter.notifyDataSetChanged();
                        }
                    }
                } else {
                    if (AppUtils.isNetworkAvailable(context())) {
                        showProgressDialog();

                        HashMap<String, Object> paramsMap = new HashMap<>();
                        paramsMap.put("electiontype", "" + electionTypeId);
                        paramsMap.put("electionphase", "");
                        paramsMap.put("statecode", "" + stateId);
                        observerCall.loadConstituencies(getElectionResultTokenKey(), paramsMap);
                    } else {
                        AppUtils.showNetworkErrorDialog(context());
                    }
                }
            }
        }

        // The first page is requested once everything it touches, including the adapter and scroll
        // listener, exists.
        if (AppUtils.isNetworkAvailable(context())) {
            loadCandidates(1);
        } else {
            AppUtils.showNetworkErrorDialog(context());
        }
    }

    @Override
    protected void onDestroy() {
        // Cancelled before the views are unbound; cancelled calls then return early in onFailure
        // without touching views.
        if (resultCall != null) {
            resultCall.cancel();
        }
        disposables.dispose();
        super.onDestroy();

        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @OnClick({2131296856, 2131296500, 2131296566, 2131296581, 2131296499, 2131296497, 2131296517})
    public void onDoneClick(View v) {
        if (!(extras != null && extras.containsKey("type") && extras.getString("type").equalsIgnoreCase("param_bookmarked_candidate")) && !(v.getId() == R.id.fabDone) && bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
            showToast(getString(R.string.please_click_on_done_button));
        } else {

            if (v.getId() == R.id.cardViewRejected) {
                statusId = "0";
            } else if (v.getId() == R.id.cardViewWithdrawn) {
                statusId = "leading";
            } else if (v.getId() == R.id.cardViewAccepted) {
                statusId = "1";
            } else if (v.getId() == R.id.cardViewContesting) {
                statusId = "trailing";
            } else if (v.getId() == R.id.cardViewAll) {
                statusId = "";
            } else if (v.getId() == R.id.fabDone) {
                toggleBottomSheet();

                tvWon.setText(String.format(getString(R.string.candidate_result_won), 0));
                tvLost.setText(String.format(getString(R.string.candidate_result_lost), 0));
                tvLeading.setText(String.format(getString(R.string.candidate_result_leading), 0));
                tvTrailing.setText(String.format(getString(R.string.candidate_result_trailing), 0));
                tvAll.setText(String.format(getString(R.string.candidate_result_all), 0));
            }

            setTitle("" + title);

            resetAndReload();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Clears the single-use marker first, otherwise the showcase library would skip a showcase
        // it has already shown.
        if (item.getItemId() == R.id.action_showcase_reset) {
            MaterialShowcaseView.resetSingleUse(this, "SHOWCASE_ID_CANDIDATE");
            showShowcase();
        }

        return super.onOptionsItemSelected(item);
    }

    @OnClick(R.id.fabFilter)
    public void toggleBottomSheet() {
        if (bottomSheetBehavior.getState() != BottomSheetBehavior.STATE_EXPANDED) {
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        } else {
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        }

    }

    @OnClick(R.id.bottom_sheet_election_result_filter)
    public void clickOnBottomSheet() {

    }
}
