/*
 * Holds one complaint record that Gson reads from JSON, mapping each key to the field named in its
 * @SerializedName. Every value is stored as a String except cCode and acNo, which are boxed
 * Integers and stay null when absent. Dates and times also arrive as plain strings, and nothing
 * here parses them. Only seven fields have getters, so the rest are reachable only through Gson or
 * reflection.
 */
package app.voter;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ComplaintDetails {
    public String getCategory() {
        return category;
    }

    public String getCmpMsgDetails() {
        return cmpMsgDetails;
    }

    /**
     * Returns the raw string from the response with no date format applied, so sorting complaints
     * by it compares text, not time.
     */
    public String getComplaintDateandtime() {
        return complaintDateandtime;
    }

    /**
     * complaintId here is this record's own key; BaseResponse has a separate complaintId at the
     * response level.
     */
    public String getComplaintId() {
        return complaintId;
    }

    public String getDescription() {
        return description;
    }

    public String getStatus() {
        return status;
    }

    public String getSubCategory() {
        return subCategory;
    }

    /**
     * inprocessDate, closedDate, resolveDate, openDate, expectedDateandtime and modifiedOnD are
     * kept as raw strings, like complaintDateandtime.
     */
    @Expose
    @SerializedName("inprocessDate")
    private String inprocessDate;

    @Expose
    @SerializedName("closedDate")
    private String closedDate;

    @Expose
    @SerializedName("mobileNo")
    private String mobileNo;

    /**
     * Integer, not String: Gson reads a JSON number or numeric string here and fails the whole
     * parse on any other text.
     */
    @Expose
    @SerializedName("cCode")
    private Integer cCode;

    @Expose
    @SerializedName("entryUserType")
    private String entryUserType;

    @Expose
    @SerializedName("cmpSource")
    private String cmpSource;

    @Expose
    @SerializedName("callUploaded")
    private String callUploaded;

    @Expose
    @SerializedName("userState")
    private String userState;

    @Expose
    @SerializedName("userAcNo")
    private String userAcNo;

    @Expose
    @SerializedName("ackFileName")
    private String ackFileName;

    @Expose
    @SerializedName("category")
    private String category;

    /**
     * fileName, fileName2, fileName3 and the three supportingDocument keys are separate fields,
     * and Gson fills each only from its own exact key.
     */
    @Expose
    @SerializedName("fileName3")
    private String fileName3;

    @Expose
    @SerializedName("userAc")
    private String userAc;

    @Expose
    @SerializedName("complainantType")
    private String complainantType;

    @Expose
    @SerializedName("resolveDate")
    private String resolveDate;

    @Expose
    @SerializedName("entryUserId")
    private String entryUserId;

    @Expose
    @SerializedName("agentNumber")
    private String agentNumber;

    @Expose
    @SerializedName("supportingDocument2")
    private String supportingDocument2;

    @Expose
    @SerializedName("supportingDocument3")
    private String supportingDocument3;

    @Expose
    @SerializedName("complainnantName")
    private String complainnantName;

    @Expose
    @SerializedName("subCategoryOther")
    private String subCategoryOther;

    @Expose
    @SerializedName("expectedDateandtime")
    private String expectedDateandtime;

    @Expose
    @SerializedName("complaintAgainstPoliticalParty")
    private String complaintAgainstPoliticalParty;

    @Expose
    @SerializedName("supportingDocument")
    private String supportingDocument;

    @Expose
    @SerializedName("complaintDateandtime")
    private String complaintDateandtime;

    @Expose
    @SerializedName("description")
    private String description;

    @Expose
    @SerializedName("stateCd")
    private String stateCd;

    @Expose
    @SerializedName("stateName")
    private String stateName;

    @Expose
    @SerializedName("districtName")
    private String districtName;

    /**
     * This status belongs to the complaint itself and is separate from the status field
     * BaseResponse carries for a whole response.
     */
    @Expose
    @SerializedName("status")
    private String status;

    @Expose
    @SerializedName("sourceChannel")
    private String sourceChannel;

    @Expose
    @SerializedName("districtCd")
    private String districtCd;

    /**
     * Also an Integer, unlike the String acNo in ComplaintFilter, so the same key holds a number
     * here and text in filter objects.
     */
    @Expose
    @SerializedName("acNo")
    private Integer acNo;

    @Expose
    @SerializedName("acName")
    private String acName;

    @Expose
    @SerializedName("designation")
    private String designation;

    @Expose
    @SerializedName("emailId")
    private String emailId;
    @Expose
    @SerializedName("fileName")
    private String fileName;
    @Expose
    @SerializedName("complaintId")
    private String complaintId;

    @Expose
    @SerializedName("ackDocument")
    private String ackDocument;

    @Expose
    @SerializedName("cmpSourceOther")
    private String cmpSourceOther;
    @Expose
    @SerializedName("officer")
    private String officer;

    @Expose
    @SerializedName("division")
    private String division;
    @Expose
    @SerializedName("cmpMsgDetails")
    private String cmpMsgDetails;

    @Expose
    @SerializedName("openDate")
    private String openDate;

    @Expose
    @SerializedName("subCategory")
    private String subCategory;

    @Expose
    @SerializedName("fileName2")
    private String fileName2;

    @Expose
    @SerializedName("userDistrict")
    private String userDistrict;

    @Expose
    @SerializedName("modifiedOnD")
    private String modifiedOnD;

    @Expose
    @SerializedName("reOpenComment")
    private String reOpenComment;

    /**
     * rating is a String, so a numeric JSON value is kept as its text form.
     */
    @Expose
    @SerializedName("rating")
    private String rating;

    @Expose
    @SerializedName("typeOfComplaint")
    private String typeOfComplaint;
}
