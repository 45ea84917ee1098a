/*
 * Holds one state's turnout row from JSON: state code and name, election id, phase and type,
 * numbered r1 to r5 groups of totals, percentages and times, and a final total, final percentage
 * and voters. The getters expose only the identifying fields and the final percentage.
 */
package com.dravevik.citizen.DataRepository.Model.PollTurnModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class StatewiseHome implements Serializable {
    @SerializedName("st_code")
    @Expose
    private String stCode;
    @SerializedName("election_id")
    @Expose
    private String election_id;
    @SerializedName("electionphase")
    @Expose
    private String electionphase;
    @SerializedName("electiontype")
    @Expose
    private String electiontype;
    @SerializedName("st_name")
    @Expose
    private String stName;
    /**
     * Each numbered group pairs an Integer total with a String percentage and a String time; r5
     * maps no time key, so Gson drops any such value it receives.
     */
    @SerializedName("r1_total")
    @Expose
    private Integer r1Total;
    @SerializedName("r1_per")
    @Expose
    private String r1Per;
    @SerializedName("r1_time")
    @Expose
    private String r1Time;
    @SerializedName("r2_per")
    @Expose
    private String r2Per;
    @SerializedName("r2_total")
    @Expose
    private Integer r2Total;
    @SerializedName("r2_time")
    @Expose
    private String r2Time;
    @SerializedName("r3_total")
    @Expose
    private Integer r3Total;
    @SerializedName("r3_time")
    @Expose
    private String r3Time;
    @SerializedName("r3_per")
    @Expose
    private String r3Per;
    @SerializedName("r4_total")
    @Expose
    private Integer r4Total;
    @SerializedName("r4_per")
    @Expose
    private String r4Per;
    @SerializedName("r4_time")
    @Expose
    private String r4Time;
    @SerializedName("r5_per")
    @Expose
    private String r5Per;
    @SerializedName("r5_total")
    @Expose
    private Integer r5Total;
    /**
     * Primitive int, so a missing final_total reads as 0 rather than null and cannot be told apart
     * from a real zero.
     */
    @SerializedName("final_total")
    @Expose
    private int finalTotal;
    @SerializedName("final_per")
    @Expose
    private String finalPer;
    @SerializedName("voters")
    @Expose
    private Integer voters;

    public String getElectionId() {
        return election_id;
    }

    public String getElectionphase() {
        return electionphase;
    }

    public String getElectiontype() {
        return electiontype;
    }

    public String getFinalPer() {
        return finalPer;
    }

    public String getStCode() {
        return stCode;
    }

    public String getStName() {
        return stName;
    }
}
