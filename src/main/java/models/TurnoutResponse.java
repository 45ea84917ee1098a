package models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Turnout of the PCs of a state or of the ACs of a PC or state (TurnInActivity, ACTurnOutActivity,
 * ForAcTurnout): one row per constituency plus the totals.
 */
public class TurnoutResponse {

    @SerializedName("success")
    @Expose
    private boolean success;

    @SerializedName("turnout_list")
    @Expose
    private List<TurnoutItem> turnoutList;

    @SerializedName("summary")
    @Expose
    private Summary summary;

    public boolean isSuccess() {
        return success;
    }

    public List<TurnoutItem> getTurnoutList() {
        return turnoutList;
    }

    /** Never null, so that callers can read the totals of a reply without them. */
    public Summary getSummary() {
        return summary != null ? summary : new Summary();
    }

    /** The AC screens read the same totals under this name. */
    public Summary getTotals() {
        return getSummary();
    }

    /** Totals of all rows; null where the reply leaves one out. */
    public static class Summary {

        @SerializedName("total_electors")
        @Expose
        private Long totalElectors;

        @SerializedName("total_turnout")
        @Expose
        private Long totalTurnout;

        @SerializedName("turnout_percentage")
        @Expose
        private Double turnoutPercentage;

        public Long getTotalElectors() {
            return totalElectors;
        }

        public Long getTotalTurnout() {
            return totalTurnout;
        }

        public Double getTurnoutPercentage() {
            return turnoutPercentage;
        }
    }

    /** One PC or AC: its number and name, electors, votes cast by gender and the percentage. */
    public static class TurnoutItem {

        @SerializedName("st_code")
        @Expose
        private String stCode;

        @SerializedName("pc_no")
        @Expose
        private Integer pcNo;

        @SerializedName("ac_no")
        @Expose
        private Integer acNo;

        @SerializedName("name")
        @Expose
        private String name;

        @SerializedName("electors")
        @Expose
        private Long electors;

        @SerializedName("male")
        @Expose
        private Long male;

        @SerializedName("female")
        @Expose
        private Long female;

        @SerializedName("other")
        @Expose
        private Long other;

        @SerializedName("total")
        @Expose
        private Long total;

        @SerializedName("turnout_percentage")
        @Expose
        private Double turnoutPercentage;

        public String getStCode() {
            return stCode;
        }

        public Integer getPcNo() {
            return pcNo;
        }

        public Integer getAcNo() {
            return acNo;
        }

        public String getName() {
            return name;
        }

        public Long getElectors() {
            return electors;
        }

        public Long getMale() {
            return male;
        }

        public Long getFemale() {
            return female;
        }

        public Long getOther() {
            return other;
        }

        public Long getTotal() {
            return total;
        }

        public Double getTurnoutPercentage() {
            return turnoutPercentage;
        }
    }
}
