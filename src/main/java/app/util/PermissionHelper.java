/*
 * Checks and requests the two external storage permissions as a pair: hasStoragePermissions is
 * true only when both are granted, and requestStoragePermissions asks for both in one request.
 */
package app.util;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.dravevik.citizen.BaseActivity;

public class PermissionHelper {
    public static boolean hasStoragePermissions(Context context) {
        int read = ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE);
        int write = ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        return read == PackageManager.PERMISSION_GRANTED && write == PackageManager.PERMISSION_GRANTED;
    }

    public static void requestStoragePermissions(BaseActivity activity) {
        // The result comes back through the activity's onRequestPermissionsResult with request
        // code 101, so the handler must match that code.
        ActivityCompat.requestPermissions(activity, new String[]{
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE},
                101);
    }

}
