/*
 * Shows the voter turnout home screen: a tab pager of elections, a navigation drawer, a floating
 * share menu and a filter button that opens a bottom sheet of chained spinners for election type,
 * phase, state, district or PC, and assembly constituency. Each spinner choice clears every later
 * choice and asks VoterTurnoutApi for the next level; the api object is built with this activity,
 * and onNext, which this class implements as an RxJava Observer, fills the matching list from each
 * response type. The selection strings kept in fields are shared by the listeners, onNext and
 * onResume, and the sheet's Done card reads them to pick a destination. For the general and
 * state-wise views it sets pendingAction and calls onResume, which either starts GeneralActivity
 * or re-requests the state list so that onNext can start StateWiseActivity. Share buttons render
 * the root layout with a watermark into a JPEG on external storage and pass its Uri to a share
 * helper, or request storage permission first.
 */
package com.dravevik.citizen.features.turnout.Activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.StrictMode;
import android.util.Log;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.dravevik.citizen.BaseActivity;
import com.dravevik.citizen.R;
import com.dravevik.citizen.DataRepository.Model.PollTurnModel.AffidavitStateResponse;
import com.dravevik.citizen.DataRepository.Model.PollTurnModel.districtwise.DistrictWiseList;
import com.dravevik.citizen.DataRepository.Model.PollTurnModel.districtwise.DistrictWiseResponse;
import com.dravevik.citizen.DataRepository.Model.PollTurnModel.districtwiseaclist.DistrictWiseACList;
import com.dravevik.citizen.DataRepository.Model.PollTurnModel.districtwiseaclist.GetDistrictWiseACListResponse;
import com.dravevik.citizen.DataRepository.Model.PollTurnModel.phase.NewPhaseResponse;
import com.dravevik.citizen.features.turnout.model.TabData;
import com.dravevik.citizen.features.webView.WebViewActivity;
import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseOptions;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import app.util.AppUtils;
import app.util.PermissionHelper;
import app.util.TabDataHolder;
import app.common.ElectionPrefs;
import api.VoterTurnoutApi;
import ui.FragmentProvider;
import ui.TabPagerAdapter;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * Implements the raw RxJava Observer, so onNext receives Object and tells responses apart with
 * instanceof checks; it also serves as the drawer's item listener.
 */
public class MainActivity extends BaseActivity implements Observer, NavigationView.OnNavigationItemSelectedListener {
    /**
     * Built anew each time setupBottomSheet runs and null before the filter sheet is first opened;
     * pendingAction 3 is only set from that sheet, so onResume's use of it happens after it
     * exists.
     */
    VoterTurnoutApi voterTurnoutApi;
    @BindView(R.id.drawer_layout)
    DrawerLayout drawer;
    private Unbinder unbinder;
    @BindView(R.id.fabFacebook)
    FloatingActionButton fabFacebook;
    @BindView(R.id.fabTwitter)
    FloatingActionButton fabTwitter;
    @BindView(R.id.fabWhatsApp)
    FloatingActionButton fabWhatsApp;
    @BindView(R.id.fabMail)
    FloatingActionButton fabMail;
    @BindView(R.id.fabMore)
    FloatingActionButton fabMore;
    @BindView(R.id.fabFilter)
    Button fab;
    @BindView(R.id.languageChange)
    ImageView languageChange;
    @BindView(R.id.tv_made_in_eci)
    TextView tv_made_in_eci;
    /**
     * A new dialog is created on every press of the filter button, and every spinner, list and
     * adapter below is rebuilt with it.
     */
    BottomSheetDialog bottomSheet;
    ElectionPrefs preferences;
    @BindView(R.id.iv_start)
    ImageView iv_start;
    FirebaseRemoteConfig remoteConfig;
    /**
     * These spinners live inside the bottom sheet layout, so they stay null until setupBottomSheet
     * first runs; the reset helpers check for null before calling setSelection.
     */
    AppCompatSpinner electionTypeSpinner, phaseSpinner, stateSpinner, constituencySpinner;
    AppCompatSpinner pcSpinner;
    AppCompatSpinner acSpinner;
    private CardView doneCard;
    /**
     * Every list backing a spinner keeps a placeholder prompt at index 0, so real entries start at
     * position 1 and listeners treat position 0 as nothing chosen.
     */
    private ArrayList<TabData> electionTypes;
    private ArrayAdapter<TabData> electionTypeAdapter;
    private ArrayList<NewPhaseResponse.PhaseItem> phases;
    private ArrayAdapter<NewPhaseResponse.PhaseItem> phaseAdapter;
    private ArrayList<AffidavitStateResponse.StateItem> states;
    private ArrayAdapter<AffidavitStateResponse.StateItem> stateAdapter;
    private ArrayList<DistrictWiseList> districts;
    private ArrayAdapter<DistrictWiseList> districtAdapter;
    private ArrayList<DistrictWiseList> pcs;
    private ArrayAdapter<DistrictWiseList> pcAdapter;
    private ArrayList<DistrictWiseACList> acs;
    private ArrayAdapter<DistrictWiseACList> acAdapter;
    private CoordinatorLayout rootLayout;
    /**
     * Records which share target was tapped when storage permission was missing, as one of
     * FACEBOOK, TWITTER, WHATSAPP, MAIL or MORE.
     */
    private String shareChannel = "voterSlip";
    /**
     * Defaults are replaced in onCreate by the screen width and height; captureShareImageUri
     * renders at imageWidth.
     */
    private int imageWidth = 480;
    private int imageHeight = 800;
    private File outputDir = null;
    /**
     * Selection state for the filter sheet; an empty string means not chosen, and the Done card's
     * branches test exactly these emptiness checks.
     */
    private String electionType = "";
    private String electionId = "";
    private String stateCode = "";
    private String districtCode = "";
    private String phase = "";
    private String pollDate = "";
    private String electionName = "";
    ViewPager viewPager;
    /**
     * Spinner position of the chosen election type, which counts the placeholder, so the matching
     * pager tab is this value minus one.
     */
    int selectedElectionPosition;
    @BindView(R.id.menuShare)
    FloatingActionMenu menuShare;
    String stateName = "", districtName = "", acName = "";
    private DrawerLayout drawerLayout;
    List<Object> pendingResults = new ArrayList<>();
    // 1: switch tab, 2: open general view, 3: load states and open state-wise view
    int pendingAction = 0;
    /**
     * Set from the AC spinner and reset to 0 when the sheet is rebuilt; choosing the AC
     * placeholder again clears acName but keeps this value.
     */
    private int assemblyId;

    /**
     * Resets every selection and pendingAction first, so a sheet opened again starts from nothing
     * and an older pending action cannot fire on the next onResume.
     */
    private void setupBottomSheet() {
        electionType = "";
        electionId = "";
        stateCode = "";
        districtCode = "";
        phase = "";
        assemblyId = 0;
        acName = "";
        pendingAction = 0;
        voterTurnoutApi = new VoterTurnoutApi(this);
        bottomSheet = new BottomSheetDialog(this);
        View v = getLayoutInflater().inflate(R.layout.candidate_bottom_sheet_voter, null);
        bottomSheet.setContentView(v);
        bottomSheet.show();
        electionTypeSpinner = v.findViewById(R.id.spinnerElectionType);
        stateSpinner = v.findViewById(R.id.spinnerState);
        constituencySpinner = v.findViewById(R.id.spinnerConstituency);
        pcSpinner = v.findViewById(R.id.spinnerConstituencyPC);
        phaseSpinner = v.findViewById(R.id.spinnerPhase);
        acSpinner = v.findViewById(R.id.spinnerAsembly);
        doneCard = v.findViewById(R.id.cv_done);
        electionTypes = new ArrayList<>();
        electionTypes.clear();
        // Fills the placeholder followed by TabDataHolder.backupTabList in order, which is why the
        // type listener maps spinner position i to backupTabList index i - 1.
        populateElectionTypes();
        electionTypeAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, electionTypes);
        electionTypeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        electionTypeSpinner.setAdapter(electionTypeAdapter);
        phases = new ArrayList<>();
        phases.clear();
        resetPhaseSpinner();
        phaseAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, phases);
        phaseAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        phaseSpinner.setAdapter(phaseAdapter);
        states = new ArrayList<>();
        resetStateSpinner();
        stateAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, states);
        stateAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        stateSpinner.setAdapter(stateAdapter);
        districts = new ArrayList<>();
        pcs = new ArrayList<>();
        resetDistrictSpinner();
        resetPcSpinner();
        districtAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, districts);
        districtAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        pcAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, pcs);
        pcAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        // Only one of these two spinners is shown at a time, chosen by election type in the type
        // listener; both get their own list and adapter.
        constituencySpinner.setAdapter(districtAdapter);
        pcSpinner.setAdapter(pcAdapter);
        acs = new ArrayList<>();
        resetAcSpinner();
        acAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, acs);
        acAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        acSpinner.setAdapter(acAdapter);
        // Any combination that matches no branch, for example an AC chosen while districtName is
        // empty, does nothing when the card is tapped.
        doneCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each branch but the last needs every later field to be empty, so the first
                // unset field decides the action. Type only asks for a phase. Type and phase open
                // the general view. Adding a state opens the state-wise view. Adding a district,
                // with or without an AC, opens the district-to-AC screen, which lists that AC.
                if (electionType.equals("") && phase.equals("") && stateCode.equals("") && districtName.equals("") && acName.equals("")) {
                    Toast.makeText(MainActivity.this, R.string.please_select_election_type, Toast.LENGTH_SHORT).show();
                } else if (!electionType.equals("") && phase.equals("") && stateCode.equals("") && districtName.equals("") && acName.equals("")) {
                    Toast.makeText(MainActivity.this, R.string.please_select_phase, Toast.LENGTH_SHORT).show();
                } else if (!electionType.equals("") && !phase.equals("") && stateCode.equals("") && districtName.equals("") && acName.equals("")) {
                    // Calling onResume directly makes it act on pendingAction 2 at once and start
                    // GeneralActivity with the type, id, phase and poll date.
                    pendingAction = 2;
                    bottomSheet.dismiss();
                    onResume();
                } else if (!electionType.equals("") && !phase.equals("") && !stateCode.equals("") && districtName.equals("") && acName.equals("")) {
                    // onResume re-requests the state list; when a successful state response
                    // arrives, onNext sees pendingAction 3 and starts StateWiseActivity instead of
                    // refilling the spinner.
                    pendingAction = 3;
                    bottomSheet.dismiss();
                    onResume();
                } else if (!electionType.equals("") && !phase.equals("") && !stateCode.equals("") && !districtName.equals("")) {
                    bottomSheet.dismiss();
                    Bundle bundle = new Bundle();
                    bundle.putString("electionType", electionType);
                    bundle.putString("electionId", electionId);
                    bundle.putString("phase", phase);
                    bundle.putString("statecode", stateCode);
                    bundle.putString("stateName", stateName);
                    bundle.putString("pollDateToDisplay", pollDate);
                    bundle.putString("districtCode", districtCode);
                    bundle.putString("districtName", districtName);
                    Intent i = new Intent(MainActivity.this, DistrictToAcWiseActivity.class);
                    i.putExtras(bundle);
                    startActivity(i);
                }
            }
        });
        electionTypeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Position 0 is the placeholder, which also covers the callback the spinner fires
                // for its first selection after the adapter is attached; position 2, for example,
                // reads backupTabList entry 1.
                if (i != 0) {
                    selectedElectionPosition = i;
                    electionType = TabDataHolder.backupTabList.get(i - 1).getElectionType();
                    electionId = TabDataHolder.backupTabList.get(i - 1).getElectionId();
                    // A new type clears phase, state, district and AC, both lists and strings, so
                    // a later Done cannot combine them with choices made under another type.
                    resetPhaseSpinner();
                    acs.clear();
                    resetAcSpinner();
                    resetDistrictSpinner();
                    resetPcSpinner();
                    resetStateSpinner();
                    phase = "";
                    stateCode = "";
                    districtCode = "";
                    districtName = "";
                    acName = "";
                    // Types 1 and 2 pick from the PC spinner and all others from the district
                    // spinner; onNext fills districts for types 3 and 4 and pcs otherwise,
                    // matching this split.
                    if (electionType.equals("1") || electionType.equals("2")) {
                        pcSpinner.setVisibility(View.VISIBLE);
                        constituencySpinner.setVisibility(View.GONE);
                    } else {
                        pcSpinner.setVisibility(View.GONE);
                        constituencySpinner.setVisibility(View.VISIBLE);
                    }
                    if (AppUtils.isNetworkAvailable(context())) {
                        showProgressDialog();
                        // Asks for the phases of the chosen type and id; the reply reaches onNext
                        // as a NewPhaseResponse. The same two fixed leading arguments go to every
                        // api call here.
                        voterTurnoutApi.getPhaseList("111111", "111111", electionType, electionId);
                    } else {
                        AppUtils.showNetworkErrorDialog(context());
                    }
                    // These lists are emptied back to their placeholders whether or not the
                    // request was sent.
                    districts.clear();
                    resetDistrictSpinner();
                    districtAdapter.notifyDataSetChanged();
                    pcs.clear();
                    resetPcSpinner();
                    pcAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        phaseSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Unlike the type spinner, phases holds the placeholder itself, so position i
                // reads phases.get(i) directly; the placeholder's schedule id of 100 is never read
                // because position 0 is skipped.
                if (i != 0) {
                    pollDate = phases.get(i).getPollDate();
                    // The phase is kept as the schedule id's text, so an id of 3 becomes "3", and
                    // that text is sent with every later request.
                    phase = phases.get(i).getScheduleId().toString();
                    districts.clear();
                    resetDistrictSpinner();
                    districtAdapter.notifyDataSetChanged();
                    pcs.clear();
                    resetPcSpinner();
                    pcAdapter.notifyDataSetChanged();
                    if (AppUtils.isNetworkAvailable(context())) {
                        showProgressDialog();
                        voterTurnoutApi.getStateList("111111", "111111", electionType, phase, electionId);
                    } else {
                        AppUtils.showNetworkErrorDialog(context());
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        // Position 0 is not skipped here: the placeholder's state code is empty, so choosing it
        // yields an empty stateCode and the else branch below clears the district and PC lists.
        stateSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                if (states.size() > 0) {
                    stateCode = states.get(i).getStateCode() + "";
                    if (i != 0) {
                        stateName = states.get(i).getStateName().trim();
                    } else {
                        stateName = "";
                    }
                } else {
                    stateCode = "";
                    stateName = "";
                }
                if (!stateCode.trim().isEmpty()) {
                    if (AppUtils.isNetworkAvailable(context())) {
                        Log.e("Values on state api = ", "4," + phase + "," + stateCode + "," + electionType);
                        if (AppUtils.isNetworkAvailable(context())) {
                            showProgressDialog();
                            // Requests the districts or PCs of the chosen state; onNext files the
                            // reply under districts or pcs by election type and resets the AC
                            // list.
                            voterTurnoutApi.getDistrictList("111111", "111111", electionType, phase, stateCode, "0", electionId);
                        } else {
                            AppUtils.showNetworkErrorDialog(context());
                        }
                        // Re-attaching the adapter returns the district spinner to its first item,
                        // the placeholder.
                        constituencySpinner.setAdapter(districtAdapter);
                    } else {
                        AppUtils.showNetworkErrorDialog(context());
                    }
                } else {
                    if (districts != null) {
                        districts.clear();
                        resetDistrictSpinner();
                        districtAdapter.notifyDataSetChanged();
                        pcs.clear();
                        resetPcSpinner();
                        pcAdapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        constituencySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Choosing the placeholder clears districtName and districtCode, so the Done card
                // falls back to the state-wise branch.
                if (i > 0) {
                    if (districts.size() > 0) {
                        districtCode = districts.get(i).getDistNo() + "";
                        districtName = districts.get(i).getDistName().trim();
                    }
                } else {
                    districtName = "";
                    districtCode = "";
                }
                // An AC request goes out only when both a state and a district are chosen;
                // otherwise the AC list is emptied back to its placeholder.
                if (!stateCode.trim().isEmpty()) {
                    if (AppUtils.isNetworkAvailable(context())) {
                        if (!districtCode.equals("") && districtCode != null) {
                            Log.e("selectedConstituencyId=", districtCode);
                            if (AppUtils.isNetworkAvailable(context())) {
                                showProgressDialog();
                                voterTurnoutApi.getDistrictAcList("111111", "111111", electionType, phase, stateCode, districtCode, electionId);
                            } else {
                                AppUtils.showNetworkErrorDialog(context());
                            }
                        } else {
                            // acs must be cleared before resetAcSpinner, because that helper only
                            // inserts a placeholder and does not empty the list.
                            if (acs != null) {
                                acs.clear();
                                resetAcSpinner();
                                acAdapter.notifyDataSetChanged();
                            }
                        }
                    } else {
                        AppUtils.showNetworkErrorDialog(context());
                    }
                } else {
                    if (acs != null) {
                        acs.clear();
                        resetAcSpinner();
                        acAdapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        // Same flow as the district spinner but reads from pcs at the same position and asks for
        // the ACs of that PC through getPcAcList; it also writes districtCode and districtName,
        // which the Done card reads.
        pcSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                if (i > 0) {
                    if (districts.size() > 0) {
                        districtCode = pcs.get(i).getDistNo() + "";
                        districtName = pcs.get(i).getDistName().trim();
                    }
                } else {
                    districtName = "";
                    districtCode = "";
                }
                if (!stateCode.trim().isEmpty()) {
                    if (AppUtils.isNetworkAvailable(context())) {
                        if (!districtCode.equals("") && districtCode != null) {
                            Log.e("selectedConstituencyId=", districtCode);
                            if (AppUtils.isNetworkAvailable(context())) {
                                showProgressDialog();
                                voterTurnoutApi.getPcAcList("111111", "111111", electionType, phase, stateCode, districtCode, electionId);
                            } else {
                                AppUtils.showNetworkErrorDialog(context());
                            }
                        } else {
                            if (acs != null) {
                                acs.clear();
                                resetAcSpinner();
                                acAdapter.notifyDataSetChanged();
                            }
                        }
                    } else {
                        AppUtils.showNetworkErrorDialog(context());
                    }
                } else {
                    if (acs != null) {
                        acs.clear();
                        resetAcSpinner();
                        acAdapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        acSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Only acName takes part in the Done card's checks; assemblyId is stored but not
                // passed to any activity here.
                if (i > 0) {
                    assemblyId = acs.get(i).getAcNo();
                    acName = acs.get(i).getAcName();
                } else {
                    acName = "";
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    /**
     * The placeholder's empty state code is what makes the state listener treat position 0 as no
     * state; the list is cleared before it is inserted, so calling this twice leaves one
     * placeholder.
     */
    private void resetStateSpinner() {
        AffidavitStateResponse.StateItem vehicleTypeReply1 = new AffidavitStateResponse.StateItem();
        vehicleTypeReply1.setStateCode("");
        vehicleTypeReply1.setStateName(getResources().getString(R.string.select_state));
        states.clear();
        states.add(0, vehicleTypeReply1);
        if (stateSpinner != null)
            stateSpinner.setSelection(0);
    }

    /**
     * Clears the district list and puts back a single placeholder with an empty district number
     * and the select-district prompt.
     */
    private void resetDistrictSpinner() {
        DistrictWiseList vehicleTypeReply1 = new DistrictWiseList();
        vehicleTypeReply1.setDistNo("");
        vehicleTypeReply1.setDistName(getResources().getString(R.string.select_district));
        districts.clear();
        districts.add(0, vehicleTypeReply1);
        if (constituencySpinner != null)
            constituencySpinner.setSelection(0);
    }

    /**
     * Same as resetDistrictSpinner but for the PC list used by election types 1 and 2, with the
     * select-PC prompt.
     */
    private void resetPcSpinner() {
        DistrictWiseList vehicleTypeReply1 = new DistrictWiseList();
        vehicleTypeReply1.setDistNo("");
        vehicleTypeReply1.setDistName(getResources().getString(R.string.select_pc));
        pcs.clear();
        pcs.add(0, vehicleTypeReply1);
        if (pcSpinner != null)
            pcSpinner.setSelection(0);
    }

    /**
     * Unlike the other reset helpers this one does not clear acs, so each caller clears the list
     * first; calling it twice in a row would leave two placeholders. The placeholder's AC number
     * is -1.
     */
    private void resetAcSpinner() {
        DistrictWiseACList typeReply = new DistrictWiseACList();
        typeReply.setAcNo(-1);
        typeReply.setAcName(getResources().getString(R.string.select_ac));
        acs.add(0, typeReply);
        if (acSpinner != null)
            acSpinner.setSelection(0);
    }

    /**
     * The placeholder's schedule id of 100 and empty poll date are never read, because the phase
     * listener ignores position 0.
     */
    private void resetPhaseSpinner() {
        phases.clear();
        NewPhaseResponse.PhaseItem phaseItem = new NewPhaseResponse.PhaseItem();
        phaseItem.setScheduleId(100);
        phaseItem.setName(getResources().getString(R.string.select_phase));
        phaseItem.setPollDate("");
        phases.clear();
        phases.add(0, phaseItem);
        if (phaseSpinner != null)
            phaseSpinner.setSelection(0);
    }

    /**
     * Names each TabData in the shared TabDataHolder.backupTabList in place by type code 1 to 4,
     * so the new names stay on those objects for any other user of that list; other codes keep
     * their names.
     */
    private void populateElectionTypes() {
        electionTypes.clear();
        TabData type1 = new TabData();
        type1.setElectionId("");
        type1.setElectionType("");
        type1.setName(getString(R.string.select_election_type));
        electionTypes.add(0, type1);
        // j always runs one ahead of i, so inserting at j appends each entry right after the
        // placeholder in source order.
        for (int i = 0, j = 1; i < TabDataHolder.backupTabList.size(); i++, j++) {
            if (TabDataHolder.backupTabList.get(i).getElectionType().equals("1")) {
                TabDataHolder.backupTabList.get(i).setName(getResources().getString(R.string.pc_general));
            } else if (TabDataHolder.backupTabList.get(i).getElectionType().equals("2")) {
                TabDataHolder.backupTabList.get(i).setName(getResources().getString(R.string.pc_bye));
            } else if (TabDataHolder.backupTabList.get(i).getElectionType().equals("3")) {
                TabDataHolder.backupTabList.get(i).setName(getResources().getString(R.string.ac_general));
            } else if (TabDataHolder.backupTabList.get(i).getElectionType().equals("4")) {
                TabDataHolder.backupTabList.get(i).setName(getResources().getString(R.string.ac_bye));
            }
            electionTypes.add(j, TabDataHolder.backupTabList.get(i));
        }
        if (electionTypeSpinner != null)
            electionTypeSpinner.setSelection(0);
    }

    /**
     * The menu closes without animation and the share runs 500 ms later, so the screen capture
     * happens after the close call.
     */
    @Override
    @OnClick({R.id.fabFacebook, R.id.fabWhatsApp, R.id.fabMail, R.id.fabTwitter, R.id.fabMore, R.id.fabFilter})
    public void onClick(View v) {
        menuShare.close(false);
        menuShare.postDelayed(() -> {
            shareFromView(v);
        }, 500);
    }

    /**
     * Each share button shares the captured image with the same message when storage permission is
     * granted; otherwise it records the target in shareChannel and requests permission instead of
     * sharing.
     */
    private void shareFromView(View v) {
        switch (v.getId()) {
            case R.id.fabFacebook:
                if (PermissionHelper.hasStoragePermissions(context())) {
                    // captureShareImageUri returns null when rootLayout was never set or saving
                    // fails, and that null is passed on to the share helper.
                    AppUtils.shareToFacebook(context(), getString(R.string.share_election_schedule_with_others_msg), captureShareImageUri());
                } else {
                    shareChannel = "FACEBOOK";
                    PermissionHelper.requestStoragePermissions(MainActivity.this);
                }
                break;
            case R.id.fabTwitter:
                if (PermissionHelper.hasStoragePermissions(context())) {
                    AppUtils.shareToTwitter(context(), getString(R.string.share_election_schedule_with_others_msg), captureShareImageUri());
                } else {
                    shareChannel = "TWITTER";
                    PermissionHelper.requestStoragePermissions(MainActivity.this);
                }
                break;
            case R.id.fabWhatsApp:
                if (PermissionHelper.hasStoragePermissions(context())) {
                    AppUtils.shareToWhatsapp(context(), getString(R.string.share_election_schedule_with_others_msg), captureShareImageUri());
                } else {
                    shareChannel = "WHATSAPP";
                    PermissionHelper.requestStoragePermissions(MainActivity.this);
                }
                break;
            case R.id.fabMail:
                if (PermissionHelper.hasStoragePermissions(context())) {
                    AppUtils.shareToGmail(context(), getString(R.string.share_election_schedule_with_others_msg), captureShareImageUri());
                } else {
                    shareChannel = "MAIL";
                    PermissionHelper.requestStoragePermissions(MainActivity.this);
                }
                break;
            case R.id.fabMore:
                if (PermissionHelper.hasStoragePermissions(context())) {
                    AppUtils.shareWithChooser(context(), getString(R.string.share_election_schedule_with_others_msg), captureShareImageUri());
                } else {
                    shareChannel = "MORE";
                    PermissionHelper.requestStoragePermissions(MainActivity.this);
                }
                break;
        }
    }

    /**
     * Opens the link in a Custom Tab whose toolbar uses the app's primary color.
     */
    private void openStoreLink(String principalLink) {
        CustomTabsIntent customTabsIntent = new CustomTabsIntent.Builder()
                .setToolbarColor(getResources().getColor(R.color.colorPrimary))
                .build();
        customTabsIntent.launchUrl(this, Uri.parse(principalLink));
    }

    /**
     * Three items open WebViewActivity with a "url" extra, taken from preferences for the schedule
     * and from string resources for the others; three open store pages in a Custom Tab.
     */
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.nav_electionschedule) {
            Bundle bnd = new Bundle();
            bnd.putString("url", preferences.getElectionScheduleUrl());
            Intent it = new Intent(context(), WebViewActivity.class);
            it.putExtras(bnd);
            startActivity(it);
        } else if (id == R.id.nav_madeineci) {
            Bundle bnd = new Bundle();
            bnd.putString("url", getResources().getString(R.string.made_in_eci_url));
            Intent it = new Intent(context(), WebViewActivity.class);
            it.putExtras(bnd);
            startActivity(it);
        } else if (id == R.id.nav_officerscontactdetails) {
            Bundle bnd = new Bundle();
            bnd.putString("url", getResources().getString(R.string.officer_contact_details_url));
            Intent it = new Intent(context(), WebViewActivity.class);
            it.putExtras(bnd);
            startActivity(it);
        } else if (id == R.id.app_cvigil) {
            openStoreLink("https://play.google.com/store/apps/details?id=in.nic.eci.cvigil");
        } else if (id == R.id.app_voterhelpline) {
            openStoreLink("https://play.google.com/store/apps/details?id=com.dravevik.citizen");
        } else if (id == R.id.app_pwd) {
            openStoreLink("https://play.google.com/store/apps/details?id=pwd.eci.com.pwdapp&hl=en");
        } else if (id == R.id.nav_language) {
            // Finishing after starting LanguageActivity removes this screen from the back stack.
            goToActivity(LanguageActivity.class, null);
            finish();
        }else if (id == R.id.disclaimer) {
            // The fragment goes into the rootHome container; onBackPressed pops the back stack
            // before it would close the drawer or ask to exit.
            setFragment(R.id.rootHome,true, FragmentProvider.getFragment(1),"MainActivity");
        }
        // Reached for every item, so the drawer always closes and the selection is always reported
        // as handled.
        drawer.closeDrawer(Gravity.START);
        return true;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only a touch-down while the share menu is open is checked: if its raw position lies
        // outside the menu's global visible rectangle the menu closes, and the event is then
        // passed on in every case.
        if (ev.getAction() == MotionEvent.ACTION_DOWN && menuShare.isOpened()) {
            Rect outRect = new Rect();
            menuShare.getGlobalVisibleRect(outRect);
            if (!outRect.contains((int) ev.getRawX(), (int) ev.getRawY()))
                menuShare.close(false);
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Back steps, in order, return the pager to its first tab, pop a fragment, close the drawer,
     * and only then ask whether to exit.
     */
    @Override
    public void onBackPressed() {
        if (viewPager != null && viewPager.getCurrentItem() != 0) {
            viewPager.setCurrentItem(0);
        } else if (getSupportFragmentManager().getBackStackEntryCount() >= 1) {
            getSupportFragmentManager().popBackStackImmediate();
        } else if (drawer.isDrawerOpen(Gravity.LEFT)) {
            drawer.closeDrawer(Gravity.LEFT);
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
            builder.setTitle(R.string.app_name);
            builder.setIcon(R.mipmap.ic_voter_helpline);
            // setCancelable(false) keeps the dialog from closing on back or outside touch, so only
            // the yes or no buttons end it.
            builder.setMessage(R.string.do_you_want_to_exit)
                    .setCancelable(false)
                    .setPositiveButton(getResources().getString(R.string.yes), new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            finish();
                        }
                    }).setNegativeButton(getResources().getString(R.string.no), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    dialog.cancel();
                }
            });
            AlertDialog alert = builder.create();
            alert.show();
        }
    }

    /**
     * Hides the progress dialog when a request's stream completes; onNext also hides it for each
     * handled response.
     */
    @Override
    public void onComplete() {
        hideProgressDialog();
    }


    /**
     * The disposable is not kept, so no subscription is cancelled from this activity.
     */
    @Override
    public void onSubscribe(Disposable d) {

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_SECURE stops the window's content from appearing in screenshots and on non-secure
        // displays.
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        setContentView(R.layout.activity_main);
        preferences = new ElectionPrefs(context());
        initRemoteConfig();
        String lang = preferences.getLanguageLocale();
        // Only the "en" and "hi" locales are applied to the base resources; any other stored value
        // leaves the configuration as it is.
        if(lang.equalsIgnoreCase("en")){
            preferences.setLanguageLocale("en");
            preferences.setLanguageFlag("1");
            String languageToLoad = "en";
            Locale locale = new Locale(languageToLoad);
            Locale.setDefault(locale);
            Configuration config = new Configuration();
            config.locale = locale;
            getBaseContext().getResources().updateConfiguration(config,
                    getBaseContext().getResources().getDisplayMetrics());
        }else if(lang.equalsIgnoreCase("hi")){
            preferences.setLanguageLocale("hi");
            preferences.setLanguageFlag("1");
            String languageToLoad = "hi";
            Locale locale = new Locale(languageToLoad);
            Locale.setDefault(locale);
            Configuration config = new Configuration();
            config.locale = locale;
            getBaseContext().getResources().updateConfiguration(config,
                    getBaseContext().getResources().getDisplayMetrics());
        }
        drawerLayout = findViewById(R.id.drawer_layout);
        iv_start = findViewById(R.id.iv_start);
        languageChange= findViewById(R.id.languageChange);
        NavigationView navigationView = findViewById(R.id.navigationDrawer);
        navigationView.setNavigationItemSelectedListener(new NavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(MenuItem menuItem) {
                menuItem.setChecked(true);
                drawerLayout.closeDrawers();
                return true;
            }
        });
        iv_start.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        languageChange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                gotoActivityWithFinish(LanguageActivity.class,null);
            }
        });
        // A NavigationView keeps a single item listener, so this call replaces the anonymous one
        // set above and onNavigationItemSelected handles every item.
        navigationView.setNavigationItemSelectedListener(this);
        navigationView.setItemIconTintList(null);
        navigationView.setCheckedItem(0);
        try {
            StrictMode.setVmPolicy(
                    new StrictMode.VmPolicy.Builder().build());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Binds the @BindView fields and @OnClick handlers after setContentView, replacing the
        // views found by findViewById above with the same ids.
        unbinder = ButterKnife.bind(this);
        imageWidth = AppUtils.getScreenWidth(context());
        imageHeight = AppUtils.getScreenHeight(context());
        // Without a network only an error dialog appears: the pager is not built, rootLayout stays
        // null and the filter button keeps ButterKnife's listener.
        if (AppUtils.isNetworkAvailable(context())){
            // When the stored active flag is "0" and a message exists, the filter button is hidden
            // and the message is shown, in Hindi when the locale is "hi"; with an empty message
            // nothing more is set up.
            if(preferences.getActive().equals("0")){
                if(preferences.getActiveMessage() != null && !preferences.getActiveMessage().equals("")){
                    fab.setVisibility(View.GONE);
                    if(preferences.getLanguageLocale().equals("hi")){
                        AppUtils.showNoteDialogAndFinish(context(), preferences.getActiveMessageHi());
                    }else{
                        AppUtils.showNoteDialogAndFinish(context(), preferences.getActiveMessage());
                    }
                }
            }else{
                // The home alert appears only when its flag is exactly "1".
                if(preferences.getAlertOnHomeFlag().equals("1")){
                    AppUtils.showNoteDialog(context(), preferences.getAlertOnHomeMsg());
                }
                fab.setVisibility(View.VISIBLE);
                TabPagerAdapter tabPagerAdapter = new TabPagerAdapter(context(), getSupportFragmentManager());
                viewPager = findViewById(R.id.view_pager);
                viewPager.setAdapter(tabPagerAdapter);
                TabLayout tabLayout = findViewById(R.id.tabs);
                tabLayout.setupWithViewPager(viewPager);
                // rootLayout is assigned only on this path, and captureShareImageUri returns null
                // without it.
                rootLayout = findViewById(R.id.rootHome);
                fab.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        setupBottomSheet();
                    }
                });
            }
        }else {
            AppUtils.showNetworkErrorDialog(context());
        }

    }

    /**
     * Only logs and hides progress; pendingAction keeps its value, so after a failed state request
     * each later onResume sends it again until a success arrives or the sheet is reopened.
     */
    @Override
    public void onError(Throwable e) {
        Log.e("Error = ", String.valueOf(e.getMessage()));
        hideProgressDialog();
    }

    @Override
    public void onNext(Object results) {
        // Each response branch hides the progress dialog first; a response whose success flag is
        // false shows a retry Snackbar on rootHome and leaves the lists unchanged.
        if (results instanceof AffidavitStateResponse) {
            hideProgressDialog();
            AffidavitStateResponse resp = (AffidavitStateResponse) results;
            if (resp.getSuccess()) {
                // pendingAction 3 means the Done card asked for the state-wise view, so the reply
                // only triggers navigation and is not loaded into the spinner; pendingAction is
                // reset so this happens once.
                if (pendingAction == 3) {
                    pendingAction = 0;
                    Bundle bundle = new Bundle();
                    bundle.putString("electionType", electionType);
                    bundle.putString("electionId", electionId);
                    bundle.putString("phase", phase);
                    bundle.putString("statecode", stateCode);
                    bundle.putString("stateName", stateName);
                    bundle.putString("pollDateToDisplay", pollDate);
                    Intent i = new Intent(MainActivity.this, StateWiseActivity.class);
                    i.putExtras(bundle);
                    startActivity(i);
                } else {
                    // Refilled as placeholder followed by the returned states, keeping position 0
                    // as the empty-code prompt.
                    states.clear();
                    resetStateSpinner();
                    states.addAll(resp.getStatelist());
                    stateAdapter.notifyDataSetChanged();
                }
            } else {
                Snackbar snackbar = Snackbar.make(findViewById(R.id.rootHome), getResources().getString(R.string.please_try_again_later), Snackbar.LENGTH_LONG);
                snackbar.show();
            }
        } else if (results instanceof DistrictWiseResponse) {
            hideProgressDialog();
            DistrictWiseResponse resp = (DistrictWiseResponse) results;
            if (resp.getSuccess()) {
                // Types 3 and 4 use the district spinner and the others the PC spinner, the same
                // split as the type listener's visibility rule; the AC list is then emptied
                // because any earlier district or PC choice no longer applies.
                if (electionType.equals("3") || electionType.equals("4")) {
                    districts.clear();
                    resetDistrictSpinner();
                    districts.addAll(resp.getDistrictWiseList());
                    districtAdapter.notifyDataSetChanged();
                } else {
                    pcs.clear();
                    resetPcSpinner();
                    pcs.addAll(resp.getDistrictWiseList());
                    pcAdapter.notifyDataSetChanged();
                }
                hideProgressDialog();
                acs.clear();
                resetAcSpinner();
                acAdapter.notifyDataSetChanged();
            } else {
                Snackbar snackbar = Snackbar.make(findViewById(R.id.rootHome), getResources().getString(R.string.please_try_again_later), Snackbar.LENGTH_LONG);
                snackbar.show();
            }
        } else if (results instanceof GetDistrictWiseACListResponse) {
            hideProgressDialog();
            GetDistrictWiseACListResponse resp = (GetDistrictWiseACListResponse) results;
            if (resp.getSuccess()) {
                Log.e("PC response", "pc response");
                // Rebuilt as placeholder followed by the returned ACs, so AC positions stay one
                // ahead of their index in the response.
                acs.clear();
                resetAcSpinner();
                acs.addAll(resp.getDistrictWiseACList());
                acAdapter.notifyDataSetChanged();
                hideProgressDialog();
            } else {
                Snackbar snackbar = Snackbar.make(findViewById(R.id.rootHome), getResources().getString(R.string.please_try_again_later), Snackbar.LENGTH_LONG);
                snackbar.show();
            }
        } else if (results instanceof NewPhaseResponse) {
            hideProgressDialog();
            NewPhaseResponse resp = (NewPhaseResponse) results;
            if (resp.getSuccess()) {

                Calendar calendar = Calendar.getInstance();
                System.out.println("Current time => " + calendar.getTime());
                SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
                String formattedDate = df.format(calendar.getTime()).replace("-", "");
                Integer.parseInt(formattedDate);
                Log.e("dat = ", formattedDate);
                Log.e("phase response", "");
                // Each returned phase is renamed in place to the phase label, a space and its
                // schedule id, then appended after the placeholder.
                phases.clear();
                resetPhaseSpinner();
                for (int i = 0; i < resp.getPhaselist().size(); i++) {
                    resp.getPhaselist().get(i).setName(getResources().getString(R.string.phase) + " " + resp.getPhaselist().get(i).getScheduleId());
                    phases.add(resp.getPhaselist().get(i));
                }
                phaseAdapter.notifyDataSetChanged();
                hideProgressDialog();
            } else {
                Snackbar snackbar = Snackbar.make(findViewById(R.id.rootHome), getResources().getString(R.string.please_try_again_later), Snackbar.LENGTH_LONG);
                snackbar.show();
            }
        }
    }

    /**
     * Runs on the normal lifecycle and also when the Done card calls it directly, so it acts on
     * whatever pendingAction holds at that moment.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (pendingAction == 1) {
            pendingAction = 0;
            // Converts the spinner position to a tab index by dropping the placeholder; position
            // 2, for example, selects tab 1.
            viewPager.setCurrentItem(selectedElectionPosition - 1);
        } else if (pendingAction == 2) {
            pendingAction = 0;
            Bundle bundle = new Bundle();
            bundle.putString("electionType", electionType);
            bundle.putString("electionId", electionId);
            bundle.putString("phase", phase);
            bundle.putString("pollDateToDisplay", pollDate);
            Intent i = new Intent(MainActivity.this, GeneralActivity.class);
            i.putExtras(bundle);
            startActivity(i);
        } else if (pendingAction == 3) {
            if (AppUtils.isNetworkAvailable(context())) {
                showProgressDialog();
                voterTurnoutApi.getStateList("111111", "111111", electionType, phase, electionId);
            } else {
                AppUtils.showNetworkErrorDialog(context());
            }
        }
    }

    /**
     * Renders rootLayout at imageWidth by its measured height, overlays the watermark drawable,
     * saves the result and frees the source bitmaps; the combined bitmap is not recycled here.
     */
    private Uri captureShareImageUri() {
        Uri bmpUri = null;
        if (rootLayout != null) {
            Bitmap b = AppUtils.viewToBitmap(rootLayout, imageWidth, rootLayout.getMeasuredHeight());
            Bitmap watermark = BitmapFactory.decodeResource(this.getResources(), R.drawable.testimage);
            Bitmap canva = AppUtils.combineWithWatermark(b, null, watermark, imageWidth, rootLayout.getMeasuredHeight());
            bmpUri = saveBitmap(context(), canva);
            if (b != null) b.recycle();
            if (watermark != null) watermark.recycle();
        }
        if (bmpUri != null) {
            System.out.println(bmpUri.toString());
        }
        return bmpUri;
    }

    /**
     * Builds the app-name folder and its hidden .VoterTurnout subfolder one level at a time, since
     * mkdir creates only the last level of a path.
     */
    public Uri saveBitmap(Context context, Bitmap bitmap) {
        outputDir = new File(Environment.getExternalStorageDirectory() + "/" + context.getResources().getString(R.string.app_name));
        if (!outputDir.exists() || !outputDir.isDirectory()) {
            outputDir.mkdir();
        }
        outputDir = new File(outputDir.getAbsolutePath() + "/.VoterTurnout");
        if (!outputDir.exists() || !outputDir.isDirectory()) {
            outputDir.mkdir();
        }
        File imageFile = null;
        try {
            // The file is named by the current time in milliseconds with a .jpeg suffix and
            // written at JPEG quality 80.
            imageFile = new File(outputDir.getPath(), String.valueOf(System.currentTimeMillis()).concat(".jpeg"));
            FileOutputStream fos = new FileOutputStream(imageFile);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, fos);
            fos.flush();
            fos.close();
            return Uri.fromFile(imageFile);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Initializes the default FirebaseApp from resources only when none exists, then limits Remote
     * Config fetches to one per 3600 seconds; the settings call is asynchronous and its result is
     * not awaited.
     */
    public void initRemoteConfig() {
        if (FirebaseApp.getApps(context()).isEmpty()) {
            FirebaseApp.initializeApp(context(), FirebaseOptions.fromResource(context()));
        }
        remoteConfig = FirebaseRemoteConfig.getInstance();
        FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder()
                .setMinimumFetchIntervalInSeconds(3600)
                .build();
        remoteConfig.setConfigSettingsAsync(configSettings);
    }
}
