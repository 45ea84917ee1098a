package com.dravevik.citizen.features.voter;

import android.content.Context;

import com.dravevik.citizen.BaseActivity;

import java.util.function.IntConsumer;

import app.core.ApiCallback;
import retrofit2.Call;
import retrofit2.Response;

/**
 * Reply of getRevisionYear(stateCode): the qualifying year of the state's roll revision. It
 * replaces the form's currentYear (set from the calendar until then), which bounds the date of
 * birth and the age checks. A reply that is not a year leaves currentYear as it was.
 */
public class RevisionYearCallback extends ApiCallback<String> {

    private final BaseActivity host;
    private final IntConsumer yearSetter;

    public RevisionYearCallback(NewVoterRegistrationActivity a, Call<String> call, Context context) {
        super(call, context);
        this.host = a;
        this.yearSetter = year -> a.currentYear = year;
    }

    public RevisionYearCallback(NewVoterRegistrationProspectiveActivity a, Call<String> call, Context context) {
        super(call, context);
        this.host = a;
        this.yearSetter = year -> a.currentYear = year;
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        host.hideProgressDialog();
        String body = response.body();
        if (body != null && body.trim().matches("\\d{4}")) {
            yearSetter.accept(Integer.parseInt(body.trim()));
        }
    }

    @Override
    public void onFailure(Call<String> call, Throwable t) {
        host.hideProgressDialog();
    }
}
