package com.dravevik.citizen.features.home;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import com.dravevik.citizen.R;

import app.core.PrefsHelper;

/**
 * Shown by the Form 6 screen when a name field loses focus without a network: the regional-language
 * field cannot be filled by transliteration then, so this tells the applicant to type it with the
 * device keyboard in that language. Confirming stores IS_KEYBOARD_DEMO_DONE, which the form checks
 * before showing it again.
 */
public class KeyboardDemoFragment extends DialogFragment {

    public static final String TAG = "KeyboardDemoFragment";

    public static KeyboardDemoFragment newInstance() {
        return new KeyboardDemoFragment();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(requireContext())
                .setMessage("No network: regional-language fields are not filled automatically. "
                        + "Switch your keyboard to your state's language and type them yourself.")
                .setPositiveButton(R.string.ok_opt, (dialog, which) ->
                        PrefsHelper.putBoolean(requireContext(), "IS_KEYBOARD_DEMO_DONE", true))
                .create();
    }
}
