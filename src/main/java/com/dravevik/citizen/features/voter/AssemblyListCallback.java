package com.dravevik.citizen.features.voter;

import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import com.dravevik.citizen.BaseActivity;
import com.dravevik.citizen.DataRepository.CdacAssembly;
import com.dravevik.citizen.R;

import java.util.ArrayList;

import app.core.ApiCallback;
import retrofit2.Call;
import retrofit2.Response;

/**
 * Fills a district spinner with the assemblies of the chosen state. The one-item String
 * placeholder the form set before the request is replaced by a "Select Assembly" entry followed
 * by the CdacAssembly items, so the validators see the list as loaded.
 */
public class AssemblyListCallback extends ApiCallback<ArrayList<CdacAssembly>> {

    private final BaseActivity host;
    private final Context context;
    private final Spinner spinner;

    public AssemblyListCallback(BaseActivity host, Call<ArrayList<CdacAssembly>> call, Context context, Spinner spinner) {
        super(call, context);
        this.host = host;
        this.context = context;
        this.spinner = spinner;
    }

    @Override
    public void onResponse(Call<ArrayList<CdacAssembly>> call, Response<ArrayList<CdacAssembly>> response) {
        host.hideProgressDialog();
        if (response.body() == null || spinner == null) {
            return;
        }
        ArrayList<CdacAssembly> assemblies = new ArrayList<>();
        CdacAssembly prompt = new CdacAssembly();
        prompt.setAcName(context.getString(R.string.select_ac));
        prompt.setAcNo(0);
        assemblies.add(prompt);
        assemblies.addAll(response.body());
        spinner.setAdapter(new ArrayAdapter<>(context, R.layout.spinner_item, assemblies));
    }

    @Override
    public void onFailure(Call<ArrayList<CdacAssembly>> call, Throwable t) {
        host.hideProgressDialog();
        host.showToastMessage(context.getString(R.string.server_error_please_try_after_some_time));
    }
}
