/*
 * Maps a reply listing assembly constituencies: a success flag and a list of AffidavitState
 * entries, each carrying a constituency name and code with its state name and code. isSuccess
 * treats a missing flag as false, and getData and getStateList return the same list. Each entry's
 * toString returns the constituency name, so a list of entries displays by acName.
 */
package com.dravevik.citizen.DataRepository.ServerRequestEntity.candidateAffidavit;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AffidavitStateDataResponse {

    @SerializedName("statelist")
    @Expose
    private List<AffidavitState> stateList = null;
    @SerializedName("success")
    @Expose
    private Boolean success;

    public List<AffidavitState> getStateList() {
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
    public List<AffidavitState> getData() {
        return getStateList();
    }

    public static class AffidavitState{
        @SerializedName("acname")
        @Expose
        private String acName;
        /**
         * accode is parsed as a number, while statecode is kept as a string.
         */
        @SerializedName("accode")
        @Expose
        private Integer acCode;
        @SerializedName("statename")
        @Expose
        private String stateName;
        @SerializedName("statecode")
        @Expose
        private String stateCode;

        public Integer getAcCode() {
            return acCode;
        }

        public void setAcCode(Integer acCode) {
            this.acCode = acCode;
        }

        public void setAcName(String acName) {
            this.acName = acName;
        }

        public void setStateCode(String stateCode) {
            this.stateCode = stateCode;
        }

        public void setStateName(String stateName) {
            this.stateName = stateName;
        }

        @Override
        public String toString() {
            // The result is just the acName text. acName must be set, as toString is called on it
            // before the concatenation.
            return "" + acName.toString();
        }

    }
}
