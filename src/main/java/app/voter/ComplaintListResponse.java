/*
 * Reads a list of complaint records. The payload starts as an empty list, so a response with no
 * payload key gives an empty list instead of null.
 */
package app.voter;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class ComplaintListResponse extends BaseResponse{

    public List<ComplaintDetails> getPayload() {
        return payload;
    }

    @Expose
    @SerializedName("payload")
    private List<ComplaintDetails> payload=new ArrayList<>();
}
