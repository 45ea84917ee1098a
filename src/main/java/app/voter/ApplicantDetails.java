package app.voter;

/**
 * Holds an applicant's details behind getters only. There are no setters and no constructor
 * arguments, so every getter returns null until the fields are filled from outside these
 * accessors.
 */
public class ApplicantDetails {

    public String getAcName() {
        return acName;
    }

    public String getApplicantFullName() {
        return applicantFullName;
    }

    /**
     * Each L1 getter returns its own field, separate from the getter above it; neither value is
     * derived from the other.
     */
    public String getApplicantFullNameL1() {
        return applicantFullNameL1;
    }

    public String getEmailId() {
        return emailId;
    }

    public String getEpicNumber() {
        return epicNumber;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public String getRelativeFullName() {
        return relativeFullName;
    }

    public String getRelativeFullNameL1() {
        return relativeFullNameL1;
    }

    public String getStateName() {
        return stateName;
    }

    @ga.a_2
    @ga.c_2("epicNumber")
    private String epicNumber;


    @ga.a_2
    @ga.c_2("referenceNumber")
    private String referenceNumber;

    @ga.a_2
    @ga.c_2("applicantFullName")
    private String applicantFullName;

    @ga.a_2
    @ga.c_2("applicantFullNameL1")
    private String applicantFullNameL1;

    @ga.a_2
    @ga.c_2("relativeFullName")
    private String relativeFullName;

    @ga.a_2
    @ga.c_2("relativeFullNameL1")
    private String relativeFullNameL1;

    @ga.a_2
    @ga.c_2("mobileNumber")
    private String mobileNumber;

    @ga.a_2
    @ga.c_2("emailId")
    private String emailId;

    @ga.a_2
    @ga.c_2("stateName")
    private String stateName;

    @ga.a_2
    @ga.c_2("acName")
    private String acName;

}
