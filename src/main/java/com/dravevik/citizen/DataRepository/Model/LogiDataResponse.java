package com.dravevik.citizen.DataRepository.Model;

import json.SerializedKey;
import json.SerializedMarker;

import java.io.Serializable;

public class LogiDataResponse implements Serializable {

    public boolean getSuccess() {
        return success;
    }
    /**
     * Has no getter; only success is exposed.
     */
    @SerializedMarker
    @SerializedKey("message")
    private String message;

    /**
     * Primitive, so it reads false whenever it is not set.
     */
    @SerializedMarker
    @SerializedKey("success")
    private boolean success;

}
