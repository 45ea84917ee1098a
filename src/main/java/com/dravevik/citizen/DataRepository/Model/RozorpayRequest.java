package com.dravevik.citizen.DataRepository.Model;

import json.SerializedKey;
import json.SerializedMarker;

import java.io.Serializable;

/**
 * Holds a single string under the key "data", with no accessors.
 */
public class RozorpayRequest implements Serializable {

    @SerializedMarker
    @SerializedKey("data")
    private String data;

}
