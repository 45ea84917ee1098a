// Stand-in for Firebase Cloud Messaging's FirebaseMessaging: a random registration token tied to the installation id.
package com.google.firebase.messaging;

import android.util.Base64;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.installations.FirebaseInstallations;

import java.security.SecureRandom;

public class FirebaseMessaging {

    private static FirebaseMessaging instance;

    private String token;

    public static synchronized FirebaseMessaging getInstance() {
        if (instance == null) {
            instance = new FirebaseMessaging();
        }
        return instance;
    }

    /** The token is made on first request and kept for the process, like a registered device's token. */
    public synchronized Task<String> getToken() {
        if (token == null) {
            byte[] secret = new byte[48];
            new SecureRandom().nextBytes(secret);
            // getId() hands back an already completed Task.
            token = FirebaseInstallations.getInstance().getId().getResult() + ":"
                    + Base64.encodeToString(secret, Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
        }
        return Tasks.forResult(token);
    }
}
