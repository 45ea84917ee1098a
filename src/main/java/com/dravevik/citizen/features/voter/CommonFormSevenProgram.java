/*
 * Lets a user find an existing roll entry, either by EPIC number or by name details, and then
 * opens form 7, form 8 or form 6B with the match. A ViewFlipper holds two screens. The first picks
 * the search mode with two radio buttons. The second holds the EPIC field with its own state
 * spinner, plus the name fields with cascading state, district and assembly spinners filled from
 * the offline database. The Fetch buttons call remote search APIs whose callbacks store the first
 * hit in formSevenResponse and set epicRecordFound or nameRecordFound, and the proceed button
 * navigates only when the flag of the checked mode is set. currentStep follows the flipper
 * position so the bottom button reads next or proceed.
 */
package com.dravevik.citizen.features.voter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.appcompat.widget.AppCompatSpinner;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.dravevik.citizen.BaseActivity;
import com.dravevik.citizen.DataRepository.CdacAssembly;
import com.dravevik.citizen.DataRepository.Model.FormSevenNewResponse;
import com.dravevik.citizen.DataRepository.RestClient;
import com.dravevik.citizen.DataRepository.ServerRequestEntity.CdacDistric;
import com.dravevik.citizen.DataRepository.ServerRequestEntity.StateList;
import com.dravevik.citizen.DataRepository.ServerRequestEntity.electoralSearchEntity.Docs;
import com.dravevik.citizen.DataRepository.ServerRequestEntity.electoralSearchEntity.Response;
import com.dravevik.citizen.R;
import com.dravevik.citizen.features.electoralSearch.ElectoralSearchResultsActivity;
import com.dravevik.citizen.features.home.evpdetailsearch.EVPVoterCorrectionOfEntriesActivity;
import com.dravevik.citizen.features.voter.formsv2.Form6BNewActivity;
import com.dravevik.citizen.features.voter.formsv2.Form7NewActivity;
import com.dravevik.citizen.features.voter.formsv2.Form8NewActivity;
import com.dravevik.citizen.offline.db.TAc;
import com.dravevik.citizen.offline.db.TDistrict;
import com.dravevik.citizen.offline.db.TState;

import in.gov.dravevik.garuda.e2.repo.TRestClient;

import app.api.RetrofitClients;
import client.ApiClientProvider;
import app.common.AppUtils;
import app.core.ApiCallback;
import app.offline.AppDatabaseHolder;
import app.voter.RegistrationRequest;
import app.voter.SearchHit;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

import retrofit2.Call;

public class CommonFormSevenProgram extends BaseActivity {
    /**
     * These lists are static, so every instance of this activity shares them. Each load method
     * clears and refills one in place with a placeholder at index 0 whose code is -1, so a spinner
     * position is also a list index. states backs both the name-search and the EPIC state
     * spinners.
     */
    private static final List<TState> states = new ArrayList<>();
    private static final List<TDistrict> districts = new ArrayList<>();
    private static final List<TAc> assemblies = new ArrayList<>();
    @BindView(R.id.tvNext)
    TextView tvNext;
    @BindView(R.id.screen1)
    View screenLayout1;
    @BindView(R.id.screen2)
    View screenLayout2;
    /**
     * Built from all hits of a successful name search; the EPIC search does not touch it.
     */
    private Response searchResult;
    /**
     * Master-data client created in initClients; the two searches below build their own
     * authenticated client on each call.
     */
    RestClient restClient;
    @BindView(R.id.ivBackward)
    ImageView ivBackward;
    @BindView(R.id.viewFlipper)
    ViewFlipper viewFlipper;
    IncludeLayoutScreen1 includeScreen1;
    IncludeLayoutScreen2 includeScreen2;
    private Unbinder unbinder;
    private ArrayList<StateList> stateItems;
    private ArrayList<CdacDistric> cdacDistrictList;
    private ArrayList<CdacAssembly> cdacAssemblyList;
    /**
     * Counts how far the flipper has advanced; it is compared with the flipper's child count to
     * choose the label on tvNext.
     */
    private int currentStep;
    private Handler handler;
    /**
     * First hit of the latest successful search in either mode, passed to the next form when the
     * user proceeds.
     */
    private FormSevenNewResponse formSevenResponse;
    private int selectedIndex = -1;
    /**
     * Uppercased state code chosen in spinnerState1; it holds -1 while the placeholder is
     * selected.
     */
    private String epicStateCode = "";
    String stateCode = "";
    String districtCode = "";
    String assemblyCode = "";
    HashMap<String, Object> searchParams;
    /**
     * Each flag is set only by a search callback that found a match. It is cleared by a failed
     * search of its mode or by switching to the other mode, and proceed checks the flag of the
     * mode that is checked.
     */
    private boolean epicRecordFound = false;
    private boolean nameRecordFound = false;
    /**
     * Read from the launching intent; picks the form that proceed opens, matched
     * case-insensitively against form7, form8 and form6b.
     */
    private String formType = "";
    /**
     * When not empty, onCreate locks the screen to EPIC search with this number.
     */
    private String prefillEpicNo = "";
    private boolean isSearching = false;

    /**
     * Creates the empty lists and the master-data REST client once per activity; onCreate calls it
     * before the spinners are loaded.
     */
    private void initClients() {
        stateItems = new ArrayList<>();
        cdacDistrictList = new ArrayList<>();
        cdacAssemblyList = new ArrayList<>();
        restClient = RetrofitClients.getNvspMasterRetrofit().create(RestClient.class);
    }

    /**
     * Sends the EPIC number typed on screen two, trimmed and uppercased, to the EPIC search
     * endpoint along with the user id, auth token and user type of the signed-in user. The epic
     * parameter carries epicStateCode, as the fetchDetails click passes it, and the callback
     * compares it with the first hit's state code.
     */
    private void searchByEpic(String epic) {
        showProgressDialog();
        TRestClient authClient = ApiClientProvider.getClient(this).create(TRestClient.class);
        RegistrationRequest request = new RegistrationRequest();
        request.epicNumber = includeScreen2.edtEpicNo.getText().toString().trim().toUpperCase();
        Call<List<SearchHit>> call = authClient.doEpicSearchForm(
                getTUserDetails().getUserId(),
                getTUserDetails().getAuthToken(),
                getTUserDetails().getUserType(),
                request
        );
        call.enqueue(new ApiCallback<List<SearchHit>>(call, context()) {
            @Override
            public void onResponse(Call<List<SearchHit>> call, retrofit2.Response<List<SearchHit>> response) {
                // The progress dialog opened at the start is closed first on every response path.
                hideProgressDialog();
                // A non-null body whose first hit is in the chosen state marks the record found.
                // An empty list or a first hit from another state shows the no-result toast and
                // clears the flag. For example, with S1 selected, a first hit with state code s1
                // still matches, because the comparison ignores case.
                if (response.body() != null) {
                    // the first hit only counts when it belongs to the selected state
                    if(response.body().size()>0 && epic.equalsIgnoreCase(response.body().get(0).getContent().getStateCode())){
                        CommonFormSevenProgram.this.includeScreen2.recordFound.setVisibility(View.VISIBLE);
                        // Only the first hit is kept; any further hits are ignored.
                        formSevenResponse = new FormSevenNewResponse(response.body().get(0).getContent());
                        epicRecordFound = true;

                    }
                    else {
                        showToastMessage("No Result Found!");
                        CommonFormSevenProgram.this.includeScreen2.recordFound.setVisibility(View.GONE);
                        epicRecordFound = false;

                    }

                } else {
                    // The error body is expected to be JSON with an "errorMessage" field. If it
                    // parses, that message is shown and any earlier result is cleared.
                    try {
                        JSONObject jObjError = new JSONObject(response.errorBody().string());
                        String errorMessages = jObjError.getString("errorMessage");
                        showToastMessage(errorMessages);
                        CommonFormSevenProgram.this.includeScreen2.recordFound.setVisibility(View.GONE);
                        epicRecordFound = false;
                    } catch (Exception e) {
                        // Any failure here, such as an error body that is not JSON or has no
                        // errorMessage field, falls back to the generic no-result message and
                        // clears the match.
                        e.printStackTrace();
                        showToastMessage("No Result Found!");
                        CommonFormSevenProgram.this.includeScreen2.recordFound.setVisibility(View.GONE);
                        epicRecordFound = false;

                    }

                }
            }
        });
    }

    /**
     * Builds a name-search request from screen two. The name is always sent. Relation name and age
     * are sent only when not blank, with age sent untrimmed as typed. Gender becomes M, F or T
     * from the checked radio button, or stays unset if none is checked. State, district and
     * assembly codes are sent only for positions above the placeholder.
     */
    private void searchByDetails() {
        RegistrationRequest request = new RegistrationRequest();
        request.firstName = includeScreen2.edtName.getText().toString().trim();

        if (!TextUtils.isEmpty(includeScreen2.edtFatherHusbandName.getText().toString().trim())) {
            request.relationName = includeScreen2.edtFatherHusbandName.getText().toString().trim();
        }
        if (!TextUtils.isEmpty(includeScreen2.edtAge.getText().toString().trim())) {
            request.age = includeScreen2.edtAge.getText().toString();
        }if (includeScreen2.radioButtonMale.isChecked()) {
            request.gender = "M";
        } else if (includeScreen2.radioButtonFemale.isChecked()) {
            request.gender = "F";
        } else if (includeScreen2.radioButtonOther.isChecked()) {
            request.gender = "T";
        }
        if (includeScreen2.spinnerState.getSelectedItemPosition() > 0) {
            // The spinner position indexes the static states list directly, because the adapter is
            // built on that list with the placeholder at 0.
            request.stateCd = states.get(includeScreen2.spinnerState.getSelectedItemPosition()).state_code;
        }
        try {
            if (includeScreen2.spinnerDistrict.getSelectedItemPosition() > 0) {
                // The district code is the state code followed by the district number padded to
                // two digits. For example, state code S1 with dist_code 7 gives S107, and with
                // dist_code 12 gives S112.
                String districtCd = request.stateCd + String.format("%02d", Integer.parseInt(districts.get(includeScreen2.spinnerDistrict.getSelectedItemPosition()).dist_code));
                request.districtCd = districtCd;
            }
        } catch (Exception e) {
            // a district code that is not a number is left out of the request
        }

        if (includeScreen2.spinnerAssembly.getSelectedItemPosition() > 0) {
            // The assembly number is sent as stored, without padding or a state prefix.
            request.acNo = assemblies.get(includeScreen2.spinnerAssembly.getSelectedItemPosition()).ac_code;
        }

        showProgressDialog();
        TRestClient authClient = ApiClientProvider.getClient(this).create(TRestClient.class);


        // Uses the details search endpoint with the same user credentials as the EPIC search.
        Call<List<SearchHit>> call = authClient.doEpicSearchDetailsForm(
                getTUserDetails().getUserId(),
                getTUserDetails().getAuthToken(),
                getTUserDetails().getUserType(),
                request
        );
        call.enqueue(new ApiCallback<List<SearchHit>>(call, context()) {
            @Override
            public void onResponse(Call<List<SearchHit>> call, retrofit2.Response<List<SearchHit>> response) {
                hideProgressDialog();
                if (response.body() != null) {
                    // Any non-empty list counts as a match, with no state check. The first hit
                    // goes to formSevenResponse, and every hit is wrapped as a Docs entry in
                    // searchResult together with the hit count and a third argument of 0.
                    if(response.body().size()>0){
                        CommonFormSevenProgram.this.includeScreen2.recordFound.setVisibility(View.VISIBLE);
                        formSevenResponse = new FormSevenNewResponse(response.body().get(0).getContent());

                        ArrayList<Docs> docs = new ArrayList<>();
                        for (SearchHit searchHit : response.body()){
                            docs.add(new Docs(searchHit.getContent()));
                        }

                        searchResult = new Response(docs,response.body().size(),0);

                        nameRecordFound = true;

                    } else {
                        showToastMessage("No Result Found!");
                        CommonFormSevenProgram.this.includeScreen2.recordFound.setVisibility(View.GONE);
                        nameRecordFound = false;
                    }
                } else {
                    // If the error body cannot be parsed, the exception is logged and any earlier
                    // result is cleared.
                    try {
                        JSONObject jObjError = new JSONObject(response.errorBody().string());
                        String errorMessages = jObjError.getString("errorMessage");

                        showToastMessage(errorMessages);
                        CommonFormSevenProgram.this.includeScreen2.recordFound.setVisibility(View.GONE);
                        nameRecordFound = false;
                    } catch (Exception e) {
                        e.printStackTrace();
                        showToastMessage("No Result Found!");
                        CommonFormSevenProgram.this.includeScreen2.recordFound.setVisibility(View.GONE);
                        nameRecordFound = false;
                    }

                }
            }
        });
    }


    /**
     * Refills the static assemblies list from the offline query for the given state code and puts
     * the Select Assembly placeholder at index 0 with code -1. It then attaches a fresh adapter
     * and selection listener to the assembly spinner.
     */
    private void loadAssemblies(String stateCode,String districtCode) {
        assemblies.clear();
        // The placeholder goes in before the query results so that positions line up with list
        // indices and position 0 means nothing chosen.
        assemblies.add(new TAc());
        assemblies.addAll(AppDatabaseHolder.getInstance(getApplicationContext()).getDatabase().offlineDao().getAcsByState(stateCode));
        assemblies.get(0).ac_code = "-1";
        assemblies.get(0).ac_name = "Select Assembly";
        ArrayAdapter<TAc> adapter = new ArrayAdapter<>(this, R.layout.spinner_item, assemblies);
        adapter.setDropDownViewResource(R.layout.spinner_item);
        // When the spinner is not bound, wiring is skipped, but the list has already been
        // refilled.
        if (includeScreen2.spinnerAssembly != null) {
            includeScreen2.spinnerAssembly.setAdapter(adapter);
            includeScreen2.spinnerAssembly.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    if (assemblies == null ) return;
                    // A list holding only the placeholder means the state has no assemblies, so
                    // the code is emptied; otherwise the code at the position is kept, which is -1
                    // for the placeholder.
                    if(assemblies.size() == 1){
                        assemblyCode = "";
                    } else{
                        assemblyCode = ""+assemblies.get(position).ac_code;
                    }

                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });
        }
    }
    /**
     * Works like the assembly loader, but for the districts of a state. Choosing any district row,
     * including the placeholder, reloads assemblies for the state shown in spinnerState at that
     * moment.
     */
    private void loadDistricts(String stateCode) {
        districts.clear();
        districts.add(new TDistrict());
        districts.addAll(AppDatabaseHolder.getInstance(getApplicationContext()).getDatabase().offlineDao().getDistrictsByState(stateCode));
        districts.get(0).dist_code = "-1";
        districts.get(0).dist_name = "Select District";
        ArrayAdapter<TDistrict> adapter = new ArrayAdapter<>(this, R.layout.spinner_item, districts);
        adapter.setDropDownViewResource(R.layout.spinner_item);
        if (includeScreen2.spinnerDistrict != null) {
            includeScreen2.spinnerDistrict.setAdapter(adapter);
            includeScreen2.spinnerDistrict.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    // Guards against an empty adapter or an unexpected row type before the
                    // selected row is cast.
                    if (includeScreen2.spinnerDistrict.getAdapter() != null &&
                            includeScreen2.spinnerDistrict.getAdapter().getCount() > 0 &&
                            includeScreen2.spinnerDistrict.getAdapter().getItem(position) instanceof TDistrict) {
                        // The state comes from the spinner itself rather than from stateCode, so
                        // the assembly list follows whatever state is currently shown.
                        TState selectedState = (TState) includeScreen2.spinnerState.getSelectedItem();
                        loadAssemblies(selectedState.state_code, ((TDistrict) includeScreen2.spinnerDistrict.getAdapter().getItem(position)).dist_code);
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });
        }
    }

    /**
     * Fills the shared states list with the placeholder and every state from the offline database,
     * and starts the name-search cascade. Picking a real state reloads districts, which gives the
     * district spinner a new adapter, and a district selection in turn reloads assemblies.
     */
    private void loadStates() {
        states.clear();
        states.add(new TState());
        states.addAll(AppDatabaseHolder.getInstance(getApplicationContext()).getDatabase().offlineDao().getAllStates());
        states.get(0).state_code = "-1";
        states.get(0).state_name = "Select State";
        ArrayAdapter<TState> adapter = new ArrayAdapter<>(this, R.layout.spinner_item, states);
        adapter.setDropDownViewResource(R.layout.spinner_item);
        includeScreen2.spinnerState.setAdapter(adapter);
        includeScreen2.spinnerState.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The uppercased code is kept in stateCode. For the placeholder's -1 or an empty
                // code nothing is loaded, so the district spinner keeps whatever it held before.
                stateCode = states.get(position).state_code.toUpperCase();
                Log.d("State", stateCode);
                if (stateCode.isEmpty() || stateCode.equals("-1")) {
                    if (stateCode.equals("-1")) {
                    }
                } else {
                    loadDistricts(states.get(position).state_code);
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }
    /**
     * Repeats the state load for the EPIC state spinner. It clears and refills the same static
     * list, so both adapters sit over one list with identical contents at identical positions.
     * That lets both spinners' listeners index states by position. This spinner's listener is
     * attached in onCreate.
     */
    private void loadEpicStates() {
        states.clear();
        states.add(new TState());
        states.addAll(AppDatabaseHolder.getInstance(getApplicationContext()).getDatabase().offlineDao().getAllStates());
        states.get(0).state_code = "-1";
        states.get(0).state_name = "Select State";
        ArrayAdapter<TState> adapter = new ArrayAdapter<>(this, R.layout.spinner_item, states);
        adapter.setDropDownViewResource(R.layout.spinner_item);
        includeScreen2.spinnerState1.setAdapter(adapter);
    }

    /**
     * Switches screen two to EPIC mode. It shows the EPIC block, hides the name block and the
     * found label, and drops any name-search match so proceed cannot reuse it. Unchecking the
     * other button fires that button's listener with false, which does nothing.
     */
    private void onEpicSearchToggled(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            includeScreen1.rbSearchByEpic.setChecked(true);
            includeScreen1.rbSearchByName.setChecked(false);
            includeScreen2.epicVisbility.setVisibility(View.VISIBLE);
            includeScreen2.cardViewElectoralSearch.setVisibility(View.GONE);
            includeScreen2.recordFound.setVisibility(View.GONE);
            nameRecordFound = false;
        }
    }

    /**
     * Mirror of the EPIC toggle for name mode; it drops any EPIC match instead.
     */
    private void onNameSearchToggled(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            includeScreen1.rbSearchByName.setChecked(true);
            includeScreen1.rbSearchByEpic.setChecked(false);
            includeScreen2.epicVisbility.setVisibility(View.GONE);
            includeScreen2.cardViewElectoralSearch.setVisibility(View.VISIBLE);
            includeScreen2.recordFound.setVisibility(View.GONE);
            epicRecordFound = false;
        }
    }

    /**
     * View holder for the first flipper screen, filled in onCreate. isValid always returns true,
     * so Next on this screen always advances.
     */
    static class IncludeLayoutScreen1 {

        @BindView(R.id.rbSearchByEpic)
        RadioButton rbSearchByEpic;
        @BindView(R.id.rbSearchByName)
        RadioButton rbSearchByName;
        private Context context;


        public IncludeLayoutScreen1(Context baseActivity) {
            this.context = baseActivity;
        }

        public boolean isValid() {
            return true;
        }
    }

    /**
     * View holder for the second screen. Its context must be a BaseActivity, because the name
     * validation casts it to show toasts.
     */
    static class IncludeLayoutScreen2 {

        @BindView(R.id.epicVisbility)
        LinearLayout epicVisbility;
        @BindView(R.id.cardViewElectoralSearch)
        LinearLayout cardViewElectoralSearch;
        @BindView(R.id.edtEpicNo)
        EditText edtEpicNo;
        @BindView(R.id.fetchDetails)
        LinearLayout fetchDetails;
        @BindView(R.id.recordFound)
        TextView recordFound;
        @BindView(R.id.edtName)
        EditText edtName;
        @BindView(R.id.edtFatherHusbandName)
        EditText edtFatherHusbandName;
        @BindView(R.id.radioButtonMale)
        RadioButton radioButtonMale;
        @BindView(R.id.radioButtonFemale)
        RadioButton radioButtonFemale;
        @BindView(R.id.radioButtonOther)
        RadioButton radioButtonOther;
        @BindView(R.id.edtAge)
        EditText edtAge;
        @BindView(R.id.spinnerState)
        AppCompatSpinner spinnerState;
        @BindView(R.id.spinnerState1)
        AppCompatSpinner spinnerState1;
        @BindView(R.id.spinnerDistrict)
        AppCompatSpinner spinnerDistrict;
        @BindView(R.id.spinnerAssembly)
        AppCompatSpinner spinnerAssembly;
        @BindView(R.id.epicFetchDetails)
        LinearLayout epicFetchDetails;
        private Context context;


        public IncludeLayoutScreen2(Context baseActivity) {
            this.context = baseActivity;
        }

        /**
         * Rejects a blank or whitespace-only EPIC number, marks the field with an error and moves
         * focus to it.
         */
        public boolean validateEpicNo() {
            if(TextUtils.isEmpty(edtEpicNo.getText().toString().trim())){
                edtEpicNo.setError(context.getString(R.string.please_enter_epic_no));
                edtEpicNo.requestFocus();
                return false;
            }
            return true;
        }
        /**
         * Checks the name-search fields in screen order and stops at the first failure. Text
         * fields get an inline error and focus, and a spinner still on placeholder position 0 gets
         * a toast. It requires the same fields as validateSearchFields.
         */
        public boolean validateNameSearch() {
            if (TextUtils.isEmpty(edtName.getText().toString().trim())) {
                edtName.setError(context.getString(R.string.please_enter_name));
                edtName.requestFocus();
                return false;
            }
            if (TextUtils.isEmpty(edtFatherHusbandName.getText().toString().trim())) {
                edtFatherHusbandName.setError(context.getString(R.string.please_enter_father_name));
                edtFatherHusbandName.requestFocus();
                return false;
            }
            if (TextUtils.isEmpty(edtAge.getText().toString().trim())) {
                edtAge.setError(context.getString(R.string.please_enter_age));
                edtAge.requestFocus();
                return false;
            }
            if (spinnerState.getSelectedItemPosition() <= 0) {
                ((BaseActivity) context).showToastMessage(context.getString(R.string.please_select_state));
                return false;
            }

            if (spinnerDistrict.getSelectedItemPosition() <= 0) {
                ((BaseActivity) context).showToastMessage(context.getString(R.string.please_select_district));
                return false;
            }

            if (spinnerAssembly.getSelectedItemPosition() <= 0) {
                ((BaseActivity) context).showToastMessage(context.getString(R.string.please_select_ac));
                return false;
            }
            return true;
        }
    }

    /**
     * Single handler for the four bound views. tvNext acts in one of two ways depending on its
     * label. Before the label reads proceed, it only advances from screen one. Once it reads
     * proceed, on screen two it validates the checked mode, requires that mode's record-found
     * flag, and opens the form named by formType with formSevenResponse and searchParams,
     * finishing this activity.
     */
    @OnClick({R.id.tvNext, R.id.ivBackward, R.id.fetchDetails, R.id.epicFetchDetails})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.ivBackward:
                onBackPressed();
                break;
            case R.id.tvNext:
                // The label is compared with the proceed string, so the label set by goToNextStep
                // is what turns Next from paging into submitting.
                if (tvNext.getText().toString().equalsIgnoreCase(getResources().getString(R.string.proceed))) {
                    if (includeScreen1.rbSearchByEpic.isChecked()) {
                        if (AppUtils.isNetworkAvailable(context())) {
                            // Proceed does nothing unless screen two is showing.
                            if (viewFlipper.getCurrentView() == screenLayout2) {
                                if (includeScreen2.validateEpicNo()) {
                                    if (epicRecordFound) {
                                        // A formType other than form7, form8 or form6b matches no
                                        // branch, so the click does nothing once validation
                                        // passes.
                                        if(formType.equalsIgnoreCase("form7")){
                                            Bundle bundle = new Bundle();
                                            bundle.putSerializable(ElectoralSearchResultsActivity.paramSearchResponse, formSevenResponse);
                                            bundle.putSerializable(ElectoralSearchResultsActivity.paramSearchParams, searchParams);
                                            gotoActivityWithFinish(Form7NewActivity.class, bundle);
                                        } else
                                        if(formType.equalsIgnoreCase("form8")){
                                            Bundle bundle = new Bundle();
                                            bundle.putSerializable(ElectoralSearchResultsActivity.paramSearchResponse, formSevenResponse);
                                            bundle.putSerializable(ElectoralSearchResultsActivity.paramSearchParams, searchParams);
                                            gotoActivityWithFinish(Form8NewActivity.class, bundle);
                                        } else
                                        if(formType.equalsIgnoreCase("form6b")){
                                            Bundle bundle = new Bundle();
                                            bundle.putSerializable(ElectoralSearchResultsActivity.paramSearchResponse, formSevenResponse);
                                            bundle.putSerializable(ElectoralSearchResultsActivity.paramSearchParams, searchParams);
                                            gotoActivityWithFinish(Form6BNewActivity.class, bundle);
                                        }
                                    } else
                                        showToastMessage(getString(R.string.fetch_detail_epic));
                                }
                            }
                        } else {
                            AppUtils.showNetworkErrorDialog(context());
                        }
                    } else if (includeScreen1.rbSearchByName.isChecked()) {
                        if (AppUtils.isNetworkAvailable(context())) {
                            if (viewFlipper.getCurrentView() == screenLayout2) {
                                if (includeScreen2.validateNameSearch()) {
                                    // Name mode needs nameRecordFound; a match from the EPIC
                                    // search does not count, because switching modes clears the
                                    // other flag.
                                    if (nameRecordFound) {
                                        if(formType.equalsIgnoreCase("form7")){
                                            Bundle bundle = new Bundle();
                                            bundle.putSerializable(ElectoralSearchResultsActivity.paramSearchResponse, formSevenResponse);
                                            bundle.putSerializable(ElectoralSearchResultsActivity.paramSearchParams, searchParams);
                                            gotoActivityWithFinish(Form7NewActivity.class, bundle);
                                        } else
                                        if(formType.equalsIgnoreCase("form8")){
                                            Bundle bundle = new Bundle();
                                            bundle.putSerializable(ElectoralSearchResultsActivity.paramSearchResponse, formSevenResponse);
                                            bundle.putSerializable(ElectoralSearchResultsActivity.paramSearchParams, searchParams);
                                            gotoActivityWithFinish(Form8NewActivity.class, bundle);
                                        } else
                                        if(formType.equalsIgnoreCase("form6b")){
                                            Bundle bundle = new Bundle();
                                            bundle.putSerializable(ElectoralSearchResultsActivity.paramSearchResponse, formSevenResponse);
                                            bundle.putSerializable(ElectoralSearchResultsActivity.paramSearchParams, searchParams);
                                            gotoActivityWithFinish(Form6BNewActivity.class, bundle);
                                        }
                                    } else
                                        showToastMessage("Fetch your EPIC detail first!!!");
                                }

                            }
                        } else {
                            AppUtils.showNetworkErrorDialog(context());
                        }

                    }
                } else if (viewFlipper.getCurrentView() == screenLayout1) {
                    if (includeScreen1.isValid()) {
                        viewFlipper.showNext();
                        goToNextStep();
                    }
                }

                break;
            // The name Fetch button validates every name field, including all three spinners,
            // before it searches.
            case R.id.epicFetchDetails:
                if (AppUtils.isNetworkAvailable(context())) {
                    if(validateSearchFields()){
                        searchByDetails();
                    }

                } else {
                    AppUtils.showNetworkErrorDialog(context());
                }
                break;
            // The EPIC Fetch button needs a non-blank number and a state chosen in spinnerState1.
            // The chosen state code is what the callback matches the first hit against.
            case R.id.fetchDetails:
                if (AppUtils.isNetworkAvailable(context())) {
                    if (!TextUtils.isEmpty(includeScreen2.edtEpicNo.getText().toString().trim())) {
                        if (validateEpicState())
                            searchByEpic(epicStateCode);
                    } else {
                        showToastMessage(getString(R.string.please_enter_epic_no));
                    }

                } else {
                    AppUtils.showNetworkErrorDialog(context());
                }
                break;
        }
    }

    /**
     * Called before showPrevious, so getDisplayedChild still gives the screen being left. Leaving
     * screen two (child 1) counts one step back, and a count below the child count restores the
     * next label. For example, with two children currentStep goes from 2 to 1 and the label reads
     * next again.
     */
    private void goToPreviousStep() {
        if (viewFlipper.getDisplayedChild() == 1) {
            --currentStep;
        }
        if (currentStep < viewFlipper.getChildCount()) {
            tvNext.setText(getResources().getString(R.string.next));
        }
    }

    /**
     * Counts one step forward and switches the label to proceed when the count reaches the
     * flipper's child count. For example, with two children, the call in onCreate brings the count
     * to 1, and the first Next from screen one brings it to 2, which shows proceed.
     */
    private void goToNextStep() {
        viewFlipper.getDisplayedChild();

        ++currentStep;
        if (viewFlipper.getChildCount() == currentStep) {
            tvNext.setText(R.string.proceed);
        }
    }


    /**
     * Requires a real state in the EPIC state spinner; position 0 is the placeholder.
     */
    public boolean validateEpicState() {
        if (includeScreen2.spinnerState1.getSelectedItemPosition() <= 0) {
            showToastMessage(getString(R.string.please_select_state));
            return false;
        }
        return true;
    }

    /**
     * Activity-side copy of the name-field checks, used by the name Fetch button. It stops at the
     * first missing value, showing an inline error for text fields and a toast for spinners.
     */
    public boolean validateSearchFields() {
        if (TextUtils.isEmpty(includeScreen2.edtName.getText().toString().trim())) {
            includeScreen2.edtName.setError(getString(R.string.please_enter_name));
            includeScreen2.edtName.requestFocus();
            return false;
        }
        if (TextUtils.isEmpty(includeScreen2.edtFatherHusbandName.getText().toString().trim())) {
            includeScreen2.edtFatherHusbandName.setError(getString(R.string.please_enter_father_name));
            includeScreen2.edtFatherHusbandName.requestFocus();
            return false;
        }
        if (TextUtils.isEmpty(includeScreen2.edtAge.getText().toString().trim())) {
            includeScreen2.edtAge.setError(getString(R.string.please_enter_age));
            includeScreen2.edtAge.requestFocus();
            return false;
        }
        if (includeScreen2.spinnerState.getSelectedItemPosition() <= 0) {
            ((BaseActivity) context()).showToastMessage(getString(R.string.please_select_state));
            return false;
        }

        if (includeScreen2.spinnerDistrict.getSelectedItemPosition() <= 0) {
            ((BaseActivity) context()).showToastMessage(getString(R.string.please_select_district));
            return false;
        }

        if (includeScreen2.spinnerAssembly.getSelectedItemPosition() <= 0) {
            ((BaseActivity) context()).showToastMessage(getString(R.string.please_select_ac));
            return false;
        }
        return true;
    }

    /**
     * On screen two, back updates the step count and then flips to screen one. On screen one it
     * asks for confirmation instead of closing.
     */
    @Override
    public void onBackPressed() {
        if (viewFlipper.getDisplayedChild() > 0) {
            goToPreviousStep();
            viewFlipper.showPrevious();
        } else {
            AppUtils.showGoBackDialog(context(), getString(R.string.are_sure_to_go_back_h));
        }
    }

    /**
     * Order matters here. The activity binding supplies screenLayout1 and screenLayout2, which the
     * two holders are then bound to. The holders must be bound before the loaders set adapters and
     * before listeners are attached to their views.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.common_search_seven);
        unbinder = ButterKnife.bind(this);
        setUpToolbar(getString(R.string.search_applicant), true);
        handler = new Handler();

        includeScreen1 = new IncludeLayoutScreen1(context());
        includeScreen2 = new IncludeLayoutScreen2(context());

        ButterKnife.bind(includeScreen1, screenLayout1);
        ButterKnife.bind(includeScreen2, screenLayout2);


        initClients();
        // The launcher passes its extras as a Bundle under Intent.EXTRA_INTENT; without it,
        // formType and prefillEpicNo keep their empty defaults.
        Bundle b = getIntent().getBundleExtra(Intent.EXTRA_INTENT);
        if(b!=null){
            formType = b.getString(EVPVoterCorrectionOfEntriesActivity.EXTRA_FORM_TYPE);
            prefillEpicNo = b.getString(VoterCorrectionOfEntriesActivity.paramEpicNo);
        }
        loadStates();
        loadEpicStates();
        // Counts the first screen as step one, so the Next press that leaves screen one can reach
        // the child count.
        goToNextStep();

        includeScreen2.spinnerState1.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Stores the chosen EPIC state code; the guard skips selections fired while the
                // shared list is empty.
                if (states == null || states.size() <= 0) return;
                epicStateCode = states.get(position).state_code.toUpperCase();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        includeScreen1.rbSearchByEpic.setOnCheckedChangeListener((buttonView, isChecked) -> onEpicSearchToggled(buttonView, isChecked));

        includeScreen1.rbSearchByName.setOnCheckedChangeListener((buttonView, isChecked) -> onNameSearchToggled(buttonView, isChecked));

        // A prefilled EPIC number disables name search and the EPIC field and fills in the number.
        // It then clicks Next programmatically, which moves from screen one to screen two.
        if(!TextUtils.isEmpty(prefillEpicNo)) {
            includeScreen1.rbSearchByEpic.setEnabled(true);
            includeScreen1.rbSearchByName.setEnabled(false);
            includeScreen2.edtEpicNo.setEnabled(false);

            includeScreen2.edtEpicNo.setText(prefillEpicNo);
            tvNext.callOnClick();
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // unbinder is null only when onCreate did not get as far as binding the activity.
        if (unbinder != null)
            unbinder.unbind();
    }


}
