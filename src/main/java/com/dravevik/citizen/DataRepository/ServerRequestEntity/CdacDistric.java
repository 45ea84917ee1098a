package com.dravevik.citizen.DataRepository.ServerRequestEntity;

import ga.a_2;
import ga.c_2;

import java.io.Serializable;

/**
 * Field keys are capitalised, unlike the other models.
 */
public class CdacDistric implements Serializable {

    @c_2("Disabled")
    @a_2
    private Boolean disabled;
    @c_2("Group")
    @a_2
    private Object group;
    @c_2("Selected")
    @a_2
    private Boolean selected;
    @c_2("Text")
    @a_2
    private String text;
    @c_2("Value")
    @a_2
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

    /**
     * Returns text unchanged, so a missing text renders as null.
     */
    @Override
    public String toString() {
        return text;
    }
}
