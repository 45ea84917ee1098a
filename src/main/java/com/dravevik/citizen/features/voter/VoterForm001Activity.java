/*
 * Leads the applicant through six steps held in a ViewFlipper, where the displayed child index is
 * the step number. The state, district and assembly spinners are filled from the offline database.
 * Each Next runs the check for the shown step before moving on, and on the last step it builds a
 * JSON form and posts it. onCreate must bind the activity first, because the per-step holders are
 * bound against the screen roots that this binding supplies.
 */
package com.dravevik.citizen.features.voter;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.appcompat.widget.AppCompatSpinner;

import com.dravevik.citizen.BaseActivity;
import com.dravevik.citizen.DataRepository.RestClient;
import com.dravevik.citizen.R;
import com.dravevik.citizen.offline.db.TAc;
import com.dravevik.citizen.offline.db.TDistrict;
import com.dravevik.citizen.offline.db.TState;
import com.google.android.material.textfield.TextInputEditText;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.common.AppUtils;
import app.core.PrefsHelper;
import app.offline.AppDatabaseHolder;
import butterknife.ButterKnife;
import butterknife.Unbinder;
import network.ApiClientProvider;
import retrofit2.Call;

/**
 * Form 001 (duplicate EPIC) in six steps: constituency, applicant, address, relative, reason and
 * delivery mode, declaration. Its views, listeners and screen holders are bound by the
 * VoterForm001Activity*_ViewBinding classes; Next checks the shown step and, on the last one,
 * sends the form as the other form screens do (submitNewVoterRegistationWithToken, reply through
 * FormSubmitCallback). Nothing routes here; the screen is opened by name.
 */
public class VoterForm001Activity extends BaseActivity {

    /**
     * Child index 0 to 5 picks the case in validateShownStep and the step that Next or Back moves
     * from.
     */
    ViewFlipper viewFlipper;
    TextView tvProgress1, tvProgress2, tvProgress3, tvProgress4, tvProgress5, tvProgress6;
    View view_1, view_2, view_3, view_4, view_5;
    ImageView ivBackward;
    TextView tvNext;
    /**
     * Roots of the six steps, set by the activity binding and used below as the lookup roots of
     * the step holders.
     */
    View screenLayout0, screenLayout1, screenLayout2, screenLayout3, screenLayout4, screenLayout5;

    IncludeLayoutScreen0 screen0;
    IncludeLayoutScreen1 screen1;
    IncludeLayoutScreen2 screen2;
    IncludeLayoutScreen3 screen3;
    IncludeLayoutScreen4 screen4;
    IncludeLayoutScreen5 screen5;
    private Unbinder unbinder;
    /**
     * Backs the state spinner, so a spinner position indexes this list directly; index 0 is a
     * placeholder with code "-1".
     */
    private final List<TState> states = new ArrayList<>();
    /**
     * Refilled on each state selection and shown through a new adapter each time.
     */
    private final List<TDistrict> districts = new ArrayList<>();
    private final List<TAc> assemblies = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view must exist before ButterKnife.bind searches the window for views.
        setContentView(R.layout.activity_voter_form001);
        setUpToolbar(getString(R.string.app_name), true);
        // This bind fills screenLayout0 to screenLayout5, which the holder binds below need as
        // roots.
        unbinder = ButterKnife.bind(this);
        screen0 = new IncludeLayoutScreen0();
        screen1 = new IncludeLayoutScreen1();
        screen2 = new IncludeLayoutScreen2();
        screen3 = new IncludeLayoutScreen3();
        screen4 = new IncludeLayoutScreen4();
        screen5 = new IncludeLayoutScreen5();
        // Each holder is bound under its own step root, so an id used on two steps (spinnerState
        // on steps 1 and 3) resolves to that step's copy.
        ButterKnife.bind(screen0, screenLayout0);
        ButterKnife.bind(screen1, screenLayout1);
        ButterKnife.bind(screen2, screenLayout2);
        ButterKnife.bind(screen3, screenLayout3);
        ButterKnife.bind(screen4, screenLayout4);
        ButterKnife.bind(screen5, screenLayout5);
        // Prefills the declaration date and the mobile number, so a user can skip those fields.
        screen5.edtDate.setText(AppUtils.getCurrentDate());
        screen1.edtMobileNumber.setText(PrefsHelper.getString(this, "ngs_user_mobile_number"));
        // Must follow the holder binds, because it sets the adapter on screen0's spinners.
        loadStates();
    }

    private void loadStates() {
        // The placeholder at position 0 lets step 0's check reject "no state" by testing for a
        // position of 0 or less.
        states.clear();
        TState none = new TState();
        none.state_code = "-1";
        none.state_name = "Select State";
        states.add(none);
        // Read directly through the DAO on the calling thread, and appended after the placeholder.
        states.addAll(AppDatabaseHolder.getInstance(getApplicationContext()).getDatabase().offlineDao().getAllStates());
        screen0.spinnerState.setAdapter(new ArrayAdapter<>(this, R.layout.spinner_item, states));
        // Android also reports the initial selection, so at first the placeholder's code "-1" is
        // used for the district and assembly queries.
        screen0.spinnerState.setOnItemSelectedListener(new android.widget.AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(android.widget.AdapterView<?> parent, View view, int position, long id) {
                // The spinner position maps straight to states because the adapter was built on
                // that same list.
                String st = states.get(position).state_code;
                districts.clear();
                districts.addAll(AppDatabaseHolder.getInstance(getApplicationContext()).getDatabase().offlineDao().getDistrictsByState(st));
                screen0.spinnerDistrict.setAdapter(new ArrayAdapter<>(context(), R.layout.spinner_item, districts));
                assemblies.clear();
                // Assemblies are queried by state alone, not by the chosen district.
                assemblies.addAll(AppDatabaseHolder.getInstance(getApplicationContext()).getDatabase().offlineDao().getAcsByState(st));
                screen0.spinnerAssembly.setAdapter(new ArrayAdapter<>(context(), R.layout.spinner_item, assemblies));
            }

            @Override
            public void onNothingSelected(android.widget.AdapterView<?> parent) {
            }
        });
    }

    /** Next, Back and the date of birth field (bound by NextClickListener, BackwardClickListener, DobClickListener). */
    public void OnClick(View v) {
        // Back, the date field and Next share this entry point and are told apart by view id.
        if (v.getId() == R.id.ivBackward) {
            onBackPressed();
        } else if (v.getId() == R.id.edtDOB) {
            showDatePicker();
        } else if (v.getId() == R.id.tvNext) {
            if (!validateShownStep()) {
                return;
            }
            // With six children, Next moves on from steps 0 to 4 and submits on step 5. Going from
            // 4 to 5 switches the label to Submit.
            if (viewFlipper.getDisplayedChild() < viewFlipper.getChildCount() - 1) {
                viewFlipper.showNext();
                if (viewFlipper.getDisplayedChild() == viewFlipper.getChildCount() - 1) {
                    tvNext.setText(R.string.submit);
                }
            } else {
                submitForm();
            }
        }
    }

    /** Trims a name or address field when it loses focus. */
    public void OnFocusChange(View v, boolean hasFocus) {
        // Only an EditText that loses focus is trimmed, and its text is reset only when trimming
        // changes it, so "  abc " becomes "abc".
        if (!hasFocus && v instanceof EditText) {
            EditText e = (EditText) v;
            String t = e.getText().toString();
            if (!t.equals(t.trim())) {
                e.setText(t.trim());
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Back first steps backwards through the flipper and restores the Next label; it leaves
        // the screen only from step 0.
        if (viewFlipper != null && viewFlipper.getDisplayedChild() > 0) {
            viewFlipper.showPrevious();
            tvNext.setText(R.string.next);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * The picker opens 18 years before today. Picking 5 March 2000 gives m=2 (zero-based), which
     * is written as "05-03-2000".
     */
    private void showDatePicker() {
        java.util.Calendar c = java.util.Calendar.getInstance();
        new android.app.DatePickerDialog(this, (view, y, m, d) ->
                screen1.edtDOB.setText(String.format(java.util.Locale.ENGLISH, "%02d-%02d-%04d", d, m + 1, y)),
                c.get(java.util.Calendar.YEAR) - 18, c.get(java.util.Calendar.MONTH), c.get(java.util.Calendar.DAY_OF_MONTH)).show();
    }

    /**
     * Blank or whitespace-only text puts the message on the field, focuses it and returns false;
     * callers chain these calls so they stop at the first failure.
     */
    private boolean required(EditText field, int message) {
        if (TextUtils.isEmpty(field.getText().toString().trim())) {
            field.setError(getString(message));
            field.requestFocus();
            return false;
        }
        return true;
    }

    private boolean validateShownStep() {
        switch (viewFlipper.getDisplayedChild()) {
            case 0:
                // A position of 0 or less covers both the placeholder and no selection at all
                // (-1).
                if (screen0.spinnerState.getSelectedItemPosition() <= 0) {
                    showToastMessage(getString(R.string.please_select_state));
                    return false;
                }
                return true;
            case 1:
                if (!required(screen1.edtNameOfApplicant, R.string.please_enter_name)
                        || !required(screen1.edtEpicNo, R.string.please_enter_epic_no)) {
                    return false;
                }
                // Required presence is checked first; then the trimmed EPIC must also pass the
                // format check.
                if (!AppUtils.isValidEpicNumber(screen1.edtEpicNo.getText().toString().trim())) {
                    screen1.edtEpicNo.setError(getString(R.string.please_enter_epic_no));
                    return false;
                }
                // The mobile number is optional and is checked only when something was typed.
                if (screen1.edtMobileNumber.getText().length() > 0 && !AppUtils.isValidPhone(screen1.edtMobileNumber.getText().toString())) {
                    screen1.edtMobileNumber.setError(getString(R.string.please_enter_valid_number));
                    return false;
                }
                return true;
            case 2:
                // && stops at the first missing field, so only one error is shown at a time.
                return required(screen2.edtHouseNo, R.string.please_enter_name)
                        && required(screen2.edtTownVillage, R.string.please_enter_name);
            case 3:
                return required(screen3.edtNameOfRelativeOfApplicant, R.string.please_enter_father_name);
            case 4:
                // One delivery mode must be chosen before the reason is checked.
                if (!screen4.radioButtonVrcScs.isChecked() && !screen4.radioButtonPost.isChecked() && !screen4.radioButtonBlo.isChecked()) {
                    showToastMessage(getString(R.string.please_select_atleast_one_option));
                    return false;
                }
                return required(screen4.edtReasonForApplying, R.string.please_enter_name);
            // Covers step 5 and any higher index.
            default:
                if (!screen5.checkBoxConfirmation.isChecked()) {
                    showToastMessage(getString(R.string.rememberme));
                    return false;
                }
                return required(screen5.edtPlace, R.string.please_enter_name);
        }
    }

    private static String text(EditText e) {
        return e.getText().toString().trim();
    }

    private void submitForm() {
        JSONObject formJson = new JSONObject();
        try {
            formJson.put("form_type", "form001");
            // Safe to index because step 0 required a position above 0; AC_NO is left out when no
            // assembly is selected.
            formJson.put("ST_CODE", states.get(screen0.spinnerState.getSelectedItemPosition()).state_code);
            if (screen0.spinnerAssembly.getSelectedItem() != null) {
                formJson.put("AC_NO", ((TAc) screen0.spinnerAssembly.getSelectedItem()).ac_code);
            }
            formJson.put("APPLICANT_FMNAME_EN", text(screen1.edtNameOfApplicant));
            formJson.put("APPLICANT_LASTNAME_EN", text(screen1.edtSurnameOfApplicant));
            formJson.put("APPLICANT_DOB", text(screen1.edtDOB));
            formJson.put("APPLICANT_EPIC_NO", text(screen1.edtEpicNo).toUpperCase());
            formJson.put("APPLICANT_MOBILE_NO", text(screen1.edtMobileNumber));
            formJson.put("APPLICANT_EMAIL_ID", text(screen1.edtEmailId));
            formJson.put("HOUSE_NO", text(screen2.edtHouseNo));
            formJson.put("STREET_AREA", text(screen2.edtStreetAreaLocality));
            formJson.put("TOWN_VILLAGE", text(screen2.edtTownVillage));
            formJson.put("POLICE_STATION", text(screen2.edtPoliceStation));
            formJson.put("PINCODE", text(screen2.edtPincode));
            formJson.put("RLN_FMNAME_EN", text(screen3.edtNameOfRelativeOfApplicant));
            formJson.put("RLN_LASTNAME_EN", text(screen3.edtLastNameOfRelativeOfApplicant));
            formJson.put("REASON", text(screen4.edtReasonForApplying));
            // VRC wins over POST, and BLO is the fallback; step 4 ensured that one of the three is
            // checked.
            formJson.put("DELIVERY_MODE", screen4.radioButtonVrcScs.isChecked() ? "VRC" : screen4.radioButtonPost.isChecked() ? "POST" : "BLO");
            formJson.put("APPLICANT_PLACE", text(screen5.edtPlace));
            formJson.put("APPLICANT_DATE", text(screen5.edtDate));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The request body carries the JSON object itself together with the form type.
        HashMap<String, Object> params = new HashMap<>();
        params.put("formJson", formJson);
        params.put("formType", "form001");
        showProgressDialog();
        // The stored token authorizes the call. FormSubmitCallback receives formJson along with
        // the reply and the progress dialog shown just before.
        Call call = ApiClientProvider.getClient().create(RestClient.class)
                .submitNewVoterRegistationWithToken(PrefsHelper.getString(context(), "AUTHENTICATION_TOKEN"), params);
        call.enqueue(new FormSubmitCallback(this, call, context(), formJson));
    }

    @Override
    protected void onDestroy() {
        // Only the activity's binding is undone; the Unbinders returned by the six holder binds
        // are not kept.
        super.onDestroy();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    /** Step 1: constituency. */
    static class IncludeLayoutScreen0 {
        /**
         * Filled when screen0 is bound; loadStates owns the adapters of these three spinners.
         */
        AppCompatSpinner spinnerState, spinnerDistrict, spinnerAssembly;
        TextView tvFirstScreenDeclaration;
    }

    /** Step 2: applicant. */
    static class IncludeLayoutScreen1 {
        EditText edtNameOfApplicant, edtNameOfApplicantInRegional, edtSurnameOfApplicant, edtSurnameOfApplicantInRegional;
        EditText edtDOB, edtEmailId, edtMobileNumber, edtEpicNo;
        LinearLayout llEPIC;
        RadioGroup radioGroupGender;
        RadioButton radioButtonMale, radioButtonFemale, radioButtonOther;
        CheckBox checkBoxConfirmationScreen1;
    }

    /** Step 3: address. */
    static class IncludeLayoutScreen2 {
        /**
         * Step 3's own state and district spinners are never given adapters in this class.
         */
        AppCompatSpinner spinnerState, spinnerDistrict;
        TextInputEditText edtHouseNo, edtStreetAreaLocality, edtTownVillage, edtPoliceStation, edtPincode;
        TextInputEditText edtHouseNoInRegional, edtStreetAreaLocalityInRegional, edtTownVillageInRegional, edtPoliceStationInRegional;
    }

    /** Step 4: relative. */
    static class IncludeLayoutScreen3 {
        TextInputEditText edtNameOfRelativeOfApplicant, edtLastNameOfRelativeOfApplicant;
        TextInputEditText edtNameOfRelativeOfApplicantInRegional, edtLastNameOfRelativeOfApplicantInRegional;
    }

    /** Step 5: reason and delivery mode. */
    static class IncludeLayoutScreen4 {
        EditText edtReasonForApplying;
        /**
         * submitForm reads these three buttons in a fixed order to pick DELIVERY_MODE.
         */
        RadioButton radioButtonVrcScs, radioButtonPost, radioButtonBlo;
    }

    /** Step 6: declaration. */
    static class IncludeLayoutScreen5 {
        CheckBox checkBoxConfirmation;
        /**
         * edtDate is prefilled in onCreate; edtPlace must be filled before submitting.
         */
        EditText edtPlace, edtDate;
    }
}
