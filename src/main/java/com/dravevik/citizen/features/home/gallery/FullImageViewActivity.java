/*
 * Shows a local file full screen, reading its path and type from the Bundle stored under
 * Intent.EXTRA_INTENT. A filetype of 1 plays the path in a VideoView built in code; any other
 * value, or no Bundle at all, shows the file decoded as a bitmap in an ImageView.
 */
package com.dravevik.citizen.features.home.gallery;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.VideoView;

import com.dravevik.citizen.BaseActivity;

/** Full-screen preview of a local capture: "ImagePath" is the file, "filetype" 0 image, 1 video. */
public class FullImageViewActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The values travel as a nested Bundle, not as direct intent extras.
        Bundle extras = getIntent().getBundleExtra(Intent.EXTRA_INTENT);
        String path = extras == null ? null : extras.getString("ImagePath");
        // getInt returns 0 when filetype is absent, so a missing type falls through to the image
        // branch.
        if (extras != null && extras.getInt("filetype") == 1) {
            VideoView video = new VideoView(this);
            setContentView(video);
            video.setVideoPath(path);
            video.start();
        } else {
            ImageView image = new ImageView(this);
            setContentView(image);
            // With no path the image stays empty; decodeFile returns null for an unreadable file,
            // which also leaves it blank.
            if (path != null) {
                image.setImageBitmap(BitmapFactory.decodeFile(path));
            }
        }
    }
}
