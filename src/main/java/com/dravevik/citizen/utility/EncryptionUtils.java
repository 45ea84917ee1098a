package com.dravevik.citizen.utility;

import com.dravevik.citizen.app.AppController;

import java.security.GeneralSecurityException;

import app.common.AppUtils;

/**
 * Encrypts the fields of the OTP-SMS request (number, type, message) for the gateway: RSA with the
 * public key of the app's certificate (assets/lv.cer), as Base64 text.
 */
public final class EncryptionUtils {

    private EncryptionUtils() {
    }

    /** Throws when the certificate cannot be read or the text is too long for one RSA block. */
    public static String encrypt(String data) throws Exception {
        String encrypted = AppUtils.encryptWithCertificate(data, AppController.getAppContext());
        if (encrypted == null) {
            throw new GeneralSecurityException("could not encrypt with lv.cer");
        }
        return encrypted;
    }
}
