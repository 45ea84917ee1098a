package com.dravevik.citizen.DataRepository.Model.PollTurnModel.districtwiseaclist;

import ga.a_2;
import ga.c_2;

import java.io.Serializable;

/**
 * The AC number is boxed, so getAcNo can return null, and unboxing it to int would throw.
 */
public class DistrictWiseACList implements Serializable {
    @c_2("acno")
    @a_2
    private Integer ac_no;
    @c_2("acname")
    @a_2
    private String ac_name;
    /**
     * Defaults to an empty string and has no accessor.
     */
    @c_2("ac_name_regional")
    @a_2
    private String ac_name_regional="";

    public String getAcName() {
        return ac_name;
    }

    public Integer getAcNo() {
        return ac_no;
    }

    public void setAcName(String ac_name) {
        this.ac_name = ac_name;
    }

    public void setAcNo(Integer ac_no) {
        this.ac_no = ac_no;
    }

    /**
     * Returns ac_name directly, so a missing name displays as null.
     */
    @Override
    public String toString() {
        return ac_name;
    }
}
