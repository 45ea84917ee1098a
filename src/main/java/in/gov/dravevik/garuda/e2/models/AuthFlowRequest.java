package in.gov.dravevik.garuda.e2.models;

/**
 * Login request: the mobile number (username) and OTP of the OTP flow, sent encrypted inside a
 * {@link ChecksumRequest}, or the refresh token of the refresh call.
 */
public class AuthFlowRequest {
    public String username;
    public String otp;
    public String refreshToken;
}
