package com.dravevik.citizen.features.webView;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.CheckBox;

import com.dravevik.citizen.BaseActivity;
import com.dravevik.citizen.R;

/**
 * Shows a web page or a bundled asset page. Extras (in the Intent.EXTRA_INTENT bundle, else the
 * plain extras): "URL" or "url" (http(s) or file:///android_asset/...), "title", and "checkbox":
 * when true, an accept box is shown, and ticking it returns RESULT_OK to the caller.
 */
public class WebViewActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);
        Bundle extras = getIntent().getBundleExtra(Intent.EXTRA_INTENT);
        if (extras == null) {
            // the turnout screen's drawer puts its "url" among the plain extras
            extras = getIntent().getExtras() != null ? getIntent().getExtras() : new Bundle();
        }
        setUpToolbar(extras.getString("title", ""), true);

        WebView webView = findViewById(R.id.webView);
        webView.setWebViewClient(new WebViewClient());
        webView.getSettings().setJavaScriptEnabled(true);
        String url = extras.getString("URL", extras.getString("url"));
        if (url != null) {
            webView.loadUrl(url);
        }

        CheckBox checkBox = findViewById(R.id.cbAccept);
        checkBox.setVisibility(extras.getBoolean("checkbox", false) ? View.VISIBLE : View.GONE);
        checkBox.setOnCheckedChangeListener((button, checked) -> {
            if (checked) {
                setResult(RESULT_OK);
                finish();
            }
        });
    }
}
