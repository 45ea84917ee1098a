/*
 * Carries a district number, a state code, an assembly number and a name, which Gson fills from
 * capitalised JSON keys. It is Serializable, and it reads as just its name when turned into text.
 */
package com.dravevik.citizen.DataRepository;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CdacAssembly implements Serializable  {
    @SerializedName("DistNo")
    @Expose
    private Integer distNo;
    @SerializedName("StateCode")
    @Expose
    private String stateCode;

    public Integer getAcNo() {
        return acNo;
    }

    @SerializedName("AcNo")
    @Expose
    private Integer acNo;

    public void setAcName(String acName) {
        this.acName = acName;
    }

    public void setAcNo(Integer acNo) {
        this.acNo = acNo;
    }

    @SerializedName("AcName")
    @Expose
    private String acName;

    @Override
    public String toString() {
        // Returns null if the JSON had no AcName, because Gson leaves missing fields unset.
        return acName;
    }
}
