package app.voter;

/**
 * All fields are public and start null, so any criterion left unset stays null. The plain and
 * complaint-prefixed location fields are separate, and setting one never fills the other.
 */
public class ComplaintFilter {
    @ga.a_2
    @ga.c_2("category")
    public String category;

    @ga.a_2
    @ga.c_2("subCategory")
    public String subCategory;

    @ga.a_2
    @ga.c_2("subCategoryOther")
    public String subCategoryOther;

    @ga.a_2
    @ga.c_2("cmpMsgDetails")
    public String cmpMsgDetails;

    @ga.a_2
    @ga.c_2("entryUserType")
    public String entryUserType;

    @ga.a_2
    @ga.c_2("supportingDocument")
    public String supportingDocument;

    @ga.a_2
    @ga.c_2("stateCd")
    public String stateCd;

    @ga.a_2
    @ga.c_2("districtCd")
    public String districtCd;

    /**
     * A String here, unlike the Integer acNo in ComplaintDetails.
     */
    @ga.a_2
    @ga.c_2("acNo")
    public String acNo;

    @ga.a_2
    @ga.c_2("complaintStateCd")
    public String complaintStateCd;

    @ga.a_2
    @ga.c_2("complaintDistrictCd")
    public String complaintDistrictCd;

    @ga.a_2
    @ga.c_2("complaintAcNo")
    public String complaintAcNo;

    @ga.a_2
    @ga.c_2("complainnantName")
    public String complainnantName;

    @ga.a_2
    @ga.c_2("mobileNo")
    public String mobileNo;

    @ga.a_2
    @ga.c_2("epicNo")
    public String epicNo;

    @ga.a_2
    @ga.c_2("sourceChannel")
    public String sourceChannel;
}
