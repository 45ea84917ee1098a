package com.dravevik.citizen.DataRepository;

import serialization.SerializedMarker;
import serialization.SerializedKey;

import java.io.Serializable;

public class CdacAssembly implements Serializable  {
    @SerializedKey("DistNo")
    @SerializedMarker
    private Integer distNo;
    @SerializedKey("StateCode")
    @SerializedMarker
    private String stateCode;

    public Integer getAcNo() {
        return acNo;
    }

    @SerializedKey("AcNo")
    @SerializedMarker
    private Integer acNo;

    public void setAcName(String acName) {
        this.acName = acName;
    }

    public void setAcNo(Integer acNo) {
        this.acNo = acNo;
    }

    @SerializedKey("AcName")
    @SerializedMarker
    private String acName;

    @Override
    public String toString() {
        return acName;
    }
}
