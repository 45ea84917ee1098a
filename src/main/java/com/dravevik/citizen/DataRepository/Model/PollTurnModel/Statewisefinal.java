package com.dravevik.citizen.DataRepository.Model.PollTurnModel;

import java.io.Serializable;

import annotation.ApiField;
import annotation.FilterListener;

/**
 * State-wise turnout. Counts and the percentage are all strings, so compare or sum them only after
 * parsing: as text, "9.5" sorts after "10.2".
 */
public class Statewisefinal implements Serializable {

    @FilterListener
    @ApiField("st_code")
    private String stCode;

    @FilterListener
    @ApiField("st_name")
    private String stName;

    @FilterListener
    @ApiField("total_electors")
    private String totalElectors;

    @FilterListener
    @ApiField("turnout_female")
    private String turnoutFemale;

    @FilterListener
    @ApiField("turnout_male")
    private String turnoutMale;

    @FilterListener
    @ApiField("turnout_other")
    private String turnoutOther;


    @FilterListener
    @ApiField("turnout_per")
    private String turnoutPer;

    @FilterListener
    @ApiField("turnout_total")
    private String turnoutTotal;

    public String getStCode() {
        return stCode;
    }

    public String getStName() {
        return stName;
    }

    public String getTurnoutPer() {
        return turnoutPer;
    }
}
