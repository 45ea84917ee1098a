package com.dravevik.citizen.DataRepository.Model.Digilikermodel;

import java.io.Serializable;

import annotation.ApiField;
import annotation.FilterListener;

/**
 * Response to a device-code request. When the request fails, error and errorDescription are
 * expected to be filled instead of the code. Only deviceCode has a getter.
 */
public class DeviceCodeResponse implements Serializable {
    @FilterListener
    @ApiField("device_code")
    private String deviceCode;

    @FilterListener
    @ApiField("error")
    private String error;

    @FilterListener
    @ApiField("error_description")
    private String errorDescription;

    @FilterListener
    @ApiField("dl_mask_email")
    private String dlMaskEmail;

    @FilterListener
    @ApiField("dl_mask_mobile")
    private String dlMaskMobile;

    @FilterListener
    @ApiField("expires_in")
    private Integer expiresIn;

    public String getDeviceCode() {
        return deviceCode;
    }

}
