/*
 * Holds one selectable entry of a JSON list with the capitalised keys Text and Value. Two setter
 * pairs write the same two fields: setStateName and setText both change what toString returns, and
 * setStateCode and setValue both change getValue.
 */
package com.dravevik.citizen.DataRepository.ServerRequestEntity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class StateList implements Serializable{
    @Expose
    @SerializedName("Disabled")
    private Boolean disabled;
    @Expose
    @SerializedName("Group")
    private Object group;
    @Expose
    @SerializedName("Selected")
    private Boolean selected;
    @Expose
    @SerializedName("Text")
    private String text;
    @Expose
    @SerializedName("Value")
    private String value;

    public String getValue() {
        return value;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setValue(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return text;
    }

    // The polling-station map names Value the state code and Text the state name.
    public String getStateCode() {
        // Same field as getValue: after setStateCode("07"), both methods return "07".
        return value;
    }

    public void setStateCode(String stateCode) {
        this.value = stateCode;
    }

    public void setStateName(String stateName) {
        this.text = stateName;
    }
}
