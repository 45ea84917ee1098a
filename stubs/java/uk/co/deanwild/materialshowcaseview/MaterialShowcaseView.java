// Stand-in for MaterialShowcaseView (uk.co.deanwild:materialshowcaseview, not served): draws nothing; show() waits the
// delay, then tells the listener the showcase is displayed. A singleUse id is remembered in shared preferences so that
// showcase appears once, until resetSingleUse.
package uk.co.deanwild.materialshowcaseview;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

public class MaterialShowcaseView extends FrameLayout {

    private static final String PREFS = "material_showcaseview_prefs";

    private View target;
    private CharSequence contentText;
    private CharSequence dismissText;
    private int dismissTextColor;
    private Typeface dismissStyle;
    private boolean renderOverNavigationBar;
    private boolean rectangleShape;
    private boolean fullWidth;
    private int delay;
    private String singleUseId;
    private IShowcaseListener listener;

    public MaterialShowcaseView(Context context) {
        super(context);
    }

    public static void resetSingleUse(Context context, String showcaseId) {
        prefs(context).edit().remove(showcaseId).apply();
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    private void show() {
        if (singleUseId != null && prefs(getContext()).getBoolean(singleUseId, false)) {
            return;
        }
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            if (singleUseId != null) {
                prefs(getContext()).edit().putBoolean(singleUseId, true).apply();
            }
            if (listener != null) {
                listener.onShowcaseDisplayed(this);
            }
        }, delay);
    }

    public static class Builder {
        private final MaterialShowcaseView view;

        public Builder(Activity activity) {
            view = new MaterialShowcaseView(activity);
        }

        public Builder setTarget(View target) {
            view.target = target;
            return this;
        }

        public Builder setDismissText(CharSequence text) {
            view.dismissText = text;
            return this;
        }

        public Builder setDismissTextColor(int color) {
            view.dismissTextColor = color;
            return this;
        }

        public Builder setDismissStyle(Typeface style) {
            view.dismissStyle = style;
            return this;
        }

        public Builder renderOverNavigationBar() {
            view.renderOverNavigationBar = true;
            return this;
        }

        public Builder setContentText(CharSequence text) {
            view.contentText = text;
            return this;
        }

        public Builder setDelay(int delayMs) {
            view.delay = delayMs;
            return this;
        }

        public Builder singleUse(String showcaseId) {
            view.singleUseId = showcaseId;
            return this;
        }

        public Builder withRectangleShape(boolean fullWidth) {
            view.rectangleShape = true;
            view.fullWidth = fullWidth;
            return this;
        }

        public Builder withCircleShape() {
            view.rectangleShape = false;
            return this;
        }

        public Builder setListener(IShowcaseListener listener) {
            view.listener = listener;
            return this;
        }

        public MaterialShowcaseView show() {
            view.show();
            return view;
        }
    }
}
