/*
 * Shows voter turnout reports that a TurnoutPresenter fetches, and lets the user share a
 * watermarked screenshot of them. onCreate reads remote-config strings, binds views and requests
 * the state report. Every presenter result comes back through the untyped RxJava Observer
 * callbacks, where onNext branches on the response class to fill the percentage, the date and one
 * RecyclerView from each of two view groups. Two bottom sheets drive navigation: one switches
 * between state and AC reports or opens TurnInActivity, and a filter sheet stores electionId,
 * phaseType, stateCode and pcNo in fields that its Done button reads to choose the next activity.
 * Sharing draws parentLayout into a JPEG on external storage; when storage permission is missing,
 * shareType remembers the target until the permission result arrives.
 */
package com.dravevik.citizen.features.voterTurnout.PollTurnout;

import adapter.AcPhaseAdapter;
import adapter.AcTurnoutAdapter;
import adapter.PcTurnoutAdapter;
import adapter.SingleAcAdapter;
import adapter.StateAdapter;
import adapter.TurnoutAdapter;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.StrictMode;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.dravevik.citizen.BaseActivity;
import com.dravevik.citizen.R;
import com.dravevik.citizen.DataRepository.Model.PollTurnModel.AffidavitStateResponse;
import com.dravevik.citizen.DataRepository.Model.PollTurnModel.StatewiseHome;
import com.dravevik.citizen.DataRepository.Model.PollTurnModel.Statewisefinal;
import com.dravevik.citizen.app.AppController;
import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

import app.common.AppUtils;
import app.util.PermissionHelper;

import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import com.dravevik.citizen.DataRepository.Model.PollTurnModel.districtwiseaclist.GetDistrictWiseACListResponse;
import com.dravevik.citizen.DataRepository.Model.PollTurnModel.districtwiseaclist.DistrictWiseACList;
import com.dravevik.citizen.DataRepository.ServerRequestEntity.electionResult.ElectionListResponse.ElectionItem;
import com.dravevik.citizen.DataRepository.ServerRequestEntity.electionResult.PcListResponse;
import com.dravevik.citizen.DataRepository.Model.PollTurnModel.phase.NewPhaseResponse.PhaseItem;
import com.dravevik.citizen.DataRepository.Model.PollTurnModel.phase.NewPhaseResponse;
import model.SingleAcItem;
import model.SingleAcResponse;
import model.TurnoutDetailResponse;
import model.TurnoutSummaryResponse;

import pcturnout.PcTurnoutItem;
import pcturnout.PcTurnoutResponse;

import acturnout.AcTurnoutResponse;
import phaseturnout.AcPhaseResponse;
import phaseturnout.StateTurnoutResponse;

import presenters.TurnoutPresenter;

/**
 * Each presenter request reports to this activity as a raw Observer, so one onNext must tell the
 * response types apart at runtime. The activity is also handed to TurnoutAdapter, StateAdapter and
 * AcPhaseAdapter as their click listener.
 */
public class PollFinalTurnout extends BaseActivity implements TurnoutAdapter.OnTurnoutItemListener,
        Observer, StateAdapter.OnStateClickListener, AcPhaseAdapter.OnPhaseClickListener {

    @BindView(R.id.fabFacebook)
    FloatingActionButton fabFacebook;
    @BindView(R.id.fabTwitter)
    FloatingActionButton fabTwitter;
    @BindView(R.id.fabMail)
    FloatingActionButton fabMail;
    @BindView(R.id.fabWhatsApp)
    FloatingActionButton fabWhatsApp;
    @BindView(R.id.fabMore)
    FloatingActionButton fabMore;
    @BindView(R.id.menuShare)
    FloatingActionMenu menuShare;

    /**
     * setupRemoteConfig assigns this and loadRemoteConfigValues reads it, so setup must run first.
     */
    FirebaseRemoteConfig remoteConfig;

    /**
     * turnoutRv, turnoutPc and turnoutAc take turns showing state, PC and AC lists. phaseRv,
     * acPhaseRv and singleAcRv take turns in the second group. Each onNext branch shows one view
     * from a group and hides the others.
     */
    RecyclerView phaseRv, turnoutRv, turnoutPc, turnoutAc, acPhaseRv, singleAcRv;
    /**
     * Built with this activity as its observer, so every fetch it starts ends in onNext, onError
     * or onComplete below.
     */
    TurnoutPresenter presenter;
    private RelativeLayout parentLayout;

    TurnoutAdapter turnoutAdapter;
    PcTurnoutAdapter pcTurnoutAdapter;
    AcTurnoutAdapter acTurnoutAdapter;
    StateAdapter stateTurnoutAdapter;
    TextView percentagePc, dateText, stateText, headingText, phaseText;
    LinearLayout pcLayout, stateLayout, phaseLayout;
    ImageView backButton, finalTurnoutImage,refreshImage,endImage;
    private CardView doneCard;

    AppCompatSpinner assemblySpinner, phaseSpinner, constituencySpinner, electionTypeSpinner;
    RelativeLayout phaseFilter,stateFilter;

    Button stateButton, pcButton, acButton;

    /**
     * The filter spinners set these names, and clear them to empty when their placeholder row is
     * chosen.
     */
    String stateName = "";
    String pcName = "";
    String acName = "";

    TextView pcNameText, acNameText, pcNamePhaseText, acNamePhaseText, stateNameText;
    TextView disclaimerView;
    LinearLayout acNameLayout, pcNameLayout, stateNameLayout;
    private Unbinder unbinder;
    private final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Backs phaseAdapter. After a NewPhaseResponse, index 0 holds the "Select Phase" placeholder.
     */
    List<PhaseItem> phaseItems = new ArrayList<>();
    List<Object> items = new ArrayList<>();
    private ArrayAdapter<PhaseItem> phaseAdapter;
    /**
     * Sent with every presenter request and checked before navigation. The election-type spinner
     * sets it to "1" or "3", and "3" routes state picks to ForAcTurnout instead of TurnInActivity.
     */
    private String electionId = "1";
    /**
     * An empty value means no election type has been chosen in the filter sheet yet. The Done
     * button refuses to proceed without it and resets it after most navigations.
     */
    private String electionType = "";
    /**
     * The phase spinner position as text, such as "3". It stays "" until a position above 0 is
     * chosen and stays set after that.
     */
    private String phaseSelection = "";
    /**
     * The phase value sent to the presenter. It equals the spinner position except at position 8,
     * which maps to "0". For example, position 3 gives "3", and position 8 gives "0", which a
     * TurnoutDetailResponse labels "ALL PHASE".
     */
    private String phaseType = "0";
    private String phaseName = "";
    private String stateLabel = "";
    private String acLabel = "";
    private boolean firstLoad = true;
    boolean loading = false;
    List<StatewiseHome> statewiseHomes = new ArrayList<>();
    List<Statewisefinal> statewiseFinals = new ArrayList<>();
    List<PcTurnoutItem> pcTurnouts = new ArrayList<>();
    /**
     * Both stay "" until chosen in the filter sheet. The Done button picks its target from which
     * of them are non-empty.
     */
    private String stateCode = "";
    private String pcNo = "";
    /**
     * Remembers which share target asked for storage permission. The initial "voterSlip" matches
     * none of the five names checked in onRequestPermissionsResult, so a grant with that value
     * shares nothing.
     */
    private String shareType = "voterSlip";

    /**
     * Fallback sizes. The end of onCreate replaces them with the screen size, and the width is
     * then used as the screenshot width.
     */
    private int imageWidth = 480;
    private int imageHeight = 800;
    String isHome = "";
    String disclaimerText = "";
    /**
     * Reassigned on each saveImage call, first to the app folder and then to its subfolder.
     */
    private File imageDir = null;
    BottomSheetDialog filterDialog;

    /**
     * showFilterDialog creates these adapters over the lists below. The list-type onNext branches
     * update the same list objects in place and then notify the adapters.
     */
    private ArrayAdapter<AffidavitStateResponse.StateItem> stateAdapter;
    private ArrayAdapter<DistrictWiseACList> acAdapter;
    private ArrayAdapter<PcListResponse.PcItem> pcAdapter;
    private ArrayAdapter<ElectionItem> electionAdapter;
    private ArrayList<AffidavitStateResponse.StateItem> stateList;
    private ArrayList<DistrictWiseACList> acList;
    private ArrayList<PcListResponse.PcItem> pcList;
    private ArrayList<ElectionItem> electionList = new ArrayList<>();
    /**
     * Set from the AC spinner. Choosing the placeholder row clears acName but leaves this value as
     * it was.
     */
    private int acNo;
    AppCompatSpinner stateSpinner;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The order below matters. Remote config is read before init so showDisclaimer has the
        // text. ButterKnife binds after setContentView so the share views exist. init runs before
        // the first fetch because the response handlers touch the views it looks up.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.poll_layout);

        setupRemoteConfig();
        // This only reads the values already active in FirebaseRemoteConfig. No fetch or activate
        // call is made here, so until one happens elsewhere the in-app defaults apply.
        loadRemoteConfigValues();

        try {
            StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
            StrictMode.setVmPolicy(builder.build());
        } catch (Exception e) {
            e.printStackTrace();
        }
        unbinder = ButterKnife.bind(this);
        presenter = new TurnoutPresenter(this);

        init();
        showDisclaimer();
        // The first report uses the defaults, electionId "1" and phaseType "0".
        fetchStateTurnout();

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // Tapping the final-turnout image also leaves the screen, exactly like the back arrow.
        finalTurnoutImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // These are read only when the user shares, which happens after onCreate has finished, so
        // the screen sizes are in place by then.
        imageWidth = AppUtils.getScreenWidth(context());
        imageHeight = AppUtils.getScreenHeight(context());
    }

    //show disclaimer
    private void showDisclaimer() {
        // Shows the text that loadRemoteConfigValues read under "disclaimer_text".
        disclaimerView.setText(disclaimerText);
    }

    /**
     * Opens TurnInActivity for all states, passing an empty stateCode with the current phase and
     * election.
     */
    private void openTurnIn(View v) {
        Intent i = new Intent(getApplicationContext(), TurnInActivity.class);
        i.putExtra("stateCode", "");
        i.putExtra("phaseType", phaseType);
        i.putExtra("electionId", electionId);
        startActivity(i);
    }

    /**
     * Switches the main area to the AC list and closes the report-type sheet, then requests the AC
     * report. turnoutAc is filled once an AcTurnoutResponse reaches onNext.
     */
    private void onAcReportClick(BottomSheetDialog stateDialog, View view) {
        turnoutPc.setVisibility(View.GONE);
        turnoutRv.setVisibility(View.GONE);
        turnoutAc.setVisibility(View.VISIBLE);
        stateLayout.setVisibility(View.VISIBLE);
        phaseLayout.setVisibility(View.GONE);
        headingText.setText("AC wise report");
        stateText.setText("AC name");
        stateDialog.dismiss();
        showProgressDialog();
        presenter.fetchAcReport("111111", "111111", electionId, phaseType, "");
    }

    /**
     * Shows the state list and asks for the state report if a network is available; otherwise it
     * shows the network error dialog. The headings and the sheet dismissal happen either way.
     */
    private void onStateReportClick(BottomSheetDialog stateDialog, View view) {
        turnoutPc.setVisibility(View.GONE);
        turnoutRv.setVisibility(View.VISIBLE);
        turnoutAc.setVisibility(View.GONE);

        if (AppUtils.isNetworkAvailable(context())) {
            showProgressDialog();
            presenter.fetchStateReport("111111", "111111", electionId, phaseType);
        } else {
            AppUtils.showNetworkErrorDialog(context());
        }
        stateLayout.setVisibility(View.VISIBLE);
        phaseLayout.setVisibility(View.GONE);
        headingText.setText("State wise report");
        stateText.setText("State name");
        stateDialog.dismiss();
    }

    /**
     * Builds a new report-type sheet on each tap. Its three buttons are looked up inside that
     * sheet's view. The PC button opens TurnInActivity and leaves the sheet open.
     */
    private void showStateWiseDialog() {
        final BottomSheetDialog stateDialog = new BottomSheetDialog(this);
        View sheetView = getLayoutInflater().inflate(R.layout.state_wise_layout, null);
        stateDialog.setContentView(sheetView);
        stateDialog.show();

        acButton = (Button) sheetView.findViewById(R.id.btn_ac);
        pcButton = (Button) sheetView.findViewById(R.id.btn_pc);
        stateButton = (Button) sheetView.findViewById(R.id.btn_state);

        pcButton.setOnClickListener((View view) -> openTurnIn(view));
        stateButton.setOnClickListener((view) -> onStateReportClick(stateDialog, view));
        acButton.setOnClickListener((view) -> onAcReportClick(stateDialog, view));
    }

    /**
     * Builds a new filter sheet with fresh spinner lists and adapters on each open. The selection
     * fields (electionType, phaseType, stateCode and so on) keep their values from earlier
     * sessions unless a spinner callback changes them.
     */
    private void showFilterDialog() {
        filterDialog = new BottomSheetDialog(this);
        View sheetView = getLayoutInflater().inflate(R.layout.pollturn_bottom_filter, null);
        filterDialog.setContentView(sheetView);
        filterDialog.show();
        stateSpinner = (AppCompatSpinner) sheetView.findViewById(R.id.spinnerState);
        constituencySpinner = (AppCompatSpinner) sheetView.findViewById(R.id.spinnerConstituency);
        phaseSpinner = (AppCompatSpinner) sheetView.findViewById(R.id.spinnerPhase);
        electionTypeSpinner = (AppCompatSpinner) sheetView.findViewById(R.id.spinnerElectionType);
        assemblySpinner = (AppCompatSpinner) sheetView.findViewById(R.id.spinnerAsembly);

        doneCard = (CardView) sheetView.findViewById(R.id.cv_done);
        doneCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // electionType is the gate. With phase, state and PC all chosen, navigation goes
                // to ForAcTurnout or ACTurnOutActivity. With phase and state chosen, it goes to
                // ForAcTurnout or TurnInActivity. Otherwise the state report is reloaded. For
                // example, electionType "1", phaseSelection "2", stateCode set and pcNo "" go to
                // TurnInActivity.
                if (!electionType.equals("")) {
                    filterDialog.dismiss();
                    if (!electionType.equals("") && !phaseSelection.equals("") && !stateCode.equals("") && !pcNo.equals("")) {
                        if (electionId.equals("3")) {
                            Intent i = new Intent(getApplicationContext(), ForAcTurnout.class);
                            i.putExtra("stateCode", stateCode);
                            i.putExtra("phaseType", phaseType);
                            i.putExtra("electionId", electionId);
                            startActivity(i);
                        } else {
                            Intent i = new Intent(getApplicationContext(), ACTurnOutActivity.class);
                            i.putExtra("pcNo", pcNo);
                            i.putExtra("stateCode", stateCode);
                            // ACTurnOutActivity receives electionType under the "electionId" key
                            // and phaseType under "phaseId".
                            i.putExtra("electionId", electionType);
                            i.putExtra("phaseId", phaseType);
                            startActivity(i);
                            electionType = "";
                        }
                    } else if (!electionType.equals("") && !phaseSelection.equals("") && !stateCode.equals("")) {
                        electionType = "";
                        if (electionId.equals("3")) {
                            Intent i = new Intent(getApplicationContext(), ForAcTurnout.class);
                            i.putExtra("stateCode", stateCode);
                            i.putExtra("phaseType", phaseType);
                            i.putExtra("electionId", electionId);
                            startActivity(i);
                        } else {
                            Intent i = new Intent(getApplicationContext(), TurnInActivity.class);
                            i.putExtra("stateCode", stateCode);
                            i.putExtra("phaseType", phaseType);
                            i.putExtra("electionId", electionId);
                            startActivity(i);
                        }
                    } else {
                        // Neither a phase nor a state was chosen, so the state report is refetched
                        // with the current electionId and phaseType.
                        electionType = "";
                        fetchStateTurnout();
                    }
                } else {
                    Toast.makeText(PollFinalTurnout.this, "Please select election phase.", Toast.LENGTH_SHORT).show();
                }
            }
        });

        // Each list starts with a placeholder row at index 0. The spinner callbacks below depend
        // on this: position 0 means "nothing chosen".
        stateList = new ArrayList<>();
        addSelectState();
        stateAdapter = new ArrayAdapter<AffidavitStateResponse.StateItem>(this, android.R.layout.simple_spinner_item, stateList);
        stateAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        stateSpinner.setAdapter(stateAdapter);

        pcList = new ArrayList<>();
        addSelectPc();
        pcAdapter = new ArrayAdapter<PcListResponse.PcItem>(this, android.R.layout.simple_spinner_item, pcList);
        pcAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        constituencySpinner.setAdapter(pcAdapter);

        acList = new ArrayList<>();
        addSelectAc();
        acAdapter = new ArrayAdapter<DistrictWiseACList>(PollFinalTurnout.this, android.R.layout.simple_spinner_item, acList);
        acAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        assemblySpinner.setAdapter(acAdapter);

        // Position 0 leaves both election fields unchanged. Position 1 sets both to "1", and
        // position 2 sets both to "3".
        electionTypeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                if (i == 1) {
                    electionType = "1";
                    electionId = "1";
                } else if (i == 2) {
                    electionType = "3";
                    electionId = "3";
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
                electionType = "";
            }
        });

        // Every selection, including position 0, shows progress and refetches the phase report.
        // Position 0 keeps the earlier phaseType, so it repeats the previous request.
        phaseSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                if (i > 0) {
                    phaseSelection = String.valueOf(i);
                    if (phaseSelection.equals("8")) {
                        phaseType = "0";

                    } else {
                        phaseType = String.valueOf(i);
                    }
                }
                showProgressDialog();
                presenter.fetchPhaseReport("111111", "111111", electionId, phaseType);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });

        // The placeholder row has an empty code, so choosing it empties stateCode and resets the
        // PC list to just its placeholder. A real state instead triggers fetchAcTurnout for that
        // state when a network is available. This also runs for the first, placeholder, selection
        // after the adapter is attached.
        stateSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                if (stateList.size() > 0) {
                    stateCode = "" + stateList.get(i).getStCode();
                    if (i != 0) {
                        stateName = stateList.get(i).getStName();
                    } else {
                        stateName = "";
                    }
                } else {
                    stateCode = "";
                    stateName = "";
                }

                if (!stateCode.trim().isEmpty()) {
                    if (AppUtils.isNetworkAvailable(context())) {
                        showProgressDialog();
                        presenter.fetchAcTurnout("111111", "111111", electionId, phaseType, stateCode);
                    } else {
                        AppUtils.showNetworkErrorDialog(context());
                    }
                } else {
                    if (pcList != null) {
                        pcList.clear();
                        addSelectPc();
                        pcAdapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });

        // Only rows past the placeholder set pcNo and pcName. Position 0 clears both, so the Done
        // button falls back to the state-only branch.
        constituencySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                if (i > 0) {
                    if (pcList.size() > 0) {
                        pcNo = "" + pcList.get(i).getPcNo();
                        pcName = pcList.get(i).getPcName();
                    }
                } else {
                    pcName = "";
                    pcNo = "";
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });

        // Rows past the placeholder set acNo and acName. Position 0 clears only acName.
        assemblySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                if (i > 0) {
                    acNo = acList.get(i).getAcNo();
                    acName = acList.get(i).getAcName();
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
     * Inserts the "Select State" row with an empty code at index 0 and moves the spinner back to
     * it if the spinner exists. Callers clear the list first so that only one placeholder is
     * present.
     */
    private void addSelectState() {
        AffidavitStateResponse.StateItem item = new AffidavitStateResponse.StateItem();
        item.setStCode("");
        item.setStName("Select State");
        stateList.add(0, item);
        if (stateSpinner != null) {
            stateSpinner.setSelection(0);
        }
    }

    /**
     * The placeholder AC number is -1, and the AC spinner callback skips this row by its position.
     */
    private void addSelectAc() {
        DistrictWiseACList item = new DistrictWiseACList();
        item.setAcNo(-1);
        item.setAcName("Select AC");
        acList.add(0, item);
        if (assemblySpinner != null) {
            assemblySpinner.setSelection(0);
        }
    }

    /**
     * The placeholder PC number is -1. It is never copied into pcNo because the constituency
     * callback ignores position 0.
     */
    private void addSelectPc() {
        PcListResponse.PcItem item = new PcListResponse.PcItem();
        item.setStCode("");
        item.setStName("Select State");
        item.setPcNo(-1);
        item.setPcName("Select PC");
        pcList.add(0, item);
        if (constituencySpinner != null) {
            constituencySpinner.setSelection(0);
        }
    }

    /**
     * Puts the "Select Phase" row at index 0 of phaseItems and resets the phase spinner if one
     * exists.
     */
    private void addSelectPhase() {
        PhaseItem item = new PhaseItem();
        item.setPhaseId(-1);
        item.setPhaseName("Select Phase");
        phaseItems.add(0, item);
        if (phaseSpinner != null) {
            phaseSpinner.setSelection(0);
        }
    }

    /**
     * Looks up the views of poll_layout, so it must run after setContentView.
     */
    private void init() {
        backButton = (ImageView) findViewById(R.id.iv_back);
        disclaimerView = (TextView) findViewById(R.id.disclaimerValue);
        finalTurnoutImage = (ImageView) findViewById(R.id.final_turnout);
        pcNamePhaseText = (TextView) findViewById(R.id.tv_pc_name_phase);
        acNamePhaseText = (TextView) findViewById(R.id.tv_ac_name_phase);

        acNameText = (TextView) findViewById(R.id.tv_ac_name);
        pcNameText = (TextView) findViewById(R.id.tv_pc_name);
        stateNameText = (TextView) findViewById(R.id.tv_state_name);

        pcLayout = (LinearLayout) findViewById(R.id.pc_layout);
        parentLayout = (RelativeLayout) findViewById(R.id.parent_layout);
        stateNameLayout = (LinearLayout) findViewById(R.id.ll_state_name);
        acNameLayout = (LinearLayout) findViewById(R.id.ll_ac_name);
        pcNameLayout = (LinearLayout) findViewById(R.id.ll_pc_name);

        turnoutRv = (RecyclerView) findViewById(R.id.turnout_Rv);
        turnoutRv.setHasFixedSize(true);

        turnoutPc = (RecyclerView) findViewById(R.id.turnout_PC);
        turnoutPc.setHasFixedSize(true);

        turnoutAc = (RecyclerView) findViewById(R.id.turnout_AC);
        turnoutAc.setHasFixedSize(true);

        acPhaseRv = (RecyclerView) findViewById(R.id.ac_phase_rv);
        acPhaseRv.setHasFixedSize(true);

        singleAcRv = (RecyclerView) findViewById(R.id.single_ac_rv);
        singleAcRv.setHasFixedSize(true);

        phaseRv = (RecyclerView) findViewById(R.id.phase_Rv);
        // phaseRv gets its layout manager here because the StateTurnoutResponse branch does not
        // set one. The other lists receive a new manager with each response.
        phaseRv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        refreshImage = (ImageView) findViewById(R.id.iv_refresh);
        endImage = (ImageView) findViewById(R.id.iv_end);
        percentagePc = (TextView) findViewById(R.id.tv_percentage_pc);
        dateText = (TextView) findViewById(R.id.tv_date);
        stateText = (TextView) findViewById(R.id.tv_state);
        headingText = (TextView) findViewById(R.id.heading_tv);
        stateLayout = (LinearLayout) findViewById(R.id.state_layout);
        phaseLayout = (LinearLayout) findViewById(R.id.phase_layout);
        phaseText = (TextView) findViewById(R.id.textPhase);

        phaseFilter = (RelativeLayout) findViewById(R.id.rl_phase_filter);
        stateFilter  = (RelativeLayout) findViewById(R.id.rl_state_filter);
        // The state filter opens the report-type sheet, and the phase filter opens the spinner
        // filter sheet.
        stateFilter.setOnClickListener(view -> onStateFilterClick(view));
        phaseFilter.setOnClickListener(view -> onFilterClick(view));

        // Refresh reloads the state report with whatever electionId and phaseType are current, and
        // restores the state-report headings.
        refreshImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                fetchStateTurnout();
                stateLayout.setVisibility(View.VISIBLE);
                phaseLayout.setVisibility(View.GONE);
                headingText.setText("State wise report");
            }
        });
    }

    private void onStateFilterClick(View view) {
        showStateWiseDialog();
    }

    private void onFilterClick(View view) {
        showFilterDialog();
    }

    /**
     * Shows progress before the request. onNext, onComplete or onError hides it again. Without a
     * network, only the error dialog appears.
     */
    private void fetchStateTurnout() {
        if (AppUtils.isNetworkAvailable(context())) {
            showProgressDialog();
            presenter.fetchStateReport("111111", "111111", electionId, phaseType);
        } else {
            AppUtils.showNetworkErrorDialog(context());
        }
    }

    /**
     * Both keys come back as strings.
     */
    private void loadRemoteConfigValues() {
        isHome = remoteConfig.getString("is_home");
        disclaimerText = remoteConfig.getString("disclaimer_text");
    }

    @Override
    @OnClick({R.id.fabWhatsApp, R.id.fabFacebook, R.id.fabMail, R.id.fabMore,
            R.id.fabTwitter})
    public void onClick(View view) {
        // Each share button first closes the menu. With storage permission it shares the captured
        // image right away. Otherwise it records the target in shareType and requests permission,
        // and onRequestPermissionsResult resumes the share.
        switch (view.getId()) {
            case R.id.fabWhatsApp:
                menuShare.close(true);
                if (PermissionHelper.hasStoragePermissions(context())) {
                    AppUtils.shareToWhatsapp(context(), getString(R.string.share_election_schedule_with_others_msg), captureShareImage());
                } else {
                    shareType = "WHATSAPP";
                    PermissionHelper.requestStoragePermissions(this);
                }
                break;
            case R.id.fabFacebook:
                menuShare.close(true);
                if (PermissionHelper.hasStoragePermissions(context())) {
                    AppUtils.shareToFacebook(context(), getString(R.string.share_election_schedule_with_others_msg), captureShareImage());
                } else {
                    shareType = "FACEBOOK";
                    PermissionHelper.requestStoragePermissions(this);
                }
                break;
            case R.id.fabTwitter:
                menuShare.close(true);
                if (PermissionHelper.hasStoragePermissions(context())) {
                    AppUtils.shareToTwitter(context(), getString(R.string.share_election_schedule_with_others_msg), captureShareImage());
                } else {
                    shareType = "TWITTER";
                    PermissionHelper.requestStoragePermissions(this);
                }
                break;
            case R.id.fabMail:
                menuShare.close(true);
                if (PermissionHelper.hasStoragePermissions(context())) {
                    AppUtils.shareToGmail(context(), getString(R.string.share_election_schedule_with_others_msg), captureShareImage());
                } else {
                    shareType = "MAIL";
                    PermissionHelper.requestStoragePermissions(this);
                }
                break;
            case R.id.fabMore:
                menuShare.close(true);
                if (PermissionHelper.hasStoragePermissions(context())) {
                    AppUtils.shareGeneric(context(), getString(R.string.share_election_schedule_with_others_msg), captureShareImage());
                } else {
                    shareType = "MORE";
                    PermissionHelper.requestStoragePermissions(this);
                }
                break;
        }
    }

    /**
     * Draws parentLayout at screen width and its measured height, then passes that bitmap with the
     * watermark image to createWatermarkedBitmap, sized by pcLayout's measured height. It saves
     * the result and recycles the two source bitmaps only after the save. It returns null when
     * parentLayout is null or when saving fails.
     */
    private Uri captureShareImage() {
        Uri uri = null;
        if (parentLayout != null) {
            Bitmap viewBitmap = AppUtils.captureViewBitmap(parentLayout, imageWidth, parentLayout.getMeasuredHeight());
            Bitmap watermark = BitmapFactory.decodeResource(AppController.getInstance().getResources(), R.drawable.full_watermark_logo_eci_2);
            Bitmap shareBitmap = AppUtils.createWatermarkedBitmap(viewBitmap, null, watermark, imageWidth, pcLayout.getMeasuredHeight());
            uri = saveImage(context(), shareBitmap);
            if (viewBitmap != null) {
                viewBitmap.recycle();
            }
            if (watermark != null) {
                watermark.recycle();
            }
        }
        return uri;
    }

    @Override
    public void onError(Throwable e) {
        hideProgressDialog();
        Toast.makeText(this, e.toString(), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onPcTurnoutClick(String electionId, String stateCode, String phaseType, String pcNo) {

    }

    @Override
    public void onAcTurnoutClick(String electionId, String stateCode, String phaseType, Integer pcNo,
                                 String heading, Integer acNo) {

    }

    @Override
    public void onSubscribe(io.reactivex.disposables.Disposable d) {
        disposables.add(d);
    }

    @Override
    protected void onDestroy() {
        // clear disposes every collected subscription and still allows new ones to be added.
        disposables.clear();
        super.onDestroy();
    }

    @Override
    public void onComplete() {
        hideProgressDialog();
    }

    @Override
    public void onNext(Object object) {
        if (object instanceof PcTurnoutResponse) {

            PcTurnoutResponse pcTurnoutResponse = (PcTurnoutResponse) object;
            if (pcTurnoutResponse.isSuccess()) {
                pcLayout.setVisibility(View.GONE);
                if (pcTurnoutResponse.getTotal().getTurnoutPer() != null && !pcTurnoutResponse.getTotal().getTurnoutPer().equals("")) {
                    // The turnout string is parsed and shown with two decimals. For example,
                    // "67.456" becomes "67.46 %".
                    String val = String.format("%.2f", Float.parseFloat(pcTurnoutResponse.getTotal().getTurnoutPer().toString()));
                    percentagePc.setText(val + " %");
                }
                if (pcTurnoutResponse.getDate() != null && !pcTurnoutResponse.getDate().equals("")) {
                    dateText.setText(getConvertedDate(pcTurnoutResponse.getDate()));
                }
                if (pcTurnoutResponse.getPcList() != null && pcTurnoutResponse.getPcList().size() > 0) {
                    turnoutPc.setVisibility(View.VISIBLE);
                    turnoutRv.setVisibility(View.GONE);
                    turnoutAc.setVisibility(View.GONE);
                    // Clearing before reassigning also empties the list the previous
                    // PcTurnoutAdapter holds.
                    if (pcTurnouts != null) {
                        pcTurnouts.clear();
                    }
                    pcTurnouts = pcTurnoutResponse.getPcList();
                    turnoutPc.setLayoutManager(new LinearLayoutManager(PollFinalTurnout.this, LinearLayoutManager.VERTICAL, false));
                    pcTurnoutAdapter = new PcTurnoutAdapter(this, pcTurnouts);
                    turnoutPc.setAdapter(pcTurnoutAdapter);
                    hideProgressDialog();
                }
            }

        } else if (object instanceof TurnoutSummaryResponse) {

            TurnoutSummaryResponse turnoutSummaryResponse = (TurnoutSummaryResponse) object;
            if (turnoutSummaryResponse.isSuccess()) {
                pcLayout.setVisibility(View.VISIBLE);

                // Only phaseSelection "1" sets a phase label here. Other values leave the previous
                // label.
                if (phaseSelection.equals("1")) {
                    phaseText.setText("FIRST PHASE");
                }

                if (turnoutSummaryResponse.getTotal().getTurnoutPer() != null && !turnoutSummaryResponse.getTotal().getTurnoutPer().equals("")) {
                    String val = String.format("%.2f", Float.parseFloat(turnoutSummaryResponse.getTotal().getTurnoutPer().toString()));
                    percentagePc.setText(val + " %");
                }
                if (turnoutSummaryResponse.getDate() != null && !turnoutSummaryResponse.getDate().equals("")) {
                    dateText.setText(getConvertedDate(turnoutSummaryResponse.getDate()));
                }
                if (turnoutSummaryResponse.getList() != null && turnoutSummaryResponse.getList().size() > 0) {

                }
            }

        } else if (object instanceof TurnoutDetailResponse) {

            TurnoutDetailResponse turnoutDetailResponse = (TurnoutDetailResponse) object;
            if (turnoutDetailResponse.isSuccess()) {
                pcLayout.setVisibility(View.VISIBLE);

                // Labels follow phaseType. Any value not listed, "7" included, shows "SEVENTH
                // PHASE".
                if (phaseType.equals("0")) {
                    phaseText.setText("ALL PHASE");
                } else if (phaseType.equals("1")) {
                    phaseText.setText("FIRST PHASE");
                } else if (phaseType.equals("2")) {
                    phaseText.setText("SECOND PHASE");
                } else if (phaseType.equals("3")) {
                    phaseText.setText("THIRD PHASE");
                } else if (phaseType.equals("4")) {
                    phaseText.setText("FOURTH PHASE");
                } else if (phaseType.equals("5")) {
                    phaseText.setText("FIFTH PHASE");
                } else if (phaseType.equals("6")) {
                    phaseText.setText("SIXTH PHASE");
                } else {
                    phaseText.setText("SEVENTH PHASE");
                }


                if (turnoutDetailResponse.getTotal().getTurnoutPer() != null && !turnoutDetailResponse.getTotal().getTurnoutPer().equals("")) {
                    String val = String.format("%.2f", Float.parseFloat(turnoutDetailResponse.getTotal().getTurnoutPer().toString()));
                    percentagePc.setText(val + " %");
                }
                if (turnoutDetailResponse.getList() != null && turnoutDetailResponse.getList().size() > 0) {
                    pcLayout.setVisibility(View.VISIBLE);
                    turnoutRv.setVisibility(View.VISIBLE);
                    turnoutPc.setVisibility(View.GONE);
                    turnoutAc.setVisibility(View.GONE);
                    statewiseFinals = turnoutDetailResponse.getList();
                    turnoutRv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
                    turnoutAdapter = new TurnoutAdapter(this, statewiseFinals, this);
                    turnoutRv.setAdapter(turnoutAdapter);
                    hideProgressDialog();

                } else {
                    // With no rows, the state list is hidden and progress is left for onComplete
                    // to hide.
                    turnoutRv.setVisibility(View.GONE);
                }
            }
        } else if (object instanceof SingleAcResponse) {
            SingleAcResponse res = (SingleAcResponse) object;
            if (res.isSuccess()) {

                pcLayout.setVisibility(View.VISIBLE);

                if (res.getData().getTurnoutPer() != null && !res.getData().getTurnoutPer().equals("")) {
                    String val = String.format("%.2f", Float.parseFloat(res.getData().getTurnoutPer().toString()));
                    percentagePc.setText(val + " %");
                }

                phaseRv.setVisibility(View.GONE);
                acPhaseRv.setVisibility(View.GONE);
                singleAcRv.setVisibility(View.VISIBLE);

                singleAcRv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

                // The single AC record is wrapped in a one-item list so the RecyclerView adapter
                // can display it.
                List<SingleAcItem> list = new ArrayList<>();
                list.add(new SingleAcItem(res.getData().getStCode(), res.getData().getTurnoutPer()));

                SingleAcAdapter singleAcAdapter = new SingleAcAdapter(list);
                singleAcRv.setAdapter(singleAcAdapter);

                hideProgressDialog();
            }

        } else if (object instanceof AcTurnoutResponse) {

            AcTurnoutResponse acTurnoutResponse = (AcTurnoutResponse) object;
            if (acTurnoutResponse.isSuccess()) {
                pcLayout.setVisibility(View.VISIBLE);
                if (acTurnoutResponse.getTotal().getTurnoutPer() != null && !acTurnoutResponse.getTotal().getTurnoutPer().equals("")) {
                    String val = String.format("%.2f", Float.parseFloat(acTurnoutResponse.getTotal().getTurnoutPer().toString()));
                    percentagePc.setText(val + " %");
                }
                if (acTurnoutResponse.getDate() != null && !acTurnoutResponse.getDate().equals("")) {
                    dateText.setText(getConvertedDate(acTurnoutResponse.getDate()));
                }
                if (acTurnoutResponse.getList() != null && acTurnoutResponse.getList().size() > 0) {
                    turnoutRv.setVisibility(View.GONE);
                    turnoutPc.setVisibility(View.GONE);
                    turnoutAc.setVisibility(View.VISIBLE);
                    turnoutAc.setLayoutManager(new LinearLayoutManager(PollFinalTurnout.this, LinearLayoutManager.VERTICAL, false));
                    acTurnoutAdapter = new AcTurnoutAdapter(acTurnoutResponse.getList());
                    turnoutAc.setAdapter(acTurnoutAdapter);
                    hideProgressDialog();
                }
            }
        } else if (object instanceof StateTurnoutResponse) {
            StateTurnoutResponse stateTurnoutResponse = (StateTurnoutResponse) object;

            if (stateTurnoutResponse.isSuccess()) {

                pcLayout.setVisibility(View.VISIBLE);

                if (stateTurnoutResponse.getTotal().getTurnoutPer() != null && !stateTurnoutResponse.getTotal().getTurnoutPer().equals("")) {
                    String val = String.format("%.2f", Float.parseFloat(stateTurnoutResponse.getTotal().getTurnoutPer().toString()));
                    percentagePc.setText(val + " %");
                }
                if (stateTurnoutResponse.getDate() != null && !stateTurnoutResponse.getDate().equals("")) {
                    dateText.setText(getConvertedDate(stateTurnoutResponse.getDate()));
                }
                // This branch never hides progress itself and relies on onComplete to do it.
                if (stateTurnoutResponse.getList() != null && stateTurnoutResponse.getList().size() > 0) {

                    acPhaseRv.setVisibility(View.GONE);
                    phaseRv.setVisibility(View.VISIBLE);
                    singleAcRv.setVisibility(View.GONE);
                    stateTurnoutAdapter = new StateAdapter(stateTurnoutResponse.getList(), this);
                    phaseRv.setAdapter(stateTurnoutAdapter);
                }
            }
        } else if (object instanceof AcPhaseResponse) {
            AcPhaseResponse acPhaseResponse = (AcPhaseResponse) object;

            if (acPhaseResponse.isSuccess()) {

                pcLayout.setVisibility(View.VISIBLE);

                if (acPhaseResponse.getTotal().getTurnoutPer() != null && !acPhaseResponse.getTotal().getTurnoutPer().equals("")) {
                    String val = String.format("%.2f", Float.parseFloat(acPhaseResponse.getTotal().getTurnoutPer().toString()));
                    percentagePc.setText(val + " %");
                }
                if (acPhaseResponse.getDate() != null && !acPhaseResponse.getDate().equals("")) {
                    dateText.setText(getConvertedDate(acPhaseResponse.getDate()));
                }
                if (acPhaseResponse.getList() != null && acPhaseResponse.getList().size() > 0) {
                    phaseRv.setVisibility(View.GONE);
                    acPhaseRv.setVisibility(View.VISIBLE);
                    singleAcRv.setVisibility(View.GONE);
                    acPhaseRv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

                    AcPhaseAdapter acPhaseAdapter = new AcPhaseAdapter(acPhaseResponse.getList(), PollFinalTurnout.this);
                    acPhaseRv.setAdapter(acPhaseAdapter);
                    hideProgressDialog();
                }
            }
        } else if (object instanceof ArrayList) {
            // The element type is judged from the first item only, because generic types are not
            // visible at runtime.
            ArrayList arrayList = (ArrayList) object;
            if (arrayList.get(0) instanceof ElectionItem) {
                electionList.clear();
                electionList.addAll((ArrayList<ElectionItem>) arrayList);
                if (electionAdapter != null) {
                    electionAdapter.notifyDataSetChanged();
                }

                hideProgressDialog();

                if (electionList != null && electionList.size() > 0) {
                    ElectionItem electionItem = electionList.get(0);
                }
            }
        } else if (object instanceof AffidavitStateResponse) {
            // A new state list invalidates the old PC choices, so the PC spinner is reset to its
            // placeholder as well.
            stateList.clear();
            addSelectState();
            stateList.addAll(((AffidavitStateResponse) object).getStates());
            stateAdapter.notifyDataSetChanged();
            hideProgressDialog();
            pcList.clear();
            addSelectPc();
            pcAdapter.notifyDataSetChanged();
        } else if (object instanceof PcListResponse) {
            hideProgressDialog();
            // Refills the PC spinner with the placeholder first and the fetched PCs after it.
            pcList.clear();
            addSelectPc();
            pcList.addAll(((PcListResponse) object).getPcList());
            pcAdapter.notifyDataSetChanged();
        } else if (object instanceof GetDistrictWiseACListResponse) {
            hideProgressDialog();
            acList.clear();
            addSelectAc();
            GetDistrictWiseACListResponse res = (GetDistrictWiseACListResponse) object;
            // If the response has no AC list, the spinner keeps only its placeholder.
            if (res.getAcList() != null) {
                acList.addAll(res.getAcList());
            }
            acAdapter.notifyDataSetChanged();

        } else if (object instanceof NewPhaseResponse) {
            NewPhaseResponse res = (NewPhaseResponse) object;
            // A response without phases is ignored completely, including the progress dialog,
            // which then waits for onComplete.
            if (res.getPhases() != null) {
                phaseItems.clear();
                addSelectPhase();
                hideProgressDialog();
                phaseItems.addAll(res.getPhases());
                if (phaseAdapter != null) {
                    phaseAdapter.notifyDataSetChanged();
                }

            }
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Only the first grant result is checked. On a grant, the target saved in shareType is
        // shared, and a denial shows a toast.
        switch (requestCode) {
            // request code of the permission asked for before sharing
            case 101:
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    if (shareType.equalsIgnoreCase("WHATSAPP")) {
                        AppUtils.shareToWhatsapp(context(), getString(R.string.share_election_schedule_with_others_msg), captureShareImage());
                    } else if (shareType.equalsIgnoreCase("FACEBOOK")) {
                        AppUtils.shareToFacebook(context(), getString(R.string.share_election_schedule_with_others_msg), captureShareImage());
                    } else if (shareType.equalsIgnoreCase("TWITTER")) {
                        AppUtils.shareToTwitter(context(), getString(R.string.share_election_schedule_with_others_msg), captureShareImage());
                    } else if (shareType.equalsIgnoreCase("MAIL")) {
                        AppUtils.shareToGmail(context(), getString(R.string.share_election_schedule_with_others_msg), captureShareImage());
                    } else if (shareType.equalsIgnoreCase("MORE")) {
                        AppUtils.shareGeneric(context(), getString(R.string.share_election_schedule_with_others_msg), captureShareImage());
                    }

                } else {
                    showToast(getString(R.string.gallery_permission_cancel));
                }
                break;

            default:
                break;
        }
    }

    @Override
    public void onStateSelected(String stateCode) {
        if (electionId.equals("3")) {
            Intent i = new Intent(this, ForAcTurnout.class);
            i.putExtra("stateCode", stateCode);
            i.putExtra("phaseType", phaseType);
            i.putExtra("electionId", electionId);
            startActivity(i);
        } else {
            Intent i = new Intent(this, TurnInActivity.class);
            i.putExtra("stateCode", stateCode);
            i.putExtra("phaseType", phaseType);
            i.putExtra("electionId", electionId);
            startActivity(i);
        }
    }

    /**
     * Creates a folder named after the app under the external storage root, then a ".VoterTurnout"
     * subfolder, and writes the bitmap there as JPEG at quality 80. The file name is fixed, so
     * each share overwrites the previous image. It returns a file Uri, or null on an IOException.
     */
    public Uri saveImage(Context context, Bitmap bitmap) {

        imageDir = new File(Environment.getExternalStorageDirectory() + "/"
                + context.getResources().getString(R.string.app_name));

        if (!imageDir.exists() || !imageDir.isDirectory()) {
            imageDir.mkdir();
        }

        imageDir = new File(imageDir.getAbsolutePath() + "/.VoterTurnout");

        if (!imageDir.exists() || !imageDir.isDirectory()) {
            imageDir.mkdir();
        }

        FileOutputStream fos = null;
        try {
            File pictureFile = new File(imageDir.getPath(), "election-schedule" + ".jpg");
            fos = new FileOutputStream(pictureFile);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, fos);
            fos.flush();
            fos.close();
            return Uri.fromFile(pictureFile);
        } catch (IOException exception) {
            exception.printStackTrace();
        }
        return null;
    }

    public void setupRemoteConfig() {
        // The settings are applied asynchronously, so they may not be in force yet when
        // loadRemoteConfigValues runs.
        remoteConfig = FirebaseRemoteConfig.getInstance();
        FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder()
                .setMinimumFetchIntervalInSeconds(3600)
                .build();

        remoteConfig.setConfigSettingsAsync(configSettings);
    }

}
