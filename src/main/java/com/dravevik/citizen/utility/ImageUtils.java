package com.dravevik.citizen.utility;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.dravevik.citizen.BaseActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import app.common.AppUtils;
import app.imagecache.ImageCache;

/**
 * Image picking and preview helpers of the voter forms. A picker is opened for one of two proof
 * groups: 16 (name and photograph proofs) answers with request codes 10 (gallery) and 11
 * (camera), 15 (age and address proofs) with 110 and 111, which is how the forms'
 * onActivityResult tell the two apart. Missing permissions are asked for with code 101 (camera)
 * and 102 (storage), which the forms answer by reopening the same picker.
 */
public class ImageUtils {

    /** Where the last camera capture is written; read back in onActivityResult. */
    public static Uri cameraImageUri;
    private static String cameraImagePath;

    /** Lets the user choose between the camera and the gallery for the given proof group. */
    public static void showImagePickerDialog(final BaseActivity activity, final int pickerCode) {
        new AlertDialog.Builder(activity)
                .setItems(new CharSequence[]{"Camera", "Gallery"}, (dialog, which) -> {
                    if (which == 0) {
                        openCamera(activity, pickerCode);
                    } else {
                        openGallery(activity, pickerCode);
                    }
                })
                .show();
    }

    public static void openCamera(Activity activity, int pickerCode) {
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.CAMERA}, 101);
            return;
        }
        try {
            File imageFile = AppUtils.createImageFile(activity);
            cameraImagePath = imageFile.getAbsolutePath();
            cameraImageUri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", imageFile);
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, cameraImageUri);
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            activity.startActivityForResult(intent, pickerCode == 16 ? 11 : 111);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static void openGallery(Activity activity, int pickerCode) {
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 102);
            return;
        }
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        activity.startActivityForResult(intent, pickerCode == 16 ? 10 : 110);
    }

    /**
     * A file path for the picked image: the camera's own file, a file Uri's path, or else a copy
     * of the content in the cache directory (content Uris need not have a path at all).
     */
    public static String getPathFromUri(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        if (uri.equals(cameraImageUri) && cameraImagePath != null) {
            return cameraImagePath;
        }
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        String name = uri.getLastPathSegment() == null ? "picked" : new File(uri.getLastPathSegment()).getName();
        if (!name.contains(".")) {
            name = name + ".jpg";
        }
        File copy = new File(context.getCacheDir(), "picked_" + System.currentTimeMillis() + "_" + name);
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(copy)) {
            if (in == null) {
                return null;
            }
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        return copy.getAbsolutePath();
    }

    /** Compressed copy of the image at path (ImageCache); the path itself if that fails. */
    public static String compressImage(Context context, String path) {
        try {
            return new ImageCache(context).store(new File(path)).getAbsolutePath();
        } catch (Exception e) {
            e.printStackTrace();
            return path;
        }
    }

    /** Decodes image bytes subsampled to about reqWidth x reqHeight, for the small previews. */
    public static Bitmap decodeSampledBitmap(byte[] data, int reqWidth, int reqHeight) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeByteArray(data, 0, data.length, options);
        int sampleSize = 1;
        while (options.outHeight / (sampleSize * 2) >= reqHeight && options.outWidth / (sampleSize * 2) >= reqWidth) {
            sampleSize *= 2;
        }
        options.inSampleSize = sampleSize;
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeByteArray(data, 0, data.length, options);
    }
}
