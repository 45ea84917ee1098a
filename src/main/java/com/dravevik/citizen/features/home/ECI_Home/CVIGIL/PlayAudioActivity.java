/*
 * Plays one audio file whose path arrives under "ImagePath" in the Bundle stored as the launching
 * intent's EXTRA_INTENT extra. A single Button built in code is the whole screen. The player is
 * prepared synchronously in onCreate, the button switches it between start and pause, and
 * onDestroy releases it.
 */
package com.dravevik.citizen.features.home.ECI_Home.CVIGIL;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.widget.Button;

import com.dravevik.citizen.BaseActivity;

/** Plays the recorded complaint audio ("ImagePath" in the extras Bundle) with a play/pause button. */
public class PlayAudioActivity extends BaseActivity {

    private MediaPlayer player;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final Button button = new Button(this);
        button.setText("Play");
        setContentView(button);
        Bundle extras = getIntent().getBundleExtra(Intent.EXTRA_INTENT);
        player = new MediaPlayer();
        // A missing Bundle, a bad path and a failed prepare all end up in this catch. It shows the
        // message and disables the button, so start is never called on a player that was not
        // prepared.
        try {
            player.setDataSource(extras.getString("ImagePath"));
            player.prepare();
        } catch (Exception e) {
            showToast("" + e.getMessage());
            button.setEnabled(false);
        }
        // Once playback completes, isPlaying is false, so the next tap calls start again and
        // playback begins anew.
        player.setOnCompletionListener(mp -> button.setText("Play"));
        button.setOnClickListener(v -> {
            if (player.isPlaying()) {
                player.pause();
                button.setText("Play");
            } else {
                player.start();
                button.setText("Pause");
            }
        });
    }

    @Override
    protected void onDestroy() {
        player.release();
        super.onDestroy();
    }
}
