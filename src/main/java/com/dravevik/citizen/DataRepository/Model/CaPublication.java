/*
 * Wraps a response holding one Publication and a success flag. getPublication and getData return
 * the same field, so both names always give the same object.
 */
package com.dravevik.citizen.DataRepository.Model;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

import java.io.Serializable;

public class CaPublication implements Serializable {

    @Expose
    @SerializedName(value = "publication")
    private Publication publication;
    /**
     * A boxed Boolean, so it stays null when the success key is absent, and unboxing it directly
     * would then throw.
     */
    @Expose
    @SerializedName(value = "success")
    private Boolean success;

    public Publication getPublication() {
        return publication;
    }

    /** The candidate profile's name for {@link #getPublication()}. */
    public Publication getData() {
        return publication;
    }

    public Boolean getSuccess() {
        return success;
    }

}
