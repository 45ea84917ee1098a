/*
 * Maps a reply listing states: a success flag and a list of AffidavitStateItem entries, each a
 * state name and code. isSuccess treats a missing flag as false, and getData and getStateList
 * return the same list. Each item's toString yields its state name for display, while getStateCode
 * returns its code.
 */
package com.dravevik.citizen.DataRepository.ServerRequestEntity.candidateAffidavit;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AffidavitStateListResponse {

    @SerializedName("statelist")
    @Expose
    private List<AffidavitStateItem> stateList = null;
    @SerializedName("success")
    @Expose
    private Boolean success;

    public List<AffidavitStateItem> getStateList() {
        return stateList;
    }

    public Boolean getSuccess() {
        return success;
    }

    /** The screens test the flag with isSuccess(); a missing flag counts as failure. */
    public boolean isSuccess() {
        return Boolean.TRUE.equals(success);
    }

    /** The screens read every list of this API as getData(). */
    public List<AffidavitStateItem> getData() {
        return getStateList();
    }

    public static class AffidavitStateItem{
        @SerializedName("statename")
        @Expose
        private String stateName;
        @SerializedName("statecode")
        @Expose
        private String stateCode;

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
            // Returns the stateName text itself. stateName must be set, since toString is called
            // on it.
            return stateName.toString();
        }

    }
}
