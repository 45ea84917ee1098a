/*
 * Handles NvspMobileLinkingActivity's registration reply. Only an explicit success hands control
 * to the activity's verifyEpic, the next linking step. A failed reply shows a snackbar, and a
 * failed transport shows a toast.
 */
package com.dravevik.citizen.features.home.evp;

import android.content.Context;

import com.dravevik.citizen.R;
import com.google.android.material.snackbar.Snackbar;

import app.core.ApiCallback;
import app.model.StatusResponse;
import retrofit2.Call;
import retrofit2.Response;

/** Reply to the legacy account registration: once the account exists the EPIC is verified against the mobile number. */
class NvspRegistrationCallback extends ApiCallback<StatusResponse> {

    /**
     * This activity owns the progress dialog, the content view and verifyEpic.
     */
    private final NvspMobileLinkingActivity activity;

    NvspRegistrationCallback(NvspMobileLinkingActivity activity, Call call, Context context) {
        super(call, context);
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<StatusResponse> call, Response<StatusResponse> response) {
        // The dialog is hidden first on both the response and the failure path, so it cannot stay
        // up after either.
        activity.hideProgressDialog();
        // Only a literal true counts. A null body or a null success flag takes the error branch,
        // and Boolean.TRUE.equals avoids unboxing a null.
        if (response.body() != null && Boolean.TRUE.equals(response.body().getSuccess())) {
            activity.verifyEpic();
        } else {
            // The snackbar is anchored to the window's content root, so it needs no view of its
            // own.
            Snackbar.make(activity.findViewById(android.R.id.content),
                    activity.getString(R.string.server_error_please_try_after_some_time), Snackbar.LENGTH_LONG).show();
        }
    }

    @Override
    public void onFailure(Call<StatusResponse> call, Throwable t) {
        activity.hideProgressDialog();
        // A transport failure such as no network shows a toast instead of a snackbar.
        activity.showToastMessage(activity.getString(R.string.server_error_please_try_after_some_time));
    }
}
