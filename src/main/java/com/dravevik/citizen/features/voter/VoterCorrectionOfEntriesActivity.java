/*
 * Collects a voter's roll location, name, contact details and correction type, then hands them to
 * one of three form screens. The state, district and assembly spinners form a chain: states load
 * when the screen opens, picking a state loads its districts, and picking a district loads its
 * assemblies. The field lists are refilled in place, so a spinner position is also the index into
 * its list. Part and serial numbers can be typed or filled in by a broadcast from the electoral
 * search screen. The caller's form type locks the correction choice and, for form8, shows the
 * regional-name rows and turns on transliteration.
 */
package com.dravevik.citizen.features.voter;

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
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.core.content.ContextCompat;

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
import java.util.List;

import app.api.AssemblyResponse;
import app.api.RetrofitClients;
import app.core.ApiCallback;
import retrofit2.Call;
import retrofit2.Response;

import app.validation.InputValidator;

import app.common.AppUtils;

import com.dravevik.citizen.DataRepository.ServerPakage.TransliterationHelper;

public class VoterCorrectionOfEntriesActivity extends BaseActivity {

    /**
     * Views are filled by ButterKnife.bind in onCreate, so they are null before that call and are
     * cleared again when onDestroy unbinds them.
     */
    @BindView(R.id.radioButtonMyEntryAppearing)
    RadioButton radioButtonMyEntryAppearing;
    @BindView(R.id.radioButtonDeletionOfName)
    RadioButton radioButtonDeletionOfName;
    @BindView(R.id.radioButtonShiftedMyPlace)
    RadioButton radioButtonShiftedMyPlace;
    @BindView(R.id.spinnerState)
    AppCompatSpinner spinnerState;
    @BindView(R.id.spinnerDistrict)
    AppCompatSpinner spinnerDistrict;
    @BindView(R.id.spinnerAssembly)
    AppCompatSpinner spinnerAssembly;
    @BindView(R.id.llNameOfApplicantInRegional)
    LinearLayout llNameOfApplicantInRegional;
    @BindView(R.id.llSurnameOfApplicantInRegional)
    LinearLayout llSurnameOfApplicantInRegional;
    @BindView(R.id.edtNameOfApplicantInRegional)
    TextInputEditText edtNameOfApplicantInRegional;
    @BindView(R.id.edtSurnameOfApplicantInRegional)
    EditText edtSurnameOfApplicantInRegional;
    @BindView(R.id.edtNameOfApplicant)
    TextInputEditText edtNameOfApplicant;
    @BindView(R.id.edtSurnameOfApplicant)
    EditText edtSurnameOfApplicant;
    @BindView(R.id.tvFirstScreenDeclaration)
    TextView tvFirstScreenDeclaration;
    @BindView(R.id.edtPartNoElectoralRoll)
    TextInputEditText edtPartNoElectoralRoll;
    @BindView(R.id.edtSerialNoElectoralRoll)
    TextInputEditText edtSerialNoElectoralRoll;
    @BindView(R.id.edtEmailId)
    TextInputEditText edtEmailId;
    @BindView(R.id.edtMobileNumber)
    TextInputEditText edtMobileNumber;
    @BindView(R.id.edtEpicNo)
    TextInputEditText edtEpicNo;
    @BindView(R.id.tvNext)
    TextView tvNext;
    @BindView(R.id.ivBackward)
    ImageView ivBackward;

    /**
     * Returned by ButterKnife.bind and released in onDestroy.
     */
    private Unbinder unbinder;

    /**
     * These strings are the Bundle keys that this screen writes when Next is pressed and that the
     * form screens read back.
     */
    public static String paramMobile = "PARAM_MOBILE", paramFormType = "PARAM_FORM_TYPE", paramEpicNo = "PARAM_EPIC_NO", paramNameInRegional = "PARAM_NAME_IN_REGIONAL";
    public static String paramSurnameInRegional = "PARAM_SURNAME_NAME_IN_REGIONAL";
    public static String paramIsPartSerialSearch = "param_is_part_serial_search";
    public static String paramStatePosition = "PARAM_STATE_POSITION";
    public static String paramDistrictPosition = "PARAM_DISTRICT_POSITION";
    public static String paramStateList = "PARAM_STATE_LIST";
    public static String paramDistrictList = "PARAM_DISTRICT_LIST";
    public static String paramStateModel = "PARAM_STATE_MODEL";
    public static String paramDistrictModel = "PARAM_DISTRICT_MODEL";
    public static String paramAssemblyModel = "PARAM_ASSEMBLY_MODEL";
    public static String paramName = "PARAM_NAME";
    public static String paramSurnameName = "PARAM_SURNAME_NAME";
    public static String paramPartNo = "PARAM_PART_NO";
    public static String paramSerialNo = "PARAM_SERIAL_NO";
    public static String paramEmail = "PARAM_EMAIL";
    /** The form screens and splash callers read the same extras under their own names. */
    public static String FORM_TYPE = paramFormType, FORM_TYPE_KEY = paramFormType, formTypeKey = paramFormType, EXTRA_FORM_TYPE = paramFormType;
    /**
     * Every alias on these lines holds the same string as the param field it copies, so a value
     * put under one name can be read under any of the others.
     */
    public static String EXTRA_STATE = paramStateModel, KEY_STATE = paramStateModel, SELECTED_STATE = paramStateModel;
    public static String EXTRA_DISTRICT = paramDistrictModel, KEY_DISTRICT = paramDistrictModel, SELECTED_DISTRICT = paramDistrictModel;
    public static String EXTRA_ASSEMBLY = paramAssemblyModel, KEY_ASSEMBLY = paramAssemblyModel, SELECTED_ASSEMBLY = paramAssemblyModel;
    public static String STATE_LIST = paramStateList, EXTRA_DISTRICT_LIST = paramDistrictList, KEY_DISTRICT_LIST = paramDistrictList, DISTRICT_LIST = paramDistrictList;
    public static String STATE_POSITION = paramStatePosition, DISTRICT_POSITION = paramDistrictPosition;
    public static String EXTRA_FIRST_NAME = paramName, KEY_NAME = paramName, FIRST_NAME = paramName;
    public static String EXTRA_LAST_NAME = paramSurnameName, KEY_LAST_NAME = paramSurnameName, LAST_NAME = paramSurnameName;
    public static String EXTRA_FIRST_NAME_REGIONAL = paramNameInRegional, KEY_NAME_REGIONAL = paramNameInRegional;
    public static String EXTRA_LAST_NAME_REGIONAL = paramSurnameInRegional, KEY_LAST_NAME_REGIONAL = paramSurnameInRegional;
    public static String EXTRA_PART_NO = paramPartNo, KEY_PART_NO = paramPartNo, PART_NUMBER = paramPartNo;
    public static String EXTRA_SERIAL_NO = paramSerialNo, KEY_SERIAL_NO = paramSerialNo, SERIAL_NUMBER = paramSerialNo;
    public static String EXTRA_EMAIL = paramEmail, KEY_EMAIL = paramEmail, EMAIL = paramEmail;
    public static String EXTRA_MOBILE = paramMobile, KEY_MOBILE = paramMobile, MOBILE_NUMBER = paramMobile;
    public static String EXTRA_EPIC_NO = paramEpicNo, KEY_EPIC_NO = paramEpicNo, EPIC_NUMBER = paramEpicNo;

    /**
     * Taken from the caller's extras in onCreate and compared case-insensitively with form8,
     * form8a and form7. It stays empty when no extras come, which leaves every radio button
     * enabled and turns transliteration off.
     */
    private String formType = "";
    /**
     * Created once in onCreate and never replaced, because the adapters and the listeners all hold
     * these same list objects. Index 0 of each list is always the placeholder.
     */
    private ArrayList<StateList> stateList;
    private ArrayList<CdacDistric> districtList;
    private ArrayList<CdacAssembly> assemblyList;
    /**
     * Language source for transliteration. The state listener overwrites it with the upper-cased
     * value of the selected state, and this initial value applies only until a state is picked.
     */
    private String stateCode = "S02";

    /**
     * Both search links do the same thing. Next only moves on once validateForm passes.
     */
    @OnClick({R.id.tvPartNoSearch, R.id.tvSerialNoSearch, R.id.ivBackward, R.id.tvNext})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.ivBackward:
                onBackPressed();
                break;

            // The flag asks ElectoralSearchActivity for a part/serial lookup. docReceiver listens
            // for broadcasts whose action is this same key string, and it fills the part and
            // serial fields from them.
            case R.id.tvPartNoSearch: {
                Bundle intent = new Bundle();
                intent.putBoolean(paramIsPartSerialSearch, true);
                goToActivity(ElectoralSearchActivity.class, intent);
            }
            break;

            case R.id.tvSerialNoSearch: {
                Bundle intent = new Bundle();
                intent.putBoolean(paramIsPartSerialSearch, true);
                goToActivity(ElectoralSearchActivity.class, intent);
            }
            break;

            case R.id.tvNext:
                if (validateForm()) {
                    Bundle bundle = new Bundle();
                    // The 8a path also gets the spinner positions so that it can show the same
                    // selection, and the form8 path gets only the lists. The form7 path receives
                    // neither.
                    if (radioButtonShiftedMyPlace.isChecked()) {
                        bundle.putInt(paramStatePosition, spinnerState.getSelectedItemPosition());
                        bundle.putInt(paramDistrictPosition, spinnerDistrict.getSelectedItemPosition());
                        bundle.putSerializable(paramStateList, stateList);
                        bundle.putSerializable(paramDistrictList, districtList);

                    } else if (radioButtonMyEntryAppearing.isChecked()) {
                        bundle.putSerializable(paramStateList, stateList);
                        bundle.putSerializable(paramDistrictList, districtList);
                    }
                    // validateForm has already rejected the placeholder rows, so each of these
                    // casts gets a real state, district or assembly taken from the lists that
                    // showInSpinner filled.
                    bundle.putSerializable(paramStateModel, (StateList) spinnerState.getSelectedItem());
                    bundle.putSerializable(paramDistrictModel, (CdacDistric) spinnerDistrict.getSelectedItem());
                    bundle.putSerializable(paramAssemblyModel, (CdacAssembly) spinnerAssembly.getSelectedItem());

                    // The surname, EPIC number and regional surname are trimmed, but the given
                    // name, part, serial, email, mobile and regional name go through as typed.
                    bundle.putString(paramName, "" + edtNameOfApplicant.getText().toString());
                    bundle.putString(paramSurnameName, "" + edtSurnameOfApplicant.getText().toString().trim());
                    bundle.putString(paramPartNo, "" + edtPartNoElectoralRoll.getText().toString());
                    bundle.putString(paramSerialNo, "" + edtSerialNoElectoralRoll.getText().toString());
                    bundle.putString(paramEmail, "" + edtEmailId.getText().toString());
                    bundle.putString(paramMobile, "" + edtMobileNumber.getText().toString());
                    bundle.putString(paramEpicNo, "" + edtEpicNo.getText().toString().trim());
                    bundle.putString(paramNameInRegional, "" + edtNameOfApplicantInRegional.getText().toString());
                    bundle.putString(paramSurnameInRegional, "" + edtSurnameOfApplicantInRegional.getText().toString().trim());
                    // validateForm makes sure one radio button is checked, so exactly one form
                    // type is always written.
                    if (radioButtonMyEntryAppearing.isChecked()) {
                        bundle.putString(paramFormType, "Form8");
                    } else if (radioButtonShiftedMyPlace.isChecked()) {
                        bundle.putString(paramFormType, "Form8a");
                    } else if (radioButtonDeletionOfName.isChecked()) {
                        bundle.putString(paramFormType, "Form7");
                    }
                    // The last branch of the ternary is only reached when the deletion button is
                    // the checked one, because validateForm returns false when none is checked.
                    goToActivity(radioButtonMyEntryAppearing.isChecked() ? VoterForm8ActivityNew.class : radioButtonShiftedMyPlace.isChecked()
                            ? VoterForm8aActivity.class : VoterForm7Activity.class, bundle);
                }
                break;
        }
    }

    /**
     * Fills part and serial from the Docs extra. The null checks skip the broadcast when the extra
     * is missing or the views are already unbound. For example, part 12 and serial 345 become the
     * texts "12" and "345".
     */
    private BroadcastReceiver docReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Docs docs = (Docs) intent.getSerializableExtra("arg_electoralsearchresponse_doc");
            if (edtPartNoElectoralRoll != null && edtSerialNoElectoralRoll != null && docs != null) {
                edtPartNoElectoralRoll.setText("" + docs.getPartNo());
                edtSerialNoElectoralRoll.setText("" + docs.getSlnoInpart());
            }
        }
    };

    /**
     * Created in onCreate before the first load, and used by all three loaders.
     */
    RestClient restClient;

    /**
     * Both listeners do nothing when there is no network, so a selection made while offline loads
     * nothing. Android also calls onItemSelected when an adapter is first set, which here is
     * position 0.
     */
    private void setUpListeners() {

        spinnerState.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {  //user selected
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (AppUtils.isNetworkAvailable(context())) {
                    // The list always holds at least the placeholder, so position 0 sets stateCode
                    // to the placeholder's value, upper-cased.
                    if (!stateList.isEmpty() && !stateList.equals("-1")) {
                        stateCode = stateList.get(position).getValue().toUpperCase();
                    }
                    // Position 0 is the placeholder, so only a real state loads districts. Picking
                    // the placeholder instead moves the district and assembly spinners back to
                    // their first row.
                    if (position > 0) {
                        loadDistricts(stateList.get(position).getValue());
                    }
                    if (position == 0) {
                        try {
                            // On either spinner, setSelection may throw if it has no rows yet, and
                            // the catch only logs that.
                            spinnerDistrict.setSelection(0);
                            spinnerAssembly.setSelection(0);
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }


        });
        spinnerDistrict.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {  //user selected
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (AppUtils.isNetworkAvailable(context())) {
                    if (districtList != null) {
                        districtList.size();
                    }
                    // districtList.get(position) works because the list and the adapter share the
                    // same order, with the placeholder at 0. The state value comes from the
                    // current state selection, not from stateCode.
                    if (position > 0) {
                        loadAssemblies(((StateList) spinnerState.getSelectedItem()).getValue(), districtList.get(position).getValue());
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }

        });

    }

    /**
     * Shows the placeholder and then the items in the spinner, through the list that its listener
     * and the Next button read.
     */
    private <T> void showInSpinner(AppCompatSpinner spinner, ArrayList<T> list, T placeholder, List<T> items) {
        // Clearing and refilling keeps the same list object, so the listener's index lookups and
        // the casts in OnClick stay in step with what the spinner shows. When items is null, only
        // the placeholder remains.
        list.clear();
        list.add(placeholder);
        if (items != null) {
            list.addAll(items);
        }
        // The adapter wraps the list itself, and rows are drawn from each item's toString.
        ArrayAdapter<T> adapter = new ArrayAdapter<>(context(), R.layout.spinner_item, list);
        adapter.setDropDownViewResource(R.layout.spinner_item);
        if (spinner != null) {
            spinner.setAdapter(adapter);
        }
    }

    /**
     * A new object is made on each call. The "Select State" text is the label validateForm looks
     * for, and "-1" marks a row that is not a real state.
     */
    private StateList statePlaceholder() {
        StateList state = new StateList();
        state.setText("Select State");
        state.setValue("-1");
        return state;
    }

    private void loadStates() {
        // If the body is null, the state spinner keeps only the placeholder shown in onCreate.
        Call<StateListResponse> call = restClient.getAllStatesList("application/json", getEepicHashNew(), "", "application/x-www-form-urlencoded");
        call.enqueue(new ApiCallback<StateListResponse>(call, context()) {
            @Override
            public void onResponse(Call<StateListResponse> call, Response<StateListResponse> response) {
                if (response.body() != null) {
                    showInSpinner(spinnerState, stateList, statePlaceholder(), response.body().getStates());
                }
            }
        });
    }

    private void loadDistricts(String stateValue) {
        CdacDistric placeholder = new CdacDistric();
        placeholder.setText("Select District");
        placeholder.setValue("-1");
        // The old districts are replaced with only the placeholder before the request, so a
        // district from the previous state can't stay selectable while the new list loads. The
        // callback reuses this same placeholder object.
        showInSpinner(spinnerDistrict, districtList, placeholder, null);
        Call<DistrictListResponse> call = restClient.getCdacAllDistrict("application/json", getEepicHashNew(), "", " application/x-www-form-urlencoded", stateValue);
        call.enqueue(new ApiCallback<DistrictListResponse>(call, context()) {
            @Override
            public void onResponse(Call<DistrictListResponse> call, Response<DistrictListResponse> response) {
                if (response.body() != null) {
                    showInSpinner(spinnerDistrict, districtList, placeholder, response.body().getList());
                }
            }
        });
    }

    private void loadAssemblies(String stateValue, String districtValue) {
        CdacAssembly placeholder = new CdacAssembly();
        placeholder.setAcNo(-1);
        placeholder.setAcName("Select Assembly");
        // Works like loadDistricts, except that the placeholder is marked by acNo -1 and uses the
        // "Select Assembly" label that validateForm checks for.
        showInSpinner(spinnerAssembly, assemblyList, placeholder, null);
        Call<AssemblyResponse> call = restClient.getCdacAllAssembly("application/json", getEepicHashNew(), "", " application/x-www-form-urlencoded", stateValue, districtValue);
        call.enqueue(new ApiCallback<AssemblyResponse>(call, context()) {
            @Override
            public void onResponse(Call<AssemblyResponse> call, Response<AssemblyResponse> response) {
                if (response.body() != null) {
                    showInSpinner(spinnerAssembly, assemblyList, placeholder, response.body().getAssemblies());
                }
            }
        });
    }

    @OnFocusChange({R.id.edtNameOfApplicant, R.id.edtSurnameOfApplicant})
    public void OnFocusChange(View view, boolean hasFocus) {
        switch (view.getId()) {
            case R.id.edtSurnameOfApplicant:
                // Runs only when the field loses focus, and only for form8, the one type whose
                // regional rows are visible. The result is written into the matching regional
                // field using the language for stateCode. On an IOException the error is only
                // logged and the regional field is left unchanged.
                if (!hasFocus && formType.equalsIgnoreCase("form8")) {
                    try {
                        TransliterationHelper.transliterate(edtSurnameOfApplicant.getText().toString().trim(), edtSurnameOfApplicantInRegional, TransliterationHelper.getLanguageCode(stateCode));
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                break;
            case R.id.edtNameOfApplicant:
                if (!hasFocus && formType.equalsIgnoreCase("form8")) {
                    try {
                        TransliterationHelper.transliterate(edtNameOfApplicant.getText().toString().trim(), edtNameOfApplicantInRegional, TransliterationHelper.getLanguageCode(stateCode));
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }

                break;
        }
    }

    /**
     * Checks run in a fixed order and stop at the first failure. Field problems set an error and
     * take focus, while spinner, correction-type and regional problems show a toast.
     */
    public boolean validateForm() {
        if (spinnerState != null) {
            // Each spinner check compares the selected item's toString with its placeholder label,
            // case-insensitively, so it only catches the placeholder when the model prints that
            // label.
            if (spinnerState.getSelectedItem().toString().equalsIgnoreCase("Select State")) {
                showToastMessage(getString(R.string.please_select_state));
                return false;
            }
        }
        if (spinnerDistrict != null) {
            if (spinnerDistrict.getSelectedItem().toString().equalsIgnoreCase("Select District")) {
                showToastMessage(getString(R.string.please_select_district));
                return false;
            }
        }
        if (spinnerAssembly != null) {
            if (spinnerAssembly.getSelectedItem().toString().equalsIgnoreCase("Select Assembly")) {
                showToastMessage(getString(R.string.please_select_ac));
                return false;
            }
        }
        if (TextUtils.isEmpty(edtNameOfApplicant.getText().toString().trim())) {
            edtNameOfApplicant.setError("" + getString(R.string.please_enter_name));
            edtNameOfApplicant.requestFocus();
            return false;
        }
        // Email is optional, and it is checked only when something was entered.
        if (!TextUtils.isEmpty(edtEmailId.getText().toString().trim()) && !AppUtils.isValidEmail(edtEmailId.getText().toString().trim())) {
            edtEmailId.setError("" + getString(R.string.please_enter_valid_email));
            edtEmailId.requestFocus();
            return false;
        }
        // The mobile must be non-empty, pass isValidPhone and be exactly 10 characters after
        // trimming. For example, " 9876543210 " trims to 10 characters and passes the length
        // check, while "98765" fails it.
        if (TextUtils.isEmpty(edtMobileNumber.getText().toString().trim())) {
            edtMobileNumber.setError("" + getString(R.string.please_enter_mobile));
            edtMobileNumber.requestFocus();
            return false;
        }
        if (!AppUtils.isValidPhone(edtMobileNumber.getText().toString().trim())) {
            edtMobileNumber.setError("" + getString(R.string.please_enter_valid_mobile));
            edtMobileNumber.requestFocus();
            return false;
        }
        if (edtMobileNumber.getText().toString().trim().length() != 10) {
            edtMobileNumber.setError("" + getString(R.string.please_enter_valid_mobile));
            edtMobileNumber.requestFocus();
            return false;
        }
        if (TextUtils.isEmpty(edtPartNoElectoralRoll.getText().toString().trim())) {
            edtPartNoElectoralRoll.setError(getString(R.string.please_enter_part_number));
            edtPartNoElectoralRoll.requestFocus();
            return false;
        }
        if (TextUtils.isEmpty(edtSerialNoElectoralRoll.getText().toString().trim())) {
            edtSerialNoElectoralRoll.setError(getString(R.string.please_enter_serial_number));
            edtSerialNoElectoralRoll.requestFocus();
            return false;
        }
        // The correction type is checked after all the text fields, so a form with no type and a
        // blank name reports the name first.
        if (!radioButtonMyEntryAppearing.isChecked() && !radioButtonShiftedMyPlace.isChecked() && !radioButtonDeletionOfName.isChecked()) {
            showToastMessage(getString(R.string.please_select_type_of_correction));
            return false;
        }
        // A regional name is required whenever its row is visible, but a regional surname is
        // required only when a surname was typed.
        if (llNameOfApplicantInRegional.getVisibility() == View.VISIBLE && TextUtils.isEmpty(edtNameOfApplicantInRegional.getText().toString().trim())) {
            showToastMessage(getString(R.string.please_click_on_in_regional_box));
            return false;
        }
        if (llSurnameOfApplicantInRegional.getVisibility() == View.VISIBLE) {
            if (!TextUtils.isEmpty(edtSurnameOfApplicant.getText().toString().trim()) && TextUtils.isEmpty(edtSurnameOfApplicantInRegional.getText().toString().trim())) {
                showToastMessage(getString(R.string.please_click_on_in_regional_box));
                return false;
            }
        }
        // The name gets the triple-repeat check only after the emptiness check above, so this
        // never runs on an empty name.
        if (!InputValidator.hasNoTripleRepeat(edtNameOfApplicant.getText().toString().trim())) {
            edtNameOfApplicant.setError("" + getString(R.string.please_enter_valid_name));
            edtNameOfApplicant.requestFocus();
            return false;
        }
        if (llNameOfApplicantInRegional.getVisibility() == View.VISIBLE) {
            if (!InputValidator.isNoSymbols50(edtNameOfApplicantInRegional.getText().toString().trim())) {
                edtNameOfApplicantInRegional.setError("" + getString(R.string.please_click_on_in_regional_box_valid));
                edtNameOfApplicantInRegional.requestFocus();
                return false;
            }
        }
        // The surname is optional, and the alphabetic and apostrophe check applies only when one
        // is given.
        if (!TextUtils.isEmpty(edtSurnameOfApplicant.getText().toString().trim())) {
            if (!InputValidator.isAlphabeticApostrophe(edtSurnameOfApplicant.getText().toString().trim())) {
                edtSurnameOfApplicant.setError("" + getString(R.string.please_click_on_in_regional_box_valid));
                edtSurnameOfApplicant.requestFocus();
                return false;
            }
        }
        if (llSurnameOfApplicantInRegional.getVisibility() == View.VISIBLE) {
            if (!TextUtils.isEmpty(edtSurnameOfApplicantInRegional.getText().toString().trim())) {
                if (!InputValidator.isNoSpecialCharacters50(edtSurnameOfApplicantInRegional.getText().toString().trim())) {
                    edtSurnameOfApplicantInRegional.setError("" + getString(R.string.please_click_on_in_regional_box_valid));
                    edtSurnameOfApplicantInRegional.requestFocus();
                    return false;
                }
            }
        }
        // The EPIC number is optional and goes through isSlashDashCode only when one is entered.
        if (!TextUtils.isEmpty(edtEpicNo.getText().toString().trim())) {
            if (!InputValidator.isSlashDashCode(edtEpicNo.getText().toString().trim())) {
                edtEpicNo.setError(getString(R.string.please_enter_epic_no_valid));
                edtEpicNo.requestFocus();
                return false;
            }

        }

        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_voter_correction_of_entries);
        setUpToolbar(getString(R.string.correction_forms), true);
        // Views must be bound before the radio buttons, rows and spinners below are touched.
        unbinder = ButterKnife.bind(VoterCorrectionOfEntriesActivity.this);
        // The lists must exist before the listeners or showInSpinner run, and they are never
        // replaced after this.
        stateList = new ArrayList<>();
        districtList = new ArrayList<>();
        assemblyList = new ArrayList<>();
        // Registered as not exported, so only broadcasts from within the app reach docReceiver. It
        // is unregistered in onDestroy.
        registerReceiver(docReceiver, new IntentFilter(paramIsPartSerialSearch), Context.RECEIVER_NOT_EXPORTED);
        // The caller's values come as a Bundle stored under Intent.EXTRA_INTENT rather than as
        // direct extras.
        Bundle intent = getIntent().getBundleExtra(Intent.EXTRA_INTENT);
        if (intent != null) {
            formType = intent.getString(paramFormType);
            // Each form type checks its own radio button and disables the other two, so the user
            // can't change the correction type. Only form8 shows the regional rows, which
            // validateForm then requires.
            if (formType.equalsIgnoreCase("form8")) {
                radioButtonMyEntryAppearing.setChecked(true);
                radioButtonShiftedMyPlace.setEnabled(false);
                radioButtonDeletionOfName.setEnabled(false);
                llNameOfApplicantInRegional.setVisibility(View.VISIBLE);
                llSurnameOfApplicantInRegional.setVisibility(View.VISIBLE);
                tvFirstScreenDeclaration.setText(getString(R.string.form_8_first_screen_declaration));
            } else if (formType.equalsIgnoreCase("form8a")) {
                radioButtonMyEntryAppearing.setEnabled(false);
                radioButtonShiftedMyPlace.setChecked(true);
                radioButtonDeletionOfName.setEnabled(false);
                llNameOfApplicantInRegional.setVisibility(View.GONE);
                llSurnameOfApplicantInRegional.setVisibility(View.GONE);
                tvFirstScreenDeclaration.setText(getString(R.string.form_8a_first_screen_declaration));
            } else if (formType.equalsIgnoreCase("form7")) {
                radioButtonMyEntryAppearing.setEnabled(false);
                radioButtonShiftedMyPlace.setEnabled(false);
                radioButtonDeletionOfName.setChecked(true);
                llNameOfApplicantInRegional.setVisibility(View.GONE);
                llSurnameOfApplicantInRegional.setVisibility(View.GONE);
                // For form7 the declaration text is set, but its view stays hidden.
                tvFirstScreenDeclaration.setVisibility(View.GONE);
                tvFirstScreenDeclaration.setText(getString(R.string.form_7_first_screen_declaration));
            }
        }
        // This must come before loadStates, which calls restClient right away.
        restClient = RetrofitClients.getNvspMasterRetrofit().create(RestClient.class);

        // The dialog does not stop setup, so listeners are attached and the state request is still
        // sent.
        if (!AppUtils.isNetworkAvailable(context())) {
            AppUtils.showMobileDataDialog(context());
        }
        setUpListeners();
        // The spinners show their placeholders until the lists come, and the states are asked for
        // at once; picking a state loads its districts, and a district its assemblies.
        showInSpinner(spinnerState, stateList, statePlaceholder(), null);
        loadStates();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // After unbind, the bound views are null. docReceiver checks for that in case a broadcast
        // arrives.
        if (unbinder != null) {
            unbinder.unbind();
        }
        // Nulling the field after unregistering means unregisterReceiver is called only once.
        if (docReceiver != null) {
            unregisterReceiver(docReceiver);
            docReceiver = null;
        }
    }

}
