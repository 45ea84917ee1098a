/*
 * Shows the election schedule dates for one constituency and lets the user share them as an image.
 * When the launching intent carries a state and AC code from the electoral search screen, it
 * fetches that schedule at once and hides the pickers. Otherwise a state spinner and a
 * constituency spinner drive the requests. Every request goes through the vellelio.ElectionService
 * presenter, which reports back to this activity as an Observer. onNext hands each result to
 * handleResponse, which switches on its runtime type to fill a spinner or the schedule card.
 * Sharing captures the card as a watermarked JPEG, and a missing storage permission defers the
 * share until the permission result arrives.
 */
package com.dravevik.citizen.features.home.ECI_Home.ELECTION.schedule;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.dravevik.citizen.BaseActivity;
import com.dravevik.citizen.DataRepository.ServerRequestEntity.ScheduleResponse;
import com.dravevik.citizen.DataRepository.ServerRequestEntity.candidateAffidavit.AffidavitStateDataResponse;
import com.dravevik.citizen.DataRepository.ServerRequestEntity.candidateAffidavit.AffidavitStateListResponse;
import com.dravevik.citizen.R;
import com.dravevik.citizen.app.AppController;
import com.dravevik.citizen.features.electoralSearch.ElectoralSearchResultsFragment;
import com.dravevik.citizen.features.home.News.ZoomableFullImageViewActivity;
import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

import app.common.AppUtils;
import app.core.PermissionUtils;
import app.core.PrefsHelper;

public class ElectionScheduleDatesActivity extends BaseActivity implements Observer {

    /**
     * Set in setupSpinners; compared with the stored date to decide whether the cached state list
     * is current, and written with a fresh list.
     */
    private String currentDate;
    /**
     * Remembers which share button was waiting for storage permission, read when request 101
     * returns. The initial value matches none of the branches there, so nothing is shared with it.
     */
    private String shareAction = "voterSlip";
    /**
     * Capture and watermark size for the shared image; onCreate replaces these defaults with the
     * screen size.
     */
    private int shareWidth = 480, shareHeight = 820;
    private ArrayList<AffidavitStateListResponse.AffidavitStateItem> stateList;
    private ArrayAdapter<AffidavitStateListResponse.AffidavitStateItem> stateAdapter;
    private ArrayList<AffidavitStateDataResponse.AffidavitState> constituencyList;
    private ArrayAdapter<AffidavitStateDataResponse.AffidavitState> constituencyAdapter;
    /**
     * Built in onCreate with this activity as its observer, so every reply arrives through onNext,
     * onError or onComplete.
     */
    private vellelio.ElectionService presenter;
    /**
     * electionCode and the empty electionType are passed unchanged to the state-list and AC-list
     * requests.
     */
    private String electionCode = "1";
    /**
     * acCode is filled only from the intent extras; on the spinner path it stays empty and is
     * still passed to the schedule request.
     */
    private String stateCode = "", constituencyCode = "", electionType = "", acCode = "";
    /**
     * Stays true until the constituency spinner reports its first selection; while true, an
     * arriving AC list does not fetch a schedule by itself.
     */
    private boolean initialLoad = true;
    /**
     * Chooses the collapsed-toolbar title source: the intent extras when false, the selected
     * constituency when true.
     */
    private boolean isFullSchedule = true;
    private Unbinder unbinder;
    private File shareDir = null;
    @BindView(R.id.backdrop)
    ImageView ivBackdrop;
    @BindView(R.id.cardViewDetail)
    CardView cardViewDetail;
    @BindView(R.id.spinnerState)
    AppCompatSpinner mSpinnerState;
    @BindView(R.id.spinnerConstituency)
    AppCompatSpinner mSpinnerConstituency;
    @BindView(R.id.tvIssueOfNotification)
    TextView tvIssueOfNotification;
    @BindView(R.id.tvLDForNomination)
    TextView tvLDForNomination;
    @BindView(R.id.tvScrutinyDate)
    TextView tvScrutinyDate;
    @BindView(R.id.tvLDForWithdrawl)
    TextView tvLDForWithdrawl;
    @BindView(R.id.tvDateOfPoll)
    TextView tvDateOfPoll;
    @BindView(R.id.tvPhase)
    TextView tvPhase;
    @BindView(R.id.tvState)
    TextView tvState;
    @BindView(R.id.tvConstituencyName)
    TextView tvConstituencyName;
    @BindView(R.id.toolbar_layout)
    CollapsingToolbarLayout toolbar_layout;
    @BindView(R.id.cardViewState)
    CardView cardViewState;
    @BindView(R.id.cardViewConstituency)
    CardView cardViewConstituency;
    @BindView(R.id.fabMore)
    FloatingActionButton fabMore;
    @BindView(R.id.fabFacebook)
    FloatingActionButton fabFacebook;
    @BindView(R.id.fabTwitter)
    FloatingActionButton fabTwitter;
    @BindView(R.id.fabWhatsApp)
    FloatingActionButton fabWhatsApp;
    @BindView(R.id.fabMail)
    FloatingActionButton fabMail;
    @BindView(R.id.menuShare)
    FloatingActionMenu menuShare;

    /**
     * Inserts a placeholder at index 0 with AC code -1, which the constituency listener treats as
     * "nothing chosen". Every caller clears the list first and notifies the adapter afterwards, so
     * the list ends up with exactly this one entry.
     */
    private void resetConstituencySpinner() {
        AffidavitStateDataResponse.AffidavitState constAll = new AffidavitStateDataResponse.AffidavitState();
        constAll.setStateCode("");
        constAll.setStateName("Select State");
        constAll.setAcCode(-1);
        constAll.setAcName("Select Constituency");
        constituencyList.add(0, constAll);

        if (mSpinnerConstituency != null) {
            mSpinnerConstituency.setSelection(0);
        }
    }

    /**
     * Runs only on the full-schedule path. Both adapters are bound to their lists before any data
     * arrives, so handleResponse and the cache branch can fill the lists in place and just notify.
     */
    private void setupSpinners() {
        currentDate = AppUtils.getCurrentDate();
        cardViewState.setBackgroundResource(R.drawable.card_right_corner_radius);
        cardViewConstituency.setBackgroundResource(R.drawable.card_left_corner_radius);
        stateList = new ArrayList<>();
        stateAdapter = new ArrayAdapter<>(this, R.layout.spinner_text_white_layout, stateList);
        stateAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        mSpinnerState.setAdapter(stateAdapter);

        constituencyList = new ArrayList<>();
        constituencyAdapter = new ArrayAdapter<>(this, R.layout.spinner_text_white_layout, constituencyList);
        constituencyAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        mSpinnerConstituency.setAdapter(constituencyAdapter);

        // When the stored date equals today, states come from the preference cache and no request
        // is made. Otherwise the request's reply is cached by handleResponse together with today's
        // date.
        String suvidhaLastCallDate = PrefsHelper.getString(context(), "suvidha_state_info_date");
        if (suvidhaLastCallDate.equalsIgnoreCase(currentDate)) {
            stateList.clear();
            stateList.addAll(getStatesFromSuvidha());
            stateAdapter.notifyDataSetChanged();
        } else {
            if (AppUtils.isNetworkAvailable(context())) {
                showProgressDialog();
                presenter.fetchStateDetails(electionCode, electionType, "");
            } else {
                AppUtils.showMobileDataDialog(context());
            }
        }

        // Runs on each state selection, including the one the spinner reports after its adapter is
        // filled. It resets the constituency list to the placeholder and hides the share menu,
        // then requests the ACs for the chosen state.
        mSpinnerState.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (stateList.size() > 0) {
                    // String concatenation turns whatever getStateCode returns into the String
                    // form the requests take.
                    stateCode = "" + stateList.get(position).getStateCode();
                } else {
                    stateCode = "";
                }
                if (constituencyList != null) {
                    constituencyList.clear();
                    resetConstituencySpinner();
                    if (constituencyAdapter != null) {
                        constituencyAdapter.notifyDataSetChanged();
                    }
                }
                menuShare.setVisibility(View.GONE);

                // An empty code sends no request; the list is reset to the placeholder again.
                if (!stateCode.trim().isEmpty()) {
                    if (AppUtils.isNetworkAvailable(context())) {
                        showProgressDialog();
                        presenter.fetchAcListingDetails(electionCode, electionType, stateCode, "");
                    } else {
                        AppUtils.showMobileDataDialog(context());
                    }
                } else {
                    if (constituencyList != null) {
                        constituencyList.clear();
                        resetConstituencySpinner();
                        if (constituencyAdapter != null) {
                            constituencyAdapter.notifyDataSetChanged();
                        }
                    }
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        mSpinnerConstituency.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Picking the placeholder gives AC code -1, so constituencyCode becomes "-1" and
                // no schedule is requested. Any real entry triggers a fetch with the current
                // stateCode.
                if (constituencyList.size() > 0) {
                    constituencyCode = "" + constituencyList.get(position).getAcCode();
                    if (!constituencyCode.equals("-1")) {
                        if (AppUtils.isNetworkAvailable(context())) {
                            showProgressDialog();
                            presenter.fetchElectionScheduleDates(stateCode, constituencyCode, acCode);
                        } else {
                            AppUtils.showMobileDataDialog(context());
                        }
                    }
                } else {
                    constituencyCode = "";
                }
                // Set after the first constituency event, so every later AC list auto-loads the
                // schedule of its first entry.
                initialLoad = false;
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    /**
     * The presenter's replies share one Object channel, so the type decides the action: a state
     * list, an AC list, or a schedule.
     */
    private void handleResponse(Object output) {
        if (output instanceof AffidavitStateListResponse) {

            stateList.clear();
            stateList.addAll(((AffidavitStateListResponse) output).getStateList());
            stateAdapter.notifyDataSetChanged();

            // Caching the list with today's date lets a later setupSpinners on the same day skip
            // the network request.
            setStatesFromSuvidhaToPref(stateList);

            PrefsHelper.putString(AppController.getAppContext(), "suvidha_state_info_date", currentDate);

            // A new state list makes any loaded constituencies stale, so only the placeholder is
            // left.
            constituencyList.clear();
            resetConstituencySpinner();
            constituencyAdapter.notifyDataSetChanged();
        } else if (output instanceof AffidavitStateDataResponse) {
            constituencyList.clear();
            constituencyList.addAll(((AffidavitStateDataResponse) output).getStateList());
            constituencyAdapter.notifyDataSetChanged();

            // Clearing first removes the placeholder, so index 0 is the first real constituency.
            // After the initial load its schedule is requested at once, without a separate user
            // pick.
            if (!initialLoad && constituencyList.size() > 0) {
                constituencyCode = "" + constituencyList.get(0).getAcCode();

                if (AppUtils.isNetworkAvailable(context())) {
                    showProgressDialog();
                    presenter.fetchElectionScheduleDates(stateCode, constituencyCode, acCode);
                } else {
                    AppUtils.showMobileDataDialog(context());
                }
            }
        } else if (output instanceof ScheduleResponse) {
            ScheduleResponse scheduleResponse = (ScheduleResponse) output;
            // Both the success flag and a non-null schedule are needed to fill the card. Otherwise
            // the share menu stays hidden, since there is nothing valid to capture.
            if (scheduleResponse.getSuccess() && scheduleResponse.getSchedule() != null) {
                ScheduleResponse.Schedule schedule = scheduleResponse.getSchedule();
                tvIssueOfNotification.setText("" + schedule.getStartDateNomination());
                tvLDForNomination.setText("" + schedule.getLastDateNomination());
                tvScrutinyDate.setText("" + schedule.getScrutinyDateNomination());
                tvLDForWithdrawl.setText("" + schedule.getWithdrawalDateNomination());
                tvDateOfPoll.setText("" + schedule.getActualPollDate());
                tvPhase.setText("" + schedule.getPhaseNo());
                tvState.setText("" + schedule.getStateName());
                // Shown as "code - name" built from the schedule's PC fields.
                tvConstituencyName.setText(schedule.getPcCode() + " - " + schedule.getPcName());
                // The share menu appears only once a schedule has filled the card, which is what
                // getShareImageUri captures.
                menuShare.setVisibility(View.VISIBLE);
            } else {
                menuShare.setVisibility(View.GONE);
                showToast(getString(R.string.election_schedule_dates_not_available));
            }
        }
    }

    /**
     * Renders cardViewDetail to a bitmap at shareWidth by shareHeight and overlays the watermark
     * logo. It saves the result through saveBitmapToFile and returns that Uri, or null when the
     * card view is absent or saving fails.
     */
    private Uri getShareImageUri() {
        Uri bmpUri = null;
        if (cardViewDetail != null) {
            Bitmap bmp = AppUtils.captureViewBitmap(cardViewDetail, shareWidth, shareHeight);
            Resources resources = AppController.getAppContext().getResources();
            int icon = R.drawable.full_watermark_logo_eci_2;
            Bitmap iconBitMap = BitmapFactory.decodeResource(resources, icon);
            bmpUri = saveBitmapToFile(context(), AppUtils.createWatermarkedBitmap(bmp, null, iconBitMap,shareWidth,shareHeight));
            // The source capture and the decoded logo are recycled only after the watermarked copy
            // has been written.
            if (bmp != null) {
                bmp.recycle();
            }
            if (iconBitMap != null) {
                iconBitMap.recycle();
            }
        }
        return bmpUri;
    }

    /**
     * Writes <filesDir>/<app_name>/.VoterHelpline/election-schedule.jpg at JPEG quality 80,
     * overwriting the previous share. Returns its content Uri from the app's FileProvider, or null
     * on IOException.
     */
    public Uri saveBitmapToFile(Context context, Bitmap image) {
        shareDir = new File(context.getFilesDir().getAbsolutePath() + "/" + context.getResources().getString(R.string.app_name));
        if (!shareDir.exists() || !shareDir.isDirectory()) {
            shareDir.mkdir();
        }

        // mkdir creates one level only, so the app-name folder must exist before this nested
        // folder is made.
        shareDir = new File(shareDir.getAbsolutePath() + "/.VoterHelpline");
        if (!shareDir.exists() || !shareDir.isDirectory()) {
            shareDir.mkdir();
        }
        String shareImageName = "election-schedule.jpg";
        try {
            File file = new File(shareDir.getPath(), shareImageName);
            FileOutputStream out = new FileOutputStream(file);
            image.compress(Bitmap.CompressFormat.JPEG, 80, out);
            out.flush();
            out.close();
            // The authority must match a FileProvider declared for the app, or getUriForFile
            // throws.
            return FileProvider.getUriForFile(context, "com.dravevik.citizen.fileprovider", file);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    @OnClick({R.id.fabMore, R.id.fabWhatsApp, R.id.fabTwitter, R.id.fabMail, R.id.fabFacebook})
    public void onClick(android.view.View v) {
        switch (v.getId()) {
            case R.id.fabMore:
                menuShare.close(true);
                if (PermissionUtils.hasStoragePermissions(context())) {
                    AppUtils.shareGeneric(context(), getString(R.string.share_election_schedule_with_others_msg), getShareImageUri());
                } else {
                    shareAction = "MORE";
                    PermissionUtils.requestStoragePermissions(this);
                }
                break;
            case R.id.fabWhatsApp:
                menuShare.close(true);
                if (PermissionUtils.hasStoragePermissions(context())) {
                    AppUtils.shareToWhatsapp(context(), getString(R.string.share_election_schedule_with_others_msg), getShareImageUri());
                } else {
                    shareAction = "WHATSAPP";
                    PermissionUtils.requestStoragePermissions(this);
                }
                break;
            case R.id.fabTwitter:
                menuShare.close(true);
                if (PermissionUtils.hasStoragePermissions(context())) {
                    AppUtils.shareToTwitter(context(), getString(R.string.share_election_schedule_with_others_msg), getShareImageUri());
                } else {
                    shareAction = "TWITTER";
                    PermissionUtils.requestStoragePermissions(this);
                }
                break;
            case R.id.fabFacebook:
                menuShare.close(true);
                if (PermissionUtils.hasStoragePermissions(context())) {
                    AppUtils.shareToFacebook(context(), getString(R.string.share_election_schedule_with_others_msg), getShareImageUri());
                } else {
                    shareAction = "FACEBOOK";
                    PermissionUtils.requestStoragePermissions(this);
                }
                break;
            case R.id.fabMail:
                menuShare.close(true);
                if (PermissionUtils.hasStoragePermissions(context())) {
                    AppUtils.shareToGmail(context(), getString(R.string.share_election_schedule_with_others_msg), getShareImageUri());
                } else {
                    shareAction = "MAIL";
                    PermissionUtils.requestStoragePermissions(this);
                }
                break;
        }
    }

    @Override
    public void onComplete() {
        // Closes the dialog opened before each presenter request once that stream ends.
        hideProgressDialog();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_election_schedule_dates);
        unbinder = ButterKnife.bind(this);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        // Stores "PC" under this preference key before the presenter is constructed.
        PrefsHelper.putString(context(), "candidate_affidavite_api_base_url_pref_key", "PC");
        presenter = new vellelio.ElectionService(this);
        // The shared image takes the device's screen dimensions.
        shareWidth = AppUtils.getScreenWidth(context());
        shareHeight = AppUtils.getScreenHeight(context());
        getSupportActionBar().setTitle("");
        try {
            // An empty VM policy has no detections; it replaces any VM-level StrictMode policy.
            StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder()
                    .build());
        } catch (Exception exc) {
            exc.printStackTrace();
        }
        // The launcher's values arrive in a Bundle nested under EXTRA_INTENT. Only a "where" equal
        // to the electoral search results fragment's simple name takes the direct path.
        Bundle extras = getIntent().getBundleExtra(Intent.EXTRA_INTENT);
        if (extras != null && extras.getString("where").equalsIgnoreCase(ElectoralSearchResultsFragment.class.getSimpleName())) {
            stateCode = extras.getString("state_code");
            acCode = extras.getString("ac_code");
            // On this path the schedule is looked up by stateCode and acCode, with an empty
            // constituencyCode, and the pickers are hidden.
            constituencyCode = "";
            isFullSchedule = false;
            ivBackdrop.setAlpha(0.6f);
            cardViewState.setVisibility(View.GONE);
            cardViewConstituency.setVisibility(View.GONE);
            if (AppUtils.isNetworkAvailable(context())) {
                showProgressDialog();
                presenter.fetchElectionScheduleDates(stateCode, constituencyCode, acCode);
            } else {
                AppUtils.showMobileDataDialog(context());
            }
        } else {
            isFullSchedule = true;
            acCode = "";
            ivBackdrop.setAlpha(0.3f);
            cardViewState.setVisibility(View.VISIBLE);
            cardViewConstituency.setVisibility(View.VISIBLE);
            // Spinners are set up only here, so their lists and adapters exist only on the
            // full-schedule path.
            setupSpinners();
        }

        AppBarLayout appBarLayout = (AppBarLayout) findViewById(R.id.app_bar);
        // Shows a title only while the app bar is fully collapsed. For example, with a scroll
        // range of 300, an offset of -300 sums to 0 and sets the title. Any other offset blanks it
        // once, and isShow stops repeated blanking on every scroll step.
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            boolean isShow = true;
            int scrollRange = -1;

            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // The total scroll range is read on the first callback and kept from then on.
                if (scrollRange == -1) {
                    scrollRange = appBarLayout.getTotalScrollRange();
                }
                if (scrollRange + verticalOffset == 0) {
                    if (!isFullSchedule) {
                        // The extras are captured by the listener; this branch runs only when they
                        // were present and chose the direct path.
                        toolbar_layout.setTitle(extras.getString("pc_name") + ", " + extras.getString("state_name"));
                    } else {
                        if (mSpinnerConstituency.getSelectedItem() != null) {
                            // Uses the selected item's toString, the same text the ArrayAdapter
                            // shows in the spinner.
                            toolbar_layout.setTitle(mSpinnerConstituency.getSelectedItem().toString() + "");
                        } else {
                            toolbar_layout.setTitle(getString(R.string.election_schedule));
                        }
                    }
                    isShow = true;
                } else if (isShow) {
                    toolbar_layout.setTitle(" ");
                    isShow = false;
                }
            }
        });

    }

    @Override
    public boolean onCreateOptionsMenu(android.view.Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_large_image, menu);
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the bound views; the null check covers an activity destroyed before bind ran.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    public void onError(Throwable e) {
        // Any failed request just ends the spinner dialog; no message is shown here.
        hideProgressDialog();
    }

    @Override
    public void onNext(Object response) {
        // The dialog is hidden before the reply is applied, and a failure while applying it is
        // logged rather than thrown back into the observer chain.
        hideProgressDialog();
        try {
            handleResponse(response);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onOptionsItemSelected(android.view.MenuItem item) {
        int id = item.getItemId();

        // Opens the full-image viewer on a drawable bundled with the app, passed as an
        // android.resource Uri.
        if (id == R.id.action_large_image) {
            Bundle b = new Bundle();
            b.putString(ZoomableFullImageViewActivity.KEY_IMAGE_URL, "android.resource://com.dravevik.citizen/drawable/election_schedule_2019");
            goToActivity(ZoomableFullImageViewActivity.class, b);
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onPrepareOptionsMenu(android.view.Menu menu) {
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Storage result: when granted, the share recorded in shareAction by onClick is repeated.
        if (requestCode == 101) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // Permission Granted
                if (shareAction.equalsIgnoreCase("WHATSAPP")) {
                    AppUtils.shareToWhatsapp(context(), getString(R.string.share_election_schedule_with_others_msg), getShareImageUri());
                } else if (shareAction.equalsIgnoreCase("FACEBOOK")) {
                    AppUtils.shareToFacebook(context(), getString(R.string.share_election_schedule_with_others_msg), getShareImageUri());
                } else if (shareAction.equalsIgnoreCase("TWITTER")) {
                    AppUtils.shareToTwitter(context(), getString(R.string.share_election_schedule_with_others_msg), getShareImageUri());
                } else if (shareAction.equalsIgnoreCase("MAIL")) {
                    AppUtils.shareToGmail(context(), getString(R.string.share_election_schedule_with_others_msg), getShareImageUri());
                } else if (shareAction.equalsIgnoreCase("MORE")) {
                    AppUtils.shareGeneric(context(), getString(R.string.share_election_schedule_with_others_msg), getShareImageUri());
                }
            } else {
                // Permission Denied
                showToast(getString(R.string.gallery_permission_cancel));
            }
        }

        // Call permission result: when granted, dials the help desk number from resources.
        if (requestCode == 103) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                AppUtils.callNumber(context(), getString(R.string.help_desk_phone_number));
            } else {
                // Permission Denied
                showToastMessage(getString(R.string.call_permission_cancel));
            }

        }
    }

    @Override
    public void onSubscribe(Disposable sub) {
    }
}
