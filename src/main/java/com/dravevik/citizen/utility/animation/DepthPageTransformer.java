package com.dravevik.citizen.utility.animation;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * Pager transition of the search-result cards: the page leaving to the right fades and shrinks
 * into the background while the next one slides over it.
 */
public class DepthPageTransformer implements ViewPager.PageTransformer {
    private static final float MIN_SCALE = 0.75f;
    private final boolean fade;

    public DepthPageTransformer(boolean fade) {
        this.fade = fade;
    }

    @Override
    public void transformPage(View page, float position) {
        if (position < -1 || position > 1) {
            page.setAlpha(0f);
        } else if (position <= 0) {
            page.setAlpha(1f);
            page.setTranslationX(0f);
            page.setScaleX(1f);
            page.setScaleY(1f);
        } else {
            page.setAlpha(fade ? 1 - position : 1f);
            page.setTranslationX(page.getWidth() * -position);
            float scale = MIN_SCALE + (1 - MIN_SCALE) * (1 - position);
            page.setScaleX(scale);
            page.setScaleY(scale);
        }
    }
}
