package in.gov.dravevik.garuda.e2.models;

/**
 * Encrypted body of the Garuda account calls (otp-flow, createUser, getOtpNew, validateUserNew):
 * the three Base64 parts of an {@link app.security.HybridCrypto.EncryptedPayload}.
 */
public class ChecksumRequest {
    /** AES key wrapped with the server's RSA public key. */
    public String encryptedKey;
    public String iv;
    /** AES-GCM ciphertext of the JSON request. */
    public String encryptedPayload;
}
