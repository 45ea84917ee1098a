/*
 * Handles the server's answer to an entered OTP for NvspRegistration, hiding its progress dialog
 * first on every path.
 */
package com.dravevik.citizen.features.NvspLogin;

import android.view.View;
import android.widget.Toast;

import com.dravevik.citizen.DataRepository.Model.RegistrationOtpExists;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Reply of the OTP check of {@link NvspRegistration}: a verified number stops the countdown and
 * opens the registration fields.
 */
final class OtpVerifyCallback implements Callback<RegistrationOtpExists> {
    private final NvspRegistration activity;

    OtpVerifyCallback(NvspRegistration activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<RegistrationOtpExists> call, Response<RegistrationOtpExists> response) {
        activity.hideProgressDialog();
        // Success needs an HTTP 2xx reply, a body and that body's success flag; anything else
        // leaves the OTP field open for another try.
        if (response.isSuccessful() && response.body() != null && response.body().isSuccess()) {
            activity.cancelCallbacks();
            // Hiding the OTP field and showing Next moves the screen on to its registration step.
            activity.otpLayout.setVisibility(View.GONE);
            activity.nextText.setVisibility(View.VISIBLE);
        } else {
            Toast.makeText(activity, "Enter Valid OTP", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onFailure(Call<RegistrationOtpExists> call, Throwable t) {
        activity.hideProgressDialog();
        Toast.makeText(activity, "Server error. Please re-try later!", Toast.LENGTH_LONG).show();
    }
}
