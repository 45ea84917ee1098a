package com.dravevik.citizen.DataRepository.Model;

import json.SerializedKey;
import json.SerializedMarker;

import java.io.Serializable;

/**
 * Wraps one Publication together with a success flag.
 */
public class CaPublication implements Serializable {

    @SerializedMarker
    @SerializedKey(value = "publication")
    private Publication publication;
    /**
     * Boxed, so it stays null unless set; unboxing null throws.
     */
    @SerializedMarker
    @SerializedKey(value = "success")
    private Boolean success;

    public Publication getPublication() {
        return publication;
    }

    public Boolean getSuccess() {
        return success;
    }

}
