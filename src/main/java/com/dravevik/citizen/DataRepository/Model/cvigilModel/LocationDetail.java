package com.dravevik.citizen.DataRepository.Model.cvigilModel;

import java.io.Serializable;

import annotation.ApiField;
import annotation.FilterListener;

/**
 * Location fields are all strings, codes included, so compare them with equals rather than ==. pc
 * and pc_code have no getters.
 */
public class LocationDetail implements Serializable {
    @FilterListener
    @ApiField("state_code")
    private String state_code;

    @FilterListener
    @ApiField("state")
    private String state;

    @FilterListener
    @ApiField("pc")
    private String pc;

    @FilterListener
    @ApiField("pc_code")
    private String pc_code;

    @FilterListener
    @ApiField("district_code")
    private String district_code;

    @FilterListener
    @ApiField("district")
    private String district;

    public String getDistrict() {
        return district;
    }

    public String getDistrictCode() {
        return district_code;
    }

    public String getState() {
        return state;
    }

    public String getStateCode() {
        return state_code;
    }
}
