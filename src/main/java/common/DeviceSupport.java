package common;

import android.os.Build;

/**
 * Devices the app does not support: those below its minimum Android version (5.0).
 */
public class DeviceSupport {

    public static boolean isUnsupported() {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP;
    }
}
