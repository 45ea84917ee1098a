package app.voter;

/**
 * Read-only from outside: every field has a getter and none has a setter. Status fields come from
 * BaseResponse.
 */
public class ApplicantRecord extends BaseResponse{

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

    @ga.a_2
    @ga.c_2("stateCd")
    private String stateCd;

    @ga.a_2
    @ga.c_2("asmblyConstituencyNo")
    private String asmblyConstituencyNo;
    @ga.a_2
    @ga.c_2("fdreferenceNumber")
    private String fdreferenceNumber;
    /**
     * Primitive int, so an unset age reads as 0.
     */
    @ga.a_2
    @ga.c_2("age")
    private int age;

    @ga.a_2
    @ga.c_2("firstname")
    private String firstname;
    @ga.a_2
    @ga.c_2("lastname")
    private String lastname;
    /**
     * gender and the relative names start as "", so their getters return an empty string rather
     * than null. firstname and lastname start null.
     */
    @ga.a_2
    @ga.c_2("gender")
    private String gender="";
    @ga.a_2
    @ga.c_2("relativefirstname")
    private String relativefirstname="";
    @ga.a_2
    @ga.c_2("relativelastname")
    private String relativelastname="";
}
