package com.dravevik.citizen.DataRepository.Model.PollTurnModel.districtwiseaclist;

import ga.a_2;
import ga.c_2;

import java.io.Serializable;
import java.util.List;

/**
 * The field and getter names differ in spelling, but both refer to the same list.
 */
public class GetDistrictWiseACListResponse implements Serializable {
    @c_2("success")
    @a_2
    private Boolean success;
    @c_2("aclist")
    @a_2
    private List<DistrictWiseACList> districWiseActList = null;

    /**
     * Null when no list was set; it is never replaced by an empty list.
     */
    public List<DistrictWiseACList> getDistrictWiseACList() {
        return districWiseActList;
    }

    public Boolean getSuccess() {
        return success;
    }
}
