package com.dravevik.citizen.DataRepository.ServerPakage;

import android.content.Context;

import com.dravevik.citizen.features.home.mcc.CountdownListener;

/**
 * Starts the session countdown of a form preview. The forms call it only when a network is
 * available, passing the activity both as the context and as the listener whose countdown runs.
 */
public class ConnectionHelper {

    private ConnectionHelper() {
    }

    /** Starts the listener's countdown; a null listener (no countdown on that screen) is ignored. */
    public static void checkConnection(Context context, CountdownListener listener) {
        if (context != null && listener != null) {
            listener.onTimerStart();
        }
    }
}
