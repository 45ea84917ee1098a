package model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The turnout of a single AC: a success flag and one data object.
 */
public class SingleAcResponse {

    @SerializedName("success")
    @Expose
    private boolean success;

    @SerializedName("data")
    @Expose
    private TurnoutRow data;

    public boolean isSuccess() {
        return success;
    }

    public TurnoutRow getData() {
        return data;
    }
}
