/*
 * Parses the list of states, turning each "data" entry into a StateItem with a code and a name.
 * getData and getStates return the same list, which is null when the key is missing. StateItem is
 * static and has setters, so code can build entries directly, and its toString gives the name for
 * display.
 */
package com.dravevik.citizen.DataRepository.ServerRequestEntity.electionResult;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class StateListResponse {

    @SerializedName("statuscode")
    @Expose
    private String statuscode;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("data")
    @Expose
    private List<StateItem> data = null;

    public List<com.dravevik.citizen.DataRepository.ServerRequestEntity.electionResult.StateListResponse.StateItem> getData() {
        return data;
    }

    public List<StateItem> getStates() {
        return data;
    }

    public static class StateItem {
        @SerializedName("statecode")
        @Expose
        private String stateCode;

        @SerializedName("statename")
        @Expose
        private String stateName;

        public String getStateCode() {
            return stateCode;
        }

        public void setStateCode(String stateCode) {
            this.stateCode = stateCode;
        }

        public void setStateName(String stateName) {
            this.stateName = stateName;
        }

        @Override
        public String toString() {
            // This needs stateName to be set, because it is dereferenced. A state code alone is
            // not enough.
            return stateName.toString();
        }
    }
}
