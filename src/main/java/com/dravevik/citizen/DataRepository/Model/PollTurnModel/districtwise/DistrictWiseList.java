package com.dravevik.citizen.DataRepository.Model.PollTurnModel.districtwise;

import ga.a_2;
import ga.c_2;

import java.io.Serializable;

/**
 * Numbers are Strings here, so sorting by dist_no sorts as text. For example, "10" comes before
 * "9".
 */
public class DistrictWiseList implements Serializable {
    @c_2("st_code")
    @a_2
    private String st_code;
    @c_2("st_name")
    @a_2
    private String st_name;
    @c_2("dist_no")
    @a_2
    private String dist_no;
    @c_2("dist_name")
    @a_2
    private String dist_name;
    @c_2("final_total")
    @a_2
    private String final_total;
    @c_2("final_per")
    @a_2
    private String final_per;
    @c_2("voters")
    @a_2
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
     * Unlike the other list models, a missing name yields an empty string rather than null. This
     * keeps any text display from showing null.
     */
    @Override
    public String toString() {
        return dist_name != null ? dist_name : "";
    }
}
