/*
 * Shows a logged-in voter's personal vault: voter details, part and polling station, and the
 * assigned BLO's name and phone. The layout and views are set up in onCreate, which then reads a
 * Remote Config flag and calls bindViews. bindViews starts two independent async Retrofit calls:
 * an EPIC search whose first hit fills the identity views, and an officials lookup that fills the
 * BLO views. Both calls use the EPIC number stored in preferences and the bearer token from
 * getTUserDetails(). The fields epicNumber, bloMobile and eepicAllowed carry state from those
 * callbacks and from onCreate to the tap handlers. The refresh menu item repeats both calls.
 */
package com.dravevik.citizen.features.PersonalVault;

import android.app.PendingIntent;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.browser.customtabs.CustomTabsIntent;
import androidx.core.content.ContextCompat;

import com.dravevik.citizen.BaseActivity;
import com.dravevik.citizen.DataRepository.ServerRequestEntity.electoralSearchEntity.OfficialDetailResponse;
import com.dravevik.citizen.R;
import com.dravevik.citizen.features.NvspLogin.NvspLogin;
import com.dravevik.citizen.features.eepic.EdigitalEpic;
import com.dravevik.citizen.features.home.ECI_Home.CANDIDATE.CandidateAffidavitActivityOne;
import com.dravevik.citizen.features.home.ECI_Home.ELECTION.resultNew.GeneralElectionResultMainActivity;
import com.dravevik.citizen.features.home.HomeActivity;
import com.dravevik.citizen.features.home.mcc.AddNGSComplaintActivity;
import com.dravevik.citizen.features.home.mcc.SearchPSActivity;
import com.dravevik.citizen.features.voter.FormSixSplash;
import com.dravevik.citizen.features.voter.VoterCorrectionOfEntriesActivity;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

import in.gov.dravevik.garuda.e2.repo.TRestClient;

import java.util.ArrayList;
import java.util.List;

import app.voter.RegistrationRequest;
import app.voter.OfficialsResponse;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.core.PermissionUtils;
import app.core.PrefsHelper;
import app.common.ElectionPrefs;
import app.common.AppUtils;

import app.voter.SearchHit;
import network.RetrofitHelper;

public class NewVoterPersonalVault extends BaseActivity {

    TextView partNameText;
    TextView viewAllCandidatesText;
    TextView allResultsText;
    /**
     * Created in initRemoteConfig and read only once, by loadEepicFlag.
     */
    FirebaseRemoteConfig remoteConfig;
    private TextView genderEnglish,genderHindi,psQueueOtherText,voterTurnoutText,epicNoText, hindiNameText, englishNameText, pollingStationText,
            mobileText, bloNameText, psQueueDetailsText,pollDateText, makeComplaintText,onlineCorrectionText,serverErrorText;
    private LinearLayout digitalVaultLayout;
    /**
     * Holds the raw preference value from bindViews; a successful EPIC search then replaces it
     * with the upper-cased value.
     */
    String epicNumber;
    ScrollView contentScroll;
    /**
     * These four start empty and are set only from the first search hit, so a failed or empty
     * search leaves them empty.
     */
    String detailId  = "";
    String age = "";
    String serialNo = "";
    String gender = "";
    private Menu menu;
    private int maxWidth = 480;
    private int maxHeight = 1000;
    String placeholderE = "";
    String placeholderF = "";
    String placeholderG ="";
    /**
     * The number dialled when the mobile view is tapped; it stays empty until an official of type
     * blo with a usable number arrives.
     */
    String bloMobile="";
    private ArrayList<OfficialDetailResponse> officials = new ArrayList<>();
    /**
     * Fixed at onCreate; it decides whether the vault tap opens EdigitalEpic in the app or an
     * external site in a custom tab.
     */
    boolean eepicAllowed = false;

    /**
     * Opens the page in a Chrome Custom Tab that uses the primary colour as its toolbar colour,
     * shows the page title and has the default share item.
     */
    private void openCustomTab(String url) {
        CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
        builder.setToolbarColor(ContextCompat.getColor(this, R.color.colorPrimary));
        builder.addDefaultShareMenuItem();

        Intent intent = new CustomTabsIntent.Builder().build().intent;
        intent.setData(Uri.parse(url));

        PendingIntent pendingIntent =
                PendingIntent.getActivity(this,
                        100,
                        intent,
                        PendingIntent.FLAG_UPDATE_CURRENT);

        boolean showTitle = true;

        builder.setShowTitle(showTitle);

        builder.build().launchUrl(this, Uri.parse(url));
    }

    /**
     * Reads the currently active Remote Config value; a missing key gives false. Nothing in this
     * class starts a fetch or activate, so the value comes from whatever was activated before.
     */
    private void loadEepicFlag() {
        eepicAllowed = remoteConfig.getBoolean("is_eepic_allowed");
    }

    /**
     * Posts the upper-cased stored EPIC number with the bearer header; the progress dialog is
     * hidden in both callbacks.
     */
    private void fetchEpicDetails() {
        showProgressDialog();
        TRestClient tRestClient = RetrofitHelper.getClient(this).create(TRestClient.class);
        RegistrationRequest epicSearchRequest = new RegistrationRequest();
        epicSearchRequest.epicNumber = ( ElectionPrefs.getEpicNumber(this).toUpperCase());
        Call<List<SearchHit>> call = tRestClient.doEpicSearchForm(getTUserDetails().bearerToken(),epicSearchRequest);
        call.enqueue(new Callback<List<SearchHit>>() {
            @Override
            public void onResponse(Call<List<SearchHit>> call, Response<List<SearchHit>> response) {
                hideProgressDialog();

                // An HTTP error, a null body or an empty list all fall to the else branch. For
                // example, an empty list hides the details scroll and shows the no_result_found
                // text.
                if (response.isSuccessful() && response.body() != null && response.body().size() > 0) {
                    contentScroll.setVisibility(View.VISIBLE);
                    serverErrorText.setVisibility(View.GONE);
                    epicNumber = ElectionPrefs.getEpicNumber(NewVoterPersonalVault.this).toUpperCase();
                    // Only the first hit is used; any further matches are ignored.
                    detailId = response.body().get(0).getDetails().getId();
                    age = String.valueOf(response.body().get(0).getDetails().getAge());
                    serialNo = String.valueOf(response.body().get(0).getDetails().getSerialNumber());
                    epicNoText.setText(epicNumber);
                    hindiNameText.setText(response.body().get(0).getDetails().getHindiName().trim());
                    englishNameText.setText(response.body().get(0).getDetails().getEnglishName().trim());
                    gender = response.body().get(0).getDetails().getGender().trim();
                    pollingStationText.setText(response.body().get(0).getDetails().getPollingStation());
                    partNameText.setText("Part No : " + response.body().get(0).getDetails().getPartNumber());
                    // Gender is matched case-insensitively against M and F, and each sets a Hindi
                    // and an English label. Any other value leaves both labels as they were.
                    if (gender.equalsIgnoreCase("M")) {
                        genderHindi.setText("पु");
                        genderEnglish.setText("M");
                    } else if (gender.equalsIgnoreCase("F")) {
                        genderHindi.setText("म");
                        genderEnglish.setText("F");
                    }
                } else {
                    contentScroll.setVisibility(View.GONE);
                    serverErrorText.setVisibility(View.VISIBLE);
                    serverErrorText.setText(R.string.no_result_found);
                }
            }

            @Override
            public void onFailure(Call<List<SearchHit>> call, Throwable t) {
                hideProgressDialog();
                showToastMessage("Server error! " + t.getMessage());
            }
        });
    }

    /**
     * Sends the bearer header, both bind tokens and the upper-cased EPIC number.
     */
    private void fetchPollingOfficials() {
        showProgressDialog();
        TRestClient tRestClient = RetrofitHelper.getClient(this).create(TRestClient.class);
        Call<OfficialsResponse> call = tRestClient.getPollingOfficials(getTUserDetails().bearerToken(), getTUserDetails().atkn_bnd, getTUserDetails().rtkn_bnd, ElectionPrefs.getEpicNumber(this).toUpperCase());
        call.enqueue(new Callback<OfficialsResponse>() {
            @Override
            public void onResponse(Call<OfficialsResponse> call, Response<OfficialsResponse> response) {
                hideProgressDialog();
                // The success test uses the statusCode field inside the body, not the HTTP code,
                // and it also needs a non-empty officials list.
                if (response.body() != null && 200==response.body().getStatusCode()&& response.body().getData() != null && response.body().getData().getOfficials().size() > 0) {
                    for (int i = 0; i < response.body().getData().getOfficials().size(); i++) {
                        // Each official typed blo, in any case, overwrites the name view, so with
                        // two BLOs in the list the last one's name is shown.
                        if (response.body().getData().getOfficials().get(i).getOfficerType().equalsIgnoreCase("blo")) {
                            bloNameText.setText(response.body().getData().getOfficials().get(i).getUserFName() + " " + response.body().getData().getOfficials().get(i).getUserLName());
                            // The server may send the literal text "null". That, or a real null,
                            // hides the mobile view and leaves bloMobile unchanged.
                            if (response.body().getData().getOfficials().get(i).getMobileNumber() != null && !response.body().getData().getOfficials().get(i).getMobileNumber().equalsIgnoreCase("null")) {
                                mobileText.setText("" + response.body().getData().getOfficials().get(i).getMobileNumber());
                                bloMobile =""+ response.body().getData().getOfficials().get(i).getMobileNumber();
                            } else {
                                mobileText.setVisibility(View.GONE);
                            }
                        }
                    }
                } else {
                    // The error text is read from the errorMessage key of the error body. Any
                    // exception here is only printed, with no toast. That includes a null error
                    // body, which Retrofit returns for a 2xx response that failed the body check.
                    JSONObject obj = null;
                    try {
                        obj = new JSONObject(response.errorBody().string());
                        String errorMessage = obj.getString("errorMessage");

                        showToastMessage(errorMessage);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<OfficialsResponse> call, Throwable t) {
                hideProgressDialog();
                showToastMessage("Server error! " + t.getMessage());
            }
        });
    }

    /**
     * Binds every view first, because the callbacks and listeners below write to them. Both
     * requests start only for a logged-in user with a non-empty stored EPIC number. The two run
     * concurrently, so the order in which they finish is not fixed.
     */
    public void bindViews() {
        contentScroll = findViewById(R.id.scrollView);
        epicNoText = (TextView) findViewById(R.id.tvEpicNo);
        voterTurnoutText=(TextView)findViewById(R.id.voterTurnout);
        hindiNameText = findViewById(R.id.tvHindiName);
        pollDateText=findViewById(R.id.polldatetv);
        englishNameText = findViewById(R.id.tvEnglishName);
        genderEnglish=findViewById(R.id.gendorEnglish);
        genderHindi=findViewById(R.id.gendorHindi);
        bloNameText = findViewById(R.id.bloName);
        mobileText= findViewById(R.id.mobileText);
        serverErrorText= findViewById(R.id.serverError);
        pollingStationText = findViewById(R.id.pollingStation);
        psQueueDetailsText = findViewById(R.id.psQueueDetails);
        makeComplaintText=findViewById(R.id.makeComplaint);
        onlineCorrectionText=findViewById(R.id.onlineCorrection);
        partNameText = findViewById(R.id.tvPartName);
        psQueueOtherText = findViewById(R.id.psQueueOther);
        digitalVaultLayout =  findViewById(R.id.viewDigitalVault);
        viewAllCandidatesText = findViewById(R.id.viewallcandidates);
        allResultsText =  findViewById(R.id.allresults);

        if (PrefsHelper.getBoolean(context(), "is_ngs_user_login")) {
            String mobile = PrefsHelper.getString(context(), "ngs_user_mobile_number");
            if (!mobile.trim().isEmpty()) {
                String number = PrefsHelper.getString(context(), "ngs_user_mobile_number");
            }
            epicNumber =   ElectionPrefs.getEpicNumber(this);
            if (!epicNumber.equals("")) {
                fetchPollingOfficials();
                fetchEpicDetails();
            }
        }
        // Chooses between the in-app e-EPIC screen and the external site using the flag loaded in
        // onCreate.
        digitalVaultLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (eepicAllowed) {
                    goToActivity(EdigitalEpic.class, null);
                }else {
                    openCustomTab("https://nvsp.in");
                }
            }
        });
        psQueueOtherText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goToActivity(SearchPSActivity.class,null);
            }
        });
        makeComplaintText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Login is checked at tap time, so logging in later without reopening this screen
                // still reaches the complaint form.
                if (PrefsHelper.getBoolean(context(), "is_ngs_user_login")) {
                    goToActivity(AddNGSComplaintActivity.class,null);
                }
                else {
                    goToActivity(NvspLogin.class,null);
                }
            }
        });
        allResultsText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A preference can route results to a web page. Otherwise the stored live date and
                // getElectionResultDate() are compared in milliseconds. For example, live 5,000
                // against result 4,000 gives 5,000 >= 4,000 and opens the results screen; a
                // smaller live value shows the timing popup with that date.
                if (PrefsHelper.getBoolean(context(), "is_result_in_webview_may")) {
                    AppUtils.openCustomTab(context(), "https://results.dravevik.gov.in/");
                }else {
                    String dt = PrefsHelper.getString(context(), "election_result_live_date");
                    if (AppUtils.toTimeMillis(dt) >= AppUtils.toTimeMillis(getElectionResultDate())) {
                        // The stored general-AC flag and the bundle extra are both set to false,
                        // so the results screen sees the same value either way.
                        ElectionPrefs.setGeneralAc(NewVoterPersonalVault.this, false);
                        Bundle b = new Bundle();
                        b.putBoolean("IS_GENERAL_AC", false);
                        goToActivity(GeneralElectionResultMainActivity.class, b);
                    } else {
                        AppUtils.showResultsTimingPopup(NewVoterPersonalVault.this, dt);
                    }
                }
            }
        });
        viewAllCandidatesText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goToActivity(CandidateAffidavitActivityOne.class,null);
            }
        });
        onlineCorrectionText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes form8 under VoterCorrectionOfEntriesActivity's FORM_TYPE key to
                // FormSixSplash. Unlike the other taps, this one uses gotoActivityWithFinish.
                Bundle b = new Bundle();
                b.putString(VoterCorrectionOfEntriesActivity.FORM_TYPE,"form8");
                gotoActivityWithFinish(FormSixSplash.class,b);
            }
        });
        mobileText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dialing proceeds only with the call permission; otherwise the request is made
                // and the tap must be repeated.
                if (PermissionUtils.hasCallPhonePermission(context())) {
                    AppUtils.callNumber(context(),bloMobile);
                } else {
                    PermissionUtils.requestCallPhonePermissionFromActivity(NewVoterPersonalVault.this);
                }
            }
        });
    }
    /**
     * Sets a one-hour (3600 seconds) minimum between fetches. setConfigSettingsAsync returns
     * without waiting, so the settings may not be applied yet when loadEepicFlag runs.
     */
    public void initRemoteConfig(){
        remoteConfig = FirebaseRemoteConfig.getInstance();
        FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder()
                .setMinimumFetchIntervalInSeconds(3600)
                .build();
        remoteConfig.setConfigSettingsAsync(configSettings);
    }
    /**
     * After the default back handling, HomeActivity is opened through gotoActivityWithAllFinish.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        gotoActivityWithAllFinish(HomeActivity.class, null);
    }
    /**
     * The order matters: the layout must be set before bindViews looks up views, and
     * initRemoteConfig must assign remoteConfig before loadEepicFlag reads it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_personal);
        setUpToolbar("Personal Vault",true);
        initRemoteConfig();
        loadEepicFlag();
        bindViews();
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_refresh, menu);
        return true;
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The refresh item reloads only for a logged-in user and, unlike bindViews, does not check
        // for an empty EPIC number. It returns true in every case, so the event is consumed.
        if (id == R.id.action_refresh) {
            if (PrefsHelper.getBoolean(context(), "is_ngs_user_login")) {
                String mobile = PrefsHelper.getString(context(), "ngs_user_mobile_number");
                if (!mobile.trim().isEmpty()) {
                    String number = PrefsHelper.getString(context(), "ngs_user_mobile_number");
                }
                fetchEpicDetails();
                fetchPollingOfficials();

            }
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
    /**
     * Stores the menu passed on each prepare pass in the menu field, then defers to the default
     * handling.
     */
    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        this.menu = menu;
        return super.onPrepareOptionsMenu(menu);
    }
}
