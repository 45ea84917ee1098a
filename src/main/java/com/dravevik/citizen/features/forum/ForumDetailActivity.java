package com.dravevik.citizen.features.forum;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.dravevik.citizen.BaseActivity;
import com.dravevik.citizen.DataRepository.ServerRequestEntity.ForumDetailResponse;

/**
 * Detail screen of a forum: its name and its page. The content screens (news, topics, files,
 * newspaper links) extend it and show their own item through {@link #show}.
 */
public class ForumDetailActivity extends BaseActivity {

    /** Serializable item of the detail screens; HomeActivity uses it for every content type. */
    public static final String EXTRA_DETAIL = "detail";
    /** The download category travels under the same key as the detail item (HomeActivity -> DownloadFilesFragment). */
    public static final String EXTRA_CATEGORY = EXTRA_DETAIL;

    protected LinearLayout content;
    private TextView titleView;
    private TextView bodyView;
    private WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        content = new LinearLayout(this);
        content.setOrientation(LinearLayout.VERTICAL);
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        content.setPadding(pad, pad, pad, pad);
        titleView = new TextView(this);
        titleView.setTextSize(20);
        bodyView = new TextView(this);
        webView = new WebView(this);
        webView.setWebViewClient(new WebViewClient());
        webView.getSettings().setJavaScriptEnabled(true);
        content.addView(titleView);
        content.addView(bodyView);
        content.addView(webView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        ScrollView scroll = new ScrollView(this);
        scroll.addView(content);
        setContentView(scroll);
        setUpToolbar("", true);
        bind(extras());
    }

    /** The Bundle that BaseActivity.goToActivity puts under Intent.EXTRA_INTENT (empty if none). */
    protected Bundle extras() {
        Bundle bundle = getIntent().getBundleExtra(Intent.EXTRA_INTENT);
        return bundle != null ? bundle : new Bundle();
    }

    protected void bind(Bundle extras) {
        ForumDetailResponse forum = (ForumDetailResponse) extras.getSerializable(EXTRA_DETAIL);
        if (forum != null) {
            show(forum.getName(), null, forum.getUrl());
        }
    }

    /** Shows a title, an HTML body and, when given, a web page. */
    protected void show(String title, String body, String url) {
        setUpToolbar(title == null ? "" : title, true);
        titleView.setText(title == null ? "" : title);
        bodyView.setText(body == null ? "" : Html.fromHtml(body));
        bodyView.setVisibility(TextUtils.isEmpty(body) ? View.GONE : View.VISIBLE);
        if (TextUtils.isEmpty(url)) {
            webView.setVisibility(View.GONE);
        } else {
            webView.setVisibility(View.VISIBLE);
            webView.loadUrl(url);
        }
    }
}
