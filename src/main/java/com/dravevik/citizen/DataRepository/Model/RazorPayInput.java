package com.dravevik.citizen.DataRepository.Model;

import json.SerializedKey;
import json.SerializedMarker;

import java.io.Serializable;

/**
 * Both values are held as strings, and there are no accessors.
 */
public class RazorPayInput implements Serializable {

    @SerializedMarker
    @SerializedKey("amount")
    private String amount;

    @SerializedMarker
    @SerializedKey("currency")
    private String currency;

}
