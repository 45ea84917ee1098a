/*
 * Holds one form submission: the form's JSON text and type, two status flags, ids, a reference
 * number, a submission date and a message. Some values are public fields and others are private
 * fields behind getters and setters. Implementing Serializable lets an instance be passed whole as
 * a Java serialized object, and the SerializedName keys fix the JSON names of the annotated
 * fields.
 */
package com.dravevik.citizen.DataRepository.FormsModel;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class NewFormsRequest implements Serializable {

    /**
     * The form content travels as a JSON string nested inside this object rather than as
     * structured fields, so it is serialized as one escaped string value.
     */
    @SerializedName("formJson")
    public String formJson;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    private String name;

    @SerializedName(value = "formType")
    public String formType;

    @SerializedName(value = "statusCdac")
    public boolean statusCdac;

    @SerializedName(value = "statusGaruda")
    public boolean statusGaruda;

    /**
     * id and localId are primitive longs, so they read 0 until setId or setLocalId, or incoming
     * data, supplies a value.
     */
    private long id;

    private long localId;

    public String getSubmissionDate() {
        return submissionDate;
    }

    public void setSubmissionDate(String submissionDate) {
        this.submissionDate = submissionDate;
    }

    private String submissionDate;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    private String msg;

    public boolean isTrial() {
        return isTrial;
    }

    public void setTrial(boolean trial) {
        isTrial = trial;
    }

    /**
     * Read through isTrial() and written through setTrial(), the bean-style names for a boolean
     * property.
     */
    private boolean isTrial;

    public String getRefno() {
        return refno;
    }

    public void setRefno(String refno) {
        this.refno = refno;
    }

    private String refno;

    public long getId() {
        return id;
    }

    public long getLocalId() {
        return localId;
    }

    public void setFormJson(String formJson) {
        this.formJson = formJson;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setLocalId(long localId) {
        this.localId = localId;
    }

    public void setStatusCdac(boolean statusCdac) {
        this.statusCdac = statusCdac;
    }


}
