/*
 * Holds one district's turnout row from JSON: state code and name, district number and name, final
 * total, final percentage and voters, all as strings. District name and number also have setters,
 * so a row can be built in code as well as parsed.
 */
package com.dravevik.citizen.DataRepository.Model.PollTurnModel.districtwise;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class DistrictWiseList implements Serializable {
    @SerializedName("st_code")
    @Expose
    private String st_code;
    @SerializedName("st_name")
    @Expose
    private String st_name;
    @SerializedName("dist_no")
    @Expose
    private String dist_no;
    @SerializedName("dist_name")
    @Expose
    private String dist_name;
    @SerializedName("final_total")
    @Expose
    private String final_total;
    @SerializedName("final_per")
    @Expose
    private String final_per;
    @SerializedName("voters")
    @Expose
    private String voters;

    public String getDistName() {
        return dist_name;
    }

    public String getDistNo() {
        return dist_no;
    }

    public String getFinalPer() {
        return final_per;
    }

    public String getStName() {
        return st_name;
    }

    public void setDistName(String dist_name) {
        this.dist_name = dist_name;
    }

    public void setDistNo(String dist_no) {
        this.dist_no = dist_no;
    }

    /**
     * Returns an empty string instead of null when the name is missing, so text rendering never
     * shows null; a row with no dist_name prints as "".
     */
    @Override
    public String toString() {
        return dist_name != null ? dist_name : "";
    }
}
