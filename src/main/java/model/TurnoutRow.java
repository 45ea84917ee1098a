/*
 * Holds one turnout-report row as Gson fills it from JSON: each field takes the value of the key
 * named in its SerializedName, and the getters return the values unchanged. A field whose key is
 * absent stays null, and pcNo and acNo are Integer rather than int so that a missing number stays
 * null instead of becoming 0.
 */
package model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One row of a final-turnout report: a state, a PC or an AC (whichever the report lists), with its
 * turnout percentage as text.
 */
public class TurnoutRow {

    @SerializedName("election_id")
    @Expose
    private String electionId;

    @SerializedName("phase")
    @Expose
    private String phase;

    @SerializedName("st_code")
    @Expose
    private String stCode;

    @SerializedName("st_name")
    @Expose
    private String stName;

    @SerializedName("pc_no")
    @Expose
    private Integer pcNo;

    @SerializedName("pc_name")
    @Expose
    private String pcName;

    @SerializedName("ac_no")
    @Expose
    private Integer acNo;

    @SerializedName("ac_name")
    @Expose
    private String acName;

    /**
     * The percentage is kept as a String, so a caller that needs a number must parse it and handle
     * null.
     */
    @SerializedName("turnout_per")
    @Expose
    private String turnoutPer;

    public String getElectionId() {
        return electionId;
    }

    public String getPhase() {
        return phase;
    }

    public String getStCode() {
        return stCode;
    }

    public String getStName() {
        return stName;
    }

    public Integer getPcNo() {
        return pcNo;
    }

    public String getPcName() {
        return pcName;
    }

    public Integer getAcNo() {
        return acNo;
    }

    public String getAcName() {
        return acName;
    }

    public String getTurnoutPer() {
        return turnoutPer;
    }
}
