/*
 * Holds a JSON reply that Gson fills by matching each field's @SerializedName key. The reply may
 * carry a device code or an error with its description, along with masked email and mobile text
 * and an expires_in value.
 */
package com.dravevik.citizen.DataRepository.Model.Digilikermodel;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

public class DeviceCodeResponse implements Serializable {
    @Expose
    @SerializedName("device_code")
    private String deviceCode;

    @Expose
    @SerializedName("error")
    private String error;

    @Expose
    @SerializedName("error_description")
    private String errorDescription;

    @Expose
    @SerializedName("dl_mask_email")
    private String dlMaskEmail;

    @Expose
    @SerializedName("dl_mask_mobile")
    private String dlMaskMobile;

    @Expose
    @SerializedName("expires_in")
    private Integer expiresIn;

    /**
     * Returns null when the JSON had no device_code key, for example on an error reply.
     */
    public String getDeviceCode() {
        return deviceCode;
    }

}
