/*
 * Handles the reply to the location and address-proof upload started from MapActivity. Only a body
 * whose success flag is exactly true opens the success result dialog; an empty body, a false or
 * null flag, or a network failure each show the same server-error toast. Both paths hide the
 * progress dialog first.
 */
package com.dravevik.citizen.features.home.evpdetailsearch;

import android.content.Context;

import com.dravevik.citizen.R;

import app.core.ApiCallback;
import app.model.StatusResponse;
import retrofit2.Call;
import retrofit2.Response;

/** Reply to the GIS location and address-proof upload: success opens the result dialog whose button leads to the feedback screen. */
class UpdateDocumentCallback extends ApiCallback<StatusResponse> {

    private final MapActivity activity;

    UpdateDocumentCallback(MapActivity activity, Call call, Context context) {
        super(call, context);
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<StatusResponse> call, Response<StatusResponse> response) {
        activity.hideProgressDialog();
        // Boolean.TRUE.equals keeps a null success value from being unboxed and treats it as
        // failure.
        if (response.body() != null && Boolean.TRUE.equals(response.body().getSuccess())) {
            activity.showResultDialog(activity, true, activity.getResources().getDrawable(R.drawable.success_icon),
                    "", "Your address has been tagged successfully.", "OK");
        } else {
            // Any message the server sent is not shown; the user sees the generic text.
            activity.showToast(activity.getString(R.string.server_error_please_try_after_some_time));
        }
    }

    @Override
    public void onFailure(Call<StatusResponse> call, Throwable t) {
        activity.hideProgressDialog();
        activity.showToast(activity.getString(R.string.server_error_please_try_after_some_time));
    }
}
