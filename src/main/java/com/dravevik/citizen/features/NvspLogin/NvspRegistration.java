/*
 * Drives a two-step phone sign-up screen: one submit action first requests an OTP for the entered
 * mobile number, then verifies the typed code, and the otpSent flag chooses the step. A
 * Handler-posted countdown relabels the login button on each tick and, when it finishes, clears
 * the flag and enables the resend link, whose click re-enters the request step. validateFields
 * checks the registration form, and submitRegistration sends it through a separate registration
 * client. Network replies go to callback classes that receive this activity.
 */
package com.dravevik.citizen.features.NvspLogin;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import com.google.android.material.snackbar.Snackbar;
import android.text.TextUtils;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.dravevik.citizen.BaseActivity;
import com.dravevik.citizen.DataRepository.RestClient;
import com.dravevik.citizen.DataRepository.Model.LogiDataResponse;
import com.dravevik.citizen.DataRepository.ApiClientProvider;
import com.dravevik.citizen.R;
import com.dravevik.citizen.features.home.evp.evpModel.NsvpRequest;
import com.dravevik.citizen.features.home.mcc.CountdownListener;
import app.common.AppUtils;
import com.dravevik.citizen.utility.EncryptionUtils;
import com.dravevik.citizen.utility.timer.CountdownTimer;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class NvspRegistration extends BaseActivity implements CountdownListener {

    Button loginButton;
    EditText phoneEditText, otpEditText;
    RelativeLayout otpLayout;
    /**
     * Chooses submitForm's branch: false requests a new OTP, true verifies the code typed in
     * otpEditText; onTimerFinish sets it back to false.
     */
    boolean otpSent;
    /**
     * Created with no Looper argument, so it posts to the looper of the thread that constructs the
     * activity; the countdown runs on it and cancelCallbacks empties it.
     */
    private Handler handler = new Handler();
    private String pendingValue = "";
    /**
     * Filled from the launching intent and copied into the phone field by setListeners; it stays
     * empty when no bundle is passed.
     */
    private String mobileNumber = "";
    RestClient restClient;
    private CountdownTimer otpTimer;
    TextView resendText;
    RadioButton epicRadio, withoutEpicRadio;
    LinearLayout epicTextLayout, firstNameLayout, lastNameLayout;
    TextView nextText, emailEditText, epicNumberText, passwordText, confirmPasswordText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.nvsp_registration);
        setUpToolbar("VHA Registration", true);
        // The caller's values arrive in a nested Bundle stored under Intent.EXTRA_INTENT, not as
        // top-level extras.
        Bundle b = getIntent().getBundleExtra(Intent.EXTRA_INTENT);
        if (b != null) {
            mobileNumber = b.getString("MobileNumber");
        }
        restClient = ApiClientProvider.getRetrofit().create(RestClient.class);
        // bindViews must run before setListeners, which dereferences the view fields it assigns.
        bindViews();
        setListeners();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes pending timer posts so no tick touches views after the activity is destroyed.
        cancelCallbacks();
    }


    private void submitForm() {

        // Needs at least 10 characters; for example, a 9-digit entry is rejected with a toast and
        // nothing is sent.
        if (phoneEditText.getText().length() <= 9) {
            Toast.makeText(context(), getString(R.string.please_enter_valid_number), Toast.LENGTH_LONG).show();

        } else {
            if (!otpSent) {
                if (AppUtils.isNetworkAvailable(context())) {

                    // five-digit one-time code
                    String otp = String.format("%05d", new SecureRandom().nextInt(100000));

                    // nextInt(100000) yields 0 to 99999 and %05d pads it, so 42 becomes 00042. If
                    // any encrypt call throws, the exception is only printed and sendNewLogin is
                    // never reached, so no progress dialog appears.
                    try {
                        String encryptedValue = EncryptionUtils.encrypt(phoneEditText.getText().toString());
                        String dataTypeValue = EncryptionUtils.encrypt("2");
                        String messageTypeValue = EncryptionUtils.encrypt("VHA OTP : " + otp);
                        sendNewLogin(phoneEditText.getText().toString().trim(), dataTypeValue.trim(), messageTypeValue.trim(), otp);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    AppUtils.showNetworkErrorDialog(context());
                }
            } else {
                // Accepts codes of four or more characters; when the device is offline this branch
                // returns without any message.
                if (otpEditText.getText().toString().length() > 3) {
                    if (AppUtils.isNetworkAvailable(context())) {
                        verifyOtp(phoneEditText.getText().toString().trim(), otpEditText.getText().toString().trim());
                    }
                } else {
                    Toast.makeText(context(), "Please Enter Valid Otp", Toast.LENGTH_LONG).show();
                }
            }
        }
    }

    private void bindViews() {
        loginButton = (Button) findViewById(R.id.btnLogin);
        resendText = (TextView) findViewById(R.id.tvResend);
        phoneEditText = (EditText) findViewById(R.id.etPhone);
        otpEditText = (EditText) findViewById(R.id.etPin);
        otpLayout = (RelativeLayout) findViewById(R.id.otpMat);
        epicRadio = (RadioButton) findViewById(R.id.radioEpic);
        withoutEpicRadio = (RadioButton) findViewById(R.id.radioWithoutEpic);
        lastNameLayout = (LinearLayout) findViewById(R.id.lineatLastName);
        firstNameLayout = (LinearLayout) findViewById(R.id.lineatfirstName);
        epicTextLayout = (LinearLayout) findViewById(R.id.epicText);
        nextText = (TextView) findViewById(R.id.tvNext);
        emailEditText = (TextView) findViewById(R.id.edtEmailId);
        epicNumberText = (TextView) findViewById(R.id.edtEpicNo);
        passwordText = (TextView) findViewById(R.id.edtPassword);
        confirmPasswordText = (TextView) findViewById(R.id.edtMobileNumber);
    }

    final void startOtpTimer() {
        otpTimer = new CountdownTimer(handler, loginButton, 100000L, context());
        // The activity registers itself so onTimerTick and onTimerFinish receive the timer's
        // events.
        otpTimer.setListener(this);
        handler.removeCallbacks(otpTimer);
        otpTimer.textView = loginButton;
        otpTimer.timeRemaining = 120000L;
        // The first run of the timer is posted 100 ms later on the shared handler, which
        // cancelCallbacks later clears.
        handler.postDelayed(otpTimer, 100L);
    }

    private void setListeners() {
        phoneEditText.setText(mobileNumber + "");

        // The EPIC option starts selected; both radio listeners receive this activity as their
        // target.
        epicRadio.setChecked(true);
        epicRadio.setOnClickListener(new EpicRadioClickListener(NvspRegistration.this));
        withoutEpicRadio.setOnClickListener(new WithoutEpicClickListener(NvspRegistration.this));

        loginButton.setOnClickListener(v -> {
            submitForm();
        });

        resendText.setOnClickListener(v -> {
            // Resending greys out the link, re-enables the login button that onTimerFinish
            // disabled, and calls submitForm; with otpSent cleared, that requests a fresh OTP.
            resendText.setEnabled(false);
            resendText.setTextColor(getResources().getColor(R.color.darkGrey));

            loginButton.setEnabled(true);
            loginButton.setTextColor(getResources().getColor(R.color.colorPrimary));
            submitForm();
        });

        phoneEditText.setOnEditorActionListener((v, actionId, event) -> {

            // Pressing Done in either field submits just as the button does; other IME actions
            // return false so default handling continues.
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                submitForm();
                return true;
            }
            return false;
        });
        otpEditText.setOnEditorActionListener((v, actionId, event) -> {

            if (actionId == EditorInfo.IME_ACTION_DONE) {
                submitForm();
                return true;
            }
            return false;
        });

        nextText.setOnClickListener(new NextClickListener(this));
    }

    final void submitRegistration() {
        // Copies the phone, EPIC number, email and confirm-password fields into the request; this
        // method does not call validateFields itself.
        NsvpRequest request = new NsvpRequest();
        request.setPhoneNumber(phoneEditText.getText().toString());
        request.setEpicNo(epicNumberText.getText().toString());
        request.setEmail(emailEditText.getText().toString());
        request.setConfirmPassword(confirmPasswordText.getText().toString());
        showProgressDialog();

        // Uses the registration Retrofit instance instead of the shared restClient;
        // RegistrationCallback gets the call and context along with this activity.
        Call call = ApiClientProvider.getRegistrationRetrofit().create(RestClient.class)
                .nvspRegistration(request);

        call.enqueue(new RegistrationCallback(this, call, context()));
    }

    @Override
    public void onTimerFinish() {
        if (resendText != null) {

            // Clearing otpSent means the next submit requests a new OTP rather than verifying; the
            // login button stays disabled until the resend link re-enables it.
            otpSent = false;
            resendText.setTextColor(Color.WHITE);
            resendText.setEnabled(true);

            loginButton.setText("Verify");
            loginButton.setEnabled(false);
            loginButton.setTextColor(getResources().getColor(R.color.darkGrey));
        }
        // Drops any remaining posts on the handler, which ends the countdown.
        cancelCallbacks();
    }

    @Override
    public void clearAll() {
    }

    @Override
    public void onTimerTick(String time) {
        if (loginButton != null) {
            // Each tick puts the remaining time inside the button label, in the form Verify ( time
            // ).
            loginButton.setText("Verify ( " + time + " )");
        }
    }

    /**
     * Passing null to removeCallbacksAndMessages clears every pending runnable and message on the
     * handler, not only the timer.
     */
    public void cancelCallbacks() {
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }


    /**
     * Checks run in order and stop at the first failure: email present and valid, EPIC number
     * present and valid, password strength, then the confirmation match. Email and EPIC values are
     * trimmed before checking but the passwords are not, so a trailing space counts.
     */
    public boolean validateFields() {

        if (TextUtils.isEmpty(emailEditText.getText().toString().trim())) {
            emailEditText.setError(getString(R.string.please_enter_valid_email));
            emailEditText.requestFocus();
            return false;
        } else if (!AppUtils.isValidEmail(emailEditText.getText().toString().trim())) {
            emailEditText.setError(getString(R.string.please_enter_valid_email));
            emailEditText.requestFocus();
            return false;
        } else if (TextUtils.isEmpty(epicNumberText.getText().toString().trim())) {
            epicNumberText.setError(getString(R.string.please_enter_epic_no_valid));
            epicNumberText.requestFocus();
            return false;
        } else if (!AppUtils.isValidEpicNumber(epicNumberText.getText().toString().trim())) {
            epicNumberText.setError(getString(R.string.please_enter_epic_no_valid));
            epicNumberText.requestFocus();
            return false;

        } else if (!isValidPassword(passwordText.getText().toString())) {
            Snackbar.make(passwordText, "Password must be at least 6 characters, one digit,one special character,one uppercase", Snackbar.LENGTH_LONG).show();
            return false;
        } else if (!confirmPasswordText.getText().toString().equals(passwordText.getText().toString())) {
            Snackbar.make(confirmPasswordText, "Confirm Password must be same.", Snackbar.LENGTH_LONG).show();
            return false;
        } else {
            return true;
        }
    }


    private void verifyOtp(String mobileNumber, String otp) {

        showProgressDialog();

        // The server gets the number and code under the keys mobile and otp; OtpVerifyCallback
        // handles the reply.
        HashMap<String, String> otpParam = new HashMap<>();
        otpParam.put("mobile", mobileNumber);
        otpParam.put("otp", otp);
        Call call = restClient.getOtpDetail(otpParam);
        call.enqueue(new OtpVerifyCallback(this));
    }


    // Only the mobile number is sent; the remaining arguments are not used.
    private void sendNewLogin(String mobileNumber, String dataType, String message, String otp) {
        showProgressDialog();
        // A new Retrofit instance is built on each call. Converter factories are tried in the
        // order added, so scalar and String types go through the scalars converter and other types
        // fall through to Gson.
        Retrofit retrofit =
                new Retrofit.Builder()
                        .baseUrl(app.api.BackendUrls.resolve("https://registration.example/api/"))
                        .addConverterFactory(ScalarsConverterFactory.create())
                        .addConverterFactory(GsonConverterFactory.create())
                        .build();

        RestClient loginClient = retrofit.create(RestClient.class);

        // The number is sent as a raw text/plain body, not as JSON.
        RequestBody mobileNumberValue =
                RequestBody.create(
                        MediaType.parse("text/plain"), mobileNumber);

        Call<LogiDataResponse> call = loginClient.Newlogin(mobileNumberValue);

        call.enqueue(new LoginCallback(this));
    }

    public boolean isValidPassword(String password) {
        Pattern pattern;
        Matcher matcher;
        // Requires at least one digit, one lowercase letter, one uppercase letter and one of @ # $
        // %, with a total length of 6 to 16; matches() tests the whole string. Abcde1@ passes,
        // abcde1@ fails for lack of an uppercase letter, and any 17-character string fails on
        // length.
        final String PASSWORD_PATTERN = "((?=.*\\d)(?=.*[a-z])(?=.*[A-Z])(?=.*[@#$%]).{6,16})";
        pattern = Pattern.compile(PASSWORD_PATTERN);
        matcher = pattern.matcher(password);
        return matcher.matches();
    }


}
