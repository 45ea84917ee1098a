// Stand-in for Drjacky's ImagePicker (com.github.Drjacky:ImagePicker, not served): createIntentFromDialog asks
// "Camera" or "Gallery" and hands the caller an Intent for ImagePickerActivity, whose result is a file Uri.
package com.github.drjacky.imagepicker;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ImagePicker {

    static final String EXTRA_FROM_CAMERA = "extra.from_camera";
    static final String EXTRA_MAX_WIDTH = "extra.max_width";
    static final String EXTRA_MAX_HEIGHT = "extra.max_height";
    static final String EXTRA_KEEP_RATIO = "extra.keep_ratio";

    private ImagePicker() {
    }

    public static Builder with(Activity activity) {
        return new Builder(activity);
    }

    public static final class Builder {
        private final Activity activity;
        private boolean crop;
        private boolean cropFreeStyle;
        private int maxWidth;
        private int maxHeight;
        private boolean keepRatio = true;

        private Builder(Activity activity) {
            this.activity = activity;
        }

        /** Asks for a crop; there is no cropping screen here, so the crop keeps the whole image. */
        public Builder crop() {
            crop = true;
            return this;
        }

        public Builder cropFreeStyle() {
            cropFreeStyle = true;
            return this;
        }

        /** Images larger than width x height are scaled down; 0 means no limit. */
        public Builder maxResultSize(int width, int height, boolean keepRatio) {
            this.maxWidth = width;
            this.maxHeight = height;
            this.keepRatio = keepRatio;
            return this;
        }

        public void createIntentFromDialog(Function1<? super Intent, Unit> onResult) {
            new AlertDialog.Builder(activity)
                    .setTitle("Pick image")
                    .setItems(new CharSequence[]{"Camera", "Gallery"}, (dialog, which) ->
                            onResult.invoke(new Intent(activity, ImagePickerActivity.class)
                                    .putExtra(EXTRA_FROM_CAMERA, which == 0)
                                    .putExtra(EXTRA_MAX_WIDTH, maxWidth)
                                    .putExtra(EXTRA_MAX_HEIGHT, maxHeight)
                                    .putExtra(EXTRA_KEEP_RATIO, keepRatio)))
                    .show();
        }
    }
}
