/*
 * Holds one complaint sub-category that Gson builds from the keys CCODE and Subsubject_EN. Its
 * setters also let code build entries by hand, and toString gives the English label.
 */
package com.dravevik.citizen.DataRepository.ServerRequestEntity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class NGSComplaintSubCategoryResponse implements Serializable {

    @Expose
    @SerializedName("CCODE")
    private String ccode;

    public void setCCODE(String CCODE) {
        this.ccode = CCODE;
    }

    @Override
    public String toString() {
        // This is null if Subsubject_EN was absent or was never set.
        return subsubjectEN;
    }

    public void setSubsubjectEN(String subsubjectEN) {
        this.subsubjectEN = subsubjectEN;
    }

    @Expose
    @SerializedName("Subsubject_EN")
    private String subsubjectEN;
}
