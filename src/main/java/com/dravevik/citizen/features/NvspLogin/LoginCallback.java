package com.dravevik.citizen.features.NvspLogin;

import android.view.View;
import android.widget.Toast;

import com.dravevik.citizen.DataRepository.Model.LogiDataResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Reply of the OTP-SMS request of {@link NvspRegistration}: on success the screen moves to its
 * OTP phase (submitForm then verifies the typed code) and the resend countdown starts.
 */
final class LoginCallback implements Callback<LogiDataResponse> {
    private final NvspRegistration activity;

    LoginCallback(NvspRegistration activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<LogiDataResponse> call, Response<LogiDataResponse> response) {
        activity.hideProgressDialog();
        if (response.body() != null && response.body().getSuccess()) {
            activity.otpSent = true;
            activity.otpLayout.setVisibility(View.VISIBLE);
            activity.startOtpTimer();
        } else {
            Toast.makeText(activity, "Unable to send OTP. Please re-try later!", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onFailure(Call<LogiDataResponse> call, Throwable t) {
        activity.hideProgressDialog();
        Toast.makeText(activity, "Server error. Please re-try later!", Toast.LENGTH_LONG).show();
    }
}
