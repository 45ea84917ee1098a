package com.dravevik.citizen.utility;

import android.content.Context;
import android.graphics.drawable.Animatable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/** Image view of the cVIGIL capture screen; starts its drawable when that is an animation (GIF). */
public class GifImageView extends AppCompatImageView {

    public GifImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (getDrawable() instanceof Animatable) {
            ((Animatable) getDrawable()).start();
        }
    }

    /** Shows the given drawable (a GIF animation or a still) and starts it when it animates. */
    public void setGifImageResource(int resId) {
        setImageResource(resId);
        if (getDrawable() instanceof Animatable) {
            ((Animatable) getDrawable()).start();
        }
    }
}
