/*
 * Shows a full-screen terms popup and reports acceptance. show stores the payload, then inflates
 * the layout into a new inner PopupWindow centered over the activity's decor view; that inner
 * window is what appears, not this object. Agree sets a boolean preference to true, passes the
 * stored payload to the TermsListener and dismisses the popup. Cancel only dismisses it, leaving
 * the preference and the listener untouched. The context is cast to Activity, so it must be one.
 */
package downloads;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.PopupWindow;

import com.dravevik.citizen.R;

import app.core.PrefsHelper;

public class TermsPopup extends PopupWindow {
    private Context context;
    private TermsListener listener;
    private PopupWindow popupWindow;
    private Object data;

    public TermsPopup(Context context, TermsListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /**
     * Each call builds a new window and overwrites data and popupWindow, so the buttons act on the
     * latest call.
     */
    public void show(Object data) {
        this.data = data;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View popupView = inflater.inflate(R.layout.download_terms_popup_window_layout, null);
        popupWindow = new PopupWindow(context);
        popupWindow.setContentView(popupView);
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // A focusable popup receives input, including the back key, ahead of the activity beneath
        // it.
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        popupWindow.showAtLocation(((Activity) context).getWindow().getDecorView(), Gravity.CENTER, 0, 0);

        Button btn_cancel = popupView.findViewById(R.id.btn_cancel);
        Button btn_Agree = popupView.findViewById(R.id.btn_agree);


        btn_Agree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is saved before the callback, so the listener already sees the terms as
                // accepted.
                PrefsHelper.putBoolean(context, "IS_FILE_DOWNLOAD_TERMS_CHECK", true);
                listener.onTermsAgreed(data);
                popupWindow.dismiss();
            }
        });


        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });



    }


}
