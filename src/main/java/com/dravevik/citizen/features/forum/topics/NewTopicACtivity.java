/*
 * Builds a small compose form in code, made of a title field, a text field of at least four lines
 * and a Post button. Post sends the two texts as a plain-text ACTION_SEND through the system
 * chooser. The activity itself stores and uploads nothing, and the app the user picks receives
 * EXTRA_SUBJECT and EXTRA_TEXT.
 */
package com.dravevik.citizen.features.forum.topics;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.dravevik.citizen.BaseActivity;

/**
 * Composes a new discussion topic (title and text). The app has no posting endpoint, so the topic
 * is handed to the user's chosen app to send.
 */
public class NewTopicACtivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        final EditText title = new EditText(this);
        title.setHint("Title");
        final EditText text = new EditText(this);
        text.setHint("Your topic");
        text.setMinLines(4);
        Button post = new Button(this);
        post.setText("Post");
        // The fields are read at click time, so empty fields are sent as empty strings.
        post.setOnClickListener(v -> {
            Intent send = new Intent(Intent.ACTION_SEND);
            send.setType("text/plain");
            send.putExtra(Intent.EXTRA_SUBJECT, title.getText().toString());
            send.putExtra(Intent.EXTRA_TEXT, text.getText().toString());
            // createChooser shows the app picker on each post instead of using a remembered
            // default app.
            startActivity(Intent.createChooser(send, "Post topic"));
        });
        layout.addView(title);
        layout.addView(text);
        layout.addView(post);
        setContentView(layout);
        setUpToolbar("New Topic", true);
    }
}
