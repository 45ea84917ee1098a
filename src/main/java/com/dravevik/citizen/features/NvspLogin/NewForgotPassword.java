/*
 * Runs a three-step password reset for a mobile number. The first button or the keyboard Done
 * action checks that the number is longer than nine characters and asks the server to validate the
 * user. When that reply carries status code 200, it requests an OTP. A successful OTP reply
 * reveals the OTP and password fields, swaps the first button for the submit text and starts a
 * resend countdown. Submitting validates the OTP length and the password rules, then posts the
 * reset; a failed reset hides and clears those fields so the flow restarts from the number. A
 * Handler drives the countdown and is cleared when the countdown finishes and on destroy.
 */
package com.dravevik.citizen.features.NvspLogin;

import app.voter.BaseResponse;

import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.dravevik.citizen.BaseActivity;
import com.dravevik.citizen.R;
import com.google.android.material.snackbar.Snackbar;

import in.gov.dravevik.garuda.e2.repo.TRestClient;
import in.gov.dravevik.garuda.model.formsModel.ChangeRequest;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

import app.common.AppUtils;

import com.dravevik.citizen.features.home.mcc.CountdownListener;

import com.dravevik.citizen.utility.timer.CountdownTimer;

import api.ApiClientProvider;

public class NewForgotPassword extends BaseActivity implements CountdownListener {
    private Button loginButton;
    private TextView nextText;
    private TextView passwordInput, confirmPasswordInput, otpInput;
    private EditText phoneInput;
    private TextView resendText;
    LinearLayout confirmLayout, reconfirmLayout, passwordHintLayout, otpLayout;
    /**
     * Shared by the countdown runnable and clearAll; removeCallbacksAndMessages(null) on it
     * cancels every pending timer tick.
     */
    private Handler handler = new Handler();
    private String savedMobile = "";
    private String savedOtp = "";

    private CountdownTimer otpTimer;

    /**
     * Counts raw characters: 9 characters are rejected with a toast, while 10 or more go on to
     * validateUser.
     */
    private void checkMobileNumber() {
        if (phoneInput.getText().length() <= 9) {
            Toast.makeText(context(), "Please enter a valid mobile number", Toast.LENGTH_LONG).show();
        } else {
            validateUser();
        }
    }

    private void submitPasswordReset() {
        final TRestClient api = ApiClientProvider.getClient().create(TRestClient.class);
        ChangeRequest changeRequest = new ChangeRequest();
        changeRequest.mobileNumber = phoneInput.getText().toString().trim();
        changeRequest.newPassword = passwordInput.getText().toString().trim();
        changeRequest.confirmNewPassword = passwordInput.getText().toString().trim();
        changeRequest.otp = otpInput.getText().toString().trim();

        showProgressDialog();
        api.setForgotPassword(changeRequest).enqueue(new Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                hideProgressDialog();
                // On success only a dialog with the server's message is shown; the fields keep
                // their values.
                if (response.isSuccessful()) {
                    String tileMsg = "OK";
                    AppUtils.showSingleButtonLoginDialog(NewForgotPassword.this, "", response.body().getMessage(), tileMsg, "");
                } else {
                    confirmLayout.setVisibility(View.GONE);
                    reconfirmLayout.setVisibility(View.GONE);
                    passwordHintLayout.setVisibility(View.GONE);
                    otpLayout.setVisibility(View.GONE);

                    loginButton.setVisibility(View.VISIBLE);
                    nextText.setVisibility(View.GONE);
                    nextText.setEnabled(false);
                    passwordInput.setText("");
                    confirmPasswordInput.setText("");
                    otpInput.setText("");
                    try {
                        // Retrofit leaves body() null for a non-2xx response, so this normally
                        // throws and the message is read from the JSON "message" field of the
                        // error body instead.
                        showToastMessage("" + response.body().getMessage());
                    } catch (Exception ex) {
                        try {
                            JSONObject jsonObject = null;
                            jsonObject = new JSONObject(response.errorBody().string());
                            String message = jsonObject.getString("message");
                            showToastMessage(message);
                        } catch (Exception et) {
                            ex.printStackTrace();
                        }
                    }
                }

            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {
                hideProgressDialog();
                confirmLayout.setVisibility(View.GONE);
                reconfirmLayout.setVisibility(View.GONE);
                passwordHintLayout.setVisibility(View.GONE);
                otpLayout.setVisibility(View.GONE);

                loginButton.setVisibility(View.VISIBLE);
                nextText.setVisibility(View.GONE);
                nextText.setEnabled(false);
                // Network or conversion failures get the generic message, and the form is reset
                // the same way as after an unsuccessful response.
                showToastMessage("Server error. Please re-try later!");
                passwordInput.setText("");
                confirmPasswordInput.setText("");
                otpInput.setText("");
            }
        });
    }

    /**
     * Posts the timer on the handler with a 100 ms initial delay; after construction its
     * timeRemaining is set to 3 * 60 * 1000 = 180000 ms and its textView to resendText.
     */
    private void startResendTimer() {
        otpTimer = new CountdownTimer(handler, resendText, 100000, context());
        otpTimer.setListener(this);
        handler.removeCallbacks(otpTimer);
        otpTimer.textView = resendText;
        otpTimer.timeRemaining = 3 * 60 * 1000;
        handler.postDelayed(otpTimer, 100);
    }

    @Override
    public void onTimerTick(String timeString) {
        // Each tick keeps resend disabled and shows the time string supplied by the timer next to
        // the label.
        if (resendText != null) {
            resendText.setText("Resend OTP ( " + timeString + " )");
            resendText.setEnabled(false);
        }
    }

    @Override
    public void onTimerFinish() {
        // If the first button is visible, the flow has been reset, so resend stays disabled and
        // grey. Otherwise the OTP step is active and resend becomes tappable in white. clearAll
        // then cancels anything still queued on the handler.
        if (resendText != null) {
            resendText.setText("Resend OTP");
            if (loginButton.isShown()) {
                resendText.setTextColor(getResources().getColor(R.color.darkGrey));
                resendText.setEnabled(false);
            } else {
                resendText.setTextColor(getResources().getColor(R.color.white));
                resendText.setEnabled(true);
            }
        }
        clearAll();
    }

    @Override
    public void clearAll() {
        if (handler != null)
            handler.removeCallbacksAndMessages(null);
    }

    private void onCheckMobileClicked(View view) {
        checkMobileNumber();
    }

    /**
     * Resend repeats the whole first step, validating the user and then requesting a new OTP. The
     * text is greyed and disabled up front so it cannot be tapped again while those requests run.
     */
    private void onResendClicked(View view) {
        resendText.setEnabled(false);
        resendText.setTextColor(getResources().getColor(R.color.darkGrey));
        loginButton.setVisibility(View.GONE);
        checkMobileNumber();
    }

    /**
     * Returning true for Done consumes the action so the keyboard's default handling does not also
     * run; any other action is left to the system.
     */
    private boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            checkMobileNumber();
            return true;
        }
        return false;
    }

    private void onSubmitClicked(View view) {
        // Re-checks the number before the other inputs because the reset request sends the number
        // field's current text.
        if (phoneInput.getText().length() <= 9) {
            Toast.makeText(context(), "Please enter a valid mobile number", Toast.LENGTH_LONG).show();
        } else {
            if (validateInputs()) submitPasswordReset();
        }
    }

    /**
     * Checks in order and stops at the first failure, showing a Snackbar on the offending field:
     * first an OTP shorter than 6 characters, then a password that fails isValidPassword, then a
     * confirmation that differs from the password.
     */
    public boolean validateInputs() {
        if (!otpInput.getText().equals("")) {
            if (otpInput.getText().toString().length() < 6) {
                Snackbar.make(otpInput, getString(R.string.valid_otp), Snackbar.LENGTH_LONG).show();
                return false;
            }
        }
        if (!isValidPassword(passwordInput.getText().toString())) {
            Snackbar.make(passwordInput, "Password must be at least 8 characters, 1 digit, 1 special character & 1 UPPERCASE!", Snackbar.LENGTH_LONG).show();
            return false;
        } else if (!confirmPasswordInput.getText().toString().equals(passwordInput.getText().toString())) {
            Snackbar.make(confirmPasswordInput, "Password does not match", Snackbar.LENGTH_LONG).show();
            return false;
        } else {
            return true;
        }
    }

    /**
     * Requires at least one digit, one lowercase letter, one uppercase letter and one of @ # $ %,
     * with 6 to 16 characters in total; matches() tests the whole string. For example, "Abc12@"
     * passes, "abc12@x" fails for lack of an uppercase letter, and any 17-character string fails
     * on length.
     */
    public boolean isValidPassword(final String password) {

        Pattern pattern;
        Matcher matcher;

        String PASSWORD_PATTERN = "((?=.*\\d)(?=.*[a-z])(?=.*[A-Z])(?=.*[@#$%]).{6,16})";
        pattern = Pattern.compile(PASSWORD_PATTERN);

        matcher = pattern.matcher(password);
        return matcher.matches();

    }

    /**
     * Sends the number as both username and mobile with request type "F". On success it moves the
     * screen to the OTP step and starts the resend countdown.
     */
    private void requestOtp() {

        final TRestClient api = ApiClientProvider.getClient().create(TRestClient.class);
        ChangeRequest changeRequest = new ChangeRequest();
        changeRequest.username = phoneInput.getText().toString().trim();
        changeRequest.mobile = changeRequest.username;
        changeRequest.requestType = "F";

        showProgressDialog();
        api.getOtp(changeRequest).enqueue(new Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                hideProgressDialog();
                hideKeyboard();
                if (response.isSuccessful()) {
                    confirmLayout.setVisibility(View.VISIBLE);
                    reconfirmLayout.setVisibility(View.VISIBLE);
                    passwordHintLayout.setVisibility(View.VISIBLE);
                    otpLayout.setVisibility(View.VISIBLE);
                    loginButton.setVisibility(View.GONE);
                    nextText.setVisibility(View.VISIBLE);
                    nextText.setEnabled(true);
                    startResendTimer();
                    showToast(response.body().getMessage());
                }
            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {
                hideProgressDialog();
                hideKeyboard();

                String message = null;
                try {
                    // A Throwable that is not an HttpException fails this cast and lands in the
                    // catch, which shows the generic message; the same happens if the error body
                    // is not JSON with a "message" field.
                    HttpException httpException = (HttpException) t;
                    Response response = httpException.response();
                    JSONObject jsonObject = new JSONObject(response.errorBody().string());
                    message = jsonObject.getString("message");
                    showToastMessage(message);
                } catch (Exception e) {
                    showToastMessage("Server error. Please re-try later!");
                }
            }
        });

    }

    /**
     * Must run after init, because each listener is set on a view that init looks up.
     */
    private void setListeners() {
        loginButton.setOnClickListener(this::onCheckMobileClicked);

        resendText.setOnClickListener(this::onResendClicked);

        phoneInput.setOnEditorActionListener(this::onEditorAction);


        nextText.setOnClickListener(this::onSubmitClicked);

    }

    private void init() {
        loginButton = findViewById(R.id.btnLogin);
        resendText = findViewById(R.id.tvResend);
        phoneInput = findViewById(R.id.etPhone);
        nextText = findViewById(R.id.tvNext);
        passwordInput = findViewById(R.id.edtPassword);
        confirmPasswordInput = findViewById(R.id.edtMobileNumber);
        confirmLayout = findViewById(R.id.llconfirn);
        reconfirmLayout = findViewById(R.id.llreconfirn);
        passwordHintLayout = findViewById(R.id.passWordHint);
        otpLayout = findViewById(R.id.llconfirnOtp);
        otpInput = findViewById(R.id.sendotpText);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_forgot_password);
        setUpToolbar("Forgot Password", true);
        // Only warns when offline; the screen still initializes, and later requests report their
        // failure through onFailure.
        if (!AppUtils.isNetworkAvailable(context())) {
            showToast("" + getString(R.string.check_network));
        }
        init();
        setListeners();
    }


    /**
     * Checks the entered number with the server under request type "F". An HTTP-successful reply
     * still needs statusCode 200 in its body before requestOtp runs; otherwise the body's message
     * is shown.
     */
    private void validateUser() {

        final TRestClient api = ApiClientProvider.getClient().create(TRestClient.class);
        ChangeRequest changeRequest = new ChangeRequest();
        changeRequest.username = phoneInput.getText().toString().trim();
        changeRequest.requestType = "F";

        showProgressDialog();
        api.validateUser(changeRequest).enqueue(new Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                hideProgressDialog();
                hideKeyboard();
                if (response.isSuccessful()) {
                    if (200 == response.body().getStatusCode()) {
                        requestOtp();
                    } else {
                        showToastMessage("" + response.body().getMessage());
                    }
                } else {
                    // For a non-2xx reply, shows the "message" field of the JSON error body, or
                    // the generic text if the body cannot be read or parsed.
                    try {
                        JSONObject jsonObject = null;
                        jsonObject = new JSONObject(response.errorBody().string());
                        String message = jsonObject.getString("message");
                        showToastMessage(message);
                    } catch (Exception ex) {
                        showToastMessage("Server error. Please re-try later!");
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {
                hideProgressDialog();
                hideKeyboard();
                try {
                    HttpException httpException = (HttpException) t;
                    Response response = httpException.response();
                    JSONObject jsonObject = new JSONObject(response.errorBody().string());
                    String message = jsonObject.getString("message");
                    showToastMessage(message);
                } catch (Exception e) {
                    showToastMessage("Server error. Please re-try later!");
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels pending countdown ticks so they stop updating resendText once the activity is
        // gone.
        clearAll();
    }
}
