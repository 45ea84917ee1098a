package com.dravevik.mylibrary.flipview;

/** Authenticated decryption failed (wrong key, nonce or tag, or no cipher): see AesGcmDecryptor. */
public class AEE extends Exception {
    public AEE(String message, Throwable cause) {
        super(message, cause);
    }
}
