package com.dravevik.citizen.DataRepository.ServerRequestEntity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class StateListResponse {

    @SerializedName("status")
    @Expose
    private Boolean status;
    @SerializedName("list")
    @Expose
    private List<StateList> states = null;

    /**
     * Returns null, not an empty list, when the payload has no "list" key.
     */
    public List<StateList> getStates() {
        return states;
    }

    /** Same as getStates(); the polling-station map reads the list under this name. */
    public List<StateList> getList() {
        return states;
    }
}
