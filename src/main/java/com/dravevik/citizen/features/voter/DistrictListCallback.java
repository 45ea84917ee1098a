package com.dravevik.citizen.features.voter;

import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import com.dravevik.citizen.BaseActivity;
import com.dravevik.citizen.DataRepository.ServerRequestEntity.CdacDistric;
import com.dravevik.citizen.R;

import java.util.ArrayList;

import app.core.ApiCallback;
import retrofit2.Call;
import retrofit2.Response;

/**
 * Fills a district spinner with the districts of the chosen state. The one-item String
 * placeholder the form set before the request is replaced by a "Select District" entry followed
 * by the CdacDistric items, so the validators see the list as loaded.
 */
public class DistrictListCallback extends ApiCallback<ArrayList<CdacDistric>> {

    private final BaseActivity host;
    private final Context context;
    private final Spinner spinner;

    public DistrictListCallback(BaseActivity host, Call<ArrayList<CdacDistric>> call, Context context, Spinner spinner) {
        super(call, context);
        this.host = host;
        this.context = context;
        this.spinner = spinner;
    }

    @Override
    public void onResponse(Call<ArrayList<CdacDistric>> call, Response<ArrayList<CdacDistric>> response) {
        host.hideProgressDialog();
        if (response.body() == null || spinner == null) {
            return;
        }
        ArrayList<CdacDistric> districts = new ArrayList<>();
        CdacDistric prompt = new CdacDistric();
        prompt.setText(context.getString(R.string.select_district));
        prompt.setValue("");
        districts.add(prompt);
        districts.addAll(response.body());
        spinner.setAdapter(new ArrayAdapter<>(context, R.layout.spinner_item, districts));
    }

    @Override
    public void onFailure(Call<ArrayList<CdacDistric>> call, Throwable t) {
        host.hideProgressDialog();
        host.showToastMessage(context.getString(R.string.server_error_please_try_after_some_time));
    }
}
