package com.dravevik.citizen.DataRepository.ServerRequestEntity;

import java.io.Serializable;

/**
 * Must stay Serializable if it is passed through Java serialization. Its keys are capitalised,
 * unlike the field names.
 */
public class StateList implements Serializable{
    @Serialization.SerializedMarker
    @Serialization.SerializedKey("Disabled")
    private Boolean disabled;
    @Serialization.SerializedMarker
    @Serialization.SerializedKey("Group")
    private Object group;
    @Serialization.SerializedMarker
    @Serialization.SerializedKey("Selected")
    private Boolean selected;
    @Serialization.SerializedMarker
    @Serialization.SerializedKey("Text")
    private String text;
    @Serialization.SerializedMarker
    @Serialization.SerializedKey("Value")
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

    /**
     * The only way to read text. Returns null if neither the payload nor setText supplied it.
     */
    @Override
    public String toString() {
        return text;
    }
}
