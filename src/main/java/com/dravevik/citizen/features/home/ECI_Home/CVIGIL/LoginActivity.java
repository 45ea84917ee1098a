/*
 * Entry screen offering two paths: continuing as a guest, which records guest flags and moves on
 * to language choice or attachments, or signing in through OTP, which opens NvspLogin. Both paths
 * need a network connection and close this screen when they move on. On creation, if no language
 * has been stored yet, it stores English, applies that locale and relaunches itself.
 */
package com.dravevik.citizen.features.home.ECI_Home.CVIGIL;

import app.common.ElectionPrefs;
import app.common.AppUtils;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dravevik.citizen.BaseActivity;
import com.dravevik.citizen.R;
import com.dravevik.citizen.features.NvspLogin.NvspLogin;

import app.core.PrefsHelper;

import java.util.Locale;

public class LoginActivity extends BaseActivity {

    @BindView(R.id.et_mobile)
    EditText mMobile;
    @BindView(R.id.tv_send_otp)
    TextView tvSendOtp;
    @BindView(R.id.tv_anonymous)
    TextView tvAnonymous;
    @BindView(R.id.tv_privacy_policy)
    TextView tvPolicy;

    private String pendingMessage = "";

    @Override
    @OnClick({R.id.tv_anonymous, R.id.tv_send_otp})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_anonymous:
                if (AppUtils.isNetworkAvailable(context())) {

                    // Guest mode sets is_login to false and is_guest to true before leaving.
                    PrefsHelper.putBoolean(context(), "is_login", false);
                    PrefsHelper.putBoolean(context(), "is_guest", true);
                    // A language flag of "0" sends the guest to ChooseLanguage first; any other
                    // value goes straight to AttachmentActivity.
                    if (new ElectionPrefs(context()).getLanguageFlag().equals("0"))
                        gotoActivityWithFinish(ChooseLanguage.class, null);
                    else
                        gotoActivityWithFinish(AttachmentActivity.class, null);

                } else
                    AppUtils.showNetworkErrorDialog(LoginActivity.this);
                break;
            case R.id.tv_send_otp:
                // Without a network connection, both paths show the error dialog and stay on this
                // screen.
                if (AppUtils.isNetworkAvailable(context()))
                    gotoActivityWithFinish(NvspLogin.class, null);
                else
                    AppUtils.showNetworkErrorDialog(LoginActivity.this);
                break;

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cvigil_login);
        ButterKnife.bind(this);


        // Runs only when no language is stored. Once "en" is saved, the relaunched activity skips
        // this block, so it relaunches only once.
        if (TextUtils.isEmpty(PrefsHelper.getString(LoginActivity.this,"language"))){
            PrefsHelper.putString(LoginActivity.this,"language","en");
            Locale locale = new Locale("en");
            Locale.setDefault(locale);
            Configuration config = new Configuration();
            config.locale = locale;
            // Updating the base context's resource configuration makes strings load in the new
            // locale. Relaunching rebuilds the layout that was already set above, this time with
            // that locale.
            getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
            gotoActivityWithAllFinish(LoginActivity.class, null);
        }

    }

}
