package com.dravevik.citizen.features.turnout.Activity;

import android.os.Bundle;

import com.dravevik.citizen.BaseActivity;
import com.dravevik.citizen.R;

import app.common.ElectionPrefs;

/**
 * Language picker of the turnout home: stores the chosen locale ("en" or "hi") and the flag that
 * a language was chosen, which MainActivity applies when it starts again.
 */
public class LanguageActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.turnout_language_activity);
        findViewById(R.id.btn_language_english).setOnClickListener(v -> choose("en"));
        findViewById(R.id.btn_language_hindi).setOnClickListener(v -> choose("hi"));
    }

    private void choose(String locale) {
        ElectionPrefs preferences = new ElectionPrefs(context());
        preferences.setLanguageLocale(locale);
        preferences.setLanguageFlag("1");
        gotoActivityWithFinish(MainActivity.class, null);
    }
}
