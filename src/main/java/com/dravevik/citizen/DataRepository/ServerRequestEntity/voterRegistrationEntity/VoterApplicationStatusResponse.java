/*
 * Models the reply to an application status lookup. Gson fills the outer success flag and message
 * and the nested model object, which holds one application's details. Model also has setters for
 * most of its fields, so app code can build or edit one as well. Both levels implement
 * Serializable, so a response can travel through Java serialization.
 */
package com.dravevik.citizen.DataRepository.ServerRequestEntity.voterRegistrationEntity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class VoterApplicationStatusResponse implements Serializable {

    /**
     * Model is an inner class rather than a static nested one, so code creating one needs an
     * enclosing instance, as in response.new Model(). Such a Model keeps a hidden reference to
     * that instance, and Java serialization writes it out along with the Model.
     */
    public class Model implements Serializable{

        @SerializedName("Ac_Name")
        @Expose
        private String acName;

        @SerializedName("Ac_No")
        @Expose
        private String acNo;

        @SerializedName("RefNo")
        @Expose
        private String refNo;

        @SerializedName("Form_Type")
        @Expose
        private String formType;

        @SerializedName("FormsSubmissionDate")
        @Expose
        private String formsSubmissionDate;

        @SerializedName("FormStatus")
        @Expose
        private String formStatus;

        /**
         * Counts and numbers are held as String, and Gson reads a JSON number into a String field
         * as its text, so a TOTAL_HEARINGS of 2 becomes "2".
         */
        @SerializedName("TOTAL_HEARINGS")
        @Expose
        private String tOTALHEARINGS;

        @SerializedName("StateCode")
        @Expose
        private String stateCode;

        @SerializedName("StateName")
        @Expose
        private String stateName;

        @SerializedName("Fname")
        @Expose
        private String fname;

        @SerializedName("LName")
        @Expose
        private String lName;

        /**
         * Fields typed Object take whatever shape the JSON has: a number such as 3 becomes the
         * Double 3.0, an object becomes a map, and null stays null, so readers must check the type
         * before casting.
         */
        @SerializedName("Epicno")
        @Expose
        private Object Epicno;

        @SerializedName("DB_Updateddtae")
        @Expose
        private Object dBUpdateddtae;

        @SerializedName("BloAppointmentDate")
        @Expose
        private Object bloAppointmentDate;

        @SerializedName("BloFirldVerification")
        @Expose
        private Object bloFirldVerification;

        @SerializedName("EROOrderDate")
        @Expose
        private Object eROOrderDate;

        @SerializedName("ErollUpdated")
        @Expose
        private Object erollUpdated;

        @SerializedName("ERORemark")
        @Expose
        private Object ERORemark;

        @SerializedName("HEARING_DATETIME")
        @Expose
        private String hEARINGDATETIME;

        @SerializedName("HEARING_REASON")
        @Expose
        private Object hEARINGREASON;

        private int localID;

        public void setFormStatus(String formStatus) {
            this.formStatus = formStatus;
        }

        public void setFormType(String formType) {
            this.formType = formType;
        }

        public void setFormsSubmissionDate(String formsSubmissionDate) {
            this.formsSubmissionDate = formsSubmissionDate;
        }

        public void setHearingDateTime(String hEARINGDATETIME) {
            this.hEARINGDATETIME = hEARINGDATETIME;
        }

        public void setHearingReason(Object hEARINGREASON) {
            this.hEARINGREASON = hEARINGREASON;
        }

        public void setLName(String lName) {
            this.lName = lName;
        }

        public void setLocalID(int localID) {
            this.localID = localID;
        }

        public void setRefNo(String refNo) {
            this.refNo = refNo;
        }

        public void setStateCode(String stateCode) {
            this.stateCode = stateCode;
        }

        public void setStateName(String stateName) {
            this.stateName = stateName;
        }

        public void setTotalHearings(String tOTALHEARINGS) {
            this.tOTALHEARINGS = tOTALHEARINGS;
        }

        public String getAcName() {
            return acName;
        }

        public String getAcNo() {
            return acNo;
        }

        public Object getBloAppointmentDate() {
            return bloAppointmentDate;
        }

        public Object getBloFirldVerification() {
            return bloFirldVerification;
        }

        /**
         * Returns the value read from the key DB_Updateddtae, under a differently spelled getter
         * name.
         */
        public Object getDbUpdatedDate() {
            return dBUpdateddtae;
        }

        public Object getEroOrderDate() {
            return eROOrderDate;
        }

        public Object getErollUpdated() {
            return erollUpdated;
        }

        public String getFname() {
            return fname;
        }

        public String getFormStatus() {
            return formStatus;
        }

        public String getFormType() {
            return formType;
        }

        public String getFormsSubmissionDate() {
            return formsSubmissionDate;
        }

        public String getHearingDateTime() {
            return hEARINGDATETIME;
        }

        public Object getHearingReason() {
            return hEARINGREASON;
        }

        public String getLName() {
            return lName;
        }

        public String getRefNo() {
            return refNo;
        }

        public String getStateCode() {
            return stateCode;
        }

        public String getStateName() {
            return stateName;
        }

        public String getTotalHearings() {
            return tOTALHEARINGS;
        }

        public void setAcName(String acName) {
            this.acName = acName;
        }

        public void setAcNo(String acNo) {
            this.acNo = acNo;
        }

        public void setBloAppointmentDate(Object bloAppointmentDate) {
            this.bloAppointmentDate = bloAppointmentDate;
        }

        public void setBloFirldVerification(Object bloFirldVerification) {
            this.bloFirldVerification = bloFirldVerification;
        }

        public void setDbUpdatedDate(Object dBUpdateddtae) {
            this.dBUpdateddtae = dBUpdateddtae;
        }

        public void setEroOrderDate(Object eROOrderDate) {
            this.eROOrderDate = eROOrderDate;
        }

        public void setErollUpdated(Object erollUpdated) {
            this.erollUpdated = erollUpdated;
        }

        public void setFname(String fname) {
            this.fname = fname;
        }
    }

    /**
     * Null when the reply has no model key, so check it before reading application details.
     */
    @SerializedName("model")
    @Expose
    private Model model;

    @SerializedName("msg")
    @Expose
    private String msg;
    /**
     * Boxed, so a reply without success leaves null rather than false.
     */
    @SerializedName("success")
    @Expose
    private Boolean success;
}
