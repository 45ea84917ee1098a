/*
 * Wraps a single string under the data key, with no accessors declared.
 */
package com.dravevik.citizen.DataRepository.Model;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

import java.io.Serializable;

public class RozorpayRequest implements Serializable {

    @Expose
    @SerializedName("data")
    private String data;

}
