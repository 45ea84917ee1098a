package app.voter;

/**
 * email has no getter, so outside code can read only the names, mobile number and officer type.
 */
public class OfficialInfo {
    public String getMobileNumber() {
        return mobileNumber;
    }

    public String getOfficerType() {
        return officerType;
    }

    public String getUserFName() {
        return userFName;
    }

    public String getUserLName() {
        return userLName;
    }

    @ga.a_2
    @ga.c_2("userFName")
    private String userFName;

    @ga.a_2
    @ga.c_2("userLName")
    private String userLName;

    @ga.a_2
    @ga.c_2("email")
    private String email;
    @ga.a_2
    @ga.c_2("mobileNumber")
    private String mobileNumber;
    @ga.a_2
    @ga.c_2("officerType")
    private String officerType;

}
