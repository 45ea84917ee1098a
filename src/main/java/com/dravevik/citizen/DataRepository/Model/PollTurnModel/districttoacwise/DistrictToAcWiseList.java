package com.dravevik.citizen.DataRepository.Model.PollTurnModel.districttoacwise;

import ga.a_2;
import ga.c_2;

import java.io.Serializable;

/**
 * Every figure, including totals and the AC number, is held as a String. Numeric use needs
 * parsing, and a non-numeric value would throw.
 */
public class DistrictToAcWiseList  implements Serializable {
    @c_2("st_code")
    @a_2
    private String st_code;
    @c_2("st_name")
    @a_2
    private String st_name;
    @c_2("ac_name")
    @a_2
    private String ac_name;
    @c_2("acno")
    @a_2
    private String acno;
    @c_2("dist_name")
    @a_2
    private String dist_name;
    @c_2("dist_no")
    @a_2
    private String dist_no;
    @c_2("final_total")
    @a_2
    private String final_total;
    @c_2("final_per")
    @a_2
    private String final_per;
    @c_2("voters")
    @a_2
    private String voters;

    public String getAcName() {
        return ac_name;
    }

    /**
     * Returns the percentage text exactly as received.
     */
    public String getFinalPer() {
        return final_per;
    }
}
