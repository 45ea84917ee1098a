/*
 * Runs the startup screen: on each resume it fetches Firebase Remote Config, copies its flags and
 * election texts into preferences, and checks a remote version number before going on. If the
 * version is accepted, it starts three Retrofit downloads and refreshes the offline tables of
 * states, districts, AC and SSR rows. When the states download fails or cannot be parsed, it uses
 * a bundled raw JSON file instead. Only after the states, districts and AC rows are stored does
 * init schedule the move to the home or login screen, and the shared Handler lets onDestroy cancel
 * that pending move.
 */
package com.dravevik.citizen.features.splash;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;

import com.dravevik.citizen.BaseActivity;
import com.dravevik.citizen.DataRepository.RestClient;
import com.dravevik.citizen.R;
import com.dravevik.citizen.features.NvspLogin.NvspLogin;
import com.dravevik.citizen.features.home.HomeActivity;
import com.dravevik.citizen.features.turnout.model.TabData;
import com.dravevik.citizen.offline.db.TAc;
import com.dravevik.citizen.offline.db.TDistrict;
import com.dravevik.citizen.offline.db.TSsr;
import com.dravevik.citizen.offline.db.TState;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;


import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.StringWriter;
import java.io.UnsupportedEncodingException;
import java.io.Writer;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Objects;

import app.api.RetrofitClients;
import app.offline.AppDatabaseHolder;
import app.security.RootDetector;
import app.util.TabDataHolder;
import app.util.TabSelectionState;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.core.PrefsHelper;
import app.common.ElectionPrefs;
import app.common.AppUtils;

public class Splash extends BaseActivity {

    private ProgressBar progressBar;

    /**
     * Created in onCreate, which runs before onResume, so it is set by the time
     * saveElectionSettings writes the remote election values through it.
     */
    ElectionPrefs settings;
    /**
     * Reassigned on every resume by initRemoteConfig; applyRemoteConfig and saveElectionSettings
     * read values from it only after a fetch has completed.
     */
    FirebaseRemoteConfig remoteConfig;
    /**
     * Shared by init, which posts the delayed navigation, and onDestroy, which removes it so no
     * screen change is attempted after the splash is gone.
     */
    private final Handler handler = new Handler();

    /**
     * Copies the activated remote values into preferences and ElectionPrefs, then uses
     * version_code_vha to pick one of three paths: an error dialog that exits, an update dialog,
     * or the data downloads that lead on to navigation.
     */
    private void applyRemoteConfig() {
        // Must be empty or a decimal integer string, because it is parsed with Integer.parseInt
        // below.
        String versionCode = remoteConfig.getString("version_code_vha");
        boolean candidateBeta = remoteConfig.getBoolean("is_candidate_icon_beta");
        boolean candidateEnable = remoteConfig.getBoolean("is_candidate_enable_in_live");
        boolean bookmarkShow = remoteConfig.getBoolean("is_candidate_bookmark_icon_show");
        boolean contestingPdf = remoteConfig.getBoolean("is_contesting_candidate_pdf_show");
        boolean velfieEnable = remoteConfig.getBoolean("is_velfie_enable");
        boolean velfieGallery = remoteConfig.getBoolean("is_velfie_in_gallery_enable");
        boolean resultWebview = remoteConfig.getBoolean("is_result_in_webview");
        boolean resultWebview2021 = remoteConfig.getBoolean("is_result_in_webview_2021");
        boolean eepicEnable = remoteConfig.getBoolean("evp_program_icon_control");
        boolean eepicAllowed = remoteConfig.getBoolean("is_eepic_allowed");
        String acGenJson = remoteConfig.getString("state_ac_gen");
        String acByeJson = remoteConfig.getString("state_ac_bye_june_2022");
        String trialStates = remoteConfig.getString("e2_trial_states");
        String electionDataJson = remoteConfig.getString("election_data_json");
        String publicKey = remoteConfig.getString("download_hex");

        PrefsHelper.putBoolean(context(), "is_candidate_icon_beta", candidateBeta);
        PrefsHelper.putBoolean(context(), "is_candidate_enable_in_live", candidateEnable);
        PrefsHelper.putBoolean(context(), "is_candidate_bookmark_icon_show", bookmarkShow);
        PrefsHelper.putBoolean(context(), "is_contesting_candidate_pdf_show", contestingPdf);
        PrefsHelper.putBoolean(context(), "is_velfie_enable", velfieEnable);
        PrefsHelper.putBoolean(context(), "is_velfie_in_gallery_enable", velfieGallery);
        PrefsHelper.putBoolean(context(), "is_result_in_webview", resultWebview);
        // The remote key is_result_in_webview_2021 is stored under the preference key
        // is_result_in_webview_may, so search for both names when tracing this flag.
        PrefsHelper.putBoolean(context(), "is_result_in_webview_may", resultWebview2021);
        PrefsHelper.putBoolean(context(), "evp_program_icon_control", eepicEnable);
        PrefsHelper.putBoolean(context(), "is_eepic_allowed", eepicAllowed);
        PrefsHelper.putString(context(), "default_state_ac_gen", acGenJson);
        PrefsHelper.putString(context(), "default_state_ac_bye", acByeJson);
        PrefsHelper.putString(context(), "election_data_firebase", electionDataJson);
        // Stored under the key down_hx rather than the remote key name, through applyString
        // instead of putString.
        PrefsHelper.applyString(context(), "down_hx", publicKey);

        PrefsHelper.putStringAsync(context(), "e2_trial_states", trialStates);

        // Runs before the version check, so election settings and tab lists are refreshed even
        // when an update or error dialog follows.
        saveElectionSettings();
        // Firebase returns an empty string for a key with no fetched or default value, so an empty
        // version is treated as having no usable config and the app offers only to exit.
        if (versionCode == null || versionCode.isEmpty()) {
            hideProgressDialog();
            AppUtils.showUpdateDialog(context(),
                    getResources().getString(R.string.network_connection),
                    getResources().getString(R.string.ok), this::exitApp);
        } else {
            // For example, a remote value of "1004" gives 1004 > 1003 and shows the update dialog,
            // which blocks any downloads. A value of "1003" goes on to the loads.
            if ((Integer.parseInt(versionCode)) > 1003) {
                AppUtils.showUpdateDialog(context(), String.format(getResources().getString(R.string.play_store_update_message), getResources().getString(R.string.app_name)),
                        getResources().getString(R.string.google_play_store), this::openPlayStoreForUpdate);
            } else {
                // The three requests are independent. Only loadStatesDistrictsAc leads to init and
                // navigation, while the election and banner responses are just stored when they
                // arrive.
                loadElectionStateAcCdn();
                loadStatesDistrictsAc();
                loadBannerCdn();
            }
        }
    }

    private void fetchRemoteConfig() {
        // Passing the activity scopes the listener to its lifecycle, and onFetchComplete runs
        // whether or not the fetch succeeded.
        remoteConfig.fetchAndActivate()
                .addOnCompleteListener(this, this::onFetchComplete);
    }
    /**
     * Stores the raw banner response text. On a network failure nothing is written, so whatever
     * banner data was saved before stays in place.
     */
    private void loadBannerCdn() {
        RetrofitClients.getVhaBannerRetrofit().create(RestClient.class).getBannerCdn().enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                try {
                    // Retrofit gives a null body for unsuccessful responses. Any exception from
                    // storing it is printed and swallowed, so the splash flow is never interrupted
                    // here.
                    ElectionPrefs.setBannerData(Splash.this, response.body());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
            }
        });
    }
    private void loadElectionStateAcCdn() {
        RetrofitClients.getStaticFileMasterRetrofit().create(RestClient.class).getElectionStateAcCdn()
                .enqueue(new Callback<String>() {
                    @Override
                    public void onResponse(Call<String> call, Response<String> response) {
                        try {
                            // Same pattern as the banner load: the raw text is stored as is, and
                            // errors are only printed.
                            ElectionPrefs.setElectionDataApi3(Splash.this, response.body());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(Call<String> call, Throwable t) {
                    }
                });
    }
    /**
     * Refreshes two kinds of offline data. The SSR rows come synchronously from a bundled raw
     * file, while states, districts and AC rows come asynchronously from the network, with the
     * bundled complete file as a fallback.
     */
    private void loadStatesDistrictsAc() {
        RootDetector.runAllChecks();
        // Clears the SSR table so the rows inserted below replace the old ones instead of adding
        // to them.
        AppDatabaseHolder.getInstance(getApplicationContext()).getDatabase().offlineDao().deleteAllSsr();
        // The callback runs later, so the SSR read below always finishes before this response is
        // handled.
        RetrofitClients.getStaticFileRetrofit().create(RestClient.class).getStatesDistAcJson()
                .enqueue(new Callback<String>() {
                    @Override
                    public void onResponse(Call<String> call, Response<String> response) {
                        try {
                            // Any exception here switches to the bundled file. That includes a
                            // null body, a missing "data" key, or a JSONException thrown inside
                            // saveStatesDistrictsAcs.
                            JSONObject obj = new JSONObject(response.body());
                            JSONObject data = obj.getJSONObject("data");
                            saveStatesDistrictsAcs(data);
                        } catch (Exception e) {
                            loadFallbackStatesJson();
                        }
                    }
                    @Override
                    public void onFailure(Call<String> call, Throwable t) {
                        loadFallbackStatesJson();
                    }
                });

        Reader reader = null;
        // Reads the whole raw resource into the StringWriter as UTF-8 text, so Gson can parse it
        // in one call.
        InputStream is = getResources().openRawResource(R.raw.ssr);
        StringWriter writer = new StringWriter();
        try {
            reader = new BufferedReader(new InputStreamReader(is, "UTF-8"));
            // Chunk size only. The loop appends exactly n chars per read until read returns -1.
            char[] cbuf = new char[4*1024];
            int n;
            while ((n = reader.read(cbuf)) != -1) {
                writer.write(cbuf, 0, n);
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                is.close();
                writer.flush();
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        Gson gson = new GsonBuilder().create();
        // The resource must hold a top-level JSON array of TSsr objects. The TypeToken keeps the
        // element type that Gson needs.
        List<TSsr> tsrList = gson.fromJson(writer.toString(), new TypeToken<ArrayList<TSsr>>(){}.getType());
        // insertSsr takes an array, so the parsed list is converted to one before the bulk insert.
        AppDatabaseHolder.getInstance(getApplicationContext()).getDatabase().offlineDao().insertSsr(tsrList.toArray(new TSsr[tsrList.size()]));
        AppUtils.clearFormCache(getApplicationContext());
    }

    /**
     * Chooses the first real screen from two stored flags. When is_ngs_user_login is true it goes
     * home. When that flag is false and is_login_time is also false it opens NvspLogin. When
     * is_login_time is true it goes home.
     */
    private void navigateToNextScreen() {
        if (PrefsHelper.getBoolean(context(), "is_ngs_user_login")) {
            gotoActivityWithAllFinish(HomeActivity.class, null);
        } else if (!PrefsHelper.getBoolean(context(), "is_login_time")) {
            gotoActivityWithAllFinish(NvspLogin.class, null);
        } else {
            gotoActivityWithAllFinish(HomeActivity.class, null);
        }
    }

    /**
     * Tries the market: URI first, so an installed store app can handle it.
     */
    private void openPlayStoreForUpdate() {
        final String packageName = getPackageName();
        try {
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException e) {
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
        }
        // Closes the splash in both cases, so pressing back does not return to a screen waiting
        // behind the update dialog.
        finish();

    }
    /**
     * Closes this activity and every activity below it in the same task.
     */
    private void exitApp() {
        finishAffinity();
    }

    /**
     * The success result is not used: applyRemoteConfig reads whatever values are currently
     * activated, which may be older ones or empty defaults after a failed fetch.
     */
    private void onFetchComplete(@NonNull Task<Boolean> task) {
        if (task.isSuccessful()) {
        }
        applyRemoteConfig();
    }
    /**
     * Runnable target for the delayed post in init.
     */
    private void gotoNextScreen() {
        navigateToNextScreen();
    }
    /**
     * A failed token task is skipped, and an exception from getResult is swallowed, so a token is
     * stored only when one was actually obtained.
     */
    private void onFcmTokenReceived(@NonNull Task<String> task) {
        if (!task.isSuccessful()) {
            return;
        }
        try {
            String token = task.getResult();
            PrefsHelper.putStringAsync(context(), "fcm_token_id", token);
        } catch (Exception ignored) {
        }
    }





    /**
     * Called only at the end of a complete saveStatesDistrictsAcs. Removing earlier callbacks
     * first means repeated resumes leave at most one navigation pending.
     */
    private void init(){
        // Waits 3000 ms before leaving the splash. The Handler is bound to the looper of the
        // thread that created the activity.
        handler.removeCallbacksAndMessages(null);
        handler.postDelayed(this::gotoNextScreen, 3000);
    }
    public void initRemoteConfig(){
        remoteConfig = FirebaseRemoteConfig.getInstance();
        // With a 3600 s minimum interval, fetchAndActivate serves cached values instead of calling
        // the server when the last fetch was less than an hour ago.
        FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder()
                .setMinimumFetchIntervalInSeconds(3600)
                .build();
        remoteConfig.setConfigSettingsAsync(configSettings);
    }
    /**
     * Fallback for the states download. It reads the bundled complete file and feeds its "data"
     * object through the same save path as a network response.
     */
    public void loadFallbackStatesJson() {
        Reader reader = null;
        InputStream is = getResources().openRawResource(R.raw.complete);
        StringWriter writer = new StringWriter();
        try {
            reader = new BufferedReader(new InputStreamReader(is, "UTF-8"));
            char[] cbuf = new char[1024];
            int n;
            while ((n = reader.read(cbuf)) != -1) {
                writer.write(cbuf, 0, n);
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                is.close();
                writer.flush();
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        String jsonString = writer.toString();
        try {
            JSONObject object = new JSONObject(jsonString);
            JSONObject data = object.getJSONObject("data");
            saveStatesDistrictsAcs(data);
        } catch (Exception e) {
            // When the bundled data also fails to parse, only this toast is shown.
            // hideProgressDialog and init are never reached, so no navigation is scheduled.
            showCustomToast(getString(R.string.network_connection));
        }
    }
    /**
     * Copies the remote election texts into ElectionPrefs, then rebuilds the static tab lists from
     * type_id_name_phase_home_filter.
     */
    public void saveElectionSettings() {
        settings.setElectionId(remoteConfig.getString("election_id"));
        settings.setActive(remoteConfig.getString("active"));
        settings.setElectionTypeIdNamePhaseHomeFilter(remoteConfig.getString("type_id_name_phase_home_filter"));
        settings.setPageHead(remoteConfig.getString("page_head"));
        settings.setPageMidHead(remoteConfig.getString("page_mid_head_new"));
        settings.setListHead(remoteConfig.getString("list_head"));
        settings.setDisclaimerHead(remoteConfig.getString("disclaimer_head"));
        settings.setDisclaimerText(remoteConfig.getString("disclaimer_text"));
        settings.setActiveMessage(remoteConfig.getString("active_message"));
        settings.setUpdateTimeText(remoteConfig.getString("update_time_text"));
        settings.setEndPollNew(remoteConfig.getString("end_poll_new"));
        settings.setAlertOnHomeFlag(remoteConfig.getString("alert_on_home_flag"));
        settings.setAlertOnHomeMsg(remoteConfig.getString("alert_on_home_msg"));
        settings.setMarqueeText(remoteConfig.getString("marquee_text"));
        settings.setHiddenMessageElecSchedule(remoteConfig.getString("message_elec_schedule"));
        settings.setElecScheduleWebLinkFlag(remoteConfig.getString("elec_schedule_web_link_flag"));
        settings.setEndPollTimeFormatFlag(remoteConfig.getString("end_poll_api_flag"));
        settings.setPageHeadHi(remoteConfig.getString("page_head_hi"));
        settings.setPageMidHeadHi(remoteConfig.getString("page_mid_head_new_hi"));
        settings.setListHeadHi(remoteConfig.getString("list_head_hi"));
        settings.setDisclaimerHeadHi(remoteConfig.getString("disclaimer_head_hi"));
        settings.setDisclaimerTextHi(remoteConfig.getString("disclaimer_text_hi"));
        settings.setActiveMessageHi(remoteConfig.getString("active_message_hi"));
        settings.setUpdateTimeTextHi(remoteConfig.getString("update_time_text_hi"));
        settings.setElectionScheduleUrl(remoteConfig.getString("election_schedule_url"));


        // With an empty filter string the tab holders are left as they were. They are cleared and
        // rebuilt only when a filter is present.
        if (!Objects.equals(settings.getElectionTypeIdNamePhaseHomeFilter(), "")) {
            // lastSelectedTab is first used to hold the total tab count, which the loops below use
            // as their bound.
            TabSelectionState.lastSelectedTab = settings.getElectionTypeIdNamePhaseHomeFilter().split(",").length;
            Log.e("Total Tabs = ", TabSelectionState.lastSelectedTab + "");

            String[] tabs = new String[TabSelectionState.lastSelectedTab];
            for (int i = 0; i < TabSelectionState.lastSelectedTab; i++) {
                tabs[i] = settings.getElectionTypeIdNamePhaseHomeFilter().split(",")[i];
            }

            TabDataHolder.tabList.clear();
            TabDataHolder.tabsById.clear();
            TabDataHolder.backupTabList.clear();
            TabDataHolder.backupTabsById.clear();
            // Starting at -1 and adding 1 per home tab leaves pendingTab at the index of the last
            // home tab. For "a#1#X#1#1#0,b#2#Y#2#0#1" it ends at 0: tab a goes to tabsById[0], and
            // tab b goes only to backupTabsById[0].
            TabSelectionState.pendingTab = -1;

            int pendingIndex = 0;
            int backupIndex = 0;

            // Each tab entry is "type#id#name#phase#homeFlag#filterFlag"
            for (int i = 0; i < TabSelectionState.lastSelectedTab; i++) {
                TabData tabData = new TabData();
                // Each entry needs at least six '#'-separated fields, or indexing the split result
                // throws ArrayIndexOutOfBoundsException.
                tabData.setType(tabs[i].split("#")[0]);
                tabData.setId(tabs[i].split("#")[1]);
                tabData.setName(tabs[i].split("#")[2]);
                tabData.setPhase(tabs[i].split("#")[3]);
                tabData.setHomeFlag(tabs[i].split("#")[4]);
                tabData.setFilterFlag(tabs[i].split("#")[5]);

                // Tabs whose fifth field is "1"
                if (tabs[i].split("#")[4].equals("1")) {
                    TabDataHolder.tabsById.put(pendingIndex, tabData);
                    TabDataHolder.tabList.add(tabData);
                    TabSelectionState.pendingTab += 1;
                    pendingIndex += 1;
                }

                // Tabs whose sixth field is "1"
                if (tabs[i].split("#")[5].equals("1")) {
                    TabDataHolder.backupTabsById.put(backupIndex, tabData);
                    TabDataHolder.backupTabList.add(tabData);
                    backupIndex += 1;
                }
            }
        }

    }
    /**
     * Replaces the states, districts and AC tables from a JSON object that has "states", "dist"
     * and "acs" keys. It finishes by hiding progress and calling init. A JSONException leaves that
     * to the caller.
     */
    public void saveStatesDistrictsAcs(JSONObject data) throws JSONException {
        AppDatabaseHolder.getInstance(getApplicationContext()).getDatabase().offlineDao().deleteAllStates();
        AppDatabaseHolder.getInstance(getApplicationContext()).getDatabase().offlineDao().deleteAllDistricts();
        AppDatabaseHolder.getInstance(getApplicationContext()).getDatabase().offlineDao().deleteAllAcs();

        Gson gson = new GsonBuilder().create();
        List<TState> listStates = gson.fromJson(data.get("states").toString(), new TypeToken<ArrayList<TState>>(){}.getType());
        AppDatabaseHolder.getInstance(getApplicationContext()).getDatabase().offlineDao().insertStates(listStates.toArray(new TState[listStates.size()]));

        // Maps each state_code to its array of districts. A state whose code is missing from this
        // object makes getJSONArray throw.
        JSONObject distObj = data.getJSONObject("dist");

        List<TDistrict> listDists = new ArrayList<>();
        List<TDistrict> listAllDistricts = new ArrayList<>();
        for (TState state : listStates) {
            // A scratch list that is reused for each state. addAll copies references into
            // listAllDistricts, so clearing it on the next pass does not lose rows already
            // gathered.
            listDists.clear();
            listDists.addAll((Collection<? extends TDistrict>) gson.fromJson(distObj.getJSONArray(state.state_code).toString(), new TypeToken<ArrayList<TDistrict>>(){}.getType()));
            for (int i=0; i< listDists.size(); i++) {
                // Each district is tagged with the code of the state it was listed under before
                // the combined insert.
                listDists.get(i).state_code = state.state_code;
            }
            listAllDistricts.addAll(listDists);
        }
        AppDatabaseHolder.getInstance(getApplicationContext()).getDatabase().offlineDao().insertDistricts(listAllDistricts.toArray(new TDistrict[listAllDistricts.size()]));

        // AC rows are a flat array, inserted in one call after all districts.
        List<TAc> listAcs = gson.fromJson(data.get("acs").toString(), new TypeToken<ArrayList<TAc>>(){}.getType());
        AppDatabaseHolder.getInstance(getApplicationContext()).getDatabase().offlineDao().insertAcs(listAcs.toArray(new TAc[listAcs.size()]));
        // Reached only when every parse and insert above has succeeded.
        hideProgressDialog();
        init();
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_new);
        progressBar = findViewById(R.id.progress);
        // Must be set before onResume triggers saveElectionSettings.
        settings = new ElectionPrefs(context());

        PrefsHelper.putBoolean(context(), "IS_FILE_DOWNLOAD_TERMS_CHECK", true);
        write("DeviceId: " + PrefsHelper.getRememberedString(context(), "DEVICE_ID"));
        FirebaseMessaging.getInstance().getToken()
                .addOnCompleteListener(this::onFcmTokenReceived);

        // Exits the whole task if a root management app is found. The same check runs again on
        // each resume.
        if (RootDetector.hasRootManagementApp(getApplicationContext())) {
            finishAffinity();
        }

    }
    @Override
    protected void onDestroy() {
        // Drops the pending navigation so gotoNextScreen cannot run after the activity is
        // destroyed.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * Runs on every resume, so returning to the splash repeats the config fetch and the whole data
     * refresh.
     */
    @Override
    protected void onResume() {
        super.onResume();
        initRemoteConfig();
        fetchRemoteConfig();
        if (RootDetector.hasRootManagementApp(this)) {
            finishAffinity();
        }
    }

}
