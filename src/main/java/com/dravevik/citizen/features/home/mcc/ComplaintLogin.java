/*
 * Runs a two-step phone login: the first submit asks a backend for an OTP for the entered number,
 * and the second submit checks the code the user typed. The otpSent flag switches submitForm
 * between those steps. A countdown posted on the shared Handler updates the button label; when it
 * ends, it clears otpSent and enables the resend text. After a successful check, the "type" extra
 * read in onCreate picks the next screen, and the EVP types first fetch the user's status through
 * checkEvpStatus, which stores it in ElectionPrefs and branches on the status id.
 */
package com.dravevik.citizen.features.home.mcc;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.dravevik.citizen.BaseActivity;
import com.dravevik.citizen.DataRepository.ApiClient;
import com.dravevik.citizen.DataRepository.Model.LogiDataResponse;
import com.dravevik.citizen.DataRepository.Model.RegistrationOtpExists;
import com.dravevik.citizen.DataRepository.RestClient;
import com.dravevik.citizen.R;
import com.dravevik.citizen.features.electoralSearch.ElectoralSearchActivity;
import com.dravevik.citizen.features.home.evp.DigitalEpicActivity;
import com.dravevik.citizen.features.home.evp.EVPDashboard;
import com.dravevik.citizen.features.home.evp.EVPFamilyTaggingDashboard;
import com.dravevik.citizen.features.home.evp.EVPFeedBackActivity;
import com.dravevik.citizen.features.home.myvote.MccHistoryActivity;
import app.common.ElectionPrefs;
import com.dravevik.citizen.utility.EncryptionUtils;
import app.common.AppUtils;
import app.core.PrefsHelper;
import com.dravevik.citizen.utility.timer.CountdownTimer;

import java.io.IOException;
import java.security.SecureRandom;
import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class ComplaintLogin extends BaseActivity implements CountdownListener {
    private EditText phoneField, pinField;
    private Button loginButton;
    private RelativeLayout otpLayout;
    private TextView resendText;
    /**
     * Built in onCreate from ApiClient.getRetrofit and used by verifyOtp; checkEvpStatus and
     * requestOtp create their own clients instead.
     */
    RestClient restClient;
    /**
     * False means the next submit requests an OTP, and true means it verifies one. It is set true
     * when a request succeeds, and back to false after a successful check or when the timer
     * finishes.
     */
    private boolean otpSent;
    /**
     * Replaced in onCreate by the "type" value of the extra bundle, if one is present. Any value
     * not matched in verifyOtp leads to the complaint form.
     */
    private String loginType = "";
    private CountdownTimer countdownTimer;
    /**
     * Tied to the thread that builds the activity, so countdown runnables posted here run on that
     * thread. cancelCountdown empties it completely.
     */
    private Handler handler = new Handler();

    /**
     * The phone must have at least 10 characters (length > 9), so "98765" only shows the
     * invalid-number toast. In the verify step the code must have at least 4 characters.
     */
    private void submitForm() {
        if (phoneField.getText().length() > 9) {
            if (!otpSent) {
                if (AppUtils.isNetworkAvailable(context())) {
                    // Zero-padded to five digits from the range 0..99999, so a draw of 42 becomes
                    // "00042".
                    String otp = String.format("%05d", new SecureRandom().nextInt(100000));
                    try {
                        EncryptionUtils.encrypt(phoneField.getText().toString());
                        String mobile = EncryptionUtils.encrypt("2");
                        String message = EncryptionUtils.encrypt("VHA OTP : " + otp);
                        requestOtp(phoneField.getText().toString().trim(), mobile.trim(), message.trim(), otp);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    AppUtils.showNetworkErrorDialog(context());
                }
            } else {
                if (pinField.getText().toString().length() > 3) {
                    // When offline in the verify step, nothing happens: no dialog and no toast.
                    if (AppUtils.isNetworkAvailable(context())) {
                        verifyOtp(phoneField.getText().toString().trim(), pinField.getText().toString().trim());
                    }
                } else {
                    Toast.makeText(context(), "Please Enter Valid Otp", Toast.LENGTH_LONG).show();
                }
            }
        } else {
            Toast.makeText(context(), getString(R.string.please_enter_valid_number), Toast.LENGTH_LONG).show();
        }
    }

    private void startCountdown() {
        // A new timer is created on each call and bound to loginButton, with this activity as
        // listener so ticks and the finish come back to onTimerTick and onTimerFinish.
        countdownTimer = new CountdownTimer(handler, loginButton, 100000, context());
        countdownTimer.setListener(this);
        handler.removeCallbacks(countdownTimer);
        countdownTimer.textView = loginButton;
        // The remaining time is set directly after construction, before the first run is posted
        // 100 ms later.
        countdownTimer.timeRemaining = 120000;
        handler.postDelayed(countdownTimer, 100);
    }

    /**
     * Sends the number and the typed code as a map through restClient.getOtpDetail. Only a body
     * whose isSuccess is true counts as a login.
     */
    private void verifyOtp(String mobile, String otp) {
        showProgressDialog();

        HashMap<String, String> params = new HashMap<>();
        params.put("mobile", mobile);
        params.put("otp", otp);

        restClient.getOtpDetail(params).enqueue(new Callback<RegistrationOtpExists>() {
            @Override
            public void onResponse(Call<RegistrationOtpExists> call, Response<RegistrationOtpExists> response) {
                if (response.body() != null) {
                    if (response.body().isSuccess()) {
                        hideProgressDialog();
                        // The login flag and number are saved before navigating, so the next
                        // screen can read them.
                        PrefsHelper.putBoolean(context(), "is_ngs_user_login", true);
                        PrefsHelper.putString(context(), "ngs_user_mobile_number", phoneField.getText().toString().trim());
                        // Stops the timer so its ticks no longer rewrite the button once the user
                        // moves on.
                        cancelCountdown();
                        // The type checks ignore case here. "EVP" and "DIGITALEPIC" both go
                        // through checkEvpStatus, where DIGITALEPIC is matched case-sensitively.
                        if (loginType.equalsIgnoreCase("status")) {
                            gotoActivityWithFinish(MccHistoryActivity.class, null);
                        } else if (loginType.equalsIgnoreCase("EVP")) {
                            checkEvpStatus(phoneField.getText().toString().trim());
                        } else if (loginType.equalsIgnoreCase("DIGITALEPIC")) {
                            checkEvpStatus(phoneField.getText().toString().trim());
                        } else if (loginType.equalsIgnoreCase("DigialVault")) {
                            gotoActivityWithFinish(DigitalEpicActivity.class, null);
                        } else {
                            // Any open complaint screen is finished before a new one starts, so
                            // only one stays in the back stack.
                            if (AddNGSComplaintActivity.currentInstance != null) {
                                AddNGSComplaintActivity.currentInstance.finish();
                            }
                            gotoActivityWithFinish(AddNGSComplaintActivity.class, null);
                        }
                        otpSent = false;
                    } else {
                        hideProgressDialog();
                        Toast.makeText(context(), "Enter Valid OTP", Toast.LENGTH_LONG).show();
                    }
                } else {
                    hideProgressDialog();
                    showToastMessage("Something went wrong! Please try again later.");
                }
            }

            // A network failure only hides the progress dialog and gives the user no message.
            @Override
            public void onFailure(Call<RegistrationOtpExists> call, Throwable t) {
                hideProgressDialog();
            }
        });
    }

    /**
     * Builds a separate Retrofit client for this call. The scalars converter is registered before
     * Gson, so plain String and primitive types are handled before Gson gets the rest. Only the
     * number is sent, as a text/plain body to Newlogin.
     */
    private void requestOtp(String mobile, String type, String msg, String otp) {
        showProgressDialog();
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(app.api.BackendUrls.resolve("https://voterportal.example/api/"))
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        retrofit.create(RestClient.class).Newlogin(
                RequestBody.create(MediaType.parse("text/plain"), mobile)
        )
                .enqueue(new Callback<LogiDataResponse>() {
                    @Override
                    public void onResponse(Call<LogiDataResponse> call, Response<LogiDataResponse> response) {
                        hideProgressDialog();
                        try {
                            // Retrofit leaves body() null for non-2xx responses. The error body is
                            // then parsed as JSON, and its "errorMessage" goes to a snackbar;
                            // optString gives "" when that key is absent.
                            if (response.body() == null) {
                                JSONObject json = new JSONObject(response.errorBody().string());
                                String errorMsg = json.optString("errorMessage");
                                showSnackBar(loginButton, "" + errorMsg);
                                return;
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            showToastMessage("Something went wrong! Please try again later.");
                            return;
                        } catch (IOException e) {
                            e.printStackTrace();
                            return;
                        }
                        try {
                            // On success, the OTP section is shown and the phone field is locked,
                            // so the code is later checked against the same number it was sent
                            // for. A false success changes nothing on screen.
                            if (response.body().getSuccess()) {
                                otpLayout.setVisibility(View.VISIBLE);
                                pinField.requestFocus();
                                loginButton.setText("Login Now");
                                phoneField.setEnabled(false);
                                otpSent = true;
                                startCountdown();
                            }
                        } catch (Exception e) {
                            // Any exception while updating the views is only printed.
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(Call<LogiDataResponse> call, Throwable t) {
                        hideProgressDialog();
                        showToastMessage("Something went wrong! Please try again later.");
                    }
                });

    }

    /**
     * All four triggers funnel into submitForm, so otpSent decides which step runs.
     */
    private void setClickListeners() {
        loginButton.setOnClickListener(view -> {
            submitForm();
        });
        resendText.setOnClickListener(view -> {
            // Resend only works after onTimerFinish has cleared otpSent, so the submitForm call
            // that follows requests a new OTP. It greys itself out and turns the login button back
            // on.
            resendText.setEnabled(false);
            resendText.setTextColor(getResources().getColor(R.color.darkGrey));
            loginButton.setEnabled(true);
            loginButton.setTextColor(getResources().getColor(R.color.colorPrimary));
            submitForm();
        });
        phoneField.setOnEditorActionListener((textView, i, keyEvent) -> {
            // Other IME actions return false so the keyboard's default handling still applies.
            if (i != EditorInfo.IME_ACTION_DONE) return false;
            submitForm();
            return true;
        });
        pinField.setOnEditorActionListener((textView, i, keyEvent) -> {
            if (i != EditorInfo.IME_ACTION_DONE) return false;
            submitForm();
            return true;
        });
    }

    /**
     * Must run after setContentView and before setClickListeners, which use these fields.
     */
    private void init() {
        loginButton = findViewById(R.id.btnLogin);
        resendText = findViewById(R.id.tvResend);
        phoneField = findViewById(R.id.etPhone);
        pinField = findViewById(R.id.etPin);
        otpLayout = findViewById(R.id.otpMat);
    }

    /**
     * Passing null removes every callback and message on the handler. That stops the countdown
     * runnable and drops any other pending post on it.
     */
    public void cancelCountdown() {
        if (handler != null)
            handler.removeCallbacksAndMessages(null);
    }
    /**
     * The key is the SHA-512-based AppUtils.sha512Padded of the phone number with the ECI value,
     * upper-cased. It is sent with the number to getUserStatus on the EVP client.
     */
    public void checkEvpStatus(String phno){

        showProgressDialog();
        try {
            String secureCode = "" + phno;
            String eci = getEvpApiSecureEci();
            String publicKey = AppUtils.sha512Padded(secureCode, eci).toUpperCase();

            Retrofit retrofit = ApiClient.getEvpRetrofit();
            RestClient restClient = retrofit.create(RestClient.class);
            restClient.getUserStatus(phno,publicKey).enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    try {
                        hideProgressDialog();
                        if (response.body() != null) {
                            // getBoolean and the getString/getInt calls throw JSONException for
                            // missing keys, and the catch below turns that into a toast. When
                            // success is false, the progress dialog is hidden and nothing else
                            // happens.
                            JSONObject resObj = new JSONObject(response.body().string());
                            boolean isSuccess = resObj.getBoolean("success");
                            if (isSuccess) {
                                JSONObject jsonObject = resObj.getJSONObject("data");
                                int statusId = jsonObject.getInt("vh_stage_status_id");
                                String epic_no = jsonObject.getString("epic_no");
                                String stCode = jsonObject.getString("st_code");
                                String acNo = jsonObject.getString("ac_no");
                                String partNo = jsonObject.getString("part_no");
                                // Location, name, status and EPIC number are stored before
                                // branching, so the next screen can read them from preferences.
                                ElectionPrefs.setAcNo(context(),acNo);
                                ElectionPrefs.setStateCode(context(),stCode);
                                ElectionPrefs.setPartNum(context(),partNo);
                                ElectionPrefs.setUserName(context(),jsonObject.getString("name"));
                                ElectionPrefs.setEvpStatus(ComplaintLogin.this,statusId);
                                PrefsHelper.putString(context(),"evp_epic_no",epic_no);
                                ElectionPrefs.setEpicNumber(context(), ""+epic_no);
                                // Reads back the status stored two lines above. For example,
                                // status 2 opens family tagging with the "EVPTREESEARCH" tag, and
                                // 3 or 4 show a non-cancelable success dialog whose button picks
                                // the next screen.
                                switch (ElectionPrefs.getEvpStatus(ComplaintLogin.this)) {
                                    case 1:
                                        Bundle b = new Bundle();
                                        b.putString("newEvp","EVP");
                                        gotoActivityWithFinish(EVPFeedBackActivity.class,b);
                                        break;
                                    case 2:
                                        Bundle b1 = new Bundle();
                                        b1.putString("newEvp","EVPTREESEARCH");
                                        gotoActivityWithFinish(EVPFamilyTaggingDashboard.class,b1);
                                        break;
                                    case 3: {
                                        showAlertDialog(context(), true, getResources().getDrawable(R.drawable.success_icon),
                                                "", "You had already successfully verified your details, submitted polling station feedback and finalized your family tagging!", "OK");
                                        break;
                                    }
                                    case 4: {
                                        showAlertDialog(context(), true, getResources().getDrawable(R.drawable.success_icon),
                                                "", "You had already successfully verified your details, and finalized your family tagging. Proceed for polling station feedback!", "OK");
                                        break;
                                    }
                                    default:
                                        Bundle bundle = new Bundle();
                                        // Exact, case-sensitive match: only "DIGITALEPIC" tags the
                                        // search as digital EPIC, and every other type is tagged
                                        // "EVP".
                                        if (loginType.equals("DIGITALEPIC")){
                                            bundle.putString("newEvp","DIGITALEPIC");
                                            gotoActivityWithFinish(ElectoralSearchActivity.class, bundle);
                                        }else {
                                            bundle.putString("newEvp","EVP");
                                            gotoActivityWithFinish(ElectoralSearchActivity.class, bundle);
                                        }
                                        break;
                                }

                            }
                        }
                    } catch (JSONException | IOException e) {
                        e.printStackTrace();
                        showToastMessage("Something went wrong! ");
                    }
                }
                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    hideProgressDialog();
                    showToastMessage("Something went wrong! ");
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }

    }
    /**
     * Assumes context is a BaseActivity, because of the cast used for the isFinishing check.
     * Nothing is shown for a null or finishing context.
     */
    public void showAlertDialog(Context context, boolean isSuccess, Drawable iconId, String header, String message,
                                String buttonLabel) {

        if (context != null && !((BaseActivity) context).isFinishing()) {
            final Dialog dialog = new Dialog(context, R.style.customDialog);
            dialog.setContentView(R.layout.dialog_alert_box);

            Window window = dialog.getWindow();
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            window.setGravity(Gravity.CENTER);

            // Success dialogs can't be dismissed by back or an outside touch, so the user has to
            // tap the button and be routed on.
            if (isSuccess) {
                dialog.setCancelable(false);
            } else {
                dialog.setCancelable(true);
            }

            dialog.setTitle(null);

            LinearLayout llHeader = dialog.findViewById(R.id.ll_header);
            ImageView ivFace = dialog.findViewById(R.id.iv_face);
            TextView tvHeader = dialog.findViewById(R.id.tv_header);
            TextView tvMessage = dialog.findViewById(R.id.tv_message);
            TextView tvButton = dialog.findViewById(R.id.tv_button);

            // change theme for success and failure

            if (isSuccess) {
                llHeader.setBackgroundColor(context.getResources().getColor(R.color.dialog_green));
                tvButton.setBackgroundResource(R.drawable.round_green);
            } else {
                llHeader.setBackgroundColor(context.getResources().getColor(R.color.dialog_red));
                tvButton.setBackgroundResource(R.drawable.round_red);
            }

            ivFace.setImageDrawable(iconId);
            // The icon is set but kept hidden, so the header colour alone marks success or
            // failure.
            ivFace.setVisibility(View.GONE);
            tvHeader.setText(header);
            tvMessage.setText(message);
            tvButton.setText(buttonLabel);
            tvButton.setOnClickListener(view -> {
                // Branches on the stored EVP status. Status 4 goes to feedback with the "EVP" tag,
                // and 3 or any other value goes to the EVP dashboard. The dialog is dismissed
                // after navigation starts.
                switch(ElectionPrefs.getEvpStatus(this)){

                    case 3:
                        gotoActivityWithFinish(EVPDashboard.class,new Bundle());
                        break;
                    case 4:
                        Bundle bundle = new Bundle();
                        bundle.putString("newEvp","EVP");
                        gotoActivityWithFinish(EVPFeedBackActivity.class, bundle);
                        break;
                    default:
                        gotoActivityWithFinish(EVPDashboard.class,new Bundle());
                        break;

                }

                dialog.dismiss();
            });
            dialog.show();
        }
    }

    @Override
    public void onTimerTick(String time) {
        if (loginButton != null)
            loginButton.setText("Login Now ( " + time + " )");
    }

    @Override
    public void onTimerFinish() {

        if (resendText != null) {
            otpSent = false;
            resendText.setTextColor(Color.WHITE);
            resendText.setEnabled(true);
            loginButton.setText("Login Now");
            loginButton.setEnabled(false);
            loginButton.setTextColor(getResources().getColor(R.color.darkGrey));
        }
        cancelCountdown();
    }

    /**
     * Empty because this screen has nothing to reset for the listener interface.
     */
    @Override
    public void clearAll() {

    }

    /**
     * Order matters: layout first, then the REST client, then views and listeners. The type is
     * read last, from the bundle stored under Intent.EXTRA_INTENT.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_login);
        restClient = ApiClient.getRetrofit()
                .create(RestClient.class);

        init();
        setClickListeners();
        Bundle bundle = getIntent().getBundleExtra(Intent.EXTRA_INTENT);
        if (bundle != null) {
            loginType = bundle.getString("type");
        }
    }
    /**
     * Clears pending timer posts so no tick runs against the destroyed activity's views.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        cancelCountdown();

    }

}
