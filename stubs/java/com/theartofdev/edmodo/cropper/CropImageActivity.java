// Stand-in for Android Image Cropper's CropImageActivity: no cropping screen here, so the crop keeps the whole image:
// the source is copied into a cache file whose Uri is returned; a failure returns CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE.
package com.theartofdev.edmodo.cropper;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class CropImageActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent result = new Intent();
        try {
            File out = File.createTempFile("cropped", ".jpg", getCacheDir());
            try (InputStream in = getContentResolver().openInputStream(getIntent().getData());
                 OutputStream os = new FileOutputStream(out)) {
                if (in == null) {
                    throw new IOException("cannot read " + getIntent().getData());
                }
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) != -1; ) {
                    os.write(buffer, 0, n);
                }
            }
            setResult(RESULT_OK, result.setData(Uri.fromFile(out)));
        } catch (Exception e) {
            setResult(CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE, result.putExtra(CropImage.EXTRA_ERROR, e));
        }
        finish();
    }
}
