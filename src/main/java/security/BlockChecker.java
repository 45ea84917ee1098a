package security;

import android.content.Context;

import app.security.RootDetector;

/**
 * Tells whether the app must not run on this device: a root management app is installed.
 */
public class BlockChecker {

    private final Context context;

    public BlockChecker(Context context) {
        this.context = context;
    }

    public boolean isBlocked() {
        return RootDetector.hasRootManagementApp(context);
    }
}
