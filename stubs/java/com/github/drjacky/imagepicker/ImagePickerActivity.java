// Stand-in for ImagePicker's ImagePickerActivity: takes a photo (the camera's thumbnail, no FileProvider here) or a
// picked image, scales it down to the requested maximum size, and returns it as a file Uri in the app's cache.
package com.github.drjacky.imagepicker;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Crop settings from ImagePicker never reach this activity, so no cropping step runs, unlike the
 * library, which crops the picked image when crop() is set.
 */
public class ImagePickerActivity extends Activity {

    private static final int REQUEST_PICK = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            Intent source = getIntent().getBooleanExtra(ImagePicker.EXTRA_FROM_CAMERA, false)
                    ? new Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                    : new Intent(Intent.ACTION_GET_CONTENT).setType("image/*");
            startActivityForResult(source, REQUEST_PICK);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_PICK) {
            return;
        }
        try {
            if (resultCode != RESULT_OK || data == null) {
                setResult(RESULT_CANCELED);
            } else {
                File out = File.createTempFile("IMG_", ".jpg", getCacheDir());
                // A camera result here is only the small thumbnail bitmap in the "data" extra; the
                // library instead has the camera write a full-size photo to a file.
                Bitmap thumbnail = data.getData() == null ? (Bitmap) data.getParcelableExtra("data") : null;
                if (thumbnail != null) {
                    save(thumbnail, out);
                } else {
                    copy(data.getData(), out);
                }
                scaleDown(out);
                setResult(RESULT_OK, new Intent().setData(Uri.fromFile(out)));
            }
        } catch (Exception e) {
            setResult(RESULT_CANCELED);
        }
        finish();
    }

    private void copy(Uri uri, File out) throws IOException {
        try (InputStream in = getContentResolver().openInputStream(uri); OutputStream os = new FileOutputStream(out)) {
            if (in == null) {
                throw new IOException("cannot read " + uri);
            }
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) != -1; ) {
                os.write(buffer, 0, n);
            }
        }
    }

    private void scaleDown(File file) throws IOException {
        int maxWidth = getIntent().getIntExtra(ImagePicker.EXTRA_MAX_WIDTH, 0);
        int maxHeight = getIntent().getIntExtra(ImagePicker.EXTRA_MAX_HEIGHT, 0);
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getPath(), bounds);
        int w = bounds.outWidth;
        int h = bounds.outHeight;
        if (maxWidth <= 0 || maxHeight <= 0 || w <= 0 || h <= 0 || (w <= maxWidth && h <= maxHeight)) {
            return;
        }
        int newW = Math.min(w, maxWidth);
        int newH = Math.min(h, maxHeight);
        if (getIntent().getBooleanExtra(ImagePicker.EXTRA_KEEP_RATIO, true)) {
            double scale = Math.min((double) maxWidth / w, (double) maxHeight / h);
            newW = Math.max(1, (int) Math.round(w * scale));
            newH = Math.max(1, (int) Math.round(h * scale));
        }
        Bitmap bitmap = BitmapFactory.decodeFile(file.getPath());
        if (bitmap != null) {
            save(Bitmap.createScaledBitmap(bitmap, newW, newH, true), file);
        }
    }

    private static void save(Bitmap bitmap, File out) throws IOException {
        try (OutputStream os = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, os);
        }
    }
}
