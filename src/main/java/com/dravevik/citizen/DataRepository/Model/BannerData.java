package com.dravevik.citizen.DataRepository.Model;

import json.SerializedKey;
import json.SerializedMarker;

import java.io.Serializable;

/**
 * Both fields are public and have no accessors.
 */
public class BannerData implements Serializable {
    @SerializedMarker
    @SerializedKey("img")
    public String img;
    @SerializedMarker
    @SerializedKey("target")
    public String target;
}
