/*
 * Shows a static info page: the shared info-page layout, a toolbar set up with its resource title
 * and the flag true, and the chat-bot info string placed in its tvInfo view.
 */
package com.dravevik.citizen.features.webView;

import android.os.Bundle;
import android.widget.TextView;

import com.dravevik.citizen.BaseActivity;
import com.dravevik.citizen.R;

/**
 * Voter Mitra, the chat assistant (logged-in users).
 */
public class ChatBotActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_info_page);
        setUpToolbar(getString(R.string.chat_bot_activity_title), true);
        ((TextView) findViewById(R.id.tvInfo)).setText(R.string.chat_bot_activity_info);
    }
}
