/*
 * Lets a user reach the queue details screen for a polling station in one of two ways: by
 * searching the electoral roll (typed EPIC number, name and other details, or a scanned barcode),
 * or by picking state, district, assembly and polling station from chained spinners. onCreate
 * inflates the layout, and initViews then binds the views, builds the Retrofit clients and lists,
 * starts the state load and attaches the spinner listeners. Each spinner selection sends an
 * asynchronous request. Its callback refills a shared list and sets a new adapter on the next
 * spinner, which triggers that spinner's own listener. Both ways end in goToActivity with a Bundle
 * holding stateid, acid and psid.
 */
package com.dravevik.citizen.features.home.mcc;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatSpinner;

import app.api.AssemblyResponse;
import app.api.RetrofitClients;
import app.common.AppUtils;
import app.core.PermissionUtils;
import app.core.ApiCallback;
import app.validation.InputValidator;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dravevik.citizen.BaseActivity;
import com.dravevik.citizen.DataRepository.CdacAssembly;
import com.dravevik.citizen.DataRepository.RestClient;
import com.dravevik.citizen.DataRepository.ServerRequestEntity.CdacDistric;
import com.dravevik.citizen.DataRepository.ServerRequestEntity.DistrictListResponse;
import com.dravevik.citizen.DataRepository.ServerRequestEntity.PSData;
import com.dravevik.citizen.DataRepository.ServerRequestEntity.PSList;
import com.dravevik.citizen.DataRepository.ServerRequestEntity.StateList;
import com.dravevik.citizen.DataRepository.ServerRequestEntity.StateListResponse;
import com.dravevik.citizen.DataRepository.ServerRequestEntity.electoralSearchEntity.Docs;
import com.dravevik.citizen.DataRepository.ServerRequestEntity.electoralSearchEntity.ElectroleSearchUpdate;
import com.dravevik.citizen.R;

import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Keeps its working data in fields because the network callbacks and spinner listeners run at
 * different times and look up list entries by spinner position.
 */
public class SearchPSActivity extends BaseActivity {

    /**
     * The fields from here to ll_searchByName are injected by ButterKnife.bind in initViews, so
     * they stay null until that call has run.
     */
    @BindView(R.id.edt_epic_no)
    AppCompatEditText edtEpicNo;

    @BindView(R.id.edt_father_name)
    AppCompatEditText edtFatherHusbandName;

    @BindView(R.id.edt_user_name)
    AppCompatEditText edtName;

    @BindView(R.id.edt_age)
    AppCompatEditText edtAge;

    @BindView(R.id.spinnerGender)
    AppCompatSpinner mSpinnerGender;

    /**
     * These three spinners hold the optional filters of the details search and are read only in
     * performSearch, which pairs their positions with the matching selection lists.
     */
    @BindView(R.id.spinnerStatedetailsearch)
    AppCompatSpinner mSpinnerState;

    @BindView(R.id.spinnerDistrictdetailsearch)
    AppCompatSpinner mSpinnerDistrict;

    @BindView(R.id.spinnerConstituencydetailsearch)
    AppCompatSpinner mSpinnerConstituency;

    @BindView(R.id.btn_search)
    AppCompatButton mSearchButton;

    @BindView(R.id.enterEPICBtn)
    TextView enterEPICBtn;

    @BindView(R.id.searchDetailsBtn)
    TextView searchDetailsBtn;

    @BindView(R.id.scanEPICBtn)
    TextView scanEPICBtn;

    /**
     * This chain is state, district, assembly, then polling station. Each listener reads the list
     * behind its own spinner by the selected position.
     */
    @BindView(R.id.spinnerState)
    AppCompatSpinner spinnerState;

    @BindView(R.id.spinnerDistrict)
    AppCompatSpinner spinnerDistrict;

    @BindView(R.id.spinnerConstituency)
    AppCompatSpinner spinnerConstituency;

    @BindView(R.id.spinnerPollingStation)
    AppCompatSpinner spinnerPollingStation;

    /**
     * loadAssemblies hides or shows this label, the autocomplete field and okbtn together with the
     * polling station spinner.
     */
    @BindView(R.id.psSpinnerORtv)
    TextView psSpinnerORtv;

    @BindView(R.id.pslistAutotext)
    AutoCompleteTextView pslistAutotext;

    @BindView(R.id.okbtn)
    TextView okbtn;


    @BindView(R.id.ll_searchByName)
    LinearLayout ll_searchByName;

    /**
     * Created in initViews from different Retrofit instances: cdacClient serves states, districts
     * and assemblies, and psClient serves polling stations.
     */
    RestClient cdacClient;
    RestClient psClient;
    RestClient secondaryClient;

    /**
     * These are the backing lists of the chain adapters. The callbacks clear and refill them in
     * place, so a list's order always matches the adapter built from it, and a position taken from
     * a spinner indexes the right entry.
     */
    private ArrayList<StateList> states;
    private ArrayList<CdacDistric> districts;
    private ArrayList<CdacAssembly> assemblies;
    private ArrayList<Object> pendingItems;

    private ArrayList<PSData> pollingStations;

    /**
     * Created empty in initViews; performSearch uses them to turn the filter spinner positions
     * into state, district and assembly codes.
     */
    private ArrayList<StateList> stateSelectionList;
    private ArrayList<CdacDistric> districtSelectionList;
    private ArrayList<CdacAssembly> assemblySelectionList;

    /**
     * Set in onActivityResult with spaces removed, and read by the barcode branch of
     * performSearch.
     */
    private String scannedEpic;
    private boolean isFirsTime = false;
    /**
     * Set to "epic", "details" or "barcode" by the mode buttons in OnClick. While it is still
     * empty, validateInput returns true and performSearch matches no branch, so it sends only an
     * empty passKey and page_no.
     */
    private String searchType = "";

    /**
     * Holds the documents from the last search that found results. Only the first document is
     * used.
     */
    private List<Docs> searchResults;



    String tempQuery = "";
    String tempValue = "";
    String tempText = "";

    //Searches the electoral roll and opens the polling station details of the first result.
    //this method is called on click of btn_search and after a successful EPIC scan.

    private void performSearch(int currentPage, String searchType) {
        // Stays empty if searchType matches none of the branches below.
        String passKey = "";
        HashMap<String, String> searchMap = new HashMap<>();

        if ((searchType.equals("epic"))) {
            // The EPIC text is trimmed and uppercased the same way for the key and for epic_no, so
            // the key is computed over exactly the value sent; for example " abc1234567 " becomes
            // "ABC1234567" in both.
            passKey = AppUtils.sha512Padded("" + edtEpicNo.getText().toString().trim().toUpperCase(), getOfficialDetailSecureKey());
            searchMap.put("epic_no", "" + edtEpicNo.getText().toString().trim().toUpperCase());
            searchMap.put("search_type", "epic");
        }
        else if ((searchType.equals("details"))) {
            // The key is computed from the trimmed name, while the name parameter carries the text
            // as typed.
            passKey = AppUtils.sha512Padded("" + edtName.getText().toString().trim(), getOfficialDetailSecureKey());
            searchMap.put("name", "" + edtName.getText().toString());
            searchMap.put("search_type", "details");

            // An optional field is added only if it is non-blank after trimming. Left blank, the
            // key is left out of the request entirely instead of being sent empty.
            if (!TextUtils.isEmpty(edtFatherHusbandName.getText().toString().trim())) {
                searchMap.put("rln_name", "" + edtFatherHusbandName.getText().toString());
            }
            if (!TextUtils.isEmpty(edtAge.getText().toString().trim())) {
                searchMap.put("age", "" + edtAge.getText().toString());
            }
            // Gender comes from the selected item id: 1 gives M, 2 gives F, 3 gives O. Any other
            // id, such as a leading placeholder entry, sends no gender filter.
            if ((mSpinnerGender.getSelectedItemId() == 1)) {
                searchMap.put("gender", "M");
            } else if ((mSpinnerGender.getSelectedItemId() == 2)) {
                searchMap.put("gender", "F");
            } else if ((mSpinnerGender.getSelectedItemId() == 3)) {
                searchMap.put("gender", "O");
            }

            // Position 0 of the state filter counts as no choice, so st_code is sent only for a
            // later position.
            if (stateSelectionList != null && mSpinnerState.getSelectedItemPosition() > 0) {
                searchMap.put("st_code", "" + stateSelectionList.get(mSpinnerState.getSelectedItemPosition()).getValue());
            }
            // A district whose value is "-1", or an assembly below whose acNo is -1, is treated as
            // no choice and its code is not sent.
            if (districtSelectionList != null && districtSelectionList.size() > 0 &&
                    !(((CdacDistric) mSpinnerDistrict.getSelectedItem()).getValue().equals("-1"))) {
                searchMap.put("district_code", "" + districtSelectionList.get(mSpinnerDistrict.getSelectedItemPosition()).getValue());
            }
            if (assemblySelectionList != null && assemblySelectionList.size() > 0 &&
                    !((((CdacAssembly) mSpinnerConstituency.getSelectedItem()).getAcNo()) == -1)) {
                searchMap.put("ac_no", "" + assemblySelectionList.get(mSpinnerConstituency.getSelectedItemPosition()).getAcNo());

            }
        }
        else if ((searchType.equals("barcode"))) {
            // A scan sends search_type "epic", just like a typed EPIC number; the only difference
            // is that the number comes from scannedEpic instead of the text field.
            passKey = AppUtils.sha512Padded("" + scannedEpic.toUpperCase(), getOfficialDetailSecureKey());
            searchMap.put("epic_no", "" + scannedEpic.toUpperCase());
            searchMap.put("search_type", "epic");
        }

        // passKey and page_no are added for every search type. Both callers in this activity pass
        // page 1.
        searchMap.put("passKey", "" + passKey);
        searchMap.put("page_no", "" + currentPage);
        // The dialog is shown before the request is enqueued, and onResponse hides it as soon as
        // any response arrives.
        showProgressDialog();

        Call<ElectroleSearchUpdate> electoralSearch1 = RetrofitClients.getElectoralSearchRetrofit().create(RestClient.class).searchElectoralOne(searchMap);
        electoralSearch1.enqueue(new ApiCallback<ElectroleSearchUpdate>(electoralSearch1, this.context()) {

            @Override
            public void onResponse(Call<ElectroleSearchUpdate> call, Response<ElectroleSearchUpdate> response) {
                hideProgressDialog();
                // With no body, the error body is parsed as JSON and its errorMessage is shown. If
                // parsing fails, the stack trace is only printed and the user sees no message. If
                // there is a body but getResponse() is null, nothing is shown at all.
                if (response.body() != null) {
                    if (response.body().getResponse() != null) {
                        if (response.body().getResponse().getNumFound() > 0) {
                            searchResults = response.body().getResponse().getDocs();

                            // Passes the first document's state code, assembly number and polling
                            // station number under the same keys that the okbtn path uses, so
                            // PSQueueDetailsActivity gets the same input from either path.
                            Bundle bundle = new Bundle();
                            bundle.putString("stateid", searchResults.get(0).getStCode());
                            bundle.putString("acid", searchResults.get(0).getAcNo());
                            bundle.putString("psid", searchResults.get(0).getPsNo());
                            goToActivity(PSQueueDetailsActivity.class,bundle);

                        } else {
                            showToastMessage("No Result Found!");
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
        });
    }

//This method is for populataing the asssemblies on the basis of selected state id and Id of districts..................................................................................
// this method is called on spinnerDistrict

    private void loadAssemblies(String stateId, String districtId, Spinner spinner) {
        showProgressDialog();
        Call<AssemblyResponse> assemblyResponseCall = cdacClient.getCdacAllAssembly("application/json",getEepicHashNew(),"", " application/x-www-form-urlencoded",stateId,districtId);
        assemblyResponseCall.enqueue(new ApiCallback<AssemblyResponse>(assemblyResponseCall, context()) {
            @Override
            public void onResponse(Call<AssemblyResponse> call, Response<AssemblyResponse> response) {
                hideProgressDialog();
                if (response.body() != null) {
                    // Refilling the same list object keeps it usable by the constituency listener,
                    // which reads assemblies by position.
                    assemblies.clear();
                    assemblies.addAll(response.body().getAssemblies());

                    ArrayAdapter<CdacAssembly> adapter = new ArrayAdapter(context(), R.layout.spinner_item, assemblies);
                    adapter.setDropDownViewResource(R.layout.spinner_item);

                    // Setting a new adapter makes the spinner select its first entry, which
                    // normally fires the constituency listener and so loads the polling stations
                    // for the first assembly.
                    if (spinner != null) {
                        spinner.setAdapter(adapter);
                    }
                    // With no assemblies there is nothing to pick a polling station from, so all
                    // four polling station controls are hidden; any result with at least one
                    // assembly shows them again.
                    if (assemblies.size() == 0) {
                        spinnerPollingStation.setVisibility(View.GONE);
                        pslistAutotext.setVisibility(View.GONE);
                        psSpinnerORtv.setVisibility(View.GONE);
                        okbtn.setVisibility(View.GONE);
                    } else {

                        spinnerPollingStation.setVisibility(View.VISIBLE);
                        pslistAutotext.setVisibility(View.VISIBLE);
                        psSpinnerORtv.setVisibility(View.VISIBLE);
                        okbtn.setVisibility(View.VISIBLE);
                    }
                }

                hideProgressDialog();
            }
        });

    }

    /**
     * Fetches the polling stations for a state and assembly number through psClient and refills
     * pollingStations in place. One adapter is set on both the polling station spinner and the
     * autocomplete field, so both offer the same entries. Called from the constituency listener.
     */
    private void loadPollingStations(String stateId, String asmblyId, Spinner pstationSpinner) {
        showProgressDialog();

        Call<PSList> psCall = psClient.getPSList(stateId, asmblyId, "PS_LIST_PASSWORD_PLACEHOLDER");
        psCall.enqueue(new ApiCallback<PSList>(psCall, this.context()) {
            @Override
            public void onResponse(Call<PSList> call, Response<PSList> response) {
                hideProgressDialog();
                if (response.body() != null) {
                    pollingStations.clear();
                    pollingStations.addAll(response.body().getResult());
                    ArrayAdapter<PSData> adapter = new ArrayAdapter<>(context(), R.layout.spinner_item, pollingStations);
                    adapter.setDropDownViewResource(R.layout.spinner_item);
                    if (pstationSpinner != null) {
                        pstationSpinner.setAdapter(adapter);

                        // The autocomplete field gets this adapter only when pstationSpinner is
                        // non-null, so the two controls stay in step.
                        pslistAutotext.setAdapter(adapter);

                    }
                }
                hideProgressDialog();
            }

            // Unlike the other requests here, this one also hides the progress dialog when the
            // call fails.
            @Override
            public void onFailure(Call<PSList> call, Throwable t) {
                hideProgressDialog();
            }
        });
    }

    //This method is for populataing the states on spinnerState ..................................................................................................................
    //this method is called just after loading the activity

    private void loadStates() {
        showProgressDialog();
        // The result fills states, and spinnerState's listener then starts the district load for
        // whichever state is selected.
        Call<StateListResponse> listResponseCall = cdacClient.getAllStatesList("application/json",getEepicHashNew(),"", "application/x-www-form-urlencoded");
        listResponseCall.enqueue(new ApiCallback<StateListResponse>(listResponseCall, this.context()) {
            @Override
            public void onResponse(Call<StateListResponse> call, Response<StateListResponse> response) {
                hideProgressDialog();
                if (response.body() != null) {
                    states.clear();
                    states.addAll(response.body().getStates());

                    ArrayAdapter<StateList> adapter = new ArrayAdapter<>(context(), R.layout.spinner_item, states);
                    adapter.setDropDownViewResource(R.layout.spinner_item);
                    // Setting the adapter selects the first state. That normally fires the state
                    // listener, which starts loadDistricts, so the whole chain fills in without
                    // user input.
                    if (spinnerState != null) {
                        spinnerState.setAdapter(adapter);
                    }
                }
            }

        });
    }

    private void scanBarcode() {
        // Starts the ZXing scan screen. The scanned text comes back through onActivityResult.
        new IntentIntegrator(this).initiateScan();
    }

//This method is for validating the input user enters for EPIC no or the name for search..................................................................................
// this method is called on btn_search

    private boolean validateInput() {
        // Each check applies only to its own mode: a blank name blocks a details search, and a
        // blank EPIC number blocks an EPIC search. Any other searchType passes.
        if (searchType.equals("details") && TextUtils.isEmpty(edtName.getText().toString().trim())) {
            edtName.setError(getString(R.string.please_enter_name));
            edtName.requestFocus();
            return false;

        }

        if (searchType.equals("epic") && TextUtils.isEmpty(edtEpicNo.getText().toString().trim())) {
            edtEpicNo.setError(getString(R.string.please_enter_epic_no));
            edtEpicNo.requestFocus();
            return false;
        }

        return true;
    }

    // Chains the lookups: state -> districts -> assemblies -> polling stations
    private void setupSpinnerListeners() {
        spinnerState.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                // When offline, the selection is ignored without a message, and the next spinner
                // keeps its old contents.
                if(AppUtils.isNetworkAvailable(context())){
                    if(states!=null && states.size()>0) {
                        loadDistricts(states.get(position).getValue(), spinnerDistrict);
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });



        spinnerDistrict.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {

                if(AppUtils.isNetworkAvailable(context())){
                    if(districts!=null && districts.size()>0) {
                        // The state id is read from the state spinner at the moment a district is
                        // picked, while the district comes from the districts list at the
                        // listener's position.
                        String stateid = ((StateList) spinnerState.getSelectedItem()).getValue();
                        String districtId = districts.get(position).getValue();
                        loadAssemblies(stateid, districtId, spinnerConstituency);
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });


        spinnerConstituency.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {

                if(AppUtils.isNetworkAvailable(context())){
                    if(assemblies!=null && assemblies.size()>0) {
                        String stateid = ((StateList) spinnerState.getSelectedItem()).getValue();
                        // getAcNo() is numeric, so it is converted to a String for the polling
                        // station request.
                        String assemblyId = String.valueOf(assemblies.get(position).getAcNo());
                        loadPollingStations(stateid, assemblyId, spinnerPollingStation);
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

    }

    /**
     * Must run after setContentView, because ButterKnife.bind looks up views in the inflated
     * layout. The lists are created before loadStates so that its callback has a list to fill. The
     * listeners are attached after the request is enqueued, but the response arrives later, so
     * they are in place by the time the state adapter is set.
     */
    private void initViews() {
        setUpToolbar("Find Polling Station",true);

        ButterKnife.bind(this);

        cdacClient = RetrofitClients.getInstance().create(RestClient.class);
        secondaryClient = RetrofitClients.getOldEciRetrofit().create(RestClient.class);
        psClient = RetrofitClients.getEmsRetrofit().create(RestClient.class);
        stateSelectionList = new ArrayList<>();
        districtSelectionList = new ArrayList<>();
        assemblySelectionList = new ArrayList<>();
        states = new ArrayList<>();
        districts = new ArrayList<>();
        assemblies = new ArrayList<>();
        pendingItems = new ArrayList<>();
        pollingStations = new ArrayList<>();


        //getting  states when the page loades............................................................................................................
        if (AppUtils.isNetworkAvailable(context())) {
            loadStates();
        } else {
            AppUtils.showMobileDataDialog(context());
        }

        setupSpinnerListeners();

    }

    /**
     * ButterKnife sends clicks on these five ids here. The three mode buttons set searchType and
     * switch which inputs are visible; btn_search and okbtn start the two ways of finding a
     * station.
     */
    @OnClick({R.id.btn_search, R.id.searchDetailsBtn, R.id.enterEPICBtn, R.id.scanEPICBtn, R.id.okbtn})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.enterEPICBtn:
                searchType = "epic";
                edtEpicNo.setVisibility(View.VISIBLE);
                ll_searchByName.setVisibility(View.GONE);
                mSearchButton.setVisibility(View.VISIBLE);
                break;
            case R.id.searchDetailsBtn:
                searchType = "details";
                edtEpicNo.setVisibility(View.GONE);
                ll_searchByName.setVisibility(View.VISIBLE);
                mSearchButton.setVisibility(View.VISIBLE);
                break;
            case R.id.scanEPICBtn:
                searchType = "barcode";
                edtEpicNo.setVisibility(View.GONE);
                ll_searchByName.setVisibility(View.GONE);
                mSearchButton.setVisibility(View.GONE);
                // Without the permissions, this click only requests them; the scan is not started
                // here.
                if (PermissionUtils.hasCameraAndStoragePermissions(context())) {
                    scanBarcode();
                } else {
                    PermissionUtils.requestCameraAndStoragePermissions(this);
                }

                break;

            case R.id.btn_search:
                // Input is validated first and connectivity checked second, so an empty field is
                // flagged even while offline.
                if (validateInput()) {
                    if (AppUtils.isNetworkAvailable(context())) {
                        performSearch(1, searchType);
                    } else {
                        AppUtils.showNetworkErrorDialog(context());
                    }
                }

                break;
            case R.id.okbtn:
                Bundle bundle = new Bundle();
                // Builds the same three keys as a search result, taking state, assembly and
                // polling station from the positions of the chain spinners.
                bundle.putString("stateid", states.get(spinnerState.getSelectedItemPosition()).getValue());
                bundle.putString("acid", "" + assemblies.get(spinnerConstituency.getSelectedItemPosition()).getAcNo());
                // getSelectedItemPosition returns -1 when nothing is selected, for example when
                // the polling station list is empty. In that case the autocomplete text is cleared
                // and a toast is shown instead of opening the details screen. The value always
                // comes from the spinner, never from the autocomplete text.
                if(spinnerPollingStation.getSelectedItemPosition() >=0) {
                    bundle.putString("psid", pollingStations.get(spinnerPollingStation.getSelectedItemPosition()).getPsNo());
                    goToActivity(PSQueueDetailsActivity.class, bundle);
                } else {
                    pslistAutotext.setText("");
                    showToast("Please select a polling station first!");
                }
                break;

        }
    }


    /**
     * Fetches the districts of a state through cdacClient and refills districts in place. Setting
     * the adapter on the given spinner then leads on to the assembly load.
     */
    public void loadDistricts(String stateId, Spinner spinner) {

        showProgressDialog();
            Call<DistrictListResponse> listCall = cdacClient.getCdacAllDistrict("application/json",getEepicHashNew(),"", " application/x-www-form-urlencoded", stateId);
            listCall.enqueue(new ApiCallback<DistrictListResponse>(listCall, this.context()) {
                @Override
                public void onResponse(Call<DistrictListResponse> call, Response<DistrictListResponse> response) {
                    hideProgressDialog();
                    if (response.body() != null) {
                        districts.clear();
                        districts.addAll(response.body().getList());
                        // Removes a leading "select" placeholder (any letter case) so that
                        // position 0 is a real district and the district listener can index
                        // districts directly; for example ["Select","A","B"] becomes ["A","B"].
                        if (districts.size() > 0 && districts.get(0) != null && districts.get(0).getText().equalsIgnoreCase("select")) {
                            districts.remove(0);
                        }
                        ArrayAdapter<CdacDistric> adapter = new ArrayAdapter<>(context(), R.layout.spinner_item, districts);
                        adapter.setDropDownViewResource(R.layout.spinner_item);

                        // Setting the adapter selects the first district and normally fires the
                        // district listener, which calls loadAssemblies.
                        if (spinner != null) {
                            spinner.setAdapter(adapter);
                        }
                    }
                }
            });

    }

    /**
     * Handles the result of the scan started by scanBarcode. Request codes that the scanner did
     * not start are passed on to the superclass.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        //retrieve scan result
        IntentResult scanningResult = IntentIntegrator.parseActivityResult(requestCode, resultCode, intent);
        // parseActivityResult returns null when the result does not belong to the scanner, and
        // that case goes to super.
        if (scanningResult != null) {
            //we have a result
            if (scanningResult.getContents() == null) {
                Log.d("MainActivity", "Cancelled scan");
                Toast.makeText(this, "Cancelled", Toast.LENGTH_LONG).show();
            } else {
                Log.d("MainActivity", "Scanned");
                Toast.makeText(this, "Scanned: " + scanningResult.getContents(), Toast.LENGTH_LONG).show();
                // The assignment inside the Log.d call below updates scannedEpic itself, removing
                // every space; for example "ABC 1234 567" becomes "ABC1234567".
                scannedEpic = String.valueOf(scanningResult.getContents());
                Log.d("Barcode",
                        scannedEpic = scannedEpic.replace(" ",""));
                // The scan is accepted only if InputValidator.isSlashDashCode returns true and the
                // text without spaces is 10 to 20 characters long; a 9-character result gets the
                // invalid EPIC toast.
                if (InputValidator.isSlashDashCode(scannedEpic) && scannedEpic.length()>=10 && scannedEpic.length()<=20) {
                    if (AppUtils.isNetworkAvailable(context())) {
                        // searchType is "barcode" here when the scan was started from scanEPICBtn,
                        // so performSearch reads scannedEpic and not the EPIC text field.
                        performSearch(1, searchType);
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
     * The layout must be set before initViews, because the view binding and the listeners rely on
     * the inflated views.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ps_search);

        initViews();
    }
}
