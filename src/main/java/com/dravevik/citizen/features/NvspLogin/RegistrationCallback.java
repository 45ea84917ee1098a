/*
 * Reports the registration reply back to NvspRegistration through toasts. It prefers the server's
 * own message text when the body is a BaseResponse.
 */
package com.dravevik.citizen.features.NvspLogin;

import android.content.Context;
import android.widget.Toast;

import app.core.ApiCallback;
import app.voter.BaseResponse;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Reply of the registration form of {@link NvspRegistration}: the server's message is shown and a
 * successful registration closes the screen.
 */
final class RegistrationCallback<T> extends ApiCallback<T> {
    private final NvspRegistration activity;

    RegistrationCallback(NvspRegistration activity, Call<T> call, Context context) {
        super(call, context);
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        activity.hideProgressDialog();
        T body = response.body();
        // Bodies of other types give no message, so the fixed text is shown instead. For a non-2xx
        // reply Retrofit leaves body() null, so the failure toast always uses its fallback.
        String message = body instanceof BaseResponse ? ((BaseResponse) body).getMessage() : null;
        if (response.isSuccessful()) {
            Toast.makeText(activity, message != null ? message : "Registration successful", Toast.LENGTH_LONG).show();
            // Closing the activity on success ends the flow; on failure the screen stays open so
            // the user can retry.
            activity.finish();
        } else {
            Toast.makeText(activity, message != null ? message : "Registration failed. Please re-try later!", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        activity.hideProgressDialog();
        Toast.makeText(activity, "Server error. Please re-try later!", Toast.LENGTH_LONG).show();
    }
}
