package utils;

import app.common.Encryptor;

/**
 * Seals each text part of a cVIGIL complaint with the session key (BaseActivity.getSessionKey()),
 * so only the complaint service reads them. The same cipher as the search token
 * ({@link Encryptor}): AES-256-GCM under SHA-256(key), Base64 (no wrap) of the 12-byte IV, the
 * ciphertext and the tag; the server reverses it with the same key.
 */
public class SessionEncryptor {

    private final String sessionKey;

    public SessionEncryptor(String sessionKey) {
        this.sessionKey = sessionKey;
    }

    /** "" when the value is missing (a null coordinate) or the cipher fails. */
    public String encrypt(String plain) {
        return Encryptor.encrypt(plain, sessionKey);
    }
}
