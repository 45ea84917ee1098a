/*
 * Runs the OTP step of sign-in: it reads an is_register flag and the stored mobile number, then
 * either hides the user-info form or fills cascading state, district and assembly spinners from
 * REST calls. Each spinner shows a list whose index 0 is a "Select" placeholder, and a selection
 * listener loads the next level. The four one-digit pin boxes move focus forward and back as they
 * fill or empty. Resend posts to the login client. Verify validates the form, posts the OTP with
 * the user details and, on success, stores the session in PrefsHelper and opens ChooseLanguage.
 */
package com.dravevik.citizen.features.home.ECI_Home.CVIGIL;

import app.common.AppUtils;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dravevik.citizen.BaseActivity;
import com.dravevik.citizen.DataRepository.Model.cvigilModel.AssemblyResponse;
import com.dravevik.citizen.DataRepository.Model.cvigilModel.DistrictResponse;
import com.dravevik.citizen.DataRepository.Model.cvigilModel.StateResponse;
import com.dravevik.citizen.DataRepository.RestClient;
import com.dravevik.citizen.R;
import com.dravevik.citizen.features.home.HomeActivity;

import app.core.PrefsHelper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.api.RetrofitClients;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OTPActivity extends BaseActivity  {
    /**
     * Set from PrefsHelper only when the launching intent carries the bundle; otherwise it stays
     * null and is sent that way.
     */
    String mobileNumber;
    /**
     * 1 hides the user-info form and skips its checks; 0, which is also the default when no bundle
     * arrives, requires the form.
     */
    int isRegister;
    RestClient restClient;

    @BindView(R.id.tv_resend)
    TextView tvResendOtp;
    @BindView(R.id.tv_verify)
    TextView tvVerifyOtp;
    @BindView(R.id.tv_otpcancel)
    TextView tv_cancel;
    @BindView(R.id.pin_first_edittext)
    EditText etPin1;
    @BindView(R.id.pin_second_edittext)
    EditText etPin2;
    @BindView(R.id.pin_third_edittext)
    EditText etPin3;
    @BindView(R.id.pin_forth_edittext)
    EditText etPin4;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_address)
    EditText etAddress;
    @BindView(R.id.et_pincode)
    EditText etPincode;
    @BindView(R.id.sp_state)
    Spinner spState;
    @BindView(R.id.sp_ac)
    Spinner spAC;
    @BindView(R.id.ll_userInfo)
    LinearLayout llUserInfo;
    @BindView(R.id.sp_district)
    Spinner spDistrict;
    @BindView(R.id.cb_acknowledgement)
    CheckBox cbAcknowledgement;
    /**
     * Each list gets its placeholder at index 0 in its setup*Spinner method, and its ArrayAdapter
     * wraps this same list, so changing the list and calling notifyDataSetChanged updates the
     * spinner.
     */
    private List<StateResponse> states;
    private List<DistrictResponse> districts;
    private List<AssemblyResponse> assemblies;
    private ArrayAdapter<StateResponse> stateAdapter;
    private ArrayAdapter<DistrictResponse> districtAdapter;
    private ArrayAdapter<AssemblyResponse> assemblyAdapter;
    /**
     * Kept so the district branch can pass the chosen state together with the district number to
     * loadAssemblies.
     */
    String stateCode = "";
    int districtCode;
    /**
     * One listener serves both the state and the district spinner and branches on the view id.
     * Position 0 is the placeholder, so choosing it resets the child spinner to its own
     * placeholder instead of loading anything. For example, choosing the state at position 3 reads
     * states.get(3)'s code and loads that state's districts.
     */
    AdapterView.OnItemSelectedListener spinnerItemListener = new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            Spinner spinner = (Spinner) parent;
            switch (spinner.getId()) {
                case R.id.sp_state:
                    if (spState.getSelectedItemPosition() != 0) {
                        stateCode = states.get(position).getStateCode();
                        loadDistricts(stateCode);
                    } else {
                        spDistrict.setSelection(0);
                    }
                    break;
                case R.id.sp_district:
                    if (spDistrict.getSelectedItemPosition() != 0) {
                        districtCode = districts.get(position).getDistNo();
                        loadAssemblies(stateCode, districtCode);
                    } else {
                        spAC.setSelection(0);
                    }
                    break;
            }
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {
        }
    };

    /**
     * Posts ST_CODE and DIST_NO_HDQTR, then rebuilds the assembly list from the response. The list
     * is cleared and given a new placeholder only when it is non-empty, which setupAssemblySpinner
     * ensures. Example: [placeholder, A, B] followed by a response of [C] becomes [placeholder,
     * C].
     */
    private void loadAssemblies(String stateCode, int distCode) {
        showProgressDialog();
        HashMap<String, Object> data = new HashMap<>();
        data.put("ST_CODE", stateCode);
        data.put("DIST_NO_HDQTR", distCode);
        restClient.getAssemblyList(data).enqueue(new Callback<List<AssemblyResponse>>() {
            @Override
            public void onResponse(Call<List<AssemblyResponse>> call, Response<List<AssemblyResponse>> response) {
                if (response.body() != null) {
                    if (assemblies.size() > 0) {
                        assemblies.clear();
                        AssemblyResponse noneState = new AssemblyResponse();
                        noneState.setAcNo(-1);
                        noneState.setAcNameEn("Select Assembly");
                        noneState.setAcNameHi("विधानसभा का चयन करें");
                        assemblies.add(0, noneState);
                    }
                    assemblies.addAll(response.body());
                    assemblyAdapter.notifyDataSetChanged();
                }
                // The dialog is hidden whether or not a body arrived; onFailure hides it too but
                // shows no message.
                hideProgressDialog();
            }

            @Override
            public void onFailure(Call<List<AssemblyResponse>> call, Throwable t) {
                hideProgressDialog();
            }
        });
    }

    /**
     * Posts ST_CODE and replaces the district list the same way as loadAssemblies. It also cuts
     * the assembly list back to its placeholder, so assemblies from an earlier district don't stay
     * once the state changes.
     */
    private void loadDistricts(String code) {
        showProgressDialog();
        HashMap<String, Object> data = new HashMap<>();
        data.put("ST_CODE", code);
        restClient.getDistrictList(data).enqueue(new Callback<List<DistrictResponse>>() {
            @Override
            public void onResponse(Call<List<DistrictResponse>> call, Response<List<DistrictResponse>> response) {
                try {
                    if (response.body() != null) {
                        if (districts.size() > 0) {
                            districts.clear();
                            DistrictResponse noneState = new DistrictResponse();
                            noneState.setDistNo(-1);
                            noneState.setDistNameEn("Select District");
                            noneState.setDistNameHi("जिला का चयन करें");
                            districts.add(0, noneState);
                        }
                        // Only the list is reset here; the assembly adapter is not notified in
                        // this callback.
                        if (assemblies.size() > 0) {
                            assemblies.clear();
                            AssemblyResponse noneState = new AssemblyResponse();
                            noneState.setAcNo(-1);
                            noneState.setAcNameEn("Select Assembly");
                            noneState.setAcNameHi("विधानसभा का चयन करें");
                            assemblies.add(0, noneState);
                        }

                        districts.addAll(response.body());
                        districtAdapter.notifyDataSetChanged();
                        // The district listener is attached only after the first district list
                        // arrives; later loads set the same listener again.
                        spDistrict.setOnItemSelectedListener(spinnerItemListener);
                    }
                    hideProgressDialog();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<List<DistrictResponse>> call, Throwable t) {
                hideProgressDialog();
            }
        });
    }

    /**
     * Appends the response without clearing the list. It is called only from onCreate, after
     * setupStateSpinner, so the placeholder stays at index 0.
     */
    private void loadStates() {
        showProgressDialog();
        restClient.getStatesList().enqueue(new Callback<List<StateResponse>>() {
            @Override
            public void onResponse(Call<List<StateResponse>> call, Response<List<StateResponse>> response) {
                if (response.body() != null) {
                    states.addAll(response.body());
                    stateAdapter.notifyDataSetChanged();
                    // Attached only once the states have loaded, so a selection callback always
                    // finds the list filled.
                    spState.setOnItemSelectedListener(spinnerItemListener);
                }
                hideProgressDialog();
            }

            @Override
            public void onFailure(Call<List<StateResponse>> call, Throwable t) {
                hideProgressDialog();
            }
        });
    }

    /**
     * Returns false at the first failed check and shows that check's error. For new users
     * (isRegister 0) it checks name, address, the state and district placeholders, the optional
     * pincode and the acknowledgement box. The pin boxes are checked in both modes. Example:
     * pincode "5600" has length 4, not 6, so it fails; an empty pincode passes.
     */
    private boolean validateInputs() {
        if (isRegister == 0) {
            if (TextUtils.isEmpty(etName.getText().toString().trim())) {
                etName.setError(getString(R.string.error_name));
                etName.requestFocus();
                return false;
            }
            if (TextUtils.isEmpty(etAddress.getText().toString().trim())) {
                etAddress.setError(getString(R.string.error_address));
                etAddress.requestFocus();
                return false;
            }

            // The placeholder is found by the selected item's toString text, in English or Hindi,
            // so this check only works while the model's toString returns one of these labels.
            if (spState.getSelectedItem().toString().trim().equals("Select State") || spState.getSelectedItem().toString().trim().equals("राज्य चुनें")) {
                showSnackBar(spState, getString(R.string.error_state));
                return false;
            }

            if (spDistrict.getSelectedItem().toString().trim().equals("Select District") || spDistrict.getSelectedItem().toString().trim().equals("जिला का चयन करें")) {
                showSnackBar(spState, getString(R.string.error_district));
                return false;
            }

            // The pincode is optional: only a non-empty value has to be exactly six characters.
            if (!TextUtils.isEmpty(etPincode.getText().toString().trim())) {
                if (etPincode.getText().toString().trim().length() != 6) {
                    showSnackBar(etPincode, getString(R.string.error_pincode));
                    return false;
                }
            }
            if (!cbAcknowledgement.isChecked()) {
                showSnackBar(etPincode, getString(R.string.error_acknowledgement));
                return false;
            }
        }

        // Each box is checked only for being empty; the digits themselves are not checked here.
        if (TextUtils.isEmpty(etPin1.getText().toString().trim()) || TextUtils.isEmpty(etPin2.getText().toString().trim()) || TextUtils.isEmpty(etPin3.getText().toString().trim()) || TextUtils.isEmpty(etPin4.getText().toString().trim())) {
            showSnackBar(etPincode, getString(R.string.error_otp));
            return false;
        }
        return true;
    }

    /**
     * Resend and verify both check the network first and show the network dialog when it is down.
     * Cancel returns to HomeActivity through gotoActivityWithAllFinish.
     */
    @Override
    @OnClick({R.id.tv_resend,
            R.id.tv_verify, R.id.tv_otpcancel})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_resend:
                if (AppUtils.isNetworkConnected(context())) {
                    requestOtp();
                } else {
                    AppUtils.showNetworkErrorDialog(context());
                }
                break;
            case R.id.tv_otpcancel:
                gotoActivityWithAllFinish(HomeActivity.class,null);
                break;
            case R.id.tv_verify:
                if (validateInputs()) {
                    if (AppUtils.isNetworkConnected(context())) {
                        verifyOtp2();
                    } else {
                        AppUtils.showNetworkErrorDialog(context());
                    }
                }
                break;
        }
    }

    String fcmId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_otp);
        ButterKnife.bind(this);

        // The lists must exist before the setup*Spinner methods add placeholders to them and wrap
        // them in adapters.
        states = new ArrayList<>();
        districts = new ArrayList<>();
        assemblies = new ArrayList<>();
        restClient =
                RetrofitClients.getClient().create(RestClient.class);

        Intent intent = getIntent();
        // The flags come from a Bundle stored under Intent.EXTRA_INTENT. Without it, isRegister
        // stays 0, no spinner is set up and mobileNumber stays null.
        Bundle bundle = intent.getBundleExtra(Intent.EXTRA_INTENT);
        if (bundle != null) {
            isRegister = bundle.getInt("is_register");

            if (isRegister == 1) {
                llUserInfo.setVisibility(View.GONE);
            } else {
                // The adapters are created before loadStates runs, so its callback has
                // stateAdapter ready to notify.
                setupStateSpinner();
                setupDistrictSpinner();
                setupAssemblySpinner();
                if (AppUtils.isNetworkConnected(context())) {
                    loadStates();
                } else {
                    AppUtils.showNetworkErrorDialog(context());
                }
            }

            mobileNumber = PrefsHelper.getString(OTPActivity.this, "ngs_user_mobile_number");
        }

        // Once a box holds one character, focus moves to the next box. Boxes 2 to 4 send focus
        // back when they become empty. etPin1 has no box before it and etPin4 none after it.
        etPin1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (etPin1.getText().toString().length() == 1)     //size as per your requirement
                {
                    etPin2.requestFocus();
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        etPin2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (etPin2.getText().toString().length() == 1)     //size as per your requirement
                {
                    etPin3.requestFocus();
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable.length() == 0) {
                    etPin1.requestFocus();
                }
            }
        });
        etPin3.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (etPin3.getText().toString().length() == 1)     //size as per your requirement
                {
                    etPin4.requestFocus();
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable.length() == 0) {
                    etPin2.requestFocus();
                }
            }
        });
        etPin4.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable.length() == 0) {
                    etPin3.requestFocus();
                }
            }
        });
    }

    /**
     * Posts the mobile number, device id and fcm id through the login client. Only a false success
     * flag, an error body or a failure shows a message; a successful resend changes nothing on
     * screen.
     */
    private void requestOtp() {
        showProgressDialog();
        HashMap map = new HashMap<>();
        map.put("mobile_number", mobileNumber);
        // "" + value turns a null device id into the text "null" instead of putting a null into
        // the map.
        map.put("device_id", "" + AppUtils.getDeviceId(this));
        map.put("fcm_id", "" + fcmId);

        RetrofitClients.getLoginClient().create(RestClient.class).login(map).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    hideProgressDialog();
                    if (response.body() != null) {
                        // ResponseBody.string() consumes the body, so it is read once and parsed
                        // from that single string.
                        JSONObject jsonObject = new JSONObject(response.body().string());
                        if (!jsonObject.getBoolean("success")) {
                            String reason = jsonObject.getString("error");
                            showSnackBar(etName, "" + reason);
                        }
                    } else {
                        // A non-2xx response has no body, so the reason is taken from errorBody;
                        // optString gives an empty text when errorMessage is missing.
                        JSONObject errorObject = new JSONObject(response.errorBody().string());
                        String msg = errorObject.optString("errorMessage");
                        showSnackBar(etName, "" + msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    showToastMessage("Something went wrong! " + e.getMessage());
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                hideProgressDialog();
                showToastMessage("Something went wrong! " + t.getMessage());
            }
        });
    }

    /**
     * Each setup method puts a placeholder with code -1 at index 0 and wraps the list in an
     * adapter that uses spinner_item for both the closed view and the dropdown.
     */
    private void setupAssemblySpinner() {
        AssemblyResponse selectItem = new AssemblyResponse();
        selectItem.setAcNo(-1);
        selectItem.setAcNameEn("Select Assembly");
        selectItem.setAcNameHi("विधानसभा का चयन करें");
        assemblies.add(0, selectItem);
        assemblyAdapter = new ArrayAdapter<>(OTPActivity.this,
                R.layout.spinner_item, assemblies);
        assemblyAdapter.setDropDownViewResource(R.layout.spinner_item);
        spAC.setAdapter(assemblyAdapter);
    }

    private void setupDistrictSpinner() {
        DistrictResponse selectItem = new DistrictResponse();
        selectItem.setDistNo(-1);
        selectItem.setDistNameEn("Select District");
        selectItem.setDistNameHi("जिला का चयन करें");
        districts.add(0, selectItem);
        districtAdapter = new ArrayAdapter<>(OTPActivity.this,
                R.layout.spinner_item, districts);
        districtAdapter.setDropDownViewResource(R.layout.spinner_item);
        spDistrict.setAdapter(districtAdapter);
    }

    private void setupStateSpinner() {
        StateResponse selectItem = new StateResponse();
        selectItem.setStateCode("-1");
        selectItem.setStateName("Select State");
        selectItem.setStateNameHindi("राज्य चुनें");
        states.add(0, selectItem);
        stateAdapter = new ArrayAdapter<>(OTPActivity.this,
                R.layout.spinner_item, states);
        stateAdapter.setDropDownViewResource(R.layout.spinner_item);
        spState.setAdapter(stateAdapter);
    }
    /**
     * Joins the four boxes into the OTP, e.g. "1", "2", "3", "4" becomes "1234".
     */
    private void verifyOtp2() {
        showProgressDialog();
        String otpString = etPin1.getText().toString().trim() + etPin2.getText().toString().trim() + etPin3.getText().toString().trim() + etPin4.getText().toString().trim();
        // The register value sent is the inverse of isRegister: isRegister 1 sends 0, and
        // isRegister 0 sends 1.
        int mIsRegister = isRegister == 1 ? 0 : 1;
        HashMap map = new HashMap<>();
        map.put("mobile_number", mobileNumber);
        map.put("device_id", "" + AppUtils.getDeviceId(this));
        map.put("fcm_id", "" + fcmId);
        map.put("OTP", "" + otpString);
        map.put("register", mIsRegister);
        // Name and address are sent in both modes, even when the form is hidden.
        map.put("name", "" + etName.getText().toString().trim());
        map.put("address", "" + etAddress.getText().toString().trim());
        if (isRegister == 0) {
            // Spinner positions index the same lists the adapters show, so a position maps
            // straight to its model; validateInputs has already ruled out position 0.
            map.put("state", "" + states.get(spState.getSelectedItemPosition()).getStateCode());
            map.put("district", "" + districts.get(spDistrict.getSelectedItemPosition()).getDistNo());
            // The assembly is optional: its number is sent only when the list holds more than the
            // placeholder and a real entry is chosen; otherwise ac is empty.
            if (assemblies.size() > 1 && spAC.getSelectedItemPosition() != 0)
                map.put("ac", "" + assemblies.get(spAC.getSelectedItemPosition()).getAcNo());
            else
                map.put("ac", "");
        } else {
            // Users who are already registered send empty location fields.
            map.put("state", "");
            map.put("district", "");
            map.put("ac", "");
        }
        // The pincode is always sent, empty or not, trimmed like the other text fields.
        map.put("pincode", "" + etPincode.getText().toString().trim());
        RetrofitClients.getClient().create(RestClient.class).verifyOtp(map).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {


                try {
                    hideProgressDialog();
                    if (response.body() != null) {
                        JSONObject jsonObject = new JSONObject(response.body().string());
                        // On success it stores the login flags, token and user name, then moves to
                        // ChooseLanguage. A missing token or user_details.name throws
                        // JSONException before anything is stored, and a message is shown.
                        if (jsonObject.getBoolean("success")) {
                            String token = jsonObject.getString("token");
                            String userName = jsonObject.getJSONObject("user_details").getString("name");
                            PrefsHelper.putBoolean(context(), "is_login", true);
                            PrefsHelper.putBoolean(context(), "is_guest", false);
                            PrefsHelper.putString(context(), "token", token);
                            PrefsHelper.putString(context(), "user_name", userName);
                            gotoActivityWithFinish(ChooseLanguage.class, null);
                        } else {
                            String reason = jsonObject.getString("error");
                            showSnackBar(tvVerifyOtp, "" + reason);
                        }
                    } else {
                        JSONObject errorObject = new JSONObject(response.errorBody().string());
                        String msg = errorObject.optString("errorMessage");
                        showSnackBar(tvVerifyOtp, "" + msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    showToastMessage("Something went wrong! " + e.getMessage());
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                hideProgressDialog();
                showToastMessage("Something went wrong! " + t.getMessage());
            }
        });
    }
}
