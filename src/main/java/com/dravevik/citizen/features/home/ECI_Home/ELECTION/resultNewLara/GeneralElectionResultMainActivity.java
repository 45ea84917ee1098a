/*
 * Drives an election results screen: a four-page tab pager (trends, constituency-wise, bookmarked,
 * party-wise) under a filter bottom sheet with election-type, state and constituency spinners and
 * a candidate search box. Picking an election type writes the base-url preference and requests a
 * state list, and picking a state requests a constituency list; the replies come back through the
 * Observer callbacks and refill the spinner adapters. The chosen ids live in shared string fields
 * that the tab-select handler and the Done button push to whichever page listener the fragments
 * registered. Result rows clicked in the pages reach onInteraction and open
 * CandidateElectionResultActivity with a bundle built from those same fields.
 */
package com.dravevik.citizen.features.home.ECI_Home.ELECTION.resultNewLara;

import android.app.SharedElementCallback;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import com.dravevik.citizen.features.home.ECI_Home.ELECTION.resultNewPc.PartyWiseFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.dravevik.citizen.BaseActivity;
import com.dravevik.citizen.DataRepository.ObserverCall.electionResultLara.CandidateResultObserverCall;
import com.dravevik.citizen.DataRepository.ServerRequestEntity.electionResult.PcListResponse;
import com.dravevik.citizen.DataRepository.ServerRequestEntity.electionResult.ElectionResultConstituencyTrendsResponse;
import com.dravevik.citizen.DataRepository.ServerRequestEntity.electionResult.ElectionResultTrendsResponse;
import com.dravevik.citizen.DataRepository.ServerRequestEntity.electionResult.ElectionListResponse;
import com.dravevik.citizen.DataRepository.ServerRequestEntity.electionResult.ElectionListResponse.ElectionItem;
import com.dravevik.citizen.DataRepository.ServerRequestEntity.electionResult.StateListResponse;
import com.dravevik.citizen.DataRepository.ServerRequestEntity.electionResult.StateListResponse.StateItem;
import com.dravevik.citizen.R;
import com.dravevik.citizen.app.AppController;
import app.listener.FragmentInteractionListener;
import app.common.AppUtils;
import app.core.PrefsHelper;
import com.dravevik.citizen.utility.customView.CustomViewPager;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;

import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Handling Election result header
 */
public class GeneralElectionResultMainActivity extends BaseActivity implements FragmentInteractionListener, Observer, BookmarkPageHost {
    /**
     * Created in setupViewPager. Its page order is 0 trends, 1 constituency-wise, 2 bookmarked, 3
     * party, and every position check in this class relies on that numbering.
     */
    private PagerAdapter pagerAdapter;
    private CustomViewPager viewPager;
    @BindView(R.id.ivSearch)
    ImageView ivSearch;
    @BindView(R.id.edit_search)
    EditText edtSearchCandidtae;
    @BindView(R.id.spinnerElectionType)
    AppCompatSpinner spinnerElectionType;
    @BindView(R.id.spinnerState)
    AppCompatSpinner mSpinnerState;
    @BindView(R.id.spinnerConstituency)
    AppCompatSpinner mSpinnerConstituency;
    @BindView(R.id.cardViewSelectionTitle)
    CardView cardViewSelectionTitle;
    @BindView(R.id.tvSelectionTitle)
    TextView tvSelectionTitle;
    @BindView(R.id.bottom_sheet_election_result_filter)
    CardView layoutBottomSheet;
    @BindView(R.id.fabDone)
    FloatingActionButton fabDone;
    @BindView(R.id.fabFilter)
    FloatingActionButton fabFilter;
    @BindView(R.id.cardElectionType)
    CardView cardElectionType;
    private Unbinder unbinder;
    /**
     * Stays false until the first election-type selection that finds a network. That first
     * callback refreshes the spinners without also calling onDoneClick.
     */
    private boolean searchStarted = false;
    // Filter bottom sheet
    private BottomSheetBehavior bottomSheetBehavior = null;
    // Elction type list and its adapter
    private ArrayList<ElectionItem> electionTypes;
    private ArrayAdapter<ElectionItem> electionTypeAdapter;
    private ArrayList<StateItem> states;
    private ArrayAdapter<StateItem> stateAdapter;
    private ArrayList<PcListResponse.PcItem> constituencies;
    private ArrayAdapter<PcListResponse.PcItem> constituencyAdapter;
    /**
     * Starts as "1" to match the id of the first built-in spinner entry, and onCreate writes "PC"
     * to the preference for the same default. The value "3" (the assembly entry) turns on several
     * branches: no state placeholder, the first state picked automatically, and a forced refresh
     * once the state list arrives.
     */
    private String electionTypeId = "1";
    // STATE ID
    private String stateId = "";
    // Constituency ID
    private String constituencyId = "";
    // Election Phase
    private String electionPhase = "";
    // Status ID
    private String statusId = "";
    // Candidate Name
    private String candidateName = "";
    // Party ID
    private String partyId = "";
    // Title
    private String title = "";
    /**
     * Trends Listener
     */
    private TrendsListener trendsListener;
    /**
     * Constituency wise listener
     */
    private ConstituencyListener constituencyListener;
    /**
     * Bookmarked Listener
     */
    private BookmarkedListener bookmarkedListener;

    /**
     * Party listener
     */
    private PartyListener partyListener;

    /**
     * Set to the current date in setupSpinners and written to preferences beside the election
     * types when an ElectionListResponse arrives.
     */
    private String resultInfoDate;

    /**
     * Built in onCreate and rebuilt in the election-type listener before each state-list request.
     * The state listener and the StateListResponse branch use whichever instance is current.
     */
    private CandidateResultObserverCall candidateResultObserverCall;

    /**
     * Holds every subscription handed to onSubscribe, and onDestroy disposes them before the views
     * are unbound.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    // Collapse the Bottom Sheet
    private void collapseBottomSheet() {
        // Needs setupBottomSheet to have run first, because bottomSheetBehavior is null until
        // then. A sheet that is not expanded is left in its current state.
        if (bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        }
    }

    // Adds the placeholder entry to the constituency list
    private void resetConstituencySpinner() {
        // The placeholder has id -1 and sits at index 0, and the constituency listener maps both
        // position 0 and id -1 to an empty constituencyId. This method only edits the list, so
        // callers must call notifyDataSetChanged themselves. Each refill clears the list first, so
        // only one placeholder ever exists.
        PcListResponse.PcItem constituency = new PcListResponse.PcItem();
        constituency.setStateId("");
        constituency.setStateName("Select State");
        constituency.setConstituencyId(-1);
        constituency.setConstituencyName("Select Constituency");
        constituencies.add(0, constituency);
        if (mSpinnerConstituency != null) {
            mSpinnerConstituency.setSelection(0);
        }
    }

    /**
     * Builds the bundle for the candidate result screen
     */
    private Bundle buildSearchBundle(boolean fromSearch) {
        // Copies the current filter fields into the extras passed to
        // CandidateElectionResultActivity. For a search under any election type other than "3",
        // state and constituency are blanked: with type "1" and stateId "S1", a search sends
        // selectedStateId "" and selectedStateName "". A second putString with the same key
        // replaces the first value.
        Bundle bundle = new Bundle();
        // Also stores the trimmed search text in candidateName before it goes into the bundle.
        candidateName = edtSearchCandidtae.getText().toString().trim();
        bundle.putString("selectedCandidateName", candidateName);
        bundle.putString("selectedElectionTypeId", electionTypeId);
        bundle.putString("selectedStateId", stateId);
        bundle.putString("selectedConstituencyId", constituencyId);
        bundle.putString("selectedStatusId", statusId);
        bundle.putString("selectedPartyId", partyId);
        bundle.putString("title", "" + title);

        if (stateId.isEmpty() || (fromSearch && !electionTypeId.equalsIgnoreCase("3"))) {
            bundle.putString("selectedStateName", "");
            bundle.putString("selectedStateId", "");
        } else {
            // The state name is the selected spinner item's text, so the spinner must still show
            // the entry whose code is in stateId.
            bundle.putString("selectedStateName", "" + mSpinnerState.getSelectedItem().toString());
        }

        if (constituencyId.isEmpty() || (fromSearch && !electionTypeId.equalsIgnoreCase("3"))) {
            bundle.putString("selectedConstituencyName", "");
            bundle.putString("selectedConstituencyId", "");
        } else {
            bundle.putString("selectedConstituencyName", "" + mSpinnerConstituency.getSelectedItem().toString());
        }

        // reset candidate name
        edtSearchCandidtae.setText("");
        return bundle;
    }

    /**
     * Shows the filter FAB and the sheet, then ties FAB visibility to the sheet state: a collapsed
     * sheet shows the filter FAB, and an expanded sheet swaps it for the Done FAB.
     */
    private void setupBottomSheet() {
        fabFilter.setVisibility(View.VISIBLE);
        layoutBottomSheet.setVisibility(View.VISIBLE);
        bottomSheetBehavior = BottomSheetBehavior.from(layoutBottomSheet);

        bottomSheetBehavior.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onSlide(View view, float v) {
                // v = 0 : default position; v = 1: expand to maximum position
                if (fabFilter != null) {
                    // Shrinks the filter FAB as the sheet rises: an offset of 0 keeps scale 1,
                    // 0.25 gives 0.75 and 1 gives 0. The zero duration makes the FAB follow the
                    // drag with no lag.
                    fabFilter.animate().scaleX(1 - v).scaleY(1 - v).setDuration(0).start();
                }
            }

            @Override
            public void onStateChanged(View view, int i) {
                switch (i) {
                    case BottomSheetBehavior.STATE_COLLAPSED:
                        fabDone.setVisibility(View.GONE);
                        fabFilter.setVisibility(View.VISIBLE);
                        break;
                    case BottomSheetBehavior.STATE_EXPANDED:
                        fabDone.setVisibility(View.VISIBLE);
                        fabFilter.setVisibility(View.GONE);
                        break;
                    case BottomSheetBehavior.STATE_DRAGGING:
                        // A drag is answered with a request for the expanded state. The sheet is
                        // collapsed through the setState calls in collapseBottomSheet, onDoneClick
                        // and toggleBottomSheet.
                        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                        break;
                }
            }
        });
    }

    /**
     * Setup Main ViewPager for selecting Election result Tabs
     */
    private void setupViewPager() {
        pagerAdapter = new PagerAdapter(getSupportFragmentManager());
        viewPager = (CustomViewPager) findViewById(R.id.container);
        viewPager.setAdapter(pagerAdapter);
        viewPager.setPagingEnabled(true);
        TabLayout tabLayout = (TabLayout) findViewById(R.id.tabs);
        // These two listeners keep the pager and the tabs in step both ways: a swipe moves the tab
        // indicator, and a tab tap moves the pager.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        tabLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(viewPager) {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                super.onTabSelected(tab);
                // The bookmarked page (2) hides both FABs and the selection title, and its
                // listener still receives the current ids.
                if (tab.getPosition() == 2) {
                    cardElectionType.setVisibility(View.VISIBLE);
                    fabDone.setVisibility(View.GONE);
                    fabFilter.setVisibility(View.GONE);
                    cardViewSelectionTitle.setVisibility(View.GONE);

                    if (bookmarkedListener != null) {
                        bookmarkedListener.onSelectionChanged(electionTypeId,
                                stateId,
                                constituencyId,
                                false);
                    }

                } else {
                    cardElectionType.setVisibility(View.VISIBLE);
                    fabDone.setVisibility(View.VISIBLE);
                    fabFilter.setVisibility(View.VISIBLE);
                    // The title card shows only when a non-blank state is chosen. The other pages
                    // get the current ids, with stateLevel true only for the trends page.
                    if (!stateId.trim().isEmpty()) {
                        cardViewSelectionTitle.setVisibility(View.VISIBLE);
                    } else {
                        cardViewSelectionTitle.setVisibility(View.GONE);
                    }
                    if (tab.getPosition() == 0) {
                        // trends
                        if (trendsListener != null) {
                            trendsListener.onSelectionChanged(electionTypeId, stateId, constituencyId, true);
                        }
                    } else if (tab.getPosition() == 1) {
                        // Constituency
                        if (constituencyListener != null) {
                            constituencyListener.onSelectionChanged(electionTypeId,
                                    stateId,
                                    constituencyId,
                                    false);
                        }
                    } else if (tab.getPosition() == 3) {
                        // Party
                        if (partyListener != null) {
                            partyListener.onSelectionChanged(electionTypeId,
                                    stateId,
                                    constituencyId,
                                    false);
                        }
                    }
                }
            }
        });
    }

    /**
     * Adds the placeholder entry to the state list.
     */
    private void resetStateSpinner() {
        // The placeholder has an empty state code. The state listener treats that as no state and
        // cuts the constituency list back to its own placeholder. Callers notify the adapter.
        StateItem state = new StateItem();
        state.setStateCode("");
        state.setStateName("Select State");
        states.add(0, state);
        if (mSpinnerState != null) {
            mSpinnerState.setSelection(0);
        }
    }

    /**
     * Returns false when the trimmed text is empty, after putting an error on the field and moving
     * focus to it, so whitespace alone does not start a search.
     */
    private boolean validateCandidateName() {
        if (TextUtils.isEmpty(edtSearchCandidtae.getText().toString().trim())) {
            edtSearchCandidtae.setError(getString(R.string.please_enter_candidate_name));
            edtSearchCandidtae.requestFocus();
            return false;
        }
        return true;
    }

    @OnClick(R.id.ivSearch)
    public void onSearchClick(View view) {
        // Clears partyId and sets the title before the bundle is built, so a party picked earlier
        // from the trends page does not carry into a name search.
        if (view.getId() == R.id.ivSearch) {
            if (validateCandidateName()) {
                hideKeyboard();
                title = "Candidate Result";
                partyId = "";
                collapseBottomSheet();
                prepareSearch();
                goToActivity(CandidateElectionResultActivity.class, buildSearchBundle(true));
            }
        }
    }

    /**
     * Read by the pages. Each returns an empty string when nothing is selected, and the state and
     * constituency ids are cleared whenever the election type changes.
     */
    public String getConstituencyId() {
        return constituencyId;
    }

    public String getElectionTypeId() {
        return electionTypeId;
    }

    public String getStateId() {
        return stateId;
    }

    public BottomSheetBehavior getBottomSheetBehavior() {
        return bottomSheetBehavior;
    }

    /** Page size of the paged result requests, the same as the resultNew screen's. */
    public static final int PER_PAGE_RECORD = com.dravevik.citizen.features.home.ECI_Home.ELECTION.resultNew.GeneralElectionResultMainActivity.PER_PAGE_RECORD;

    // Names the pages of this package use for the same selection.
    public String getSelectedElectionType() {
        return electionTypeId;
    }

    public String getElectionType() {
        return electionTypeId;
    }

    public String getStateCode() {
        return stateId;
    }

    /**
     * getPcNo and getPcNumber both return constituencyId. It holds the numeric id as text or "",
     * and it is never "-1", because the constituency listener turns an id of -1 into "".
     */
    public String getPcNo() {
        return constituencyId;
    }

    public String getPcNumber() {
        return constituencyId;
    }

    public BottomSheetBehavior getBottomSheet() {
        return bottomSheetBehavior;
    }

    @Override
    public void onItemClick(Object item, SimpleDraweeView imageView) {
        // Forwarded unchanged, so clicks and interactions share one dispatch in onInteraction.
        onInteraction(item, imageView);
    }

    @Override
    public void onComplete() {
        // Only hides the progress dialog; the spinner lists are refilled in onNext.
        hideProgressDialog();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // setContentView must come before ButterKnife.bind, which looks up the annotated views in
        // the inflated layout. It must also come before setupViewPager, which finds the pager and
        // tabs by id.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_general_election_result_main_lara);
        unbinder = ButterKnife.bind(GeneralElectionResultMainActivity.this);
        setUpToolbar(getString(R.string.results), true);
        // "PC" matches the default electionTypeId "1". The election-type listener rewrites this
        // key to "AC" or "PC" on each selection.
        PrefsHelper.putString(context(), "election_result_api_base_url_pref_key", "PC");
        setupViewPager();
        setupSpinners();
        setupBottomSheet();
        // Created after the spinners are wired. The state listener uses this field, while the
        // election-type listener replaces it before making its own request.
        candidateResultObserverCall = new CandidateResultObserverCall(this);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            this.setExitSharedElementCallback(new SharedElementCallback() {

                @Override
                public void onSharedElementEnd(List<String> sharedElementNames, List<View> sharedElements,
                                               List<View> sharedElementSnapshots) {
                    super.onSharedElementEnd(sharedElementNames, sharedElements, sharedElementSnapshots);
                    for (View currentView : sharedElements) {
                        // When the exit transition ends, any SimpleDraweeView among the shared
                        // elements is set back to VISIBLE.
                        if (currentView instanceof SimpleDraweeView) {
                            currentView.setVisibility(View.VISIBLE);
                        }
                    }
                }
            });
        }

    }

    @Override
    protected void onDestroy() {
        // Disposing first means pending requests no longer deliver to onNext, which writes to
        // adapters and bound views, once the activity is being torn down.
        disposables.dispose();
        super.onDestroy();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @OnClick(R.id.fabDone)
    public void onDoneClick(View view) {
        // Called both by the Done FAB and directly from code. The callers in this class all pass
        // fabDone, so the toast branch applies only when another view is passed while the sheet is
        // expanded.
        if (view.getId() != R.id.fabDone && bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
            showToast(getString(R.string.please_click_on_done_button));
            return;
        }
        if (view.getId() == R.id.fabDone) {
            // For type "3" the collapse is requested whatever the current state; for other types
            // only an expanded sheet is collapsed. In both cases the current page's listener then
            // receives the ids.
            if (electionTypeId.equalsIgnoreCase("3")) {
                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
            } else {
                if (bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
                    bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                }
            }
            // Uses the same page-to-listener mapping as the tab handler: page 0 gets stateLevel
            // true and the others false. A null listener is skipped.
            int selectedTab = viewPager.getCurrentItem();
            if (selectedTab == 0) {
                if (trendsListener != null) {
                    trendsListener.onSelectionChanged(electionTypeId,
                            stateId,
                            constituencyId,
                            true);
                }
            } else if (selectedTab == 1) {
                if (constituencyListener != null) {
                    constituencyListener.onSelectionChanged(electionTypeId,
                            stateId,
                            constituencyId,
                            false);
                }
            } else if (selectedTab == 2) {
                cardViewSelectionTitle.setVisibility(View.GONE);
                if (bookmarkedListener != null) {
                    bookmarkedListener.onSelectionChanged(electionTypeId,
                            stateId,
                            constituencyId,
                            false);
                }
            } else if (selectedTab == 3) {
                if (partyListener != null) {
                    partyListener.onSelectionChanged(electionTypeId,
                            stateId,
                            constituencyId,
                            false);
                }
            }
        }
    }

    @Override
    public void onError(Throwable e) {
        // Only the progress dialog is dismissed; the spinners keep their previous contents.
        hideProgressDialog();
    }


    private void prepareSearch() {
    }

    /**
     * Setup the Spinners.
     */
    private void setupSpinners() {

        // This date is saved only when an ElectionListResponse arrives in onNext.
        resultInfoDate = AppUtils.getCurrentDate();

        // The two built-in entries fill the spinner before any ElectionListResponse arrives.
        // Position 0 is id 1 with sort name "PC", and position 1 is id 3 with "AC".
        electionTypes = new ArrayList<>();
        // ElectionType is an inner class, so each entry needs an ElectionListResponse instance to
        // be created from.
        ElectionListResponse.ElectionItem elt = new ElectionListResponse().new ElectionItem();
        elt.setElectionId(1);
        elt.setElectionName("Parliament Constituency");
        elt.setElectionSortName("PC");
        elt.setElectionType("GENERAL");
        electionTypes.add(elt);

        elt = new ElectionListResponse().new ElectionItem();
        elt.setElectionId(3);
        elt.setElectionName("Assembly Constituency");
        elt.setElectionSortName("AC");
        elt.setElectionType("GENERAL");
        electionTypes.add(elt);

        // ArrayAdapter shows each item's toString text, both in the spinner and in its drop-down.
        electionTypeAdapter = new ArrayAdapter<>(this,
                R.layout.spinner_item_result, electionTypes);
        electionTypeAdapter
                .setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerElectionType.setAdapter(electionTypeAdapter);
        // Elction type layout ENDS HERE

        // STATE LAYOUT STARTS HERE
        states = new ArrayList<>();
        // Adds the placeholder first, so the adapter starts with it at position 0.
        resetStateSpinner();

        stateAdapter = new ArrayAdapter<>(this,
                android.R.layout.simple_spinner_item, states);
        stateAdapter
                .setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        mSpinnerState.setAdapter(stateAdapter);
        // STATE LAYOUT ENDS HERE

        // Constituency LAYOUT STARTS HERE
        constituencies = new ArrayList<>();
        resetConstituencySpinner();

        constituencyAdapter = new ArrayAdapter<>(this,
                android.R.layout.simple_spinner_item, constituencies);
        constituencyAdapter
                .setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        mSpinnerConstituency.setAdapter(constituencyAdapter);
        // Constituency LAYOUT ENDS HERE

        spinnerElectionType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                // A new election type wipes every other selection field and hides the title card.
                // No state, constituency, party or candidate from the previous type is sent with
                // the new one.
                if (electionTypes.size() > 0) {
                    electionTypeId = electionTypes.get(position).getElectionId() + "";
                    candidateName = "";
                    stateId = "";
                    constituencyId = "";
                    statusId = "";
                    partyId = "";
                    title = "";
                    cardViewSelectionTitle.setVisibility(View.GONE);
                    tvSelectionTitle.setText("");
                }

                if (AppUtils.isNetworkAvailable(context())) {
                    // The upper-cased sort name picks the preference value: "ac" or "AC" writes
                    // "AC", and anything else writes "PC". For example, position 1 gives
                    // electionTypeId "3" and "AC".
                    if (electionTypes.get(position).getElectionSortName().toUpperCase().equals("AC")) {
                        PrefsHelper.putString(context(), "election_result_api_base_url_pref_key", "AC");
                    } else {
                        PrefsHelper.putString(context(), "election_result_api_base_url_pref_key", "PC");
                    }
                    candidateResultObserverCall = new CandidateResultObserverCall(context());
                    showProgressDialog();
                    HashMap<String, String> map = new HashMap<>();
                    // electionPhase is sent as-is; nothing in this class changes it from its empty
                    // starting value.
                    map.put("electiontype", "" + electionTypeId);
                    map.put("electionphase", "" + electionPhase);
                    candidateResultObserverCall.getStateList(getElectionResultTokenKey(), map);
                    // Types other than "3" refresh the current page at once, except on the first
                    // selection. Type "3" waits for the state list, where onNext picks a state and
                    // calls onDoneClick. Example: type 1 at startup gives no refresh; switching to
                    // 3 refreshes from onNext; switching back to 1 refreshes at once with empty
                    // state and constituency.
                    if (GeneralElectionResultMainActivity.this.fabDone != null && !electionTypeId.equalsIgnoreCase("3") && searchStarted) {
                        GeneralElectionResultMainActivity.this.onDoneClick(fabDone);
                    }
                    searchStarted = true;
                } else {
                    // Without a network, the preference, the spinner lists and searchStarted keep
                    // their old values.
                    AppUtils.showNetworkErrorDialog(context());
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }

        });

        mSpinnerState.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view,
                                       int position, long id) {
                if (states.size() > 0) {
                    // Both branches drop the constituency, because the constituency list is about
                    // to be replaced or reset.
                    stateId = states.get(position).getStateCode() + "";
                    constituencyId = "";
                } else {
                    stateId = "";
                    constituencyId = "";
                }
                // A real state asks the server for its constituencies. The placeholder's empty
                // code instead cuts the constituency list back to its placeholder.
                if (!stateId.trim().isEmpty()) {
                    if (AppUtils.isNetworkAvailable(context())) {
                        showProgressDialog();
                        HashMap<String, String> map = new HashMap<>();
                        map.put("electiontype", "" + electionTypeId);
                        map.put("electionphase", "" + electionPhase);
                        map.put("statecode", "" + stateId);
                        candidateResultObserverCall.getConstituencyList(getElectionResultTokenKey(), map);
                    } else {
                        AppUtils.showNetworkErrorDialog(context());
                    }
                } else {
                    if (constituencies != null) {
                        constituencies.clear();
                        resetConstituencySpinner();
                        if (constituencyAdapter != null) {
                            constituencyAdapter.notifyDataSetChanged();
                        }
                    }
                }
                // The title card shows the state name from the spinner, and it is hidden when
                // neither a state nor a constituency is set.
                if (!stateId.isEmpty()) {
                    cardViewSelectionTitle.setVisibility(View.VISIBLE);
                    tvSelectionTitle.setText("" + mSpinnerState.getSelectedItem().toString());
                } else {
                    if (stateId.isEmpty() && constituencyId.isEmpty()) {
                        cardViewSelectionTitle.setVisibility(View.GONE);
                        tvSelectionTitle.setText("");
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }

        });

        mSpinnerConstituency.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view,
                                       int position, long id) {
                // Position 0 is the placeholder after every refill, so only positions above it set
                // an id. An id of -1 is also treated as no constituency.
                if (position > 0) {
                    constituencyId = constituencies.get(position).getConstituencyId() + "";
                } else {
                    constituencyId = "";
                }
                if (constituencyId.equalsIgnoreCase("-1")) {
                    constituencyId = "";
                }
                // With a constituency chosen, the title reads "state >> constituency", e.g.
                // "StateA >> SeatB". Clearing the constituency falls back to the state name alone,
                // or hides the card when no state is set either.
                if (!constituencyId.isEmpty()) {
                    cardViewSelectionTitle.setVisibility(View.VISIBLE);
                    tvSelectionTitle.setText(mSpinnerState.getSelectedItem().toString() + " >> " + mSpinnerConstituency.getSelectedItem().toString());
                } else {
                    if (stateId.isEmpty() && constituencyId.isEmpty()) {
                        cardViewSelectionTitle.setVisibility(View.GONE);
                        tvSelectionTitle.setText("");
                    } else if (!stateId.isEmpty() && constituencyId.isEmpty()) {
                        cardViewSelectionTitle.setVisibility(View.VISIBLE);
                        tvSelectionTitle.setText("" + mSpinnerState.getSelectedItem().toString());
                    }
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    @Override
    public void onNext(Object result) {
        // The dialog is hidden before the type checks, so it closes even when a branch below
        // throws.
        hideProgressDialog();
        try {
            if (result instanceof ElectionListResponse) {

                // Election types from the server replace the two built-in entries, and the list
                // and its fetch date are saved to preferences.
                electionTypes.clear();
                electionTypes.addAll(((ElectionListResponse) result).getData());
                electionTypeAdapter.notifyDataSetChanged();

                setElectionTypeFromResultToPref(electionTypes);
                PrefsHelper.putString(AppController.getInstance(), "result_election_type_info_date", resultInfoDate);
            } else if (result instanceof StateListResponse) {

                states.clear();
                // For type "3" no placeholder is added, so position 0 is a real state. Other types
                // get "Select State" at position 0, ahead of the server's states.
                if (electionTypeId.equalsIgnoreCase("3")) {
                    if (mSpinnerState != null) {
                        mSpinnerState.setSelection(0);
                    }
                } else {
                    resetStateSpinner();
                }

                states.addAll(((StateListResponse) result).getStates());
                stateAdapter.notifyDataSetChanged();

                // A new state list makes the old constituencies stale, so that list goes back to
                // just its placeholder.
                constituencies.clear();
                resetConstituencySpinner();
                constituencyAdapter.notifyDataSetChanged();
                // For type "3" the first state is chosen in code. Its code becomes stateId, its
                // constituencies are requested, the title card shows the spinner's selected state,
                // and onDoneClick refreshes the current page. Example: states [S1, S2] give
                // stateId "S1".
                if (electionTypeId.equalsIgnoreCase("3") && fabDone != null) {
                    if (states.size() > 0) {
                        stateId = states.get(0).getStateCode();
                        HashMap<String, String> map = new HashMap<>();
                        map.put("electiontype", "" + electionTypeId);
                        map.put("electionphase", "" + electionPhase);
                        map.put("statecode", "" + stateId);
                        if (AppUtils.isNetworkAvailable(context())) {
                            showProgressDialog();
                            candidateResultObserverCall.getConstituencyList(getElectionResultTokenKey(), map);
                        } else {
                            AppUtils.showNetworkErrorDialog(context());
                        }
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
                    onDoneClick(fabDone);
                }
            } else if (result instanceof PcListResponse) {

                // Constituencies from the server follow the placeholder, which keeps position 0
                // meaning "no constituency".
                constituencies.clear();
                resetConstituencySpinner();
                constituencies.addAll(((PcListResponse) result)
                        .getData());
                constituencyAdapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onSubscribe(Disposable d) {
        // Added to the composite so that onDestroy can dispose it.
        disposables.add(d);
    }

    /**
     * The fragments register here. Each setter keeps one listener, and a later call replaces it.
     * The stored listener is called on tab selection and on Done.
     */
    public void setBookmarkedListener(BookmarkedListener bookmarkedListener) {
        this.bookmarkedListener = bookmarkedListener;
    }

    public void setConstituencyListener(ConstituencyListener constituencyListener) {
        this.constituencyListener = constituencyListener;
    }

    public void setPartyListener(PartyListener partyListener) {
        this.partyListener = partyListener;
    }

    @Override
    public void onInteraction(Object item, SimpleDraweeView imageView) {
        if (item != null) {
            // A String is a command: "goToPartyFragment", in any letter case, moves the pager to
            // the party page (3) with smooth scrolling. Other strings are ignored.
            if (item instanceof String) {
                String option = (String) item;
                if (option.equalsIgnoreCase("goToPartyFragment")) {
                    if (viewPager != null) {
                        viewPager.setCurrentItem(3, true);
                    }
                }
            } else if (item instanceof ElectionResultTrendsResponse.Datum) {
                // A trends row sets partyId and the title to that party, then opens the candidate
                // results. Because fromSearch is false, the current state and constituency are
                // kept when set rather than blanked.
                partyId = ((ElectionResultTrendsResponse.Datum) item).getPartyId();
                title = ((ElectionResultTrendsResponse.Datum) item).getPartyName();
                goToActivity(CandidateElectionResultActivity.class, buildSearchBundle(false));
            } else if (item instanceof ElectionResultConstituencyTrendsResponse.Datum) {
                // A constituency row clears partyId and takes every id and name from the row
                // itself rather than from the spinners.
                partyId = "";
                goToActivity(CandidateElectionResultActivity.class, buildConstituencyBundle(false, (ElectionResultConstituencyTrendsResponse.Datum) item));
            }
        }
    }

    private Bundle buildConstituencyBundle(boolean fromSearch, ElectionResultConstituencyTrendsResponse.Datum datum) {
        // Builds the same extras as buildSearchBundle, but state, constituency and title come from
        // the row, and candidate, status and party are sent empty. The search box is cleared too.
        Bundle bundle = new Bundle();
        candidateName = edtSearchCandidtae.getText().toString().trim();
        bundle.putString("selectedCandidateName", "");
        bundle.putString("selectedElectionTypeId", electionTypeId);
        bundle.putString("selectedStateId", datum.getStateId() + "");
        bundle.putString("selectedConstituencyId", datum.getConstituencyId() + "");
        bundle.putString("selectedStatusId", "");
        bundle.putString("selectedPartyId", "");
        bundle.putString("title", datum.getConstituencyName() + "");

        bundle.putString("selectedStateName", datum.getStateName() + "");
        bundle.putString("selectedConstituencyName", datum.getConstituencyName() + "");
        // reset candidate name
        edtSearchCandidtae.setText("");
        return bundle;
    }

    public void setTrendsListener(TrendsListener listener) {
        this.trendsListener = listener;
    }

    @OnClick(R.id.fabFilter)
    public void toggleBottomSheet() {
        // Switches between expanded and collapsed. Any state other than expanded counts as closed,
        // so the sheet expands.
        if (bottomSheetBehavior.getState() != BottomSheetBehavior.STATE_EXPANDED) {
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        } else {
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        }
    }

    /**
     * Trends tab listener, informed of the selected election type, state and constituency
     */
    public interface TrendsListener {
        /**
         * In this class stateLevel is true only for calls to the trends listener, which come from
         * page 0 on tab selection and on Done.
         */
        void onSelectionChanged(String electionTypeId,
                                String stateId,
                                String constituencyId,
                                boolean stateLevel);

    }

    /**
     * Constituecny Wise result listener
     */
    public interface ConstituencyListener {
        /**
         * Receives the ids with stateLevel false when the constituency-wise page is selected or
         * Done is pressed on it.
         */
        void onSelectionChanged(String electionTypeId,
                                String stateId,
                                String constituencyId,
                                boolean stateLevel);

    }

    /**
     * Bookmarked candidate result listener
     */
    public interface BookmarkedListener {
        /**
         * Called with stateLevel false when the bookmarked page is selected or Done is pressed on
         * it. onDoneClick hides the title card before the call.
         */
        void onSelectionChanged(String electionTypeId,
                                String stateId,
                                String constituencyId,
                                boolean stateLevel);

    }

    /**
     * Party wise result listener
     */
    public interface PartyListener {
        /**
         * Called with stateLevel false when the party page is selected or Done is pressed on it.
         */
        void onSelectionChanged(String electionTypeId,
                                String stateId,
                                String constituencyId,
                                boolean stateLevel);

    }

    /**
     * FragmentPagerAdapter calls getItem only when no fragment exists yet for a page, so the ids
     * passed there are the selection at that moment. Later changes reach the pages through the
     * listeners.
     */
    public class PagerAdapter extends FragmentPagerAdapter {

        public PagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // The bookmarked page is built without a constituency id, and any position other than
            // 0, 1 or 2 gets the party page.
            if (position == 0) {
                return TrendsFragment.newInstance(electionTypeId, stateId, constituencyId, true);
            } else if (position == 1) {
                return ConstituencyWiseTrendsFragment.newInstance(electionTypeId, stateId, constituencyId, false);
            } else if (position == 2) {
                return BookmarkedCandidateResultFragment.newInstance(electionTypeId, stateId, true);
            }
            return PartyWiseFragment.newInstance(electionTypeId, stateId, constituencyId, false);
        }

        @Override
        public int getCount() {
            // Four pages, matching the position checks in the tab handler and in onDoneClick.
            return 4;
        }

    }
}
