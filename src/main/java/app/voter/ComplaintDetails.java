package app.voter;

/**
 * Complaint record with only seven readable fields. It does not extend BaseResponse, so its status
 * and complaintId are its own fields, separate from any response wrapper.
 */
public class ComplaintDetails {
    public String getCategory() {
        return category;
    }

    public String getCmpMsgDetails() {
        return cmpMsgDetails;
    }

    /**
     * All dates and times in this class are plain strings. No format is parsed or checked here, so
     * callers must parse them themselves and handle failures.
     */
    public String getComplaintDateandtime() {
        return complaintDateandtime;
    }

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

    @ga.a_2
    @ga.c_2("inprocessDate")
    private String inprocessDate;

    @ga.a_2
    @ga.c_2("closedDate")
    private String closedDate;

    @ga.a_2
    @ga.c_2("mobileNo")
    private String mobileNo;

    /**
     * cCode and acNo are boxed Integers and may be null. Unboxing them without a null check throws
     * NullPointerException.
     */
    @ga.a_2
    @ga.c_2("cCode")
    private Integer cCode;

    @ga.a_2
    @ga.c_2("entryUserType")
    private String entryUserType;

    @ga.a_2
    @ga.c_2("cmpSource")
    private String cmpSource;

    @ga.a_2
    @ga.c_2("callUploaded")
    private String callUploaded;

    @ga.a_2
    @ga.c_2("userState")
    private String userState;

    @ga.a_2
    @ga.c_2("userAcNo")
    private String userAcNo;

    @ga.a_2
    @ga.c_2("ackFileName")
    private String ackFileName;

    @ga.a_2
    @ga.c_2("category")
    private String category;

    /**
     * The fileName and supportingDocument fields are independent slots. Nothing enforces that a
     * higher-numbered slot is filled only after a lower one.
     */
    @ga.a_2
    @ga.c_2("fileName3")
    private String fileName3;

    @ga.a_2
    @ga.c_2("userAc")
    private String userAc;

    @ga.a_2
    @ga.c_2("complainantType")
    private String complainantType;

    @ga.a_2
    @ga.c_2("resolveDate")
    private String resolveDate;

    @ga.a_2
    @ga.c_2("entryUserId")
    private String entryUserId;

    @ga.a_2
    @ga.c_2("agentNumber")
    private String agentNumber;

    @ga.a_2
    @ga.c_2("supportingDocument2")
    private String supportingDocument2;

    @ga.a_2
    @ga.c_2("supportingDocument3")
    private String supportingDocument3;

    @ga.a_2
    @ga.c_2("complainnantName")
    private String complainnantName;

    @ga.a_2
    @ga.c_2("subCategoryOther")
    private String subCategoryOther;

    @ga.a_2
    @ga.c_2("expectedDateandtime")
    private String expectedDateandtime;

    @ga.a_2
    @ga.c_2("complaintAgainstPoliticalParty")
    private String complaintAgainstPoliticalParty;

    @ga.a_2
    @ga.c_2("supportingDocument")
    private String supportingDocument;

    @ga.a_2
    @ga.c_2("complaintDateandtime")
    private String complaintDateandtime;

    @ga.a_2
    @ga.c_2("description")
    private String description;

    @ga.a_2
    @ga.c_2("stateCd")
    private String stateCd;

    @ga.a_2
    @ga.c_2("stateName")
    private String stateName;

    @ga.a_2
    @ga.c_2("districtName")
    private String districtName;

    @ga.a_2
    @ga.c_2("status")
    private String status;

    @ga.a_2
    @ga.c_2("sourceChannel")
    private String sourceChannel;

    @ga.a_2
    @ga.c_2("districtCd")
    private String districtCd;

    /**
     * acNo is an Integer here but a String in ComplaintFilter, so moving a value between the two
     * needs an explicit conversion.
     */
    @ga.a_2
    @ga.c_2("acNo")
    private Integer acNo;

    @ga.a_2
    @ga.c_2("acName")
    private String acName;

    @ga.a_2
    @ga.c_2("designation")
    private String designation;

    @ga.a_2
    @ga.c_2("emailId")
    private String emailId;
    @ga.a_2
    @ga.c_2("fileName")
    private String fileName;
    @ga.a_2
    @ga.c_2("complaintId")
    private String complaintId;

    @ga.a_2
    @ga.c_2("ackDocument")
    private String ackDocument;

    @ga.a_2
    @ga.c_2("cmpSourceOther")
    private String cmpSourceOther;
    @ga.a_2
    @ga.c_2("officer")
    private String officer;

    @ga.a_2
    @ga.c_2("division")
    private String division;
    @ga.a_2
    @ga.c_2("cmpMsgDetails")
    private String cmpMsgDetails;

    @ga.a_2
    @ga.c_2("openDate")
    private String openDate;

    @ga.a_2
    @ga.c_2("subCategory")
    private String subCategory;

    @ga.a_2
    @ga.c_2("fileName2")
    private String fileName2;

    @ga.a_2
    @ga.c_2("userDistrict")
    private String userDistrict;

    @ga.a_2
    @ga.c_2("modifiedOnD")
    private String modifiedOnD;

    @ga.a_2
    @ga.c_2("reOpenComment")
    private String reOpenComment;

    @ga.a_2
    @ga.c_2("rating")
    private String rating;

    @ga.a_2
    @ga.c_2("typeOfComplaint")
    private String typeOfComplaint;
}
