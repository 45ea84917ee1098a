/*
 * Runs a two-screen search for an elector who is already registered, before a form opens. Screen
 * one picks search by EPIC number or by name. Screen two takes either an EPIC number plus a state,
 * or a name, relation name, age, gender and a state, district and assembly from cascading spinners
 * filled from the offline database. A fetch sends the request and, when the first hit's state
 * matches, keeps the result in searchResponse and sets epicSearchFound or nameSearchFound. Proceed
 * needs that flag, then opens the form named by formType with the result in a bundle.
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

import app.api.RetrofitClients;
import app.common.AppUtils;
import app.core.ApiCallback;
import app.offline.AppDatabaseHolder;
import app.voter.RegistrationRequest;
import app.voter.SearchHit;

import client.ApiClientProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.dravevik.citizen.BaseActivity;
import com.dravevik.citizen.DataRepository.RestClient;
import com.dravevik.citizen.DataRepository.ServerRequestEntity.electoralSearchEntity.Docs;
import com.dravevik.citizen.DataRepository.ServerRequestEntity.electoralSearchEntity.Response;
import com.dravevik.citizen.R;
import com.dravevik.citizen.features.electoralSearch.ElectoralSearchResultsActivity;
import com.dravevik.citizen.features.home.evpdetailsearch.EVPVoterCorrectionOfEntriesActivity;
import com.dravevik.citizen.features.voter.formsv2.Form7NewActivity;
import com.dravevik.citizen.features.voter.formsv2.Form8NewActivity;
import com.dravevik.citizen.offline.db.TAc;
import com.dravevik.citizen.offline.db.TDistrict;
import com.dravevik.citizen.offline.db.TState;

import in.gov.dravevik.garuda.e2.repo.TRestClient;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

import retrofit2.Call;

public class CommonSearchProgram extends BaseActivity {

    @BindView(R.id.viewFlipper)
    ViewFlipper viewFlipper;
    @BindView(R.id.screen1)
    View screenLayout1;
    @BindView(R.id.screen2)
    View screenLayout2;
    @BindView(R.id.ivBackward)
    ImageView ivBackward;
    @BindView(R.id.tvNext)
    TextView tvNext;
    /**
     * Counts the screens reached. incrementStep raises it and decrementStep lowers it, and when it
     * equals the flipper's child count the tvNext label changes to the proceed label that OnClick
     * checks for.
     */
    private int currentStep;
    private int selectedIndex = -1;
    IncludeLayoutScreen1 includeScreen1;
    IncludeLayoutScreen2 includeScreen2;
    private Unbinder unbinder;
    /**
     * stateCode follows spinnerState and acCode follows spinnerAssembly as the selections change;
     * performSearch reads spinner positions, not these strings.
     */
    String stateCode = "", fatherName = "", acCode = "";
    /**
     * Each flag records whether the last fetch in its mode matched. Proceed will not open a form
     * until the flag for the checked mode is true, and an empty, unmatched or failed fetch sets
     * both back to false.
     */
    private boolean epicSearchFound = false;
    private boolean nameSearchFound = false;
    /**
     * Read from the launching intent in onCreate. "form6", "form7" and "form8" choose the form to
     * open, compared ignoring case; any other value, including the empty default, makes Proceed
     * open nothing.
     */
    private String formType = "";
    RestClient restClient;

    private Handler handler;
    private boolean searchActive = false;

    /**
     * The upper-cased code of the state picked in spinnerState1; a fetch counts as a match when
     * its first hit carries this state code.
     */
    private String state1Code = "";

    /**
     * These lists are static, so every instance of this activity shares them. The spinner adapters
     * wrap them directly, so position i of a spinner is index i of its list, with the placeholder
     * at index 0.
     */
    private static final List<TState> states = new ArrayList<>();
    private static final List<TDistrict> districts = new ArrayList<>();
    private static final List<TAc> assemblies = new ArrayList<>();

    /**
     * Creates restClient from the master Retrofit instance; the search itself uses a separate
     * TRestClient created in performSearch.
     */
    private void initRestClient() {
        restClient = RetrofitClients.getMasterRetrofit().create(RestClient.class);
    }

    /**
     * Passed to the opened form in the bundle, next to searchResponse.
     */
    HashMap<String, Object> searchParams;


    /**
     * The result of the last matching fetch, built in performSearch and passed to the next form; a
     * fetch that finds nothing sets it to null.
     */
    private Response searchResponse;

    /**
     * Builds a RegistrationRequest from screen two for the checked mode and sends it with the
     * user's auth token, id and app version. When the reply arrives it updates recordFound,
     * searchResponse and the two found flags. Callers check the network and validate the inputs
     * before calling it.
     */
    private void performSearch() {
        RegistrationRequest request = new RegistrationRequest();
        if (includeScreen1.rbSearchByEpic.isChecked()) {
            // EPIC mode sends only the number, trimmed and upper-cased, so " ab12 " goes out as
            // "AB12".
            request.epicNumber = includeScreen2.edtEpicNo.getText().toString().trim().toUpperCase();
        } else if (includeScreen1.rbSearchByName.isChecked()) {
            request.firstName = includeScreen2.edtName.getText().toString().trim();
            // Relation name and age are assigned only when they are not blank, so empty fields
            // leave those request fields unassigned instead of sending empty strings.
            if (!TextUtils.isEmpty(includeScreen2.edtFatherHusbandName.getText().toString().trim())) {
                request.relationName = includeScreen2.edtFatherHusbandName.getText().toString().trim();
            }
            if (!TextUtils.isEmpty(includeScreen2.edtAge.getText().toString().trim())) {
                request.age = includeScreen2.edtAge.getText().toString();
            }

            // The gender letter comes from the first checked button, tested in the order male,
            // female, other; if none is checked, gender stays unassigned.
            if (includeScreen2.radioButtonMale.isChecked()) {
                request.gender = "M";

            } else if (includeScreen2.radioButtonFemale.isChecked()) {
                request.gender = "F";

            } else if (includeScreen2.radioButtonOther.isChecked()) {
                request.gender = "T";
            }

            // Position 0 is the placeholder, so only a real choice sets stateCd, and the position
            // indexes states directly.
            if (includeScreen2.spinnerState.getSelectedItemPosition() > 0) {
                request.stateCd = states.get(includeScreen2.spinnerState.getSelectedItemPosition()).state_code;
            }


            try {
                if (includeScreen2.spinnerDistrict.getSelectedItemPosition() > 0) {
                    // The district code sent is the state code followed by the district code
                    // padded to two digits: stateCd "S1" with dist_code "7" gives "S107". A
                    // dist_code that is not a number makes parseInt throw; the catch swallows it
                    // and districtCd stays unassigned.
                    request.districtCd = request.stateCd + String.format("%02d", Integer.parseInt(districts.get(includeScreen2.spinnerDistrict.getSelectedItemPosition()).dist_code));
                }
            } catch (Exception ignored) {

            }

            if (includeScreen2.spinnerAssembly.getSelectedItemPosition() > 0) {
                request.acNo = assemblies.get(includeScreen2.spinnerAssembly.getSelectedItemPosition()).ac_code;
            }


        }

        // The dialog opened here is closed first thing in onResponse.
        showProgressDialog();

        TRestClient tRestClient = ApiClientProvider.getRetrofit(this).create(TRestClient.class);

        // The endpoint follows the checked mode: doEpicSearchForm for EPIC,
        // doEpicSearchDetailsForm for name. Both receive the same request object built above.
        Call<List<SearchHit>> call = null;
        if (includeScreen1.rbSearchByEpic.isChecked()) {
            call = tRestClient.doEpicSearchForm(getTUserDetails().getAuthToken(), getTUserDetails().getUserId(), getTUserDetails().getAppVersion(), request);

        } else if (includeScreen1.rbSearchByName.isChecked()) {
            call = tRestClient.doEpicSearchDetailsForm(getTUserDetails().getAuthToken(), getTUserDetails().getUserId(), getTUserDetails().getAppVersion(), request);

        }

        call.enqueue(new ApiCallback<List<SearchHit>>(call, context()) {
            @Override
            public void onResponse(Call<List<SearchHit>> call, retrofit2.Response<List<SearchHit>> response) {
                hideProgressDialog();
                if (response.body() != null) {
                    // A reply counts as found only if it has hits and the first hit's state code
                    // equals, ignoring case, either state1Code or the request's stateCd. This code
                    // never sets stateCd in EPIC mode, so in that mode only the spinnerState1
                    // choice can match.
                    if (response.body().size() > 0 && (state1Code.equalsIgnoreCase(response.body().get(0).getContent().getStateCode()) || response.body().get(0).getContent().getStateCode().equalsIgnoreCase(request.stateCd))) {
                        includeScreen2.recordFound.setVisibility(View.VISIBLE);
                        ArrayList<Docs> hits = new ArrayList<>();

                        // Each hit's content is wrapped in a Docs, so the Response passed on keeps
                        // the reply's order and hit count.
                        for (SearchHit hit : response.body()) {
                            hits.add(new Docs(hit.getContent()));
                        }

                        searchResponse = new Response(hits, response.body().size(), 0);

                        // Only the flag of the mode checked when the reply arrives is set; the
                        // other flag keeps its earlier value.
                        if (includeScreen1.rbSearchByEpic.isChecked()) {
                            epicSearchFound = true;
                        } else if (includeScreen1.rbSearchByName.isChecked()) {
                            nameSearchFound = true;
                        }

                    } else {
                        // An empty or unmatched reply clears both flags and searchResponse, so
                        // Proceed stays blocked until a later fetch matches.
                        showToastMessage("No Result Found!");
                        includeScreen2.recordFound.setVisibility(View.GONE);
                        epicSearchFound = false;
                        nameSearchFound = false;
                        searchResponse = null;
                    }
                } else {
                    try {
                        // A body of null means a non-2xx reply. Its error body is read as JSON
                        // with an "errorMessage" key. If reading or parsing fails, the exception
                        // is printed, a general message is shown and the earlier result is cleared.
                        JSONObject jObjError = new JSONObject(response.errorBody().string());
                        // In this branch searchResponse keeps its earlier value; clearing the
                        // flags is what blocks Proceed.
                        String msg = jObjError.getString("errorMessage");
                        showToastMessage(msg);
                        includeScreen2.recordFound.setVisibility(View.GONE);
                        epicSearchFound = false;
                        nameSearchFound = false;
                    } catch (Exception e) {
                        e.printStackTrace();
                        showToastMessage("Unable to fetch details. Please try again.");
                        includeScreen2.recordFound.setVisibility(View.GONE);
                        epicSearchFound = false;
                        nameSearchFound = false;
                        searchResponse = null;
                    }
                }
            }
        });
    }


    /**
     * Refills assemblies with a placeholder followed by the rows from getAcsByState(state_code),
     * then gives spinnerAssembly a new adapter and listener. The district listener calls it on
     * every district selection.
     */
    private void loadAssemblies(String state_code, String dis_code) {

        assemblies.clear();
        // A new placeholder goes in first, so database rows start at index 1 and position 0 means
        // no choice; its code and name are filled in just after addAll.
        assemblies.add(new TAc());
        assemblies.addAll(AppDatabaseHolder.getInstance(getApplicationContext()).getDatabase().offlineDao().getAcsByState(state_code));
        assemblies.get(0).ac_code = "-1";
        assemblies.get(0).ac_name = "Select Assembly";

        ArrayAdapter<TAc> stateArrayAdapter = new ArrayAdapter<>(this, R.layout.spinner_item, assemblies);
        stateArrayAdapter.setDropDownViewResource(R.layout.spinner_item);
        if (includeScreen2.spinnerAssembly != null) {
            includeScreen2.spinnerAssembly.setAdapter(stateArrayAdapter);
            includeScreen2.spinnerAssembly.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                    if (CommonSearchProgram.assemblies != null) {
                        // When only the placeholder is in the list, acCode is emptied. Otherwise
                        // it takes the code of the chosen row, which is "-1" for the placeholder.
                        if (CommonSearchProgram.assemblies.size() == 1) {
                            acCode = "";
                        } else {
                            acCode = CommonSearchProgram.assemblies.get(i).ac_code + "";
                        }
                    }


                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });
        }

    }

    /**
     * Refills districts for state_code the same way. Each later district selection reloads the
     * assemblies for the state currently chosen in spinnerState.
     */
    private void loadDistricts(String state_code) {


        districts.clear();
        districts.add(new TDistrict());
        districts.addAll(AppDatabaseHolder.getInstance(getApplicationContext()).getDatabase().offlineDao().getDistrictsByState(state_code));
        districts.get(0).dist_code = "-1";
        districts.get(0).dist_name = "Select District";

        ArrayAdapter<TDistrict> stateArrayAdapter = new ArrayAdapter<>(this, R.layout.spinner_item, districts);
        stateArrayAdapter.setDropDownViewResource(R.layout.spinner_item);
        if (includeScreen2.spinnerDistrict != null) {
            includeScreen2.spinnerDistrict.setAdapter(stateArrayAdapter);
            includeScreen2.spinnerDistrict.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

                    // The instanceof check guards the cast below. The placeholder row passes it
                    // too, so picking any district row, including position 0, rebuilds the
                    // assembly list.
                    if (includeScreen2.spinnerDistrict.getAdapter() != null && includeScreen2.spinnerDistrict.getAdapter().getCount() > 0 && includeScreen2.spinnerDistrict.getAdapter().getItem(i) instanceof TDistrict) {
                        loadAssemblies(((TState) (includeScreen2.spinnerState.getSelectedItem())).state_code, ((TDistrict) (includeScreen2.spinnerDistrict.getAdapter().getItem(i))).dist_code);
                    }

                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });
        }
    }


    /**
     * Fills states and binds it to spinnerState. Choosing a real state loads its districts, and
     * that sets up the assembly spinner in turn.
     */
    private void loadStates() {

        states.clear();
        states.add(new TState());
        states.addAll(AppDatabaseHolder.getInstance(getApplicationContext()).getDatabase().offlineDao().getAllStates());
        states.get(0).state_code = "-1";
        states.get(0).state_name = "Select State";

        ArrayAdapter<TState> stateArrayAdapter = new ArrayAdapter<>(this, R.layout.spinner_item, states);
        stateArrayAdapter.setDropDownViewResource(R.layout.spinner_item);

        includeScreen2.spinnerState.setAdapter(stateArrayAdapter);
        includeScreen2.spinnerState.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // The code is upper-cased before the checks. The placeholder's "-1" or an empty
                // code returns early, so the district and assembly spinners keep whatever lists
                // they already held.
                stateCode = states.get(i).state_code.toUpperCase();
                Log.d("State", stateCode);
                if (stateCode.isEmpty() || stateCode.equals("-1")) {
                    if (stateCode.equals("-1")) {

                    }
                    return;
                } else {
                    loadDistricts(states.get(i).state_code);
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    /**
     * Refills the same static states list and binds it to spinnerState1, so both state spinners
     * index one list. The listener for spinnerState1 is set in onCreate.
     */
    private void loadStates1() {
        states.clear();
        states.add(new TState());
        states.addAll(AppDatabaseHolder.getInstance(getApplicationContext()).getDatabase().offlineDao().getAllStates());
        states.get(0).state_code = "-1";
        states.get(0).state_name = "Select State";

        ArrayAdapter<TState> stateArrayAdapter = new ArrayAdapter<>(this, R.layout.spinner_item, states);
        stateArrayAdapter.setDropDownViewResource(R.layout.spinner_item);

        includeScreen2.spinnerState1.setAdapter(stateArrayAdapter);
    }

    /**
     * Called from onBackPressed before showPrevious, so getDisplayedChild still names the screen
     * being left. Leaving screen two (index 1) lowers currentStep, and the label goes back to next
     * once currentStep is below the child count.
     */
    private void decrementStep() {
        if (viewFlipper.getDisplayedChild() == 1) {
            currentStep--;
        }

        if (currentStep < viewFlipper.getChildCount()) {
            tvNext.setText(getResources().getString(R.string.next));
        }
    }

    /**
     * onCreate calls this once and the move to screen two calls it again. With two flipper
     * children, currentStep then reaches 2 and the label becomes proceed just as screen two shows.
     */
    private void incrementStep() {
        if (viewFlipper.getDisplayedChild() == 0) {

        }
        currentStep++;
        if (viewFlipper.getChildCount() == currentStep) {
            tvNext.setText(R.string.proceed);
        }
    }

    /**
     * ButterKnife sends clicks on these four views here. The tvNext case decides what to do from
     * the button's current label.
     */
    @OnClick({R.id.epicFetchDetails, R.id.fetchDetails, R.id.ivBackward, R.id.tvNext})
    public void OnClick(View view) {
        switch (view.getId()) {
            // This fetch runs validateSearchInputs, whose checks all apply only in name mode, so
            // in EPIC mode it goes straight to performSearch.
            case R.id.epicFetchDetails:
                if (AppUtils.isNetworkAvailable(context())) {
                    if (validateSearchInputs()) {
                        performSearch();
                    }

                } else {
                    AppUtils.showNetworkErrorDialog(context());
                }
                break;
            case R.id.fetchDetails:
                if (AppUtils.isNetworkAvailable(context())) {
                    // This fetch needs EPIC mode and a non-blank number, then a state chosen in
                    // spinnerState1. If either of the first two conditions fails, the error is
                    // shown on edtEpicNo.
                    if (includeScreen1.rbSearchByEpic.isChecked() && !TextUtils.isEmpty(includeScreen2.edtEpicNo.getText().toString().trim())) {
                        if (isStateSelected()) {
                            performSearch();
                        }
                    } else {
                        includeScreen2.edtEpicNo.setError(context().getString(R.string.please_enter_epic_no));
                        includeScreen2.edtEpicNo.requestFocus();
                    }
                } else {
                    AppUtils.showNetworkErrorDialog(context());
                }
                break;
            case R.id.ivBackward:
                onBackPressed();
                break;
            case R.id.tvNext:
                // The label is compared, ignoring case, with the proceed string set by
                // incrementStep; any other label means advance from screen one.
                if (tvNext.getText().toString().equalsIgnoreCase(getResources().getString(R.string.proceed))) {
                    if (includeScreen1.rbSearchByEpic.isChecked()) {
                        if (AppUtils.isNetworkAvailable(context())) {
                            // Proceed only acts on screen two, with valid input for the mode and a
                            // matching fetch. The chosen form gets searchResponse and searchParams
                            // in the bundle and is opened through gotoActivityWithFinish.
                            if (viewFlipper.getCurrentView() == screenLayout2) {
                                if (includeScreen2.isEpicInputValid()) {
                                    // A successful fetch is required before moving on.
                                    if (epicSearchFound) {
                                        if (formType.equalsIgnoreCase("form7")) {
                                            Bundle bundle = new Bundle();
                                            bundle.putSerializable(ElectoralSearchResultsActivity.paramSearchResponse, searchResponse);
                                            bundle.putSerializable(ElectoralSearchResultsActivity.paramSearchParams, searchParams);
                                            gotoActivityWithFinish(Form7NewActivity.class, bundle);

                                        } else if (formType.equalsIgnoreCase("form8")) {

                                            Bundle bundle = new Bundle();
                                            bundle.putSerializable(ElectoralSearchResultsActivity.paramSearchResponse, searchResponse);
                                            bundle.putSerializable(ElectoralSearchResultsActivity.paramSearchParams, searchParams);
                                            gotoActivityWithFinish(Form8NewActivity.class, bundle);
                                        } else if (formType.equalsIgnoreCase("form6")) {
                                            // Form 6 of an elector already registered: the shifting form
                                            Bundle bundle = new Bundle();
                                            // The shifting screen also gets true under
                                            // SHIFTING_EXTRA_KEY, along with the search result.
                                            bundle.putBoolean(TransferShiftingActivity.SHIFTING_EXTRA_KEY, true);
                                            bundle.putSerializable(ElectoralSearchResultsActivity.paramSearchResponse, searchResponse);
                                            bundle.putSerializable(ElectoralSearchResultsActivity.paramSearchParams, searchParams);
                                            gotoActivityWithFinish(TransferShiftingActivity.class, bundle);
                                        }
                                    } else {

                                        showToastMessage("Fetch your EPIC detail first!!!");
                                    }
                                }
                            }
                        } else {
                            AppUtils.showNetworkErrorDialog(context());
                        }

                    } else if (includeScreen1.rbSearchByName.isChecked()) {
                        if (AppUtils.isNetworkAvailable(context())) {
                            if (viewFlipper.getCurrentView() == screenLayout2) {
                                if (includeScreen2.isNameInputValid()) {
                                    if (nameSearchFound) {
                                        if (formType.equalsIgnoreCase("form7")) {
                                            Bundle bundle = new Bundle();
                                            bundle.putSerializable(ElectoralSearchResultsActivity.paramSearchResponse, searchResponse);
                                            bundle.putSerializable(ElectoralSearchResultsActivity.paramSearchParams, searchParams);
                                            gotoActivityWithFinish(Form7NewActivity.class, bundle);

                                        } else if (formType.equalsIgnoreCase("form8")) {
                                            Bundle bundle = new Bundle();
                                            bundle.putSerializable(ElectoralSearchResultsActivity.paramSearchResponse, searchResponse);
                                            bundle.putSerializable(ElectoralSearchResultsActivity.paramSearchParams, searchParams);
                                            gotoActivityWithFinish(Form8NewActivity.class, bundle);
                                        } else if (formType.equalsIgnoreCase("form6")) {
                                            // Form 6 of an elector already registered: the shifting form
                                            Bundle bundle = new Bundle();
                                            bundle.putBoolean(TransferShiftingActivity.SHIFTING_EXTRA_KEY, true);
                                            bundle.putSerializable(ElectoralSearchResultsActivity.paramSearchResponse, searchResponse);
                                            bundle.putSerializable(ElectoralSearchResultsActivity.paramSearchParams, searchParams);
                                            gotoActivityWithFinish(TransferShiftingActivity.class, bundle);
                                        }


                                    } else {
                                        showToastMessage("Fetch your EPIC detail first!!!");
                                    }
                                }
                            }
                        } else {
                            AppUtils.showNetworkErrorDialog(context());
                        }

                    }
                } else {
                    // Advancing works only from screen one. isScreenValid always returns true, so
                    // this always moves to screen two and raises currentStep.
                    if (viewFlipper.getCurrentView() == screenLayout1) {
                        if (includeScreen1.isScreenValid()) {
                            viewFlipper.showNext();
                            incrementStep();
                        }
                    }
                }
                break;
        }

    }

    /**
     * Position 0 is the placeholder, and a spinner with no selection reports -1, so both cases
     * fail with a toast.
     */
    public boolean isStateSelected() {

        if (includeScreen2.spinnerState1.getSelectedItemPosition() <= 0) {
            showToastMessage(getString(R.string.please_select_state));
            return false;
        } else {
            return true;
        }

    }

    /**
     * In name mode this checks name, relation name, age, then state, district and assembly, and
     * stops at the first failure. Text fields get an inline error and focus; spinners get a toast.
     * In EPIC mode every check is skipped and the result is true.
     */
    public boolean validateSearchInputs() {
        if (includeScreen1.rbSearchByName.isChecked()) {
            if (TextUtils.isEmpty(includeScreen2.edtName.getText().toString().trim())) {
                includeScreen2.edtName.setError(getString(R.string.please_enter_name));
                includeScreen2.edtName.requestFocus();
                return false;
            }

        }
        if (includeScreen1.rbSearchByName.isChecked()) {
            if (TextUtils.isEmpty(includeScreen2.edtFatherHusbandName.getText().toString().trim())) {
                includeScreen2.edtFatherHusbandName.setError(getString(R.string.please_enter_father_name));
                includeScreen2.edtFatherHusbandName.requestFocus();
                return false;
            }

        }
        if (includeScreen1.rbSearchByName.isChecked()) {
            if (TextUtils.isEmpty(includeScreen2.edtAge.getText().toString().trim())) {
                includeScreen2.edtAge.setError(getString(R.string.please_enter_age));
                includeScreen2.edtAge.requestFocus();
                return false;
            }

        }


        if (includeScreen1.rbSearchByName.isChecked()) {
            if (includeScreen2.spinnerState.getSelectedItemPosition() <= 0) {
                ((BaseActivity) context()).showToastMessage(getString(R.string.please_select_state));
                return false;
            }

        }
        if (includeScreen1.rbSearchByName.isChecked()) {
            if (includeScreen2.spinnerDistrict.getSelectedItemPosition() <= 0) {
                ((BaseActivity) context()).showToastMessage(getString(R.string.please_select_district));
                return false;
            }

        }

        if (includeScreen1.rbSearchByName.isChecked()) {
            if (includeScreen2.spinnerAssembly.getSelectedItemPosition() <= 0) {
                ((BaseActivity) context()).showToastMessage(getString(R.string.please_select_ac));
                return false;
            }

        }

        return true;
    }

    @Override
    public void onBackPressed() {
        // On screen two or later, the step count goes down before the flip back, because
        // decrementStep reads the displayed child. On screen one it asks before leaving.
        if (viewFlipper.getDisplayedChild() > 0) {
            decrementStep();
            viewFlipper.showPrevious();
        } else {
            AppUtils.showGoBackDialog(context(), getString(R.string.are_sure_to_go_back_h));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The activity's own views are bound first, because screenLayout1 and screenLayout2 must
        // already be set when each holder is bound to its screen view below.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.common_search);
        unbinder = ButterKnife.bind(this);
        setUpToolbar(getString(R.string.search_applicant), true);
        handler = new Handler();
        includeScreen1 = new IncludeLayoutScreen1(context());
        includeScreen2 = new IncludeLayoutScreen2(context());
        ButterKnife.bind(includeScreen1, screenLayout1);
        ButterKnife.bind(includeScreen2, screenLayout2);
        initRestClient();

        Intent intent = getIntent();
        // formType comes from a bundle stored as an extra under "android.intent.extra.INTENT";
        // without that bundle it keeps its empty default.
        Bundle bundle = intent.getBundleExtra("android.intent.extra.INTENT");
        if (bundle != null) {
            formType = bundle.getString(EVPVoterCorrectionOfEntriesActivity.EXTRA_FORM_TYPE);
        }

        // Counts the first screen as step one before any input is given.
        incrementStep();
        // loadStates has to run before the spinnerState1 listener below reads states, and
        // loadStates1 refills that same list.
        loadStates();
        loadStates1();
        includeScreen2.spinnerState1.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Position indexes the shared states list, so position 0 sets state1Code to "-1".
                if (states.size() > 0) {
                    state1Code = states.get(position).state_code.toUpperCase();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Checking either mode button unchecks the other, shows that mode's section on screen two,
        // hides the other section and hides recordFound. The setChecked(false) call fires the
        // other button's listener with false, and that listener does nothing.
        includeScreen1.rbSearchByEpic.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    includeScreen1.rbSearchByEpic.setChecked(true);
                    includeScreen1.rbSearchByName.setChecked(false);
                    includeScreen2.epicVisbility.setVisibility(View.VISIBLE);
                    includeScreen2.cardViewElectoralSearch.setVisibility(View.GONE);
                    includeScreen2.recordFound.setVisibility(View.GONE);
                }
            }
        });

        includeScreen1.rbSearchByName.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    includeScreen1.rbSearchByName.setChecked(true);
                    includeScreen1.rbSearchByEpic.setChecked(false);

                    includeScreen2.epicVisbility.setVisibility(View.GONE);
                    includeScreen2.cardViewElectoralSearch.setVisibility(View.VISIBLE);
                    includeScreen2.recordFound.setVisibility(View.GONE);
                }
            }
        });
    }


    /**
     * Releases the views bound to the activity itself, through the unbinder kept in onCreate.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    /**
     * Holds screen one's mode buttons; onCreate binds it to screenLayout1.
     */
    static class IncludeLayoutScreen1 {
        private Context context;

        public IncludeLayoutScreen1(Context context) {
            this.context = context;
        }

        @BindView(R.id.rbSearchByEpic)
        RadioButton rbSearchByEpic;
        @BindView(R.id.rbSearchByName)
        RadioButton rbSearchByName;

        /**
         * Always true, so screen one never blocks the move to screen two.
         */
        public boolean isScreenValid() {
            return true;
        }
    }

    /**
     * Holds screen two's inputs and is bound to screenLayout2. Its context supplies strings and,
     * in isNameInputValid, must be a BaseActivity for the toast casts to work.
     */
    static class IncludeLayoutScreen2 {
        private Context context;

        public IncludeLayoutScreen2(Context context) {
            this.context = context;
        }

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

        /**
         * Used by Proceed in EPIC mode. A blank number puts an error on the field and gives it
         * focus.
         */
        public boolean isEpicInputValid() {
            if (TextUtils.isEmpty(edtEpicNo.getText().toString().trim())) {
                edtEpicNo.setError(context.getString(R.string.please_enter_epic_no));
                edtEpicNo.requestFocus();
                return false;
            }
            return true;
        }

        /**
         * Runs the same checks in the same order as validateSearchInputs does in name mode. It
         * runs again at Proceed, so fields changed after the fetch are checked again.
         */
        public boolean isNameInputValid() {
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
}
