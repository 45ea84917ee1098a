/*
 * Full-screen player or viewer for one media URL read from the extras Bundle. onCreate picks one
 * mode: a video URL plays in a VideoView, otherwise an audio URL plays through a MediaPlayer
 * behind an empty image view, otherwise the image URL shows in a SimpleDraweeView. onTouchEvent
 * feeds touches to a pinch-zoom detector only in image mode, and onDestroy releases the audio
 * player if one was made.
 */
package com.dravevik.citizen.features.home.News;

import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.ScaleGestureDetector;
import android.view.MotionEvent;
import android.widget.VideoView;

import com.dravevik.citizen.BaseActivity;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Full-screen viewer of an image (pinch to zoom), or of a complaint's video or audio file, given
 * by URL in the extras Bundle.
 */
public class ZoomableFullImageViewActivity extends BaseActivity {

    public static final String EXTRA_IMAGE_URL = "image_url";
    /**
     * KEY_IMAGE_URL, IMAGE_URL and IMAGE_PARAM are aliases of EXTRA_IMAGE_URL, so callers using
     * any of them write the same key.
     */
    public static final String KEY_IMAGE_URL = EXTRA_IMAGE_URL;
    public static final String IMAGE_URL = EXTRA_IMAGE_URL;
    public static final String IMAGE_PARAM = EXTRA_IMAGE_URL;
    public static final String VIDEO_PARAM = "video_url";
    public static final String AUDIO_PARAM = "audio_url";

    /**
     * Made only in image mode; null otherwise, which onTouchEvent uses to fall back to default
     * handling.
     */
    private ScaleGestureDetector scaleDetector;
    /**
     * Made only in audio mode and released in onDestroy.
     */
    private MediaPlayer player;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle extras = getIntent().getBundleExtra(Intent.EXTRA_INTENT);
        // A missing Bundle becomes an empty one, so the image branch runs with a null URL.
        if (extras == null) {
            extras = new Bundle();
        }
        // When a caller puts more than one URL, video wins over audio and audio over image.
        if (extras.getString(VIDEO_PARAM) != null) {
            VideoView video = new VideoView(this);
            setContentView(video);
            video.setVideoURI(Uri.parse(extras.getString(VIDEO_PARAM)));
            video.start();
        } else if (extras.getString(AUDIO_PARAM) != null) {
            // Audio has nothing to display, so an empty drawee view fills the screen.
            setContentView(new SimpleDraweeView(this));
            try {
                player = new MediaPlayer();
                player.setDataSource(extras.getString(AUDIO_PARAM));
                // prepareAsync returns at once; playback starts from the prepared callback, not
                // right after this call.
                player.setOnPreparedListener(MediaPlayer::start);
                player.prepareAsync();
            } catch (Exception e) {
                // setDataSource can throw, for example on a malformed URL; the message is shown as
                // a toast and the player stays unprepared until onDestroy releases it.
                showToast(e.getMessage());
            }
        } else {
            final SimpleDraweeView image = new SimpleDraweeView(this);
            setContentView(image);
            // A missing URL becomes the string "null", which Uri.parse accepts without throwing.
            image.setImageURI(Uri.parse("" + extras.getString(EXTRA_IMAGE_URL)));
            scaleDetector = new ScaleGestureDetector(this, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
                @Override
                public boolean onScale(ScaleGestureDetector detector) {
                    // Scales relative to the current scale and clamps to 1..5: from 2 with factor
                    // 3 gives 6, kept at 5; from 2 with factor 0.4 gives 0.8, raised to 1. Setting
                    // scaleY to the same value keeps the aspect ratio.
                    float scale = Math.max(1f, Math.min(image.getScaleX() * detector.getScaleFactor(), 5f));
                    image.setScaleX(scale);
                    image.setScaleY(scale);
                    return true;
                }
            });
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only image mode sends touches to the detector, and its result reports whether the
        // gesture was handled.
        return scaleDetector != null ? scaleDetector.onTouchEvent(event) : super.onTouchEvent(event);
    }

    @Override
    protected void onDestroy() {
        if (player != null) {
            // Releasing frees the player's resources and stops any audio still playing when the
            // screen closes.
            player.release();
        }
        super.onDestroy();
    }
}
