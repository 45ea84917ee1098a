/*
 * Holds one incidence type from JSON through Gson: an id with English and Hindi labels. toString
 * picks the label from the saved "language" preference. The object can therefore be shown directly
 * wherever toString supplies the text.
 */
package com.dravevik.citizen.DataRepository.Model.cvigilModel;

import com.dravevik.citizen.app.AppController;

import app.core.PrefsHelper;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

public class IncidenceTypeResponse implements Serializable{
    @Expose
    @SerializedName("incidence_type_en")
    private String incidenceTypeEn;
    @Expose
    @SerializedName("incidence_type_id")
    private Integer incidenceTypeId;

    @Expose
    @SerializedName("incidence_type_hi")
    private String incidenceTypeHi;

    public Integer getIncidenceTypeId() {
        return incidenceTypeId;
    }


    public void setIncidenceTypeEn(String incidenceTypeEn) {
        this.incidenceTypeEn = incidenceTypeEn;
    }

    public void setIncidenceTypeHi(String incidenceTypeHi) {
        this.incidenceTypeHi = incidenceTypeHi;
    }

    public void setIncidenceTypeId(Integer incidenceTypeId) {
        this.incidenceTypeId = incidenceTypeId;
    }

    @Override
    public String toString() {
        // Starts with the English label, so unknown languages fall back to it. "hi" or "HI"
        // switches the result to incidenceTypeHi, which is null if the JSON lacked
        // incidence_type_hi.
        String return_value=incidenceTypeEn;
        // The preference is read fresh on each call. A null value would throw on equalsIgnoreCase.
        String locale = PrefsHelper.getString(AppController.getInstance(), "language");
        if(locale.equalsIgnoreCase("en")){
            return_value=incidenceTypeEn;
        }
        else if(locale.equalsIgnoreCase("hi")){
            return_value=incidenceTypeHi;
        }
        return return_value;
    }
}
