package in.gov.dravevik.garuda.e2.models;

/** New account details, sent encrypted inside a {@link ChecksumRequest} to createUser. */
public class UserRequest {
    public String mobileNumber;
    public String firstName;
    public String lastName;
    public String email;
    public String otp;
}
