/*
 * Reads a response whose payload is a plain JSON array of strings; the list starts empty, so a
 * missing payload key yields an empty list.
 */
package app.voter;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class StringListResponse extends BaseResponse {

    public ArrayList<String> getPayload() {
        return payload;
    }

    @Expose
    @SerializedName("payload")
    private ArrayList<String> payload=new ArrayList<>();
}
