/*
 * Holds one constituency's row from a results reply, with Gson mapping each JSON key onto a field.
 * The row carries the leading and trailing candidate with party and status, their votes, the
 * margin, and a nested round-progress object. Every value except that nested object stays the raw
 * string the reply sends, vote counts and margin included, so callers must parse numbers
 * themselves. The class has getters and no setters, so only deserialization fills it.
 */
package com.dravevik.citizen.DataRepository.ServerRequestEntity.electionResult;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ConstituencyResult {
    @SerializedName("st_code")
    @Expose
    private String stCode;
    @SerializedName("state")
    @Expose
    private String state;
    @SerializedName("pc_no")
    @Expose
    private String pcNo;
    @SerializedName("pcName")
    @Expose
    private String pcName;
    @SerializedName("resultDeclared")
    @Expose
    private String resultDeclared;
    @SerializedName("leadCandName")
    @Expose
    private String leadCandName;
    @SerializedName("leadCandParty")
    @Expose
    private String leadCandParty;
    @SerializedName("leadVote")
    @Expose
    private String leadVote;
    @SerializedName("leadWonStatus")
    @Expose
    private String leadWonStatus;
    @SerializedName("trailCandName")
    @Expose
    private String trailCandName;
    @SerializedName("trailCandParty")
    @Expose
    private String trailCandParty;
    @SerializedName("trailVote")
    @Expose
    private String trailVote;
    @SerializedName("trailStatus")
    @Expose
    private String trailStatus;
    @SerializedName("margin")
    @Expose
    private String margin;

    @SerializedName("lead_party_abbre")
    @Expose
    private String leadPartyAbbre;

    @SerializedName("trail_party_abbre")
    @Expose
    private String trailPartyAbbre;

    /**
     * The nested JSON object "roundlist" is read as a single RoundProgress, not a list. It is null
     * when the reply leaves the key out, so check getRoundList before reading rounds from it.
     */
    @SerializedName("roundlist")
    @Expose
    private RoundProgress roundList;

    /**
     * Each getter returns its field exactly as parsed. A key absent from the reply gives null,
     * never an empty string.
     */
    public String getLeadCandName() {
        return leadCandName;
    }

    public String getLeadCandParty() {
        return leadCandParty;
    }

    public String getLeadPartyAbbre() {
        return leadPartyAbbre;
    }

    public String getLeadVote() {
        return leadVote;
    }

    public String getLeadWonStatus() {
        return leadWonStatus;
    }

    public String getPcName() {
        return pcName;
    }

    public String getPcNo() {
        return pcNo;
    }

    public String getResultDeclared() {
        return resultDeclared;
    }

    public RoundProgress getRoundList() {
        return roundList;
    }

    public String getStCode() {
        return stCode;
    }

    public String getState() {
        return state;
    }

    public String getTrailCandName() {
        return trailCandName;
    }

    public String getTrailCandParty() {
        return trailCandParty;
    }

    public String getTrailPartyAbbre() {
        return trailPartyAbbre;
    }

    public String getTrailStatus() {
        return trailStatus;
    }

    public String getTrailVote() {
        return trailVote;
    }


}
