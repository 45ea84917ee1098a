/*
 * Maps one applicant lookup response onto a bean for Gson. The inherited BaseResponse fields
 * (status, message, references) and the applicant's own keys are read from the same JSON object.
 * Callers read everything back through getters only.
 */
package app.voter;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ApplicantRecord extends BaseResponse{

    /**
     * age is a primitive int, so a response without an age key yields 0, not null.
     */
    public int getAge() {
        return age;
    }

    public String getAsmblyConstituencyNo() {
        return asmblyConstituencyNo;
    }

    public String getFdreferenceNumber() {
        return fdreferenceNumber;
    }

    public String getFirstname() {
        return firstname;
    }

    /**
     * gender and the two relative names start as empty strings, so an absent key returns "" where
     * firstname and lastname return null.
     */
    public String getGender() {
        return gender;
    }

    public String getLastname() {
        return lastname;
    }

    public String getRelativefirstname() {
        return relativefirstname;
    }

    public String getRelativelastname() {
        return relativelastname;
    }

    public String getStateCd() {
        return stateCd;
    }

    @Expose
    @SerializedName("stateCd")
    private String stateCd;

    @Expose
    @SerializedName("asmblyConstituencyNo")
    private String asmblyConstituencyNo;
    @Expose
    @SerializedName("fdreferenceNumber")
    private String fdreferenceNumber;
    @Expose
    @SerializedName("age")
    private int age;

    @Expose
    @SerializedName("firstname")
    private String firstname;
    @Expose
    @SerializedName("lastname")
    private String lastname;
    @Expose
    @SerializedName("gender")
    private String gender="";
    @Expose
    @SerializedName("relativefirstname")
    private String relativefirstname="";
    @Expose
    @SerializedName("relativelastname")
    private String relativelastname="";
}
