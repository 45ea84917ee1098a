/*
 * Holds one state entry that Gson builds from the keys ST_CODE and ST_NAME_EN, and it is read back
 * through its two getters.
 */
package com.dravevik.citizen.DataRepository.ServerRequestEntity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * There is no toString override, so printing the object shows Object's default text rather than
 * the state name.
 */
public class StateResponse implements Serializable {

    @Expose
    @SerializedName("ST_CODE")
    private String stateCode;

    public String getStateCode() {
        return stateCode;
    }

    public String getStateName() {
        return stateName;
    }

    @Expose
    @SerializedName("ST_NAME_EN")
    private String stateName;
}
