package com.dravevik.citizen.DataRepository.Model;

import json.SerializedKey;
import json.SerializedMarker;

import java.io.Serializable;

/**
 * refno is parsed but has no getter.
 */
public class RequestMarkingResponse implements Serializable {

    public String getMsg () {
        return msg;
    }

    public Boolean getSuccess () {
        return success;
    }

    @SerializedMarker
    @SerializedKey(value = "msg")
    private String msg;

    @SerializedMarker
    @SerializedKey(value = "refno")
    private String refno;

    /**
     * Boxed, so getSuccess can return null; unboxing it into a boolean then throws.
     */
    @SerializedMarker
    @SerializedKey(value = "success")
    private Boolean success;
}
