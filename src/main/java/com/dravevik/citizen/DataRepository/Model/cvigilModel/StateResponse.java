/*
 * Holds one state's code with its English and Hindi names, filled by Gson or set through the
 * setters. toString returns the name for the saved "language" preference. The object can therefore
 * be rendered directly in views that use toString.
 */
package com.dravevik.citizen.DataRepository.Model.cvigilModel;

import com.dravevik.citizen.app.AppController;

import app.core.PrefsHelper;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

public class StateResponse implements Serializable {
    @Expose
    @SerializedName("ST_CODE")
    private String stateCode;

    public String getStateCode() {
        return stateCode;
    }

    @Expose
    @SerializedName("ST_NAME")
    private String stateName;

    @Expose
    @SerializedName("ST_NAME_HI")
    private String stateNameHindi;

    public void setStateCode(String stateCode) {
        this.stateCode = stateCode;
    }

    public void setStateName(String stateName) {
        this.stateName = stateName;
    }

    public void setStateNameHindi(String stateNameHindi) {
        this.stateNameHindi = stateNameHindi;
    }

    @Override
    public String toString() {
        // English is the default. A preference of "en", or any unrecognized code, returns
        // stateName. Only "hi", in any case, returns stateNameHindi.
        String return_value=stateName;
        // The preference is read on every call. A null value makes equalsIgnoreCase throw.
        String locale = PrefsHelper.getString(AppController.getInstance(), "language");
        if(locale.equalsIgnoreCase("en")){
            return_value=stateName;
        }
        else if(locale.equalsIgnoreCase("hi")){
            return_value=stateNameHindi;
        }
        return return_value;
    }
}
