/*
 * Fills the district spinner of PollingStationMapActivity when the district-list request ends,
 * writing straight into the activity's districtList, districtAdapter and mSpinnerDistrict. Both
 * outcomes leave a list whose first entry is a "Select District" placeholder with value "-1". Both
 * then build a fresh adapter over that list and attach a DistrictSelectionListener, which reaches
 * back through this callback for the activity and the state code.
 */
package com.dravevik.citizen.features.pollingStation;

import android.widget.ArrayAdapter;
import android.widget.Toast;

import com.dravevik.citizen.DataRepository.ServerRequestEntity.CdacDistric;
import com.dravevik.citizen.DataRepository.ServerRequestEntity.DistrictListResponse;
import com.dravevik.citizen.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class DistrictCallback implements Callback<DistrictListResponse> {
    final PollingStationMapActivity outer;
    /**
     * State whose districts were requested; DistrictSelectionListener later passes it on when it
     * loads constituencies.
     */
    final String stateCode;

    DistrictCallback(PollingStationMapActivity pollingStationMapActivity, String str) {
        this.outer = pollingStationMapActivity;
        this.stateCode = str;
    }

    @Override
    public void onFailure(Call<DistrictListResponse> call, Throwable th) {
        this.outer.hideProgressDialog();
        // A call cancelled when the screen was destroyed has no spinner left to fill.
        if (call.isCanceled()) return;
        Toast.makeText(this.outer.context(), "Unable to load districts. Please try again.", Toast.LENGTH_SHORT).show();
        // After a failure the list holds only the placeholder, so the district listener sees a
        // size of 1 and leaves the district code empty.
        this.outer.districtList.clear();
        CdacDistric cdacDistric = new CdacDistric();
        cdacDistric.setValue("-1");
        cdacDistric.setText("Select District");
        this.outer.districtList.add(cdacDistric);
        this.outer.districtAdapter = new ArrayAdapter<>(this.outer.context(), R.layout.spinner_item, this.outer.districtList);
        this.outer.districtAdapter.setDropDownViewResource(R.layout.spinner_item);
        this.outer.mSpinnerDistrict.setAdapter(this.outer.districtAdapter);
        this.outer.mSpinnerDistrict.setOnItemSelectedListener(new DistrictSelectionListener(this));
    }

    @Override
    public void onResponse(Call<DistrictListResponse> call, Response<DistrictListResponse> response) {
        this.outer.hideProgressDialog();
        if (response.body() != null) {
            this.outer.districtList.clear();
            if (response.body().getList() != null) {
                this.outer.districtList.addAll(response.body().getList());
            }
            // The server list may begin with its own "select" entry, matched case-insensitively,
            // and it is dropped so only one placeholder remains: ["Select", "A", "B"] ends as
            // ["Select District", "A", "B"] after the insert below.
            if (response.body().getList() != null && response.body().getList().size() > 0 && response.body().getList().get(0) != null && response.body().getList().get(0).getText().equalsIgnoreCase("select")) {
                this.outer.districtList.remove(0);
            }
        }
        CdacDistric cdacDistric = new CdacDistric();
        cdacDistric.setValue("-1");
        cdacDistric.setText("Select District");
        // Inserting at index 0 makes spinner position 0 the placeholder and keeps every spinner
        // position equal to its index in districtList.
        this.outer.districtList.add(0, cdacDistric);
        this.outer.districtAdapter = new ArrayAdapter<>(this.outer.context(), R.layout.spinner_item, this.outer.districtList);
        this.outer.districtAdapter.setDropDownViewResource(R.layout.spinner_item);
        PollingStationMapActivity pollingStationMapActivity = this.outer;
        pollingStationMapActivity.mSpinnerDistrict.setAdapter(pollingStationMapActivity.districtAdapter);
        this.outer.mSpinnerDistrict.setOnItemSelectedListener(new DistrictSelectionListener(this));
    }
}
