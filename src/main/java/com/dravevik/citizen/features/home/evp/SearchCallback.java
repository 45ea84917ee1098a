/*
 * Appends the next page of search results to EVPFamilyDetailsModifyActivity's docs and tells the
 * pager adapter to show them. When the reply has no body, the error body's errorMessage is shown
 * as a toast instead.
 */
package com.dravevik.citizen.features.home.evp;

import android.content.Context;

import com.dravevik.citizen.DataRepository.ServerRequestEntity.electoralSearchEntity.ElectroleSearchUpdate;

import org.json.JSONObject;

import java.util.ArrayList;

import app.core.ApiCallback;
import retrofit2.Call;
import retrofit2.Response;

/** Next search page of EVPFamilyDetailsModifyActivity: the records join the activity's result collection. */
class SearchCallback extends ApiCallback<ElectroleSearchUpdate> {

    /**
     * This activity holds docs, the pager adapter and the progress dialog.
     */
    private final EVPFamilyDetailsModifyActivity activity;

    SearchCallback(EVPFamilyDetailsModifyActivity activity, Call call, Context context) {
        super(call, context);
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<ElectroleSearchUpdate> call, Response<ElectroleSearchUpdate> response) {
        activity.hideProgressDialog();
        // A body without a response or docs is dropped silently: nothing is added and no message
        // is shown.
        if (response.body() != null) {
            if (response.body().getResponse() != null && response.body().getResponse().getDocs() != null) {
                // docs is created lazily, so a page can arrive before any list exists.
                if (activity.docs == null) activity.docs = new ArrayList<>();
                activity.docs.addAll(response.body().getResponse().getDocs());
                // Without this notify, the pager keeps its old count and the new records stay
                // unreachable.
                activity.pagerAdapter.notifyDataSetChanged();
            }
        } else {
            try {
                // A null body means an unsuccessful reply. Its error text is parsed as JSON and
                // its errorMessage is read. A missing error body, bad JSON or a missing key all
                // land in the catch, and no message is shown.
                JSONObject error = new JSONObject(response.errorBody().string());
                activity.showToastMessage(error.getString("errorMessage"));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onFailure(Call<ElectroleSearchUpdate> call, Throwable t) {
        // A transport failure only hides the dialog. No message is shown and no retry is made.
        activity.hideProgressDialog();
    }
}
