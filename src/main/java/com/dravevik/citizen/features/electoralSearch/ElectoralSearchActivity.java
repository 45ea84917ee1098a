/*
 * Searches the electoral roll in one of four modes picked by radio buttons: by EPIC number, by
 * name and relation details, by a scanned code, or by mobile number with an OTP. onCreate binds
 * the views, reads launch flags from a bundle stored under Intent.EXTRA_INTENT, and fills the
 * state spinner from the offline database. Picking a state then fills the districts, and picking a
 * district fills the constituencies. Mobile search takes two calls in order: requestMobileOtp must
 * succeed, which reveals the OTP field and search button, and then searchEpicByMobile runs. Each
 * search with hits wraps them in Docs and a Response and opens ElectoralSearchResultsActivity,
 * with extras chosen by isVoterCorrection, evpType, evpNotLoginType and downloadStatus.
 */
package com.dravevik.citizen.features.electoralSearch;

import app.voter.BaseResponse;
import app.voter.RegistrationRequest;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatSpinner;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.dravevik.citizen.BaseActivity;
import com.dravevik.citizen.DataRepository.DecryptionInterceptor;
import com.dravevik.citizen.DataRepository.RestClient;
import com.dravevik.citizen.DataRepository.ServerRequestEntity.electoralSearchEntity.Docs;
import com.dravevik.citizen.R;
import com.dravevik.citizen.features.electoralSearch.officialDetail.OfficialDetailActivity;
import com.dravevik.citizen.features.voter.VoterCorrectionOfEntriesActivity;
import com.dravevik.citizen.offline.db.TAc;
import com.dravevik.citizen.offline.db.TDistrict;
import com.dravevik.citizen.offline.db.TState;
import com.google.firebase.analytics.FirebaseAnalytics;

import in.gov.dravevik.garuda.e2.repo.TRestClient;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.api.RetrofitClients;
import network.ApiClientProvider;
import app.offline.AppDatabaseHolder;
import app.common.AppUtils;
import app.common.Encryptor;
import app.core.PermissionUtils;
import app.core.ApiCallback;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import app.validation.InputValidator;
import app.voter.SearchHit;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ElectoralSearchActivity extends BaseActivity {

    /**
     * ButterKnife fills the annotated view fields in onCreate and releases them in onDestroy, so
     * they are usable only between those two calls.
     */
    @BindView(R.id.radioGroupSearchType)
    RadioGroup mRadioGroupSearchType;
    @BindView(R.id.radioGroupGender)
    RadioGroup radioGroupGender;

    @BindView(R.id.edt_epic_no)
    AppCompatEditText edtEpicNo;
    @BindView(R.id.edt_user_name)
    AppCompatEditText edtName;
    @BindView(R.id.edt_father_name)
    AppCompatEditText edtFatherHusbandName;
    @BindView(R.id.edt_age)
    AppCompatEditText edtAge;
    @BindView(R.id.edt_user_last_name)
    AppCompatEditText edtLastName;
    @BindView(R.id.edt_father_last_name)
    AppCompatEditText edtFatherHusbandLastName;
    @BindView(R.id.edt_mobile)
    AppCompatEditText edtMobile;
    @BindView(R.id.edt_otp)
    AppCompatEditText edtOtp;

    @BindView(R.id.spinnerState)
    AppCompatSpinner mSpinnerState;
    @BindView(R.id.spinnerStateMobile)
    AppCompatSpinner spinnerStateMobile;
    @BindView(R.id.spinnerDistrict)
    AppCompatSpinner mSpinnerDistrict;
    @BindView(R.id.spinnerConstituency)
    AppCompatSpinner mSpinnerConstituency;


    @BindView(R.id.llSearchByBarcode)
    RelativeLayout llSearchByBarcode;
    @BindView(R.id.ll_searchByName)
    ScrollView ll_searchByName;

    @BindView(R.id.icon)
    ImageView icon;
    @BindView(R.id.main)
    RelativeLayout main;


    @BindView(R.id.btn_search)
    AppCompatButton mSearchButton;
    @BindView(R.id.btn_search_official_detail)
    AppCompatButton mSearchOfficialButton;

    @BindView(R.id.btn_otp)
    AppCompatButton btnOtp;
    @BindView(R.id.btn_scan)
    AppCompatButton btn_scan;

    @BindView(R.id.rbSearchByName)
    AppCompatRadioButton rbSearchByName;
    @BindView(R.id.rbSearchByEpic)
    AppCompatRadioButton rbSearchByEpic;
    @BindView(R.id.rbSearchByCode)
    AppCompatRadioButton rbSearchByCode;
    @BindView(R.id.rbSearchByMobile)
    AppCompatRadioButton rbSearchByMobile;

    RestClient restClient;
    @BindView(R.id.tvMobileNumber)
    TextView tvMobileNumber;
    @BindView(R.id.tvOtp)
    TextView tvOtp;
    @BindView(R.id.tvStateMobile)
    TextView tvStateMobile;

    @BindView(R.id.tvScanCode)
    TextView tvScanCode;
    /**
     * These three lists are static, so every instance of this activity shares them. Each load
     * method clears and refills its list and keeps a placeholder at index 0 whose code is "-1", so
     * a list index always equals the matching spinner position.
     */
    private final static List<TState> stateList = new ArrayList<>();
    private final static List<TDistrict> districtList = new ArrayList<>();
    private final static List<TAc> constituencyList = new ArrayList<>();

    /**
     * The spinner listeners write selectedStateCode and selectedAcCode, but the request builders
     * read codes straight from the lists by spinner position.
     */
    String selectedStateCode = "";
    String districtCode = "";
    String selectedAcCode = "";

    /**
     * Bundle key for the boolean that is set to true in the EVP, DIGITALEPIC, EVPTREESEARCH and
     * EVPNOTLOGIN branches of the navigation to the results screen.
     */
    public static String electorVerifyParam = "param_is_elector_verify";
    /**
     * onCreate reads isVoterCorrection, evpType and evpNotLoginType from the launch bundle, and
     * they choose the navigation branch after a search. When isVoterCorrection is true, every
     * other flag is ignored.
     */
    private boolean isVoterCorrection = false;
    String evpType = "";
    private String evpNotLoginType = "";
    private String downloadStatus = "";
    /**
     * Set by each scan result after its spaces are removed. The last branch of searchElectors and
     * the barcode branch of buildSearchParams read it in place of a text field.
     */
    private String scannedEpicNo = "";
    /**
     * Filled only for EVPTREESEARCH launches and forwarded to the results screen only in that
     * branch.
     */
    private String selfEpicNo = "";
    private String selfName = "";
    private FirebaseAnalytics analytics;
    private Unbinder unbinder;
    private String pendingSearch = "";

    /**
     * Called from onCreate right after binding. The mobile button is checked before any listener
     * is attached, so that first check runs neither showMobileForm nor onSearchTypeChanged, and
     * the form shown at first comes from the layout.
     */
    private void setupSearchTypeListeners(){
        restClient = RetrofitClients.getNvspMasterRetrofit().create(RestClient.class);
        rbSearchByMobile.setChecked(true);
        // Each mode handler hides the other forms and unchecks the other three buttons, so the
        // chosen mode is left as the only one checked. Unchecking fires the other handlers with
        // false, and they ignore it.
        rbSearchByName.setOnCheckedChangeListener((compoundButton, b) -> showNameSearchForm(compoundButton, b));
        rbSearchByEpic.setOnCheckedChangeListener((compoundButton, b) -> showEpicSearchForm(compoundButton, b));
        rbSearchByCode.setOnCheckedChangeListener((compoundButton, b) -> showBarcodeForm(compoundButton, b));
        rbSearchByMobile.setOnCheckedChangeListener((compoundButton, b) -> showMobileForm(compoundButton, b));
        
        // Runs on every mode change, after the mode's own handler; the OTP button belongs to mobile mode only.
        mRadioGroupSearchType.setOnCheckedChangeListener((group, checkedId) -> onSearchTypeChanged(group, checkedId));
    }

    /**
     * Second step of mobile search, after the OTP request has revealed the OTP field. It sends the
     * mobile number, the typed OTP and, when a real state is picked, that state's code. The hits
     * become the Docs passed to the results screen.
     */
    private void searchEpicByMobile() {
        showProgressDialog();
        RegistrationRequest registrationModel = new RegistrationRequest();
        // The map goes only to the results screen. In mobile mode no branch of buildSearchParams
        // matches, so the map holds just passKey and page_no.
        HashMap<String, Object> params = buildSearchParams();
        if (rbSearchByMobile.isChecked()) {
            registrationModel.mobileNumber = edtMobile.getText().toString();
            registrationModel.otp = edtOtp.getText().toString();
            // Position 0 is the "Select State" placeholder, so a state code is sent only for a
            // real choice. spinnerStateMobile uses the same adapter over stateList, so its
            // position indexes stateList directly.
            if (spinnerStateMobile.getSelectedItemPosition() > 0) {
                registrationModel.stateCd = stateList.get(spinnerStateMobile.getSelectedItemPosition()).state_code;
            }
        }

        TRestClient client = ApiClientProvider.getRetrofit(ElectoralSearchActivity.this).create(TRestClient.class);
        Call<List<SearchHit>> call = client.doEpicSearchMobile(registrationModel);
        call.enqueue(new ApiCallback<List<SearchHit>>(call, context()) {
            @Override
            public void onResponse(Call<List<SearchHit>> call, Response<List<SearchHit>> response) {
                hideProgressDialog();
                // Success needs both a non-null body and a 2xx code. An empty list shows "No
                // Result Found!", a 400 reply shows the OTP error text, and any other reply shows
                // a server error.
                if (response.body() != null && response.isSuccessful()) {
                    if (response.body().size() > 0) {
                        ArrayList<Docs> docsArrayList = new ArrayList<>();

                        // Each hit's content is wrapped in a Docs in the order the server sent it.
                        // The Response gets that list and its size, with 0 as the third argument.
                        for (SearchHit searchHit : response.body()) {
                            docsArrayList.add(new Docs(searchHit.getContent()));
                        }
                        com.dravevik.citizen.DataRepository.ServerRequestEntity.electoralSearchEntity.Response electoralSearchResponse =
                                new com.dravevik.citizen.DataRepository.ServerRequestEntity.electoralSearchEntity.Response(docsArrayList, response.body().size(), 0);

                        Bundle bundle = new Bundle();
                        // The branches are tried in order and the first match wins: EVP,
                        // DIGITALEPIC and EVPTREESEARCH on evpType, then EVPNOTLOGIN on
                        // evpNotLoginType, then DOWNLOADED on downloadStatus, then a plain search.
                        // Every branch except the last needs isVoterCorrection to be false. For
                        // example, evpType "evp" together with evpNotLoginType "EVPNOTLOGIN" takes
                        // the first branch, because equalsIgnoreCase ignores case.
                        if (!isVoterCorrection && evpType.equalsIgnoreCase("EVP")) {
                            bundle.putString("where", "EVP");
                            bundle.putSerializable(ElectoralSearchResultsActivity.paramSearchResponse, electoralSearchResponse);
                            bundle.putSerializable(ElectoralSearchResultsActivity.paramSearchParams, params);
                            bundle.putBoolean(VoterCorrectionOfEntriesActivity.paramIsPartSerialSearch, false);
                            bundle.putBoolean(electorVerifyParam, true);
                            goToActivity(ElectoralSearchResultsActivity.class, bundle);
                        } else if (!isVoterCorrection && evpType.equalsIgnoreCase("DIGITALEPIC")) {
                            bundle.putString("where", "DIGITALEPIC");
                            bundle.putSerializable(ElectoralSearchResultsActivity.paramSearchResponse, electoralSearchResponse);
                            bundle.putSerializable(ElectoralSearchResultsActivity.paramSearchParams, params);
                            bundle.putBoolean(VoterCorrectionOfEntriesActivity.paramIsPartSerialSearch, false);
                            bundle.putBoolean(electorVerifyParam, true);
                            goToActivity(ElectoralSearchResultsActivity.class, bundle);
                        } else if (!isVoterCorrection && evpType.equalsIgnoreCase("EVPTREESEARCH")) {
                            // Only this branch forwards the caller's selfEpicNo and selfName. Like
                            // the DOWNLOADED and voter-correction branches, it calls
                            // gotoActivityWithFinish instead of goToActivity.
                            bundle.putString("where", "EVPTREESEARCH");
                            bundle.putString("selfEpicNo", selfEpicNo);
                            bundle.putString("selfName", selfName);
                            bundle.putSerializable(ElectoralSearchResultsActivity.paramSearchResponse, electoralSearchResponse);
                            bundle.putSerializable(ElectoralSearchResultsActivity.paramSearchParams, params);
                            bundle.putBoolean(VoterCorrectionOfEntriesActivity.paramIsPartSerialSearch, false);
                            bundle.putBoolean(electorVerifyParam, true);
                            gotoActivityWithFinish(ElectoralSearchResultsActivity.class, bundle);
                        } else if (!isVoterCorrection && evpNotLoginType.equalsIgnoreCase("EVPNOTLOGIN")) {
                            // This branch marks itself under the key "whereevplogin" instead of
                            // "where", so the results screen must look for both keys.
                            bundle.putString("whereevplogin", "EVPNOTLOGIN");
                            bundle.putSerializable(ElectoralSearchResultsActivity.paramSearchResponse, electoralSearchResponse);
                            bundle.putSerializable(ElectoralSearchResultsActivity.paramSearchParams, params);
                            bundle.putBoolean(VoterCorrectionOfEntriesActivity.paramIsPartSerialSearch, false);
                            bundle.putBoolean(electorVerifyParam, true);
                            goToActivity(ElectoralSearchResultsActivity.class, bundle);
                        } else if (!isVoterCorrection && downloadStatus.equalsIgnoreCase("DOWNLOADED")) {
                            // The last three branches pass isVoterCorrection itself as the
                            // part-serial flag and do not set electorVerifyParam.
                            bundle.putSerializable(ElectoralSearchResultsActivity.paramSearchResponse, electoralSearchResponse);
                            bundle.putSerializable(ElectoralSearchResultsActivity.paramSearchParams, params);
                            bundle.putBoolean(VoterCorrectionOfEntriesActivity.paramIsPartSerialSearch, isVoterCorrection);
                            gotoActivityWithFinish(ElectoralSearchResultsActivity.class, bundle);
                        } else if (!isVoterCorrection) {
                            bundle.putSerializable(ElectoralSearchResultsActivity.paramSearchResponse, electoralSearchResponse);
                            bundle.putSerializable(ElectoralSearchResultsActivity.paramSearchParams, params);
                            bundle.putBoolean(VoterCorrectionOfEntriesActivity.paramIsPartSerialSearch, isVoterCorrection);
                            goToActivity(ElectoralSearchResultsActivity.class, bundle);
                        } else {
                            bundle.putSerializable(ElectoralSearchResultsActivity.paramSearchResponse, electoralSearchResponse);
                            bundle.putSerializable(ElectoralSearchResultsActivity.paramSearchParams, params);
                            bundle.putBoolean(VoterCorrectionOfEntriesActivity.paramIsPartSerialSearch, isVoterCorrection);
                            gotoActivityWithFinish(ElectoralSearchResultsActivity.class, bundle);
                        }
                    } else {
                        showToastMessage("No Result Found!");
                    }
                } else if (400 == response.code()) {
                    showToastMessage(getString(R.string.error_otp));
                } else {
                    showToastMessage("Server Error. Please try again!");
                }
            }
        });
    }

    /**
     * First step of mobile search. It sends the mobile number, a securityKey made by
     * Encryptor.encrypt over that number with getTc(), and the picked state code. Any reply with a
     * body shows the body's message whether or not the code is 2xx, but only a 2xx reply swaps the
     * OTP button for the OTP field and the search button.
     */
    private void requestMobileOtp() {
        showProgressDialog();
        RegistrationRequest registrationModel = new RegistrationRequest();
        buildSearchParams();
        if (rbSearchByMobile.isChecked()) {
            registrationModel.mobNo = edtMobile.getText().toString();
            registrationModel.securityKey = Encryptor.encrypt(registrationModel.mobNo, getTc());
            if (spinnerStateMobile.getSelectedItemPosition() > 0) {
                registrationModel.stateCd = stateList.get(spinnerStateMobile.getSelectedItemPosition()).state_code;
            }
        }
        TRestClient client = ApiClientProvider.getRetrofit(ElectoralSearchActivity.this).create(TRestClient.class);
        Call<BaseResponse> call = client.doMobileSearch(registrationModel);
        call.enqueue(new Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                hideProgressDialog();
                if (response.body() != null) {
                    // Once btnOtp is hidden, this form cannot send a second request. Switching to
                    // another mode and back runs showMobileForm, which hides the OTP field, shows
                    // the button again and so restarts the two steps.
                    if (response.isSuccessful()) {
                        tvOtp.setVisibility(View.VISIBLE);
                        edtOtp.setVisibility(View.VISIBLE);
                        mSearchButton.setVisibility(View.VISIBLE);
                        btnOtp.setVisibility(View.GONE);
                    }
                    showToastMessage(response.body().getMessage());
                } else {
                    // With no parsed body, the message comes from the error body when there is
                    // one. With neither a body nor an error body, the generic text is shown.
                    if (response.errorBody() != null) {
                        try {
                            // The error body is expected to be JSON with a "message" field. If
                            // reading or parsing it fails, a generic server error is shown.
                            JSONObject jsonObject = new JSONObject(response.errorBody().string());
                            showToastMessage(jsonObject.getString("message"));
                        } catch (Exception e) {
                            showToastMessage("Server error!");
                        }
                    } else {
                        showToastMessage("Server error!");
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {
                // Retrofit calls this on a network failure, or when the request or response cannot
                // be processed, so the progress dialog is closed on that path too.
                hideProgressDialog();
                showToastMessage("Server error!");
            }
        });
    }

    /**
     * Runs the EPIC search, the name search or the scanned-code search, depending on which button
     * is checked. The final else covers every mode other than EPIC and name and uses the last
     * scan. In name mode, each optional field is added only when its trimmed text is not empty.
     */
    private void searchElectors() {
        showProgressDialog();
        RegistrationRequest registrationRequest = new RegistrationRequest();
        HashMap<String, Object> params = buildSearchParams();
        if (rbSearchByEpic.isChecked()) {
            // The EPIC number is upper-cased, and its securityKey comes from Encryptor.encrypt
            // over that same upper-cased value.
            registrationRequest.epicNumber = edtEpicNo.getText().toString().toUpperCase();
            registrationRequest.securityKey = Encryptor.encrypt(registrationRequest.epicNumber, getTc());
        } else if (rbSearchByName.isChecked()) {
            registrationRequest.firstName = edtName.getText().toString().trim();
            // In name mode, the key is built over the trimmed first name alone. The relation name,
            // last names and age do not affect it.
            registrationRequest.securityKey = Encryptor.encrypt(registrationRequest.firstName, getTc());
            if (!TextUtils.isEmpty(edtFatherHusbandName.getText().toString().trim()))
                registrationRequest.relationName = edtFatherHusbandName.getText().toString().trim();
            if (!TextUtils.isEmpty(edtLastName.getText().toString().trim()))
                registrationRequest.lastName = edtLastName.getText().toString().trim();
            if (!TextUtils.isEmpty(edtFatherHusbandLastName.getText().toString().trim()))
                registrationRequest.relationLastName = edtFatherHusbandLastName.getText().toString().trim();
            if (!TextUtils.isEmpty(edtAge.getText().toString().trim()))
                registrationRequest.age = edtAge.getText().toString();

            // Gender is read from the tag of the checked gender radio button, so every button in
            // that group needs a tag in the layout.
            int radioButtonID = radioGroupGender.getCheckedRadioButtonId();
            View radioButton = radioGroupGender.findViewById(radioButtonID);
            registrationRequest.gender = radioButton.getTag().toString();

            if (mSpinnerState.getSelectedItemPosition() > 0) {
                registrationRequest.stateCd = stateList.get(mSpinnerState.getSelectedItemPosition()).state_code;
            }
            // districtCd joins the state code to the district code padded to two digits. State
            // "X1" with dist_code "7" gives "X107", and dist_code "12" gives "X112". A dist_code
            // that is not an integer throws; the catch drops it and districtCd stays unset.
            try {
                if (mSpinnerDistrict.getSelectedItemPosition() > 0) {
                    registrationRequest.districtCd =
                            registrationRequest.stateCd + String.format("%02d", Integer.parseInt(districtList.get(mSpinnerDistrict.getSelectedItemPosition()).dist_code));
                }
            } catch (Exception ex) {
            }

            // acNo is sent only for a real constituency, meaning a position after the placeholder.
            if (mSpinnerConstituency.getSelectedItemPosition() > 0) {
                registrationRequest.acNo = constituencyList.get(mSpinnerConstituency.getSelectedItemPosition()).ac_code;
            }
        } else {
            registrationRequest.epicNumber = scannedEpicNo.toUpperCase();
            registrationRequest.securityKey = Encryptor.encrypt(registrationRequest.epicNumber, getTc());
        }

        TRestClient client = ApiClientProvider.getRetrofit(ElectoralSearchActivity.this).create(TRestClient.class);
        Call<List<SearchHit>> call;
        // EPIC and scanned-code searches both call doEpicSearch. Only name mode calls
        // doEpicSearchDetails.
        if (rbSearchByEpic.isChecked()) {
            call = client.doEpicSearch(registrationRequest);
        } else if (rbSearchByName.isChecked()) {
            call = client.doEpicSearchDetails(registrationRequest);
        } else {
            call = client.doEpicSearch(registrationRequest);
        }
        call.enqueue(new ApiCallback<List<SearchHit>>(call, context()) {
            @Override
            public void onResponse(Call<List<SearchHit>> call, Response<List<SearchHit>> response) {
                hideProgressDialog();
                // Unlike searchEpicByMobile, this check does not test isSuccessful and has no 400
                // case. Any non-null body counts, and a null body shows the server error. The
                // navigation below repeats the one in searchEpicByMobile branch for branch, so a
                // change to one set of extras needs the same change in the other.
                if (response.body() != null) {
                    if (response.body().size() > 0) {
                        ArrayList<Docs> docsList = new ArrayList<>();

                        for (SearchHit sh : response.body()) {
                            docsList.add(new Docs(sh.getContent()));
                        }
                        com.dravevik.citizen.DataRepository.ServerRequestEntity.electoralSearchEntity.Response electoralSearchResponse =
                                new com.dravevik.citizen.DataRepository.ServerRequestEntity.electoralSearchEntity.Response(docsList, response.body().size(), 0);

                        Bundle bundle = new Bundle();
                        if (!isVoterCorrection && evpType.equalsIgnoreCase("EVP")) {
                            bundle.putString("where", "EVP");
                            bundle.putSerializable(ElectoralSearchResultsActivity.paramSearchResponse, electoralSearchResponse);
                            bundle.putSerializable(ElectoralSearchResultsActivity.paramSearchParams, params);
                            bundle.putBoolean(VoterCorrectionOfEntriesActivity.paramIsPartSerialSearch, false);
                            bundle.putBoolean(electorVerifyParam, true);
                            goToActivity(ElectoralSearchResultsActivity.class, bundle);
                        } else if (!isVoterCorrection && evpType.equalsIgnoreCase("DIGITALEPIC")) {
                            bundle.putString("where", "DIGITALEPIC");
                            bundle.putSerializable(ElectoralSearchResultsActivity.paramSearchResponse, electoralSearchResponse);
                            bundle.putSerializable(ElectoralSearchResultsActivity.paramSearchParams, params);
                            bundle.putBoolean(VoterCorrectionOfEntriesActivity.paramIsPartSerialSearch, false);
                            bundle.putBoolean(electorVerifyParam, true);
                            goToActivity(ElectoralSearchResultsActivity.class, bundle);
                        } else if (!isVoterCorrection && evpType.equalsIgnoreCase("EVPTREESEARCH")) {
                            bundle.putString("where", "EVPTREESEARCH");
                            bundle.putString("selfEpicNo", selfEpicNo);
                            bundle.putString("selfName", selfName);
                            bundle.putSerializable(ElectoralSearchResultsActivity.paramSearchResponse, electoralSearchResponse);
                            bundle.putSerializable(ElectoralSearchResultsActivity.paramSearchParams, params);
                            bundle.putBoolean(VoterCorrectionOfEntriesActivity.paramIsPartSerialSearch, false);
                            bundle.putBoolean(electorVerifyParam, true);
                            gotoActivityWithFinish(ElectoralSearchResultsActivity.class, bundle);
                        } else if (!isVoterCorrection && evpNotLoginType.equalsIgnoreCase("EVPNOTLOGIN")) {
                            bundle.putString("whereevplogin", "EVPNOTLOGIN");
                            bundle.putSerializable(ElectoralSearchResultsActivity.paramSearchResponse, electoralSearchResponse);
                            bundle.putSerializable(ElectoralSearchResultsActivity.paramSearchParams, params);
                            bundle.putBoolean(VoterCorrectionOfEntriesActivity.paramIsPartSerialSearch, false);
                            bundle.putBoolean(electorVerifyParam, true);
                            goToActivity(ElectoralSearchResultsActivity.class, bundle);
                        } else if (!isVoterCorrection && downloadStatus.equalsIgnoreCase("DOWNLOADED")) {
                            bundle.putSerializable(ElectoralSearchResultsActivity.paramSearchResponse, electoralSearchResponse);
                            bundle.putSerializable(ElectoralSearchResultsActivity.paramSearchParams, params);
                            bundle.putBoolean(VoterCorrectionOfEntriesActivity.paramIsPartSerialSearch, isVoterCorrection);
                            gotoActivityWithFinish(ElectoralSearchResultsActivity.class, bundle);
                        } else if (!isVoterCorrection) {
                            bundle.putSerializable(ElectoralSearchResultsActivity.paramSearchResponse, electoralSearchResponse);
                            bundle.putSerializable(ElectoralSearchResultsActivity.paramSearchParams, params);
                            bundle.putBoolean(VoterCorrectionOfEntriesActivity.paramIsPartSerialSearch, isVoterCorrection);
                            goToActivity(ElectoralSearchResultsActivity.class, bundle);
                        } else {
                            bundle.putSerializable(ElectoralSearchResultsActivity.paramSearchResponse, electoralSearchResponse);
                            bundle.putSerializable(ElectoralSearchResultsActivity.paramSearchParams, params);
                            bundle.putBoolean(VoterCorrectionOfEntriesActivity.paramIsPartSerialSearch, isVoterCorrection);
                            gotoActivityWithFinish(ElectoralSearchResultsActivity.class, bundle);
                        }
                    } else {
                        showToastMessage("No Result Found!");
                    }
                } else {
                    showToastMessage("Server Error. Please try again!");
                }
            }
        });
    }

    /**
     * Fills the constituency spinner for one state and district from masterDao. The district
     * listener calls it with "-1", "-1" when the district placeholder is picked, so the database
     * is still queried with those codes.
     */
    private void loadConstituencySpinner(String stateCode, String districtCode) {

        constituencyList.clear();
        constituencyList.add(new TAc());
        constituencyList.addAll(AppDatabaseHolder.getInstance(getApplicationContext()).getDatabase().masterDao().getAssemblyConstituencies(stateCode, districtCode));
        // The blank TAc added first is relabelled only after addAll, which works because it stays
        // at index 0.
        constituencyList.get(0).ac_code = "-1";
        constituencyList.get(0).ac_name = "Select Assembly Constituency";

        ArrayAdapter<TAc> dataAdapter = new ArrayAdapter(ElectoralSearchActivity.this, R.layout.spinner_item, constituencyList);
        dataAdapter.setDropDownViewResource(R.layout.spinner_item);
        if (mSpinnerConstituency != null) {
            mSpinnerConstituency.setAdapter(dataAdapter);

            mSpinnerConstituency.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                    // If only the placeholder is left, meaning the query returned nothing,
                    // selectedAcCode is cleared. Otherwise the code at the chosen position is
                    // stored, and picking the placeholder stores "-1". With a placeholder plus
                    // three constituencies, position 2 stores the code of the second constituency.
                    if (constituencyList.size() == 1) {
                        selectedAcCode = "";
                    } else {
                        selectedAcCode = "" + constituencyList.get(i).ac_code;

                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });
        }
    }

    /**
     * Fills the district spinner for one state, in the same pattern as the constituency loader.
     * After a new adapter is set, Android reports the initial position-0 selection once layout
     * runs. That calls loadConstituencySpinner("-1", "-1"), so the constituency spinner is reset
     * each time the state changes.
     */
    private void loadDistrictSpinner(String stateCode) {
        districtList.clear();
        districtList.add(new TDistrict());
        districtList.addAll(AppDatabaseHolder.getInstance(getApplicationContext()).getDatabase().masterDao().getDistricts(stateCode));
        districtList.get(0).dist_code = "-1";
        districtList.get(0).dist_name = "Select District";

        ArrayAdapter<TDistrict> dataAdapter = new ArrayAdapter(ElectoralSearchActivity.this, R.layout.spinner_item, districtList);
        dataAdapter.setDropDownViewResource(R.layout.spinner_item);
        if (mSpinnerDistrict != null) {
            mSpinnerDistrict.setAdapter(dataAdapter);
            mSpinnerDistrict.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                    if (i == 0) {
                        loadConstituencySpinner("-1", "-1");
                    } else {
                        // The state code comes from the state spinner's current item, not from
                        // selectedStateCode. The district code comes from the adapter at position
                        // i, which is districtList.get(i).
                        loadConstituencySpinner(((TState) mSpinnerState.getSelectedItem()).state_code, ((TDistrict) mSpinnerDistrict.getAdapter().getItem(i)).dist_code);
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });
        }

    }

    /**
     * Called last in onCreate. One adapter over stateList backs both the name-search and the
     * mobile-search state spinners, so they show the same rows and placeholder. Only the
     * name-search spinner drives the district and constituency spinners.
     */
    private void loadStateSpinner() {
        stateList.clear();
        stateList.add(new TState());
        stateList.addAll(AppDatabaseHolder.getInstance(getApplicationContext()).getDatabase().masterDao().getStates());
        // The placeholder gets code "-1"; the state listener tests for that value, and the request
        // builders skip position 0.
        stateList.get(0).state_code = "-1";
        stateList.get(0).state_name = "Select State";

        ArrayAdapter<TState> dataAdapter = new ArrayAdapter(ElectoralSearchActivity.this, R.layout.spinner_item, stateList);
        dataAdapter.setDropDownViewResource(R.layout.spinner_item);
        mSpinnerState.setAdapter(dataAdapter);
        spinnerStateMobile.setAdapter(dataAdapter);
        mSpinnerState.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // The code is upper-cased before the test. The placeholder "-1" or an empty code
                // returns early and leaves the district spinner as it was. A real state reloads
                // the districts with the code as stored, not the upper-cased copy.
                selectedStateCode = stateList.get(i).state_code.toUpperCase();
                if (selectedStateCode.isEmpty() || selectedStateCode.equals("-1")) {
                    return;
                } else {
                    loadDistrictSpinner(stateList.get(i).state_code);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    /**
     * Builds the search map that is passed to the results screen as paramSearchParams. passKey
     * comes from AppUtils.sha512Padded over the mode's main value with
     * getOfficialDetailSecureKey(), and page_no is always "1". EPIC and scanned-code modes set
     * search_type "epic", name mode sets "details", and mobile mode sets neither.
     */
    private HashMap<String, Object> buildSearchParams() {
        String hash = "";
        HashMap<String, Object> jsonParam = new HashMap<>();
        if (rbSearchByEpic.isChecked()) {
            hash = AppUtils.sha512Padded(edtEpicNo.getText().toString().trim().toUpperCase(), getOfficialDetailSecureKey());
            jsonParam.put("epic_no", edtEpicNo.getText().toString().toUpperCase());
            jsonParam.put("search_type", "epic");
        } else if (rbSearchByName.isChecked()) {
            hash = AppUtils.sha512Padded(edtName.getText().toString().trim(), getOfficialDetailSecureKey());
            jsonParam.put("name", edtName.getText().toString().trim());
            jsonParam.put("search_type", "details");
            if (!TextUtils.isEmpty(edtFatherHusbandName.getText().toString().trim())) {
                jsonParam.put("rln_name", edtFatherHusbandName.getText().toString().trim());
            }
            if (!TextUtils.isEmpty(edtLastName.getText().toString().trim())) {
                jsonParam.put("lname", edtLastName.getText().toString().trim());
            }
            if (!TextUtils.isEmpty(edtFatherHusbandLastName.getText().toString().trim())) {
                jsonParam.put("rln_lname", edtFatherHusbandLastName.getText().toString().trim());
            }
            if (!TextUtils.isEmpty(edtAge.getText().toString().trim())) {
                jsonParam.put("age", edtAge.getText().toString());
            }
            int radioButtonID = radioGroupGender.getCheckedRadioButtonId();
            View radioButton = radioGroupGender.findViewById(radioButtonID);
            jsonParam.put("gender", radioButton.getTag().toString());

            List<TState> stateList = ElectoralSearchActivity.stateList;
            if (stateList != null) {
                // The state code is added only for a position after the placeholder.
                if (mSpinnerState.getSelectedItemPosition() > 0) {
                    jsonParam.put("st_code", "" + stateList.get(mSpinnerState.getSelectedItemPosition()).state_code);
                }
            }
            // Unlike the state, district_code and ac_no are added whenever the selected item's
            // code is not null, so choosing a placeholder adds "-1". For example, with "Select
            // District" chosen, district_code is "-1". The district code is added as stored,
            // without the state prefix and padding that searchElectors uses.
            List<TDistrict> districtList = ElectoralSearchActivity.districtList;
            if (districtList != null && districtList.size() > 0) {
                if (((TDistrict) mSpinnerDistrict.getSelectedItem()).dist_code != null)
                    jsonParam.put("district_code", "" + districtList.get(mSpinnerDistrict.getSelectedItemPosition()).dist_code);
            }
            List<TAc> constituencyList = ElectoralSearchActivity.constituencyList;
            if (constituencyList != null && constituencyList.size() > 0) {
                if (((TAc) mSpinnerConstituency.getSelectedItem()).ac_code != null)
                    jsonParam.put("ac_no", "" + constituencyList.get(mSpinnerConstituency.getSelectedItemPosition()).ac_code);
            }
        } else if (rbSearchByCode.isChecked()) {
            hash = AppUtils.sha512Padded(scannedEpicNo.toUpperCase(), getOfficialDetailSecureKey());
            jsonParam.put("epic_no", scannedEpicNo.toUpperCase());
            jsonParam.put("search_type", "epic");
        }
        jsonParam.put("passKey", "" + hash);
        jsonParam.put("page_no", "1");
        return jsonParam;
    }

    /**
     * Starts the ZXing scanner with CaptureActivityPortrait, locked orientation and a beep. The
     * result comes back through onActivityResult.
     */
    private void startQrScanner() {
        IntentIntegrator integrator = new IntentIntegrator(ElectoralSearchActivity.this);
        integrator.setOrientationLocked(true);
        integrator.setBeepEnabled(true);
        integrator.setCaptureActivity(CaptureActivityPortrait.class);
        integrator.initiateScan();
    }

    /**
     * In name mode it checks the first name, relation name, age and a real state. In EPIC mode it
     * checks the EPIC field. It returns true in barcode and mobile modes. The official-detail
     * button also calls it, and that button is shown only in EPIC mode.
     */
    private boolean validateNameSearch() {
        if (rbSearchByName.isChecked()) {
            if (TextUtils.isEmpty(edtName.getText().toString().trim())) {
                edtName.setError(getString(R.string.please_enter_name));
                edtName.requestFocus();
                return false;
            }
            if (TextUtils.isEmpty(edtFatherHusbandName.getText().toString().trim())) {
                edtFatherHusbandName.setError(getString(R.string.please_enter_father_name));
                edtFatherHusbandName.requestFocus();
                return false;
            }
            if (TextUtils.isEmpty(edtAge.getText().toString().trim())) {
                edtAge.setError(getString(R.string.please_enter_age));
                edtAge.requestFocus();
                return false;
            }
            // Detecting the placeholder depends on the selected item's toString equalling "Select
            // State", the name loadStateSpinner gives row 0, so the two strings must stay the
            // same.
            if (mSpinnerState != null && mSpinnerState.getSelectedItem() != null && mSpinnerState.getSelectedItem().toString().equalsIgnoreCase("Select State")) {
                ((BaseActivity) context()).showToastMessage(context().getString(R.string.please_select_state));
                return false;
            }
        }

        if (rbSearchByEpic.isChecked()) {
            if (TextUtils.isEmpty(edtEpicNo.getText().toString().trim())) {
                edtEpicNo.setError(getString(R.string.please_enter_epic_no));
                edtEpicNo.requestFocus();
                return false;
            }
        }
        return true;
    }

    /**
     * Gate for the OTP request: the mobile number must not be empty and the mobile state spinner
     * must be past the placeholder. The number's length or format is not checked.
     */
    private boolean validateMobileState() {
        if (rbSearchByMobile.isChecked()) {
            if (TextUtils.isEmpty(edtMobile.getText().toString().trim())) {
                edtMobile.setError(getString(R.string.please_enter_mobile));
                edtMobile.requestFocus();
                return false;
            }
        }

        if (rbSearchByMobile.isChecked()) {
            if (spinnerStateMobile.getSelectedItemPosition() <= 0) {
                ((BaseActivity) context()).showToastMessage(context().getString(R.string.please_select_state));
                return false;
            }
        }
        return true;
    }

    /**
     * Gate for the mobile search: a non-empty number and an OTP of at least six characters after
     * trimming. "12345" is rejected, while "123456" and "1234567" both pass. The state is not
     * checked again here.
     */
    private boolean validateMobileOtp() {
        if (rbSearchByMobile.isChecked()) {
            if (TextUtils.isEmpty(edtMobile.getText().toString().trim())) {
                edtMobile.setError(getString(R.string.please_enter_mobile));
                edtMobile.requestFocus();
                return false;
            }
        }
        if (rbSearchByMobile.isChecked()) {
            if (TextUtils.isEmpty(edtOtp.getText().toString().trim()) || edtOtp.getText().toString().trim().length() < 6) {
                edtOtp.setError(getString(R.string.error_otp));
                edtOtp.requestFocus();
                return false;
            }
        }
        return true;
    }

    /**
     * Only the call with b true does anything; the false call made when another handler unchecks
     * this button is ignored.
     */
    private void showNameSearchForm(CompoundButton compoundButton, boolean b) {
        if (b) {
            edtEpicNo.setVisibility(View.GONE);
            mSearchOfficialButton.setVisibility(View.GONE);
            ll_searchByName.setVisibility(View.VISIBLE);
            mSearchButton.setVisibility(View.VISIBLE);
            llSearchByBarcode.setVisibility(View.GONE);
            edtMobile.setVisibility(View.GONE);
            edtOtp.setVisibility(View.GONE);
            btnOtp.setVisibility(View.GONE);
            tvStateMobile.setVisibility(View.GONE);
            tvMobileNumber.setVisibility(View.GONE);
            tvOtp.setVisibility(View.GONE);
            spinnerStateMobile.setVisibility(View.GONE);
            rbSearchByMobile.setChecked(false);
            rbSearchByCode.setChecked(false);
            rbSearchByEpic.setChecked(false);
        }
    }

    private void showEpicSearchForm(CompoundButton compoundButton, boolean b) {
        if (b) {
            edtEpicNo.setVisibility(View.VISIBLE);
            // The official-detail button shows only when evpType is empty, which is its value
            // unless the launch bundle had a "newEvp" key.
            mSearchOfficialButton.setVisibility(evpType.equals("") ? View.VISIBLE : View.GONE);
            ll_searchByName.setVisibility(View.GONE);
            mSearchButton.setVisibility(View.VISIBLE);
            llSearchByBarcode.setVisibility(View.GONE);
            edtMobile.setVisibility(View.GONE);
            edtOtp.setVisibility(View.GONE);
            btnOtp.setVisibility(View.GONE);
            tvStateMobile.setVisibility(View.GONE);
            tvMobileNumber.setVisibility(View.GONE);
            tvOtp.setVisibility(View.GONE);
            spinnerStateMobile.setVisibility(View.GONE);
            rbSearchByMobile.setChecked(false);
            rbSearchByCode.setChecked(false);
            rbSearchByName.setChecked(false);
        }
    }

    /**
     * Barcode mode hides the search button, so a search in this mode starts only from a scan
     * result in onActivityResult.
     */
    private void showBarcodeForm(CompoundButton compoundButton, boolean b) {
        if (b) {
            edtEpicNo.setVisibility(View.GONE);
            mSearchOfficialButton.setVisibility(View.GONE);
            ll_searchByName.setVisibility(View.GONE);
            mSearchButton.setVisibility(View.GONE);
            llSearchByBarcode.setVisibility(View.VISIBLE);
            tvScanCode.setVisibility(View.VISIBLE);
            btn_scan.setVisibility(View.VISIBLE);
            edtMobile.setVisibility(View.GONE);
            edtOtp.setVisibility(View.GONE);
            btnOtp.setVisibility(View.GONE);
            tvStateMobile.setVisibility(View.GONE);
            tvMobileNumber.setVisibility(View.GONE);
            tvOtp.setVisibility(View.GONE);
            spinnerStateMobile.setVisibility(View.GONE);
            rbSearchByMobile.setChecked(false);
            rbSearchByName.setChecked(false);
            rbSearchByEpic.setChecked(false);
        }
    }

    /**
     * Mobile mode starts at the OTP step. The OTP field and the search button stay hidden until
     * requestMobileOtp gets a 2xx reply.
     */
    private void showMobileForm(CompoundButton compoundButton, boolean b) {
        if (b) {
            edtEpicNo.setVisibility(View.GONE);
            mSearchOfficialButton.setVisibility(View.GONE);
            ll_searchByName.setVisibility(View.GONE);
            mSearchButton.setVisibility(View.GONE);
            llSearchByBarcode.setVisibility(View.GONE);
            tvScanCode.setVisibility(View.GONE);
            btn_scan.setVisibility(View.GONE);
            edtMobile.setVisibility(View.VISIBLE);
            edtOtp.setVisibility(View.GONE);
            btnOtp.setVisibility(View.VISIBLE);
            tvStateMobile.setVisibility(View.VISIBLE);
            tvMobileNumber.setVisibility(View.VISIBLE);
            spinnerStateMobile.setVisibility(View.VISIBLE);
            rbSearchByName.setChecked(false);
            rbSearchByCode.setChecked(false);
            rbSearchByEpic.setChecked(false);
        }
    }

    /**
     * The RadioGroup calls this after the mode's own handler. Only the mobile button's id shows
     * the OTP button.
     */
    private void onSearchTypeChanged(RadioGroup group, int checkedId) {
        btnOtp.setVisibility(checkedId == R.id.rbSearchByMobile ? View.VISIBLE : View.GONE);
    }

    /**
     * ButterKnife sends the five ids here. btn_search runs the mobile search when mobile mode is
     * checked and searchElectors otherwise. Each network call first passes its validation and then
     * a connectivity check, which shows a dialog instead when offline.
     */
    @OnClick({R.id.btn_search, R.id.btn_search_official_detail, R.id.btn_otp, R.id.btn_scan, R.id.icon})
    public void click(View v) {
        switch (v.getId()) {
            case R.id.btn_search_official_detail:
                if (validateNameSearch()) {
                    Bundle bundle = new Bundle();
                    bundle.putString(OfficialDetailActivity.paramEpicNo, "" + edtEpicNo.getText().toString().trim());
                    goToActivity(OfficialDetailActivity.class, bundle);
                }
                break;

            case R.id.btn_otp:
                if (validateMobileState()) {
                    if (AppUtils.isNetworkAvailable(context())) {
                        requestMobileOtp();
                    } else {
                        AppUtils.showNetworkErrorDialog(context());
                    }
                }
                break;

            case R.id.btn_search:
                if (rbSearchByMobile.isChecked()) {
                    if (validateMobileOtp()) {
                        if (AppUtils.isNetworkAvailable(context())) {
                            searchEpicByMobile();
                        } else {
                            AppUtils.showNetworkErrorDialog(context());
                        }
                    }
                } else if (validateNameSearch()) {
                    if (AppUtils.isNetworkAvailable(context())) {
                        searchElectors();
                    } else {
                        AppUtils.showNetworkErrorDialog(context());
                    }
                }
                break;

            case R.id.btn_scan:
            case R.id.icon:

                // Both the scan button and the icon start the scanner when camera and storage
                // permissions are held. Otherwise permissions are requested, and
                // onRequestPermissionsResult starts the scanner once they are granted. Exceptions
                // here are caught and ignored, so a failure leaves the screen unchanged.
                try {
                    if (PermissionUtils.hasCameraAndStoragePermissions(context())) {
                        startQrScanner();
                    } else {
                        PermissionUtils.requestCameraAndStorageRetry(ElectoralSearchActivity.this);
                    }
                } catch (Exception e) {
                }
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // The ZXing parseActivityResult returns null for results of requests it did not start, and
        // those are passed to the superclass.
        IntentResult scanResult =
                IntentIntegrator.parseActivityResult(requestCode, resultCode, intent);
        if (scanResult != null) {
            if (scanResult.getContents() == null) {
                Toast.makeText(ElectoralSearchActivity.this, "Scanning cancelled!", Toast.LENGTH_LONG).show();
            } else {
                String rawData = String.valueOf(scanResult.getContents());
                String epicNo;
                // The scanned payload is either an encrypted JSON object or the plain EPIC number
                try {
                    JSONObject jsonObject = new JSONObject(DecryptionInterceptor.decryptPayload(rawData));
                    epicNo = jsonObject.getString("epic_no");
                } catch (Exception e) {
                    epicNo = rawData;
                }

                // Spaces are removed before validation. A scan of "AB 1234567" becomes
                // "AB1234567", which has nine characters and fails the 10 to 20 length bound.
                epicNo = epicNo.replace(" ", "");
                // Stored before validation, so a rejected scan still replaces the value used by
                // later scanned-code searches.
                scannedEpicNo = epicNo;
                if (InputValidator.isSlashDashCode(epicNo) && epicNo.length() >= 10 && epicNo.length() <= 20) {

                    // A valid scan searches at once, whatever mode is checked. searchElectors uses
                    // scannedEpicNo only when neither EPIC nor name mode is checked.
                    if (AppUtils.isNetworkAvailable(context())) {
                        searchElectors();
                    } else {
                        AppUtils.showNetworkErrorDialog(context());
                    }

                } else {
                    showToast(getString(R.string.epic_no_not_valid_try_again));
                }


            }

        } else {
            super.onActivityResult(requestCode, resultCode, intent);
        }
    }

    /**
     * The order matters. Views are bound before setupSearchTypeListeners uses them, the
     * FirebaseAnalytics instance exists before the bundle block logs events, and the state spinner
     * is filled last.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_electoral_search);
        unbinder = ButterKnife.bind(this);

        setUpToolbar(getString(R.string.electoral_search_title), true);
        setupSearchTypeListeners();
        setupUI(main);
        analytics = FirebaseAnalytics.getInstance(this);

        if (!AppUtils.isNetworkAvailable(context())) {
            showToast("" + getString(R.string.check_network));
        }

        Intent intent = getIntent();
        // Launch options arrive as a Bundle stored under Intent.EXTRA_INTENT. Without it, every
        // flag keeps its default and no analytics event is logged.
        Bundle mbundle = intent.getBundleExtra(Intent.EXTRA_INTENT);
        if (mbundle != null) {
            isVoterCorrection = mbundle.getBoolean(VoterCorrectionOfEntriesActivity.paramIsPartSerialSearch);

            if (mbundle.containsKey("evpnotlogin")) {
                evpNotLoginType = mbundle.getString("evpnotlogin");
            }
            // A "newEvp" value sets evpType and the name-search title. EVPTREESEARCH then replaces
            // the title again and keeps the caller's own EPIC number and name for the results
            // screen. Each of the three paths logs a screen event with a different item name.
            if (mbundle.containsKey("newEvp")) {
                setUpToolbar(getString(R.string.search_name_title), true);
                evpType = mbundle.getString("newEvp");

                if (evpType.equalsIgnoreCase("EVPTREESEARCH")) {
                    setUpToolbar("Search Family Member's Name", true);
                    selfEpicNo = mbundle.getString("selfEpicNo");
                    selfName = mbundle.getString("selfName");
                    final Bundle bundle = new Bundle();
                    bundle.putString(FirebaseAnalytics.Param.ITEM_ID, "search");
                    bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "EVP Family Tagging Electoral Search Screen");
                    analytics.logEvent("evp_electoral_search", bundle);
                } else {
                    final Bundle bundle = new Bundle();
                    bundle.putString(FirebaseAnalytics.Param.ITEM_ID, "search");
                    bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "EVP Electoral Search Screen");
                    analytics.logEvent("evp_electoral_search", bundle);
                }
            } else {

                final Bundle bundle = new Bundle();
                bundle.putString(FirebaseAnalytics.Param.ITEM_ID, "search");
                bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "Electoral Search Screen");
                analytics.logEvent("electoral_search", bundle);

            }
        }
        loadStateSpinner();
    }

    /**
     * Releases the ButterKnife bindings made in onCreate, after the superclass has run its own
     * teardown.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }


    /**
     * A grant for request code 102 or 202 starts the scanner, and only the first entry of
     * grantResults is checked. A denial or an empty result shows the camera-cancel toast for any
     * request code.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions,
                grantResults);
        if (grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            if (requestCode == 102 || requestCode == 202) {
                startQrScanner();
            }
        } else {
            showToast(getString(R.string.camera_permission_cancel));
        }
    }
}
