package com.dravevik.citizen.features.voter.formsv2;

import com.dravevik.citizen.BaseActivity;

/**
 * Base of the Garuda (formsv2) form screens. It is the type that the forms' helpers
 * (PermissionUtils, the screen holders) receive as their host; everything they call on it, such
 * as showCustomToast, comes from BaseActivity.
 */
public class BaseLocationActivity extends BaseActivity {
}
