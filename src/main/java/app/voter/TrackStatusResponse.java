package app.voter;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** Reply of TRestClient.trackStatus: the common status fields and the tracking record. */
public class TrackStatusResponse extends BaseResponse {

    @Expose
    @SerializedName("data")
    private TrackingDetails data;

    public TrackingDetails getData() {
        return data;
    }
}
