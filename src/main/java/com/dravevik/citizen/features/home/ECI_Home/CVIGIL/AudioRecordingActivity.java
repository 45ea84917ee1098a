/*
 * Toggles audio capture from one button. The first tap calls start, which sets up a MediaRecorder
 * writing AAC into an MPEG-4 file and begins a one-second ticker showing elapsed time. The next
 * tap calls stop, which reports the result and closes the screen.
 */
package com.dravevik.citizen.features.home.ECI_Home.CVIGIL;

import android.content.Intent;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.widget.Button;

import com.dravevik.citizen.BaseActivity;

/**
 * Records the complaint audio into the file AttachmentActivity created ("audiopath" in the extras
 * Bundle); stopping returns RESULT_OK, so the caller goes on to SubmitComplaintActivity.
 */
public class AudioRecordingActivity extends BaseActivity {

    /**
     * Non-null only while recording; the click handler uses this to choose between start and stop.
     */
    private MediaRecorder recorder;
    private long startedAt;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private Button button;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            // Counts whole seconds since start, so at 75 s the button shows "Stop 01:15"; the
            // runnable reposts itself every second until removed.
            long seconds = (SystemClock.elapsedRealtime() - startedAt) / 1000;
            button.setText(String.format("Stop %02d:%02d", seconds / 60, seconds % 60));
            handler.postDelayed(this, 1000);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        button = new Button(this);
        button.setText("Record");
        setContentView(button);
        button.setOnClickListener(v -> {
            if (recorder == null) {
                start();
            } else {
                stop();
            }
        });
    }

    private void start() {
        Bundle extras = getIntent().getBundleExtra(Intent.EXTRA_INTENT);
        recorder = new MediaRecorder();
        try {
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            recorder.setOutputFile(extras.getString("audiopath"));
            recorder.prepare();
            recorder.start();
        } catch (Exception e) {
            recorder.release();
            recorder = null;
            showToast("" + e.getMessage());
            return;
        }
        startedAt = SystemClock.elapsedRealtime();
        handler.post(tick);
    }

    private void stop() {
        handler.removeCallbacks(tick);
        try {
            // MediaRecorder.stop throws RuntimeException when nothing valid was recorded, for
            // example on an immediate stop, and that case returns RESULT_CANCELED.
            recorder.stop();
            setResult(RESULT_OK);
        } catch (RuntimeException e) {
            setResult(RESULT_CANCELED);
        }
        recorder.release();
        recorder = null;
        finish();
    }

    @Override
    protected void onDestroy() {
        // Covers the screen closing mid-recording: the ticker stops updating the button and the
        // recorder is released.
        handler.removeCallbacks(tick);
        if (recorder != null) {
            recorder.release();
        }
        super.onDestroy();
    }
}
