package com.dravevik.citizen.DataRepository.Model.PollTurnModel;

import ga.a_2;
import ga.c_2;

import java.io.Serializable;
import java.util.List;

/**
 * Response model for state list API (Affidavit section)
 */
public class AffidavitStateResponse implements Serializable {

    /**
     * Boxed Boolean, so it is null when the value is absent; unboxing it directly in a condition
     * throws NullPointerException.
     */
    @c_2("success")
    @a_2
    private Boolean success;

    /**
     * Starts as null, not an empty list, so callers must null-check getStatelist() before
     * iterating.
     */
    @c_2("statelist")
    @a_2
    private List<StateItem> statelist = null;

    public List<StateItem> getStatelist() {
        return statelist;
    }

    public Boolean getSuccess() {
        return success;
    }

    /**
     * The state list is shown as text through toString, which gives only the state name.
     */
    public static class StateItem {

        /**
         * This field is public and also has a setter; both write the same value.
         */
        @c_2("statecode")
        @a_2
        public String stateCode;

        @c_2("statename")
        @a_2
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

        /**
         * Returns stateName unchanged, so an item without a name renders as null.
         */
        @Override
        public String toString() {
            return stateName;
        }
    }
}
