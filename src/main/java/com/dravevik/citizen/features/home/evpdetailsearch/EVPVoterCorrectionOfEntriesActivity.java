/*
 * Collects a voter's details for one of three electoral-roll correction forms (8, 8a or 7) and
 * passes them to the matching form screen. onCreate reads the requested form type from the
 * launching intent, locks the radio choice to it and shows the regional-language name rows only
 * for form 8, then starts a cascade of network loads: states fill the state spinner, a state
 * selection loads districts, and a district selection loads assemblies, each refilling a shared
 * list in place. The part and serial search links open a search screen whose result comes back
 * through a broadcast, which fills the two roll fields. Next runs validateInputs and, only if it
 * passes, bundles the spinner models and field texts under the EXTRA_ keys and starts the form
 * screen for the checked radio button. The receiver is registered in onCreate and unregistered in
 * onDestroy.
 */
package com.dravevik.citizen.features.home.evpdetailsearch;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.core.content.ContextCompat;

import app.api.AssemblyResponse;
import app.api.RetrofitClients;

import app.common.AppUtils;
import app.core.ApiCallback;

import app.validation.InputValidator;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnFocusChange;
import butterknife.Unbinder;

import com.dravevik.citizen.BaseActivity;
import com.dravevik.citizen.DataRepository.CdacAssembly;
import com.dravevik.citizen.DataRepository.RestClient;
import com.dravevik.citizen.DataRepository.ServerRequestEntity.CdacDistric;
import com.dravevik.citizen.DataRepository.ServerRequestEntity.DistrictListResponse;
import com.dravevik.citizen.DataRepository.ServerRequestEntity.StateList;
import com.dravevik.citizen.DataRepository.ServerRequestEntity.StateListResponse;
import com.dravevik.citizen.DataRepository.ServerRequestEntity.electoralSearchEntity.Docs;
import com.dravevik.citizen.R;
import com.dravevik.citizen.features.electoralSearch.ElectoralSearchActivity;
import com.google.android.material.textfield.TextInputEditText;

import java.io.IOException;
import java.util.ArrayList;
import com.dravevik.citizen.features.voter.VoterForm7Activity;
import com.dravevik.citizen.features.voter.VoterForm8ActivityNew;
import com.dravevik.citizen.features.voter.VoterForm8aActivity;

import com.dravevik.citizen.DataRepository.ServerPakage.TransliterationHelper;

import retrofit2.Call;
import retrofit2.Response;

public class EVPVoterCorrectionOfEntriesActivity extends BaseActivity {

    /**
     * These EXTRA_ strings are the bundle keys the form screens read back, so renaming a value
     * breaks the hand-off to those screens.
     */
    public static String EXTRA_NAME_IN_REGIONAL = "PARAM_NAME_IN_REGIONAL";
    public static String EXTRA_SURNAME_IN_REGIONAL = "PARAM_SURNAME_NAME_IN_REGIONAL";
    /**
     * Used twice: as the boolean key sent to the search screen and as the broadcast action the
     * receiver below is registered for in onCreate.
     */
    public static String EXTRA_PART_SERIAL_SEARCH = "param_is_part_serial_search";
    public static String EXTRA_STATE_POSITION = "PARAM_STATE_POSITION";
    public static String EXTRA_DISTRICT_POSITION = "PARAM_DISTRICT_POSITION";
    public static String EXTRA_STATE_LIST = "PARAM_STATE_LIST";
    public static String EXTRA_DISTRICT_LIST = "PARAM_DISTRICT_LIST";
    public static String EXTRA_STATE_MODEL = "PARAM_STATE_MODEL";
    public static String EXTRA_DISTRICT_MODEL = "PARAM_DISTRICT_MODEL";
    public static String EXTRA_ASSEMBLY_MODEL = "PARAM_ASSEMBLY_MODEL";
    public static String EXTRA_NAME = "PARAM_NAME";
    public static String EXTRA_SURNAME = "PARAM_SURNAME_NAME";
    public static String EXTRA_PART_NO = "PARAM_PART_NO";
    public static String EXTRA_SERIAL_NO = "PARAM_SERIAL_NO";
    public static String EXTRA_EMAIL = "PARAM_EMAIL";
    public static String EXTRA_MOBILE = "PARAM_MOBILE";
    public static String EXTRA_FORM_TYPE = "PARAM_FORM_TYPE";
    public static String EXTRA_EPIC_NO = "PARAM_EPIC_NO";
    @BindView(R.id.ivBackward)
    ImageView ivBackward;
    @BindView(R.id.spinnerState)
    AppCompatSpinner spinnerState;
    @BindView(R.id.spinnerDistrict)
    AppCompatSpinner spinnerDistrict;
    @BindView(R.id.spinnerAssembly)
    AppCompatSpinner spinnerAssembly;
    @BindView(R.id.edtNameOfApplicant)
    TextInputEditText edtNameOfApplicant;
    @BindView(R.id.edtSurnameOfApplicant)
    EditText edtSurnameOfApplicant;
    @BindView(R.id.llNameOfApplicantInRegional)
    LinearLayout llNameOfApplicantInRegional;
    @BindView(R.id.llSurnameOfApplicantInRegional)
    LinearLayout llSurnameOfApplicantInRegional;
    @BindView(R.id.edtNameOfApplicantInRegional)
    TextInputEditText edtNameOfApplicantInRegional;
    @BindView(R.id.edtSurnameOfApplicantInRegional)
    EditText edtSurnameOfApplicantInRegional;
    @BindView(R.id.edtPartNoElectoralRoll)
    TextInputEditText edtPartNoElectoralRoll;
    @BindView(R.id.edtSerialNoElectoralRoll)
    TextInputEditText edtSerialNoElectoralRoll;
    @BindView(R.id.radioButtonMyEntryAppearing)
    RadioButton radioButtonMyEntryAppearing;
    @BindView(R.id.radioButtonShiftedMyPlace)
    RadioButton radioButtonShiftedMyPlace;
    @BindView(R.id.radioButtonDeletionOfName)
    RadioButton radioButtonDeletionOfName;
    @BindView(R.id.edtEmailId)
    TextInputEditText edtEmailId;
    @BindView(R.id.edtMobileNumber)
    TextInputEditText edtMobileNumber;
    @BindView(R.id.edtEpicNo)
    TextInputEditText edtEpicNo;
    @BindView(R.id.tvNext)
    TextView tvNext;
    @BindView(R.id.tvFirstScreenDeclaration)
    TextView tvFirstScreenDeclaration;

    /**
     * Set by ButterKnife.bind in onCreate and released in onDestroy.
     */
    private Unbinder unbinder;
    /**
     * All three lists are created in onCreate and then cleared and refilled in place by the
     * loaders, so the same objects back the spinner adapters and are the ones serialized into the
     * Next bundle.
     */
    private ArrayList<StateList> stateList;
    private ArrayList<CdacDistric> districtList;
    private ArrayList<CdacAssembly> assemblyList;
    RestClient restClient;
    /**
     * Stays empty until onCreate reads the launching bundle; the focus handler transliterates only
     * when this equals "form8" ignoring case.
     */
    private String formType = "";
    /**
     * Language source for transliteration; it keeps this initial code until a state is selected,
     * when the state listener replaces it with that state's value upper-cased.
     */
    private String stateCode = "S02";
    /**
     * Receives the search result as a Docs object and copies its part number and serial number
     * into the roll fields; the view null checks matter because ButterKnife's unbind clears the
     * bound fields.
     */
    private BroadcastReceiver electoralSearchReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Docs docs = (Docs) intent.getSerializableExtra("arg_electoralsearchresponse_doc");
            if (edtPartNoElectoralRoll != null && edtSerialNoElectoralRoll != null && docs != null) {
                // Concatenating with an empty string makes setText receive a String whatever type
                // the getters return.
                edtPartNoElectoralRoll.setText("" + docs.getPartNo());
                edtSerialNoElectoralRoll.setText("" + docs.getSlnoInpart());
            }
        }
    };

    /**
     * Single click handler for back, Next and both search links.
     */
    @OnClick({R.id.ivBackward, R.id.tvNext, R.id.tvPartNoSearch, R.id.tvSerialNoSearch})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.ivBackward:
                onBackPressed();
                break;
            case R.id.tvPartNoSearch:
            case R.id.tvSerialNoSearch:
                // Both search links open the same search screen with the flag set, and its result
                // arrives through electoralSearchReceiver rather than an activity result.
                Bundle bundle = new Bundle();
                bundle.putBoolean(EXTRA_PART_SERIAL_SEARCH, true);
                goToActivity(ElectoralSearchActivity.class, bundle);
                break;
            case R.id.tvNext:
                // Nothing is sent on failure; validateInputs has already shown a toast or a field
                // error.
                if (validateInputs()) {
                    Bundle bundleVoterCorrectionForms = new Bundle();

                    // Form 8a gets the spinner positions plus both lists so the next screen can
                    // reproduce the same selection, form 8 gets the lists only, and form 7 gets
                    // neither.
                    if (radioButtonShiftedMyPlace.isChecked()) {
                        bundleVoterCorrectionForms.putInt(EXTRA_STATE_POSITION, spinnerState.getSelectedItemPosition());
                        bundleVoterCorrectionForms.putInt(EXTRA_DISTRICT_POSITION, spinnerDistrict.getSelectedItemPosition());
                        bundleVoterCorrectionForms.putSerializable(EXTRA_STATE_LIST, stateList);
                        bundleVoterCorrectionForms.putSerializable(EXTRA_DISTRICT_LIST, districtList);
                    } else if (radioButtonMyEntryAppearing.isChecked()) {

                        bundleVoterCorrectionForms.putSerializable(EXTRA_STATE_LIST, stateList);
                        bundleVoterCorrectionForms.putSerializable(EXTRA_DISTRICT_LIST, districtList);
                    }

                    // The state item is guaranteed to be a StateList by validation, but district
                    // and assembly are only checked when their adapter has items, so with an empty
                    // or unloaded list getSelectedItem gives null and null is what gets stored.
                    bundleVoterCorrectionForms.putSerializable(EXTRA_STATE_MODEL, (StateList) spinnerState.getSelectedItem());
                    bundleVoterCorrectionForms.putSerializable(EXTRA_DISTRICT_MODEL, (CdacDistric) spinnerDistrict.getSelectedItem());
                    bundleVoterCorrectionForms.putSerializable(EXTRA_ASSEMBLY_MODEL, (CdacAssembly) spinnerAssembly.getSelectedItem());

                    // Name, part, serial, email and mobile are sent as typed, while surname, EPIC
                    // and regional surname are trimmed first.
                    bundleVoterCorrectionForms.putString(EXTRA_NAME, "" + edtNameOfApplicant.getText().toString());
                    bundleVoterCorrectionForms.putString(EXTRA_SURNAME, "" + edtSurnameOfApplicant.getText().toString().trim());
                    bundleVoterCorrectionForms.putString(EXTRA_PART_NO, "" + edtPartNoElectoralRoll.getText().toString());
                    bundleVoterCorrectionForms.putString(EXTRA_SERIAL_NO, "" + edtSerialNoElectoralRoll.getText().toString());
                    bundleVoterCorrectionForms.putString(EXTRA_EMAIL, "" + edtEmailId.getText().toString());
                    bundleVoterCorrectionForms.putString(EXTRA_MOBILE, "" + edtMobileNumber.getText().toString());
                    bundleVoterCorrectionForms.putString(EXTRA_EPIC_NO, "" + edtEpicNo.getText().toString().trim());

                    bundleVoterCorrectionForms.putString(EXTRA_NAME_IN_REGIONAL, "" + edtNameOfApplicantInRegional.getText().toString());
                    bundleVoterCorrectionForms.putString(EXTRA_SURNAME_IN_REGIONAL, "" + edtSurnameOfApplicantInRegional.getText().toString().trim());

                    // Validation has rejected the case with no radio checked, so exactly one of
                    // these branches sets the form type.
                    if (radioButtonMyEntryAppearing.isChecked()) {
                        bundleVoterCorrectionForms.putString(EXTRA_FORM_TYPE, "Form8");
                    } else if (radioButtonShiftedMyPlace.isChecked()) {
                        bundleVoterCorrectionForms.putString(EXTRA_FORM_TYPE, "Form8a");
                    } else if (radioButtonDeletionOfName.isChecked()) {
                        bundleVoterCorrectionForms.putString(EXTRA_FORM_TYPE, "Form7");
                    }
                    // Same radio order as above; VoterForm7Activity is the fallback, reached only
                    // when deletion is checked because validation rejects the case where none is.
                    goToActivity(radioButtonMyEntryAppearing.isChecked() ? VoterForm8ActivityNew.class : radioButtonShiftedMyPlace.isChecked()
                            ? VoterForm8aActivity.class : VoterForm7Activity.class, bundleVoterCorrectionForms);
                }
                break;
        }
    }

    /**
     * When either Latin name field loses focus on a form 8 screen, its trimmed text is
     * transliterated into the matching regional field, using a language code derived from
     * stateCode.
     */
    @OnFocusChange({R.id.edtNameOfApplicant, R.id.edtSurnameOfApplicant})
    public void OnFocusChange(View view, boolean hasFocus) {
        switch (view.getId()) {
            case R.id.edtNameOfApplicant:
                if (!hasFocus && formType.equalsIgnoreCase("form8")){
                    try {
                        TransliterationHelper.transliterate(edtNameOfApplicant.getText().toString().trim(), edtNameOfApplicantInRegional, TransliterationHelper.getLanguageCode(stateCode));
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                break;
            case R.id.edtSurnameOfApplicant:
                if (!hasFocus && formType.equalsIgnoreCase("form8")){
                    try {
                        TransliterationHelper.transliterate(edtSurnameOfApplicant.getText().toString().trim(), edtSurnameOfApplicantInRegional, TransliterationHelper.getLanguageCode(stateCode));
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                break;
        }
    }

    public EVPVoterCorrectionOfEntriesActivity() {
    }

    /**
     * Requests all states; the progress dialog is shown before enqueueing and hidden as soon as a
     * response arrives.
     */
    private void loadStates() {
        showProgressDialog();
        Call<StateListResponse> call = restClient.getAllStatesList("application/json", getEepicHashNew(), "", "application/x-www-form-urlencoded");
        call.enqueue(new ApiCallback<StateListResponse>(call, context()) {
            @Override
            public void onResponse(Call<StateListResponse> call, Response<StateListResponse> response) {
                hideProgressDialog();
                // A response with no body leaves the previous list and adapter untouched.
                if (response.body() != null) {
                    // Refilled in place rather than replaced, so references to stateList elsewhere
                    // stay valid; setting a new adapter makes the spinner select its first item,
                    // which fires the state listener and starts the district load.
                    stateList.clear();
                    stateList.addAll(response.body().getStates());
                    ArrayAdapter<StateList> spinnerArrayAdapter = new ArrayAdapter<>(context(), R.layout.spinner_item, stateList);
                    spinnerArrayAdapter.setDropDownViewResource(R.layout.spinner_item);

                    // The callback can arrive after the views have been unbound, so the spinner is
                    // checked before use.
                    if (spinnerState != null) {
                        spinnerState.setAdapter(spinnerArrayAdapter);
                    }

                }
            }
        });
    }

    /**
     * Runs the checks in a fixed order and stops at the first failure, showing either a toast or
     * an error on the field and focusing it; for example, an empty name together with a bad mobile
     * number reports only the name.
     */
    public boolean validateInputs() {
        // Fails while the states have not loaded yet, so the user cannot go on offline or before
        // the first response.
        if (spinnerState != null && (spinnerState.getAdapter() == null || spinnerState.getAdapter().getCount() <= 0)) {
            showToastMessage(getString(R.string.please_select_state));
            return false;
        } else if (spinnerState != null && spinnerState.getAdapter().getCount() > 0 && !(spinnerState.getSelectedItem() instanceof StateList)) {
            showToastMessage(getString(R.string.please_select_state));
            return false;
        } else if (spinnerDistrict != null && spinnerDistrict.getAdapter() != null && spinnerDistrict.getAdapter().getCount() > 0 && !(spinnerDistrict.getSelectedItem() instanceof CdacDistric)) {
            showToastMessage(getString(R.string.please_select_district));
            return false;
        } else if (spinnerAssembly != null && spinnerAssembly.getAdapter() != null && spinnerAssembly.getAdapter().getCount() > 0 && !(spinnerAssembly.getSelectedItem() instanceof CdacAssembly)) {
            showToastMessage(getString(R.string.please_select_ac));
            return false;
        } else if (TextUtils.isEmpty(edtNameOfApplicant.getText().toString().trim())) {
            edtNameOfApplicant.setError("" + getString(R.string.please_enter_name));
            edtNameOfApplicant.requestFocus();
            return false;
        } else if (!TextUtils.isEmpty(edtEmailId.getText().toString().trim()) && !AppUtils.isValidEmail(edtEmailId.getText().toString().trim())) {
            edtEmailId.setError("" + getString(R.string.please_enter_valid_email));
            edtEmailId.requestFocus();
            return false;
        } else if (TextUtils.isEmpty(edtMobileNumber.getText().toString().trim())) {
            edtMobileNumber.setError("" + getString(R.string.please_enter_mobile));
            edtMobileNumber.requestFocus();
            return false;
        } else if (!AppUtils.isValidPhone(edtMobileNumber.getText().toString().trim())) {
            edtMobileNumber.setError("" + getString(R.string.please_enter_valid_mobile));
            edtMobileNumber.requestFocus();
            return false;
        } else if (TextUtils.isEmpty(edtPartNoElectoralRoll.getText().toString().trim())) {
            edtPartNoElectoralRoll.setError(getString(R.string.please_enter_part_number));
            edtPartNoElectoralRoll.requestFocus();
            return false;
        } else if (TextUtils.isEmpty(edtSerialNoElectoralRoll.getText().toString().trim())) {
            edtSerialNoElectoralRoll.setError(getString(R.string.please_enter_serial_number));
            edtSerialNoElectoralRoll.requestFocus();
            return false;
        } else if (!radioButtonMyEntryAppearing.isChecked() && !radioButtonShiftedMyPlace.isChecked() && !radioButtonDeletionOfName.isChecked()) {
            showToastMessage(getString(R.string.please_select_type_of_correction));
            return false;
        }
        else if (llNameOfApplicantInRegional.getVisibility() == View.VISIBLE && TextUtils.isEmpty(edtNameOfApplicantInRegional.getText().toString().trim())){
            showToastMessage(getString(R.string.please_click_on_in_regional_box));
            return false;
        }else if (llSurnameOfApplicantInRegional.getVisibility() == View.VISIBLE && !TextUtils.isEmpty(edtSurnameOfApplicant.getText().toString().trim()) && TextUtils.isEmpty(edtSurnameOfApplicantInRegional.getText().toString().trim())){
            showToastMessage(getString(R.string.please_click_on_in_regional_box));
            return false;
        }else if (!(InputValidator.hasNoTripleRepeat(edtNameOfApplicant.getText().toString().trim()))) {
            edtNameOfApplicant.setError("" + getString(R.string.please_enter_valid_name));
            edtNameOfApplicant.requestFocus();
            return false;
        }else if (llNameOfApplicantInRegional.getVisibility() == View.VISIBLE && !InputValidator.isNoSymbols50(edtNameOfApplicantInRegional.getText().toString().trim())) {
            edtNameOfApplicantInRegional.setError("" + getString(R.string.please_click_on_in_regional_box_valid));
            edtNameOfApplicantInRegional.requestFocus();
            return false;
        }else if (!TextUtils.isEmpty(edtSurnameOfApplicant.getText().toString().trim()) && !(InputValidator.isAlphabeticApostrophe(edtSurnameOfApplicant.getText().toString().trim()))) {
            edtSurnameOfApplicant.setError("" + getString(R.string.please_click_on_in_regional_box_valid));
            edtSurnameOfApplicant.requestFocus();
            return false;
        } else if (llSurnameOfApplicantInRegional.getVisibility() == View.VISIBLE && !TextUtils.isEmpty(edtSurnameOfApplicantInRegional.getText().toString().trim()) && !(InputValidator.isNoSpecialCharacters50(edtSurnameOfApplicantInRegional.getText().toString().trim()))) {
            edtSurnameOfApplicantInRegional.setError("" + getString(R.string.please_click_on_in_regional_box_valid));
            edtSurnameOfApplicantInRegional.requestFocus();
            return false;
        }
        else if (!TextUtils.isEmpty(edtEpicNo.getText().toString().trim()) && !(InputValidator.isSlashDashCode(edtEpicNo.getText().toString().trim()))) {
            edtEpicNo.setError(getString(R.string.please_enter_epic_no_valid));
            edtEpicNo.requestFocus();
            return false;
        }

        return true;
    }

    /**
     * Binds the views first, creates the lists before the receiver or loaders can touch them, and
     * registers the receiver as not exported so only broadcasts from inside the app reach it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_voter_correction_of_entries);
        setUpToolbar(getString(R.string.correction_forms), true);
        unbinder = ButterKnife.bind(this);

        stateList = new ArrayList<>();
        districtList = new ArrayList<>();
        assemblyList = new ArrayList<>();

        registerReceiver(electoralSearchReceiver, new IntentFilter(EXTRA_PART_SERIAL_SEARCH), Context.RECEIVER_NOT_EXPORTED);
        // The caller nests its bundle under Intent.EXTRA_INTENT; without it formType stays empty,
        // no radio is preselected and the regional rows keep their layout visibility.
        Bundle bundle = getIntent().getBundleExtra(Intent.EXTRA_INTENT);
        if (bundle != null) {
            formType = bundle.getString(EXTRA_FORM_TYPE);
            // For each form, the matching radio is checked and the other two disabled so the user
            // cannot switch forms, and only form 8 shows the regional name rows.
            if (formType.equalsIgnoreCase("form8")) {
                radioButtonMyEntryAppearing.setChecked(true);
                radioButtonShiftedMyPlace.setEnabled(false);
                radioButtonDeletionOfName.setEnabled(false);
                llNameOfApplicantInRegional.setVisibility(View.VISIBLE);
                llSurnameOfApplicantInRegional.setVisibility(View.VISIBLE);
                tvFirstScreenDeclaration.setText("" + getString(R.string.form_8_first_screen_declaration));
            } else if (formType.equalsIgnoreCase("form8a")) {
                radioButtonMyEntryAppearing.setEnabled(false);
                radioButtonShiftedMyPlace.setChecked(true);
                radioButtonDeletionOfName.setEnabled(false);
                llNameOfApplicantInRegional.setVisibility(View.GONE);
                llSurnameOfApplicantInRegional.setVisibility(View.GONE);
                tvFirstScreenDeclaration.setText("" + getString(R.string.form_8a_first_screen_declaration));
            } else if (formType.equalsIgnoreCase("form7")) {
                radioButtonMyEntryAppearing.setEnabled(false);
                radioButtonShiftedMyPlace.setEnabled(false);
                radioButtonDeletionOfName.setChecked(true);
                llNameOfApplicantInRegional.setVisibility(View.GONE);
                llSurnameOfApplicantInRegional.setVisibility(View.GONE);
                tvFirstScreenDeclaration.setVisibility(View.GONE);
                tvFirstScreenDeclaration.setText("" + getString(R.string.form_7_first_screen_declaration));
            }
        }
        // Must be built before loadStates, which uses it straight away.
        restClient = RetrofitClients.getNvspMasterRetrofit().create(RestClient.class);

        // Offline, no states load and validation blocks Next until a later load succeeds.
        if (AppUtils.isNetworkAvailable(context())) {
            loadStates();
        } else {
            AppUtils.showMobileDataDialog(context());
        }

        // Attaching the listeners after loadStates is enqueued still works because the response is
        // delivered later, after onCreate returns.
        setSpinnerListeners();
    }

    /**
     * Wires the cascade: a state choice loads its districts, and a district choice loads
     * assemblies for that state and district.
     */
    private void setSpinnerListeners() {
        spinnerState.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The list-size guard skips selections fired before any states are loaded;
                // stateCode is updated here so later transliteration follows the chosen state.
                if (AppUtils.isNetworkAvailable(context()) && stateList != null && stateList.size() > 0) {
                    stateCode = stateList.get(position).getValue().toUpperCase();
                    loadDistricts(stateList.get(position).getValue(), spinnerDistrict);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        spinnerDistrict.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (AppUtils.isNetworkAvailable(context()) && districtList != null && districtList.size() > 0) {
                    // Takes the state from the spinner's current selection rather than a saved
                    // position, so it always pairs with the state now shown.
                    loadAssemblies(((StateList) spinnerState.getSelectedItem()).getValue(), districtList.get(position).getValue(), spinnerAssembly);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * Public, unlike the other loaders, and fills whichever spinner is passed in, refilling
     * districtList in place.
     */
    public void loadDistricts(String value, Spinner spinner) {
        showProgressDialog();

        Call<DistrictListResponse> call = this.restClient.getCdacAllDistrict("application/json", getEepicHashNew(), "", " application/x-www-form-urlencoded",
                value);
        call.enqueue(new ApiCallback<DistrictListResponse>(call, context()) {
            @Override
            public void onResponse(Call<DistrictListResponse> call, Response<DistrictListResponse> response) {
                hideProgressDialog();
                if (response.body() != null) {
                    districtList.clear();
                    districtList.addAll(response.body().getList());
                    // Drops a leading placeholder entry whose text is "select" ignoring case; for
                    // example a response of [Select, A, B] becomes [A, B], so position 0 is a real
                    // district when the district listener reads districtList.get(position).
                    if (districtList.size() > 0 && districtList.get(0) != null && districtList.get(0).getText().equalsIgnoreCase("select"))
                        districtList.remove(0);

                    ArrayAdapter<CdacDistric> spinnerArrayAdapter = new ArrayAdapter<>(context(), R.layout.spinner_item, districtList);
                    spinnerArrayAdapter.setDropDownViewResource(R.layout.spinner_item);
                    if (spinner != null) {
                        spinner.setAdapter(spinnerArrayAdapter);
                    }
                }
            }
        });
    }

    /**
     * Loads assemblies for a state code and district value into the given spinner; unlike
     * districts, no placeholder entry is removed, and the assembly spinner has no listener, so the
     * cascade ends here.
     */
    private void loadAssemblies(String state_code, String value, Spinner spinner) {
        showProgressDialog();
        Call<AssemblyResponse> call = restClient.getCdacAllAssembly("application/json", getEepicHashNew(), "", " application/x-www-form-urlencoded", state_code,
                value);
        call.enqueue(new ApiCallback<AssemblyResponse>(call, context()) {
            @Override
            public void onResponse(Call<AssemblyResponse> call, Response<AssemblyResponse> response) {
                hideProgressDialog();
                if (response.body() != null) {
                    assemblyList.clear();
                    assemblyList.addAll(response.body().getAssemblies());
                    ArrayAdapter<CdacAssembly> spinnerArrayAdapter = new ArrayAdapter<>(context(), R.layout.spinner_item, assemblyList);
                    spinnerArrayAdapter.setDropDownViewResource(R.layout.spinner_item);

                    if (spinner != null) {
                        spinner.setAdapter(spinnerArrayAdapter);
                    }
                }
                hideProgressDialog();
            }
        });
    }

    /**
     * Unbinds the views, then unregisters the receiver and nulls it, so a second pass skips
     * unregisterReceiver, which throws for a receiver that is no longer registered.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (null != unbinder)
            unbinder.unbind();

        if (electoralSearchReceiver != null) {
            unregisterReceiver(electoralSearchReceiver);
            electoralSearchReceiver = null;
        }
    }
}
