/*
 * Models a party-wise trends reply with a Countlist summary, a status line, and three lists of
 * Datum rows: party totals, per-PC rows and per-AC rows. The top-level lists start as empty
 * ArrayLists, so a reply without those keys leaves them empty rather than null. Datum and
 * Countlist offer setters and alias getters, so code can adjust rows after parsing and different
 * screens can read the same values under their own names. getStatusAt reaches into the summary for
 * its time stamp.
 */
package com.dravevik.citizen.DataRepository.ServerRequestEntity.electionResult;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

public class ElectionResultTrendsResponse implements Serializable {
    @SerializedName("statuscode")
    @Expose
    private String statuscode;

    @SerializedName("countlist")
    @Expose
    private Countlist countlist;

    /**
     * getData and getPartyData return this same list instance, so a change made through one is
     * seen through the other.
     */
    @SerializedName("data")
    @Expose
    private List<Datum> data = new ArrayList<>();

    @SerializedName("message")
    @Expose
    private String message;

    @SerializedName("innerTitle")
    @Expose
    private String innerTitle;

    /**
     * Like the other lists, this starts empty and is replaced only if the reply carries the key.
     */
    @SerializedName("all_ac_list")
    @Expose
    private List<Datum> allAcList = new ArrayList<>();

    @SerializedName("all_pc_list")
    @Expose
    private List<Datum> allPcList = new ArrayList<>();

    public List<Datum> getAllAcList() {
        return allAcList;
    }

    public List<Datum> getAllPcList() {
        return allPcList;
    }

    public Countlist getCountlist() {
        return countlist;
    }

    public List<Datum> getData() {
        return data;
    }

    public String getInnerTitle() {
        return innerTitle;
    }

    /**
     * Names the other result screens use for the same parts of this reply: the party-wise rows
     * are "data", the per-constituency rows of a PC reply are "all_pc_list", the per-AC rows
     * "all_ac_list", the status line is "innerTitle" and the summary is "countlist".
     */
    public List<Datum> getPartyData() {
        return data;
    }

    public List<Datum> getAreaPartyData() {
        return allPcList;
    }

    public List<Datum> getPartyList() {
        return allAcList;
    }

    public Countlist getSummary() {
        return countlist;
    }

    public String getStatusText() {
        return innerTitle;
    }

    /**
     * The "statusat" time sits inside "countlist"; null when that key is absent.
     */
    public String getStatusAt() {
        // This reads Countlist's private field directly, which Java allows because Countlist is
        // nested in this class.
        return countlist == null ? null : countlist.statusat;
    }

    public class Datum implements Serializable {
        @SerializedName("st_code")
        @Expose
        private String st_code;


        /**
         * pc_no and ac_no are primitive ints, so a party-wise row without them reads 0 for both.
         */
        @SerializedName("pc_no")
        @Expose
        private int pcCode;
        @SerializedName("ac_no")
        @Expose
        private int acCode;
        @SerializedName("partyId")
        @Expose
        private String partyId;

        @SerializedName("partyName")
        @Expose
        private String partyName;

        @SerializedName("leadCount")
        @Expose
        private Integer leadCount;
        @SerializedName("winCount")
        @Expose
        private Integer winCount;
        @SerializedName("total")
        @Expose
        private Integer total;
        @SerializedName("color")
        @Expose
        private String color;

        /**
         * percentage is a string. getPercentage, getChartValue and getValue return it, and
         * setPercentage and setChartValue both overwrite it.
         */
        @SerializedName("percentage")
        @Expose
        private String percentage;

        @SerializedName("lead_party_abbre")
        @Expose
        private String leadPartyAbbre;

        @SerializedName("vote_share_2019")
        @Expose
        private String voteShare2019;

        /**
         * Vote counts are BigIntegers, so a whole number of any size parses without overflow.
         */
        @SerializedName("votes")
        @Expose
        private BigInteger votes;

        @SerializedName("total_votes")
        @Expose
        private BigInteger totalVotes;

        public int getAcCode() {
            return acCode;
        }


        public String getColor() {
            return color;
        }

        public Integer getLeadCount() {
            return leadCount;
        }

        public String getLeadPartyAbbre() {
            return leadPartyAbbre;
        }

        public String getPartyId() {
            return partyId;
        }

        public String getPartyName() {
            return partyName;
        }

        public int getPcCode() {
            return pcCode;
        }

        public String getPercentage() {
            return percentage;
        }

        public String getStCode() {
            return st_code;
        }

        public Integer getTotal() {
            return total;
        }

        public Integer getWinCount() {
            return winCount;
        }


        /**
         * Setters let code build or rewrite rows after parsing. For example, a total row could be
         * filled with setTotal(12) and read back through getTotal, getTotalCount or getCount.
         */
        public void setColor(String color) {
            this.color = color;
        }

        public void setLeadCount(Integer leadCount) {
            this.leadCount = leadCount;
        }

        public void setLeadPartyAbbre(String leadPartyAbbre) {
            this.leadPartyAbbre = leadPartyAbbre;
        }

        public void setPartyId(String partyId) {
            this.partyId = partyId;
        }

        public void setPartyName(String partyName) {
            this.partyName = partyName;
        }


        public void setPercentage(String percentage) {
            this.percentage = percentage;
        }


        public void setTotal(Integer total) {
            this.total = total;
        }

        public void setWinCount(Integer winCount) {
            this.winCount = winCount;
        }

        // Names the other result screens use for the same fields.
        public String getStateId() {
            return st_code;
        }

        public int getConstituencyId() {
            return pcCode;
        }

        public int getConstituencyNo() {
            return pcCode;
        }

        public String getColorCode() {
            return color;
        }

        public String getChartValue() {
            return percentage;
        }

        public String getValue() {
            return percentage;
        }

        public void setChartValue(String value) {
            this.percentage = value;
        }

        /**
         * getLeadPartyAbbre, getPartyAbbreviation and getShortName read one field.
         * setPartyAbbreviation writes it, while setPartyCode writes partyId.
         */
        public String getPartyAbbreviation() {
            return leadPartyAbbre;
        }

        public String getShortName() {
            return leadPartyAbbre;
        }

        public void setPartyAbbreviation(String abbreviation) {
            this.leadPartyAbbre = abbreviation;
        }

        public void setPartyCode(String partyCode) {
            this.partyId = partyCode;
        }

        /**
         * Each group below shares one field. getWon, getWonCount, setWinCount and setWonCount use
         * winCount. The leading group uses leadCount, and the total-count group uses total.
         */
        public Integer getWon() {
            return winCount;
        }

        public Integer getWonCount() {
            return winCount;
        }

        public void setWonCount(Integer count) {
            this.winCount = count;
        }

        public Integer getLeading() {
            return leadCount;
        }

        public Integer getLeadingCount() {
            return leadCount;
        }

        public void setLeadingCount(Integer count) {
            this.leadCount = count;
        }

        public Integer getTotalCount() {
            return total;
        }

        public Integer getCount() {
            return total;
        }

        public void setTotalCount(Integer count) {
            this.total = count;
        }
    }

    /**
     * The summary for the whole reply. The counts are boxed and stay null when absent, while
     * ELECTION_TYPE is a primitive int and defaults to 0.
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
        @SerializedName("expected_seats")
        @Expose
        private Integer expectedSeats;
        @SerializedName("majority")
        @Expose
        private Integer majority;

        /**
         * The key is upper-case "ELECTION_TYPE", unlike the lower-case keys around it.
         */
        @SerializedName("ELECTION_TYPE")
        @Expose
        private int ELECTION_TYPE;

        /**
         * The time stamp is kept as the raw string the reply sends. The outer getStatusAt returns
         * it.
         */
        @SerializedName("statusat")
        @Expose
        private String statusat;

        @SerializedName("totalseats")
        @Expose
        private Integer totalseats;

        public int getElectionType() {
            return ELECTION_TYPE;
        }

        public Integer getExpectedSeats() {
            return expectedSeats;
        }

        public Integer getMajority() {
            return majority;
        }

        public Integer getTotalSeats() {
            return totalseats;
        }

        public void setExpectedSeats(Integer expectedSeats) {
            this.expectedSeats = expectedSeats;
        }

        /**
         * Set by a screen (not read from the reply) when its list was narrowed to one
         * constituency.
         */
        private transient int flag;

        /**
         * flag is transient, so Java serialization and Gson both skip it, and a restored copy
         * holds 0.
         */
        public void setFlag(int flag) {
            this.flag = flag;
        }

        // Names the other result screens use for the same fields.
        public void setElectionType(int electionType) {
            this.ELECTION_TYPE = electionType;
        }

        /**
         * getIsMajority and getStatus both return ELECTION_TYPE, not majority. setElectionType
         * writes that same field.
         */
        public int getIsMajority() {
            return ELECTION_TYPE;
        }

        public int getStatus() {
            return ELECTION_TYPE;
        }

        /**
         * getTotalCandidate and getTotal both return totalseats, not totalcandidate.
         */
        public Integer getTotalCandidate() {
            return totalseats;
        }

        public Integer getTotal() {
            return totalseats;
        }

        /**
         * getCountedSeats, getTotalCountVote and getCount all return expectedSeats, the same value
         * as getExpectedSeats.
         */
        public Integer getCountedSeats() {
            return expectedSeats;
        }

        public Integer getTotalCountVote() {
            return expectedSeats;
        }

        public Integer getCount() {
            return expectedSeats;
        }
    }
}
