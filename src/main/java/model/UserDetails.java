/*
 * Plain mutable holder of a user's profile, with a getter and setter for each field and no checks
 * or defaults, so any field is null until it is set.
 */
package model;

/**
 * The user's profile: read from the profile service (TUserResponse.payload), sent back to update
 * it, and cached as JSON under "T_LOGGED_USER_INFO".
 */
public class UserDetails {

    private String userId;
    /**
     * name is stored apart from firstName and lastName; no setter derives one from the others, so
     * they change independently.
     */
    private String name;
    private String firstName;
    private String lastName;
    private String relativeName;
    private String relationType;
    /**
     * epic and mobile are plain strings with no format check here.
     */
    private String epic;
    private String mobile;
    private String email;
    private String otp;

    public String getUserId() { return userId; }
    public void setUserId(String userId) { this.userId = userId; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getFirstName() { return firstName; }
    public void setFirstName(String firstName) { this.firstName = firstName; }
    public String getLastName() { return lastName; }
    public void setLastName(String lastName) { this.lastName = lastName; }
    public String getRelativeName() { return relativeName; }
    public void setRelativeName(String relativeName) { this.relativeName = relativeName; }
    public String getRelationType() { return relationType; }
    public void setRelationType(String relationType) { this.relationType = relationType; }
    public String getEpic() { return epic; }
    public void setEpic(String epic) { this.epic = epic; }
    public String getMobile() { return mobile; }
    public void setMobile(String mobile) { this.mobile = mobile; }
    public String getEmail() { return email; }
    public void setEmail(String email) { this.email = email; }
    public String getOtp() { return otp; }
    public void setOtp(String otp) { this.otp = otp; }
}
