/*
 * Carries a status reply parsed by Gson. It holds a success flag, an error code, a message, a
 * session key, and a location_details object kept as a raw JsonObject.
 */
package com.dravevik.citizen.DataRepository.Model.cvigilModel;

import com.google.gson.JsonObject;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

public class ElectionStatusResponse implements Serializable{
    @Expose
    @SerializedName("errorCode")
    private String errorCode;

    @Expose
    @SerializedName("message")
    private String message;

    @Expose
    @SerializedName("success")
    private Boolean success;

    @Expose
    @SerializedName("session_key")
    private String session_key;

    /**
     * Kept as a JsonObject rather than a typed class, so callers read its keys themselves.
     */
    @Expose
    @SerializedName("location_details")
    private JsonObject locationDetails;

    public String getErrorCode() {
        return errorCode;
    }

    public JsonObject getLocationDetails() {
        return locationDetails;
    }

    public String getMessage() {
        return message;
    }

    /**
     * This is a boxed Boolean, so it is null when the key is absent. Unboxing it in an if
     * statement would then throw.
     */
    public Boolean getSuccess() {
        return success;
    }
}
