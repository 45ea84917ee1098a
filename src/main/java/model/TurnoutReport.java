package model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The shape every final-turnout report of the poll turnout screen (PollFinalTurnout) shares: a
 * success flag, the overall total, the date of the figures and one row per state, PC or AC. Each
 * report has its own subclass, because the screen tells the replies apart by their type.
 */
public class TurnoutReport<T> {

    @SerializedName("success")
    @Expose
    private boolean success;

    @SerializedName("total")
    @Expose
    private Total total;

    @SerializedName("date")
    @Expose
    private String date;

    @SerializedName("list")
    @Expose
    private List<T> list;

    public boolean isSuccess() {
        return success;
    }

    /** Never null, so that callers can read getTotal().getTurnoutPer() on a reply without total. */
    public Total getTotal() {
        return total != null ? total : new Total();
    }

    public String getDate() {
        return date;
    }

    public List<T> getList() {
        return list;
    }

    /** The overall figure of a report; the percentage is text, e.g. "64.1275". */
    public static class Total {

        @SerializedName("turnout_per")
        @Expose
        private String turnoutPer;

        public String getTurnoutPer() {
            return turnoutPer;
        }
    }
}
