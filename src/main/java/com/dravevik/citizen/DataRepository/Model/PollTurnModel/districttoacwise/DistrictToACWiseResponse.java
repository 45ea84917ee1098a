package com.dravevik.citizen.DataRepository.Model.PollTurnModel.districttoacwise;

import ga.a_2;
import ga.c_2;

import java.io.Serializable;
import java.util.List;

/**
 * Neither success nor phase has a default, so both may be null.
 */
public class DistrictToACWiseResponse implements Serializable {
    @c_2("success")
    @a_2
    private Boolean success;
    @c_2("current_time")
    @a_2
    private String current_time;
    /**
     * Null until populated; getAcwiseList can return null.
     */
    @c_2("acwise")
    @a_2
    private List<DistrictToAcWiseList> acwiseList = null;
    @c_2("message")
    @a_2
    private String message;
    @c_2("phase")
    @a_2
    private Boolean phase;

    public List<DistrictToAcWiseList> getAcwiseList() {
        return acwiseList;
    }

    public Boolean getSuccess() {
        return success;
    }
}
