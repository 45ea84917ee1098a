package app.voter;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OfficialsResponse extends BaseResponse{

    public OfficialsPayload getPayload() {
        return payload;
    }

    /**
     * Not initialised, so getPayload returns null until assigned. Check it before calling
     * getOfficials.
     */
    @Expose
    @SerializedName("payload")
    private  OfficialsPayload payload;

    /** The personal vault reads the payload under this name; same as getPayload(). */
    public OfficialsPayload getData() {
        return payload;
    }

}
