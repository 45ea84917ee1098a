/*
 * Shows a list of candidate affidavits fetched page by page from a REST call, filtered by election
 * type, election, phase, state, constituency, status and an optional EPIC search text. The "type"
 * entry of the bundle passed in the launching intent picks one of three modes. Bookmarked mode
 * shows local DAO records with all filters hidden. EPIC-search mode takes its filters from the
 * bundle and loads page 1 at once. Default mode uses a filter bottom sheet and endless scrolling.
 * In default mode the filter spinners cascade through the Observer callbacks: a chosen election
 * type loads elections, an election loads states, a state loads constituencies, and a chosen
 * constituency can reload the list. Every candidate request reads the shared string id fields, and
 * each page is appended to the one candidates list that the adapter displays.
 */
package com.dravevik.citizen.features.home.ECI_Home.CANDIDATE;

import android.app.SharedElementCallback;
import android.content.Intent;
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
import android.view.MenuInflater;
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
import com.dravevik.citizen.DataRepository.RestClient;
import com.dravevik.citizen.DataRepository.ServerRequestEntity.candidateAffidavit.AffidavitCandidateResponse;
import com.dravevik.citizen.DataRepository.ServerRequestEntity.candidateAffidavit.AffidavitElectionDataResponse;
import com.dravevik.citizen.DataRepository.ServerRequestEntity.candidateAffidavit.AffidavitElectionTypeResponse;
import com.dravevik.citizen.DataRepository.ServerRequestEntity.candidateAffidavit.AffidavitStateDataResponse;
import com.dravevik.citizen.DataRepository.ServerRequestEntity.candidateAffidavit.AffidavitStateListResponse;
import com.dravevik.citizen.DataRepository.ServerRequestEntity.candidateAffidavit.ElectionTypeResponse;
import com.dravevik.citizen.DataRepository.dataaccess.candidate.CandidateAffidavitDetailDAO;
import com.dravevik.citizen.R;
import com.dravevik.citizen.features.home.HomeActivity;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import app.common.AppUtils;
import app.core.PrefsHelper;
import app.widgets.LinearEndlessScrollListener;
import app.widgets.RecyclerItemClickListener;

import vellelio.ElectionService;
import vellelio.RetrofitFactory;

import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import uk.co.deanwild.materialshowcaseview.MaterialShowcaseView;
import uk.co.deanwild.materialshowcaseview.IShowcaseListener;

/**
 * Implements the raw RxJava Observer, so onNext receives plain Objects and sorts them by runtime
 * type. The activity itself is passed to the ElectionService it builds.
 */
public class CandidateAffidavitActivity extends BaseActivity implements Observer {
    /**
     * The key given to singleUse and resetSingleUse, which lets the showcase library track on its
     * own whether the contesting-card tip was shown. It is separate from the
     * "is_candidate_showcase_show" preference.
     */
    private static final String SHOWCASE_ID = "SHOWCASE_ID_CANDIDATE";
    /**
     * Lets the phase listener skip its first call, since a Spinner reports its initial selection
     * once the listener is set and the layout runs.
     */
    private boolean firstPhaseLoad = true;
    /**
     * Cleared on the first election selection. Both branches of that handler assign electionId the
     * same way, so the flag only records that a selection has happened.
     */
    private boolean firstElectionTimeLoad = true;
    /**
     * Same pattern as firstElectionTimeLoad, for the election-type spinner.
     */
    private boolean firstElectionTypeLoad = true;
    @BindView(R.id.candidate_bottom_sheet)
    CardView layoutBottomSheet;
    @BindView(R.id.coordinatorLayout)
    CoordinatorLayout coordinatorLayout;
    /**
     * The most recent candidate-list request. It is kept so that resetCandidateList,
     * onRefreshRequested and onDestroy can cancel it before it appends a page for outdated
     * filters.
     */
    private Call<AffidavitCandidateResponse> candidateCall;
    /**
     * Created only when the showcase has not been seen. onDestroy removes its pending post so the
     * tip cannot run after the activity is gone.
     */
    private Handler showcaseHandler;
    /**
     * Filled in onSubscribe and cleared in onDestroy.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    @BindView(R.id.cardViewAccepted)
    CardView cardViewAccepted;
    @BindView(R.id.cardViewRejected)
    CardView cardViewRejected;
    @BindView(R.id.cardViewWithdrawn)
    CardView cardViewWithdrawn;
    @BindView(R.id.cardViewContesting)
    CardView cardViewContesting;
    @BindView(R.id.cardViewSelectionTitle)
    CardView cardViewSelectionTitle;
    @BindView(R.id.spinnerPhase)
    AppCompatSpinner mSpinnerPhase;
    @BindView(R.id.textSwitcher)
    TextSwitcher textSwitcher;
    @BindView(R.id.spinnerState)
    AppCompatSpinner mSpinnerState;
    @BindView(R.id.spinnerConstituency)
    AppCompatSpinner mSpinnerConstituency;
    @BindView(R.id.spinnerElectionType)
    AppCompatSpinner spinnerElectionType;
    @BindView(R.id.spinnerElectionTime)
    AppCompatSpinner spinnerElectionTime;
    /**
     * The bundle stored under Intent.EXTRA_INTENT. It may be null, which selects default mode, and
     * its "type" entry is checked again by the click handlers.
     */
    private Bundle intentBundle;
    @BindView(R.id.tvAccepted)
    TextView tvAccepted;

    @BindView(R.id.tvApplied)
    TextView tvApplied;
    @BindView(R.id.tvRejected)
    TextView tvRejected;
    @BindView(R.id.tvWithdrawn)
    TextView tvWithdrawn;
    @BindView(R.id.tvContesting)
    TextView tvContesting;
    @BindView(R.id.tvCriminal)
    TextView tvCriminal;
    @BindView(R.id.tvAll)
    TextView tvAll;

    @BindView(R.id.cardViewApplied)
    CardView cardViewApplied;
    @BindView(R.id.cardViewCriminal)
    CardView cardViewCriminal;
    @BindView(R.id.cardViewAll)
    CardView cardViewAll;
    /**
     * Created only in default mode, so code that resets it checks for null first.
     */
    private LinearEndlessScrollListener scrollListener = null;
    /**
     * Filter ids are held as strings and sent to getCandidateList as they are; an empty string
     * means the filter is unset.
     */
    private String electionTypeId = "";
    private String stateId = "";
    private String constituencyId = "";
    private String phaseId = "";
    /**
     * "" is set by the All card and by leaving or starting a search; "999" is set by the
     * Contesting card and forced for any bundle mode. The other cards set "1", "4", "5", "6" and
     * "8".
     */
    private String statusId = "";
    private String epicNumber = "";
    private String electionId = "";
    private ElectionService affidavitLoader;
    /**
     * Read only when an ElectionTypeResponse arrives, where the type id of its first entry becomes
     * electionTypeId.
     */
    private ArrayList<ElectionTypeResponse.ElectionDateResponse> electionDates = new ArrayList<>();
    /**
     * Rebuilt on every successful state response. Index 0 is always a placeholder with an empty
     * state code.
     */
    private ArrayList<AffidavitStateListResponse.AffidavitStateItem> states;
    /**
     * Rebuilt on every successful constituency response. Index 0 is a placeholder with acCode -1.
     */
    private ArrayList<AffidavitStateDataResponse.AffidavitState> constituencies;
    private CandidateAffidavitRecyclerViewAdapter candidateAdapter;
    /**
     * The list handed to the adapter. After the adapter is built, the code only clears and appends
     * to this same instance and then notifies the adapter.
     */
    private List<AffidavitCandidateResponse.Countinglisting> candidates;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Stays null in bookmarked and EPIC modes. onDoneClick and onCandidateClicked treat a null
     * value as a collapsed sheet.
     */
    private BottomSheetBehavior bottomSheetBehavior;
    private ArrayAdapter<AffidavitElectionTypeResponse> electionTypeAdapter;
    private ArrayList<AffidavitElectionTypeResponse> electionTypes;
    private ArrayAdapter<AffidavitStateListResponse.AffidavitStateItem> stateAdapter;
    private ArrayAdapter<AffidavitStateDataResponse.AffidavitState> constituencyAdapter;
    /**
     * Replaced on every election response. On failure it holds only the "Select Election"
     * placeholder.
     */
    private ArrayList<AffidavitElectionDataResponse.AffidavitElectionData> electionTimes;
    private ArrayAdapter<AffidavitElectionDataResponse.AffidavitElectionData> electionTimeAdapter;
    @BindView(R.id.fabDone)
    FloatingActionButton fabDone;
    @BindView(R.id.fabFilter)
    FloatingActionButton fabFilter;
    @BindView(R.id.fabDownload)
    FloatingActionButton fabDownload;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.edit_search)
    EditText edtEpicNo;
    @BindView(R.id.empty_view)
    TextView emptyView;
    @BindView(R.id.horizontalScrollView)
    HorizontalScrollView horizontalScrollView;
    @BindView(R.id.card_search)
    CardView cardSearch;
    @BindView(R.id.ivSearch)
    ImageView ivSearch;
    @BindView(R.id.tvTextMain)
    TextView tvTextMain;
    @BindView(R.id.tvSelectionTitle)
    TextView tvSelectionTitle;
    private LinearLayoutManager layoutManager;
    private Unbinder unbinder;
    /**
     * Filled from a response only when a constituency is chosen, statusId is "999" and the
     * bookmark-icon preference is true; otherwise it is emptied. fabDownload will not open it
     * while empty.
     */
    private String downloadUrl = "";
    /**
     * 1 selects a vertical linear list; a value above 1 would select a grid with that many
     * columns.
     */
    private int spanCount = 1;
    /**
     * True after a search from the search icon; emptying the search field sets it back to false.
     * It also relaxes validateEpicInput.
     */
    private boolean searchMode = false;
    private String title = null;
    /**
     * Rebuilt from RetrofitFactory on every loadCandidates call.
     */
    private RestClient restClient;
    /**
     * The only source of rows in bookmarked mode.
     */
    private CandidateAffidavitDetailDAO detailDao;

    /**
     * Cancels any in-flight request first, so a late page for the old filters cannot append to the
     * list that reloadCandidates is about to clear. It then requests page 1 and stops the refresh
     * indicator.
     */
    private void resetCandidateList() {
        if (candidateCall != null)
            candidateCall.cancel();
        reloadCandidates();
        if (mSwipeRefreshLayout != null && mSwipeRefreshLayout.isRefreshing())
            mSwipeRefreshLayout.setRefreshing(false);
    }

    /**
     * Search icon handler. A failed validation leaves everything as it was. Offline, the sheet is
     * still collapsed but the list is left untouched.
     */
    @OnClick(R.id.ivSearch)
    public void click(View view) {
        if (view.getId() == R.id.ivSearch) {
            if (validateEpicInput()) {
                hideKeyboard();
                // Trimmed here. loadCandidates empties it again if the field is empty by the time
                // a page is requested.
                epicNumber = edtEpicNo.getText().toString().trim();
                collapseBottomSheet();
                if (AppUtils.isNetworkAvailable(context())) {
                    // Clears the status so the search covers every status rather than the last
                    // card tapped.
                    statusId = "";
                    searchMode = true;
                    resetCandidateList();
                } else {
                    AppUtils.showNetworkErrorDialog(context());
                }
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_candidate_affidavit);
        this.unbinder = ButterKnife.bind(this);

        setUpToolbar("", true);
        this.candidates = new ArrayList<>();
        detailDao = new CandidateAffidavitDetailDAO(context());
        // The factory has to be set before setTitle is first called, because TextSwitcher.setText
        // works on the child views the factory creates.
        textSwitcher.setFactory(() -> createSwitcherView());

        textSwitcher.setInAnimation(context(), R.anim.slide_in_left);
        textSwitcher.setOutAnimation(context(), R.anim.slide_out_right);

        intentBundle = getIntent().getBundleExtra(Intent.EXTRA_INTENT);
        // Bookmarked mode hides every filter control and loads the stored records from the DAO
        // before the adapter is built, so the first render shows them with no network call.
        if (intentBundle != null && intentBundle.containsKey("type") && intentBundle.getString("type").equalsIgnoreCase("param_bookmarked_candidate")) {
            setTitle("" + intentBundle.getString("title"));
            fabFilter.setVisibility(View.GONE);
            layoutBottomSheet.setVisibility(View.GONE);
            cardSearch.setVisibility(View.GONE);
            horizontalScrollView.setVisibility(View.GONE);
            statusId = "999";
            candidates.addAll(detailDao.getAllRecordsOfAffidavitCandidate());
        } else if (intentBundle != null && intentBundle.containsKey("type") && intentBundle.getString("type").equalsIgnoreCase("searchByEpic")) {
            electionTypeId = intentBundle.getString("selectedElectionTypeId");
            stateId = intentBundle.getString("selectedStateId");
            constituencyId = intentBundle.getString("selectedConstituencyId");
            phaseId = intentBundle.getString("selectedPhaseId");
            statusId = intentBundle.getString("selectedStatusId");
            setTitle("" + intentBundle.getString("title"));
            fabFilter.setVisibility(View.GONE);
            layoutBottomSheet.setVisibility(View.GONE);
            cardSearch.setVisibility(View.GONE);
        } else {
            // Default mode writes "PC" into this preference before any request. The election-type
            // listener later rewrites it to "AC" or "PC".
            setTitle("" + getString(R.string.candidate_affidavit_title));
            PrefsHelper.putString(context(), "candidate_affidavite_api_base_url_pref_key", "PC");
            fabFilter.setVisibility(View.VISIBLE);
            layoutBottomSheet.setVisibility(View.VISIBLE);

            bottomSheetBehavior = BottomSheetBehavior.from(layoutBottomSheet);
            // Keeps the three FABs in step with the sheet's position.
            bottomSheetBehavior.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
                @Override
                public void onSlide(View bottomSheet, float slideOffset) {
                    if (fabFilter != null) {
                        // Scales the filter FAB by 1 - slideOffset with zero duration so it
                        // follows the drag. For example, offset 0 (collapsed) gives full size, 0.5
                        // gives half size, and 1 (expanded) gives zero.
                        fabFilter.animate().scaleX(1 - slideOffset).scaleY(1 - slideOffset).setDuration(0).start();
                    }
                }

                @Override
                public void onStateChanged(View bottomSheet, int newState) {
                    switch (newState) {

                        // Any drag is answered by asking the sheet to expand, so collapsing is
                        // left to toggleBottomSheet and collapseBottomSheet.
                        case BottomSheetBehavior.STATE_DRAGGING: {
                            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                            break;
                        }
                        // While the sheet is open only the done FAB shows, which is what
                        // onDoneClick and onCandidateClicked expect before they act.
                        case BottomSheetBehavior.STATE_EXPANDED: {
                            fabDone.setVisibility(View.VISIBLE);
                            fabFilter.setVisibility(View.GONE);
                            fabDownload.setVisibility(View.GONE);
                            break;
                        }
                        case BottomSheetBehavior.STATE_COLLAPSED: {
                            fabDone.setVisibility(View.GONE);
                            fabFilter.setVisibility(View.VISIBLE);
                            if (null != fabDownload) {
                                // The same three-part condition that loadCandidates uses when it
                                // sets downloadUrl.
                                if (!constituencyId.trim().isEmpty() && statusId.equals("999") && PrefsHelper.getBoolean(context(), "is_candidate_bookmark_icon_show")) {
                                    fabDownload.setVisibility(View.VISIBLE);
                                } else {
                                    fabDownload.setVisibility(View.GONE);
                                }
                            }
                            break;
                        }
                    }
                }
            });
            //ShowCase in OnCreate using Delay
            if (!PrefsHelper.getBoolean(context(), "is_candidate_showcase_show")) {
                showcaseHandler = new Handler();
                showcaseHandler.postDelayed(() -> this.showShowcaseSafely(), 1000);
            } else {
                cardViewAll.setFocusable(true);
                cardViewAll.setFocusableInTouchMode(true);
                cardViewAll.requestFocus(View.FOCUS_DOWN);
            }


        }


        // Must exist before loadElectionTypes and the spinner listeners call it. The election-type
        // listener later replaces it.
        affidavitLoader = new ElectionService(this);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Once the exit shared-element transition ends, any SimpleDraweeView among the shared
            // views is made visible again.
            setExitSharedElementCallback(new SharedElementCallback() {
                @Override
                public void onSharedElementEnd(List<String> sharedElementNames,
                                               List<View> sharedElements, List<View> sharedElementSnapshots) {
                    super.onSharedElementEnd(sharedElementNames, sharedElements, sharedElementSnapshots);
                    for (View view : sharedElements) {
                        if (view instanceof SimpleDraweeView) {
                            view.setVisibility(View.VISIBLE);
                        }
                    }
                }
            });
        }

        // Kept in a field because the endless-scroll listener is built from it. spanCount is 1
        // here, so the linear branch is taken.
        layoutManager = new LinearLayoutManager(context());
        if (spanCount <= 1) {
            recyclerView.setLayoutManager(layoutManager);
        } else {
            GridLayoutManager mLayoutManager = new GridLayoutManager(context(), spanCount);
            recyclerView.setLayoutManager(mLayoutManager);
        }

        // The adapter receives the statusId and electionTypeId values held at this moment; later
        // changes to the fields are not passed to it here.
        candidateAdapter = new CandidateAffidavitRecyclerViewAdapter(context(), candidates, statusId, electionTypeId);
        recyclerView.setAdapter(candidateAdapter);
        // Taps on rows go to onCandidateClicked together with their position in candidates.
        recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(context(),
                (view, position) -> {
                    onCandidateClicked(view, position);
                }));


        //get Election Types
        loadElectionTypes();
        // Builds the election-type list and adapter that onNext later fills, and attaches every
        // spinner and text listener.
        setupSpinners();
        // Every bundle mode lists status "999" with pull-to-refresh off and no scroll listener, so
        // only the first page is ever requested.
        if (intentBundle != null && intentBundle.containsKey("type")) {
            statusId = "999";
            mSwipeRefreshLayout.setEnabled(false);
            mSwipeRefreshLayout.setRefreshing(false);
            // Search-by-EPIC mode has no filter sheet to start a load, so page 1 is asked for here.
            if (intentBundle.getString("type").equalsIgnoreCase("searchByEpic"))
                loadCandidates(1);
        } else {
            // Default mode only. The listener turns scrolling near the end into page numbers for
            // onLoadMore, and reloadCandidates resets its count back to the start.
            scrollListener = new LinearEndlessScrollListener(layoutManager) {
                @Override
                public void onLoadMore(int page) {
                    CandidateAffidavitActivity.this.onLoadMore(page);
                }
            };

            recyclerView.addOnScrollListener(scrollListener);
            // The refresh listener is attached, but the layout is disabled, so onRefreshRequested
            // runs only if the layout is enabled again.
            mSwipeRefreshLayout.setEnabled(false);
            mSwipeRefreshLayout.setRefreshing(false);
            mSwipeRefreshLayout.setOnRefreshListener(() -> onRefreshRequested());

            if (AppUtils.isNetworkAvailable(context())) {
                showProgressDialog();
                // A second request at start-up, answered through the Observer callbacks like the
                // others.
                affidavitLoader.fetchElectionTypeDetails();
            } else {
                AppUtils.showMobileDataDialog(context());
            }
        }
    }

    /**
     * Starts the election-details request with a progress dialog; offline it shows the mobile-data
     * dialog instead.
     */
    private void loadElectionTypes() {
        if (AppUtils.isNetworkAvailable(context())) {
            showProgressDialog();
            affidavitLoader.fetchElectionDetails();
        } else {
            AppUtils.showMobileDataDialog(context());
        }
    }

    /**
     * Clears election, state and constituency together, since state and constituency lists depend
     * on the chosen election. It inserts a placeholder with id -1 at index 0 of electionTimes,
     * which must already be non-null. On the failure path it is called right after a new empty
     * list is created, so that list ends up holding only the placeholder.
     */
    private void resetElectionTimeSpinner() {
        electionId = "";
        constituencyId = "";
        stateId = "";
        AffidavitElectionDataResponse.AffidavitElectionData data = new AffidavitElectionDataResponse.AffidavitElectionData();
        data.setElectionId(-1);
        data.setDescription("Select Election");

        electionTimes.add(0, data);

        if (spinnerElectionTime != null) {
            spinnerElectionTime.setSelection(0);
        }
    }

    /**
     * Replaces the list with a single placeholder (acCode -1), swaps in a new adapter and removes
     * the listener, so the placeholder can be shown without triggering a reload. setSelection(0)
     * runs on the adapter that is about to be replaced.
     */
    private void resetConstituencySpinner() {
        constituencyId = "";
        constituencies = new ArrayList<>();
        AffidavitStateDataResponse.AffidavitState data = new AffidavitStateDataResponse.AffidavitState();
        data.setStateCode("");
        data.setStateName("Select State");
        data.setAcCode(-1);
        data.setAcName("Select Constituency");

        constituencies.add(0, data);

        if (mSpinnerConstituency != null) {
            mSpinnerConstituency.setSelection(0);
        }

        constituencyAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, constituencies);
        constituencyAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        mSpinnerConstituency.setAdapter(constituencyAdapter);

        // Removing the listener means a constituency response must attach a fresh one, as onNext
        // does.
        mSpinnerConstituency.setOnItemSelectedListener(null);

    }

    /**
     * Same pattern as resetConstituencySpinner. The placeholder has an empty state code, which the
     * state listener reads as "no state chosen".
     */
    private void resetStateSpinner() {
        stateId = "";
        states = new ArrayList<>();
        AffidavitStateListResponse.AffidavitStateItem data = new AffidavitStateListResponse.AffidavitStateItem();
        data.setStateCode("");
        data.setStateName("Select State");
        states.add(0, data);

        if (mSpinnerState != null) {
            mSpinnerState.setSelection(0);
        }

        stateAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, states);
        stateAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        mSpinnerState.setAdapter(stateAdapter);
        mSpinnerState.setOnItemSelectedListener(null);
    }

    /**
     * Called by the endless-scroll listener. It skips the request while the refresh indicator is
     * showing, since a refresh reloads from page 1 anyway.
     */
    public void onLoadMore(int page) {

        if (mSwipeRefreshLayout.isRefreshing()) {
            return;
        }

        loadCandidates(page);
    }

    /**
     * Used by onFailure to clear both the dialog and the refresh indicator.
     */
    public void hideLoading() {

        hideProgressDialog();
        if (mSwipeRefreshLayout != null && mSwipeRefreshLayout.isRefreshing())
            mSwipeRefreshLayout.setRefreshing(false);
    }

    /**
     * Only rejects an empty field when no search is active; during a search, an empty field passes
     * and the list reloads without an EPIC number.
     */
    private boolean validateEpicInput() {
        boolean valid = true;
        if (!searchMode && TextUtils.isEmpty(edtEpicNo.getText().toString().trim())) {
            edtEpicNo.setError(getString(R.string.please_enter_candidate_name));
            edtEpicNo.requestFocus();
            valid = false;
        }
        return valid;
    }

    /**
     * Acts only in bookmarked mode, when the done FAB is tapped, or when the sheet is not expanded
     * (a null sheet counts as not expanded). Otherwise it shows a toast asking for the done
     * button.
     */
    @OnClick({R.id.cardViewAll, R.id.cardViewApplied, R.id.cardViewRejected, R.id.cardViewWithdrawn, R.id.cardViewAccepted, R.id.cardViewContesting, R.id.cardViewCriminal, R.id.fabDone})
    public void onDoneClick(View view) {
        if ((intentBundle != null && intentBundle.containsKey("type") && intentBundle.getString("type").equalsIgnoreCase("param_bookmarked_candidate")) || (view.getId() == R.id.fabDone) || (bottomSheetBehavior == null || bottomSheetBehavior.getState() != BottomSheetBehavior.STATE_EXPANDED)) {

            // Nothing reloads until an election has been chosen, whichever card was tapped.
            if (electionId.trim().isEmpty()) {
                showToast(context().getString(R.string.select_other_election_type));
                return;
            }

            // Maps cards to status codes: Applied "1", Rejected "4", Withdrawn "5", Accepted "6",
            // Contesting "999", Criminal "8" and All "". For example, tapping Rejected with the
            // sheet collapsed and an election set gives statusId "4", then page 1 is requested
            // with it.
            if (view.getId() == R.id.cardViewApplied) {
                statusId = "1";
            } else if (view.getId() == R.id.cardViewRejected) {
                statusId = "4";
            } else if (view.getId() == R.id.cardViewWithdrawn) {
                statusId = "5";
            } else if (view.getId() == R.id.cardViewAccepted) {
                statusId = "6";
            } else if (view.getId() == R.id.cardViewContesting) {
                statusId = "999";
            } else if (view.getId() == R.id.cardViewCriminal) {
                statusId = "8";
            } else if (view.getId() == R.id.cardViewAll) {
                statusId = "";
            } else if (view.getId() == R.id.fabDone) {
                toggleBottomSheet();
                tvAccepted.setText(String.format(getString(R.string.affidavit_accepted), 0));
                tvApplied.setText(String.format(getString(R.string.affidavit_applied), 0));
                tvRejected.setText(String.format(getString(R.string.affidavit_rejected), 0));
                tvWithdrawn.setText(String.format(getString(R.string.affidavit_withdrawn), 0));
                tvContesting.setText(String.format(getString(R.string.affidavit_contesting), 0));
                tvCriminal.setText(String.format(getString(R.string.affidavit_criminal), 0));
                tvAll.setText(String.format(getString(R.string.affidavit_all), 0));


            }

            // The title becomes the selected election type's text while the type adapter has
            // entries, and the default screen title otherwise.
            if (spinnerElectionType != null && electionTypeAdapter != null && electionTypeAdapter.getCount() > 0) {
                setTitle("" + spinnerElectionType.getSelectedItem().toString());
            } else {
                setTitle("" + getString(R.string.candidate_affidavit_title));
            }

            resetCandidateList();
        } else {
            showToast(getString(R.string.please_click_on_done_button));
        }
    }

    /**
     * Guards against null views in case a response arrives after the views are unbound.
     */
    private void showRecyclerView() {
        if (null != emptyView) {
            emptyView.setVisibility(View.GONE);
        }
        if (null != recyclerView) {
            recyclerView.setVisibility(View.VISIBLE);
        }
    }

    private void showEmptyView() {
        if (null != emptyView) {
            emptyView.setVisibility(View.VISIBLE);
        }
        if (null != recyclerView) {
            recyclerView.setVisibility(View.GONE);
        }
    }


    /**
     * Uses the same gate as onDoneClick, so rows cannot be opened while the filter sheet is open
     * in default mode.
     */
    private void onCandidateClicked(View view, int position) {
        if ((intentBundle != null && intentBundle.containsKey("type") && intentBundle.getString("type").equalsIgnoreCase("param_bookmarked_candidate")) || (view.getId() == R.id.fabDone) || (bottomSheetBehavior == null || bottomSheetBehavior.getState() != BottomSheetBehavior.STATE_EXPANDED)) {
            final SimpleDraweeView candidatePhotoView = (SimpleDraweeView) view.findViewById(R.id.ivProfileImage);

            Bundle bundle = new Bundle();
            // The photo view may be null; it is then passed on to the transition call and no
            // transition parameter is added.
            bundle.putInt("bgColor", candidates.get(position).getBgColor());
            bundle.putSerializable(CandidatePoliticalDetailActivity.SELECTED_CANDIDATE, candidates.get(position));
            // By default, the election type and id come from the current filters.
            bundle.putString("election_type", electionTypeId + "");
            bundle.putString("election_id", electionId + "");
            // Bookmarked rows carry their own election type and id, because no filters were chosen
            // in that mode.
            if (intentBundle != null && intentBundle.containsKey("type") && intentBundle.getString("type").equalsIgnoreCase("param_bookmarked_candidate")) {
                bundle.putString("type", "param_bookmarked_candidate");
                bundle.putString("election_type", candidates.get(position).getElectionType() + "");
                bundle.putString("election_id", candidates.get(position).getElectionId() + "");
            }

            if (candidatePhotoView != null) {
                bundle.putString(HomeActivity.imageTransitionParamName,
                        HomeActivity.thumbnailTransitionName);
            }
            goToActivityWithImageTransition(
                    CandidateProfileActivity.class,
                    bundle, candidatePhotoView);
        } else {
            showToast(getString(R.string.please_click_on_done_button));
        }
    }

    /**
     * Clears the list and notifies the adapter before requesting page 1, so old rows never mix
     * with the new ones. Resetting the scroll listener makes the next scroll-triggered load ask
     * for page 2 again. Offline, the list stays empty and a toast is shown.
     */
    private void reloadCandidates() {
        candidates.clear();
        if (candidateAdapter != null) {
            candidateAdapter.notifyDataSetChanged();
        }
        if (scrollListener != null)
            scrollListener.reset();
        if (AppUtils.isNetworkAvailable(context())) {
            loadCandidates(1);
        } else {
            showToast(getString(R.string.check_network));
        }
    }

    /**
     * Pull-to-refresh handler; it runs the same steps as resetCandidateList.
     */
    private void onRefreshRequested() {
        if (candidateCall != null)
            candidateCall.cancel();
        reloadCandidates();
        if (mSwipeRefreshLayout != null && mSwipeRefreshLayout.isRefreshing())
            mSwipeRefreshLayout.setRefreshing(false);
    }

    /**
     * Requests one page using every current filter, with the page number and EPIC number sent as
     * strings. Retrofit delivers the callbacks on the Android main thread, so they can touch views
     * directly.
     */
    private void loadCandidates(final int page) {
        showProgressDialog();
        restClient = RetrofitFactory.createRetrofit()
                .create(RestClient.class);
        // Drops an EPIC number left over from an earlier search once the field has been emptied.
        if ((edtEpicNo.getText().toString().trim().isEmpty())) {
            epicNumber = "";
        }
        candidateCall = restClient.getCandidateList(phaseId, electionTypeId, stateId, constituencyId, statusId, "" + page, "" + epicNumber, electionId);
        candidateCall.enqueue(new Callback<AffidavitCandidateResponse>() {
            @Override
            public void onResponse(Call<AffidavitCandidateResponse> call, Response<AffidavitCandidateResponse> response) {
                hideProgressDialog();
                if (response.body() != null) {
                    List<AffidavitCandidateResponse.Countinglisting> fetchedCandidates = response.body().getCountinglisting();
                    // Appends rather than replaces, since each call brings one page.
                    candidates.addAll(fetchedCandidates);
                    if (candidates.size() <= 0) {
                        showEmptyView();
                    } else {
                        showRecyclerView();
                    }
                    final int fetchedCount = fetchedCandidates.size();
                    // The insertion start is the new size minus the page size. For example, with
                    // 20 rows held and a page of 10, the size becomes 30, so the insertion starts
                    // at 20 with a count of 10.
                    int position = candidates.size() - fetchedCount;
                    candidateAdapter.notifyItemRangeInserted(position, fetchedCount);

                    // The counts are updated inside a try, so a missing or malformed count block
                    // is printed and ignored after the rows are already shown.
                    try {
                        AffidavitCandidateResponse.Countlist countResponseModel = response.body().getCountlist();
                        tvAccepted.setText(String.format(getString(R.string.affidavit_accepted), countResponseModel.getAccepted()));
                        tvApplied.setText(String.format(getString(R.string.affidavit_applied), countResponseModel.getApplied()));
                        tvRejected.setText(String.format(getString(R.string.affidavit_rejected), countResponseModel.getRejected()));
                        tvWithdrawn.setText(String.format(getString(R.string.affidavit_withdrawn), countResponseModel.getWithdrawn()));
                        tvContesting.setText(String.format(getString(R.string.affidavit_contesting), countResponseModel.getContesting()));
                        tvCriminal.setText(String.format(getString(R.string.affidavit_criminal), countResponseModel.getCriminal()));
                        tvAll.setText(String.format(getString(R.string.affidavit_all), countResponseModel.getAll()));
                        if (null != fabDownload) {
                            // The download FAB and URL follow the same condition as the sheet's
                            // collapsed state.
                            if (!constituencyId.trim().isEmpty() && statusId.equals("999") && PrefsHelper.getBoolean(context(), "is_candidate_bookmark_icon_show")) {
                                fabDownload.setVisibility(View.VISIBLE);
                                downloadUrl = response.body().getDownloadUrl() + "";
                            } else {
                                fabDownload.setVisibility(View.GONE);
                                downloadUrl = "";
                            }
                        }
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
            public void onFailure(Call<AffidavitCandidateResponse> call, Throwable t) {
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
     * Completion and errors only close the dialog; the spinners keep whatever they held.
     */
    @Override
    public void onComplete() {
        hideProgressDialog();
    }

    @Override
    public void onError(Throwable e) {
        hideProgressDialog();
    }

    /**
     * Sorts each result by its runtime type. The whole body is in a try, so a response that throws
     * is printed and leaves the screen as it was.
     */
    @Override
    public void onNext(Object o) {
        hideProgressDialog();
        try {
            // An empty list throws at get(0) and lands in the catch, leaving the type spinner
            // unchanged.
            if (o instanceof ArrayList) {
                // handle election Type
                if (((ArrayList) o).get(0) instanceof AffidavitElectionTypeResponse) {
                    // Fills the list the adapter was built on, then notifies it, instead of
                    // creating a new adapter.
                    electionTypes.clear();
                    electionTypes.addAll((ArrayList<AffidavitElectionTypeResponse>) o);
                    electionTypeAdapter.notifyDataSetChanged();
                    // Picks the third type when there is one. For example, 5 types give index 2, 2
                    // types give index 1, and 1 type gives index 0. Selecting it fires the type
                    // listener, which loads the elections.
                    int defaultTypeIndex = Math.min(2, electionTypes.size() - 1);
                    spinnerElectionType.setSelection(defaultTypeIndex);
                    if (electionTypes != null && electionTypes.size() > 0 && electionTypes.get(defaultTypeIndex) != null) {
                        setTitle("" + electionTypes.get(defaultTypeIndex).toString());
                    }
                }
            } else if (o instanceof AffidavitStateListResponse) {
                // The list made here is replaced inside resetStateSpinner, so on success the final
                // list is the placeholder followed by the server's states.
                states = new ArrayList<>();
                AffidavitStateListResponse affidavitStateListResponse = (AffidavitStateListResponse) o;
                boolean sucess = affidavitStateListResponse.getSuccess();
                if (sucess) {

                    resetStateSpinner();
                    states.addAll(((AffidavitStateListResponse) o).getStateList());
                    stateAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, states);
                    stateAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    mSpinnerState.setAdapter(stateAdapter);

                    // A new listener is attached because resetStateSpinner removed the old one.
                    mSpinnerState.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                            // Index 0 (the placeholder) has an empty code, so it leaves stateId
                            // empty.
                            if (states.size() > 0 && !states.get(i).getStateCode().trim().isEmpty()) {
                                stateId = states.get(i).getStateCode() + "";
                            } else {
                                stateId = "";
                            }
                            if (!stateId.trim().isEmpty()) {
                                if (AppUtils.isNetworkAvailable(context())) {
                                    showProgressDialog();
                                    // A chosen state loads its constituencies for the current
                                    // type, phase and election.
                                    affidavitLoader.fetchAcListingDetails(electionTypeId, phaseId, stateId, electionId);
                                } else {
                                    AppUtils.showMobileDataDialog(context());
                                }
                            } else if (constituencies != null) {
                                constituencies.clear();
                                resetConstituencySpinner();
                                if (constituencyAdapter != null) {
                                    constituencyAdapter.notifyDataSetChanged();
                                }
                            }

                            // Builds the breadcrumb shown above the chips. For example, election
                            // "A" and state "B" give "A >> B"; with no election, only "B" is
                            // shown.
                            if (!stateId.isEmpty()) {
                                cardViewSelectionTitle.setVisibility(View.VISIBLE);
                                if (!electionId.isEmpty()) {
                                    tvSelectionTitle.setText(spinnerElectionTime.getSelectedItem().toString() + " >> " + mSpinnerState.getSelectedItem().toString());
                                } else {
                                    tvSelectionTitle.setText("" + mSpinnerState.getSelectedItem().toString());
                                }

                            } else if (electionId.isEmpty() && stateId.isEmpty() && constituencyId.isEmpty()) {
                                cardViewSelectionTitle.setVisibility(View.GONE);
                                tvSelectionTitle.setText("");
                            } else if (stateId.isEmpty()) {
                                cardViewSelectionTitle.setVisibility(View.VISIBLE);
                                tvSelectionTitle.setText(spinnerElectionTime.getSelectedItem().toString());
                            }
                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> adapterView) {

                        }
                    });

                } else {
                    // A failed state response resets both dependent spinners to their
                    // placeholders.
                    resetStateSpinner();
                    resetConstituencySpinner();
                }
            } else if (o instanceof AffidavitStateDataResponse) {
                // As with states, this list is replaced inside resetConstituencySpinner, so the
                // result is the placeholder plus the server rows.
                constituencies = new ArrayList<>();
                AffidavitStateDataResponse response = (AffidavitStateDataResponse) o;
                boolean sucess = response.getSuccess();
                if (sucess) {
                    resetConstituencySpinner();
                    constituencies.addAll(((AffidavitStateDataResponse) o).getStateList());
                    constituencyAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, constituencies);
                    constituencyAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    mSpinnerConstituency.setAdapter(constituencyAdapter);
                    mSpinnerConstituency.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                            // The placeholder's acCode of -1 maps to an empty constituencyId.
                            if (constituencies.size() > 0 && constituencies.get(i).getAcCode() != -1) {
                                constituencyId = constituencies.get(i).getAcCode() + "";
                            } else {
                                constituencyId = "";
                            }
                            // Extends the breadcrumb to three parts, "election >> state >>
                            // constituency", when an election is set.
                            if (!constituencyId.isEmpty()) {
                                cardViewSelectionTitle.setVisibility(View.VISIBLE);
                                if (!electionId.isEmpty()) {
                                    tvSelectionTitle.setText(spinnerElectionTime.getSelectedItem().toString() + " >> " + mSpinnerState.getSelectedItem().toString() + " >> " + mSpinnerConstituency.getSelectedItem().toString());
                                } else {
                                    tvSelectionTitle.setText(mSpinnerState.getSelectedItem().toString() + " >> " + mSpinnerConstituency.getSelectedItem().toString());
                                }
                            } else if (electionId.isEmpty() && stateId.isEmpty() && constituencyId.isEmpty()) {
                                cardViewSelectionTitle.setVisibility(View.GONE);
                                tvSelectionTitle.setText("");
                            } else if (!stateId.isEmpty() && constituencyId.isEmpty()) {
                                cardViewSelectionTitle.setVisibility(View.VISIBLE);
                                tvSelectionTitle.setText(spinnerElectionTime.getSelectedItem().toString() + " >> " + mSpinnerState.getSelectedItem().toString());
                            } else if (!electionId.isEmpty()) {
                                cardViewSelectionTitle.setVisibility(View.VISIBLE);
                                tvSelectionTitle.setText(spinnerElectionTime.getSelectedItem().toString());
                            }
                            // 3 is the value of BottomSheetBehavior.STATE_EXPANDED. With a state
                            // and a constituency set, the list reloads at once only while the
                            // sheet is not expanded; while it is open, the reload waits for the
                            // done FAB. A null sheet also skips this.
                            if (!stateId.trim().isEmpty() && !constituencyId.isEmpty() && bottomSheetBehavior != null && bottomSheetBehavior.getState() != 3) {
                                if (AppUtils.isNetworkAvailable(context())) {
                                    resetCandidateList();
                                } else {
                                    AppUtils.showMobileDataDialog(context());
                                }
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
                // Uses only the first entry of electionDates, and does nothing while it is empty.
                if (electionDates.size() > 0) {
                    electionTypeId = electionDates.get(0).getElectionTypeId() + "";
                }
            } else if (o instanceof AffidavitElectionDataResponse) {
                // On success the list holds only the server's elections, with no placeholder, so
                // the first real election is selected and triggers the listener.
                electionTimes = new ArrayList<>();
                AffidavitElectionDataResponse response = (AffidavitElectionDataResponse) o;
                boolean sucess = response.getSuccess();
                if (sucess) {
                    electionTimes.addAll(((AffidavitElectionDataResponse) o).getElectionData());
                    electionTimeAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, electionTimes);
                    electionTimeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    spinnerElectionTime.setAdapter(electionTimeAdapter);
                    spinnerElectionTime.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                            if (electionTimes.size() > 0) {
                                if (firstElectionTimeLoad) {
                                    electionId = electionTimes.get(i).getElectionId() + "";
                                    firstElectionTimeLoad = false;
                                } else {
                                    electionId = electionTimes.get(i).getElectionId() + "";
                                }
                            } else {
                                electionId = "";
                            }
                            // Reloads the list for the new election unless the sheet is open.
                            if (!electionId.trim().isEmpty() && bottomSheetBehavior != null && bottomSheetBehavior.getState() != 3) {
                                if (AppUtils.isNetworkAvailable(context())) {
                                    resetCandidateList();
                                } else {
                                    AppUtils.showMobileDataDialog(context());
                                }
                            }

                            // Always requests the states for the new election, whether or not the
                            // list was reloaded.
                            if (AppUtils.isNetworkAvailable(context())) {
                                showProgressDialog();
                                affidavitLoader.fetchStateDetails(electionTypeId, phaseId, electionId);
                            } else {
                                AppUtils.showMobileDataDialog(context());
                            }
                            if (!electionId.isEmpty()) {
                                cardViewSelectionTitle.setVisibility(View.VISIBLE);
                                tvSelectionTitle.setText("" + spinnerElectionTime.getSelectedItem().toString());
                            } else if (electionId.isEmpty() && stateId.isEmpty() && constituencyId.isEmpty()) {
                                cardViewSelectionTitle.setVisibility(View.GONE);
                                tvSelectionTitle.setText("");
                            }


                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> adapterView) {

                        }
                    });
                } else {
                    // On failure the spinner shows only the "Select Election" placeholder with no
                    // listener, and the state and constituency spinners are reset.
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
     * Each subscription is collected so disposables.clear() in onDestroy disposes it.
     */
    @Override
    public void onSubscribe(Disposable d) {
        disposables.add(d);

    }

    /**
     * The showcase-reset menu is offered only while the chips row is visible, which excludes
     * bookmarked mode.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        if (horizontalScrollView != null && horizontalScrollView.getVisibility() == View.VISIBLE) {
            MenuInflater inflater = getMenuInflater();
            inflater.inflate(R.menu.menu_candidate_showcase_info, menu);
        }

        return true;
    }

    /**
     * The request and showcase post are stopped and subscriptions disposed before super.onDestroy.
     * Views are unbound last, after those callbacks can no longer fire.
     */
    @Override
    protected void onDestroy() {
        if (candidateCall != null)
            candidateCall.cancel();
        if (showcaseHandler != null)
            showcaseHandler.removeCallbacksAndMessages(null);
        disposables.clear();
        super.onDestroy();
        if (this.unbinder != null) {
            this.unbinder.unbind();
        }

    }

    /**
     * Attaches the search-field watcher and every spinner listener, and creates the election-type
     * list and adapter that onNext fills.
     */
    private void setupSpinners() {
        setupUI(coordinatorLayout);
        edtEpicNo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Emptying the field during a search leaves search mode: the status is cleared and
                // the list reloads without an EPIC number. Offline, searchMode stays true.
                if (editable.toString().length() <= 0 && searchMode) {
                    hideKeyboard();
                    collapseBottomSheet();
                    if (AppUtils.isNetworkAvailable(context())) {
                        statusId = "";
                        searchMode = false;
                        resetCandidateList();
                    } else {
                        AppUtils.showNetworkErrorDialog(context());
                    }
                }

            }
        });

        // Counts start at zero until the first response fills them.
        tvAccepted.setText(String.format(getString(R.string.affidavit_accepted), 0));
        tvApplied.setText(String.format(getString(R.string.affidavit_applied), 0));
        tvRejected.setText(String.format(getString(R.string.affidavit_rejected), 0));
        tvWithdrawn.setText(String.format(getString(R.string.affidavit_withdrawn), 0));
        tvContesting.setText(String.format(getString(R.string.affidavit_contesting), 0));
        tvCriminal.setText(String.format(getString(R.string.affidavit_criminal), 0));
        tvAll.setText(String.format(getString(R.string.affidavit_all), 0));

        //setting adapters for election Type spinner
        electionTypes = new ArrayList<>();
        electionTypeAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, electionTypes);
        electionTypeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerElectionType.setAdapter(electionTypeAdapter);
        // A type change clears the election, state and constituency ids because they belong to the
        // old type. It then loads the elections for the new type.
        spinnerElectionType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                if (electionTypes.size() > 0) {
                    if (firstElectionTypeLoad) {
                        // The id is read with getElectionId from the type item.
                        electionTypeId = electionTypes.get(i).getElectionId() + "";
                        firstElectionTypeLoad = false;
                    } else {
                        electionTypeId = electionTypes.get(i).getElectionId() + "";
                    }
                }
                electionId = "";
                constituencyId = "";
                stateId = "";


                if (AppUtils.isNetworkAvailable(context())) {

                    // A sort name equal to "AC", ignoring case, stores "AC" in the preference; any
                    // other name stores "PC". A fresh ElectionService is then built for the
                    // request.
                    if (electionTypes.get(i).getElectionSortName().toUpperCase().equals("AC")) {
                        PrefsHelper.putString(context(), "candidate_affidavite_api_base_url_pref_key", "AC");
                    } else {
                        PrefsHelper.putString(context(), "candidate_affidavite_api_base_url_pref_key", "PC");
                    }

                    affidavitLoader = new ElectionService(context());
                    showProgressDialog();
                    affidavitLoader.fetchElectionTime(electionTypeId);
                } else {
                    AppUtils.showMobileDataDialog(context());
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // Phase changes reload the states for the new phase.
        mSpinnerPhase.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // The first call, which comes from the initial layout, is skipped; firstPhaseLoad
                // is cleared after every call.
                if (!firstPhaseLoad) {
                    if (i > 0) {
                        // The phase id is the item position itself. For example, the third item (i
                        // = 2) gives "2", and item 0 gives "".
                        phaseId = i + "";

                    } else {
                        phaseId = "";
                    }


                    if (AppUtils.isNetworkAvailable(context())) {
                        showProgressDialog();
                        affidavitLoader.fetchStateDetails(electionTypeId, phaseId, electionId);
                    } else {
                        AppUtils.showMobileDataDialog(context());
                    }

                    if (!phaseId.isEmpty()) {
                        cardViewSelectionTitle.setVisibility(View.VISIBLE);
                        tvSelectionTitle.setText("" + mSpinnerPhase.getSelectedItem().toString());
                    } else if (phaseId.isEmpty() && stateId.isEmpty() && constituencyId.isEmpty()) {
                        cardViewSelectionTitle.setVisibility(View.GONE);
                        tvSelectionTitle.setText("");
                    }

                }
                firstPhaseLoad = false;
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    /**
     * The factory calls this for each of the switcher's child views, so both views share this
     * white, bold, 16sp, left-aligned style.
     */
    private View createSwitcherView() {

        TextView t = new TextView(context());
        t.setGravity(Gravity.LEFT);
        t.setTextSize(16f);
        t.setTextColor(Color.WHITE);
        t.setTypeface(Typeface.DEFAULT_BOLD);
        return t;
    }

    /**
     * Because the argument is a String, every setTitle call in this class resolves to this
     * overload rather than Activity.setTitle(CharSequence). The text goes to the animated switcher
     * in the toolbar.
     */
    private void setTitle(String title) {
        if (textSwitcher != null) {
            textSwitcher.setText(title + "");
        }
    }

    /**
     * Runs from the delayed post; any exception is printed so a failing tip does not end the
     * activity.
     */
    private void showShowcaseSafely() {
        try {
            startShowcase();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Focuses the Contesting card and shows a single-use circle tip on it. When the tip appears,
     * the preference is set so later launches skip the delayed post and focus the All card
     * instead.
     */
    private void startShowcase() {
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
                .singleUse(SHOWCASE_ID)
                .withRectangleShape(false)
                .setListener(new IShowcaseListener() {
                    @Override
                    public void onShowcaseDisplayed(MaterialShowcaseView materialShowcaseView) {
                        PrefsHelper.putBoolean(context(), "is_candidate_showcase_show", true);
                    }

                    @Override
                    public void onShowcaseDismissed(MaterialShowcaseView materialShowcaseView) {

                    }
                })
                .show();
    }

    /**
     * Opens the download URL in a custom tab only when rows are shown and a URL was received;
     * otherwise it shows a toast.
     */
    @OnClick(R.id.fabDownload)
    public void downloadContestingCandidateFinalList() {
        if ((candidates != null && candidates.size() > 0) && (!downloadUrl.trim().isEmpty())) {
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
     * Clears the library's single-use record for SHOWCASE_ID, so startShowcase can show the tip
     * again.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.action_showcase_reset) {
            MaterialShowcaseView.resetSingleUse(this, SHOWCASE_ID);
            startShowcase();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Flips the sheet between expanded and collapsed; the state callback then updates the FABs.
     */
    @OnClick(R.id.fabFilter)
    public void toggleBottomSheet() {
        if (bottomSheetBehavior.getState() != BottomSheetBehavior.STATE_EXPANDED) {
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        } else {
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        }
    }

    /**
     * An empty handler. Registering it makes the sheet card clickable, so taps on the card are
     * consumed by it.
     */
    @OnClick(R.id.candidate_bottom_sheet)
    public void clickOnBottomSheet() {
    }

    /**
     * Collapses the sheet only when it is expanded and leaves any other state as it is.
     */
    private void collapseBottomSheet() {
        if (bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        }
    }
}
