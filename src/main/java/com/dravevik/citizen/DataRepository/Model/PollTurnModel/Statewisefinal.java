/*
 * Holds one state's poll turnout row, read from JSON through Gson. The row has a state code and
 * name, the elector total, turnout counts for female, male and other, the overall total and a
 * percentage. Every value is kept as a String, the numeric ones included.
 */
package com.dravevik.citizen.DataRepository.Model.PollTurnModel;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

public class Statewisefinal implements Serializable {

    @Expose
    @SerializedName("st_code")
    private String stCode;

    @Expose
    @SerializedName("st_name")
    private String stName;

    @Expose
    @SerializedName("total_electors")
    private String totalElectors;

    @Expose
    @SerializedName("turnout_female")
    private String turnoutFemale;

    @Expose
    @SerializedName("turnout_male")
    private String turnoutMale;

    @Expose
    @SerializedName("turnout_other")
    private String turnoutOther;


    /**
     * turnoutPer is text, so any sort or comparison by it must parse it first. In string order
     * "9.5" comes after "10.2".
     */
    @Expose
    @SerializedName("turnout_per")
    private String turnoutPer;

    @Expose
    @SerializedName("turnout_total")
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
