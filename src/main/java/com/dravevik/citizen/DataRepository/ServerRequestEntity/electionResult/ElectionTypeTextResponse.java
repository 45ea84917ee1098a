/*
 * Gson model for a response envelope holding a status code, a message and a list of ElectionText
 * entries under data; only the list is exposed, and it stays null when the JSON has no data field.
 */
package com.dravevik.citizen.DataRepository.ServerRequestEntity.electionResult;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ElectionTypeTextResponse  implements Serializable {

    @SerializedName("statuscode")
    @Expose
    private String statuscode;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("data")
    @Expose
    private List<ElectionText> data = null;

    public List<ElectionText> getData() {
        return data;
    }
}
