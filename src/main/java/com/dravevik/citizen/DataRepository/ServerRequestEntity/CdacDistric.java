/*
 * Holds one selectable option from JSON with capitalised keys: disabled and selected flags, a
 * group, display text and a value. Text and value have setters, and toString returns the text,
 * null when missing.
 */
package com.dravevik.citizen.DataRepository.ServerRequestEntity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CdacDistric implements Serializable {

    /**
     * Gson matches keys case-sensitively, so these capitalised names must match the reply exactly.
     */
    @SerializedName("Disabled")
    @Expose
    private Boolean disabled;
    @SerializedName("Group")
    @Expose
    private Object group;
    @SerializedName("Selected")
    @Expose
    private Boolean selected;
    @SerializedName("Text")
    @Expose
    private String text;
    @SerializedName("Value")
    @Expose
    private String value;

    public String getText() {
        return text;
    }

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
}
