/*
 * Shows the PC election results as four swipeable pages, with a bottom-sheet filter for state and
 * constituency. On creation it asks the presenter for the state list. Picking a state resets the
 * constituency and requests that state's constituencies. Both lists come back through this
 * activity's Observer callbacks and are written into the lists behind the spinners. The filter
 * lives in three string fields. A tab change or the Done button pushes those fields to the refresh
 * listener of the page on screen. The candidate search and row clicks build a resultBundle and
 * open CandidateElectionResultActivity.
 */
package com.dravevik.citizen.features.home.ECI_Home.ELECTION.resultNewPc;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import app.common.AppUtils;
import app.core.PrefsHelper;
import app.listener.FragmentInteractionListener;

import com.dravevik.citizen.BaseActivity;
import com.dravevik.citizen.DataRepository.ObserverCall.electionResultLara.CandidateResultObserverCall;
import com.dravevik.citizen.DataRepository.ServerRequestEntity.electionResult.ElectionResultConstituencyTrendsResponse;
import com.dravevik.citizen.DataRepository.ServerRequestEntity.electionResult.ElectionResultTrendsResponse;
import com.dravevik.citizen.DataRepository.ServerRequestEntity.electionResult.PcListResponse;
import com.dravevik.citizen.DataRepository.ServerRequestEntity.electionResult.StateListResponse;
import com.dravevik.citizen.R;
import com.dravevik.citizen.utility.customView.CustomViewPager;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.HashMap;

import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Host of the PC result pages of this package (trends, constituency-wise, party-wise, bookmarked
 * candidates) with the state/constituency filter sheet; the pages read the filter through the
 * getters and are told of changes through their refresh listeners. Launched with the
 * Intent.EXTRA_INTENT bundle like the other result screens (optional "IS_GENERAL_PC").
 */
public class GeneralElectionResultMainActivity extends BaseActivity implements FragmentInteractionListener, Observer {

    @BindView(R.id.spinnerElectionType)
    AppCompatSpinner spinnerElectionType;
    @BindView(R.id.spinnerState)
    AppCompatSpinner mSpinnerState;
    @BindView(R.id.spinnerConstituency)
    AppCompatSpinner mSpinnerConstituency;
    @BindView(R.id.fabFilter)
    FloatingActionButton fabFilter;
    @BindView(R.id.fabDone)
    FloatingActionButton fabDone;
    @BindView(R.id.bottom_sheet_election_result_filter)
    CardView layoutBottomSheet;
    @BindView(R.id.cardElectionType)
    CardView cardElectionType;
    @BindView(R.id.cardViewSelectionTitle)
    CardView cardViewSelectionTitle;
    @BindView(R.id.card_search)
    CardView card_search;
    @BindView(R.id.tvSelectionTitle)
    TextView tvSelectionTitle;
    @BindView(R.id.ivSearch)
    ImageView ivSearch;
    @BindView(R.id.edit_search)
    EditText edtSearchCandidtae;
    /**
     * Public so the pages can reach the banner labels directly; onCreate sets the text of
     * electionText from isGeneral.
     */
    @BindView(R.id.electionText)
    public TextView electionText;
    @BindView(R.id.selectText)
    public TextView selectText;
    @BindView(R.id.cardViewSubmit)
    TextView cardViewSubmit;
    @BindView(R.id.stateFilter)
    LinearLayout stateFilter;

    private Unbinder unbinder;
    private CustomViewPager viewPager;
    private BottomSheetBehavior bottomSheetBehavior;
    /**
     * Created in onCreate with this activity as the Observer, so every state and constituency
     * response lands in onNext or onError below.
     */
    private CandidateResultObserverCall presenter;
    /**
     * Collects each subscription handed to onSubscribe; onDestroy clears it so pending requests
     * stop delivering into a finished activity.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Each listener stays null until its page registers it; refreshPage skips a page whose
     * listener is null, so such a page is simply not refreshed.
     */
    private ElectionTypeListener bookmarkListener;
    private ConstituencyRefreshListener constituencyListener;
    private PartyRefreshListener partyListener;
    private TrendsRefreshListener trendsListener;

    /**
     * Backs stateAdapter directly, so edits to this list must be followed by notifyDataSetChanged;
     * index 0 is always the "Select State" placeholder with an empty code.
     */
    private ArrayList<StateListResponse.StateItem> states;
    private ArrayAdapter<StateListResponse.StateItem> stateAdapter;
    private ArrayList<PcListResponse.PcItem> constituencies;
    private ArrayAdapter<PcListResponse.PcItem> constituencyAdapter;

    /** Election type "1" (general PC); empty state and constituency ids mean no filter. */
    private String electionTypeId = "1";
    private String stateId = "";
    private String constituencyId = "";
    /**
     * Defaults to true; it only picks the banner text and the IS_GENERAL flag put into every
     * result bundle.
     */
    private boolean isGeneral = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_general_election_result_main);
        unbinder = ButterKnife.bind(this);
        // With no extras bundle the screen keeps the general-election defaults.
        Bundle extras = getIntent().getBundleExtra(Intent.EXTRA_INTENT);
        if (extras != null) {
            isGeneral = extras.getBoolean("IS_GENERAL_PC", true);
        }
        setUpToolbar(getString(R.string.results), true);
        PrefsHelper.putString(context(), "election_result_api_base_url_pref_key", "PC");

        viewPager = (CustomViewPager) findViewById(R.id.container);
        viewPager.setAdapter(new ResultPagerAdapter(getSupportFragmentManager()));
        TabLayout tabLayout = (TabLayout) findViewById(R.id.tabs);
        // The pager and the tabs follow each other both ways; selecting a tab, by tap or by swipe,
        // also refreshes that page with the current filter.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        tabLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(viewPager) {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                super.onTabSelected(tab);
                refreshPage(tab.getPosition());
            }
        });

        bottomSheetBehavior = BottomSheetBehavior.from(layoutBottomSheet);
        // The election type cannot be chosen here; electionTypeId stays "1".
        spinnerElectionType.setVisibility(View.GONE);
        electionText.setText(isGeneral ? "General Election to Parliamentary Constituencies"
                : "BYE Election to Parliamentary Constituencies");
        tvSelectionTitle.setText("Result for Parliamentary Constituency");
        setupSpinners();

        presenter = new CandidateResultObserverCall(this);
        // Without a network the states are never requested, and the spinner shows only its
        // placeholder; no message is shown.
        if (AppUtils.isNetworkAvailable(context())) {
            HashMap<String, String> params = new HashMap<>();
            params.put("electiontype", electionTypeId);
            params.put("electionphase", "");
            // The dialog is hidden again in onNext, onError or onComplete, whichever fires.
            showProgressDialog();
            presenter.getStates(getElectionResultTokenKey(), params);
        }
    }

    private void setupSpinners() {
        states = new ArrayList<>();
        StateListResponse.StateItem noState = new StateListResponse.StateItem();
        noState.setStateCode("");
        noState.setStateName("Select State");
        states.add(noState);
        stateAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, states);
        stateAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        mSpinnerState.setAdapter(stateAdapter);

        constituencies = new ArrayList<>();
        addDefaultConstituency();
        constituencyAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, constituencies);
        constituencyAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        mSpinnerConstituency.setAdapter(constituencyAdapter);

        mSpinnerState.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // A null code is stored as "", which the rest of the class treats as no state
                // chosen.
                String code = states.get(position).getStateCode();
                stateId = code == null ? "" : code;
                // Clears any constituency of the previous state before loading the new one, so a
                // stale PC id is never paired with a different state.
                constituencyId = "";
                constituencies.clear();
                addDefaultConstituency();
                constituencyAdapter.notifyDataSetChanged();
                // The placeholder (empty code) sends no request; this also covers the selection of
                // position 0 that the spinner reports when it is first laid out.
                if (!stateId.isEmpty() && AppUtils.isNetworkAvailable(context())) {
                    HashMap<String, String> params = new HashMap<>();
                    params.put("electiontype", electionTypeId);
                    params.put("electionphase", "");
                    params.put("statecode", stateId);
                    showProgressDialog();
                    presenter.getConstituencies(getElectionResultTokenKey(), params);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        mSpinnerConstituency.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Index 0 is the placeholder and maps to ""; any other row stores its numeric code
                // as text, e.g. pcCode 12 becomes "12", so the placeholder's -1 never reaches
                // constituencyId.
                constituencyId = position == 0 ? "" : "" + constituencies.get(position).getPcCode();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    /** The placeholder stays at index 0 with code -1, meaning "no constituency". */
    private void addDefaultConstituency() {
        // Callers either start from an empty list or clear it first, so exactly one placeholder
        // exists after each call.
        PcListResponse.PcItem item = new PcListResponse.PcItem();
        item.setStateCode("");
        item.setStateName("Select State");
        item.setPcCode(-1);
        item.setPcName("Select Constituency");
        constituencies.add(0, item);
    }

    /**
     * Maps the page index to its listener: 0 trends (the only call passing true), 1
     * constituency-wise, 2 party-wise, 3 bookmarks. The state filter row is shown only for 1 and
     * 2; e.g. position 3 hides it.
     */
    private void refreshPage(int position) {
        if (position == 0 && trendsListener != null) {
            trendsListener.refresh(electionTypeId, stateId, constituencyId, true);
        } else if (position == 1 && constituencyListener != null) {
            constituencyListener.refresh(electionTypeId, stateId, constituencyId, false);
        } else if (position == 2 && partyListener != null) {
            partyListener.refresh(electionTypeId, stateId, constituencyId, false);
        } else if (position == 3 && bookmarkListener != null) {
            bookmarkListener.refresh(electionTypeId, stateId, constituencyId, false);
        }
        stateFilter.setVisibility(position == 1 || position == 2 ? View.VISIBLE : View.GONE);
    }

    /**
     * Any state other than expanded (collapsed, hidden, settling) opens the sheet; an expanded
     * sheet collapses.
     */
    public void toggleBottomSheet() {
        bottomSheetBehavior.setState(bottomSheetBehavior.getState() != BottomSheetBehavior.STATE_EXPANDED
                ? BottomSheetBehavior.STATE_EXPANDED : BottomSheetBehavior.STATE_COLLAPSED);
    }

    /** The search icon opens the candidate results for the typed name within the filter. */
    @OnClick({R.id.ivSearch})
    public void click(View view) {
        // Trimming makes a whitespace-only entry count as empty, so it gets the error instead of a
        // search.
        String name = edtSearchCandidtae.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            edtSearchCandidtae.setError(getString(R.string.please_enter_candidate_name));
            edtSearchCandidtae.requestFocus();
            return;
        }
        hideKeyboard();
        Bundle bundle = resultBundle(name, stateId, constituencyId, "", "Candidate Result");
        // Names are sent only when the matching id is set; the text is the selected spinner item
        // converted by string concatenation.
        bundle.putString("selectedStateName", stateId.isEmpty() ? "" : "" + mSpinnerState.getSelectedItem());
        bundle.putString("selectedConstituencyName", constituencyId.isEmpty() ? "" : "" + mSpinnerConstituency.getSelectedItem());
        // Cleared only after the bundle is built, so the typed name is still in the search.
        edtSearchCandidtae.setText("");
        goToActivity(CandidateElectionResultActivity.class, bundle);
    }

    @OnClick({R.id.cardViewSubmit})
    public void onDoneClick(View view) {
        // Collapses the sheet only if it is open, but refreshes the visible page either way.
        if (bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        }
        refreshPage(viewPager.getCurrentItem());
    }

    /**
     * Every result screen gets the same key set: status is always empty, while election type and
     * IS_GENERAL come from this activity's fields rather than from the arguments.
     */
    private Bundle resultBundle(String name, String state, String pc, String partyId, String title) {
        Bundle bundle = new Bundle();
        bundle.putString("selectedCandidateName", name);
        bundle.putString("selectedElectionTypeId", electionTypeId);
        bundle.putString("selectedStateId", state);
        bundle.putString("selectedConstituencyId", pc);
        bundle.putString("selectedStatusId", "");
        bundle.putString("selectedPartyId", partyId);
        bundle.putString("title", title);
        bundle.putBoolean("IS_GENERAL", isGeneral);
        return bundle;
    }

    /** A party row opens its candidates; a constituency row opens that constituency's candidates. */
    @Override
    public void onItemClick(Object item, SimpleDraweeView image) {
        // The string command is matched ignoring case; moving the pager selects the party tab,
        // which in turn refreshes that page through onTabSelected.
        if (item instanceof String && ((String) item).equalsIgnoreCase("goToPartyFragment")) {
            viewPager.setCurrentItem(2, true);
        } else if (item instanceof ElectionResultTrendsResponse.Datum) {
            ElectionResultTrendsResponse.Datum party = (ElectionResultTrendsResponse.Datum) item;
            // A party row keeps the current filter ids but sends blank names, and uses the party
            // name as the title.
            Bundle bundle = resultBundle("", stateId, constituencyId, party.getPartyId(), party.getPartyName());
            bundle.putString("selectedStateName", "");
            bundle.putString("selectedConstituencyName", "");
            goToActivity(CandidateElectionResultActivity.class, bundle);
        } else if (item instanceof ElectionResultConstituencyTrendsResponse.Datum) {
            ElectionResultConstituencyTrendsResponse.Datum pc = (ElectionResultConstituencyTrendsResponse.Datum) item;
            // A constituency row ignores the filter and sends its own state code and PC number,
            // e.g. stCode and pcNo from the row itself.
            Bundle bundle = resultBundle("", "" + pc.getStCode(), "" + pc.getPcNo(), "", "" + pc.getPcName());
            bundle.putString("selectedStateName", "" + pc.getState());
            bundle.putString("selectedConstituencyName", "" + pc.getPcName());
            goToActivity(CandidateElectionResultActivity.class, bundle);
        }
    }

    @Override
    public void onSubscribe(Disposable d) {
        disposables.add(d);
    }

    @Override
    public void onNext(Object o) {
        // Responses of any other type, or with null data, are ignored apart from hiding the
        // dialog.
        hideProgressDialog();
        if (o instanceof StateListResponse && ((StateListResponse) o).getData() != null) {
            // Removes everything after index 0, keeping the placeholder; e.g. placeholder plus 36
            // old states becomes size 1, then the new states are appended.
            states.subList(1, states.size()).clear();
            states.addAll(((StateListResponse) o).getData());
            stateAdapter.notifyDataSetChanged();
        } else if (o instanceof PcListResponse && ((PcListResponse) o).getData() != null) {
            // The list is rebuilt as placeholder plus the new constituencies, so the spinner's
            // index 0 still means no constituency.
            constituencies.clear();
            addDefaultConstituency();
            constituencies.addAll(((PcListResponse) o).getData());
            constituencyAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onError(Throwable e) {
        hideProgressDialog();
        // Both lists keep whatever they held before the failed call.
        Toast.makeText(this, "Unable to load the list. Please try again.", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onComplete() {
        hideProgressDialog();
    }

    @Override
    protected void onDestroy() {
        // Subscriptions are disposed before the activity is torn down, and the bound views are
        // released last.
        disposables.clear();
        super.onDestroy();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    public BottomSheetBehavior getBottomSheetBehavior() {
        return bottomSheetBehavior;
    }

    /**
     * Pages read the live filter through these getters; an empty state or constituency id means no
     * filter.
     */
    public String getElectionTypeId() {
        return electionTypeId;
    }

    public String getStateId() {
        return stateId;
    }

    public String getConstituencyId() {
        return constituencyId;
    }

    /** One listener per page; a later registration replaces the earlier one. */
    public void setBookmarkListener(ElectionTypeListener listener) {
        this.bookmarkListener = listener;
    }

    public void setConstituencyListener(ConstituencyRefreshListener listener) {
        this.constituencyListener = listener;
    }

    public void setPartyListener(PartyRefreshListener listener) {
        this.partyListener = listener;
    }

    public void setTrendsListener(TrendsRefreshListener listener) {
        this.trendsListener = listener;
    }

    /**
     * The four listener types share one signature; keeping them separate gives each page its own
     * registration slot.
     */
    public interface ElectionTypeListener {
        void refresh(String electionType, String stateId, String constituencyId, boolean isTrendsTab);
    }

    public interface ConstituencyRefreshListener {
        void refresh(String electionType, String stateId, String constituencyId, boolean isTrendsTab);
    }

    public interface PartyRefreshListener {
        void refresh(String electionType, String stateId, String constituencyId, boolean isTrendsTab);
    }

    public interface TrendsRefreshListener {
        void refresh(String electionType, String stateId, String constituencyId, boolean isTrendsTab);
    }

    /** Pages: trends, constituency-wise, party-wise, bookmarked candidates. */
    public class ResultPagerAdapter extends FragmentPagerAdapter {
        public ResultPagerAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        @Override
        public int getCount() {
            return 4;
        }

        @Override
        public Fragment getItem(int position) {
            if (position == 0) {
                return TrendsFragment.newInstance(electionTypeId, stateId, constituencyId, true);
            } else if (position == 1) {
                return ConstituencyWiseTrendsFragment.newInstance(electionTypeId, stateId, constituencyId, false);
            } else if (position == 2) {
                return PartyWiseFragment.newInstance(electionTypeId, stateId, constituencyId, false);
            }
            // The bookmark page receives only the election type and state, not the constituency.
            return BookmarkedCandidateResultFragment.newInstance(electionTypeId, stateId, true);
        }
    }
}
