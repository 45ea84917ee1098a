/*
 * Holds the nested "roundlist" object of a ConstituencyResult: the completed and total counting
 * rounds. Both are kept as strings, so callers parse them before working out progress.
 */
package com.dravevik.citizen.DataRepository.ServerRequestEntity.electionResult;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RoundProgress {


    @SerializedName("completed_rounds")
    @Expose
    private String completedRounds;

    @SerializedName("total_rounds")
    @Expose
    private String totalRounds;

    public String getCompletedRounds() {
        return completedRounds;
    }

    public String getTotalRounds() {
        return totalRounds;
    }

}
