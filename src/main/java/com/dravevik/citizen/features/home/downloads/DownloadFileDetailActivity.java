/*
 * Detail screen for one downloadable entry. bind reads a Result from the extras, shows its title
 * and description, then adds one button per attached file to the inherited content container. A
 * tap starts DownloadService with that file's URL and name, so the download runs in the service,
 * not in this screen.
 */
package com.dravevik.citizen.features.home.downloads;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.dravevik.citizen.DataRepository.ServerRequestEntity.DownloadFilesResponse;
import com.dravevik.citizen.features.forum.ForumDetailActivity;

/** A published document: title, description and a download button per attached file (DownloadService). */
public class DownloadFileDetailActivity extends ForumDetailActivity {

    public static final String EXTRA_FILE = "download_file";
    /**
     * Alias of EXTRA_FILE; both names write and read the same key.
     */
    public static final String EXTRA_DOWNLOAD_FILE = EXTRA_FILE;

    @Override
    protected void bind(Bundle extras) {
        DownloadFilesResponse.Result result = (DownloadFilesResponse.Result) extras.getSerializable(EXTRA_FILE);
        // With no Result under EXTRA_FILE the screen gets neither text nor buttons.
        if (result == null) {
            return;
        }
        show(result.getTitle(), result.getDescription(), null);
        // An entry without a file list still shows its text, just with no buttons.
        if (result.getFiles() == null) {
            return;
        }
        // Buttons follow the order of the file list, and an empty list adds none.
        for (final DownloadFilesResponse.File file : result.getFiles()) {
            Button button = new Button(this);
            button.setText(file.getName());
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(DownloadFileDetailActivity.this, DownloadService.class);
                    // file is final, so each button's listener sends its own file's URL and name
                    // under these literal keys.
                    intent.putExtra("downloadUrl", file.getUrl());
                    intent.putExtra("fileName", file.getName());
                    startService(intent);
                }
            });
            content.addView(button);
        }
    }
}
