package com.dravevik.citizen.DataRepository.Model.PollTurnModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Turnout of every state polling in a phase: one StatewiseHome per state and the overall totals.
 * The list stays null when absent.
 */
public class StatewiseResponse implements Serializable {
    @SerializedName("success")
    @Expose
    private Boolean success;
    @SerializedName("statewise")
    @Expose
    private List<StatewiseHome> statewise = null;
    @SerializedName("overall")
    @Expose
    private Overallfinal overall;

    public Boolean getSuccess() {
        return success;
    }

    public List<StatewiseHome> getStatewise() {
        return statewise;
    }

    /** May be null. */
    public Overallfinal getOverall() {
        return overall;
    }
}
