/*
 * Holds one overall turnout summary read from JSON: a decimal percentage and integer total and
 * voters counts, each null when its key is absent.
 */
package com.dravevik.citizen.DataRepository.Model.PollTurnModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Overall implements Serializable {

    @SerializedName("percentage")
    @Expose
    private Double percentage;
    @SerializedName("total")
    @Expose
    private Integer total;
    @SerializedName("voters")
    @Expose
    private Integer voters;

}
