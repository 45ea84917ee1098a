/*
 * Parses a per-constituency trends reply into Datum rows. Each row names the leading and trailing
 * candidate for one PC, with their votes, statuses and margin. Candidate names and parties are
 * typed Object, so Gson stores whatever JSON value arrives: a String for text, a Double for a
 * number, a map for an object, or null. The alias getters map a row onto the names the candidate
 * screens use, always taking the leading side.
 */
package com.dravevik.citizen.DataRepository.ServerRequestEntity.electionResult;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ElectionResultConstituencyTrendsResponse implements Serializable {

    @SerializedName("statuscode")
    @Expose
    private String statuscode;
    @SerializedName("data")
    @Expose
    private List<Datum> data = null;
    @SerializedName("message")
    @Expose
    private String message;

    public List<Datum> getData() {
        return data;
    }

    public class Datum implements Serializable {

        @SerializedName("st_code")
        @Expose
        private String stCode;
        @SerializedName("state")
        @Expose
        private String state;
        /**
         * pc_no is an Integer here, while ConstituencyResult reads the same key as a String.
         */
        @SerializedName("pc_no")
        @Expose
        private Integer pcNo;
        @SerializedName("pcName")
        @Expose
        private String pcName;
        @SerializedName("resultDeclared")
        @Expose
        private String resultDeclared;
        /**
         * Because this field is an Object, a JSON null in the reply leaves it null and a quoted
         * name gives a String. Callers must check the type before treating it as text.
         */
        @SerializedName("leadCandName")
        @Expose
        private Object leadCandName;
        @SerializedName("leadCandParty")
        @Expose
        private Object leadCandParty;
        /**
         * Vote counts and margin stay strings. getLeadVote, getTotalVote and getTotalVotes return
         * leadVote unparsed.
         */
        @SerializedName("leadVote")
        @Expose
        private String leadVote;
        @SerializedName("leadWonStatus")
        @Expose
        private String leadWonStatus;
        @SerializedName("trailCandName")
        @Expose
        private Object trailCandName;
        @SerializedName("trailCandParty")
        @Expose
        private Object trailCandParty;
        @SerializedName("trailVote")
        @Expose
        private String trailVote;
        @SerializedName("trailStatus")
        @Expose
        private String trailStatus;
        @SerializedName("margin")
        @Expose
        private String margin;

        public Object getLeadCandName() {
            return leadCandName;
        }

        public Object getLeadCandParty() {
            return leadCandParty;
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

        public Integer getPcNo() {
            return pcNo;
        }

        public String getResultDeclared() {
            return resultDeclared;
        }

        public String getStCode() {
            return stCode;
        }

        public String getState() {
            return state;
        }

        // Names the other result screens use for the same fields: the candidate columns are the
        // leading candidate's.
        public String getStateId() {
            return stCode;
        }

        public String getStateName() {
            return state;
        }

        public Integer getConstituencyId() {
            return pcNo;
        }

        public String getConstituencyName() {
            return pcName;
        }

        /**
         * This returns Object, not String, so a caller casting to String must be sure the reply
         * sent text.
         */
        public Object getCandidateName() {
            return leadCandName;
        }

        public Object getPartyName() {
            return leadCandParty;
        }

        /**
         * Both vote aliases return only the leading candidate's votes, not a sum over candidates.
         */
        public String getTotalVote() {
            return leadVote;
        }

        public String getTotalVotes() {
            return leadVote;
        }

        /**
         * This returns leadWonStatus, the leading candidate's status, the same value as
         * getLeadWonStatus.
         */
        public String getStatus() {
            return leadWonStatus;
        }
    }
}
