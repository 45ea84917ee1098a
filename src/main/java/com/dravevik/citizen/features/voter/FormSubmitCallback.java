package com.dravevik.citizen.features.voter;

import android.content.Context;

import com.dravevik.citizen.BaseActivity;
import com.dravevik.citizen.DataRepository.ServerRequestEntity.voterRegistrationEntity.ApplicationStatusResult;
import com.dravevik.citizen.DataRepository.dataaccess.FormResponseDAO;
import com.dravevik.citizen.R;

import org.json.JSONObject;

import app.common.AppUtils;
import app.core.ApiCallback;
import app.core.UiUtils;
import retrofit2.Call;
import retrofit2.Response;

/**
 * Reply of a form submission (submitNewVoterRegistation[WithToken]). Hides the progress dialog the
 * form left open; a successful reply is dated, stored with FormResponseDAO and its reference
 * number shown; otherwise the server's message (or a generic error) is shown and the form stays
 * open, its JSON kept so that the applicant can submit again.
 */
public class FormSubmitCallback extends ApiCallback<ApplicationStatusResult> {

    private final BaseActivity host;
    private final Context context;
    private final JSONObject formJson;

    public FormSubmitCallback(BaseActivity host, Call<ApplicationStatusResult> call, Context context, JSONObject formJson) {
        super(call, context);
        this.host = host;
        this.context = context;
        this.formJson = formJson;
    }

    public FormSubmitCallback(BaseActivity host, Call<ApplicationStatusResult> call, Context context) {
        this(host, call, context, null);
    }

    /** The submitted form, for a new attempt after a failure. */
    public JSONObject getFormJson() {
        return formJson;
    }

    @Override
    public void onResponse(Call<ApplicationStatusResult> call, Response<ApplicationStatusResult> response) {
        host.hideProgressDialog();
        ApplicationStatusResult result = response.body();
        if (result != null && result.isSuccess()) {
            String date = AppUtils.getCurrentDate();
            result.setDate(date);
            new FormResponseDAO(context).saveFormResponseIntoDB(result);
            UiUtils.showFormSubmittedDialog(context, date, result.getRefNo());
        } else if (result != null && result.getMessage() != null) {
            host.showToastMessage(result.getMessage());
        } else {
            host.showToastMessage(context.getString(R.string.server_error_please_try_after_some_time));
        }
    }

    @Override
    public void onFailure(Call<ApplicationStatusResult> call, Throwable t) {
        host.hideProgressDialog();
        host.showToastMessage(context.getString(R.string.server_error_please_try_after_some_time));
    }
}
