package ui;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.dravevik.citizen.R;

import app.common.ElectionPrefs;

/**
 * The disclaimer of the turnout figures, as the splash screen stored it from the remote config
 * (Hindi when the turnout home runs in Hindi).
 */
public class DisclaimerFragment extends Fragment {

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.turnout_list_activity, container, false);
        view.setBackgroundColor(Color.WHITE);
        view.setClickable(true);
        ElectionPrefs preferences = new ElectionPrefs(requireContext());
        boolean hindi = "hi".equals(preferences.getLanguageLocale());
        ((TextView) view.findViewById(R.id.tv_turnout_heading)).setText(hindi ? preferences.getDisclaimerHeadHi() : preferences.getDisclaimerHead());
        ((TextView) view.findViewById(R.id.tv_turnout_text)).setText(hindi ? preferences.getDisclaimerTextHi() : preferences.getDisclaimerText());
        return view;
    }
}
