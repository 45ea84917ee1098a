/*
 * Lists candidate affidavits and lets the user narrow them with filters. The Bundle extra's "type"
 * value picks one of three modes: bookmarked records read from the local DAO, a preset filter
 * passed in the extras, or the default mode with a filter bottom sheet. In the default mode the
 * election type, election time, state and constituency spinners each fill the next one from
 * responses that arrive through onNext, where they are routed by their runtime type. The chosen
 * values live in shared string fields that loadCandidatePage sends to RestClient.getCandidateList.
 * Results are appended page by page to one list that the recycler adapter also holds. Status
 * cards, a name search and endless scrolling change those fields and restart from page one.
 */
package com.dravevik.citizen.features.home.ECI_Home.CANDIDATE;

import android.app.SharedElementCallback;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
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
import com.dravevik.citizen.DataRepository.RestClient;
import com.dravevik.citizen.DataRepository.ServerRequestEntity.candidateAffidavit.AffidavitCandidateResponse;
import com.dravevik.citizen.DataRepository.ServerRequestEntity.candidateAffidavit.AffidavitElectionDataResponse;
import com.dravevik.citizen.DataRepository.ServerRequestEntity.candidateAffidavit.AffidavitScheduleResponse;
import com.dravevik.citizen.DataRepository.ServerRequestEntity.candidateAffidavit.AffidavitStateDataResponse;
import com.dravevik.citizen.DataRepository.ServerRequestEntity.candidateAffidavit.AffidavitStateListResponse;
import com.dravevik.citizen.DataRepository.ServerRequestEntity.candidateAffidavit.ElectionTypeResponse;
import com.dravevik.citizen.DataRepository.dataaccess.candidate.CandidateAffidavitDetailDAO;
import com.dravevik.citizen.R;
import com.dravevik.citizen.features.home.HomeActivity;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import vellelio.ElectionService;
import vellelio.RetrofitFactory;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.common.AppUtils;
import app.core.PrefsHelper;

import uk.co.deanwild.materialshowcaseview.IShowcaseListener;
import uk.co.deanwild.materialshowcaseview.MaterialShowcaseView;

import app.widgets.LinearEndlessScrollListener;
import app.widgets.RecyclerItemClickListener;

/**
 * Implements the raw RxJava Observer, so onNext receives plain Objects and has to test each one
 * with instanceof before casting. The spinner cascade and the first candidate load are both driven
 * from that one method.
 */
public class CandidateAffidavitActivityOne extends BaseActivity implements Observer {

    /**
     * Key passed to singleUse so the guide shows once, and to resetSingleUse when the menu action
     * asks to show it again.
     */
    private static final String SHOWCASE_ID = "SHOWCASE_ID_CANDIDATE";

    @BindView(R.id.fabDownload)                FloatingActionButton fabDownload;
    @BindView(R.id.tvSelectionTitle)           TextView tvSelectionTitle;
    @BindView(R.id.cardViewSelectionTitle)     CardView cardViewSelectionTitle;
    /**
     * The status count labels are always filled through String.format on a resource string. They
     * are zeroed in setupListeners and again on fabDone, and loadCandidatePage writes the server
     * totals into them.
     */
    @BindView(R.id.tvApplied)                  TextView tvApplied;
    @BindView(R.id.tvRejected)                 TextView tvRejected;
    @BindView(R.id.tvWithdrawn)                TextView tvWithdrawn;
    @BindView(R.id.tvAccepted)                 TextView tvAccepted;
    @BindView(R.id.tvAll)                      TextView tvAll;
    @BindView(R.id.tvTextMain)                 TextView tvTextMain;
    @BindView(R.id.tvContesting)               TextView tvContesting;
    @BindView(R.id.tvCriminal)                 TextView tvCriminal;
    /**
     * These cards are click targets for onDoneClick, which maps each one to a statusId value
     * before reloading the list.
     */
    @BindView(R.id.cardViewApplied)            CardView cardViewApplied;
    @BindView(R.id.cardViewRejected)           CardView cardViewRejected;
    @BindView(R.id.cardViewWithdrawn)          CardView cardViewWithdrawn;
    @BindView(R.id.cardViewAccepted)           CardView cardViewAccepted;
    @BindView(R.id.cardViewAll)                CardView cardViewAll;
    @BindView(R.id.cardViewContesting)         CardView cardViewContesting;
    @BindView(R.id.cardViewCriminal)           CardView cardViewCriminal;

    /**
     * The spinners form a cascade. Each selection clears the ids below it and requests the data
     * for the next spinner.
     */
    @BindView(R.id.spinnerElectionType)        AppCompatSpinner spinnerElectionType;
    @BindView(R.id.spinnerElectionTime)        AppCompatSpinner spinnerElectionTime;
    @BindView(R.id.spinnerState)               AppCompatSpinner mSpinnerState;
    @BindView(R.id.spinnerConstituency)        AppCompatSpinner mSpinnerConstituency;
    @BindView(R.id.spinnerPhase)               AppCompatSpinner mSpinnerPhase;
    @BindView(R.id.coordinatorLayout)          CoordinatorLayout coordinatorLayout;
    /**
     * Search box for a candidate name. Its trimmed text is copied into searchEpic only when the
     * search icon is tapped. Clearing it while isSearching is true reloads the list without the
     * name filter.
     */
    @BindView(R.id.edit_search)                EditText edtEpicNo;
    /**
     * onCreate disables the refresh gesture in every mode. Its refreshing flag is still checked by
     * onLoadMore and cleared after reloads.
     */
    @BindView(R.id.swipeRefreshLayout)         SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.ivSearch)                   ImageView ivSearch;
    @BindView(R.id.horizontalScrollView)       HorizontalScrollView horizontalScrollView;
    @BindView(R.id.fabDone)                    FloatingActionButton fabDone;
    @BindView(R.id.card_search)                ViewGroup cardSearch;
    /**
     * Holds the filter spinners. It is shown only in the default mode, where bottomSheetBehavior
     * is attached to it.
     */
    @BindView(R.id.candidate_bottom_sheet)     CardView layoutBottomSheet;
    private LinearLayoutManager layoutManager;
    @BindView(R.id.recyclerView)               RecyclerView recyclerView;
    private CandidateAffidavitRecyclerViewAdapter adapter;
    /**
     * The same list object is handed to the adapter constructor. After that it is only changed in
     * place: cleared in fetchFirstPage, appended in onResponse, or filled from the DAO in
     * bookmarked mode. Each change is followed by a notify call.
     */
    private List<AffidavitCandidateResponse.Countinglisting> candidates;
    @BindView(R.id.textSwitcher)               TextSwitcher textSwitcher;
    @BindView(R.id.fabFilter)                  FloatingActionButton fabFilter;
    @BindView(R.id.empty_view)                 TextView emptyView;

    private CandidateAffidavitDetailDAO         candidateDetailDao;
    /**
     * Wraps electionTypes, so a schedule response refills that list and calls notifyDataSetChanged
     * instead of building a new adapter.
     */
    private ArrayAdapter<AffidavitScheduleResponse.AffidavitSchedule> electionTypeAdapter;
    private ArrayList<AffidavitScheduleResponse.AffidavitSchedule>    electionTypes;
    private Unbinder                            unbinder;
    /**
     * Created and attached in the default branch of onCreate. It forwards page requests to
     * onLoadMore, and fetchFirstPage resets it before asking for page 1.
     */
    private LinearEndlessScrollListener         scrollListener = null;
    /**
     * Filter values sent with every candidate request. An empty string means no filter for that
     * field. statusId takes the values set by onDoneClick, and phaseId is the phase spinner's
     * position as text.
     */
    private String                              electionTypeId = "",stateId = "",constituencyId = "",phaseId = "",statusId = "",searchEpic = "",electionId = "";
    /**
     * Lets the phase listener ignore the selection event the spinner fires once on its first
     * layout, so no request goes out before the user picks a phase.
     */
    private boolean                             isPhaseInitial = true;
    /**
     * The page request in flight. reloadCandidates cancels it before clearing the list, so
     * Retrofit routes a late reply to onFailure instead of appending old results to the new list.
     */
    private Call<AffidavitCandidateResponse>    candidateCall;
    /**
     * Filled only when a response arrives with a constituency chosen, statusId "999" and the
     * bookmark-icon preference set. downloadContestingCandidateFinalList requires it to be
     * non-blank.
     */
    private String                              downloadUrl = "";
    private boolean                             isTimeInitial = true;
    private boolean                             isSearchEnabled = true;
    private boolean                             shouldRefresh = true;
    /**
     * With a value of 1 or less, onCreate uses the linear layoutManager, which the endless scroll
     * listener is built on. Larger values switch to a grid.
     */
    private int spanCount = 1;

    /**
     * Stays null outside the default mode. onCandidateClick and onDoneClick treat null the same as
     * a sheet that is not expanded.
     */
    private BottomSheetBehavior bottomSheetBehavior;

    /**
     * Created in the default branch of onCreate and created again on each election type selection.
     * The spinner listeners call its fetch methods.
     */
    private ElectionService loader;
    private RestClient restClient;
    /**
     * The Bundle stored under the "android.intent.extra.INTENT" key. Its "type" entry chooses the
     * screen mode in onCreate, onCandidateClick and onDoneClick.
     */
    private Bundle extras;

    private ArrayList<ElectionTypeResponse.ElectionDateResponse> electionDates = new ArrayList<>();
    private ArrayList<AffidavitStateListResponse.AffidavitStateItem> states;
    private ArrayAdapter<AffidavitStateListResponse.AffidavitStateItem> stateAdapter;

    private ArrayList<AffidavitElectionDataResponse.AffidavitElectionData> electionTimes;
    private ArrayAdapter<AffidavitElectionDataResponse.AffidavitElectionData> electionTimeAdapter;

     /**
      * Set to true by a name search. While it is true, isSearchInputValid accepts an empty box,
      * and clearing the box triggers a reload without the name filter.
      */
     private boolean isSearching = false;

     private  ArrayAdapter<AffidavitStateDataResponse.AffidavitState> constituencyAdapter;
    private ArrayList<AffidavitStateDataResponse.AffidavitState>constituencies;
    private String pendingSearch = null;

    /**
     * Restarts the list from page one with the current filters. It cancels the pending call first,
     * then clears the swipe spinner. Used by search, clearing the search and the status cards.
     */
    private void reloadCandidates() {
        if (candidateCall != null) {
            candidateCall.cancel();
        }

        fetchFirstPage();

        if (mSwipeRefreshLayout != null && mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    /**
     * Collapses the sheet only when it is fully expanded. A sheet that is dragging or settling is
     * left alone.
     */
    private void collapseBottomSheet() {
        if (bottomSheetBehavior.getState() ==
                BottomSheetBehavior.STATE_EXPANDED) {
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        }
    }

    /**
     * Reset Constituency Spinner for new request
     */
    private void resetConstituencySpinner() {
        // Clearing the id here means the next candidate request carries no constituency filter.
        constituencyId = "";
        constituencies = new ArrayList<>();
        // A placeholder entry with acCode -1. The constituency listener maps -1 back to an empty
        // constituencyId, so choosing this row means no constituency.
        AffidavitStateDataResponse.AffidavitState country = new AffidavitStateDataResponse.AffidavitState();
        country.setStateCode("");
        country.setStateName("Select State");
        country.setAcCode(-1);
        country.setAcName("Select Constituency");

        constituencies.add(0, country);
        if (mSpinnerConstituency != null) {
            // Runs before the new adapter is set, so it acts on the spinner's current adapter.
            mSpinnerConstituency.setSelection(0);
        }
        constituencyAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, constituencies);
        constituencyAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        mSpinnerConstituency.setAdapter(constituencyAdapter);
        // Removing the listener keeps the placeholder selection from reaching stale code. The
        // constituency branch of onNext attaches a new listener after it adds real data.
        mSpinnerConstituency.setOnItemSelectedListener(null);
    }

    /**
     * Swaps the empty message for the recycler. The null checks allow calls from network
     * callbacks.
     */
    private void showList() {
        if (emptyView != null) {
            emptyView.setVisibility(View.GONE);
        }
        if (recyclerView != null) {
            recyclerView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Nothing is kept on subscription. Progress dialogs are shown by the code that starts each
     * loader request.
     */
    @Override
    public void onSubscribe(Disposable d) {

    }

    /**
     * Clears the election, state and constituency ids, because a new election invalidates the
     * choices below it. Then it inserts the "Select Election" placeholder with id -1 at index 0.
     */
    private void resetElectionTimeSpinner() {
        electionId = "";
        constituencyId = "";
        stateId = "";
        AffidavitElectionDataResponse.AffidavitElectionData electionTime = new AffidavitElectionDataResponse.AffidavitElectionData();
        electionTime.setElectionId(-1);
        electionTime.setDescription("Select Election");
        // In the failed-response branch electionTimes has just been recreated empty, so after this
        // line it holds only the placeholder.
        electionTimes.add(0, electionTime);

        if (spinnerElectionTime != null) {
            spinnerElectionTime.setSelection(0);
        }
    }

    /**
     * Empties the list and tells the adapter before the scroll listener is reset, so the recycler
     * never shows rows that are gone. When offline, the list stays empty and only a toast is
     * shown.
     */
    private void fetchFirstPage() {

        candidates.clear();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        // Resetting the endless listener lets its page counting start again to match the request
        // for page 1.
        scrollListener.reset();

        if (AppUtils.isNetworkAvailable(context())) {
            loadCandidatePage(1);
        } else {
            showToast(getString(R.string.check_network));
        }
    }

    /**
     * The name is required only for a new search. With isSearching already true, an empty box
     * passes, so a second tap on the icon can clear the name filter.
     */
    private boolean isSearchInputValid() {
        if (!isSearching && TextUtils.isEmpty(edtEpicNo.getText().toString().trim())) {
            edtEpicNo.setError(getString(R.string.please_enter_candidate_name));
            edtEpicNo.requestFocus();
            return false;
        }
        return true;
    }

    /**
     * View factory for the TextSwitcher, which asks for one view per child it switches between.
     * Every title therefore shares this left-aligned, 16-unit, bold white style.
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
     * Runs from the one-second delayed post in onCreate. Any exception from building or showing
     * the showcase is printed rather than thrown out of the handler.
     */
    private void showShowcaseSafely() {
        try {
            showShowcase();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens the profile in bookmarked mode, when the tapped view is fabDone, when there is no
     * sheet, or when the sheet is not expanded. While filters are open, a tap only shows a toast
     * telling the user to press Done.
     */
    private void onCandidateClick(View v, int position) {
        if ((extras != null && extras.containsKey("type")
                && extras.getString("type").equalsIgnoreCase("param_bookmarked_candidate"))
                || v.getId() == R.id.fabDone || bottomSheetBehavior == null || bottomSheetBehavior.getState() 
                != BottomSheetBehavior.STATE_EXPANDED) {
            // Null when the row has no profile image. The transition-type extra is then left out
            // of the bundle.
            SimpleDraweeView sharedView = v.findViewById(R.id.ivProfileImage);
            Bundle bundle = new Bundle();
            bundle.putInt("bgColor", candidates.get(position).getBgColor());
            bundle.putSerializable(CandidatePoliticalDetailActivity.PARAM_SELECTED_CANDIDATE_DETAIL, candidates.get(position));
            bundle.putString("election_type", ""+electionTypeId);
            bundle.putString("election_id", ""+electionId);
            // Bookmarked records may come from different elections and the filter fields are empty
            // in that mode, so the election type and id are taken from the tapped record instead.
            if (extras != null && extras.containsKey("type")
                    && extras.getString("type").equalsIgnoreCase("param_bookmarked_candidate")) {
                bundle.putString("type", "param_bookmarked_candidate");
                bundle.putString("election_type", ""+candidates.get(position).getElectionType());
                bundle.putString("election_id", ""+candidates.get(position).getElectionId());
            }

            if (sharedView != null) {
                bundle.putString(HomeActivity.EXTRA_TRANSITION_TYPE, HomeActivity.TRANSITION_SHARED_IMAGE);
            }

            goToActivityWithImageTransition(CandidateProfileActivity.class, bundle, sharedView);
        } else {
            showToast(getString(R.string.please_click_on_done_button));
        }
    }

    /**
     * Swipe-to-refresh handler. It takes the same steps as reloadCandidates: cancel the pending
     * call, fetch page one, then stop the spinner.
     */
    private void refreshCandidates() {
        if (candidateCall != null) {
            candidateCall.cancel();
        }
        fetchFirstPage();

        if (mSwipeRefreshLayout != null && mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    /**
     * Shown when a request fails or returns no rows while the list is still empty. Existing rows
     * are never hidden by a failed later page.
     */
    private void showEmptyView() {
        if (emptyView != null) {
            emptyView.setVisibility(View.VISIBLE);
        }
        if (recyclerView != null) {
            recyclerView.setVisibility(View.GONE);
        }
    }

    /**
     * Gives the Contesting card focus so the HorizontalScrollView can bring it on screen, then
     * shows a one-time highlight on it after a 200 ms delay.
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
                .renderOverNavigationBar().setContentText(getString(R.string.contesting_candidate_showcase_msg))
                .setDelay(200)
                .singleUse(SHOWCASE_ID)
                .withRectangleShape(false)
                .setListener(new IShowcaseListener() {
                    @Override
                    public void onShowcaseDisplayed(MaterialShowcaseView showcaseView) {
                        // onCreate checks this preference and skips the delayed showcase once it
                        // is true. The menu action can still show the showcase again.
                        PrefsHelper.putBoolean(context(), "is_candidate_showcase_show", true);
                    }

                    @Override
                    public void onShowcaseDismissed(MaterialShowcaseView showcaseView) {
                    }

                }).show();
    }

    /**
     * Runs once from onCreate after the adapter exists. It wires the search watcher, zeroes the
     * count labels, installs the election type adapter, and sets the type and phase listeners.
     */
    private void setupListeners() {

        setupUI(coordinatorLayout);

        edtEpicNo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Acts only when the box becomes empty after a name search. Typing, or clearing
                // the box without an active search, changes nothing.
                if (s.toString().length() <= 0 && isSearching) {
                    hideKeyboard();
                    collapseBottomSheet();

                    if (AppUtils.isNetworkAvailable(context())) {
                        // Clearing statusId along with the search returns to the all-statuses
                        // list, matching what the search icon does.
                        statusId = "";
                        isSearching = false;
                        reloadCandidates();
                    } else {
                        AppUtils.showNetworkErrorDialog(context());
                    }
                }
            }
        });

        tvAccepted.setText(String.format(getString(R.string.affidavit_accepted), 0));
        tvApplied.setText(String.format(getString(R.string.affidavit_applied), 0));
        tvRejected.setText(String.format(getString(R.string.affidavit_rejected), 0));
        tvWithdrawn.setText(String.format(getString(R.string.affidavit_withdrawn), 0));
        tvContesting.setText(String.format(getString(R.string.affidavit_contesting), 0));
        tvCriminal.setText(String.format(getString(R.string.affidavit_criminal), 0));
        tvAll.setText(String.format(getString(R.string.affidavit_all), 0));
        electionTypes = new ArrayList<>();
        if (spinnerElectionType != null) {
            spinnerElectionType.setAdapter(electionTypeAdapter);
            // The spinner is given an adapter over electionTypes, which onNext later fills in
            // place.
            electionTypeAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, electionTypes);
            electionTypeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spinnerElectionType.setAdapter(electionTypeAdapter);
        }

        spinnerElectionType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // setText("") fires the TextWatcher above. If a name search was active, that alone
                // reloads the unfiltered list before the election time request goes out.
                searchEpic= "";
                edtEpicNo.setText("");
                if (AppUtils.isNetworkAvailable(context())) {
                    electionTypeId = electionTypes.get(position).getElectionTypeId().toString();
                    electionId = electionTypes.get(position).getElectionId().toString();

                    // A new election type invalidates the old phase, state and constituency, so
                    // they are cleared before the election times for the new type are requested.
                    constituencyId = "";
                    stateId = "";
                    phaseId = "";
                    // Overwrites the value that onCreate stored as "PC" under the same key. The
                    // ElectionService built right after it receives the context.
                    PrefsHelper.putString(context(), "candidate_affidavite_api_base_url_pref_key", "AC");
                    loader = new ElectionService(context());
                    showProgressDialog();
                    loader.fetchElectionTime(electionTypes.get(position).getElectionTypeId().toString());
                }else {
                    AppUtils.showMobileDataDialog(context());
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        mSpinnerPhase.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                // the first selection event comes from setup and is skipped
                if (!isPhaseInitial) {
                    // Position 0 is the all-phases entry and maps to an empty phaseId. Any other
                    // index is sent as-is: the third entry, index 2, gives "2".
                    if (position > 0) {
                        phaseId = "" + position;
                    } else {
                        phaseId = "";
                    }

                    if (AppUtils.isNetworkAvailable(context())) {
                        showProgressDialog();
                        loader.fetchElectionDetails(electionTypeId, phaseId, electionId);
                    }else {
                        AppUtils.showMobileDataDialog(context());
                    }

                    // The title card shows the chosen phase text. It is hidden only when no phase,
                    // state or constituency is set. Any other case leaves it as it was.
                    if (!phaseId.isEmpty()) {
                        cardViewSelectionTitle.setVisibility(View.VISIBLE);
                        tvSelectionTitle.setText(""+mSpinnerPhase.getSelectedItem().toString());
                    } else if(phaseId.isEmpty() && stateId.isEmpty() && constituencyId.isEmpty()) {
                        cardViewSelectionTitle.setVisibility(View.GONE);
                        tvSelectionTitle.setText("");
                    }
                }
                isPhaseInitial = false;
            }
            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
    }

    /**
     * Requests one page with the current filters and appends the result. The page number and the
     * other ids are all sent as strings. Callers must clear the list first when they ask for page
     * 1.
     */
    private void loadCandidatePage(int page) {
        showProgressDialog();
        restClient = RetrofitFactory.createRetrofit().create(RestClient.class);
        // An empty box always clears searchEpic, so text that was typed but never submitted is not
        // sent, and a submitted name is dropped once the box is cleared.
        if (edtEpicNo.getText().toString().trim().isEmpty()) searchEpic = "";
        candidateCall  = restClient.getCandidateList(phaseId, electionTypeId, stateId, constituencyId, statusId, ""+page, ""+searchEpic, electionId);
        candidateCall.enqueue(new Callback<AffidavitCandidateResponse>() {
            @Override
            public void onFailure(Call<AffidavitCandidateResponse> call, Throwable t) {
                stopLoading();
                // A failed page keeps the rows already loaded. The empty view appears only when
                // nothing has been loaded yet.
                if (candidates != null && candidates.size() <= 0) {
                    showEmptyView();
                } else {
                    showList();
                }
            }

            @Override
            public void onResponse(Call<AffidavitCandidateResponse> call, Response<AffidavitCandidateResponse> response) {
                // Only the progress dialog is hidden here. The swipe spinner is stopped by the
                // reload methods themselves.
                hideProgressDialog();
                if (response.body() != null && response.body().isSuccess()) {
                    List<AffidavitCandidateResponse.Countinglisting> newCandidates = response.body().getCandidates();
                    if (newCandidates != null) {
                        candidates.addAll(newCandidates);
                    }

                    if (candidates.size() <= 0) {
                        showEmptyView();
                    } else {
                        showList();
                    }

                    // startPosition is the index of the first new row. With 20 rows already loaded
                    // and 10 arriving, the list grows to 30 and the adapter is told about 10 rows
                    // inserted at 20. A null page counts as zero inserted.
                    int curSize = newCandidates != null ? newCandidates.size() : 0;
                    int startPosition = candidates.size() - curSize;
                    adapter.notifyItemRangeInserted(startPosition, curSize);

                    // The totals are read inside a try, so a missing count block leaves the
                    // previous labels and download state unchanged.
                    try {
                        AffidavitCandidateResponse.Countlist countData = response.body().getCountlist();
                        tvAccepted.setText(String.format(getString(R.string.affidavit_accepted), countData.getAccepted()));
                        tvApplied.setText(String.format(getString(R.string.affidavit_applied), countData.getApplied()));
                        tvRejected.setText(String.format(getString(R.string.affidavit_rejected), countData.getRejected()));
                        tvWithdrawn.setText(String.format(getString(R.string.affidavit_withdrawn), countData.getWithdrawn()));
                        tvContesting.setText(String.format(getString(R.string.affidavit_contesting), countData.getContesting()));
                        tvCriminal.setText(String.format(getString(R.string.affidavit_criminal), countData.getCriminal()));
                        tvAll.setText(String.format(getString(R.string.affidavit_all), countData.getTotal()));

                        if (fabDownload != null) {
                            // The download button is shown only for the contesting status, status
                            // "999", with a constituency chosen and the bookmark-icon preference
                            // set. Otherwise the URL is cleared, so the button handler refuses to
                            // open it.
                            if (!constituencyId.trim().isEmpty() && statusId.equals("999")
                                    && PrefsHelper.getBoolean(context(), "is_candidate_bookmark_icon_show")) {
                                fabDownload.setVisibility(View.VISIBLE);
                                downloadUrl = ""+response.body().getDownloadUrl();
                            } else {
                                fabDownload.setVisibility(View.GONE);
                                downloadUrl = "";
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    // A response without success is handled like a failure and leaves any loaded
                    // rows on screen.
                    if (candidates != null && candidates.size() <= 0) {
                        showEmptyView();
                    } else {
                        showList();
                    }
                }
            }
        });
    }

    @Override
    public void onError(Throwable e) {
        hideProgressDialog();
    }

    @Override
    public void onComplete() {
        hideProgressDialog();
    }

    /**
     * Routes each loader result by its class. Schedules set the active election, state lists fill
     * the state spinner, state data fills constituencies, and election data fills the time
     * spinner. Any exception in handling is printed and swallowed.
     */
    @Override
    public void onNext(Object o) {
        hideProgressDialog();

               try {
                   if (o instanceof AffidavitScheduleResponse) {
                       // Network availability is checked again when the response arrives. Offline
                       // at that moment, the schedule is ignored and the data dialog is shown.
                       if (AppUtils.isNetworkAvailable(context())) {
                           if (((AffidavitScheduleResponse) o).isSuccess()) {
                               electionTypes.clear();
                               electionTypes.addAll(((AffidavitScheduleResponse) o).getData());
                               int posi = 0;
                               String name = "", typeDetail = "";

                               // preselect the first election with status 1
                               for (AffidavitScheduleResponse.AffidavitSchedule etd : electionTypes) {
                                   if (etd.getStatus() == 1) {
                                       electionTypeId = etd.getElectionTypeId().toString();
                                       electionId = etd.getElectionId().toString();
                                       name = etd.getElectionName() + "(" + etd.getElectType() + ")";
                                       typeDetail = etd.getDescription();
                                       setSwitcherText(name);
                                       break;
                                   } else {
                                   posi++;
                                   }
                               }

                               spinnerElectionType.setSelection(posi);

                               if (!electionId.isEmpty()) {
                                   cardViewSelectionTitle.setVisibility(View.VISIBLE);
                                   tvSelectionTitle.setText(""+typeDetail);
                                   setSwitcherText(name);
                               } else if (electionId.isEmpty() && stateId.isEmpty() && constituencyId.isEmpty()) {
                                   cardViewSelectionTitle.setVisibility(View.GONE);
                                   tvSelectionTitle.setText("");
                               }
                               electionTypeAdapter.notifyDataSetChanged();
                               // The first candidate page of the default mode is requested here,
                               // once an active election id may have been chosen.
                               loadCandidatePage(1);
                           }
                       } else {
                           AppUtils.showMobileDataDialog(context());
                       }
                   } else if (o instanceof AffidavitStateListResponse) {
                       // resetStateSpinner replaces this list with a new one that holds the
                       // "Select State" placeholder. The server states are then appended after it,
                       // so index 0 is always the placeholder.
                       states = new ArrayList<>();
                       if (((AffidavitStateListResponse) o).isSuccess()) {
                           resetStateSpinner();
                           states.addAll(((AffidavitStateListResponse) o).getData());
                           if (states.size() > 2) {
                               states.size();
                           }
                           stateAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, states);
                           stateAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                           mSpinnerState.setAdapter(stateAdapter);
                           mSpinnerState.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                               @Override
                               public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                   // A blank state code marks the placeholder. Choosing it clears
                                   // stateId and empties the constituency spinner instead of
                                   // asking the server.
                                   if (states.size() > 0 && !states.get(position).getStateCode().trim().isEmpty()) {
                                       stateId = "" + states.get(position).getStateCode();
                                   } else {
                                       stateId = "";
                                   }
                                   if (!stateId.trim().isEmpty()) {
                                       if (AppUtils.isNetworkAvailable(context())) {
                                           showProgressDialog();
                                           // Sends the current election type, phase and election
                                           // id with the state, so the constituencies returned
                                           // match the chosen filters.
                                           loader.fetchStateDetails(electionTypeId, phaseId, stateId, electionId);
                                       }else {
                                           AppUtils.showMobileDataDialog(context());
                                       }

                                   } else {
                                       if (constituencies != null) {
                                           constituencies.clear();
                                           resetConstituencySpinner();
                                           if (constituencyAdapter != null)
                                               constituencyAdapter.notifyDataSetChanged();
                                       }
                                   }
                               }

                               @Override
                               public void onNothingSelected(AdapterView<?> adapterView) {

                               }
                           });
                       } else {
                           // A failed state list leaves both spinners showing only their
                           // placeholders, with their ids cleared.
                           resetStateSpinner();
                           resetConstituencySpinner();
                       }
                   } else if (o instanceof AffidavitStateDataResponse) {
                       constituencies = new ArrayList<>();
                       if (((AffidavitStateDataResponse) o).isSuccess()) {
                           // As with states, this reset puts the "Select Constituency" placeholder
                           // at index 0 before the server entries are appended.
                           resetConstituencySpinner();
                           constituencies.addAll(((AffidavitStateDataResponse) o).getData());
                           if (constituencies.size() > 2) {
                               constituencies.size();
                           }
                           constituencyAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, constituencies);
                           constituencyAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                           mSpinnerConstituency.setAdapter(constituencyAdapter);
                           mSpinnerConstituency.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                               @Override
                               public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                   // Selecting a constituency only updates constituencyId. The
                                   // list reloads when the user presses Done or a status card.
                                   if (constituencies.size() > 0 && constituencies.get(position).getAcCode() != -1) {
                                       constituencyId = "" + constituencies.get(position).getAcCode();
                                   } else {
                                       constituencyId = "";
                                   }
                               }

                               @Override
                               public void onNothingSelected(AdapterView<?> adapterView) {

                               }
                           });

                       } else {
                           resetConstituencySpinner();
                       }
                   } else if (o instanceof ElectionTypeResponse) {

                       // Takes the election type from the first stored election date, if there is
                       // one.
                       if (electionDates.size() > 0) {
                           electionTypeId = "" + electionDates.get(0).getElectionTypeId();
                       }
                   } else if (o instanceof AffidavitElectionDataResponse) {
                       electionTimes = new ArrayList<>();
                       if (((AffidavitElectionDataResponse) o).isSuccess()) {
                           // Each new time list gets a new adapter and listener. Picking an entry
                           // sets electionId and requests the details for that election.
                           electionTimes.addAll(((AffidavitElectionDataResponse) o).getData());
                           electionTimeAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, electionTimes);
                           electionTimeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                           spinnerElectionTime.setAdapter(electionTimeAdapter);
                           spinnerElectionTime.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                               @Override
                               public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                                   if (electionTimes.size() > 0 ) {
                                       if (isTimeInitial) {
                                           electionId = "" + electionTimes.get(position).getElectionId();
                                           isTimeInitial = false;
                                       } else {
                                           electionId = "" + electionTimes.get(position).getElectionId();
                                       }
                                   } else {
                                       electionId = "";
                                   }

                                   if (AppUtils.isNetworkAvailable(context())) {
                                       showProgressDialog();
                                       loader.fetchElectionDetails(electionTypeId, phaseId, electionId);
                                   }else {
                                       AppUtils.showMobileDataDialog(context());
                                   }
                               }

                               @Override
                               public void onNothingSelected(AdapterView<?> adapterView) {

                               }
                           });

                       } else {
                           // On failure the time spinner shows only the placeholder and loses its
                           // listener. The state and constituency spinners are reset too, so no
                           // stale choice survives.
                           resetElectionTimeSpinner();
                           electionTimeAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, electionTimes);
                           spinnerElectionTime.setAdapter(electionTimeAdapter);
                           spinnerElectionTime.setOnItemSelectedListener(null);
                           resetStateSpinner();
                           resetConstituencySpinner();
                       }
                   }
               } catch (Exception e) {
                   e.printStackTrace();
               }
           }

    /**
     * Null check because this is called early in onCreate and from loader callbacks.
     */
    private void setSwitcherText(String text) {
        if (textSwitcher != null) {
            textSwitcher.setText(""+text);
        }
    }

    /**
     * Reset State Spinner for new request
     */
    private void resetStateSpinner() {
        // Clearing stateId here stops the next candidate request from carrying a state that is no
        // longer shown.
        stateId = "";
        states = new ArrayList<>();
        AffidavitStateListResponse.AffidavitStateItem country = new AffidavitStateListResponse.AffidavitStateItem();
        country.setStateCode("");
        country.setStateName("Select State");
        states.add(0, country);

        if (mSpinnerState != null) {
            mSpinnerState.setSelection(0);
        }

        stateAdapter = new ArrayAdapter<AffidavitStateListResponse.AffidavitStateItem>(this, android.R.layout.simple_spinner_item, states);
        stateAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        mSpinnerState.setAdapter(stateAdapter);
        // The listener is removed until the state branch of onNext installs a new one over real
        // data.
        mSpinnerState.setOnItemSelectedListener(null);

    }

    /**
     * Clears both loading indicators. Used when a page request fails.
     */
    public void stopLoading() {
        hideProgressDialog();

        if (mSwipeRefreshLayout != null && mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    /**
     * Skips the extra page while the swipe spinner shows a full reload in progress.
     */
    public void onLoadMore(int page) {
        if (!mSwipeRefreshLayout.isRefreshing()) {
            loadCandidatePage(page);
        }
    }

    //When user click on Image
    @OnClick({R.id.ivSearch})
    public void click(View view) {
       // A valid search commits the trimmed text, clears statusId and sets isSearching before the
       // list is reloaded from page one.
       if (view.getId() == R.id.ivSearch) {
            if (isSearchInputValid()) {
                hideKeyboard();
                searchEpic = edtEpicNo.getText().toString().trim();
                collapseBottomSheet();

                if (AppUtils.isNetworkAvailable(context())) {
                    statusId="";
                    isSearching = true;
                    reloadCandidates();
                } else {
                    AppUtils.showNetworkErrorDialog(context());
                }
            }
        }
    }

    //final ordered candidate list
    @OnClick({R.id.fabDownload})
    public void downloadContestingCandidateFinalList() {
        if (candidates != null && candidates.size() > 0 && !downloadUrl.trim().isEmpty()) {
            try {
                AppUtils.openCustomTab(context(), downloadUrl);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            showToast(getString(R.string.final_ordered_candidate_toast_msg));
        }
    }

    /**
     * Binding comes first because every view below is a ButterKnife field. The candidates list
     * must exist before the DAO fills it or the adapter wraps it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_candidate_affidavit);
        unbinder = ButterKnife.bind(this);
        setUpToolbar("", true);
        candidates = new ArrayList<>();
        candidateDetailDao = new CandidateAffidavitDetailDAO(context());
        textSwitcher.setFactory(this::createTextView);
        textSwitcher.setInAnimation(context(), R.anim.slide_in_left);
        textSwitcher.setOutAnimation(context(), R.anim.slide_out_right);

        extras = getIntent().getBundleExtra("android.intent.extra.INTENT");
        if (extras != null && extras.containsKey("type")
                && extras.getString("type").equalsIgnoreCase("param_bookmarked_candidate")) {
            setSwitcherText("" + extras.getString("title"));
            fabFilter.setVisibility(View.GONE);
            layoutBottomSheet.setVisibility(View.GONE);
            cardSearch.setVisibility(View.GONE);
            horizontalScrollView.setVisibility(View.GONE);
            // Bookmarked mode loads records from the local DAO and makes no server request. The
            // filter sheet, search card and status strip are hidden.
            candidates.addAll(candidateDetailDao.getAllRecordsOfAffidavitCandidate());
        } else if (extras != null && extras.containsKey("type")
                && extras.getString("type").equalsIgnoreCase("searchByEpic")) {
            // Preset-filter mode copies the filter ids from the extras and loads page 1 at once.
            // Retrofit delivers the callback on the main thread after onCreate returns, by which
            // time the adapter below exists.
            electionTypeId = extras.getString("selectedElectionTypeId");
            stateId = extras.getString("selectedStateId");
            constituencyId = extras.getString("selectedConstituencyId");
            phaseId = extras.getString("selectedPhaseId");
            statusId = extras.getString("selectedStatusId");
            setSwitcherText("" + extras.getString("title"));
            fabFilter.setVisibility(View.GONE);
            layoutBottomSheet.setVisibility(View.GONE);
            cardSearch.setVisibility(View.GONE);
            loadCandidatePage(1);
        } else {
            setSwitcherText("" + getString(R.string.candidate_affidavit_title));
            // Default mode stores "PC" under this key. Choosing an election type later stores "AC"
            // under it.
            PrefsHelper.putString(context(), "candidate_affidavite_api_base_url_pref_key", "PC");

            fabFilter.setVisibility(View.VISIBLE);
            layoutBottomSheet.setVisibility(View.VISIBLE);
            bottomSheetBehavior = BottomSheetBehavior.from(layoutBottomSheet);
            bottomSheetBehavior.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
                @Override
                public void onSlide(View bs, float sO) {
                    if (fabFilter != null) {
                        // Shrinks the filter FAB as the sheet opens. At an offset of 0.25 it is
                        // drawn at 75 percent size.
                        fabFilter.animate().scaleX(1 - sO).scaleY(1 - sO).setDuration(0).start();
                    }
                }

                @Override
                public void onStateChanged(View bs, int newState) {
                    switch (newState) {
                        case BottomSheetBehavior.STATE_EXPANDED:
                            fabDone.setVisibility(View.VISIBLE);
                            fabFilter.setVisibility(View.GONE);
                            fabDownload.setVisibility(View.GONE);
                            break;
                        case BottomSheetBehavior.STATE_COLLAPSED:
                            fabDone.setVisibility(View.GONE);
                            fabFilter.setVisibility(View.VISIBLE);

                            if (fabDownload != null) {
                                // Applies the same rule as onResponse, so the download button
                                // comes back on collapse only for a constituency-level contesting
                                // list.
                                if (!constituencyId.trim().isEmpty() && statusId.equals("999")
                                        && PrefsHelper.getBoolean(context(), "is_candidate_bookmark_icon_show")) {
                                    fabDownload.setVisibility(View.VISIBLE);
                                } else {
                                    fabDownload.setVisibility(View.GONE);
                                }
                            }
                            break;
                        case BottomSheetBehavior.STATE_DRAGGING:
                            // any drag expands the sheet
                            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                            break;
                    }
                }
            });


            // The first visit shows the showcase after one second. Later visits only move focus to
            // the All card.
            if (!PrefsHelper.getBoolean(context(), "is_candidate_showcase_show")) {
                new Handler().postDelayed(() -> {
                    showShowcaseSafely();
                }, 1000);
            } else {
                cardViewAll.setFocusable(true);
                cardViewAll.setFocusableInTouchMode(true);
                cardViewAll.requestFocus(View.FOCUS_DOWN);
            }
            loader = new ElectionService(this);
            showProgressDialog();
            // Starts the cascade. The schedule response that reaches onNext picks the active
            // election and loads the first page.
            loader.fetchActiveElection();
        }

        // The heading is shown only for status 101 or 102, which only the preset-filter mode can
        // pass in. equalsIgnoreCase on the literal also copes with a null statusId from the
        // extras.
        if ("101".equalsIgnoreCase(statusId)) {
            tvTextMain.setText(""+getResources().getString(R.string.view_candidates_having_criminal_antecedents));
        }else if ("102".equalsIgnoreCase(statusId)) {
            tvTextMain.setText(""+getResources().getString(R.string.view_candidates_not_having_criminal_antecedents));
        }else{
            tvTextMain.setVisibility(View.GONE);
        }

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // Makes the shared profile image views visible again once the exit transition to
                // the profile ends.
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
        if (spanCount <= 1) {
            recyclerView.setLayoutManager(layoutManager);
        } else {
            recyclerView.setLayoutManager(new GridLayoutManager(context(), spanCount));
        }
        // The adapter receives the statusId and electionTypeId values current at this point.
        // Reassigning those fields later does not change the values already passed.
        adapter = new CandidateAffidavitRecyclerViewAdapter(context(), candidates, statusId, electionTypeId);
        recyclerView.setAdapter(adapter);
        // Taps on rows are routed through onCandidateClick, which decides whether a profile can be
        // opened.
        recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(context(), (v, position) -> {
            onCandidateClick(v, position);
        }));

        setupListeners();

        // Modes with a "type" extra get no endless scroll listener and load no further pages.
        if (extras != null && extras.containsKey("type")) {
            mSwipeRefreshLayout.setEnabled(false);
            mSwipeRefreshLayout.setRefreshing(false);
        } else {
            scrollListener = new LinearEndlessScrollListener(layoutManager) {
                @Override
                public void onLoadMore(int page) {
                    CandidateAffidavitActivityOne.this.onLoadMore(page);
                }
            };
            recyclerView.addOnScrollListener(scrollListener);
            mSwipeRefreshLayout.setEnabled(false);
            mSwipeRefreshLayout.setRefreshing(false);
            mSwipeRefreshLayout.setOnRefreshListener(() -> refreshCandidates());
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The showcase menu appears only while the status strip is visible, so bookmarked mode has
        // none.
        if (horizontalScrollView != null && horizontalScrollView.getVisibility() == View.VISIBLE) {
            getMenuInflater().inflate(R.menu.menu_candidate_showcase_info, menu);
        }
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (unbinder != null) {
            // Releases the ButterKnife bindings after super.onDestroy.
            unbinder.unbind();
        }
    }

    @OnClick({R.id.cardViewApplied, R.id.cardViewAccepted, R.id.cardViewRejected, R.id.cardViewWithdrawn, R.id.cardViewAll, R.id.fabDone, R.id.cardViewContesting, R.id.cardViewCriminal})
    public void onDoneClick(View view) {
       // Uses the same rule as onCandidateClick: cards respond only when the sheet is closed,
       // absent, or in bookmarked mode, while fabDone always passes.
       if ((extras != null && extras.containsKey("type")
                && extras.getString("type").equalsIgnoreCase("param_bookmarked_candidate"))
                || view.getId() == R.id.fabDone || bottomSheetBehavior == null || bottomSheetBehavior.getState() !=
                BottomSheetBehavior.STATE_EXPANDED) {
            // No request goes out without an election id. The user is asked to choose another
            // election type.
            if (electionId.trim().isEmpty()) {
                        showToast(context().getString(R.string.select_other_election_type));
                        return;
                    }

            // Each card sets statusId to its own value before the reload: Applied 1, Rejected 4,
            // Withdrawn 5, Accepted 6, Contesting 999, Criminal 8, All empty.
            if (view.getId() == R.id.cardViewApplied) {
                statusId = "1";
                shouldRefresh = true;
            }else if (view.getId() == R.id.cardViewRejected) {
                statusId = "4";
                shouldRefresh = true;
            }else if (view.getId() == R.id.cardViewWithdrawn) {
                statusId = "5";
                shouldRefresh = true;
            }else if (view.getId() == R.id.cardViewAccepted) {
                statusId = "6";
                shouldRefresh = true;
            }else if (view.getId() == R.id.cardViewContesting) {
                shouldRefresh = true;
                statusId = "999";
            }else if (view.getId() == R.id.cardViewCriminal) {
                statusId = "8";
                shouldRefresh = true;
            }else if (view.getId() == R.id.cardViewAll) {
                statusId = "";
                shouldRefresh = true;
            } else if (view.getId() == R.id.fabDone) {
                // Done closes the sheet and zeroes the counts, keeping the current statusId. The
                // reload below then fills new totals.
                toggleBottomSheet();

                tvAccepted.setText(String.format(getString(R.string.affidavit_accepted), 0));
                tvApplied.setText(String.format(getString(R.string.affidavit_applied), 0));
                tvRejected.setText(String.format(getString(R.string.affidavit_rejected), 0));
                tvWithdrawn.setText(String.format(getString(R.string.affidavit_withdrawn), 0));
                tvContesting.setText(String.format(getString(R.string.affidavit_contesting), 0));
                tvCriminal.setText(String.format(getString(R.string.affidavit_criminal), 0));
                tvAll.setText(String.format(getString(R.string.affidavit_all), 0));
            }

            // The title falls back to the default text when the election type adapter is missing
            // or holds no entries.
            if (spinnerElectionType != null && electionTypeAdapter != null && electionTypeAdapter.getCount() > 0) {
                setSwitcherText("" + spinnerElectionType.getSelectedItem().toString());
            } else {
                setSwitcherText("" + getString(R.string.candidate_affidavit_title));
            }
            reloadCandidates();

            // The breadcrumb shows the chosen election time, state and constituency joined with "
            // >> ". With an election and state but no constituency it reads "time >> state".
            if (electionId.isEmpty() && stateId.isEmpty() && constituencyId.isEmpty()) {
            cardViewSelectionTitle.setVisibility(View.VISIBLE);
                tvSelectionTitle.setText("");
            } else if (!electionId.isEmpty() && stateId.isEmpty() && constituencyId.isEmpty()) {
                        tvSelectionTitle.setText("" + spinnerElectionTime.getSelectedItem().toString());
            } else if (!electionId.isEmpty() && !stateId.isEmpty() && constituencyId.isEmpty()) {
                tvSelectionTitle.setText(spinnerElectionTime.getSelectedItem().toString() + " >> " + mSpinnerState.getSelectedItem().toString());
                    } else if (!electionId.isEmpty() && !stateId.isEmpty() && !constituencyId.isEmpty()) {
               tvSelectionTitle.setText(spinnerElectionTime.getSelectedItem().toString() + " >> " + mSpinnerState.getSelectedItem().toString() + " >> " + mSpinnerConstituency.getSelectedItem().toString());
            }
            cardViewSelectionTitle.setVisibility(View.VISIBLE);
        } else {
            showToast(getString(R.string.please_click_on_done_button));
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Clears the single-use record so the showcase can run again right away.
        if (item.getItemId() == R.id.action_showcase_reset) {
            MaterialShowcaseView.resetSingleUse(this, SHOWCASE_ID);
            showShowcase();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Bound to fabFilter and also called by onDoneClick for fabDone. An expanded sheet collapses,
     * and any other state expands.
     */
    @OnClick({R.id.fabFilter})
    public void toggleBottomSheet() {
        if (bottomSheetBehavior.getState() !=
                BottomSheetBehavior.STATE_EXPANDED) {
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        } else {
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        }
    }

    @OnClick({R.id.bottomSheet})
    public void clickOnBottomSheet() {
        // consumes clicks on the bottom sheet itself
    }
}
