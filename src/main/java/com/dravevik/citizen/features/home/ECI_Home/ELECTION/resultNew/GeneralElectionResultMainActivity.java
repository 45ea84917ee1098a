/*
 * Hosts an assembly-election result screen with a four-page tabbed pager and a bottom-sheet filter
 * made of state and constituency spinners. The screen runs in a general or a bye flow, chosen by
 * the launching intent. The state and constituency lists are parsed with Gson from the JSON string
 * that AppUtils.getElectionData returns. A selection updates the shared stateId and constituencyId
 * fields and the selection title card. Pages register callbacks through setters or two host
 * interfaces, and the done action and tab changes push electionTypeId, stateId and constituencyId
 * to those callbacks. Set-up order in onCreate matters because loading the states already applies
 * the filter, and that needs both the pager and the bottom sheet.
 */
package com.dravevik.citizen.features.home.ECI_Home.ELECTION.resultNew;

import android.app.SharedElementCallback;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import com.dravevik.citizen.features.home.ECI_Home.ELECTION.resultNewAc.ByeSummaryFragment;
import com.dravevik.citizen.features.home.ECI_Home.ELECTION.resultNewAc.PartyWiseFragment;
import com.dravevik.citizen.features.home.ECI_Home.ELECTION.resultNewLara.BookmarkedCandidateResultFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import app.listener.FragmentInteractionListener;

import com.dravevik.citizen.BaseActivity;
import com.dravevik.citizen.DataRepository.AcBoothState;
import com.dravevik.citizen.DataRepository.Model.ResultBoothState;
import com.dravevik.citizen.DataRepository.ServerRequestEntity.electionResult.ConstituencyResult;
import com.dravevik.citizen.DataRepository.ServerRequestEntity.electionResult.ElectionListResponse;
import com.dravevik.citizen.DataRepository.ServerRequestEntity.electionResult.ElectionResultConstituencyTrendsResponse;
import com.dravevik.citizen.DataRepository.ServerRequestEntity.electionResult.ElectionResultTrendsResponse;
import com.dravevik.citizen.DataRepository.ServerRequestEntity.electionResult.PcListResponse;
import com.dravevik.citizen.DataRepository.ServerRequestEntity.electionResult.StateListResponse;
import com.dravevik.citizen.R;
import com.dravevik.citizen.app.AppController;
import com.dravevik.citizen.utility.customView.CustomViewPager;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.json.JSONObject;

import com.dravevik.citizen.DataRepository.ObserverCall.electionResultLara.CandidateResultObserverCall;

import app.common.AppUtils;
import app.core.PrefsHelper;

/**
 * Acts as the Observer for repository responses and as the host that the pager's pages query for
 * the current selection and register their refresh callbacks with. The two host interfaces let
 * pages from other packages reach the same fields.
 */
public class GeneralElectionResultMainActivity extends BaseActivity implements FragmentInteractionListener, Observer<Object>,
        com.dravevik.citizen.features.home.ECI_Home.ELECTION.resultNewAc.ResultPageHost,
        com.dravevik.citizen.features.home.ECI_Home.ELECTION.resultNewLara.BookmarkPageHost {

    /** Page size ("perPageRecord", a JSON number) of every paged result request. */
    public static final int PER_PAGE_RECORD = 20;
    /**
     * An alias of PER_PAGE_RECORD with the same value.
     */
    public static final int PER_PAGE_RECORDS = PER_PAGE_RECORD;
    /**
     * Created in setupBottomSheet. onDoneClick, collapseBottomSheet and the click handlers all
     * dereference it, so it must exist before setupSpinners runs, because loadStates ends in
     * onDoneClick.
     */
    private BottomSheetBehavior bottomSheetBehavior;
    /**
     * Each of these four listener slots holds one callback, stays null until a page registers one,
     * and is null-checked at every call site. A later registration replaces the earlier one.
     */
    private PartyResultListener partyListener;
    private SummaryResultListener summaryListener;
    private ConstituencyResultListener constituencyListener;
    private BoothResultListener boothListener;
    @BindView(R.id.btnCheck)
    ImageButton btnCheck;

    @BindView(R.id.ivSearch)
    ImageView ivSearch;
    @BindView(R.id.edit_search)
    EditText edtSearchCandidtae;


    private Unbinder unbinder;
    @BindView(R.id.cardElectionType)
    CardView cardElectionType;

    @BindView(R.id.electionText)
    public TextView electionText;

    @BindView(R.id.cardViewSelectionTitle)
    CardView cardViewSelectionTitle;
    @BindView(R.id.cardViewSelectionTitleBye)
    CardView cardViewSelectionTitleBye;
    @BindView(R.id.tvSelectionTitle)
    TextView tvSelectionTitle;

    @BindView(R.id.stateFilter)
    LinearLayout stateFilter;

    @BindView(R.id.card_search)
    CardView card_search;

    @BindView(R.id.spinnerElectionType)
    AppCompatSpinner spinnerElectionType;
    /**
     * Starts as two hard-coded entries. It is replaced wholesale when an ElectionListResponse
     * arrives in onNext.
     */
    private ArrayList<ElectionListResponse.ElectionItem> electionTypes;
    private ArrayAdapter<ElectionListResponse.ElectionItem> electionTypeAdapter;
    /**
     * Makes the type spinner's listener ignore exactly one selection callback, the first one.
     */
    private boolean initialized = true;
    /**
     * False only during the first pass of setupSpinners, so the done call there is skipped at
     * start-up. It is true from then on.
     */
    private boolean hasSelectedType = false;
    /**
     * "3" marks the general flow and anything else the bye flow in onDoneClick, loadStates and
     * buildSearchBundle. onCreate overwrites this default with "3" or "4".
     */
    private String electionTypeId = "3";
    /**
     * Empty means no state is chosen. It holds the statecode of the chosen spinner item, or the
     * stored default state code.
     */
    private String stateId = "";
    /**
     * Read from prefs in onCreate under a key that depends on the flow. An empty value makes
     * loadStates fall back to the first list entry.
     */
    private String defaultStateId = "";

    /**
     * Holds the chosen constituency's pccode as a string. It is empty whenever the placeholder at
     * index 0 is selected.
     */
    private String constituencyId = "";
    private String statusId = "";
    /**
     * Sent as "selectedPartyId" by buildSearchBundle. It is set from a party row click and cleared
     * by the search and by the other click types.
     */
    private String searchKey = "";
    private String candidateName = "";
    private String title = "";
    private String pendingTitle = "";
    private String pendingKey = "";
    /**
     * Taken from AppUtils.getCurrentDate in setupSpinners and stored in prefs when an election
     * list arrives.
     */
    private String electionInfoDate;
    /**
     * Always sent as the "electionphase" request parameter. Nothing shown here changes it from
     * empty.
     */
    private String electionPhase = "";
    /**
     * Copied from the intent's "IS_GENERAL_AC" flag. It decides the first page, the state list
     * key, the pref keys and which title cards show.
     */
    private boolean isGeneral = false;
    private ResultPagerAdapter pagerAdapter;
    private CustomViewPager viewPager;
    @BindView(R.id.spinnerState)
    AppCompatSpinner mSpinnerState;
    @BindView(R.id.spinnerConstituency)
    AppCompatSpinner mSpinnerConstituency;

    @BindView(R.id.fabFilter)
    FloatingActionButton fabFilter;
    @BindView(R.id.fabDone)
    FloatingActionButton fabDone;
    /**
     * Looked up by id in setupFilterClicks rather than bound, and used only to attach the sheet
     * toggle.
     */
    private TextView filterClickView;

    @BindView(R.id.cardViewSubmit)
    TextView cardViewSubmit;

    /**
     * In the bye flow, index 0 is a placeholder with an empty code. In the general flow,
     * loadStates refills the list without it.
     */
    private ArrayList<ResultBoothState> states;
    private ArrayAdapter<ResultBoothState> stateAdapter;

    @BindView(R.id.bottom_sheet_election_result_filter)
    CardView layoutBottomSheet;

    /**
     * Every refill shown here clears the list and re-adds the placeholder (pccode -1) at index 0.
     * The constituency listener therefore treats index 0 as "no constituency".
     */
    private ArrayList<AcBoothState> constituencies;
    private ArrayAdapter<AcBoothState> constituencyAdapter;
    private String defaultText = "";
    private CandidateResultObserverCall resultRepository;

    @BindView(R.id.selectText)
    TextView selectText;

    /**
     * Filter predicate for loadStates on API 24 and above. Entries whose state name is null or
     * empty are dropped.
     */
    private static boolean isBoothNameNonEmpty(ResultBoothState r) {
        return !TextUtils.isEmpty(r.getStatename());
    }

    /**
     * Wired to the sheet's close button. It only collapses a sheet that is fully expanded.
     */
    private void onFabCloseClicked(View v) {
        collapseBottomSheet();
    }

    /**
     * Builds three spinner adapters, sets the result pref to "AC", loads the states, and only then
     * attaches the selection listeners. Attaching the listeners last means the programmatic
     * selections made by loadStates reach them only if the spinner reports them later.
     */
    private void setupSpinners() {
        electionInfoDate = AppUtils.getCurrentDate();
        electionTypes = new ArrayList<>();


        // ElectionItem is a non-static inner class, so each item needs an enclosing
        // ElectionListResponse instance. Both placeholder items share id 4 and differ only by sort
        // name, which later picks the "AC" or "PC" pref value.
        ElectionListResponse.ElectionItem pcElection = new ElectionListResponse().new ElectionItem();
        pcElection.setElectionId(4);
        pcElection.setElectionName("Assembly Constituency Bye");
        pcElection.setElectionSortName("PC");
        pcElection.setElectionType("GENERAL");
        electionTypes.add(pcElection);

        ElectionListResponse.ElectionItem acElection = new ElectionListResponse().new ElectionItem();
        acElection.setElectionId(4);
        acElection.setElectionName("Assembly Constituency Bye");
        acElection.setElectionSortName("AC");
        acElection.setElectionType("GENERAL");
        electionTypes.add(acElection);


        // onCreate disables this spinner, so the user cannot change it. Its contents are display
        // data until onNext replaces them.
        electionTypeAdapter = new ArrayAdapter<ElectionListResponse.ElectionItem>(this, R.layout.spinner_item_result, electionTypes);
        electionTypeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerElectionType.setAdapter(electionTypeAdapter);

        //state data
        states = new ArrayList<ResultBoothState>();
        // The placeholder is added before the adapter exists, so the first adapter shows "Select
        // State" at index 0.
        addDefaultState();
        stateAdapter = new ArrayAdapter<ResultBoothState>(this, android.R.layout.simple_spinner_item, states);
        stateAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        mSpinnerState.setAdapter(stateAdapter);


        //constituency data
        constituencies = new ArrayList<AcBoothState>();
        addDefaultConstituency();
        constituencyAdapter = new ArrayAdapter<AcBoothState>(this, android.R.layout.simple_spinner_item, constituencies);
        constituencyAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        mSpinnerConstituency.setAdapter(constituencyAdapter);

        // A shared pref that the type listener switches to "PC" when the chosen item's sort name
        // is not "AC". onCreate writes "AC" as well.
        PrefsHelper.putString(context(), "election_result_api_base_url_pref_key", "AC");
        // Fills the state and constituency spinners from the stored data and ends by applying the
        // filter once through onDoneClick.
        loadStates();
        // hasSelectedType is still false on the first pass, so this done call runs only when
        // setupSpinners is called again and the type is not "3".
        if (cardViewSubmit != null) {
            if (!electionTypeId.equalsIgnoreCase("3") && hasSelectedType)
                onDoneClick(cardViewSubmit);
        }
        hasSelectedType = true;

        spinnerElectionType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // The spinner reports its initial item once the adapter and listener are in place.
                // Swallowing that one callback keeps set-up from clearing the filter and starting
                // a request.
                if (initialized) {
                    initialized = false;
                    return;
                }
                // A new type clears every filter field and hides the title card. For example,
                // choosing index 1 of the placeholder list sets electionTypeId to "4".
                if (electionTypes.size() > 0) {
                    electionTypeId = electionTypes.get(i).getElectionId() + "";
                    candidateName = "";
                    stateId = "";
                    constituencyId = "";
                    statusId = "";
                    searchKey = "";
                    title = "";
                    cardViewSelectionTitle.setVisibility(View.GONE);
                    tvSelectionTitle.setText("");
                }
                if (AppUtils.isNetworkAvailable(context())) {
                    // The pref is written before the new repository is built and the state-list
                    // request is sent for the chosen type.
                    if (electionTypes.get(i).getElectionSortName().toUpperCase().equals("AC")) {
                        PrefsHelper.putString(context(), "election_result_api_base_url_pref_key", "AC");
                    } else {
                        PrefsHelper.putString(context(), "election_result_api_base_url_pref_key", "PC");
                    }
                    resultRepository = new CandidateResultObserverCall(context());
                    showProgressDialog();

                    Map<String, String> params = new HashMap<String, String>();
                    params.put("electiontype", electionTypeId + "");
                    params.put("electionphase", electionPhase + "");
                    resultRepository.getStateList(getElectionResultTokenKey(), params);

                    // After the first pass this passes fabDone. Its id is not cardViewSubmit, so
                    // onDoneClick only shows the "click done" toast while the sheet is expanded
                    // and otherwise does nothing.
                    if (fabDone != null) {
                        if (!electionTypeId.equalsIgnoreCase("3") && hasSelectedType)
                            onDoneClick(fabDone);
                    }
                    hasSelectedType = true;
                } else {
                    AppUtils.showMobileDataDialog(context());
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        // Selecting the placeholder gives an empty code, which clears stateId. In the general flow
        // there is no placeholder, so index 0 is a real state.
        mSpinnerState.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                if (states.size() > 0) {
                    stateId = states.get(i).getStatecode() + "";
                } else {
                    stateId = "";
                }
                // Re-sets the election heading for the current flow on every state change.
                electionText.setText(isGeneral ? "General Election to Assembly Constituencies" : "BYE Election to Assembly Constituencies");
                // A non-blank state reloads the constituency list for it, but only when the
                // network check passes. Otherwise the mobile-data dialog is shown.
                if (!stateId.trim().isEmpty()) {
                    if (AppUtils.isNetworkAvailable(context())) {
                        Map<String, String> params = new HashMap<String, String>();
                        params.put("electiontype", electionTypeId + "");
                        params.put("electionphase", electionPhase + "");
                        params.put("statecode", stateId + "");
                        loadConstituencies();
                    } else {
                        AppUtils.showMobileDataDialog(context());
                    }
                } else {
                    // Without a state, the constituency list shrinks to the placeholder alone.
                    if (constituencies != null) {
                        constituencies.clear();
                        addDefaultConstituency();
                        if (constituencyAdapter != null)
                            constituencyAdapter.notifyDataSetChanged();
                    }
                }
                // The title card shows the state name. It is hidden only when both state and
                // constituency are empty. With an empty state but a remaining constituency id, the
                // card is left as it was.
                if (!stateId.isEmpty()) {
                    cardViewSelectionTitle.setVisibility(View.VISIBLE);
                    tvSelectionTitle.setText(mSpinnerState.getSelectedItem().toString() + "");
                } else {
                    if (stateId.isEmpty() && constituencyId.isEmpty()) {
                        cardViewSelectionTitle.setVisibility(View.GONE);
                        tvSelectionTitle.setText("");
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        // Index 0 is the placeholder, so any i above 0 takes that entry's pccode. For example, i =
        // 2 uses the second constituency from the data.
        mSpinnerConstituency.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                if (i > 0) {
                    constituencyId = constituencies.get(i).getPccode() + "";
                } else {
                    constituencyId = "";
                }
                if (!constituencyId.isEmpty()) {
                    cardViewSelectionTitle.setVisibility(View.VISIBLE);
                    // The title reads "state >> constituency" using the spinners' display strings.
                    tvSelectionTitle.setText(mSpinnerState.getSelectedItem().toString() + " >> " + mSpinnerConstituency.getSelectedItem().toString());
                } else {
                    if (stateId.isEmpty() && constituencyId.isEmpty()) {
                        cardViewSelectionTitle.setVisibility(View.GONE);
                        tvSelectionTitle.setText("");
                    } else if (!stateId.isEmpty() && constituencyId.isEmpty()) {
                        if (isGeneral) {
                            if (viewPager.getCurrentItem() == 0) {
                                cardViewSelectionTitle.setVisibility(View.VISIBLE);
                            }
                        }
                        tvSelectionTitle.setText(mSpinnerState.getSelectedItem().toString() + "");
                    }

                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
    }

    /**
     * Ends the progress dialog when the observed stream completes.
     */
    @Override
    public void onComplete() {
        hideProgressDialog();
    }

    /**
     * Three views, the filter label, the state filter row and the check button, share the same
     * toggle. Each opens the sheet unless it is fully expanded, in which case it collapses it, and
     * then sets the selection prompt.
     */
    private void setupFilterClicks() {
        filterClickView = (TextView) findViewById(R.id.filterclick);
        filterClickView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                if (bottomSheetBehavior.getState() != BottomSheetBehavior.STATE_EXPANDED)
                    bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                else
                    bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                selectText.setText(getResources().getString(R.string.please_select_state_and_assembly_consitituency));
            }
        });

        stateFilter.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                if (bottomSheetBehavior.getState() != BottomSheetBehavior.STATE_EXPANDED)
                    bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                else
                    bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                selectText.setText(getResources().getString(R.string.please_select_state_and_assembly_consitituency));
            }
        });
        btnCheck.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                if (bottomSheetBehavior.getState() != BottomSheetBehavior.STATE_EXPANDED)
                    bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                else
                    bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                selectText.setText(getResources().getString(R.string.please_select_state_and_assembly_consitituency));
            }
        });
    }

    /**
     * Hides the filter FAB, shows the sheet, and attaches its close button and state callback.
     */
    private void setupBottomSheet() {
        fabFilter.setVisibility(View.GONE);
        layoutBottomSheet.setVisibility(View.VISIBLE);
        bottomSheetBehavior = BottomSheetBehavior.from(layoutBottomSheet);
        layoutBottomSheet.findViewById(R.id.fabClose).setOnClickListener(view -> {
            onFabCloseClicked(view);
        });
        bottomSheetBehavior.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onSlide(View view, float v) {
                // Scales the filter FAB by 1 minus the slide offset. For example, an offset of
                // 0.25 gives scale 0.75, and a fully expanded sheet (1.0) gives 0.
                if (fabFilter != null)
                    fabFilter.animate().scaleX(1 - v).scaleY(1 - v).setDuration(0).start();
            }

            @Override
            public void onStateChanged(View view, int i) {
                switch (i) {
                    case BottomSheetBehavior.STATE_HIDDEN:
                        break;
                    // Both resting states keep the two FABs hidden, so neither FAB reappears after
                    // the sheet moves.
                    case BottomSheetBehavior.STATE_EXPANDED: {
                        fabDone.setVisibility(View.GONE);
                        fabFilter.setVisibility(View.GONE);
                    }
                    break;
                    case BottomSheetBehavior.STATE_COLLAPSED: {
                        fabDone.setVisibility(View.GONE);
                        fabFilter.setVisibility(View.GONE);
                    }
                    break;
                    case BottomSheetBehavior.STATE_DRAGGING:
                        // the sheet is not meant to be dragged; keep it expanded
                        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                        break;
                    case BottomSheetBehavior.STATE_SETTLING:
                        break;

                }
            }
        });

    }

    /**
     * The page-change listener moves the tab indicator when the user swipes. The tab listener
     * moves the pager and then re-applies the filter and visibilities for the chosen page.
     */
    private void setupViewPager() {
        pagerAdapter = new ResultPagerAdapter(getSupportFragmentManager());
        viewPager = findViewById(R.id.container);
        viewPager.setAdapter(pagerAdapter);
        viewPager.setPagingEnabled(true);
        TabLayout tabLayout = (TabLayout) findViewById(R.id.tabs);
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        tabLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(viewPager) {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                super.onTabSelected(tab);
                // Page 3 hides the heading and the election-type card and refreshes the booth slot
                // with fromSummary false.
                if (tab.getPosition() == 3) {
                    electionText.setVisibility(View.GONE);
                    cardElectionType.setVisibility(View.GONE);
                    fabDone.setVisibility(View.GONE);
                    fabFilter.setVisibility(View.GONE);
                    if (boothListener != null)
                        boothListener.applyFilter(electionTypeId, stateId, constituencyId, false);
                } else {
                    electionText.setVisibility(View.VISIBLE);
                    cardElectionType.setVisibility(View.VISIBLE);
                    fabDone.setVisibility(View.GONE);
                    fabFilter.setVisibility(View.GONE);
                    // Pages 0 to 2 each refresh their own slot. Only page 0 passes fromSummary
                    // true.
                    if (tab.getPosition() == 0) {
                        if (summaryListener != null)
                            summaryListener.applyFilter(electionTypeId, stateId, constituencyId, true);
                    } else if (tab.getPosition() == 1) {
                        if (constituencyListener != null)
                            constituencyListener.applyFilter(electionTypeId, stateId, constituencyId, false);
                    } else if (tab.getPosition() == 2) {
                        if (partyListener != null)
                            partyListener.applyFilter(electionTypeId, stateId, constituencyId, false);
                    }
                }
                // On pages 1 and 2 the state filter row shows, and the title card's final
                // visibility follows whether stateId is non-blank.
                if (1 == tab.getPosition() || 2 == tab.getPosition()) {
                    stateFilter.setVisibility(View.VISIBLE);
                    cardViewSelectionTitle.setVisibility(View.VISIBLE);
                    cardViewSelectionTitleBye.setVisibility(View.GONE);
                    if (!stateId.trim().isEmpty()) {
                        cardViewSelectionTitle.setVisibility(View.VISIBLE);
                    } else {
                        cardViewSelectionTitle.setVisibility(View.GONE);
                    }
                }
                if (3 == tab.getPosition()) {
                    stateFilter.setVisibility(View.GONE);
                    cardViewSelectionTitle.setVisibility(View.GONE);
                    cardViewSelectionTitleBye.setVisibility(View.GONE);

                }
                // Page 0 shows the state filter and state title in the general flow. In the bye
                // flow it shows only the bye title card.
                if (tab.getPosition() == 0) {
                    if (isGeneral) {
                        stateFilter.setVisibility(View.VISIBLE);
                        cardViewSelectionTitle.setVisibility(View.VISIBLE);
                        cardViewSelectionTitleBye.setVisibility(View.GONE);
                        if (!stateId.trim().isEmpty()) {
                            cardViewSelectionTitle.setVisibility(View.VISIBLE);
                        } else {
                            cardViewSelectionTitle.setVisibility(View.GONE);
                        }
                    } else {
                        stateFilter.setVisibility(View.GONE);
                        cardViewSelectionTitle.setVisibility(View.GONE);
                        cardViewSelectionTitleBye.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
    }

    /**
     * Inserts the "Select State" entry with an empty code at index 0, so choosing it clears
     * stateId. If the spinner is bound, the selection is moved back to it.
     */
    private void addDefaultState() {
        ResultBoothState item = new ResultBoothState();
        item.setStatecode("");
        item.setStatename("Select State");
        states.add(0, item);
        if (mSpinnerState != null) {
            mSpinnerState.setSelection(0);
        }
    }

    /**
     * Collapses only a fully expanded sheet. Any other state is left untouched.
     */
    private void collapseBottomSheet() {
        if (bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        }
    }

    /**
     * Hides the dialog on failure and reports nothing further.
     */
    @Override
    public void onError(Throwable throwable) {
        hideProgressDialog();
    }

    @Override
    public void onNext(Object response) {
        // The dialog is hidden before handling, so it closes even when the handling below throws.
        hideProgressDialog();
        try {
            // An election list replaces the type entries, is saved through
            // setElectionTypeFromResultToPref, and stores the date captured in setupSpinners.
            if (response instanceof ElectionListResponse) {
                electionTypes.clear();
                electionTypes.addAll(((ElectionListResponse) response).getData());
                electionTypeAdapter.notifyDataSetChanged();
                setElectionTypeFromResultToPref(electionTypes);
                PrefsHelper.putString(AppController.getAppContext(), "result_election_type_info_date", electionInfoDate);
            } else if (response instanceof StateListResponse) {


            } else if (response instanceof PcListResponse) {

            }
        } catch (Exception e) {
            // Any failure while applying a response is printed and otherwise ignored.
            e.printStackTrace();
        }
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    /**
     * Dispatches on the clicked object's runtime type. A null object or any other type does
     * nothing.
     */
    @Override
    public void onItemClick(Object object, SimpleDraweeView image) {
        if (object != null) {
            if (object instanceof String) {
                // This command string moves the pager to page 2 with a smooth scroll and clears
                // the pending fields.
                if (((String) object).equalsIgnoreCase("goToPartyFragment")) {
                    if (viewPager != null) {
                        viewPager.setCurrentItem(2, true);
                    }
                    pendingKey = "";
                    pendingTitle = "";
                }
            } else if (object instanceof ElectionResultTrendsResponse.Datum) {
                // A party row becomes a search whose "selectedPartyId" is the party id and whose
                // title is the party name. The state and constituency come from the current
                // spinners.
                ElectionResultTrendsResponse.Datum result = (ElectionResultTrendsResponse.Datum) object;
                searchKey = result.getPartyId();
                title = result.getPartyName();
                pendingKey = "";
                pendingTitle = "";
                goToActivity(CandidateElectionResultActivity.class, buildSearchBundle(false));
            } else if (object instanceof ElectionResultConstituencyTrendsResponse.Datum) {
                // A constituency row clears searchKey and opens the candidate screen with that
                // row's own state and constituency codes and names.
                searchKey = "";
                goToActivity(CandidateElectionResultActivity.class, buildConstituencyBundle(false, (ElectionResultConstituencyTrendsResponse.Datum) object));
            } else if (object instanceof ConstituencyResult) {
                // Builds the same keys as buildConstituencyBundle inline from a
                // ConstituencyResult. It then empties the search field.
                searchKey = "";
                Bundle extras = new Bundle();
                candidateName = edtSearchCandidtae.getText().toString().trim();
                extras.putString("selectedCandidateName", "");
                extras.putString("selectedElectionTypeId", electionTypeId);
                extras.putString("selectedStateId", ((ConstituencyResult) object).getStCode() + "");
                extras.putString("selectedConstituencyId", ((ConstituencyResult) object).getPcNo() + "");
                extras.putString("selectedStatusId", "");
                extras.putString("selectedPartyId", "");
                extras.putString("title", ((ConstituencyResult) object).getPcName() + "");
                extras.putString("selectedStateName", ((ConstituencyResult) object).getState() + "");
                extras.putString("selectedConstituencyName", ((ConstituencyResult) object).getPcName() + "");
                extras.putBoolean("IS_GENERAL", isGeneral);
                edtSearchCandidtae.setText("");
                goToActivity(CandidateElectionResultActivity.class, extras);
            }
        }
    }

    /**
     * All four listener interfaces share one applyFilter signature. fromSummary is true only in
     * the page-0 summary calls.
     */
    public interface SummaryResultListener {

        void applyFilter(String electionTypeId, String stateId, String constituencyId, boolean fromSummary);

    }

    public interface ConstituencyResultListener {

        void applyFilter(String electionTypeId, String stateId, String constituencyId, boolean fromSummary);

    }

    public interface PartyResultListener {
        void applyFilter(String electionTypeId, String stateId, String constituencyId, boolean fromSummary);
    }

    public interface BoothResultListener {
        void applyFilter(String electionTypeId, String stateId, String constituencyId, boolean fromSummary);
    }

    /**
     * FragmentPagerAdapter calls getItem only when a page's fragment does not exist yet. The
     * selection passed to newInstance is therefore a snapshot, and later changes reach the pages
     * through the listeners.
     */
    public class ResultPagerAdapter extends FragmentPagerAdapter {

        public ResultPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Page 0 depends on the flow: a trends page with both boolean flags true in the
            // general flow, or a bye summary built from the type id alone.
            if (position == 0) {
                if (isGeneral)
                    return TrendsFragment.newInstance(electionTypeId, stateId, constituencyId, true, true);
                else
                    return ByeSummaryFragment.newInstance(electionTypeId);
            } else if (position == 1) {
                return ConstituencyWiseTrendsFragment.newInstance(electionTypeId, stateId, constituencyId, false, isGeneral);
            } else if (position == 2) {
                return PartyWiseFragment.newInstance(electionTypeId, stateId, constituencyId, false, isGeneral);
            } else {
                return BookmarkedCandidateResultFragment.newInstance(electionTypeId, stateId, true, isGeneral);
            }
        }

        @Override
        public int getCount() {

            // Four pages, matching positions 0 to 3 in getItem and in the tab handler.
            return 4;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_general_election_result_main);
        // The launching intent must carry a Bundle under Intent.EXTRA_INTENT. A missing
        // "IS_GENERAL_AC" reads as false, which selects the bye flow with type "4".
        Bundle extras = getIntent().getBundleExtra(Intent.EXTRA_INTENT);
        isGeneral = extras.getBoolean("IS_GENERAL_AC");
        if (isGeneral) {
            electionTypeId = "3";
        } else {
            electionTypeId = "4";
        }
        // Binding must follow setContentView and precede every set-up call, since those calls use
        // the bound views.
        unbinder = ButterKnife.bind(this);

        if (isGeneral) {
            // For example, in the general flow the default state comes from
            // "default_state_ac_gen", and loadStates later selects the matching entry.
            defaultStateId = PrefsHelper.getString(context(), "default_state_ac_gen");
        } else {
            defaultStateId = PrefsHelper.getString(context(), "default_state_ac_bye");
        }
        setUpToolbar(getString(R.string.results), true);
        PrefsHelper.putString(context(), "election_result_api_base_url_pref_key", "AC");
        // The pager and the bottom sheet must exist before setupSpinners, because its loadStates
        // call ends in onDoneClick, which reads both.
        setupViewPager();
        setupBottomSheet();
        setupSpinners();
        setupFilterClicks();
        // Replaces any repository created earlier with one bound to this activity.
        resultRepository = new CandidateResultObserverCall(GeneralElectionResultMainActivity.this);
        card_search.setVisibility(View.GONE);
        spinnerElectionType.setEnabled(false);
        electionText.setText(isGeneral ? "General Election to Assembly Constituencies" : "BYE Election to Assembly Constituencies");
        // setExitSharedElementCallback exists from API 21. After a shared-element transition ends,
        // any SimpleDraweeView among the shared views is made visible again.
        if (Build.VERSION.SDK_INT >= 21) {
            setExitSharedElementCallback(new SharedElementCallback() {
                @Override
                public void onSharedElementEnd(List<String> sharedElementNames, List<View> sharedElements, List<View> sharedElementSnapshots) {
                    super.onSharedElementEnd(sharedElementNames, sharedElements, sharedElementSnapshots);
                    for (View v : sharedElements) {
                        if (v instanceof SimpleDraweeView) {
                            v.setVisibility(View.VISIBLE);
                        }
                    }
                }
            });
        }
        // Initial visibilities match what the tab handler sets for page 0 in each flow.
        stateFilter.setVisibility(isGeneral ? View.VISIBLE : View.GONE);
        cardViewSelectionTitleBye.setVisibility(isGeneral ? View.GONE : View.VISIBLE);
        cardViewSelectionTitle.setVisibility(isGeneral ? View.VISIBLE : View.GONE);
    }

    /**
     * Runs only with a non-blank name. It clears the party and pending keys, collapses the sheet,
     * and opens the candidate screen with a search bundle built with fromSummary true.
     */
    @OnClick(R.id.ivSearch)
    public void click(View view) {
        if (view.getId() == R.id.ivSearch) {
            if (validateCandidateName()) {
                hideKeyboard();
                title = "Candidate Result";
                searchKey = "";
                pendingKey = "";
                pendingTitle = "";
                collapseBottomSheet();
                prepareCandidateSearch();
                goToActivity(CandidateElectionResultActivity.class, buildSearchBundle(true));
            }
        }
    }

    private void prepareCandidateSearch() {

    }

    /**
     * A name that is blank after trimming gets an inline error and focus, and the method returns
     * false.
     */
    private boolean validateCandidateName() {
        if (TextUtils.isEmpty(edtSearchCandidtae.getText().toString().trim())) {
            edtSearchCandidtae.setError(getString(R.string.please_enter_candidate_name));
            edtSearchCandidtae.requestFocus();
            return false;
        } else {
            return true;
        }
    }

    /**
     * The candidate name must be read before the field is cleared at the end. When stateId or
     * constituencyId is empty, or in a bye-flow summary search, that id and its name are sent as
     * empty strings. For example, a bye-flow search with a state chosen still sends an empty
     * "selectedStateId".
     */
    private Bundle buildSearchBundle(boolean fromSummary) {
        Bundle extras = new Bundle();
        candidateName = edtSearchCandidtae.getText().toString().trim();
        extras.putString("selectedCandidateName", candidateName);
        extras.putString("selectedElectionTypeId", electionTypeId);
        extras.putString("selectedStateId", stateId);
        extras.putString("selectedConstituencyId", constituencyId);
        extras.putString("selectedStatusId", statusId);
        extras.putString("selectedPartyId", searchKey);
        extras.putString("title", title + "");
        if (stateId.isEmpty() || (fromSummary && !electionTypeId.equalsIgnoreCase("3"))) {
            extras.putString("selectedStateName", "");
            extras.putString("selectedStateId", "");
        } else
            extras.putString("selectedStateName", mSpinnerState.getSelectedItem().toString() + "");
        if (constituencyId.isEmpty() || (fromSummary && !electionTypeId.equalsIgnoreCase("3"))) {
            extras.putString("selectedConstituencyName", "");
            extras.putString("selectedConstituencyId", "");
        } else
            extras.putString("selectedConstituencyName", mSpinnerConstituency.getSelectedItem().toString() + "");
        extras.putBoolean("IS_GENERAL", isGeneral);
        edtSearchCandidtae.setText("");
        return extras;
    }

    /**
     * Every id and name comes from the clicked row rather than from the spinners. The search field
     * is emptied as well.
     */
    private Bundle buildConstituencyBundle(boolean fromSummary, ElectionResultConstituencyTrendsResponse.Datum datum) {
        Bundle extras = new Bundle();
        candidateName = edtSearchCandidtae.getText().toString().trim();
        extras.putString("selectedCandidateName", "");
        extras.putString("selectedElectionTypeId", "" + electionTypeId);
        extras.putString("selectedStateId", datum.getStCode() + "");
        extras.putString("selectedConstituencyId", datum.getPcNo() + "");
        extras.putString("selectedStatusId", "");
        extras.putString("selectedPartyId", "");
        extras.putString("title", datum.getPcName() + "");
        extras.putString("selectedStateName", datum.getState() + "");
        extras.putString("selectedConstituencyName", datum.getPcName() + "");
        extras.putBoolean("IS_GENERAL", isGeneral);
        edtSearchCandidtae.setText("");
        return extras;
    }

    /**
     * Only cardViewSubmit applies the filter. Any other view shows a toast while the sheet is
     * expanded and otherwise does nothing. In the general flow ("3") the sheet is set to collapsed
     * unconditionally; otherwise it is collapsed only if expanded.
     */
    @OnClick(R.id.cardViewSubmit)
    public void onDoneClick(View view) {
        if ((view.getId() != R.id.cardViewSubmit) && bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
            showToast(getString(R.string.please_click_on_done_button));
        } else if (view.getId() == R.id.cardViewSubmit) {
            if (electionTypeId.equalsIgnoreCase("3")) {
                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
            } else if (bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
            }
            // Refreshes the current page's slot and one neighbour: 0 gives summary then
            // constituency, 1 the reverse, 2 booth then party, and 3 party then booth.
            int position = viewPager.getCurrentItem();
            if (position == 0) {
                if (summaryListener != null)
                    summaryListener.applyFilter(electionTypeId, stateId, constituencyId, true);
                if (constituencyListener != null)
                    constituencyListener.applyFilter(electionTypeId, stateId, constituencyId, false);
            } else if (position == 1) {
                if (constituencyListener != null)
                    constituencyListener.applyFilter(electionTypeId, stateId, constituencyId, false);
                if (summaryListener != null)
                    summaryListener.applyFilter(electionTypeId, stateId, constituencyId, true);
            } else if (position == 2) {
                if (boothListener != null)
                    boothListener.applyFilter(electionTypeId, stateId, constituencyId, false);
                if (partyListener != null)
                    partyListener.applyFilter(electionTypeId, stateId, constituencyId, false);


            } else if (position == 3) {
                if (partyListener != null)
                    partyListener.applyFilter(electionTypeId, stateId, constituencyId, false);
                if (boothListener != null)
                    boothListener.applyFilter(electionTypeId, stateId, constituencyId, false);
            }
        }
    }

    /**
     * Opens the sheet unless it is fully expanded, in which case it collapses it.
     */
    @OnClick(R.id.fabFilter)
    public void toggleBottomSheet() {
        if (bottomSheetBehavior.getState() != BottomSheetBehavior.STATE_EXPANDED)
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        else
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
    }

    public String getSelectedConstituencyId() {
        return constituencyId;
    }

    public String getSelectedElectionTypeId() {
        return electionTypeId;
    }

    public String getSelectedStateId() {
        return stateId;
    }

    /**
     * Returns the same behaviour object as getBottomSheetBehavior. It is null before
     * setupBottomSheet runs.
     */
    public BottomSheetBehavior getBottomSheet() {

        return bottomSheetBehavior;

    }

    /**
     * Each setter overwrites its single slot. Passing null disables that page's refresh.
     */
    public void setSummaryListener(SummaryResultListener summaryListener) {

        this.summaryListener = summaryListener;
    }

    public void setConstituencyListener(ConstituencyResultListener constituencyListener) {
        this.constituencyListener = constituencyListener;

    }

    public void setPartyListener(PartyResultListener partyListener) {
        this.partyListener = partyListener;
    }

    public void setBoothListener(BoothResultListener boothListener) {
        this.boothListener = boothListener;

    }

    /*
     * The bye-summary, party and bookmarked pages are the resultNewAc and resultNewLara copies:
     * they reach this screen through their host interfaces, and their listeners take the places
     * of the summary (page 0 of the bye flow), party and booth (page 3) listeners.
     */
    @Override
    public BottomSheetBehavior getBottomSheetBehavior() {
        return bottomSheetBehavior;
    }

    @Override
    public String getElectionType() {
        return electionTypeId;
    }

    @Override
    public String getSelectedElectionType() {
        return electionTypeId;
    }

    @Override
    public String getStateId() {
        return stateId;
    }

    @Override
    public String getConstituencyId() {
        return constituencyId;
    }

    @Override
    public void setConstituencyListener(com.dravevik.citizen.features.home.ECI_Home.ELECTION.resultNewAc.GeneralElectionResultMainActivity.ConstituencyListener listener) {
        // The method reference adapts the listener's refresh to the four-argument applyFilter, so
        // refresh must accept three Strings and a boolean.
        summaryListener = listener::refresh;
    }

    @Override
    public void setPartyListener(com.dravevik.citizen.features.home.ECI_Home.ELECTION.resultNewAc.GeneralElectionResultMainActivity.PartyListener listener) {
        // Adapts the party page's refresh in the same way, replacing any earlier party callback.
        partyListener = listener::refresh;
    }

    @Override
    public void setBookmarkedListener(com.dravevik.citizen.features.home.ECI_Home.ELECTION.resultNewLara.GeneralElectionResultMainActivity.BookmarkedListener listener) {
        // onSelectionChanged is adapted to the booth slot, so the tab handler and onDoneClick call
        // it for page 3.
        boothListener = listener::onSelectionChanged;
    }

    @Override
    protected void onDestroy() {
        // Unbinding after super.onDestroy releases ButterKnife's view references. The null check
        // covers a destroy that happens before binding.
        super.onDestroy();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    /**
     * Reads the "general_or_bye_state_ac" object and its "state_general" or "state_bye" array. A
     * missing object or array throws inside the try and is swallowed, and the empty string that
     * results skips the whole refill, including the final done call.
     */
    public void loadStates() {
        String acData = AppUtils.getElectionData(getApplicationContext());
        String acDataArrLists = "";
        try {
            JSONObject obj = new JSONObject(acData);
            JSONObject jsonObjState = obj.optJSONObject("general_or_bye_state_ac");
            acDataArrLists = jsonObjState.optJSONArray(isGeneral ? "state_general" : "state_bye").toString();
        } catch (Exception e) {
        }
        if (!TextUtils.isEmpty(acDataArrLists)) {
            Gson gson = new Gson();
            Type type = new TypeToken<ArrayList<ResultBoothState>>() {
            }.getType();
            List<ResultBoothState> stateList = gson.fromJson(acDataArrLists,
                    type);
            states.clear();
            // In the general flow the list is refilled without a placeholder. In the bye flow the
            // placeholder goes back at index 0 before the data entries.
            if (electionTypeId.equalsIgnoreCase("3")) {
                if (mSpinnerState != null) {
                    mSpinnerState.setSelection(0);
                }
            } else {
                addDefaultState();
            }

            // Streams need API 24 (N). Older devices use the loop, and both paths keep only
            // entries with a state name.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                List<ResultBoothState> filtered = stateList.stream()
                        .filter(r -> isBoothNameNonEmpty(r)).collect(Collectors.toList());
                states.addAll(filtered);
            } else {
                for (int i = 0; i < stateList.size(); i++) {
                    if (!TextUtils.isEmpty(stateList.get(i).getStatename())) {
                        states.add(stateList.get(i));
                    }
                }
            }
            stateAdapter.notifyDataSetChanged();

            // A new state list invalidates any shown constituencies, so the list is reset to the
            // placeholder.
            constituencies.clear();
            addDefaultConstituency();
            constituencyAdapter.notifyDataSetChanged();
            // Finds the first entry whose trimmed code equals the default, ignoring case, and
            // falls back to 0. In the bye flow an empty default matches the placeholder's empty
            // code at index 0.
            int index = 0;

            for (int i = 0; i < states.size(); i++) {
                if (states.get(i).getStatecode().trim().equalsIgnoreCase(defaultStateId)) {
                    index = i;
                    break;
                } else {
                    index = 0;
                }
            }
            // Selects the found entry with animation. Any later selection callback can then reset
            // stateId from that entry.
            mSpinnerState.setSelection(index, true);

            if (cardViewSubmit != null) {
                // A stored default state wins. Otherwise the first entry is used, which in the bye
                // flow is the placeholder, so stateId stays empty and the constituency list keeps
                // only the placeholder.
                if (!defaultStateId.equals("")) {
                    stateId = defaultStateId;
                    loadConstituencies();

                } else if (states.size() > 0) {
                    stateId = states.get(0).getStatecode();
                    Map<String, String> params = new HashMap<String, String>();
                    params.put("electiontype", electionTypeId + "");
                    params.put("electionphase", electionPhase + "");
                    params.put("statecode", stateId + "");
                    loadConstituencies();
                }
                if (!stateId.isEmpty() && cardViewSelectionTitle != null) {
                    cardViewSelectionTitle.setVisibility(View.VISIBLE);
                    tvSelectionTitle.setText("" + mSpinnerState.getSelectedItem().toString());
                } else {
                    if (stateId.isEmpty() && constituencyId.isEmpty() && cardViewSelectionTitle != null) {
                        cardViewSelectionTitle.setVisibility(View.GONE);
                        tvSelectionTitle.setText("");
                    }
                }

                // Applies the initial filter to the current page's listeners, which can still be
                // null at this point.
                onDoneClick(cardViewSubmit);


            }
        }

    }

    /**
     * Looks up stateId as a key in the "acs" object, trying the exact key first and then its
     * lower-case form. The dialog is hidden first because callers can reach this while a request
     * dialog is showing.
     */
    public void loadConstituencies() {

        hideProgressDialog();
        String acData = AppUtils.getElectionData(getApplicationContext());
        String acDataArrLists = "";
        try {
            JSONObject obj = new JSONObject(acData);
            JSONObject jsonObjConstituency = obj.optJSONObject("general_or_bye_state_ac").optJSONObject("acs");
            // getJSONArray throws when the key is missing, which moves control to the lower-case
            // attempt.
            acDataArrLists = jsonObjConstituency.getJSONArray(stateId).toString();
        } catch (Exception e) {
            // state codes may be stored in lower case
            try {
                JSONObject obj = new JSONObject(acData);
                JSONObject jsonObjConstituency = obj.optJSONObject("general_or_bye_state_ac").optJSONObject("acs");
                // optJSONArray returns null for a missing key, and calling toString on that null
                // throws. The inner catch then leaves the string empty.
                acDataArrLists = jsonObjConstituency.optJSONArray(stateId.toLowerCase()).toString();
            } catch (Exception ex) {
                acDataArrLists = "";
            }
        }
        // If neither lookup finds an array, the constituency list is reduced to the placeholder alone.
        if (!TextUtils.isEmpty(acDataArrLists)) {
            Gson gson = new Gson();
            Type type = new TypeToken<ArrayList<AcBoothState>>() {
            }.getType();
            List<AcBoothState> acStates = gson.fromJson(acDataArrLists,
                    type);
            constituencies.clear();
            addDefaultConstituency();
            // The parsed entries follow the placeholder unfiltered, so an entry's list index is
            // one more than its position in the data.
            constituencies.addAll(acStates);
            constituencyAdapter.notifyDataSetChanged();
        } else {
            constituencies.clear();
            addDefaultConstituency();
            constituencyAdapter.notifyDataSetChanged();
        }
    }

    /**
     * The placeholder's pccode of -1 never becomes constituencyId, because the constituency
     * listener ignores index 0. Inserting at index 0 keeps it first even if entries are already
     * present.
     */
    private void addDefaultConstituency() {
        AcBoothState item = new AcBoothState();
        item.setStatecode("");
        item.setStatename("Select State");
        item.setPccode(-1);
        item.setPcname("Select Constituency");
        constituencies.add(0, item);
        if (mSpinnerConstituency != null) {
            mSpinnerConstituency.setSelection(0);
        }

    }
}
