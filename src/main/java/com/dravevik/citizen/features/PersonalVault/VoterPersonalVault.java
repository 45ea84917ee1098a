/*
 * Shows a logged-in user's elector card, polling-station queue status and booth-level officer
 * contact, all loaded from remote services. Startup either searches by an EPIC cached in
 * ElectionPrefs or first resolves the EPIC from the stored mobile number in checkUserStatus, which
 * caches it and then searches. The search fills the card from its first hit and stores the EPIC
 * and three booth keys in fields. It then starts loadPsQueueDetails and fetchOfficialDetails,
 * which read those fields. Each request carries a passKey, a SHA-512 over the identifier and a
 * secret key. Callbacks write straight into the views, and the refresh menu reruns the
 * mobile-number lookup.
 */
package com.dravevik.citizen.features.PersonalVault;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.dravevik.citizen.BaseActivity;
import com.dravevik.citizen.DataRepository.RestClient;
import com.dravevik.citizen.DataRepository.Model.PollingStationResponse;
import com.dravevik.citizen.DataRepository.ServerRequestEntity.electoralSearchEntity.ElectroleSearchUpdate;
import com.dravevik.citizen.DataRepository.ServerRequestEntity.electoralSearchEntity.OfficialDetailResponse;
import com.dravevik.citizen.R;
import com.dravevik.citizen.features.NvspLogin.NvspLogin;
import com.dravevik.citizen.features.home.HomeActivity;
import com.dravevik.citizen.features.home.evp.DigitalEpicActivity;
import com.dravevik.citizen.features.home.mcc.AddNGSComplaintActivity;
import com.dravevik.citizen.features.home.mcc.SearchPSActivity;

import app.common.AppUtils;
import app.core.ApiCallback;
import app.common.ElectionPrefs;
import app.core.PrefsHelper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import api.ApiClient;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class VoterPersonalVault extends BaseActivity {

    private LinearLayout viewDigitalVaultLayout;
    private TextView epicNoText;
    private TextView hindiNameText;
    private TextView englishNameText;
    private TextView parliamentConstituencyNameText;
    private TextView mobileText;
    private TextView constituencyNameText;
    private TextView districtText;
    private TextView stateNameText;
    private TextView pollingStationText;
    private TextView bloNameText;
    private TextView psQueueDetailsText;
    private TextView makeComplaintText;
    private TextView onlineCorrectionText;
    private TextView pollDateText;
    private TextView serverErrorText;
    private TextView psQueueOtherText;
    ScrollView scrollView;
    /**
     * These three keys hold the state code, assembly constituency number and part number of the
     * first search hit, in that order. They stay empty until searchElectorByEpic finds a result,
     * and they are the three arguments of the queue request.
     */
    String queryKeyOne = "";
    String queryKeyTwo = "";
    String queryKeyThree = "";
    /**
     * Set from ElectionPrefs in initViews, from the EVP lookup in checkUserStatus, or from the
     * search hit. fetchOfficialDetails calls toUpperCase on it, so it must be non-null before that
     * runs.
     */
    String epicNo;
    private int dialogWidth = 480;
    private int dialogHeight = 1000;
    String extraFieldOne = "";
    String extraFieldTwo = "";
    String extraFieldThree = "";
    /**
     * Number dialled when mobileText is tapped. It stays empty until fetchOfficialDetails finds a
     * BLO entry with a usable number.
     */
    String bloContactNumber = "";

    /**
     * Entries are appended on each official-details response and the list is not cleared in this
     * class, so after a refresh the loop also walks entries from earlier responses.
     */
    private ArrayList<OfficialDetailResponse> officialDetails = new ArrayList<>();

    // Loads the officials for the current EPIC number and shows the BLO's name and phone number
    private void fetchOfficialDetails() {
        HashMap<String, String> idMap = new HashMap<>();
        // The hash input is the upper-cased, trimmed EPIC combined with the official-detail key
        // through the unpadded SHA-512 variant; for example " abc123 " is hashed as "ABC123".
        String passKey = AppUtils.sha512Unpadded("" + epicNo.toUpperCase().trim(), getOfficialDetailSecureKey());
        idMap.put("epicNo", "" + epicNo.toUpperCase());
        idMap.put("passKey", "" + passKey);
        showProgressDialog();
        // The response is a list of lists, and only the first inner list is read.
        Call<List<List<OfficialDetailResponse>>> mService = ApiClient.getClient().create(RestClient.class).searchOfficerDetail(idMap);
        mService.enqueue(new Callback<List<List<OfficialDetailResponse>>>() {
            @Override
            public void onResponse(Call<List<List<OfficialDetailResponse>>> call, Response<List<List<OfficialDetailResponse>>> response) {
                hideProgressDialog();
                // Both levels are checked before any read: a null or empty outer list, or a null
                // or empty first inner list, falls through to the error-body branches.
                if (response.body() != null && response.body().size() > 0) {
                    if (response.body().get(0) != null && response.body().get(0).size() > 0) {

                        officialDetails.addAll(response.body().get(0));
                        if (officialDetails.size() > 0) {
                            for (int i = 0; i < officialDetails.size(); i++) {
                                // Every entry whose designation equals BLO, ignoring case, is
                                // applied in turn, so with several such entries the last one's
                                // name and number stay on screen. getDesignation is dereferenced
                                // directly, so each entry must carry a designation.
                                if (officialDetails.get(i).getDesignation().equalsIgnoreCase("BLO")) {
                                    bloNameText.setText("" + officialDetails.get(i).getName());
                                    // A number that is null or the literal text "null" in any case
                                    // hides the mobile row, and bloContactNumber keeps its
                                    // previous value.
                                    if (officialDetails.get(i).getMobileNo() != null && !officialDetails.get(i).getMobileNo().equalsIgnoreCase("null")) {
                                        mobileText.setText("" + officialDetails.get(i).getMobileNo());
                                        bloContactNumber = officialDetails.get(i).getMobileNo();
                                    } else {
                                        mobileText.setVisibility(View.GONE);
                                    }
                                }
                            }
                        }
                    } else {
                        try {
                            // Any failure while reading or parsing the error body, including a
                            // missing errorMessage key, is caught and only printed, and then no
                            // toast appears.
                            JSONObject jObjError = new JSONObject(response.errorBody().string());
                            String errorMessage = jObjError.getString("errorMessage");
                            showToastMessage(errorMessage);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                } else {
                    try {
                        JSONObject jObjError = new JSONObject(response.errorBody().string());
                        String errorMessage = jObjError.getString("errorMessage");
                        showToastMessage(errorMessage);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            }

            @Override
            public void onFailure(Call<List<List<OfficialDetailResponse>>> call, Throwable t) {
                hideProgressDialog();
                // The throwable's message is appended to the fixed prefix, so the toast shows what
                // the transport layer reported.
                showToastMessage("Server error! " + t.getMessage());
            }
        });
    }

    /**
     * Searches the roll by the EPIC held in ElectionPrefs, not by the epicNo field, and fills the
     * card from the first document. pageNo is only forwarded as page_no, and no later page is
     * requested here. The passKey uses the padded SHA-512 variant with the same official-detail
     * key that fetchOfficialDetails uses.
     */
    private void searchElectorByEpic(final int pageNo) {
        HashMap<String, String> idMap = new HashMap<>();
        String passKey = AppUtils.sha512Padded("" + ElectionPrefs.getEpicNumber(this).toUpperCase(), getOfficialDetailSecureKey());
        idMap.put("epic_no", "" + ElectionPrefs.getEpicNumber(this).toUpperCase());
        idMap.put("search_type", "epic");
        idMap.put("passKey", "" + passKey);
        idMap.put("page_no", "" + pageNo);
        showProgressDialog();
        Call<ElectroleSearchUpdate> mService = ApiClient.getClient().create(RestClient.class).searchElectoralOne(idMap);

        mService.enqueue(new ApiCallback<ElectroleSearchUpdate>(mService, context()) {
            @Override
            public void onResponse(Call<ElectroleSearchUpdate> call, Response<ElectroleSearchUpdate> response) {
                hideProgressDialog();
                if (response.body() != null) {
                    if (response.body().getResponse() != null) {
                        // A numFound above zero counts as a hit, and get(0) is read. A zero count
                        // or a missing response object hides the card and shows the same "No
                        // Result Found" text.
                        if (response.body().getResponse().getNumFound() > 0) {
                            scrollView.setVisibility(View.VISIBLE);
                            serverErrorText.setVisibility(View.GONE);
                            // epicNo and the three query keys must be assigned before the two
                            // calls below, because those calls read them when they build their
                            // requests.
                            epicNo = response.body().getResponse().getDocs().get(0).getEpicNo();

                            queryKeyOne = response.body().getResponse().getDocs().get(0).getStCode();
                            queryKeyTwo = response.body().getResponse().getDocs().get(0).getAcNo();
                            queryKeyThree = response.body().getResponse().getDocs().get(0).getPartNo();

                            epicNoText.setText(response.body().getResponse().getDocs().get(0).getEpicNo());
                            hindiNameText.setText(response.body().getResponse().getDocs().get(0).getFullNameV1());
                            englishNameText.setText(response.body().getResponse().getDocs().get(0).getFullName());
                            constituencyNameText.setText(response.body().getResponse().getDocs().get(0).getAcName());
                            parliamentConstituencyNameText.setText(response.body().getResponse().getDocs().get(0).getPcName());
                            districtText.setText(response.body().getResponse().getDocs().get(0).getDistrict());
                            stateNameText.setText(response.body().getResponse().getDocs().get(0).getState());
                            pollingStationText.setText(response.body().getResponse().getDocs().get(0).getPsName());

                            // The two requests run in parallel, and each shows and hides the
                            // progress dialog. The order in which they finish is not fixed.
                            loadPsQueueDetails();
                            fetchOfficialDetails();
                        } else {
                            scrollView.setVisibility(View.GONE);
                            serverErrorText.setVisibility(View.VISIBLE);
                            serverErrorText.setText("No Result Found! for your EPIC");
                        }
                    } else {
                        scrollView.setVisibility(View.GONE);
                        serverErrorText.setVisibility(View.VISIBLE);
                        serverErrorText.setText("No Result Found! for your EPIC");
                    }
                } else {
                    // Only a null body reaches this branch; the toast text comes from the
                    // errorMessage key of the error body.
                    try {
                        JSONObject jObjError = new JSONObject(response.errorBody().string());
                        String errorMessage = jObjError.getString("errorMessage");
                        showToastMessage(errorMessage);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            }
        });
    }

    /**
     * Asks the queue client about the booth identified by the three query keys and shows the
     * server's message at 30sp. When isSuccess is false it shows "No Data Available" and "NA" as
     * the poll date. A null body or a failed call only hides the progress dialog and leaves the
     * earlier text in place.
     */
    public void loadPsQueueDetails() {
        showProgressDialog();
        try {
            Call<PollingStationResponse> getPSQueueDetails = ApiClient.getPsQueueClient().create(RestClient.class).getPSQueueDetails(queryKeyOne, queryKeyTwo, queryKeyThree);
            getPSQueueDetails.enqueue(new Callback<PollingStationResponse>() {
                @Override
                public void onResponse(Call<PollingStationResponse> call, Response<PollingStationResponse> response) {

                    hideProgressDialog();
                    if (response.body() != null) {
                        if (response.body().isSuccess()) {
                            scrollView.setVisibility(View.VISIBLE);
                            String queueSpeed = String.valueOf(response.body().getData().getQueue());

                            // The poll date comes from AppUtils and not from this response.
                            pollDateText.setText(AppUtils.getPollDate());
                            if (response.body().getData().getQueue() < 0) {
                                psQueueDetailsText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 30);
                                psQueueDetailsText.setText("" + response.body().getMessage());
                            } else {
                                psQueueDetailsText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 30);
                                psQueueDetailsText.setText("" + response.body().getMessage());
                            }

                        } else {
                            psQueueDetailsText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 30);
                            psQueueDetailsText.setText("No Data Available");
                            pollDateText.setText("NA");
                        }
                    }
                }

                @Override
                public void onFailure(Call<PollingStationResponse> call, Throwable t) {
                    hideProgressDialog();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Looks up the EPIC number linked to the given mobile number
    public void checkUserStatus(String scannedResult) {
        showProgressDialog();
        try {
            // The number is hashed with the EVP key through the padded SHA-512 variant, and the
            // result is upper-cased after hashing. It is sent together with the raw number.
            String passKey = AppUtils.sha512Padded("" + scannedResult, getEvpApiSecureEci()).toUpperCase();
            Call<ResponseBody> checkMobileNumberExist = ApiClient.getEvpClient().create(RestClient.class).getUserStatus(scannedResult, passKey);
            checkMobileNumberExist.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    try {
                        // The dialog is hidden before parsing, so a JSON failure below does not
                        // leave it showing.
                        hideProgressDialog();
                        if (response.body() != null) {
                            // The raw body is parsed as JSON. A missing success, data or epic_no
                            // key throws JSONException, which is caught below and leaves the
                            // screen unchanged.
                            JSONObject jsonObject = new JSONObject(response.body().string());
                            boolean isSuccess = jsonObject.getBoolean("success");
                            if (isSuccess) {
                                JSONObject data = jsonObject.getJSONObject("data");
                                epicNo = data.getString("epic_no");
                                // The EPIC is stored under "evp_epic_no" and through
                                // ElectionPrefs. The latter lets the next launch go straight
                                // to searchElectorByEpic.
                                PrefsHelper.putString(context(), "evp_epic_no", epicNo);
                                ElectionPrefs.setEpicNumber(context(), "" + epicNo);
                                // The value is read back from ElectionPrefs, so an empty epic_no
                                // leads to the link prompt rather than a search.
                                if (!ElectionPrefs.getEpicNumber(VoterPersonalVault.this).equals("")) {
                                    searchElectorByEpic(1);
                                } else {
                                    scrollView.setVisibility(View.GONE);
                                    AppUtils.showConfirmDialog(VoterPersonalVault.this, "Your mobile number is not linked with Epic number.", "Do you want to link your mobile number with EPIC number?", "Yes", "Cancel");
                                }
                            } else {
                                // A success value of false hides the card without any message.
                                scrollView.setVisibility(View.GONE);
                            }

                        }
                    } catch (JSONException | IOException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    hideProgressDialog();
                    showToastMessage("Server Error!");
                }
            });
        } catch (Exception e) {
            // Catches exceptions raised while hashing or building the call before enqueue.
            e.printStackTrace();
        }
    }

    /**
     * Binds every view first, because the requests started below write into these views from their
     * callbacks. Loading starts only for a logged-in NGS user; otherwise the screen keeps its
     * layout defaults and only the click handlers are set.
     */
    public void initViews() {
        viewDigitalVaultLayout = (LinearLayout) findViewById(R.id.viewDigitalVault);
        scrollView = (ScrollView) findViewById(R.id.scrollView);
        epicNoText = (TextView) findViewById(R.id.tvEpicNo);
        hindiNameText = (TextView) findViewById(R.id.tvHindiName);
        pollDateText = (TextView) findViewById(R.id.polldatetv);
        psQueueOtherText = (TextView) findViewById(R.id.psQueueOther);
        englishNameText = (TextView) findViewById(R.id.tvEnglishName);
        constituencyNameText = (TextView) findViewById(R.id.consituencyName);
        parliamentConstituencyNameText = (TextView) findViewById(R.id.parliamentConsituencyName);
        bloNameText = (TextView) findViewById(R.id.bloName);
        mobileText = (TextView) findViewById(R.id.mobileText);
        serverErrorText = (TextView) findViewById(R.id.serverError);
        districtText = (TextView) findViewById(R.id.tvDistrict);
        stateNameText = (TextView) findViewById(R.id.stateName);
        pollingStationText = (TextView) findViewById(R.id.pollingStation);
        psQueueDetailsText = (TextView) findViewById(R.id.psQueueDetails);
        makeComplaintText = (TextView) findViewById(R.id.makeComplaint);
        onlineCorrectionText = (TextView) findViewById(R.id.onlineCorrection);
        if (PrefsHelper.getBoolean(context(), "is_ngs_user_login")) {
            String mobNumber = PrefsHelper.getString(context(), "ngs_user_mobile_number");
            // A blank stored number becomes ""; a non-blank one is read again untrimmed. For
            // example "  " gives "", while " x1" stays " x1".
            mobNumber = mobNumber.trim().isEmpty() ? "" : PrefsHelper.getString(context(), "ngs_user_mobile_number");
            epicNo = ElectionPrefs.getEpicNumber(this);
            // A cached EPIC skips the mobile lookup and goes straight to the search. Otherwise
            // checkUserStatus resolves the EPIC, caches it and then searches.
            if (!epicNo.equals("")) {
                searchElectorByEpic(1);
            } else {
                checkUserStatus(mobNumber);
            }
        }
        viewDigitalVaultLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                goToActivity(DigitalEpicActivity.class, bundle);
            }
        });
        psQueueOtherText.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                goToActivity(SearchPSActivity.class, null);
            }
        });


        makeComplaintText.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Logged-in users go to the complaint form; others are sent to NvspLogin first.
                if (PrefsHelper.getBoolean(context(), "is_ngs_user_login")) {
                    goToActivity(AddNGSComplaintActivity.class, null);
                } else {
                    goToActivity(NvspLogin.class, null);
                }
            }
        });


        onlineCorrectionText.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
            }
        });

        mobileText.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Dialling is tried only when the network is available. bloContactNumber may still
                // be empty if no BLO number has arrived yet.
                if (AppUtils.isNetworkAvailable(context())) {
                    AppUtils.callNumber(context(), bloContactNumber);

                } else {
                    AppUtils.showNetworkErrorDialog(VoterPersonalVault.this);
                }

            }
        });
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        gotoActivityWithAllFinish(HomeActivity.class, null);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView must come before initViews, whose findViewById calls and immediate
        // requests depend on the inflated layout.
        setContentView(R.layout.activity_personal_vault);
        setUpToolbar("Personal Vault", true);
        initViews();
    }

    private Menu menu;

    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_refresh, menu);
        return true;
    }

    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_refresh:
                // Refresh always resolves the EPIC again from the stored mobile number through
                // checkUserStatus and overwrites the cached EPIC instead of reusing it. The method
                // returns true even when no user is logged in, so the tap is consumed either way.
                if (PrefsHelper.getBoolean(context(), "is_ngs_user_login")) {
                    String mobNumber = PrefsHelper.getString(context(), "ngs_user_mobile_number");
                    mobNumber = mobNumber.trim().isEmpty() ? "" : PrefsHelper.getString(context(), "ngs_user_mobile_number");
                    checkUserStatus(mobNumber);
                }
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // Stores the menu each time it is prepared, replacing any earlier reference.
        this.menu = menu;
        return super.onPrepareOptionsMenu(menu);
    }


}
