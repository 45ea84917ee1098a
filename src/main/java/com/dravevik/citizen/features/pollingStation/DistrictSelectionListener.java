/*
 * Reacts to a pick in the district spinner by storing the district's value in the activity's
 * selectedDistrictCode. It then either resets the constituency list to its placeholder or asks the
 * activity to load the constituencies of that district. All state lives in the
 * PollingStationMapActivity reached through the DistrictCallback that created this listener.
 */
package com.dravevik.citizen.features.pollingStation;

import android.view.View;
import android.widget.AdapterView;

import com.dravevik.citizen.DataRepository.CdacAssembly;
import com.dravevik.citizen.DataRepository.ServerRequestEntity.CdacDistric;

class DistrictSelectionListener implements AdapterView.OnItemSelectedListener {
    final DistrictCallback callback;

    DistrictSelectionListener(DistrictCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        if (this.callback.outer.districtList != null) {
            int size = this.callback.outer.districtList.size();
            DistrictCallback districtCallback = this.callback;
            // A list of one holds only the "Select District" placeholder, so no district counts as
            // chosen and the code is left empty.
            if (size == 1) {
                districtCallback.outer.selectedDistrictCode = "";
            } else {
                districtCallback.outer.selectedDistrictCode = this.callback.outer.districtList.get(i).getValue();
            }
            if (this.callback.outer.selectedDistrictCode.isEmpty() || this.callback.outer.selectedDistrictCode.equals("-1")) {
                // The constituency list is reset only once its adapter exists, that is after an
                // earlier constituency load; an empty code changes nothing.
                if (this.callback.outer.selectedDistrictCode.equals("-1") && this.callback.outer.assemblyAdapter != null && this.callback.outer.assemblyList != null) {
                    this.callback.outer.assemblyList.clear();
                    CdacAssembly cdacAssembly = new CdacAssembly();
                    cdacAssembly.setAcNo(-1);
                    cdacAssembly.setAcName("Select Constituency");
                    this.callback.outer.assemblyList.add(0, cdacAssembly);
                    this.callback.outer.assemblyAdapter.notifyDataSetChanged();
                    return;
                }
                return;
            }
            DistrictCallback districtCallback2 = this.callback;
            // Uses the state code the district request was made for, not the activity's current
            // selectedStateCode.
            districtCallback2.outer.loadConstituencies(districtCallback2.stateCode, this.callback.outer.selectedDistrictCode);
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
    }
}
