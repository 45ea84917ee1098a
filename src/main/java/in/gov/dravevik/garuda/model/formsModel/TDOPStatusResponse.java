/*
 * Reads a status reply through Gson from the keys articleNumber, epicNo, status and message.
 * Callers read articleNumber and status through the two getters.
 */
package in.gov.dravevik.garuda.model.formsModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class TDOPStatusResponse implements Serializable {

    @Expose
    @SerializedName(value = "articleNumber")
    private String articleNumber;

    @Expose
    @SerializedName(value = "epicNo")
    private String epicNo;

    @Expose
    @SerializedName(value = "status")
    private String status;

    @Expose
    @SerializedName(value = "message")
    private String message;

    public String getArticleNumber() {
        return articleNumber;
    }

    public String getStatus() {
        return status;
    }

}
