package com.dravevik.citizen.features.voter;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.dravevik.citizen.BaseActivity;
import com.dravevik.citizen.R;

/**
 * Intro screen of a voter form, opened from the voter-service menus with the form type under
 * VoterCorrectionOfEntriesActivity.paramFormType. Proceed opens the form: Form 6 on the new
 * registration screen (with the shifting flag under EXTRA_FLAG), Forms 6B, 7 and 8 through the
 * elector search of CommonFormSevenProgram, which hands the found entry to the form.
 */
public class FormSixSplash extends BaseActivity {

    /** Shifting flag for Form 6; the key the registration screen reads its shifting mode under. */
    public static final String EXTRA_FLAG = VoterPortalNewRegistrationActivity.shiftingExtraKey;
    public static final String paramFlag = EXTRA_FLAG;

    protected String formType = "";
    protected Bundle extras = new Bundle();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_form_splash);
        Bundle bundle = getIntent().getBundleExtra(Intent.EXTRA_INTENT);
        if (bundle != null) {
            extras = bundle;
            formType = bundle.getString(VoterCorrectionOfEntriesActivity.paramFormType, "");
        }
        setUpToolbar(formType.toUpperCase(), true);
        ((TextView) findViewById(R.id.tvFormTitle)).setText(formType.toUpperCase());
        findViewById(R.id.btnProceed).setOnClickListener(v -> {
            Class<?> target = targetFor(formType);
            if (target == null) {
                showToastMessage(getString(R.string.server_error_please_try_after_some_time));
            } else {
                gotoActivityWithFinish(target, extras);
            }
        });
    }

    /** The screen that fills in the given form type, or null for a type this splash does not serve. */
    protected Class<?> targetFor(String type) {
        switch (type.toLowerCase()) {
            case "form6":
                return VoterPortalNewRegistrationActivity.class;
            case "form6b":
            case "form7":
            case "form8":
                return CommonFormSevenProgram.class;
            default:
                return null;
        }
    }
}
