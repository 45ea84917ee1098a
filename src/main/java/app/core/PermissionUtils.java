package app.core;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.dravevik.citizen.features.voter.formsv2.BaseLocationActivity;

public class PermissionUtils {
    public static boolean hasStoragePermissions(Context context){
        int readPermission = ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE);
        int writePermission = ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        return readPermission == PackageManager.PERMISSION_GRANTED && writePermission == PackageManager.PERMISSION_GRANTED;
    }
    public static void requestStoragePermissions(android.app.Activity activity){
        ActivityCompat.requestPermissions(activity,new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE},101);
    }

    /** Camera plus storage, needed by the EPIC QR scanners (request codes 102, retry 202). */
    public static boolean hasCameraAndStoragePermissions(Context context){
        return ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
                && hasStoragePermissions(context);
    }
    public static void requestCameraAndStoragePermissions(android.app.Activity activity){
        ActivityCompat.requestPermissions(activity,new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE},102);
    }
    public static void requestCameraAndStorageRetry(android.app.Activity activity){
        ActivityCompat.requestPermissions(activity,new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE},202);
    }
    /** CALL_PHONE for calling a booth officer (request code 103). */
    public static boolean hasCallPhonePermission(Context context){
        return ContextCompat.checkSelfPermission(context, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED;
    }
    public static void requestCallPhonePermissionFromActivity(android.app.Activity activity){
        ActivityCompat.requestPermissions(activity,new String[]{Manifest.permission.CALL_PHONE},103);
    }
    /** CALL_PHONE asked by a fragment, so that the fragment itself receives the result (code 103). */
    public static void requestCallPhonePermissionFromActivity(androidx.fragment.app.Fragment fragment){
        fragment.requestPermissions(new String[]{Manifest.permission.CALL_PHONE},103);
    }
    /** Fine or coarse location, which the polling-station map needs to show where the user is. */
    public static boolean hasLocationPermissions(Context context){
        return ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }
    /** Location plus SMS (OTP reading) in one prompt; the map screen checks request code 104, first result = fine location. */
    public static void requestLocationAndSmsPermissions(android.app.Activity activity){
        ActivityCompat.requestPermissions(activity,new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.RECEIVE_SMS, Manifest.permission.READ_SMS},104);
    }
    /** Single-permission names the result screens use (storage for the shared snapshot, camera for the QR scan). */
    public static boolean hasStoragePermission(Context context){
        return hasStoragePermissions(context);
    }
    public static void requestStoragePermission(android.app.Activity activity){
        requestStoragePermissions(activity);
    }
    public static boolean hasCameraPermission(Context context){
        return ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
    }
    public static void requestCameraPermission(android.app.Activity activity){
        ActivityCompat.requestPermissions(activity,new String[]{Manifest.permission.CAMERA},102);
    }
}
