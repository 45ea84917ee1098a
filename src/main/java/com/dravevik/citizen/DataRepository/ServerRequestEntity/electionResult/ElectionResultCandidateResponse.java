/*
 * Models a candidate-wise results reply with three parts: a Countlist of how many candidates lead,
 * won, trail or lost; a list of Datum rows with each candidate's profile and votes; and one
 * RoundList of counting progress. Gson fills the annotated fields. Many getters are aliases that
 * return the same field under another name, so different screens can read one object with their
 * own naming. Datum also holds a colour that code assigns after parsing. The nested classes are
 * non-static, so each instance keeps a reference to its enclosing response.
 */
package com.dravevik.citizen.DataRepository.ServerRequestEntity.electionResult;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ElectionResultCandidateResponse implements Serializable {
    @SerializedName("statuscode")
    @Expose
    private String statuscode;
    @SerializedName("countlist")
    @Expose
    private Countlist countlist;
    @SerializedName("data")
    @Expose
    private List<Datum> data = null;
    @SerializedName("message")
    @Expose
    private String message;

    /**
     * This is a single object here, whereas ElectionResultCandidateDataResponse reads the same key
     * as a list.
     */
    @SerializedName("roundlist")
    @Expose
    private RoundList roundList;

    public List<Datum> getData() {
        return data;
    }

    public Countlist getCountlist() {
        return countlist;
    }

    /**
     * getCountlist and getCountList return the same object, which is null when the reply has no
     * "countlist".
     */
    public Countlist getCountList() {
        return countlist;
    }

    public RoundList getRoundList() {
        return roundList;
    }

    /**
     * The totals are boxed Integers, so a missing key gives null rather than 0. Unboxing such a
     * result into an int throws NullPointerException. Each pair of getters below returns one
     * field: getWon and getWonCount return totalwin, for example.
     */
    public class Countlist implements Serializable {

        @SerializedName("totallead")
        @Expose
        private Integer totallead;
        @SerializedName("totalwin")
        @Expose
        private Integer totalwin;
        @SerializedName("totaltrail")
        @Expose
        private Integer totaltrail;
        @SerializedName("totalcandidate")
        @Expose
        private Integer totalcandidate;
        /**
         * The key is camel-case "totalLost", unlike the all-lower-case keys above it.
         */
        @SerializedName("totalLost")
        @Expose
        private Integer totalLost;

        public Integer getWon() {
            return totalwin;
        }

        public Integer getWonCount() {
            return totalwin;
        }

        public Integer getLost() {
            return totalLost;
        }

        public Integer getLostCount() {
            return totalLost;
        }

        public Integer getLeading() {
            return totallead;
        }

        public Integer getLeadingCount() {
            return totallead;
        }

        public Integer getTrailing() {
            return totaltrail;
        }

        public Integer getTrailingCount() {
            return totaltrail;
        }

        public Integer getTotal() {
            return totalcandidate;
        }

        public Integer getAllCount() {
            return totalcandidate;
        }
    }

    /**
     * One candidate row. Numeric fields are boxed Integers, so null means the key was absent,
     * while age arrives as a string.
     */
    public class Datum implements Serializable {

        @SerializedName("nom_id")
        @Expose
        private Integer nomId;

        @SerializedName("candidate_id")
        @Expose
        private Integer candidateId;
        @SerializedName("candidate_name")
        @Expose
        private String candidateName;
        @SerializedName("cand_hname")
        @Expose
        private String candNameH;
        @SerializedName("party_id")
        @Expose
        private Integer partyId;
        @SerializedName("party_name")
        @Expose
        private String partyName;
        @SerializedName("age")
        @Expose
        private String age;
        @SerializedName("gender")
        @Expose
        private String gender;
        @SerializedName("address1")
        @Expose
        private String address1;
        @SerializedName("address2")
        @Expose
        private String address2;
        @SerializedName("fathername_h")
        @Expose
        private String fatherNameH;
        @SerializedName("fathername")
        @Expose
        private String fatherName;
        @SerializedName("cand_image")
        @Expose
        private String candImage;
        @SerializedName("st_code")
        @Expose
        private String stCode;
        @SerializedName("state_name")
        @Expose
        private String stateName;
        @SerializedName("pc_no")
        @Expose
        private Integer pcNo;
        @SerializedName("pc_name")
        @Expose
        private String pcName;
        /**
         * The total is read as sent. Nothing in this class adds the EVM and postal votes together.
         */
        @SerializedName("total_vote")
        @Expose
        private Integer totalVote;
        @SerializedName("evm_vote")
        @Expose
        private Integer evmVote;
        @SerializedName("postal_vote")
        @Expose
        private Integer postalVote;
        @SerializedName("status")
        @Expose
        private String status;
        @SerializedName("margin")
        @Expose
        private Integer margin;
        /**
         * The "statusChanged" key is stored here. Both getUnopposedStatus and getStatusMessage
         * return it.
         */
        @SerializedName("statusChanged")
        @Expose
        String unopposedStatus;
        /**
         * This is a primitive, so it is false when the key is absent. isVoteStarted and isActive
         * both return it.
         */
        @SerializedName("isVoteStarted")
        @Expose
        boolean isVoteStarted;

        private String election_id;
        /**
         * Written after parsing through setBgColor or setStatusColor, which both set this field.
         * It stays 0 until one of them runs.
         */
        private int bgColor;
        public int getBgColor() {
            return bgColor;
        }
        public void setBgColor(int bgColor) {
            this.bgColor = bgColor;
        }
        public String getElectionId() {return election_id;}
        public String getAddress1() {return address1;}
        public String getAddress2() {
            return address2;
        }
        public String getAge() {
            return age;
        }
        public String getCandidateName() {
            return candidateName;
        }
        public Integer getCandidateId() {
            return candidateId;
        }
        public String getCandImage() {return candImage;}
        public String getFatherName() {
            return fatherName;
        }
        public String getGender() {
            return gender;
        }
        public Integer getNomId() {
            return nomId;
        }
        public String getPartyName() {
            return partyName;
        }
        public Integer getPartyId() {
            return partyId;
        }
        public Integer getPcNo() {
            return pcNo;
        }
        public String getPcName() {
            return pcName;
        }
        public String getStCode() {
            return stCode;
        }
        public String getStateName() {
            return stateName;
        }
        public Integer getTotalVote() {
            return totalVote;
        }
        public String getStatus() {
            return status;
        }
        public Integer getMargin() {
            return margin;
        }
        public String getUnopposedStatus() {
            return unopposedStatus;
        }

        public boolean isVoteStarted() {
            return isVoteStarted;
        }

        // Names the other result screens use for the same fields. The status colour is the
        // row's background colour resource.
        public boolean isActive() {
            return isVoteStarted;
        }

        /**
         * getNomId and getNominationId both return nom_id. Likewise getStCode and getStateId both
         * return st_code.
         */
        public Integer getNominationId() {
            return nomId;
        }

        public String getStateId() {
            return stCode;
        }

        /**
         * getPcNo, getConstituencyId and getConstituencyNo all return pc_no.
         */
        public Integer getConstituencyId() {
            return pcNo;
        }

        public Integer getConstituencyNo() {
            return pcNo;
        }

        public String getConstituencyName() {
            return pcName;
        }

        /**
         * getTotalVote and getTotalVotes return one field, and getMargin and getVoteMargin return
         * another.
         */
        public Integer getTotalVotes() {
            return totalVote;
        }

        public Integer getVoteMargin() {
            return margin;
        }

        /**
         * getCandImage, getCandidateImage, getImageUrl and getProfileImageUrl all return the raw
         * cand_image string.
         */
        public String getCandidateImage() {
            return candImage;
        }

        public String getImageUrl() {
            return candImage;
        }

        public String getProfileImageUrl() {
            return candImage;
        }

        public String getStatusMessage() {
            return unopposedStatus;
        }

        public int getStatusColor() {
            return bgColor;
        }

        public void setStatusColor(int statusColor) {
            this.bgColor = statusColor;
        }
    }

    /**
     * Counting progress for one assembly segment. ac_no is a primitive int, so an absent key gives
     * 0. Both round counts stay strings, for example "12" of "20", and callers parse them before
     * computing progress.
     */
    public class RoundList implements Serializable {

        @SerializedName("ac_no")
        @Expose
        private int ac_no;

        @SerializedName("total_rounds")
        @Expose
        private String totalRound;

        @SerializedName("completed_rounds")
        @Expose
        private String completeRound;

        public int getAcNo() {
            return ac_no;
        }

        public String getCompleteRound() {
            return completeRound;
        }

        public String getTotalRound() {
            return totalRound;
        }

        /**
         * getAcNo and getConstituencyNo both return ac_no. getCompleteRound, getCompletedRounds
         * and getRoundsCompleted return the completed count, and getTotalRound and getTotalRounds
         * return the total.
         */
        public int getConstituencyNo() {
            return ac_no;
        }

        public String getCompletedRounds() {
            return completeRound;
        }

        public String getRoundsCompleted() {
            return completeRound;
        }

        public String getTotalRounds() {
            return totalRound;
        }
    }
}
