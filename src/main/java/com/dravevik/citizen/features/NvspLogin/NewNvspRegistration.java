/*
 * Runs a two-stage registration screen. In the first stage the user enters a mobile number and the
 * server checks it; an OTP is requested only when that check reports the number as unregistered.
 * In the second stage the user adds a name, an optional email and the OTP to create the account.
 * Each server call turns a request object into JSON with Gson, encrypts it with HybridCrypto under
 * the public key from getTExternal(), and sends the wrapped key, IV and ciphertext as a
 * ChecksumRequest through Retrofit. Callbacks move between stages by toggling layouts, buttons and
 * the phone field, while a CountdownTimer on the shared Handler drives the resend label.
 */
package com.dravevik.citizen.features.NvspLogin;

import app.security.HybridCrypto;

import app.voter.BaseResponse;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dravevik.citizen.BaseActivity;
import com.dravevik.citizen.DataRepository.RestClient;
import com.dravevik.citizen.R;
import com.google.gson.GsonBuilder;

import in.gov.dravevik.garuda.e2.models.ChecksumRequest;
import in.gov.dravevik.garuda.e2.models.UserRequest;
import in.gov.dravevik.garuda.e2.repo.TRestClient;
import in.gov.dravevik.garuda.model.formsModel.ChangeRequest;

import java.nio.charset.StandardCharsets;

import org.json.JSONObject;

import app.validation.InputValidator;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

import app.common.AppUtils;

import com.dravevik.citizen.features.home.mcc.CountdownListener;

import app.api.RetrofitClients;

import network.ApiClientProvider;

import com.dravevik.citizen.utility.timer.CountdownTimer;

public class NewNvspRegistration extends BaseActivity implements CountdownListener {

    private EditText phoneInput;
    private EditText pinInput;
    private EditText emailInput;
    private EditText firstNameInput;
    private EditText lastNameInput;

    private Button loginButton;
    private Button otpButton;
    private TextView resendView;
    private boolean resendEnabled = false;

    /**
     * Created while the activity is constructed, so runnables posted here run on that thread's
     * looper and may update views; clearAll removes everything queued on it.
     */
    private Handler handler = new Handler();
    /**
     * Only one countdown is kept at a time; startResendTimer replaces it and posts the new one on
     * handler.
     */
    private CountdownTimer resendTimer;
    RestClient restClient;
    LinearLayout detailsLayout;
    LinearLayout otpLayout;

    private String pendingPhone = "";
    private String pendingPin = "";
    private String lastResponseText = "";
    private String lastError = "";
    String pendingName="";
    String pendingEmail="";



    /**
     * Starts the resend countdown after an OTP has been sent, with tick and finish events
     * delivered back to this activity through CountdownListener.
     */
    private void startResendTimer() {
        // Removing the previous runnable first stops an earlier countdown from still updating the
        // same label alongside the new one.
        if (resendTimer != null) {
            handler.removeCallbacks(resendTimer);
        }
        resendTimer = new CountdownTimer(handler, resendView, 100000L, context());
        resendTimer.setListener(this);
        resendTimer.textView = loginButton;
        // Sets the countdown to 3 * 60 * 1000 = 180000 ms, which is three minutes; the first run
        // is posted 100 ms later.
        resendTimer.timeRemaining = 3 * 60 * 1000;
        handler.postDelayed(resendTimer, 100);
    }


    private void onLoginClick(View v) {
        createUser();
    }

    private void onOtpClick(View v) {
        validateUser();
    }

    /**
     * Greys out and disables the label before re-running the registration check, so repeated taps
     * can't queue extra requests; restoreResend or the timer enables it again.
     */
    private void onResendClick(View v) {
        resendView.setEnabled(false);
        resendView.setTextColor(getResources().getColor(R.color.darkGrey));
        this.validateUser();
    }

    /**
     * The value 6 equals EditorInfo.IME_ACTION_DONE, so pressing Done on the keyboard in the OTP
     * field submits the form just like the login button; any other action is left for default
     * handling.
     */
    private boolean onPinEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == 6) {
            createUser();
            return true;
        }
        return false;
    }

    /**
     * Second step of the mobile flow, reached only from validateUser when the number is not
     * registered; it asks the server to send an OTP to the entered number.
     */
    private void requestOtp() {
        TRestClient tRestClient = ApiClientProvider.getRetrofit()
                .create(TRestClient.class);
        ChangeRequest changeRequest = new ChangeRequest();
        changeRequest.mobile = phoneInput.getText().toString().trim();
        changeRequest.requestType = "S";

        String payload = new com.google.gson.GsonBuilder().create().toJson(changeRequest);
        ChecksumRequest cipherText = new ChecksumRequest();
        try {
            HybridCrypto.EncryptedPayload encryptedPayload = HybridCrypto.encrypt(payload.getBytes(StandardCharsets.UTF_8),
                    HybridCrypto.parsePublicKey(getTExternal()));
            cipherText.encryptedKey = encryptedPayload.wrappedKey;
            cipherText.iv = encryptedPayload.iv;
            cipherText.encryptedPayload = encryptedPayload.ciphertext;
        } catch (Exception e) {
            e.printStackTrace();
        }
        showProgressDialog();
        // On any outcome except an accepted reply, the screen is reset to the phone-entry stage:
        // details and OTP hidden, OTP button shown, phone field editable.
        tRestClient.getOtpNew(cipherText).enqueue(new Callback<BaseResponse>() {
            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {
                hideProgressDialog();
                hideKeyboard();
                loginButton.setVisibility(View.GONE);
                otpButton.setVisibility(View.VISIBLE);
                detailsLayout.setVisibility(View.GONE);
                otpLayout.setVisibility(View.GONE);
                phoneInput.setEnabled(true);
                try {
                    // Only an HttpException carries an error body to parse; for other throwables
                    // such as network failures the cast throws, and the generic message is shown
                    // instead.
                    showToastMessage(new JSONObject(((HttpException)t).response().errorBody().string()).getString("message"));
                } catch (Exception e) {
                    showToastMessage("Server error. Please re-try later!");
                }
            }

            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                hideProgressDialog();
                hideKeyboard();
                // Success needs both a 2xx status and a message without "invalid" in any letter
                // case, e.g. a body message "Invalid Mobile" takes the else branch despite HTTP
                // 200.
                if (response.isSuccessful() && !response.body().getMessage().toLowerCase().contains("invalid")) {
                    startResendTimer();
                    showToast(response.body().getMessage());
                    otpLayout.setVisibility(View.VISIBLE);
                    detailsLayout.setVisibility(View.VISIBLE);
                    loginButton.setVisibility(View.VISIBLE);
                    otpButton.setVisibility(View.GONE);
                    // Locking the phone field keeps the number fixed between the OTP request and
                    // the create call that sends it.
                    phoneInput.setEnabled(false);
                } else {
                    loginButton.setVisibility(View.GONE);
                    otpButton.setVisibility(View.VISIBLE);
                    detailsLayout.setVisibility(View.GONE);
                    otpLayout.setVisibility(View.GONE);
                    phoneInput.setEnabled(true);
                    try {
                        showToastMessage(response.body().getMessage());
                    } catch (Exception e) {
                        showToastMessage("Server error. Please re-try later!");
                    }
                }
            }
        });

    }
    /**
     * Re-enables the resend label in white (-1 is Color.WHITE) only when the OTP button is hidden,
     * meaning the screen is in the OTP-entry stage; in the phone stage it stays disabled.
     */
    private void restoreResend() {
        if (!otpButton.isShown()) {
            resendView.setTextColor(-1);
            resendView.setEnabled(true);
        }
    }

    /**
     * Must run after init, since each listener is attached to a view that init looks up.
     */
    private void bindListeners() {
        this.loginButton.setOnClickListener(b -> onLoginClick(b));
        this.otpButton.setOnClickListener(b -> onOtpClick(b));
        this.resendView.setOnClickListener(b -> onResendClick(b));
        this.pinInput.setOnEditorActionListener((v, actionId, event) -> onPinEditorAction(v, actionId, event));
    }
    /**
     * Runs when the OTP button or resend label is tapped; it asks the server whether the typed
     * number is already registered and goes on to requestOtp only if it is not.
     */
    private void validateUser() {
        if(!validateMobile()){
            return;
        }
        TRestClient tRestClient = ApiClientProvider.getRetrofit()
                .create(TRestClient.class);
        ChangeRequest changeRequest = new ChangeRequest();
        // Unlike requestOtp, which fills the mobile field, this request sends the number as
        // username.
        changeRequest.username = phoneInput.getText().toString().trim();
        changeRequest.requestType = "S";

        String payload = new GsonBuilder().create().toJson(changeRequest);
        ChecksumRequest cipherText = new ChecksumRequest();
        try {
            HybridCrypto.EncryptedPayload encryptedPayload = HybridCrypto.encrypt(payload.getBytes(StandardCharsets.UTF_8),
                    HybridCrypto.parsePublicKey(getTExternal()));
            cipherText.encryptedKey = encryptedPayload.wrappedKey;
            cipherText.iv = encryptedPayload.iv;
            cipherText.encryptedPayload = encryptedPayload.ciphertext;
        } catch (Exception e) {
            e.printStackTrace();
        }
        showProgressDialog();
        tRestClient.validateUserNew(cipherText).enqueue(new Callback<BaseResponse>() {
            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {
                hideProgressDialog();
                hideKeyboard();
                restoreResend();
                try {
                    showToastMessage(new JSONObject(((HttpException)t).response().errorBody().string()).getString("message"));
                } catch (Exception e) {
                    showToastMessage("Server error. Please re-try later!");
                }
            }

            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                hideProgressDialog();
                hideKeyboard();
                // The HTTP call itself must succeed; the 404 tested below is the statusCode field
                // in the response body. Any other body status re-enables resend and shows the
                // server message.
                if (response.isSuccessful()) {
                    // a 404 status means the number is not registered yet, so an OTP is requested
                    if (404 == response.body().getStatusCode()) {
                        requestOtp();

                    } else {
                        restoreResend();
                        showToastMessage(response.body().getMessage());
                    }
                } else {
                    restoreResend();
                    try {
                        showToastMessage(new JSONObject(response.errorBody().string()).getString("message"));
                    } catch (Exception e) {
                        showToastMessage("Server error. Please re-try later!");
                    }
                }
            }
        });
    }



    /**
     * Runs from the login button or the keyboard Done action; it sends nothing unless both the
     * mobile check and the form check pass.
     */
    private void createUser() {
        if (validateMobile() && validateForm()) {
            TRestClient tRestClient = ApiClientProvider.getRetrofit()
                    .create(TRestClient.class);
            UserRequest userRequest = new UserRequest();
            userRequest.mobileNumber = phoneInput.getText().toString().trim();
            userRequest.firstName = firstNameInput.getText().toString().trim();
            // Last name and email are set only when non-blank, so empty inputs leave those fields
            // as UserRequest initializes them.
            if (!TextUtils.isEmpty(lastNameInput.getText().toString().trim())) {
                userRequest.lastName = lastNameInput.getText().toString().trim();
            }
            userRequest.otp= pinInput.getText().toString().trim();
            if (!TextUtils.isEmpty(emailInput.getText().toString().trim())) {
                userRequest.email = emailInput.getText().toString().trim();
            }
            String payload = new com.google.gson.GsonBuilder().create().toJson(userRequest);
            ChecksumRequest cipherText = new ChecksumRequest();
            try {
                HybridCrypto.EncryptedPayload encryptedPayload = HybridCrypto.encrypt(payload.getBytes(StandardCharsets.UTF_8),
                        HybridCrypto.parsePublicKey(getTExternal()));
                cipherText.encryptedKey = encryptedPayload.wrappedKey;
                cipherText.iv = encryptedPayload.iv;
                cipherText.encryptedPayload = encryptedPayload.ciphertext;
            } catch (Exception e) {
                e.printStackTrace();
            }
            showProgressDialog();
            // A network failure or a rejected reply both send the screen back to the phone stage
            // and clear the OTP, so the user must request a new code.
            tRestClient.createUser(cipherText).enqueue(new Callback<BaseResponse>() {
                @Override
                public void onFailure(Call<BaseResponse> call, Throwable t) {
                    hideProgressDialog();
                    loginButton.setVisibility(View.GONE);
                    otpButton.setVisibility(View.VISIBLE);
                    otpLayout.setVisibility(View.GONE);
                    detailsLayout.setVisibility(View.GONE);
                    phoneInput.setEnabled(true);
                    pinInput.setText("");
                    showToastMessage("Server error. Please re-try later!");
                }

                @Override
                public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                    hideProgressDialog();
                    if (response.isSuccessful()) {
                        // On success the server message is shown in a one-button dialog and
                        // clearAll stops the resend countdown.
                        AppUtils.showSingleButtonLoginDialog(NewNvspRegistration.this, "", response.body().getMessage(), "OK", "");
                        clearAll();
                    } else {
                        loginButton.setVisibility(View.GONE);
                        otpButton.setVisibility(View.VISIBLE);
                        otpLayout.setVisibility(View.GONE);
                        detailsLayout.setVisibility(View.GONE);
                        phoneInput.setEnabled(true);
                        pinInput.setText("");
                        try {
                            // Retrofit gives a null body for non-2xx replies, so getMessage throws
                            // here and the nested block reads "message" from the JSON error body
                            // instead.
                            showToastMessage(response.body().getMessage());
                        } catch (Exception e) {
                            try {
                                String errorText = new JSONObject(response.errorBody().string()).getString("message");
                                showToastMessage(errorText);
                            } catch (Exception e2) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
            });

        }
    }

    private void init() {
        this.loginButton = (Button) findViewById(R.id.btnLogin);
        this.otpButton = (Button) findViewById(R.id.btnOtp);
        this.resendView = (TextView) findViewById(R.id.tvResend);
        this.phoneInput = (EditText) findViewById(R.id.etPhone);
        this.pinInput = (EditText) findViewById(R.id.etPin);
        this.emailInput = (EditText) findViewById(R.id.etEmail);
        this.firstNameInput = (EditText) findViewById(R.id.etFName);
        this.lastNameInput = (EditText) findViewById(R.id.etLName);
        this.otpLayout = (LinearLayout) findViewById(R.id.linOtp);
        this.detailsLayout = (LinearLayout) findViewById(R.id.linDetails);
    }

    /**
     * Rejects text of nine characters or fewer, e.g. "987654321" fails and "9876543210" passes;
     * length is the only thing checked.
     */
    public boolean validateMobile(){
        if (phoneInput.getText().length() <= 9) {
            phoneInput.setError("Please enter a valid mobile number");
            phoneInput.requestFocus();
            return false;
        }
        return true;
    }

    /**
     * Checks run in order and stop at the first failure, so only one field shows an error and
     * takes focus at a time.
     */
    public boolean validateForm() {
       // First name is required and must pass InputValidator.hasNoTripleRepeat; last name below is
       // optional but, when given, must pass the same test.
       if(TextUtils.isEmpty(firstNameInput.getText().toString().trim()) || !InputValidator.hasNoTripleRepeat(firstNameInput.getText().toString().trim())){
            firstNameInput.setError("Please enter valid name");
            firstNameInput.requestFocus();
            return false;
        }
       if(!TextUtils.isEmpty(lastNameInput.getText().toString().trim()) && !InputValidator.hasNoTripleRepeat(lastNameInput.getText().toString().trim())){
            lastNameInput.setError("Please enter valid name");
            lastNameInput.requestFocus();
            return false;
        }
        // Email is checked only when the field is visible and non-blank, so an empty email is
        // accepted.
        if (emailInput.isShown()) {
            if (!TextUtils.isEmpty(emailInput.getText().toString().trim())) {
                if (!AppUtils.isValidEmail(emailInput.getText().toString().trim())) {
                    emailInput.setError("Please enter valid email");
                    emailInput.requestFocus();
                    return false;
                }
            }
        }
// While the OTP field is visible it must hold at least six characters after trimming, e.g. "12345"
// is rejected.
if (pinInput.isShown()) {
            if (TextUtils.isEmpty(pinInput.getText().toString().trim()) || (pinInput.getText().toString().trim().length() < 6)) {
                pinInput.setError(getString( R.string.valid_otp));
                pinInput.requestFocus();
                return false;
            }
        }
        return true;
    }



    @Override
    public void onTimerTick(String time) {
        if (resendView != null) {
            resendView.setText("Resend OTP ( " + time + " )");
            resendView.setEnabled(false);
        }
    }

    @Override
    public void clearAll() {
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public void onTimerFinish() {
        if (resendView != null) {
            resendEnabled = false;
            resendView.setText("Resend OTP");
            if (otpButton.isShown()) {
                resendView.setTextColor(getResources().getColor(R.color.darkGrey));
                resendView.setEnabled(false);
            } else {
                resendView.setTextColor(-1);
                resendView.setEnabled(true);
            }

        }
        clearAll();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_registration_nvsp);
        setUpToolbar("VHA Registration", true);

        if (!AppUtils.isNetworkAvailable(context())) {
            showToast(getString(R.string.check_network) + "");
        }
        restClient = RetrofitClients.getVoterPortalRetrofit().create(RestClient.class);
        init();
        bindListeners();
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        clearAll();
    }
}
