/*
 * Holds turnout totals from JSON: electors, voters, and voters split into female, male and other,
 * each null when absent; only the percentage can be read.
 */
package com.dravevik.citizen.DataRepository.Model.PollTurnModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Overallfinal implements Serializable {

    @SerializedName("percentage")
    @Expose
    private String percentage;
    @SerializedName("total_electors")
    @Expose
    private Integer totalElectors;
    @SerializedName("total_voters_female")
    @Expose
    private Integer totalVotersFemale;
    @SerializedName("total_voters")
    @Expose
    private Integer totalVoters;
    @SerializedName("total_voters_other")
    @Expose
    private Integer totalVotersOther;
    @SerializedName("total_voters_male")
    @Expose
    private Integer totalVotersMale;

    public String getPercentage() {
        return percentage;
    }
}
