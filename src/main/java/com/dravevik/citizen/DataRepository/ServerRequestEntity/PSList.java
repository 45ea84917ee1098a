/*
 * Wraps a status text and the list of PSData entries read from the JSON result array; getResult
 * returns null when that key is missing.
 */
package com.dravevik.citizen.DataRepository.ServerRequestEntity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class PSList implements Serializable {
    @Expose
    @SerializedName("status")
    private String status;
    @Expose
    @SerializedName("result")
    private ArrayList<PSData> result;

    public ArrayList<PSData> getResult() {
        return result;
    }
}
