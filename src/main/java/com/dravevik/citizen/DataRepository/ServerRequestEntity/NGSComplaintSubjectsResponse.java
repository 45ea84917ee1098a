/*
 * Holds one complaint subject that Gson builds from the keys CCODE and subject_EN, or that code
 * builds through the setters, and it displays as its English subject text.
 */
package com.dravevik.citizen.DataRepository.ServerRequestEntity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class NGSComplaintSubjectsResponse implements Serializable {

    @Expose
    @SerializedName("CCODE")
    private String ccode;

    public void setCCODE(String CCODE) {
        this.ccode = CCODE;
    }

    @Override
    public String toString() {
        return subjectEN;
    }

    public void setSubjectEN(String subjectEN) {
        this.subjectEN = subjectEN;
    }

    /**
     * The key starts with a lowercase s, and Gson matches keys case-sensitively.
     */
    @Expose
    @SerializedName("subject_EN")
    private String subjectEN;
}
