/*
 * Handles the server reply to a correction request from EVPElectoralSearchResultsActivity. Any
 * HTTP reply closes the correction popup if one exists and shows a result dialog, with the success
 * icon and message only when the body's success flag is true. A network failure instead shows a
 * toast and leaves the popup open.
 */
package com.dravevik.citizen.features.home.evpdetailsearch;

import android.content.Context;

import com.dravevik.citizen.R;

import app.core.ApiCallback;
import app.model.StatusResponse;
import retrofit2.Call;
import retrofit2.Response;

/** Reply to the correction request of EVPElectoralSearchResultsActivity: a result dialog either way; its OK keeps the user on the record. */
class SubmitEditCallback extends ApiCallback<StatusResponse> {

    private final EVPElectoralSearchResultsActivity activity;

    SubmitEditCallback(EVPElectoralSearchResultsActivity activity, Call call, Context context) {
        super(call, context);
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<StatusResponse> call, Response<StatusResponse> response) {
        activity.hideProgressDialog();
        // Boolean.TRUE.equals counts a null success value, like a missing body, as failure without
        // unboxing null.
        boolean ok = response.body() != null && Boolean.TRUE.equals(response.body().getSuccess());
        // The null check lets this reply arrive safely even when no popup was created.
        if (activity.correctionPopup != null) activity.correctionPopup.dismiss();
        // The failure text comes from the same string resource as the onFailure toast, so both
        // paths read alike.
        activity.showResultDialog(activity, ok,
                activity.getResources().getDrawable(ok ? R.drawable.success_icon : R.drawable.error_icon), "",
                ok ? "Your correction request has been submitted successfully."
                        : activity.getString(R.string.server_error_please_try_after_some_time), "OK", true);
    }

    @Override
    public void onFailure(Call<StatusResponse> call, Throwable t) {
        activity.hideProgressDialog();
        // Unlike onResponse, the correction popup is not dismissed here.
        activity.showToastMessage(activity.getString(R.string.server_error_please_try_after_some_time));
    }
}
