/*
 * Runs a two-step mobile-number login by one-time password and then opens a screen chosen by the
 * launching bundle's "type" value. sendOtp and verifyOtp each turn an AuthFlowRequest into Gson
 * JSON, encrypt it with HybridCrypto under the public key from getTExternal, and send the
 * resulting ChecksumRequest through TRestClient. A successful send shows the OTP entry area and
 * starts a resend countdown on the shared handler, which reports back through onTimerTick and
 * onTimerFinish. A successful verify stores the login flags, the epic and name claims from the
 * returned JWT and the whole response in preferences, stops the countdown, and navigates away.
 */
package com.dravevik.citizen.features.NvspLogin;

import app.security.HybridCrypto;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.auth0.android.jwt.JWT;
import com.dravevik.citizen.BaseActivity;
import com.dravevik.citizen.DataRepository.RestClient;
import com.dravevik.citizen.R;
import com.dravevik.citizen.features.eepic.EdigitalEpic;
import com.dravevik.citizen.features.home.HomeActivity;
import com.dravevik.citizen.features.home.evp.DigitalEpicActivity;
import com.dravevik.citizen.features.home.myvote.MccHistoryActivity;
import com.dravevik.citizen.utility.expandableRecyclerView.Srvc;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.google.gson.GsonBuilder;

import in.gov.dravevik.garuda.e2.models.AuthFlowRequest;
import com.dravevik.citizen.DataRepository.Model.NvspLoginResponse;
import in.gov.dravevik.garuda.e2.models.ChecksumRequest;
import in.gov.dravevik.garuda.e2.repo.TRestClient;

import java.nio.charset.StandardCharsets;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.core.PrefsHelper;
import app.common.ElectionPrefs;
import app.common.AppUtils;

import app.api.RetrofitClients;
import gateway.ApiClientProvider;
import com.dravevik.citizen.utility.timer.CountdownTimer;
import com.dravevik.citizen.features.home.mcc.CountdownListener;

/**
 * Login screen that verifies a mobile number by OTP and then opens the screen
 * requested by the caller, or the home page otherwise.
 */
public class NvspLogin extends BaseActivity implements CountdownListener {
    private Button btnLogin, btnSendOtp;
    private EditText etPhone, etOtp;
    private LinearLayout otpLayout;
    private TextView tvResend, tvSkip, tvNewUser;
    RestClient restClient;
    /**
     * CountdownTimer is posted on handler as a Runnable, and this activity is its listener for
     * tick and finish events.
     */
    private CountdownTimer resendTimer;

    FirebaseRemoteConfig remoteConfig;
    private boolean resendPending;
    /**
     * The countdown and clearAll share this handler, so clearing it also stops the countdown.
     */
    private Handler handler = new Handler(); // Handler to manage runnable tasks

    /**
     * Filled from the "type" bundle key in onCreate; after login it picks the destination screen,
     * and "" leads to the home screen.
     */
    private String fromType = "";

    String pendingKey= "";
    private String lastRequestData = "";
    private String tempValue = "";
    private String newCameFrom = "";
    private String formType = "";

    /**
     * Called straight after initRemoteConfig with no fetch here, so it reads whatever values the
     * Remote Config instance already holds.
     */
    private void readRemoteConfigStrings() {
        PrefsHelper.putString(context(), "election_result_live_date", remoteConfig.getString("election_result_live_date_June_2022"));
        remoteConfig.getString("election_result_live_date_pc_2024");
    }




    /**
     * Shows the countdown on tvResend and is started only after the server accepts a send-OTP
     * request.
     */
    private void startResendTimer() {
        resendTimer = new CountdownTimer(handler, tvResend, 100000L, context());
        resendTimer.setListener(this); // Set callback for timer events
        handler.removeCallbacks(resendTimer);
        resendTimer.textView = tvResend;
        resendTimer.timeRemaining = 180000L;//3min
        // The first tick runs after 100 ms, and later ticks and the finish call come back through
        // the listener methods below.
        handler.postDelayed(resendTimer, 100L); // Start timer
    }

    private void onSendOtpClick(View view) {
        sendOtp();
    }


    /**
     * An OTP shorter than four characters, such as "123", gets the valid-OTP toast; otherwise
     * verification runs only when a network is available.
     */
    private void onLoginClick(View view) {
        if (!etOtp.getText().equals("") && etOtp.getText().toString().length() < 4) {
            Toast.makeText(context(), getString(R.string.valid_otp), Toast.LENGTH_LONG).show();

        } else if (AppUtils.isNetworkAvailable(context())) {


            verifyOtp();
        } else {
            AppUtils.showNetworkErrorDialog(context());
        }
    }

    /**
     * Skipping login still records is_login_time before the home screen opens.
     */
    private void onSkipClick(View view) {
        gotoActivityWithAllFinish(HomeActivity.class, null);
        PrefsHelper.putBoolean(context(), "is_login_time", true);
    }

    private void onNewUserClick(View view) {
        goToActivity(NewNvspRegistration.class, null);
    }

    private void init() {
        btnLogin = findViewById(R.id.btnLogin);
        btnSendOtp = findViewById(R.id.sendOtp);
        tvResend = findViewById(R.id.tvResend);
        etPhone = findViewById(R.id.etPhone);
        etOtp = findViewById(R.id.etOtp);
        otpLayout = findViewById(R.id.linOtp);
        tvSkip = findViewById(R.id.tvSkip);
        tvNewUser = findViewById(R.id.newUser);

    }

    /**
     * Resend uses the same ten-character phone check as sendOtp, and it greys out and disables
     * tvResend until the next countdown finish enables it again.
     */
    private void onResendClick(View view) {
        if (etPhone.getText().length() <= 9) {
            Toast.makeText(context(), "Please enter a valid mobile number", Toast.LENGTH_LONG).show();
        } else if (AppUtils.isNetworkAvailable(context())) {
            tvResend.setEnabled(false);
            tvResend.setTextColor(getResources().getColor(R.color.darkGrey));
            sendOtp();

        } else {
            AppUtils.showNetworkErrorDialog(context());

        }
    }

    private void sendOtp() {

        // Any length of nine or fewer is rejected, so "987654321" fails and "9876543210" passes;
        // there is no upper bound or digit check here.
        if (etPhone.getText().length() <= 9) {
            Toast.makeText(context(), "Please enter a valid mobile number", Toast.LENGTH_LONG).show();
        } else if (AppUtils.isNetworkAvailable(context())) {

            showProgressDialog();

            AuthFlowRequest request = new AuthFlowRequest();
            // Only the username is set for the send step; the OTP is added during verification.
            request.username = etPhone.getText().toString().trim();

            String json = new GsonBuilder().create().toJson(request);

            ChecksumRequest finalReq = new ChecksumRequest();

            // The UTF-8 JSON bytes are encrypted, and the wrapped key, IV and ciphertext are
            // copied one-to-one into the request fields.
            try {
                HybridCrypto.EncryptedPayload encryptedPayload =
                        HybridCrypto.encrypt(
                                json.getBytes(StandardCharsets.UTF_8),
                                HybridCrypto.parsePublicKey(NvspLogin.this.getTExternal())
                        );

                finalReq.encryptedKey = encryptedPayload.wrappedKey;
                finalReq.iv = encryptedPayload.iv;
                finalReq.encryptedPayload = encryptedPayload.ciphertext;

            } catch (Exception e) {
                e.printStackTrace();
            }

            TRestClient service = ApiClientProvider.getRetrofit().create(TRestClient.class);
            Call<NvspLoginResponse> call = service.otpFLow(finalReq);
            // Retrofit on Android delivers these callbacks on the main thread, which is why they
            // can change views directly.
            call.enqueue(new Callback<NvspLoginResponse>() {
                @Override
                public void onFailure(Call<NvspLoginResponse> call, Throwable t) {
                    hideProgressDialog();
                    btnSendOtp.setVisibility(View.VISIBLE);
                    btnLogin.setVisibility(View.GONE);
                    otpLayout.setVisibility(View.GONE);
                    hideKeyboard();
                    showToastMessage("Server error. Please re-try later!");
                }

                @Override
                public void onResponse(Call<NvspLoginResponse> call, Response<NvspLoginResponse> response) {
                    hideProgressDialog();
                    hideKeyboard();
                    // A 2xx reply hides the send button and reveals the OTP field, the login
                    // button and the resend link.
                    if (response.isSuccessful()) {
                        btnSendOtp.setVisibility(View.GONE);
                        btnLogin.setVisibility(View.VISIBLE);
                        otpLayout.setVisibility(View.VISIBLE);
                        tvResend.setVisibility(View.VISIBLE);
                        startResendTimer();
                    } else {
                        btnSendOtp.setVisibility(View.VISIBLE);
                        btnLogin.setVisibility(View.GONE);
                        otpLayout.setVisibility(View.GONE);
                        // The body message is tried first; when the body is null, as it usually is
                        // for a non-2xx reply, the exception falls through to parsing errorBody,
                        // so {"message":"Invalid number"} shows "Invalid number". If both fail, no
                        // toast appears.
                        try {
                            showToastMessage(response.body().message);
                        } catch (Exception e) {
                            try {
                                JSONObject obj = new JSONObject(response.errorBody().string());
                                String errorMessage = obj.getString("message");
                                showToastMessage(errorMessage);
                            } catch (Exception ex) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
            });
        } else {
            AppUtils.showNetworkErrorDialog(context());
        }
    }

    private void setClickListeners() {
        btnSendOtp.setOnClickListener(this::onSendOtpClick);
        btnLogin.setOnClickListener(this::onLoginClick);
        tvSkip.setOnClickListener(this::onSkipClick);
        tvNewUser.setOnClickListener(this::onNewUserClick);
        tvResend.setOnClickListener(this::onResendClick);
    }

    /**
     * Has no phone-length check of its own, because the login button becomes visible only after a
     * successful send.
     */
    private void verifyOtp() {
        TRestClient service = ApiClientProvider.getRetrofit().create(TRestClient.class);

        AuthFlowRequest request = new AuthFlowRequest();
        request.username = etPhone.getText().toString().trim();
        request.otp = etOtp.getText().toString().trim();

        String json = new GsonBuilder().create().toJson(request);


        // Encrypt the request payload
        ChecksumRequest finalReq = new ChecksumRequest();

        try {

            // The payload carries both username and OTP and goes through the same hybrid
            // encryption as the send step.
            HybridCrypto.EncryptedPayload encryptedPayload =
                    HybridCrypto.encrypt(
                            json.getBytes(StandardCharsets.UTF_8),
                            HybridCrypto.parsePublicKey(NvspLogin.this.getTExternal())
                    );

            finalReq.encryptedKey = encryptedPayload.wrappedKey;
            finalReq.iv = encryptedPayload.iv;
            finalReq.encryptedPayload = encryptedPayload.ciphertext;

        } catch (Exception e) {
            e.printStackTrace();
        }

        // The progress dialog opens only after encryption and just before the call is queued.
        showProgressDialog();

        Call<NvspLoginResponse> call = service.otpVerifyFLow(finalReq);
        call.enqueue(new Callback<NvspLoginResponse>() {
            @Override
            public void onFailure(Call<NvspLoginResponse> call, Throwable t) {
                etOtp.setText("");
                btnSendOtp.setVisibility(View.VISIBLE);
                btnLogin.setVisibility(View.GONE);
                otpLayout.setVisibility(View.GONE);
                hideProgressDialog();
                showToastMessage("Server error. Please re-try later!");
            }

            @Override
            public void onResponse(Call<NvspLoginResponse> call, Response<NvspLoginResponse> response) {
                hideProgressDialog();
                // Login counts as successful only on a 2xx status with a non-null body.
                if (response.isSuccessful() && response.body() != null) {
                    // Login success
                    PrefsHelper.putBoolean(context(), "is_ngs_user_login", true);
                    PrefsHelper.putString(context(), "ngs_user_mobile_number", etPhone.getText().toString().trim());

                    // Any stored evp_epic_no is cleared so it is not carried over into this login.
                    PrefsHelper.putString(context(), "evp_epic_no", "");

                    String epic="";
                    String name="";
                    // The token is decoded separately for each claim, so a decode error leaves
                    // only that value as "" and the other claim is still read.
                    try {
                         epic = new JWT(response.body().getToken()).getClaim("epic").asString();
                    } catch (Exception e) {
                        epic = "";
                    }
                    try {
                         name = new JWT(response.body().getToken()).getClaim("name").asString();
                    } catch (Exception e) {
                        name = "";
                    }

                    ElectionPrefs.setEpicNumber(context(), epic);
                    ElectionPrefs.setUserName(context(),name);

                    // The full response, token included, is saved as JSON under T_USER_INFO for
                    // later screens.
                    PrefsHelper.saveString(context(), "T_USER_INFO", new GsonBuilder().create().toJson(response.body()));


                    // Stops the resend countdown before this screen is left.
                    clearAll();

                    showToast("Login Successful!");
                    // The match ignores case, so "STATUS" also opens the history screen; home uses
                    // gotoActivityWithAllFinish, and the other targets use gotoActivityWithFinish.
                    if (fromType.equalsIgnoreCase("status")) {
                        gotoActivityWithFinish(MccHistoryActivity.class, null);
                    } else if (fromType.equalsIgnoreCase("eEPIC")) {
                        gotoActivityWithFinish(EdigitalEpic.class, null);
                    } else if (fromType.equalsIgnoreCase("DigialEpicVault")) {
                        gotoActivityWithFinish(DigitalEpicActivity.class, null);
                    } else {
                        gotoActivityWithAllFinish(HomeActivity.class, null);
                    }
                    resendPending = false;
                } else {
                    // Login failed
                    etOtp.setText("");
                    btnSendOtp.setVisibility(View.VISIBLE);
                    btnLogin.setVisibility(View.GONE);
                    otpLayout.setVisibility(View.GONE);
                    try {
                        showToastMessage(response.body().message);
                    } catch (Exception e) {
                        try {
                            JSONObject obj = new JSONObject(response.errorBody().string());
                            String errorMessage = obj.getString("message");
                            showToastMessage(errorMessage);
                        } catch (Exception ex) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        });
    }

    // CountdownCallback
    @Override
    public void onTimerTick(String response) {
        // Show the remaining time on the resend button
        if (tvResend != null) {
            // The response argument is the remaining-time text supplied by the countdown, shown
            // inside the link label.
            tvResend.setText("Resend OTP ( " + response + " )");
            tvResend.setEnabled(false);  // Disable the button during countdown
        }
    }

    // Clear all handler callbacks
    @Override
    public void clearAll() {
        // Passing null removes every pending runnable and message on this handler, including the
        // countdown's next tick.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }

    // Reset the resend button state
    @Override
    public void onTimerFinish() {
        // The null check covers calls that arrive before init has bound the views.
        if (tvResend != null) {

            resendPending = false;
            tvResend.setText("Resend OTP");

            // If the send button is visible, for example after a failed verify, resend stays grey
            // and disabled; it is enabled only while the OTP area is showing.
            if (btnSendOtp.isShown()) {
                tvResend.setTextColor(getResources().getColor(R.color.darkGrey));
                tvResend.setEnabled(false);
            } else {
                tvResend.setTextColor(getResources().getColor(R.color.criminal_yello));  // Highlight color after timer ends
                tvResend.setEnabled(true);  // Enable the button after completion
            }
        }
        clearAll();  // Clear all pending callbacks
    }


    /**
     * A minimum fetch interval of 3600 seconds limits fetches to one per hour; no fetch or
     * activation happens here.
     */
    public void initRemoteConfig() {
        remoteConfig = FirebaseRemoteConfig.getInstance();
        FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder()
                .setMinimumFetchIntervalInSeconds(3600)
                .build();
        remoteConfig.setConfigSettingsAsync(configSettings);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.nvsp_login);

        initRemoteConfig();
        readRemoteConfigStrings();

        // The network warning does not block setup, and each button checks the network again
        // before it sends anything.
        if (!AppUtils.isNetworkAvailable(context())) {

            showToast("" + getString(R.string.check_network));

        }

        restClient = RetrofitClients.getResultApiRetrofit().create(RestClient.class);
        init();
        setClickListeners();

        Intent intent = getIntent();
        // The values are read from a Bundle nested under Intent.EXTRA_INTENT, not from the
        // top-level extras, and any missing key defaults to "".
        Bundle bundle = intent.getBundleExtra(Intent.EXTRA_INTENT);
        if (bundle != null) {
            fromType = bundle.getString("type", "");
            newCameFrom = bundle.getString("NEW_CAME_FROM", ""); // "" is default value if not found
            formType = bundle.getString("FORM_TYPE", ""); // "" is default value if not found
        }
        boolean fromForm = getIntent().getBooleanExtra("FROM_FORM", false);

        new Srvc().run();
    }



    @Override
    protected void onDestroy() {
        // Clearing the handler here stops a running countdown from posting ticks to views of a
        // destroyed activity.
        super.onDestroy();
        clearAll();
    }
}
