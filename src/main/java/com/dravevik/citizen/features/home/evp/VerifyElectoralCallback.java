/*
 * Reports whether NvspMobileLinkingActivity linked the mobile number to the EPIC. On success it
 * shows a toast and closes the activity. Otherwise it shows a snackbar with the server's message
 * or a generic error. A transport failure shows only a toast.
 */
package com.dravevik.citizen.features.home.evp;

import android.content.Context;

import com.dravevik.citizen.R;
import com.dravevik.citizen.features.home.evp.evpModel.VerifyElectoralResponse;
import com.google.android.material.snackbar.Snackbar;

import app.core.ApiCallback;
import retrofit2.Call;
import retrofit2.Response;

/** Reply to linking the mobile number with the EPIC: confirms and closes on success, else shows the server's message. */
class VerifyElectoralCallback extends ApiCallback<VerifyElectoralResponse> {

    private final NvspMobileLinkingActivity activity;

    VerifyElectoralCallback(NvspMobileLinkingActivity activity, Call<VerifyElectoralResponse> call, Context context) {
        super(call, context);
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<VerifyElectoralResponse> call, Response<VerifyElectoralResponse> response) {
        activity.hideProgressDialog();
        // The body is read once, and both branches test it for null.
        VerifyElectoralResponse body = response.body();
        // isSuccess is a primitive, so a reply without a success field reads false and takes the
        // error branch.
        if (body != null && body.isSuccess()) {
            // A fixed text is used when the server sends no message. The activity finishes right
            // after the toast.
            activity.showToastMessage(body.getMessage() != null ? body.getMessage() : "Mobile number linked with your EPIC.");
            activity.finish();
        } else {
            // The server's message is preferred. A null body or a null message falls back to the
            // generic server error.
            String message = body != null && body.getMessage() != null ? body.getMessage()
                    : activity.getString(R.string.server_error_please_try_after_some_time);
            Snackbar.make(activity.findViewById(android.R.id.content), message, Snackbar.LENGTH_LONG).show();
        }
    }

    @Override
    public void onFailure(Call<VerifyElectoralResponse> call, Throwable t) {
        // Only the dialog and the toast run here; the activity stays open for another attempt.
        activity.hideProgressDialog();
        activity.showToastMessage(activity.getString(R.string.server_error_please_try_after_some_time));
    }
}
