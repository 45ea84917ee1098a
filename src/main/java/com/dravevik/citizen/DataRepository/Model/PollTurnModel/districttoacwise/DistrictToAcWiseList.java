/*
 * Holds one turnout row for an AC within a district and state: names, numbers, final total, final
 * percentage and voters, all as strings. Only the AC name and final percentage can be read.
 */
package com.dravevik.citizen.DataRepository.Model.PollTurnModel.districttoacwise;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class DistrictToAcWiseList  implements Serializable {
    @SerializedName("st_code")
    @Expose
    private String st_code;
    @SerializedName("st_name")
    @Expose
    private String st_name;
    @SerializedName("ac_name")
    @Expose
    private String ac_name;
    @SerializedName("acno")
    @Expose
    private String acno;
    @SerializedName("dist_name")
    @Expose
    private String dist_name;
    @SerializedName("dist_no")
    @Expose
    private String dist_no;
    /**
     * Counts arrive as strings here, unlike the Integer totals in StatewiseHome, so any sum or
     * comparison must parse them first.
     */
    @SerializedName("final_total")
    @Expose
    private String final_total;
    @SerializedName("final_per")
    @Expose
    private String final_per;
    @SerializedName("voters")
    @Expose
    private String voters;

    public String getAcName() {
        return ac_name;
    }

    public String getFinalPer() {
        return final_per;
    }
}
