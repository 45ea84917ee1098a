/*
 * Carries complaint criteria as public String fields that callers set directly before Gson writes
 * the object as JSON. Under Gson's default settings any field left null is omitted, so only the
 * criteria actually set are sent.
 */
package app.voter;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ComplaintFilter {
    @Expose
    @SerializedName("category")
    public String category;

    @Expose
    @SerializedName("subCategory")
    public String subCategory;

    @Expose
    @SerializedName("subCategoryOther")
    public String subCategoryOther;

    @Expose
    @SerializedName("cmpMsgDetails")
    public String cmpMsgDetails;

    @Expose
    @SerializedName("entryUserType")
    public String entryUserType;

    @Expose
    @SerializedName("supportingDocument")
    public String supportingDocument;

    @Expose
    @SerializedName("stateCd")
    public String stateCd;

    @Expose
    @SerializedName("districtCd")
    public String districtCd;

    /**
     * acNo and complaintAcNo are Strings here, so they serialize as quoted text even when they
     * hold digits.
     */
    @Expose
    @SerializedName("acNo")
    public String acNo;

    @Expose
    @SerializedName("complaintStateCd")
    public String complaintStateCd;

    @Expose
    @SerializedName("complaintDistrictCd")
    public String complaintDistrictCd;

    @Expose
    @SerializedName("complaintAcNo")
    public String complaintAcNo;

    @Expose
    @SerializedName("complainnantName")
    public String complainnantName;

    @Expose
    @SerializedName("mobileNo")
    public String mobileNo;

    @Expose
    @SerializedName("epicNo")
    public String epicNo;

    @Expose
    @SerializedName("sourceChannel")
    public String sourceChannel;
}
