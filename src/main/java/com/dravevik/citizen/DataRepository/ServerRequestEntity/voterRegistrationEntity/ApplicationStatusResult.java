/*
 * Carries the outcome of a voter form submission. Gson fills success, msg and refno from the
 * reply, and app code then sets remark, detail, statusCode and the submission date itself. Several
 * accessor pairs are aliases over one field, so writing through one name changes what the other
 * returns.
 */
package com.dravevik.citizen.DataRepository.ServerRequestEntity.voterRegistrationEntity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ApplicationStatusResult {

    @SerializedName("success")
    @Expose
    private Boolean success;

    @SerializedName("msg")
    @Expose
    private String msg;

    @SerializedName("refno")
    @Expose
    private String refNo;

    private String remark;
    private String detail;
    private int statusCode;

    public String getRemark() {
        return remark;
    }

    public String getMsg() {
        return msg;
    }


    public String getRefNo() {
        return refNo;
    }

    public String getDetail() {
        return detail;
    }

    public Boolean getSuccess() {
        return success;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setRefNo(String refNo) {
        this.refNo = refNo;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public void setSuccess(Boolean success) {
        this.success = success;
    }

    /** Date the form was submitted, set by the app on a successful reply (not sent by the server). */
    private String submissionDate;

    /**
     * A missing success yields false here, while getSuccess returns null, which throws if unboxed.
     */
    public boolean isSuccess() {
        return Boolean.TRUE.equals(success);
    }

    public String getMessage() {
        return msg;
    }

    public String getReferenceNo() {
        return refNo;
    }

    public String getReferenceNumber() {
        return refNo;
    }

    /** The form type is kept in remark, as the offline worker stores it. */
    public String getFormType() {
        return remark;
    }

    /**
     * Overwrites remark, so the remark and the form type can never differ.
     */
    public void setFormType(String formType) {
        this.remark = formType;
    }

    public String getSubmissionDate() {
        return submissionDate;
    }

    public void setSubmissionDate(String submissionDate) {
        this.submissionDate = submissionDate;
    }

    /**
     * Has the same effect as setSubmissionDate.
     */
    public void setDate(String date) {
        this.submissionDate = date;
    }
}
