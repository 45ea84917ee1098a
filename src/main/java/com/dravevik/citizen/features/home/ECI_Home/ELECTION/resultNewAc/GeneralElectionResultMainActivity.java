/*
 * Hosts the election results screen: a four-page tab pager (trends or bye summary,
 * constituency-wise, party-wise, bookmarked candidates) and a bottom-sheet filter with spinners
 * for election type, state and constituency. State and constituency lists are read from the
 * election data returned by AppUtils.getElectionData, and each spinner change rewrites the shared
 * electionType, stateId and constituencyId strings and the selection title. Pages register through
 * the set*Listener methods, and tab changes or the submit button pass the current filter to them
 * through refresh calls. Item clicks and candidate searches open CandidateElectionResultActivity
 * with a bundle built from the same filter state. onCreate builds the tabs and the sheet before
 * the spinners, because spinner handlers read viewPager and bottomSheetBehavior.
 */
package com.dravevik.citizen.features.home.ECI_Home.ELECTION.resultNewAc;

import com.dravevik.citizen.features.home.ECI_Home.ELECTION.resultNew.CandidateElectionResultActivity;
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

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.json.JSONObject;

import io.reactivex.disposables.Disposable;

import app.common.AppUtils;
import app.core.PrefsHelper;

import com.dravevik.citizen.DataRepository.ObserverCall.electionResultLara.CandidateResultObserverCall;

/**
 * Besides hosting the pages, it observes repository responses: the Observer callbacks hide the
 * progress dialog and handle an election list. It also serves as host for the bookmark page
 * through the BookmarkPageHost contract.
 */
public class GeneralElectionResultMainActivity extends BaseActivity implements FragmentInteractionListener, Observer, ResultPageHost,
        com.dravevik.citizen.features.home.ECI_Home.ELECTION.resultNewLara.BookmarkPageHost {

    /**
     * Submit button of the filter sheet; onDoneClick applies the filter only when the clicked view
     * has this id.
     */
    @BindView(R.id.cardViewSubmit)
    TextView cardViewSubmit;

    /**
     * Passed to onDoneClick by the election-type listener. Its id differs from cardViewSubmit, so
     * that call does nothing unless the sheet is expanded, and then it only shows a toast.
     */
    @BindView(R.id.fabDone)
    FloatingActionButton fabDone;

    @BindView(R.id.spinnerElectionType)
    AppCompatSpinner spinnerElectionType;

    @BindView(R.id.cardElectionType)
    CardView cardElectionType;

    @BindView(R.id.bottom_sheet_election_result_filter)
    CardView layoutBottomSheet;

    @BindView(R.id.fabFilter)
    FloatingActionButton fabFilter;

    @BindView(R.id.tvSelectionTitle)
    TextView tvSelectionTitle;
    @BindView(R.id.cardViewSelectionTitle)
    CardView cardViewSelectionTitle;

    @BindView(R.id.cardViewSelectionTitleBye)
    CardView cardViewSelectionTitleBye;
    @BindView(R.id.stateFilter)
    LinearLayout stateFilter;
    /**
     * Headline that names a general or bye election; onCreate sets it from isGeneral and every
     * state selection sets it again.
     */
    @BindView(R.id.electionText)
    public TextView electionText;

    @BindView(R.id.spinnerState)
    AppCompatSpinner mSpinnerState;
    @BindView(R.id.spinnerConstituency)
    AppCompatSpinner mSpinnerConstituency;

    @BindView(R.id.selectText)
    TextView selectText;

    /**
     * Looked up in setupFilterClicks instead of being bound, so it is null until that method runs;
     * onCreate sets its label afterwards.
     */
    private TextView filterText;

    @BindView(R.id.btnCheck)
    ImageButton btnCheck;

    @BindView(R.id.card_search)
    CardView card_search;

    @BindView(R.id.ivSearch)
    ImageView ivSearch;

    @BindView(R.id.edit_search)
    EditText edtSearchCandidtae;

    private ResultPagerAdapter pagerAdapter;
    private CustomViewPager viewPager;
    /**
     * Each holds the page that registered most recently. Refresh calls skip a null listener, so a
     * page that has not been created yet simply gets no call.
     */
    private BookmarkListener bookmarkListener;
    private TrendsListener trendsListener;
    private PartyListener partyListener;
    private ConstituencyListener constituencyListener;

    /**
     * Set to the current date in setupSpinners and saved to preferences when an election list
     * arrives in onNext.
     */
    private String electionInfoDate;
    private boolean isActive = true;
    /**
     * False until the end of setupSpinners, which keeps the setup pass from triggering
     * onDoneClick; later election-type selections may trigger it.
     */
    private boolean isLoaded = false;

    private CandidateResultObserverCall repository;
    /**
     * Backs the election-type spinner; seeded in setupSpinners and replaced when an election list
     * arrives in onNext.
     */
    private ArrayList<ElectionListResponse.ElectionItem> electionTypes;
    private ArrayAdapter<ElectionListResponse.ElectionItem> electionTypeAdapter;

    private ArrayAdapter<ResultBoothState> stateAdapter;
    /**
     * Index 0 holds the "Select State" placeholder, except after loadStates runs for type "4".
     */
    private ArrayList<ResultBoothState> states;

    private ArrayAdapter<AcBoothState> constituencyAdapter;
    /**
     * Index 0 always holds the "Select Constituency" placeholder and real entries follow it,
     * because every fill clears the list and adds the placeholder first.
     */
    private ArrayList<AcBoothState> constituencies;

    private BottomSheetBehavior bottomSheetBehavior;
    private Unbinder unbinder;

    /**
     * Filter state shared by the spinners, tabs, refresh calls and result bundles. An empty
     * stateId or constituencyId means nothing is chosen; electionType holds an election id as
     * text, "1" by default.
     */
    private String electionType = "1";
    private String stateId = "";
    private String constituencyId = "";
    private String electionPhase = "";
    private String statusId = "";
    private String candidateName = "";
    private String partyId = "";
    /**
     * Heading sent to the result screen: "Candidate Result" for a search, or the party name for a
     * party row.
     */
    private String title = "";
    private String selectedStatusName = "";
    private String selectedPartyName = "";

    /**
     * Read once from the launching intent. It picks general or bye wording, the fragment on the
     * first page, and the IS_GENERAL flag in every result bundle.
     */
    private boolean isGeneral = false;
    private String selectedElectionName = "";


    /**
     * Predicate used by loadStates to drop entries whose state name is null or empty.
     */
    private static boolean hasStateName(ResultBoothState s) {
        return !TextUtils.isEmpty(s.getStatename());
    }

    /**
     * Close button inside the sheet; it collapses the sheet only when it is expanded.
     */
    private void onFabCloseClick(View view) {
        collapseBottomSheet();
    }

    /**
     * Builds the three filter spinners, fills the state list, then attaches selection listeners.
     * The election-type list starts with two entries that share election id 1 and differ only in
     * sort name, PC or AC. Picking either one leaves electionType at "1" and only changes the
     * value saved under election_result_api_base_url_pref_key.
     */
    private void setupSpinners() {
        electionInfoDate = AppUtils.getCurrentDate();
        electionTypes = new ArrayList<>();

        ElectionListResponse.ElectionItem electionItem = new ElectionListResponse().new ElectionItem();
        electionItem.setElectionId(Integer.valueOf(1));
        electionItem.setElectionName("Parliament Constituency");
        electionItem.setElectionSortName("PC");
        electionItem.setElectionType("GENERAL");
        electionTypes.add(electionItem);

        ElectionListResponse.ElectionItem electionItem2 = new ElectionListResponse().new ElectionItem();
        electionItem2.setElectionId(Integer.valueOf(1));
        electionItem2.setElectionName("Parliament Constituency");
        electionItem2.setElectionSortName("AC");
        electionItem2.setElectionType("GENERAL");
        electionTypes.add(electionItem2);


        electionTypeAdapter = new ArrayAdapter<>(this, R.layout.spinner_item_result, electionTypes);
        electionTypeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerElectionType.setAdapter(electionTypeAdapter);

        states = new ArrayList<>();
        addDefaultState();
        stateAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, states);
        stateAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        mSpinnerState.setAdapter(stateAdapter);

        constituencies = new ArrayList<>();
        addDefaultConstituency();
        constituencyAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, constituencies);
        constituencyAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        mSpinnerConstituency.setAdapter(constituencyAdapter);

        // Written before loadStates and before any selection; the election-type listener
        // overwrites it with AC or PC to match the chosen entry.
        PrefsHelper.putString(context(), "election_result_api_base_url_pref_key",
                "PC");
        loadStates();

        // On this first pass isLoaded is still false, so setup triggers no refresh; the flag is
        // set straight afterwards.
        if (cardViewSubmit != null) {
            if (!electionType.equalsIgnoreCase("3") && isLoaded) {
                onDoneClick(cardViewSubmit);
            }
        }
        isLoaded = true;


        // onCreate disables this spinner, so the user cannot change it, but the listener still
        // handles any selection the spinner reports.
        this.spinnerElectionType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapter, View view, int position, long id) {
                // A type change clears every filter and hides the selection title, so a state,
                // constituency, status or party chosen under the old type is not carried over.
                if (electionTypes.size() > 0) {
                    electionType = electionTypes.get(position).getElectionId() + "";
                    candidateName = "";
                    stateId = "";
                    constituencyId = "";
                    statusId = "";
                    partyId = "";
                    title = "";
                    cardViewSelectionTitle.setVisibility(View.GONE);
                    tvSelectionTitle.setText("");
                }

                // When offline nothing is fetched and only the mobile data dialog appears; the
                // cleared filter stays in place.
                if (AppUtils.isNetworkAvailable(context())) {

                    if (electionTypes.get(position).getElectionSortName().toUpperCase().equals("AC")) {
                        PrefsHelper.putString(context(), "election_result_api_base_url_pref_key","AC");
                    } else {
                        PrefsHelper.putString(context(), "election_result_api_base_url_pref_key","PC");
                    }
                    // Recreated after the AC/PC value is saved, then used to request the state
                    // list with the election type and phase; the phase is empty throughout this
                    // class.
                    repository = new CandidateResultObserverCall(context());

                    showProgressDialog();
                    Map<String, String> map = new HashMap<>();
                    map.put("electiontype", electionType + "");
                    map.put("electionphase", electionPhase + "");
                    repository.getStateList(getElectionResultTokenKey(), map);

                    // Passing fabDone sends onDoneClick down its non-submit branch, which only
                    // warns when the sheet is expanded and refreshes no page.
                    if (fabDone != null) {
                        if (!electionType.equalsIgnoreCase("4") && isLoaded)
                            onDoneClick(fabDone);
                    }
                    isLoaded = true;
                } else {
                    AppUtils.showMobileDataDialog(context());
                }
            }


            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });


        // Position 0 is the placeholder with an empty state code, so it yields an empty stateId.
        // For example, picking a state with code "X1" sets stateId to "X1", loads its
        // constituencies and shows the state name as the selection title.
        this.mSpinnerState.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {

                if (states.size() > 0) {
                    stateId = states.get(position).getStatecode() + "";
                } else {
                    stateId = "";
                }
                // The headline is rewritten on every state change using the same rule as onCreate.
                if (isGeneral) {
                    electionText.setText("General Election to Parliamentary Constituencies");
                } else {
                    electionText.setText("BYE Election to Parliamentary Constituencies");
                }


                // A chosen state reloads the constituency list from the stored data; clearing the
                // state cuts that list back to the placeholder alone.
                if (!stateId.trim().isEmpty()) {
                    if (AppUtils.isNetworkAvailable(context())) {
                        Map<String, String> map = new HashMap<>();
                        map.put("electiontype", electionType + "");
                        map.put("electionphase", electionPhase + "");
                        map.put("statecode", stateId + "");
                        loadConstituencies();

                    } else {
                        AppUtils.showMobileDataDialog(context());
                    }
                } else {
                    if (constituencies != null) {
                        constituencies.clear();
                        addDefaultConstituency();

                        if (constituencyAdapter != null) {
                            constituencyAdapter.notifyDataSetChanged();
                        }
                    }
                }

                // A chosen state becomes the title by itself. The card hides only when both state
                // and constituency are empty.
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


        // Position 0 is the placeholder, so its pccode of -1 is never read. Any other position
        // turns that entry's pccode into constituencyId.
        this.mSpinnerConstituency.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                if (position > 0) {
                    constituencyId = constituencies.get(position).getPccode() + "";
                } else {
                    constituencyId = "";
                }
                if (!constituencyId.isEmpty()) {
                    cardViewSelectionTitle.setVisibility(View.VISIBLE);
                    // For example, state "A" with constituency "B" shows "A >> B".
                    tvSelectionTitle.setText(mSpinnerState.getSelectedItem().toString() + " >> " + mSpinnerConstituency.getSelectedItem().toString());

                } else {
                    if (stateId.isEmpty() && constituencyId.isEmpty()) {
                        cardViewSelectionTitle.setVisibility(View.GONE);
                        tvSelectionTitle.setText("");
                    } else if (!stateId.isEmpty() && constituencyId.isEmpty()) {
                        // Going back to the placeholder falls back to showing the state name. The
                        // card is shown again only for general elections on the first page, which
                        // needs viewPager to exist already.
                        if (isGeneral && viewPager.getCurrentItem() == 0) {
                            cardViewSelectionTitle.setVisibility(View.VISIBLE);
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
     * Three views share the same toggle. The values 3 and 4 are BottomSheetBehavior's expanded and
     * collapsed states, so a tap expands the sheet from any other state, collapses an expanded
     * one, and resets the prompt text.
     */
    private void setupFilterClicks() {
        filterText = (TextView) findViewById(R.id.filterclick);

        filterText.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                if (bottomSheetBehavior.getState() != 3) {
                    bottomSheetBehavior.setState(3);
                } else {
                    bottomSheetBehavior.setState(4);
                }

                selectText.setText(getResources().getString(R.string.please_select_state_and_parliament_consitituency));
            }
        });


        stateFilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (bottomSheetBehavior.getState() != 3) {
                    bottomSheetBehavior.setState(3);
                } else {
                    bottomSheetBehavior.setState(4);
                }
                selectText.setText(getResources().getString(R.string.please_select_state_and_parliament_consitituency));
            }
        });


        btnCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (bottomSheetBehavior.getState() != 3) {
                    bottomSheetBehavior.setState(3);
                } else {
                    bottomSheetBehavior.setState(4);
                }
                selectText.setText(getResources().getString(R.string.please_select_state_and_parliament_consitituency));

            }
        });
    }

    /**
     * Shows the filter sheet and wires its behaviour. Both floating buttons stay hidden in the
     * expanded and collapsed states, and a drag is forced back to expanded.
     */
    private void setupBottomSheet() {
        fabFilter.setVisibility(View.GONE);
        layoutBottomSheet.setVisibility(View.VISIBLE);
        bottomSheetBehavior = BottomSheetBehavior.from(layoutBottomSheet);
        layoutBottomSheet.findViewById(R.id.fabClose).setOnClickListener(view -> onFabCloseClick(view));

        bottomSheetBehavior.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(View view, int i) {
                // STATE_EXPANDED and STATE_COLLAPSED are the same values as the literals 3 and 4
                // used elsewhere in this class.
                switch (i) {
                    case BottomSheetBehavior.STATE_EXPANDED:
                        fabDone.setVisibility(View.GONE);
                        fabFilter.setVisibility(View.GONE);
                        break;
                    case BottomSheetBehavior.STATE_COLLAPSED:
                        fabDone.setVisibility(View.GONE);
                        fabFilter.setVisibility(View.GONE);
                        break;
                    case BottomSheetBehavior.STATE_DRAGGING:
                        // keep the sheet open instead of letting it be dragged
                        bottomSheetBehavior.setState(3);
                        break;
                }
            }

            @Override
            public void onSlide(View view, float v) {
                if (fabFilter != null) {
                    fabFilter.animate().scaleX(1 - v)
                            .scaleY(1 - v).setDuration(0)
                            .start();
                }
            }

        });
    }

    /**
     * Links pages and tabs both ways: swiping a page moves the tab indicator, and tapping a tab
     * moves the pager through the super call. Selecting a tab refreshes only that page's listener
     * with the current filter, and only the first page is told it is the trends tab.
     */
    private void setupTabs() {
        pagerAdapter = new ResultPagerAdapter(getSupportFragmentManager());
        viewPager = (CustomViewPager) findViewById(R.id.container);
        viewPager.setAdapter(pagerAdapter);
        viewPager.setPagingEnabled(true);

        TabLayout tabLayout = (TabLayout) findViewById(R.id.tabs);
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        tabLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(viewPager) {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                super.onTabSelected(tab);
                // Tab 3 is the bookmark page, which shows neither the election-type row nor the
                // headline.
                if (tab.getPosition() == 3) {
                    electionText.setVisibility(View.GONE);
                    cardElectionType.setVisibility(View.GONE);
                    fabDone.setVisibility(View.GONE);
                    fabFilter.setVisibility(View.GONE);

                    if (bookmarkListener != null) {
                        bookmarkListener.refresh(electionType, stateId, constituencyId, false);
                    }

                } else {
                    electionText.setVisibility(View.VISIBLE);
                    cardElectionType.setVisibility(View.VISIBLE);
                    fabDone.setVisibility(View.GONE);
                    fabFilter.setVisibility(View.GONE);

                    if (tab.getPosition() == 0) {
                        if (trendsListener != null) {
                            trendsListener.refresh(electionType, stateId, constituencyId, true);
                        }
                    } else if (tab.getPosition() == 1) {
                        if (constituencyListener != null) {
                            constituencyListener.refresh(electionType, stateId, constituencyId, false);
                        }
                    } else if (tab.getPosition() == 2) {

                        if (partyListener != null) {
                            partyListener.refresh(electionType, stateId, constituencyId, false);
                        }
                    }
                }

                // Only the constituency and party pages show the state filter. Their title card
                // then stays visible only while a state is chosen, which overrides the VISIBLE set
                // just before.
                if (1 == tab.getPosition() || 2== tab.getPosition()) {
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

                if (tab.getPosition() == 0) {
                    stateFilter.setVisibility(View.GONE);
                    cardViewSelectionTitle.setVisibility(View.GONE);
                    cardViewSelectionTitleBye.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Inserts the "Select State" placeholder at index 0 with an empty code; the state listener
     * reads that empty code as no state. Callers in this class run it only on an empty list, so
     * only one placeholder exists.
     */
    private void addDefaultState() {
        ResultBoothState defaultState = new ResultBoothState();
        defaultState.setStatecode("");
        defaultState.setStatename("Select State");
        states.add(0, defaultState);
        if (mSpinnerState != null) {
            mSpinnerState.setSelection(0);
        }
    }

    /**
     * Collapses only from the expanded state and leaves any other state alone.
     */
    private void collapseBottomSheet() {
        if (bottomSheetBehavior.getState() == 3) {
            bottomSheetBehavior.setState(4);
        }
    }

    /**
     * Inserts the constituency placeholder at index 0. The constituency listener treats index 0 as
     * no constituency, whatever its pccode. Each caller clears the list first.
     */
    private void addDefaultConstituency() {
        AcBoothState defaultConstituency = new AcBoothState();
        defaultConstituency.setStatecode("");
        defaultConstituency.setStatename("Select State");
        defaultConstituency.setPccode(-1);
        defaultConstituency.setPcname("Select Constituency");
        constituencies.add(0, defaultConstituency);
        if (mSpinnerConstituency != null) {
            mSpinnerConstituency.setSelection(0);
        }
    }

    /**
     * Packs the current filter for CandidateElectionResultActivity and empties the search box.
     * State and constituency names come from the spinners' selected items. They are sent only when
     * the matching id is set and either requiresPhaseFour is false or electionType is "4";
     * otherwise the name and id are both blanked. For example, the search icon passes true with
     * electionType "1", so state and constituency are dropped, while a party click passes false
     * and keeps them.
     */
    private Bundle buildSearchBundle(boolean requiresPhaseFour) {
        Bundle bundle = new Bundle();

        candidateName = edtSearchCandidtae.getText().toString().trim();
        bundle.putString("selectedCandidateName", candidateName);
        bundle.putString("selectedElectionTypeId", electionType);
        bundle.putString("selectedStateId", stateId);
        bundle.putString("selectedConstituencyId", constituencyId);
        bundle.putString("selectedStatusId", statusId);
        bundle.putString("selectedPartyId", partyId);
        bundle.putString("title", "" + title);

        if (!stateId.isEmpty() && (!requiresPhaseFour || electionType.equalsIgnoreCase("4"))) {
            bundle.putString("selectedStateName", "" + mSpinnerState.getSelectedItem().toString());
        } else {
            bundle.putString("selectedStateName", "");
            bundle.putString("selectedStateId", "");
        }

        if (!constituencyId.isEmpty() && (!requiresPhaseFour || electionType.equalsIgnoreCase("4"))) {
            bundle.putString("selectedConstituencyName", "" + mSpinnerConstituency.getSelectedItem().toString());
        } else {
            bundle.putString("selectedConstituencyName", "");
            bundle.putString("selectedConstituencyId", "");
        }

        bundle.putBoolean("IS_GENERAL", isGeneral);
        edtSearchCandidtae.setText("");
        return bundle;
    }

    /**
     * Builds the bundle for one constituency row from the row rather than the spinners. State and
     * constituency codes and names come from the item, its constituency name also serves as the
     * title, and candidate, status and party are blank.
     */
    private Bundle buildConstituencyBundle(boolean requiresPhaseFour, ElectionResultConstituencyTrendsResponse.Datum item) {
        Bundle bundle = new Bundle();

        candidateName = edtSearchCandidtae.getText().toString().trim();
        bundle.putString("selectedCandidateName", "");
        bundle.putString("selectedElectionTypeId", electionType);
        bundle.putString("selectedStateId", "" + item.getStCode());
        bundle.putString("selectedConstituencyId", "" + item.getPcNo());
        bundle.putString("selectedStatusId", "");
        bundle.putString("selectedPartyId", "");
        bundle.putString("title", "" + item.getPcName());

        bundle.putString("selectedStateName", "" + item.getState());
        bundle.putString("selectedConstituencyName", "" + item.getPcName());

        bundle.putBoolean("IS_GENERAL", isGeneral);
        edtSearchCandidtae.setText("");
        return bundle;
    }

    private void clearSearchState() {


    }

    /**
     * Text made only of whitespace counts as empty. On failure the field shows an error and takes
     * focus.
     */
    private boolean validateCandidateName() {
        if (TextUtils.isEmpty(edtSearchCandidtae.getText().toString().trim())) {
            edtSearchCandidtae.setError(getString(R.string.please_enter_candidate_name));
            edtSearchCandidtae.requestFocus();
            return false;
        }
        return true;
    }

    public void setBookmarkListener(BookmarkListener listener) {
        this.bookmarkListener = listener;
    }

    /** The bookmark page is resultNewLara's (see the pager), which asks for these two. */
    @Override
    public String getSelectedElectionType() {
        return electionType;
    }

    /**
     * Adapts the other package's listener through a method reference to onSelectionChanged. Both
     * bookmark setters therefore write the same field, and the last call wins.
     */
    @Override
    public void setBookmarkedListener(com.dravevik.citizen.features.home.ECI_Home.ELECTION.resultNewLara.GeneralElectionResultMainActivity.BookmarkedListener listener) {
        this.bookmarkListener = listener::onSelectionChanged;
    }

    /**
     * Pages call these setters to receive refresh calls; each one replaces any listener set
     * earlier.
     */
    public void setConstituencyListener(ConstituencyListener listener) {
        this.constituencyListener = listener;
    }

    public void setPartyListener(PartyListener listener) {
        this.partyListener = listener;
    }

    public void setTrendsListener(TrendsListener listener) {
        this.trendsListener = listener;
    }

    /**
     * Search icon: after validation it clears the party and status picks, collapses the sheet and
     * opens candidate results titled "Candidate Result". buildSearchBundle(true) then drops state
     * and constituency unless electionType is "4".
     */
    @OnClick({R.id.ivSearch})
    public void click(View view) {
        if (view.getId() == R.id.ivSearch) {
            if (validateCandidateName()) {
                hideKeyboard();
                title = "Candidate Result";
                partyId = "";
                selectedPartyName = "";
                selectedStatusName = "";
                collapseBottomSheet();
                clearSearchState();
                Bundle bundle = buildSearchBundle(true);
                goToActivity(CandidateElectionResultActivity.class, bundle);
            }
        }
    }

    /**
     * Completion and error only dismiss the progress dialog opened by the election-type listener.
     */
    @Override
    public void onComplete() {
        hideProgressDialog();
    }

    /**
     * The launching intent must carry a bundle under Intent.EXTRA_INTENT holding IS_GENERAL_PC; if
     * that bundle is absent, getBundleExtra returns null and reading the flag throws.
     */
    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_general_election_result_main);
        unbinder = ButterKnife.bind(this);


        isGeneral = getIntent().getBundleExtra(Intent.EXTRA_INTENT).getBoolean("IS_GENERAL_PC");


        setUpToolbar(getString(R.string.results), true);

        // The base key starts as PC. setupSpinners writes PC again, and later election-type
        // selections may change it to AC.
        PrefsHelper.putString(context(), "election_result_api_base_url_pref_key",
                "PC");

        setupTabs();
        setupBottomSheet();
        setupSpinners();
        setupFilterClicks();

        // Created with this activity as its context. The election-type listener replaces it with a
        // new instance on each selection made while online.
        repository = new CandidateResultObserverCall(this);
        card_search.setVisibility(View.GONE);

        // Locks the election type, so the user filters only by state and constituency.
        spinnerElectionType.setEnabled(false);

        if (isGeneral) {
            electionText.setText("General Election to Parliamentary Constituencies");
        } else {
            electionText.setText("BYE Election to Parliamentary Constituencies");
        }


        // After a shared-element exit transition ends, any SimpleDraweeView among the shared
        // elements is made visible again; the callback API needs level 21.
        if (Build.VERSION.SDK_INT >= 21) {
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


        // General elections show the plain title card and bye elections show the bye card.
        cardViewSelectionTitleBye.setVisibility(isGeneral ? View.GONE : View.VISIBLE);
        cardViewSelectionTitle.setVisibility(isGeneral ? View.VISIBLE : View.GONE);

        filterText.setText("Select Criteria (State/PC)");
        tvSelectionTitle.setText("Result for Parliamentary Constituency");

    }

    /**
     * Releases the ButterKnife bindings after the superclass teardown.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        Unbinder unbinder = this.unbinder;
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    /**
     * Applies the filter. A click from any other view only warns while the sheet is expanded. From
     * the submit button, the sheet collapses and two listeners are refreshed: pages 0 and 1
     * refresh trends and constituency, and pages 2 and 3 refresh party and bookmark. Only the
     * trends call passes true.
     */
    @OnClick({R.id.cardViewSubmit})
    public void onDoneClick(View view) {
        if (view.getId() != R.id.cardViewSubmit && bottomSheetBehavior.getState() == 3) {
            showToast(getString(R.string.please_click_on_done_button));

        } else if (view.getId() == R.id.cardViewSubmit) {
            // Both branches end with the sheet collapsed; type "4" sets the collapsed state even
            // when the sheet was not expanded.
            if (electionType.equalsIgnoreCase("4")) {
                this.bottomSheetBehavior.setState(4);
            } else {
                if (bottomSheetBehavior.getState() == 3) {
                    this.bottomSheetBehavior.setState(4);
                }
            }


            int currentId = viewPager.getCurrentItem();

            if (currentId == 0) {
                if (trendsListener != null) {
                    trendsListener.refresh(electionType, stateId, constituencyId, true);
                }

                if (constituencyListener != null) {
                    constituencyListener.refresh(electionType, stateId, constituencyId, false);
                }

            } else if (currentId == 1) {
                if (constituencyListener != null) {
                    constituencyListener.refresh(electionType, stateId, constituencyId, false);
                }

                if (trendsListener != null) {
                    trendsListener.refresh(electionType, stateId, constituencyId, true);
                }

            } else if (currentId == 2) {

                if (bookmarkListener != null) {
                    bookmarkListener.refresh(electionType, stateId, constituencyId, false);
                }

                if (partyListener != null) {
                    partyListener.refresh(electionType, stateId, constituencyId, false);
                }

            } else if (currentId == 3) {

                if (partyListener != null) {
                    partyListener.refresh(electionType, stateId, constituencyId, false);
                }

                if (bookmarkListener != null) {
                    bookmarkListener.refresh(electionType, stateId, constituencyId, false);
                }
            }
        }
    }

    /**
     * An error only dismisses the progress dialog, and the filter stays as it was.
     */
    @Override
    public void onError(Throwable e) {
        hideProgressDialog();
    }

    /**
     * Only an election list is handled. It replaces the type entries, refreshes the spinner, saves
     * the types through setElectionTypeFromResultToPref and stores the date captured in
     * setupSpinners. Any exception during this is printed and dropped.
     */
    @Override
    public void onNext(Object obj) {
        hideProgressDialog();

        try {
            if (obj instanceof ElectionListResponse) {
                electionTypes.clear();
                electionTypes.addAll(((ElectionListResponse) obj).getData());
                electionTypeAdapter.notifyDataSetChanged();

                setElectionTypeFromResultToPref(electionTypes);
                PrefsHelper.putString(AppController.getAppContext(),
                        "result_election_type_info_date",
                        electionInfoDate);


            } else if (obj instanceof StateListResponse) {

            } else if (obj instanceof PcListResponse) {

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Dispatches clicks from the pages by the type of the object, and ignores null. The
     * "goToPartyFragment" string moves to the party page, index 2, with animation. A party trend
     * row opens candidate results filtered by that party and titled with its name. A constituency
     * trend row or a ConstituencyResult opens the results for that constituency.
     */
    @Override
    public void onFragmentInteraction(Object obj, SimpleDraweeView simpleDraweeView) {
        if (obj != null) {
            if ((obj instanceof String) && ((String) obj).equalsIgnoreCase("goToPartyFragment")) {
                if (viewPager != null) {
                    viewPager.setCurrentItem(2, true);
                }
                selectedPartyName = "";
                selectedStatusName = "";

            } else if (obj instanceof ElectionResultTrendsResponse.Datum) {
                ElectionResultTrendsResponse.Datum party = (ElectionResultTrendsResponse.Datum) obj;
                partyId = party.getPartyId();
                title = party.getPartyName();
                selectedPartyName = "";
                selectedStatusName = "";

                // Passing false keeps the spinner's state and constituency names whenever their
                // ids are set.
                Bundle electionResultBundle = buildSearchBundle(false);
                goToActivity(CandidateElectionResultActivity.class, electionResultBundle);

            } else if (obj instanceof ElectionResultConstituencyTrendsResponse.Datum) {
                partyId = "";
                ElectionResultConstituencyTrendsResponse.Datum party = (ElectionResultConstituencyTrendsResponse.Datum) obj;
                Bundle electionResultBundle = buildConstituencyBundle(false, party);
                goToActivity(CandidateElectionResultActivity.class, electionResultBundle);

            } else if (obj instanceof ConstituencyResult) {
                // Builds the same keys as buildConstituencyBundle, read from a ConstituencyResult
                // instead.
                partyId = "";
                Bundle bundle = new Bundle();

                candidateName = edtSearchCandidtae.getText().toString().trim();
                bundle.putString("selectedCandidateName", "");
                bundle.putString("selectedElectionTypeId", electionType);
                ConstituencyResult item = (ConstituencyResult) obj;
                bundle.putString("selectedStateId", "" + item.getStCode());
                bundle.putString("selectedConstituencyId", "" + item.getPcNo());
                bundle.putString("selectedStatusId", "");
                bundle.putString("selectedPartyId", "");
                bundle.putString("title", "" + item.getPcName());

                bundle.putString("selectedStateName", "" + item.getState());
                bundle.putString("selectedConstituencyName", "" + item.getPcName());

                bundle.putBoolean("IS_GENERAL", isGeneral);
                edtSearchCandidtae.setText("");
                goToActivity(CandidateElectionResultActivity.class, bundle);
            }
        }
    }

    @Override
    public void onSubscribe(Disposable disposable) {
    }

    /**
     * Item clicks use the same dispatch as fragment interactions.
     */
    @Override
    public void onItemClick(Object obj, SimpleDraweeView simpleDraweeView) {
        onFragmentInteraction(obj, simpleDraweeView);
    }

    /**
     * Fills the constituency spinner for stateId from the stored election data at
     * general_or_bye_state_pc.pcs, keyed by state code. The exact key is tried first. If that
     * lookup throws, because the key or a parent object is missing, the lower-case key is tried;
     * if that fails too, responseStr stays empty.
     */
    public void loadConstituencies() {
        hideProgressDialog();

        String downloadPhaseData = AppUtils.getElectionData(getApplicationContext());
        String responseStr = "";

        try {
            responseStr = new JSONObject(downloadPhaseData).optJSONObject("general_or_bye_state_pc")
                    .optJSONObject("pcs")
                    .getJSONArray(stateId)
                    .toString();
        } catch (Exception exception) {
            // state codes may be stored in lower case
            try {
                responseStr = new JSONObject(downloadPhaseData).optJSONObject("general_or_bye_state_pc")
                        .optJSONObject("pcs")
                        .optJSONArray(stateId.toLowerCase())
                        .toString();
            } catch (Exception exception1) {
            }
        }


        // With no match, the constituency list is reduced to the placeholder alone.
        if (!TextUtils.isEmpty(responseStr)) {
            // The array is parsed into AcBoothState entries placed after a fresh placeholder, so
            // spinner position 1 is the first stored constituency.
            Gson gson = new Gson();

            Type type = new TypeToken<ArrayList<AcBoothState>>() {
            }.getType();

            List<AcBoothState> dataList = gson.fromJson(responseStr, type);

            constituencies.clear();
            addDefaultConstituency();
            constituencies.addAll(dataList);
            constituencyAdapter.notifyDataSetChanged();

        } else {
            constituencies.clear();
            addDefaultConstituency();
            constituencyAdapter.notifyDataSetChanged();
        }

    }

    /**
     * The same expand/collapse toggle as the filter views, bound to the sheet's own toggle view.
     */
    @OnClick({R.id.bottom_sheet_toggle})
    public void toggleBottomSheet() {
        if (bottomSheetBehavior.getState() != 3) {
            bottomSheetBehavior.setState(3);
        } else {
            bottomSheetBehavior.setState(4);
        }
    }

    /**
     * These getters expose the current filter to the pages; an empty string means nothing is
     * chosen.
     */
    public String getConstituencyId() {
        return constituencyId;
    }

    public String getElectionType() {
        return electionType;
    }

    public String getStateId() {
        return stateId;
    }

    /**
     * Null until setupBottomSheet has run.
     */
    public BottomSheetBehavior getBottomSheetBehavior() {
        return bottomSheetBehavior;
    }

    /**
     * Fills the state spinner from the state array of the stored election data, keeps only entries
     * with a non-empty name, and resets constituencies to the placeholder. If the data is missing
     * or unreadable, neither list changes.
     */
    public void loadStates() {
        String downloadPhaseData = AppUtils.getElectionData(getApplicationContext());
        String responseStr = "";

        try {
            responseStr = new JSONObject(downloadPhaseData).optJSONObject("general_or_bye_state_pc")
                    .optJSONArray("state")
                    .toString();
        } catch (Exception exception) {
        }

        if (!TextUtils.isEmpty(responseStr)) {
            Gson gson = new Gson();

            Type type = new TypeToken<ArrayList<ResultBoothState>>() {
            }.getType();

            List<ResultBoothState> dataList = gson.fromJson(responseStr, type);

            states.clear();

            // For type "4" no placeholder is added, so index 0 becomes the first real state; every
            // other type starts with "Select State".
            if (electionType.equalsIgnoreCase("4")) {
                if (mSpinnerState != null) {
                    mSpinnerState.setSelection(0);
                }
            } else {
                addDefaultState();
            }

            // Both branches keep the same entries in the same order; the stream version needs API
            // level 24.
            if (Build.VERSION.SDK_INT >= 24) {
                states.addAll(dataList.stream().filter(s -> hasStateName(s)).collect(Collectors.toList()));

            } else {
                for (int i = 0; i < dataList.size(); i++) {
                    if (!TextUtils.isEmpty(dataList.get(i).getStatename())) {
                        states.add(dataList.get(i));
                    }
                }
            }

            stateAdapter.notifyDataSetChanged();
            // A new set of states invalidates any loaded constituencies, so that list goes back to
            // the placeholder alone.
            constituencies.clear();
            addDefaultConstituency();
            constituencyAdapter.notifyDataSetChanged();

        }
    }

    /**
     * Four page callbacks with the same shape. The activity passes the current filter, and
     * isTrendsTab is true only in calls to the trends listener.
     */
    public interface ConstituencyListener {
        void refresh(String electionType, String stateId, String constituencyId, boolean isTrendsTab);
    }

    public interface BookmarkListener {
        void refresh(String electionType, String stateId, String constituencyId, boolean isTrendsTab);
    }

    public interface TrendsListener {
        void refresh(String electionType, String stateId, String constituencyId, boolean isTrendsTab);
    }

    public interface PartyListener {
        void refresh(String electionType, String stateId, String constituencyId, boolean isTrendsTab);
    }

    /**
     * Creates the four pages from the filter as it stands when each page is first built.
     * FragmentPagerAdapter keeps fragments once created, so later filter changes reach them
     * through listener refresh calls rather than through these arguments.
     */
    public class ResultPagerAdapter extends FragmentPagerAdapter {
        public ResultPagerAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        @Override
        public int getCount() {
            // The tab indexes 0 to 3 used throughout this class assume exactly these four pages.
            return 4;
        }

        @Override
        public Fragment getItem(int i) {
            // Page 0 depends on isGeneral: trends for general elections, the bye summary
            // otherwise.
            if (i == 0) {
                if (isGeneral) {
                    return TrendsFragment.newInstance(electionType, stateId, constituencyId, true, true);
                } else {
                    return ByeSummaryFragment.newInstance(electionType);
                }

            } else if (i == 1) {
                return ConstituencyWiseTrendsFragment.newInstance(electionType, stateId, constituencyId, false, isGeneral);
            } else if (i == 2) {
                return PartyWiseFragment.newInstance(electionType, stateId, constituencyId, false, isGeneral);
            } else {
                return BookmarkedCandidateResultFragment.newInstance(electionType, stateId, true, isGeneral);
            }
        }
    }
}
