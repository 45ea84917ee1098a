/*
 * Parses a district-level turnout reply: success flag, current and last update times, AC and PC
 * counts, a list of DistrictWiseList rows, an Overallfinal summary, a message and a phase flag.
 * Callers read the rows, the summary and the success flag.
 */
package com.dravevik.citizen.DataRepository.Model.PollTurnModel.districtwise;

import com.dravevik.citizen.DataRepository.Model.PollTurnModel.Overallfinal;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class DistrictWiseResponse implements Serializable {
    @SerializedName("success")
    @Expose
    private Boolean success;
    @SerializedName("current_time")
    @Expose
    private String current_time;
    @SerializedName("total_ac")
    @Expose
    private Integer total_ac;
    @SerializedName("total_pc")
    @Expose
    private Integer total_pc;
    /**
     * Read from the pcwise key even though it holds district rows; the key string, not the field
     * name, is what must match the reply.
     */
    @SerializedName("pcwise")
    @Expose
    private List<DistrictWiseList> districtWiseList = null;
    @SerializedName("overall")
    @Expose
    private Overallfinal overall;
    @SerializedName("last_update_time")
    @Expose
    private String last_update_time;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("phase")
    @Expose
    private Boolean phase;

    public List<DistrictWiseList> getDistrictWiseList() {
        return districtWiseList;
    }

    /** Totals of the whole state; may be null. */
    public Overallfinal getOverall() {
        return overall;
    }

    public Boolean getSuccess() {
        return success;
    }
}
