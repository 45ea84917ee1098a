/*
 * Android screen for editing the profile entry whose relation type is "self": name, relative name,
 * EPIC, mobile and email. onCreate calls loadUserDetails, which fills the fields and stores the
 * saved EPIC, mobile and email values as view tags. Text watchers compare each edit with its tag
 * to show the EPIC verify button or the email OTP button. updateProfile validates the form, asks
 * for confirmation and calls updateUser. A successful save clears updatePending, and the reload
 * that follows then closes the screen; the shared handler drives the OTP countdown and is cleared
 * on destroy.
 */
package com.dravevik.citizen.features.NvspLogin;

import app.core.UiUtils;
import app.validation.InputValidator;
import app.core.PrefsHelper;
import app.voter.BaseResponse;
import com.dravevik.citizen.utility.timer.CountdownTimer;

import android.app.AlertDialog;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.widget.Toast;

import com.dravevik.citizen.BaseActivity;
import com.dravevik.citizen.R;
import com.google.gson.GsonBuilder;

import api.ApiClientProvider;
import model.UserDetails;
import databinding.UserUpdateBinding;
import com.dravevik.citizen.features.home.mcc.CountdownListener;

import in.gov.dravevik.garuda.e2.repo.TRestClient;
import in.gov.dravevik.garuda.model.formsModel.ChangeRequest;
import in.gov.dravevik.garuda.model.userModel.TUserResponse;

import java.util.Objects;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

/**
 * Implements CountdownListener so the CountdownTimer started for the email OTP can report ticks
 * and completion back to the OTP button.
 */
public class UserUpdateActivity extends BaseActivity implements CountdownListener {
    private UserUpdateBinding binding;
    /**
     * The "self" record from the last successful load; updateUser and verifyEpic read its user id.
     */
    private UserDetails user;
    /**
     * Starts true so the first load only fills the form; updateUser sets it false on success so
     * the next load finishes the activity.
     */
    private boolean updatePending = true;
    private CountdownTimer otpTimer;
    /**
     * A no-argument Handler binds to the looper of the constructing thread, here the activity's
     * main thread; the OTP timer is posted on it and clearAll empties it.
     */
    private Handler handler = new Handler();

    /**
     * Sends only non-empty trimmed fields, so a blank field is left unset in the request rather
     * than sent as an empty string.
     */
    private void updateUser() {
        TRestClient tRestClient = ApiClientProvider.getClient(this).create(TRestClient.class);
        UserDetails userDetails = new UserDetails();

        if (!TextUtils.isEmpty(binding.nameEdit.getText().toString().trim())) {
            userDetails.setName(binding.nameEdit.getText().toString().trim());
        }

        if (!TextUtils.isEmpty(binding.relationEdit.getText().toString().trim())) {
            userDetails.setRelativeName(binding.relationEdit.getText().toString().trim());
        }

        if (!TextUtils.isEmpty(binding.epicEdit.getText().toString().trim())) {
            userDetails.setEpic(binding.epicEdit.getText().toString().trim());
        }

        if (!TextUtils.isEmpty(binding.mobileEdit.getText().toString().trim())) {
            userDetails.setMobile(binding.mobileEdit.getText().toString().trim());
        }

        if (!TextUtils.isEmpty(binding.emailEdit.getText().toString().trim())) {
            userDetails.setEmail(binding.emailEdit.getText().toString().trim());
        }

        // getOtpButton is visible only while the email text differs from the saved tag, so an OTP
        // is attached only when the email is being changed.
        if (binding.getOtpButton.isShown()) {
            userDetails.setOtp(binding.otpEdit.getText().toString().trim());
        }

        // The id comes from the loaded record, and the relation type is fixed to "Self" whatever
        // the form holds.
        userDetails.setUserId(user.getUserId());
        userDetails.setRelationType("Self");

        showProgressDialog();
        // Passes the same three getTUserDetails values that getUser and verifyEPIC receive, plus
        // the assembled details.
        tRestClient.updateUser(getTUserDetails().b(), getTUserDetails().c(), getTUserDetails().e(), userDetails).enqueue(new Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                hideProgressDialog();
                // Success needs both an HTTP 2xx and a body status code of 200; requireNonNull
                // throws if a 2xx response has no body.
                if (response.isSuccessful() && 200 == Objects.requireNonNull(response.body()).getStatusCode()) {
                    Toast.makeText(UserUpdateActivity.this, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                    // Clearing the flag before reloading means the refreshed record is saved to
                    // preferences before the screen closes.
                    updatePending = false;
                    loadUserDetails();
                } else {
                    // For a non-2xx response the body is null, so reading its message throws and
                    // the handler falls back to the "message" field of the JSON error body; if
                    // that also fails, a generic message is shown.
                    try {
                        showToastMessage(response.body().getMessage());
                    } catch (Exception e) {
                        try {
                            JSONObject jObjError = new JSONObject(response.errorBody().string());
                            String message = jObjError.getString("message");
                            showToastMessage(message);
                        } catch (Exception e2) {
                            e2.printStackTrace();
                            showToastMessage("Server error. Please re-try later!");
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {
                hideProgressDialog();
                showToastMessage("Server error. Please re-try later!");
            }
        });
    }

    /**
     * Fetches every record for the account and keeps the first whose relation type equals "self",
     * ignoring case; any failure or error response closes the screen.
     */
    private void loadUserDetails() {
        TRestClient tRestClient = ApiClientProvider.getClient(this).create(TRestClient.class);
        showProgressDialog();
        tRestClient.getUser(getTUserDetails().b(), getTUserDetails().c(), getTUserDetails().e()).enqueue(new Callback<TUserResponse>() {
            @Override
            public void onResponse(Call<TUserResponse> call, Response<TUserResponse> response) {
                hideProgressDialog();
                if (response.isSuccessful() && 200 == Objects.requireNonNull(response.body()).getStatusCode()) {
                    // Streams are only available from API 24
                    if(Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                            for (UserDetails userDetails : response.body().payload) {
                                if ("self".equalsIgnoreCase(userDetails.getRelationType())) {
                                    user = userDetails;
                                    break;
                                }
                            }
                    }
                    else {
                        user = response.body().payload.stream()
                                .filter(userDetails -> "self".equalsIgnoreCase(userDetails.getRelationType())).findFirst().orElse(user);
                    }
                    if (null != user) {
                        // Stores the chosen record as Gson JSON under T_LOGGED_USER_INFO,
                        // overwriting any earlier value.
                        PrefsHelper.applyString(context(), "T_LOGGED_USER_INFO", new GsonBuilder().create().toJson(user));
                        binding.nameEdit.setText(user.getName());
                        binding.relationEdit.setText(TextUtils.isEmpty(user.getRelativeName()) ? "" : user.getRelativeName().trim());
                        // The tag keeps the saved value so edits can be detected
                        binding.epicEdit.setText(TextUtils.isEmpty(user.getEpic()) ? "" : user.getEpic().trim());
                        // Text is set before the tag, so the watcher fired by setText compares
                        // against the previous tag; on the first load the tag is null, and the
                        // caught exception leaves the button visibility unchanged.
                        binding.epicEdit.setTag(TextUtils.isEmpty(user.getEpic()) ? "" : user.getEpic().trim());
                        binding.mobileEdit.setText(TextUtils.isEmpty(user.getMobile()) ? "" : user.getMobile().trim());
                        binding.mobileEdit.setTag(TextUtils.isEmpty(user.getMobile()) ? "" : user.getMobile().trim());
                        binding.emailEdit.setText(TextUtils.isEmpty(user.getEmail()) ? "" : user.getEmail().trim());
                        binding.emailEdit.setTag(!TextUtils.isEmpty(user.getEmail()) ? user.getEmail().trim() : "");
                    }
                    // On the first load updatePending is still true and the screen stays open;
                    // after a save it closes here.
                    if (!updatePending) {
                        finish();
                    }
                } else {
                    try {
                        showToastMessage(response.body().getMessage());
                    } catch (Exception e) {
                        try {
                            JSONObject jObjError = new JSONObject(response.errorBody().string());
                            String message = jObjError.getString("message");
                            showToastMessage(message);
                        } catch (Exception e2) {
                            e.printStackTrace();
                        }
                    }
                    // The form cannot be saved without a loaded record, so any error response
                    // closes the screen after the message.
                    finish();
                }
            }

            @Override
            public void onFailure(Call<TUserResponse> call, Throwable t) {
                hideProgressDialog();
                showToastMessage("Unable to fetch user details. Please re-try later!");
                finish();
            }
        });
    }

    /**
     * Registers this activity as the listener, then overrides the remaining time to 1000 × 60 × 3
     * = 180000 ms, which is three minutes, and starts the first run after 100 ms.
     */
    private void startOtpTimer() {
        otpTimer = new CountdownTimer(handler, binding.getOtpButton, 100000L, context());
        otpTimer.setListener(this);

        handler.removeCallbacks(otpTimer);

        otpTimer.textView = binding.getOtpButton;
        otpTimer.timeRemaining = 1000 * 60 * 3;

        handler.postDelayed(otpTimer, 100);

    }

    /**
     * Runs the checks in order and stops at the first failure, which sets an error on the field,
     * focuses it and returns false. Name is required, relative name and email are optional but
     * checked when present, and a changed EPIC or email must first be verified.
     */
    private boolean validateInputs() {
        if (TextUtils.isEmpty(binding.nameEdit.getText().toString().trim()) || !InputValidator.hasNoTripleRepeat(binding.nameEdit.getText().toString().trim())) {
            binding.nameEdit.setError("Please enter valid name");
            binding.nameEdit.requestFocus();
            return false;
        } else if (!TextUtils.isEmpty(binding.relationEdit.getText().toString().trim()) && !InputValidator.hasNoTripleRepeat(binding.relationEdit.getText().toString().trim())) {
            binding.relationEdit.setError("Please enter valid name");
            binding.relationEdit.requestFocus();
            return false;
        } else if (binding.verifyButton.isShown() && binding.verifyButton.getText().equals("Verify")) {
            binding.epicEdit.setError("Please verify the EPIC before proceeding.");
            binding.epicEdit.requestFocus();
            return false;
        } else if (!TextUtils.isEmpty(binding.emailEdit.getText().toString().trim()) && !UiUtils.isValidEmail(binding.emailEdit.getText().toString().trim())) {
            binding.emailEdit.setError("Please enter a valid email");
            binding.emailEdit.requestFocus();
            return false;
        } else if (binding.getOtpButton.isShown() && !binding.otpEdit.isShown()) {
            binding.emailEdit.setError("Please verify your email before proceeding.");
            binding.emailEdit.requestFocus();
            return false;
        } else if (binding.getOtpButton.isShown() && binding.otpEdit.getText().toString().trim().length() != 6) {
            binding.otpEdit.setError("Please enter a email OTP.");
            binding.otpEdit.requestFocus();
            return false;
        }
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = UserUpdateBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        setUpToolbar("Update Profile", true);

        // The load is asynchronous, so its callback runs after onCreate returns and the watchers
        // below are already attached when the fields are filled.
        loadUserDetails();

        binding.epicEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // An empty EPIC disables the name and relative-name fields. Any edit resets the
                // button to "Verify", so a previously validated EPIC must be verified again.
                boolean showNameAndAddress = s.toString().trim().length() > 0;
                binding.nameEdit.setEnabled(showNameAndAddress);
                binding.relationEdit.setEnabled(showNameAndAddress);
                binding.verifyButton.setText("Verify");
                try {
                    // Hides the verify button when the text matches the saved tag; a null tag
                    // before the first load throws, and the empty catch ignores it.
                    binding.verifyButton.setVisibility(binding.epicEdit.getText().toString().trim().equals(binding.epicEdit.getTag().toString().trim()) ? View.GONE : View.VISIBLE);
                } catch (Exception e) {

                }
            }
        });
        binding.emailEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                try {
                    // Shows the OTP button only while the email differs from the saved tag, with
                    // the same null-tag handling as the EPIC watcher.
                    binding.getOtpButton.setVisibility(binding.emailEdit.getText().toString().trim().equals(binding.emailEdit.getTag().toString().trim()) ? View.GONE : View.VISIBLE);
                } catch (Exception e) {

                }
            }
        });

        binding.getOtpButton.setOnClickListener(this::onGetOtpClicked);
        binding.verifyButton.setOnClickListener(this::onVerifyEpicClicked);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes every pending handler callback so the OTP timer stops posting to views after the
        // activity is gone.
        clearAll();
    }

    private void onGetOtpClicked(View view) {
        requestOtp();
    }

    private void onVerifyEpicClicked(View view) {
        verifyEpic();
    }

    /**
     * Takes a View so it can serve as a click handler. The dialog appears only after
     * validateInputs passes, and only "Proceed" sends the update.
     */
    public void updateProfile(View view) {
        if (!validateInputs()) return;
        AlertDialog alertDialog = new AlertDialog.Builder(UserUpdateActivity.this, R.style.AlertDialogTheme).create();
        alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        alertDialog.setMessage("Are your sure you want to update your Profile details?");
        alertDialog.setTitle("Update Profile");
        alertDialog.setCancelable(false);

        alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, "Proceed",
                (dialog, which) -> {
                    updateUser();
                });

        alertDialog.setButton(AlertDialog.BUTTON_NEUTRAL, "Cancel",
                (dialog, which) -> dialog.dismiss());

        alertDialog.show();
    }

    /**
     * Uses the default client and sends only the trimmed email with request type "C", without the
     * getTUserDetails values that the other calls send.
     */
    private void requestOtp() {
        binding.emailEdit.setError(null);
        TRestClient tRestClient = ApiClientProvider.getDefaultClient().create(TRestClient.class);
        final ChangeRequest changeRequest = new ChangeRequest();
        changeRequest.email = binding.emailEdit.getText().toString().trim();
        changeRequest.requestType = "C";
        showProgressDialog();
        tRestClient.getOtp(changeRequest).enqueue(new Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                hideProgressDialog();
                hideKeyboard();
                // Success is judged by the message text: a 2xx response whose message contains
                // "invalid" in any case is treated as a failure.
                if (response.isSuccessful() && !response.body().getMessage().toLowerCase().contains("invalid")) {
                    startOtpTimer();
                    showToast(response.body().getMessage());
                    binding.otpLayout.setVisibility(View.VISIBLE);
                    // Locking the email field after the OTP is sent keeps the address tied to the
                    // OTP that was issued.
                    binding.emailEdit.setEnabled(false);
                } else {
                    binding.otpLayout.setVisibility(View.GONE);
                    binding.emailEdit.setEnabled(true);
                    try {
                        JSONObject jObjError = new JSONObject(response.errorBody().string());
                        String message = jObjError.getString("message");
                        showToastMessage(message);
                    } catch (Exception e) {
                        // Reached when the error body is missing or is not JSON with "message"; a
                        // 2xx response that was rejected for "invalid" shows its own message.
                        showToastMessage(response.isSuccessful() ? response.body().getMessage() : "Server error. Please re-try later!");
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {
                hideProgressDialog();
                hideKeyboard();
                binding.otpLayout.setVisibility(View.GONE);
                binding.emailEdit.setEnabled(true);
                try {
                    // Only an HttpException carries a response; any other Throwable fails the
                    // cast, and the catch shows the generic message.
                    JSONObject jObjError = new JSONObject(((HttpException) t).response().errorBody().string());
                    String message = jObjError.getString("message");
                    showToastMessage(message);
                } catch (Exception e) {
                    showToastMessage("Server error. Please re-try later!");
                }
            }
        });
    }

    /**
     * Builds the same partial payload as updateUser, without an OTP, and asks the server to check
     * the EPIC against it.
     */
    private void verifyEpic() {
        TRestClient tRestClient = ApiClientProvider.getDefaultClient().create(TRestClient.class);
        UserDetails userDetails = new UserDetails();

        if (!TextUtils.isEmpty(binding.nameEdit.getText().toString().trim())) {
            userDetails.setName(binding.nameEdit.getText().toString().trim());
        }

        if (!TextUtils.isEmpty(binding.relationEdit.getText().toString().trim())) {
            userDetails.setRelativeName(binding.relationEdit.getText().toString().trim());
        }

        if (!TextUtils.isEmpty(binding.epicEdit.getText().toString().trim())) {
            userDetails.setEpic(binding.epicEdit.getText().toString().trim());
        }

        if (!TextUtils.isEmpty(binding.mobileEdit.getText().toString().trim())) {
            userDetails.setMobile(binding.mobileEdit.getText().toString().trim());
        }

        if (!TextUtils.isEmpty(binding.emailEdit.getText().toString().trim())) {
            userDetails.setEmail(binding.emailEdit.getText().toString().trim());
        }

        userDetails.setUserId(user.getUserId());
        userDetails.setRelationType("Self");

        showProgressDialog();
        tRestClient.verifyEPIC(getTUserDetails().b(), getTUserDetails().c(), getTUserDetails().e(), userDetails).enqueue(new Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                hideProgressDialog();
                hideKeyboard();
                if (response.isSuccessful() && 200 == Objects.requireNonNull(response.body()).getStatusCode()) {
                    showToast(response.body().getMessage());
                    // Setting the text to "Valid" is what lets validateInputs pass, since it
                    // blocks only while the visible button reads "Verify".
                    binding.verifyButton.setText("Valid");
                } else {
                    binding.verifyButton.setText("Verify");
                    try {
                        JSONObject jObjError = new JSONObject(response.errorBody().string());
                        String message = jObjError.getString("message");
                        showToastMessage(message);
                    } catch (Exception e) {
                        showToastMessage("Server error. Please re-try later!");
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {
                hideProgressDialog();
                hideKeyboard();
                binding.verifyButton.setText("Verify");
                try {
                    JSONObject jObjError = new JSONObject(((HttpException) t).response().errorBody().string());
                    String message = jObjError.getString("message");
                    showToastMessage(message);
                } catch (Exception e) {
                    showToastMessage("Server error. Please re-try later!");
                }
            }
        });
    }

    @Override
    public void onTimerTick(String time) {
        // Shows the remaining time on the OTP button and disables it so another OTP cannot be
        // requested during the countdown.
        binding.getOtpButton.setText("( " + time + " )");
        binding.getOtpButton.setEnabled(false);
    }

    @Override
    public void clearAll() {
        if (null != handler) handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onTimerFinish() {
        // If the button is still shown it is greyed out and stays disabled; otherwise it is reset
        // to white and enabled. Either way, all pending handler callbacks are then removed.
        binding.getOtpButton.setText("Verify");
        if (binding.getOtpButton.isShown()) {
            binding.getOtpButton.setTextColor(getResources().getColor(R.color.darkGrey));
            binding.getOtpButton.setEnabled(false);
        } else {
            binding.getOtpButton.setTextColor(Color.WHITE);
            binding.getOtpButton.setEnabled(true);
        }
        clearAll();
    }
}
