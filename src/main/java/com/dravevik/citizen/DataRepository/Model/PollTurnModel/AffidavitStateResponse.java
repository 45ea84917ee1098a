/*
 * Parses a state list reply into a success flag and StateItem entries, each holding a state code
 * and name. getStatelist and getStates return the same list object, and the item's stCode and
 * stateCode accessors read and write one shared field, so either naming works interchangeably.
 */
package com.dravevik.citizen.DataRepository.Model.PollTurnModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Response model for state list API (Affidavit section)
 */
public class AffidavitStateResponse implements Serializable {

    @SerializedName("success")
    @Expose
    private Boolean success;

    @SerializedName("statelist")
    @Expose
    private List<StateItem> statelist = null;

    public List<StateItem> getStatelist() {
        return statelist;
    }

    public Boolean getSuccess() {
        return success;
    }

    /** The poll turnout screen's name for the state list. */
    public List<StateItem> getStates() {
        return statelist;
    }

    /**
     * toString returns the name, so the item shows as its state name wherever it is turned into
     * text; it returns null when the name is missing.
     */
    public static class StateItem {

        @SerializedName("statecode")
        @Expose
        public String stateCode;

        @SerializedName("statename")
        @Expose
        private String stateName;

        public String getStateCode() {
            return stateCode;
        }

        public String getStateName() {
            return stateName;
        }

        public void setStateCode(String stateCode) {
            this.stateCode = stateCode;
        }

        public void setStateName(String stateName) {
            this.stateName = stateName;
        }

        /** The poll turnout screen's names for the state code and name. */
        public String getStCode() {
            return stateCode;
        }

        public String getStName() {
            return stateName;
        }

        public void setStCode(String stCode) {
            this.stateCode = stCode;
        }

        public void setStName(String stName) {
            this.stateName = stName;
        }

        @Override
        public String toString() {
            return stateName;
        }
    }
}
