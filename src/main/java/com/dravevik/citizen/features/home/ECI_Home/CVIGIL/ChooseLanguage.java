package com.dravevik.citizen.features.home.ECI_Home.CVIGIL;

import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;

import com.dravevik.citizen.BaseActivity;

import app.common.ElectionPrefs;
import app.core.PrefsHelper;

/**
 * cVIGIL language picker: stores "language" (read by the cVIGIL screens and models) and marks the
 * choice made (language flag "1"), then goes on to the complaint screen.
 */
public class ChooseLanguage extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.addView(button("English", "en"));
        layout.addView(button("हिन्दी", "hi"));
        setContentView(layout);
    }

    private Button button(String label, final String code) {
        Button button = new Button(this);
        button.setText(label);
        button.setOnClickListener(v -> {
            PrefsHelper.putString(context(), "language", code);
            ElectionPrefs prefs = new ElectionPrefs(context());
            prefs.setLanguageLocale(code);
            prefs.setLanguageFlag("1");
            gotoActivityWithFinish(AttachmentActivity.class, null);
        });
        return button;
    }
}
