/*
 * Holds a JSON status flag and a list of CdacDistric entries; getList hands back that list, or
 * null when the payload has no list key.
 */
package com.dravevik.citizen.DataRepository.ServerRequestEntity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DistrictListResponse {
    @Expose
    @SerializedName("status")
    private Boolean status;
    @Expose
    @SerializedName("list")
    private List<CdacDistric> list = null;

    public List<CdacDistric> getList() {
        return list;
    }
}
