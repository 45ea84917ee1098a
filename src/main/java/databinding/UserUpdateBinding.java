/*
 * Inflates the profile form layout once and looks up each view by id in the constructor. Callers
 * then reach the text inputs, the OTP section and both buttons through final fields instead of
 * repeated lookups.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.dravevik.citizen.R;

/**
 * View binding of res/layout/user_update.xml (the profile screen), written out as the Android
 * Gradle plugin would generate it: one field per view with an id.
 */
public final class UserUpdateBinding {
    private final View rootView;
    public final EditText nameEdit;
    public final EditText relationEdit;
    public final EditText epicEdit;
    public final EditText mobileEdit;
    public final EditText emailEdit;
    public final EditText otpEdit;
    public final View otpLayout;
    public final Button getOtpButton;
    public final Button verifyButton;

    private UserUpdateBinding(View root) {
        rootView = root;
        nameEdit = root.findViewById(R.id.nameEdit);
        relationEdit = root.findViewById(R.id.relationEdit);
        epicEdit = root.findViewById(R.id.epicEdit);
        mobileEdit = root.findViewById(R.id.mobileEdit);
        emailEdit = root.findViewById(R.id.emailEdit);
        otpEdit = root.findViewById(R.id.otpEdit);
        otpLayout = root.findViewById(R.id.otpLayout);
        getOtpButton = root.findViewById(R.id.getOtpButton);
        verifyButton = root.findViewById(R.id.verifyButton);
    }

    public static UserUpdateBinding inflate(LayoutInflater inflater) {
        // Inflated with no parent and not attached, so the caller must put getRoot() on screen
        // itself, for example through setContentView. A view id missing from the layout leaves its
        // field null.
        return new UserUpdateBinding(inflater.inflate(R.layout.user_update, null, false));
    }

    public View getRoot() {
        return rootView;
    }
}
