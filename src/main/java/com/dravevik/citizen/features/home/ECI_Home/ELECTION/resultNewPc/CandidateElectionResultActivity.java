/*
 * Shows a paged list of candidate election results with won, lost, leading, trailing and all
 * counters, a search by candidate name and a state and constituency filter held in a bottom sheet.
 * onCreate reads the preset filters from the launch extras, builds the list and spinners, and
 * fetches page 1. fetchCandidates posts a JSON body through Retrofit and appends each returned
 * page to the candidates list, which the adapter shares. State and constituency lists come back
 * through the Observer callbacks fed by CandidateResultObserverCall. Search, status cards, the
 * done button and refresh all restart paging through reloadList or refreshList, which cancel the
 * pending call before fetching page 1 again.
 */
package com.dravevik.citizen.features.home.ECI_Home.ELECTION.resultNewPc;

import com.dravevik.citizen.features.home.ECI_Home.ELECTION.resultNew.BookmarkedCandidateResultRecyclerViewAdapter;
import com.dravevik.citizen.features.home.ECI_Home.ELECTION.resultNewLara.ResultCandidateProfileActivity;
import android.app.SharedElementCallback;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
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

import androidx.annotation.NonNull;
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
import com.dravevik.citizen.DataRepository.ServerRequestEntity.electionResult.PcListResponse;
import com.dravevik.citizen.DataRepository.ServerRequestEntity.electionResult.ElectionResultCandidateResponse;
import com.dravevik.citizen.DataRepository.ServerRequestEntity.electionResult.StateListResponse;
import com.dravevik.citizen.R;
import com.dravevik.citizen.features.home.ECI_Home.CANDIDATE.CandidatePoliticalDetailActivity;
import com.dravevik.citizen.features.home.ECI_Home.ELECTION.resultNew.GeneralElectionResultMainActivity;
import com.dravevik.citizen.features.home.HomeActivity;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import app.common.AppUtils;
import app.core.PrefsHelper;

import app.widgets.LinearEndlessScrollListener;
import app.widgets.RecyclerItemClickListener;

import io.reactivex.Observer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import network.RetrofitClient;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import com.dravevik.citizen.DataRepository.ObserverCall.electionResultLara.CandidateResultObserverCall;

import uk.co.deanwild.materialshowcaseview.IShowcaseListener;
import uk.co.deanwild.materialshowcaseview.MaterialShowcaseView;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Lists candidate-wise election results with won/lost/leading/trailing/all counters, page-by-page
 * loading, candidate-name search and an optional state/constituency filter in a bottom sheet.
 * State and constituency lists arrive through onNext from CandidateResultObserverCall; candidate pages
 * come straight from a Retrofit call.
 */
public class CandidateElectionResultActivity extends BaseActivity implements Observer
{
    /**
     * Also drives the endless scroll listener, so paging follows this linear manager.
     */
    private LinearLayoutManager layoutManager;
    private BookmarkedCandidateResultRecyclerViewAdapter adapter;
    /**
     * The same list instance is handed to the adapter, so every change here must be followed by a
     * notify call on the adapter. It is cleared in resetAndFetchFirstPage and appended to in
     * onResponse.
     */
    private List<ElectionResultCandidateResponse.Datum> candidates;
    private LinearEndlessScrollListener scrollListener = null;
    /**
     * Defaults to "1" and is normally overwritten from the launch extras; fetchCandidates sends it
     * as election_type.
     */
    private String electionTypeId = "1";
    /**
     * An empty string means "no filter"; fetchCandidates leaves out the st_code key when it is
     * blank.
     */
    private String stateCode = "";
    /**
     * Holds a constituency number as text, for example "7", which fetchCandidates parses back to
     * an int for pc_no or ac_no.
     */
    private String constituencyCode = "";
    /**
     * One of "won", "lost", "leading" or "trailing", or empty for all; set by the status cards in
     * onDoneClick and cleared by every search.
     */
    private String statusFilter = "";
    private String searchText = "";
    private String partyId = "";
    private String stateName = "";
    private String constituencyName = "";
    private boolean initialLoad = true;
    private String title = "";
    /**
     * A value of 1 or less gives a plain linear list, and anything higher gives a grid with that
     * many columns.
     */
    private int spanCount = 1;
    /**
     * True while the list is filtered by a typed name. It lets an empty field pass isSearchValid
     * and makes clearing the field trigger a reload.
     */
    private boolean searchActive = false;
    private BottomSheetBehavior bottomSheetBehavior;
    /**
     * The latest page request, kept so that reloadList, refreshList and onDestroy can cancel it
     * before a stale page is appended.
     */
    private Call<ElectionResultCandidateResponse> resultCall;
    private RestClient restClient;
    private List<ElectionResultCandidateResponse.RoundList> roundList;
    private ArrayAdapter<StateListResponse.StateItem> stateAdapter;
    /**
     * Index 0 is always the "Select State" placeholder with an empty code, inserted by
     * addDefaultStateOption.
     */
    private ArrayList<StateListResponse.StateItem> stateList;
    private ArrayAdapter<PcListResponse.PcItem> constituencyAdapter;
    /**
     * Index 0 is always the "Select Constituency" placeholder with number -1, inserted by
     * addDefaultConstituencyOption.
     */
    private ArrayList<PcListResponse.PcItem> constituencyList;
    private CandidateResultObserverCall electionPresenter;
    private Bundle intentExtras;
    /**
     * Collects the subscriptions handed to onSubscribe so onDestroy can dispose them together.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    @BindView(R.id.coordinatorLayout)
    CoordinatorLayout coordinatorLayout;

    /**
     * The counter views keep their layout ids (tvAccepted, tvRejected, tvWithdrawn, tvContesting)
     * but show won, lost, leading and trailing. onDoneClick pairs the matching cards with those
     * same statuses.
     */
    @BindView(R.id.tvAccepted)
    TextView tvWon;
    @BindView(R.id.tvRejected)
    TextView tvLost;
    @BindView(R.id.tvWithdrawn)
    TextView tvLeading;
    @BindView(R.id.tvContesting)
    TextView tvTrailing;
    @BindView(R.id.tvAll)
    TextView tvAll;

    @BindView(R.id.tvSelectionTitle)
    TextView tvSelectionTitle;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.roundWise)
    TextView roundWise;

    @BindView(R.id.cardViewSelectionTitle)
    CardView cardViewSelectionTitle;


    @BindView(R.id.cardViewContesting)
    CardView cardViewContesting;
    @BindView(R.id.cardViewWithdrawn)
    CardView cardViewWithdrawn;
    @BindView(R.id.cardViewRejected)
    CardView cardViewRejected;
    @BindView(R.id.cardViewAccepted)
    CardView cardViewAccepted;
    @BindView(R.id.cardViewAll)
    CardView cardViewAll;

    @BindView(R.id.spinnerState)
    AppCompatSpinner mSpinnerState;
    @BindView(R.id.spinnerConstituency)
    AppCompatSpinner mSpinnerConstituency;

    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    @BindView(R.id.fabFilter)
    FloatingActionButton fabFilter;
    @BindView(R.id.fabDone)
    FloatingActionButton fabDone;

    @BindView(R.id.empty_view)
    TextView emptyView;
    @BindView(R.id.textSwitcher)
    TextSwitcher textSwitcher;
    @BindView(R.id.edit_search)
    EditText edtCandidateNameSearch;
    @BindView(R.id.ivSearch)
    ImageView ivSearch;
    @BindView(R.id.horizontalScrollView)
    HorizontalScrollView horizontalScrollView;
    @BindView(R.id.card_search)
    CardView cardSearch;
    @BindView(R.id.bottom_sheet_election_result_filter)
    CardView layoutBottomSheet;
    private Unbinder unbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_candidate_election_result_lara);
        // Binding must follow setContentView, because ButterKnife looks up every @BindView field
        // in the inflated layout; before this line all of them are null.
        unbinder = ButterKnife.bind(this);
        setUpToolbar("", true);
        roundWise.setVisibility(View.VISIBLE);
        candidates = new ArrayList<>();
        roundList = new ArrayList<>();
        // Each card's background colour matches the status that onDoneClick assigns to it.
        cardViewRejected.setCardBackgroundColor(getResources().getColor(R.color.material_color_lost));
        cardViewAccepted.setCardBackgroundColor(getResources().getColor(R.color.material_color_won));
        cardViewWithdrawn.setCardBackgroundColor(getResources().getColor(R.color.material_color_leading));
        cardViewContesting.setCardBackgroundColor(getResources().getColor(R.color.material_color_trailing));
        textSwitcher.setFactory(this::createSwitcherView);
        textSwitcher.setInAnimation(context(), R.anim.slide_in_left);
        textSwitcher.setOutAnimation(context(), R.anim.slide_out_right);
        // The filters travel as a nested Bundle stored under Intent.EXTRA_INTENT, not as the
        // intent's own top-level extras.
        intentExtras = getIntent().getBundleExtra(Intent.EXTRA_INTENT);
        if (intentExtras != null)
        {
            // A "where" value of ResultByBarcodeActivity is checked again in fetchCandidates,
            // where it makes the constituency go out as ac_no instead of pc_no.
            if (intentExtras.containsKey("where") && intentExtras.getString("where").equalsIgnoreCase("ResultByBarcodeActivity"))
            {
                fabFilter.setVisibility(View.GONE);
                fabFilter.setVisibility(View.GONE);
                layoutBottomSheet.setVisibility(View.GONE);
            }
            else
            {
                fabFilter.setVisibility(View.GONE);
                fabFilter.setVisibility(View.GONE);
                layoutBottomSheet.setVisibility(View.GONE);
            }
            // The launcher must supply every one of these keys, using an empty string for "none",
            // because the trim and isEmpty calls below dereference them.
            searchText = intentExtras.getString("selectedCandidateName");
            electionTypeId = intentExtras.getString("selectedElectionTypeId");
            stateCode = intentExtras.getString("selectedStateId");
            constituencyCode = intentExtras.getString("selectedConstituencyId");
            statusFilter = intentExtras.getString("selectedStatusId");
            partyId = intentExtras.getString("selectedPartyId");
            title = intentExtras.getString("title");
            stateName = intentExtras.getString("selectedStateName");
            constituencyName = intentExtras.getString("selectedConstituencyName");
            edtCandidateNameSearch.setText(searchText);
            // A preset name counts as an active search, so clearing the field later reloads the
            // list without the name.
            if (!searchText.trim().isEmpty())
            {
                searchActive = true;
            }
            else
            {
                searchActive = false;
            }
            // The selection title depends on which codes are preset. With both codes it reads
            // "stateName >> constituencyName" and the filter controls are hidden; with neither it
            // is hidden; with only a state it shows the state name. A constituency without a state
            // matches no branch and leaves the title as laid out.
            if (!stateCode.isEmpty() && !constituencyCode.isEmpty())
            {
                cardViewSelectionTitle.setVisibility(View.VISIBLE);
                tvSelectionTitle.setText(stateName + " >> " + constituencyName);
                hideFilterControls(View.GONE);
            }
            else if (stateCode.isEmpty() && constituencyCode.isEmpty())
            {
                cardViewSelectionTitle.setVisibility(View.GONE);
                tvSelectionTitle.setText("");
                hideFilterControls(View.VISIBLE);
            }
            else if (!stateCode.isEmpty() && constituencyCode.isEmpty())
            {
                cardViewSelectionTitle.setVisibility(View.VISIBLE);
                tvSelectionTitle.setText("" + stateName);
                fabFilter.setVisibility(View.GONE);
                mSpinnerState.setVisibility(View.GONE);
                mSpinnerConstituency.setVisibility(View.GONE);
            }
        }
        else
        {
            // Without extras the screen falls back to the generic results title, and the filter
            // stays hidden.
            title = "" + getString(R.string.election_results);
            fabFilter.setVisibility(View.GONE);
            layoutBottomSheet.setVisibility(View.GONE);
        }
        setTitleText(title);
        // BottomSheetBehavior.from throws IllegalArgumentException unless the sheet view is a
        // child of the CoordinatorLayout with a bottom-sheet behavior set in the layout.
        bottomSheetBehavior = BottomSheetBehavior.from(layoutBottomSheet);
        bottomSheetBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback()
        {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState)
            {
                switch (newState)
                {
                    case BottomSheetBehavior.STATE_DRAGGING:
                        // Dragging is not allowed; keep the sheet open
                        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                        break;
                    // The two buttons swap places: the done button shows while the sheet is open
                    // and the filter button while it is closed.
                    case BottomSheetBehavior.STATE_COLLAPSED:
                        fabDone.setVisibility(View.GONE);
                        fabFilter.setVisibility(View.VISIBLE);
                        break;
                    case BottomSheetBehavior.STATE_EXPANDED:
                        fabDone.setVisibility(View.VISIBLE);
                        fabFilter.setVisibility(View.GONE);
                        break;
                }
            }
            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset)
            {
                if (fabFilter != null)
                {
                    // slideOffset runs from 0 when collapsed to 1 when expanded, so the filter
                    // button shrinks as the sheet opens. For example, an offset of 0.25 gives a
                    // scale of 0.75. A duration of 0 applies each frame at once.
                    fabFilter.animate().scaleX(1 - slideOffset)
                            .scaleY(1 - slideOffset)
                            .setDuration(0)
                            .start();
                }
            }
        });
        // The presenter gets this activity as its Observer, so its state and constituency results
        // arrive in onNext, onError and onComplete.
        electionPresenter = new CandidateResultObserverCall(this);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
        {
            // When a shared-element transition ends, any SimpleDraweeView taking part is set
            // visible again so the row's image is not left hidden.
            setExitSharedElementCallback(new SharedElementCallback()
            {
                @Override
                public void onSharedElementEnd(List<String> sharedElementNames, List<View> sharedElements, List<View> sharedElementSnapshots)
                {
                    super.onSharedElementEnd(sharedElementNames, sharedElements, sharedElementSnapshots);
                    for (View view : sharedElements)
                    {
                        if (view instanceof SimpleDraweeView)
                        {
                            view.setVisibility(View.VISIBLE);
                        }
                    }
                }
            });
        }
        layoutManager = new LinearLayoutManager(context());
        // spanCount is still 1 here, so the linear manager is the one used, which is also the one
        // the scroll listener watches.
        if (spanCount <= 1)
        {
            recyclerView.setLayoutManager(layoutManager);
        }
        else
        {
            recyclerView.setLayoutManager(new GridLayoutManager(context(), spanCount));
        }
        // The adapter receives the shared candidates list and the statusFilter value as it stands
        // at creation.
        adapter = new BookmarkedCandidateResultRecyclerViewAdapter(context(), candidates, statusFilter, false, null);
        recyclerView.setAdapter(adapter);
        // A tap on a row passes the row view and its adapter position to openCandidateDetail.
        recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(context(), this::openCandidateDetail));
        // This runs after the extras handling because initFilters gives adapters only to spinners
        // that are still visible; hidden spinners leave stateList and constituencyList null.
        initFilters();
        // The listener asks for further pages through loadMore as the user scrolls toward the end
        // of the linear list.
        scrollListener = new LinearEndlessScrollListener(layoutManager)
        {
            @Override
            public void onLoadMore(int currentPage)
            {
                loadMore(currentPage);
            }
        };
        recyclerView.addOnScrollListener(scrollListener);
        // Pull-to-refresh starts disabled and not refreshing; the listener is wired to refreshList
        // for when it is enabled.
        mSwipeRefreshLayout.setEnabled(false);
        mSwipeRefreshLayout.setRefreshing(false);
        mSwipeRefreshLayout.setOnRefreshListener(this::refreshList);
        // Spinner data is requested only while the filter button is visible: the state list if the
        // state spinner shows, otherwise the constituencies of the preset state.
        if (fabFilter.getVisibility() == View.VISIBLE)
        {
            if (mSpinnerState.getVisibility() == View.VISIBLE)
            {
                if (AppUtils.isNetworkAvailable(context()))
                {
                    showProgressDialog();
                    HashMap<String, String> postParam = new HashMap<>();
                    postParam.put("electiontype", "" + electionTypeId);
                    postParam.put("electionphase", "");
                    // The reply comes back to onNext as a StateListResponse, which refills both
                    // spinners.
                    electionPresenter.getStates(getElectionResultTokenKey(), postParam);
                }
                else
                {
                    AppUtils.showNetworkErrorDialog(context());
                }
            }
            else if (mSpinnerConstituency.getVisibility() == View.VISIBLE)
            {
                if (!stateCode.trim().isEmpty())
                {
                    if (AppUtils.isNetworkAvailable(context()))
                    {
                        showProgressDialog();
                        HashMap<String, String> postParam = new HashMap<>();
                        postParam.put("electiontype", "" + electionTypeId);
                        postParam.put("electionphase", "");
                        postParam.put("statecode", "" + stateCode);
                        electionPresenter.getConstituencies(getElectionResultTokenKey(), postParam);
                    }
                    else
                    {
                        AppUtils.showNetworkErrorDialog(context());
                    }
                }
                else
                {
                    // Without a state there is nothing to ask for, so the constituency spinner is
                    // reset to just its placeholder.
                    if (constituencyList != null)
                    {
                        constituencyList.clear();
                        addDefaultConstituencyOption();
                        if (constituencyAdapter != null)
                        {
                            constituencyAdapter.notifyDataSetChanged();
                        }
                    }
                }
            }
        }
        // Page 1 is fetched independently of any spinner request, so both requests can be in
        // flight at once, each having opened the progress dialog.
        if (AppUtils.isNetworkAvailable(context()))
        {
            fetchCandidates(1);
        }
        else
        {
            AppUtils.showNetworkErrorDialog(context());
        }
    }

    private void initFilters()
    {
        setupUI(coordinatorLayout);
        edtCandidateNameSearch.addTextChangedListener(new TextWatcher()
        {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after)
            {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count)
            {

            }

            @Override
            public void afterTextChanged(Editable s)
            {
                // Typing alone never searches; searching happens through ivSearch. This branch
                // only reacts when the field is emptied after a search, dropping the name and the
                // status filter and reloading page 1. fetchCandidates then blanks searchText
                // because the field is empty.
                if (s.toString().length() <= 0 && searchActive)
                {
                    hideKeyboard();
                    collapseBottomSheet();
                    if (AppUtils.isNetworkAvailable(context()))
                    {
                        statusFilter = "";
                        searchActive = false;
                        reloadList();
                    }
                    else
                    {
                        AppUtils.showNetworkErrorDialog(context());
                    }
                }
            }
        });
        // Counters show 0 until the first response brings the real counts.
        tvWon.setText(String.format(getString(R.string.candidate_result_won), 0));
        tvLost.setText(String.format(getString(R.string.candidate_result_lost), 0));
        tvLeading.setText(String.format(getString(R.string.candidate_result_leading), 0));
        tvTrailing.setText(String.format(getString(R.string.candidate_result_trailing), 0));
        tvAll.setText(String.format(getString(R.string.candidate_result_all), 0));
        // Spinners that were hidden during onCreate get neither a list nor a listener.
        if (mSpinnerState.getVisibility() == View.VISIBLE)
        {
            stateList = new ArrayList<>();
            addDefaultStateOption();
            stateAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, stateList);
            stateAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            mSpinnerState.setAdapter(stateAdapter);
            mSpinnerState.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
            {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id)
                {
                    // Position 0 is the placeholder with an empty code, so choosing it clears
                    // stateCode.
                    if (stateList.size() > 0)
                    {
                        stateCode = "" + stateList.get(position).getStateCode();
                    }
                    else
                    {
                        stateCode = "";
                    }
                    // A real state triggers a fetch of its constituencies, which lands in onNext.
                    // The placeholder instead resets the constituency spinner to its default
                    // entry.
                    if (!stateCode.trim().isEmpty())
                    {
                        if (AppUtils.isNetworkAvailable(context()))
                        {
                            showProgressDialog();
                            HashMap<String, String> postParam = new HashMap<>();
                            postParam.put("electiontype", "" + electionTypeId);
                            postParam.put("electionphase", "");
                            postParam.put("statecode", "" + stateCode);
                            electionPresenter.getConstituencies(getElectionResultTokenKey(), postParam);
                        }
                        else
                        {
                            AppUtils.showNetworkErrorDialog(context());
                        }
                    }
                    else
                    {
                        if (constituencyList != null)
                        {
                            constituencyList.clear();
                            addDefaultConstituencyOption();
                            if (constituencyAdapter != null)
                            {
                                constituencyAdapter.notifyDataSetChanged();
                            }
                        }
                    }
                    // The spinner shows each item through toString, so the title repeats the text
                    // the user picked.
                    if (!stateCode.isEmpty())
                    {
                        cardViewSelectionTitle.setVisibility(View.VISIBLE);
                        tvSelectionTitle.setText("" + mSpinnerState.getSelectedItem().toString());
                    }
                    else if (stateCode.isEmpty() && constituencyCode.isEmpty())
                    {
                        cardViewSelectionTitle.setVisibility(View.GONE);
                        tvSelectionTitle.setText("");
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent)
                {

                }
            });
        }
        if (mSpinnerConstituency.getVisibility() == View.VISIBLE)
        {
            constituencyList = new ArrayList<>();
            addDefaultConstituencyOption();
            constituencyAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, constituencyList);
            constituencyAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            mSpinnerConstituency.setAdapter(constituencyAdapter);
            mSpinnerConstituency.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
            {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id)
                {
                    // Position 0 is the placeholder, whose -1 is never used because it maps to an
                    // empty code. Any other position gives the constituency number as text, for
                    // example 12 gives "12".
                    if (position > 0)
                    {
                        constituencyCode = "" + constituencyList.get(position).getConstituencyNo();
                    }
                    else constituencyCode = "";
                    if (!constituencyCode.isEmpty())
                    {
                        cardViewSelectionTitle.setVisibility(View.VISIBLE);
                        // When the state spinner is hidden, the state comes from the launch
                        // extras, so its name is taken from stateName instead.
                        if (mSpinnerState.getVisibility() == View.VISIBLE)
                        {
                            tvSelectionTitle.setText(mSpinnerState.getSelectedItem().toString() + " >> " + mSpinnerConstituency.getSelectedItem().toString());
                        }
                        else
                        {
                            tvSelectionTitle.setText(stateName + " >> " + mSpinnerConstituency.getSelectedItem().toString());
                        }
                    }
                    else if (stateCode.isEmpty() && constituencyCode.isEmpty())
                    {
                        cardViewSelectionTitle.setVisibility(View.GONE);
                        tvSelectionTitle.setText("");
                    }
                    else if (!stateCode.isEmpty() && constituencyCode.isEmpty())
                    {
                        cardViewSelectionTitle.setVisibility(View.VISIBLE);
                        if (mSpinnerState.getVisibility() == View.VISIBLE)
                        {
                            tvSelectionTitle.setText("" + mSpinnerState.getSelectedItem().toString());
                        }
                        else
                        {
                            tvSelectionTitle.setText("" + stateName);
                        }
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent)
                {

                }
            });
        }
    }

    /**
     * Concatenating with "" turns a null text into the word "null" instead of throwing.
     */
    private void setTitleText(String text)
    {
        if (textSwitcher != null)
        {
            textSwitcher.setText("" + text);
        }
    }

    private void hideFilterControls(int visibility)
    {
        fabFilter.setVisibility(View.GONE);
        mSpinnerState.setVisibility(View.GONE);
        mSpinnerConstituency.setVisibility(View.GONE);
    }

    private boolean isSearchValid()
    {
        // An empty field is rejected only when no search is active. After a search, tapping the
        // icon on an empty field passes and reloads the list without a name.
        if (!searchActive && TextUtils.isEmpty(edtCandidateNameSearch.getText().toString().trim()))
        {
            edtCandidateNameSearch.setError(getString(R.string.please_enter_candidate_name));
            edtCandidateNameSearch.requestFocus();
            return false;
        }
        return true;
    }

    /**
     * TextSwitcher calls this factory for each of its two child views, so both look alike as
     * titles slide in and out.
     */
    private View createSwitcherView()
    {
        TextView textView = new TextView(context());
        textView.setGravity(Gravity.LEFT);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        textView.setTextColor(Color.WHITE);
        textView.setTypeface(Typeface.DEFAULT_BOLD);
        return textView;
    }

    /**
     * Taps that are not on the done button are refused while the sheet is open, so a filter change
     * has to be confirmed first.
     */
    private void openCandidateDetail(View view, int position)
    {
        if (view.getId() != R.id.fabDone)
        {
            if (bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED)
            {
                showToast(getString(R.string.please_click_on_done_button));
                return;
            }
        }
        SimpleDraweeView imageView = view.findViewById(R.id.ivProfileImage);
        Bundle bundle = new Bundle();
        bundle.putString("selectedElectionTypeId", electionTypeId);
        // position indexes candidates directly because the adapter shows that same list.
        bundle.putInt("bgColor", candidates.get(position).getBgColor());
        bundle.putSerializable(CandidatePoliticalDetailActivity.KEY_CANDIDATE, candidates.get(position));
        bundle.putString("election_id", candidates.get(position).getElectionId() + "");
        // The transition key is added only when the row has a profile image to animate.
        if (imageView != null)
        {
            bundle.putString(HomeActivity.KEY_IMAGE_TRANSITION, HomeActivity.TRANSITION_IMAGE);
        }
        goToActivityWithImageTransition(ResultCandidateProfileActivity.class, bundle, imageView);
    }

    private void refreshList()
    {
        // Cancelling first keeps a late response of the old request from being appended to the
        // list that is about to be cleared; onFailure ignores cancelled calls.
        if (resultCall != null)
        {
            resultCall.cancel();
        }
        resetAndFetchFirstPage();
        if (mSwipeRefreshLayout != null && mSwipeRefreshLayout.isRefreshing())
        {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    /**
     * Both views are null-checked because ButterKnife's unbind in onDestroy sets the bound fields
     * to null.
     */
    private void showEmptyState()
    {
        if (emptyView != null)
            emptyView.setVisibility(View.VISIBLE);
        if (recyclerView != null)
            recyclerView.setVisibility(View.GONE);
    }

    private void showResultList()
    {
        if (emptyView != null)
            emptyView.setVisibility(View.GONE);
        if (recyclerView != null)
            recyclerView.setVisibility(View.VISIBLE);
    }

    private void fetchCandidates(int page)
    {
        showProgressDialog();
        // A new service proxy is created for each page request.
        restClient = RetrofitClient.getClient().create(RestClient.class);
        // An emptied field always drops the name, even if searchText still holds an earlier
        // search.
        if (edtCandidateNameSearch.getText().toString().trim().isEmpty())
        {
            searchText = "";
        }
        // Only filters with a value are sent. For example, page 2 with state code "S" and
        // constituency "7" gives election_type, page 2, perPageRecord, st_code "S" and pc_no 7.
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("election_type", electionTypeId + "");
        params.put("page", page);
        params.put("perPageRecord", GeneralElectionResultMainActivity.PER_PAGE_RECORD);
        if (!searchText.trim().isEmpty())
        {
            params.put("search", searchText + "");
        }
        if (!stateCode.trim().isEmpty())
        {
            params.put("st_code", stateCode + "");
        }
        // Results opened from ResultByBarcodeActivity send the constituency as ac_no; every other
        // path sends it as pc_no.
        if (intentExtras != null && intentExtras.containsKey("where") && intentExtras.getString("where").equalsIgnoreCase("ResultByBarcodeActivity"))
        {
            if (!constituencyCode.trim().isEmpty())
            {
                // Integer.parseInt throws NumberFormatException for text that is not a whole
                // number, so constituencyCode must hold digits here, as must partyId below.
                params.put("ac_no", Integer.parseInt(constituencyCode));
            }
        }
        else
        {
            if (!constituencyCode.trim().isEmpty())
            {
                params.put("pc_no", Integer.parseInt(constituencyCode));
            }
        }
        if (!partyId.trim().isEmpty())
        {
            params.put("party_id", Integer.parseInt(partyId));
        }
        if (!statusFilter.trim().isEmpty())
        {
            params.put("status", statusFilter + "");
        }
        // JSONObject keeps each value's Java type, so page and the parsed numbers go out as JSON
        // numbers and the rest as strings.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), (new JSONObject(params)).toString());
        resultCall = restClient.getResultCandidateWise(getElectionResultTokenKey(), body);
        resultCall.enqueue(new Callback<ElectionResultCandidateResponse>()
        {
            @Override
            public void onResponse(Call<ElectionResultCandidateResponse> call, Response<ElectionResultCandidateResponse> response)
            {
                hideProgressDialog();
                if (response.body() != null)
                {
                    try
                    {
                        List<ElectionResultCandidateResponse.Datum> constituencies;
                        constituencies = response.body().getData();
                        // Pages are appended, not replaced. If the list held 20 and this page has
                        // 10, it grows to 30 and rows 20 to 29 are announced as inserted.
                        candidates.addAll(constituencies);
                        if (candidates.size() <= 0)
                        {
                            showEmptyState();
                        }
                        else
                        {
                            showResultList();
                        }
                        int currentSize = constituencies.size();
                        int previousSize = candidates.size() - currentSize;
                        adapter.notifyItemRangeInserted(previousSize, currentSize);
                    }
                    catch (Exception e)
                    {
                        e.printStackTrace();
                        if (candidates.size() <= 0)
                        {
                            showEmptyState();
                        }
                    }
                    // The counters sit in their own try block, so a missing count list or round
                    // list cannot undo the list update above.
                    try
                    {
                        ElectionResultCandidateResponse.Countlist countClass;
                        ElectionResultCandidateResponse.RoundList rounds;
                        countClass = response.body().getCountlist();
                        rounds = response.body().getRoundList();
                        tvWon.setText(String.format(getString(R.string.candidate_result_won), countClass.getWon()));
                        tvLost.setText(String.format(getString(R.string.candidate_result_lost), countClass.getLost()));
                        tvLeading.setText(String.format(getString(R.string.candidate_result_leading), countClass.getLeading()));
                        tvTrailing.setText(String.format(getString(R.string.candidate_result_trailing), countClass.getTrailing()));
                        tvAll.setText(String.format(getString(R.string.candidate_result_all), countClass.getTotal()));
                        // The round progress text is set only when no party filter is applied.
                        if (partyId.equals(""))
                        {
                            roundWise.setText("Round Completed " + rounds.getRoundsCompleted() + "/" + rounds.getTotalRounds());
                        }
                    }
                    catch (Exception e)
                    {
                        e.printStackTrace();
                    }
                }
                else
                {
                    // A response without a body leaves the rows already shown, or the empty state
                    // if there are none.
                    if (candidates != null && candidates.size() <= 0)
                    {
                        showEmptyState();
                    }
                    else
                    {
                        showResultList();
                    }
                }
            }

            @Override
            public void onFailure(Call<ElectionResultCandidateResponse> call, Throwable t)
            {
                // stopRefreshing also hides the progress dialog opened in fetchCandidates. A call
                // cancelled by reloadList or refreshList leaves it to the request that replaced it.
                if (call.isCanceled())
                {
                    return;
                }
                stopRefreshing();
                if (candidates != null && candidates.size() <= 0)
                {
                    showEmptyState();
                }
                else
                {
                    showResultList();
                }
            }
        });
    }

    /**
     * Hides the progress dialog and, if pull-to-refresh is spinning, stops it.
     */
    public void stopRefreshing()
    {
        hideProgressDialog();
        if (mSwipeRefreshLayout != null && mSwipeRefreshLayout.isRefreshing())
        {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    private void resetAndFetchFirstPage()
    {
        // The list is cleared and the adapter told before the scroll listener is reset, so no
        // stale positions remain when page 1 arrives.
        candidates.clear();
        if (adapter != null)
        {
            adapter.notifyDataSetChanged();
        }
        scrollListener.reset();
        if (AppUtils.isNetworkAvailable(context()))
        {
            fetchCandidates(1);
        }
        else
        {
            // Without a network the list stays empty and only a toast is shown.
            showToast(getString(R.string.check_network));
        }
    }

    public void loadMore(int currentPage)
    {
        // No page is requested while pull-to-refresh is spinning.
        if (mSwipeRefreshLayout.isRefreshing())
        {
            return;
        }
        fetchCandidates(currentPage);
    }

    @OnClick(R.id.ivSearch)
    public void click(View view)
    {
        if (view.getId() == R.id.ivSearch)
        {
            if (isSearchValid())
            {
                hideKeyboard();
                // The trimmed text is taken here; the status filter is then cleared so the name
                // search covers every status.
                searchText = edtCandidateNameSearch.getText().toString().trim();
                collapseBottomSheet();
                if (AppUtils.isNetworkAvailable(context()))
                {
                    statusFilter = "";
                    searchActive = true;
                    reloadList();
                }
                else
                {
                    AppUtils.showNetworkErrorDialog(context());
                }
            }
        }
    }

    private void reloadList()
    {
        if (resultCall != null)
        {
            resultCall.cancel();
        }
        // Same steps as refreshList; the search, the emptied field and the status cards all reload
        // through here.
        resetAndFetchFirstPage();
        if (mSwipeRefreshLayout != null && mSwipeRefreshLayout.isRefreshing())
        {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    private void addDefaultStateOption()
    {
        // Callers clear stateList first, so the list never holds two placeholders. Resetting the
        // selection to 0 clears the choice on screen.
        StateListResponse.StateItem defaultItem = new StateListResponse.StateItem();
        defaultItem.setStateCode("");
        defaultItem.setStateName("Select State");
        stateList.add(0, defaultItem);
        if (mSpinnerState != null)
        {
            mSpinnerState.setSelection(0);
        }
    }

    private void collapseBottomSheet()
    {
        // Only an expanded sheet is collapsed, which makes the collapsed callback swap the buttons
        // back.
        if (bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED)
        {
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        }
    }

    private void addDefaultConstituencyOption()
    {
        PcListResponse.PcItem defaultItem = new PcListResponse.PcItem();
        defaultItem.setStateCode("");
        defaultItem.setStateName("Select State");
        // -1 marks the placeholder; it is never sent, because position 0 maps to an empty
        // constituencyCode.
        defaultItem.setConstituencyNo(-1);
        defaultItem.setConstituencyName("Select Constituency");
        constituencyList.add(0, defaultItem);
        if (mSpinnerConstituency != null)
        {
            mSpinnerConstituency.setSelection(0);
        }
    }

    @Override
    protected void onDestroy()
    {
        // The pending call is cancelled and the subscriptions disposed before super.onDestroy, so
        // no callback touches the views; unbinding comes last.
        if (resultCall != null)
        {
            resultCall.cancel();
        }
        disposables.dispose();
        super.onDestroy();
        if (unbinder != null)
            unbinder.unbind();
    }

    public void onSubscribe(Disposable d)
    {
        // Every subscription from the presenter is tracked here so onDestroy can dispose it.
        disposables.add(d);
    }

    @Override
    public void onNext(Object o)
    {
        // The dialog is hidden first, so it closes even if the update below throws and is caught.
        hideProgressDialog();
        try
        {
            // StateListResponse is the state-list response from the presenter. A new state list
            // also resets constituencies, since they depend on the chosen state.
            if (o instanceof StateListResponse)
            {
                stateList.clear();
                addDefaultStateOption();
                stateList.addAll(((StateListResponse) o).getData());
                stateAdapter.notifyDataSetChanged();
                constituencyList.clear();
                addDefaultConstituencyOption();
                constituencyAdapter.notifyDataSetChanged();
            }
            else if (o instanceof PcListResponse)
            {
                // The constituency list is rebuilt as the placeholder followed by the new items,
                // so position 0 stays the empty choice.
                constituencyList.clear();
                addDefaultConstituencyOption();
                constituencyList.addAll(((PcListResponse) o).getData());
                constituencyAdapter.notifyDataSetChanged();
            }
        }
        catch (Exception e)
        {
            // Any exception from an unexpected payload is printed and ignored, leaving the
            // spinners as they were.
            e.printStackTrace();
        }
    }

    @Override
    public void onError(Throwable e)
    {
        // Hiding the dialog on both terminal callbacks means a failed state or constituency
        // request does not leave it open.
        hideProgressDialog();
    }

    @Override
    public void onComplete()
    {
        hideProgressDialog();
    }

    @OnClick({R.id.fabDone, R.id.cardViewContesting, R.id.cardViewSelectionTitle, R.id.cardViewWithdrawn, R.id.cardViewAll, R.id.cardViewAccepted, R.id.cardViewRejected})
    public void onDoneClick(View view)
    {
        // The click is accepted for bookmarked-candidate launches, for the done button, or
        // whenever the sheet is not expanded; otherwise a toast asks for the done button.
        if ((intentExtras != null && intentExtras.containsKey("type") && intentExtras.getString("type").equalsIgnoreCase("param_bookmarked_candidate")) || view.getId() == R.id.fabDone || bottomSheetBehavior.getState() != BottomSheetBehavior.STATE_EXPANDED)
        {
            // Each card sets the status it represents. The all card clears it, and the
            // selection-title card keeps the current one.
            if (view.getId() == R.id.cardViewRejected)
            {
                statusFilter = "lost";
            }
            else if (view.getId() == R.id.cardViewWithdrawn)
            {
                statusFilter = "leading";
            }
            else if (view.getId() == R.id.cardViewAccepted)
            {
                statusFilter = "won";
            }
            else if (view.getId() == R.id.cardViewContesting)
            {
                statusFilter = "trailing";
            }
            else if (view.getId() == R.id.cardViewAll)
            {
                statusFilter = "";
            }
            else if (view.getId() == R.id.fabDone)
            {
                // The done button closes the sheet and zeroes the counters, which stay at 0 until
                // the reload's response fills them.
                toggleBottomSheet();
                tvWon.setText(String.format(getString(R.string.candidate_result_won), 0));
                tvLost.setText(String.format(getString(R.string.candidate_result_lost), 0));
                tvLeading.setText(String.format(getString(R.string.candidate_result_leading), 0));
                tvTrailing.setText(String.format(getString(R.string.candidate_result_trailing), 0));
                tvAll.setText(String.format(getString(R.string.candidate_result_all), 0));
            }
            setTitleText("" + title);
            // Every accepted click reloads from page 1 with the current filters.
            reloadList();
        }
        else
        {
            showToast(getString(R.string.please_click_on_done_button));
            return;
        }
    }

    /**
     * Registering a click makes the sheet clickable, so taps on its empty area are consumed
     * instead of falling through to the list below.
     */
    @OnClick(R.id.bottom_sheet_election_result_filter)
    public void clickOnBottomSheet()
    {

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        int id = item.getItemId();
        if (id == R.id.action_showcase_reset)
        {
            // Clearing the single-use record under the same id that showShowcase uses lets the
            // tutorial play again.
            MaterialShowcaseView.resetSingleUse(this, "SHOWCASE_ID_CANDIDATE");
            showShowcase();
        }
        return super.onOptionsItemSelected(item);
    }

    @OnClick(R.id.fabFilter)
    public void toggleBottomSheet()
    {
        // Any state other than expanded, dragging included, opens the sheet; an open sheet is
        // collapsed.
        if (bottomSheetBehavior.getState() != BottomSheetBehavior.STATE_EXPANDED)
        {
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        }
        else
        {
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        }
    }

    private void showShowcase()
    {
        // The contesting card is focused so it is in view before the showcase points at it.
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
                .setListener(new IShowcaseListener()
                {
                    @Override
                    public void onShowcaseDisplayed(MaterialShowcaseView showcaseView)
                    {
                        // After the showcase appears, focus moves to the all card and a preference
                        // records that it has been shown.
                        if (cardViewAll != null)
                        {
                            cardViewAll.setFocusable(true);
                            cardViewAll.setFocusableInTouchMode(true);
                            cardViewAll.requestFocus(View.FOCUS_UP);
                        }
                        PrefsHelper.putBoolean(context(), "is_candidate_showcase_show", true);
                    }

                    @Override
                    public void onShowcaseDismissed(MaterialShowcaseView showcaseView)
                    {
                    }
                }).show();
    }

}
