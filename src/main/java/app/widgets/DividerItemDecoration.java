/*
 * Adds spacing between RecyclerView items: a gap below each item in vertical lists, or to its
 * right in horizontal ones. The gap is the value AppUtils.dpToPx gives for 10, cast to int. The
 * orientation is checked when set, and onDraw paints nothing, so only the spacing shows.
 */
package app.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.common.AppUtils;

public class DividerItemDecoration extends RecyclerView.ItemDecoration {

    private static final int[] ATTRS = new int[]{
            android.R.attr.listDivider
    };
    private Drawable divider;
    private int orientation;
    public DividerItemDecoration(Context context, int orientation) {
        final TypedArray a = context.obtainStyledAttributes(ATTRS);
        divider = a.getDrawable(0);
        a.recycle();
        // Anything other than the two LinearLayoutManager orientations throws
        // IllegalArgumentException here.
        setOrientation(orientation);
    }

    @Override
    public void getItemOffsets(Rect outRect, int itemPosition, RecyclerView parent) {

        if(orientation == LinearLayoutManager.VERTICAL) {
            // Applied to every item, including the last, so the list also ends with a gap.
            outRect.set(0, 0, 0, (int) AppUtils.dpToPx(10, parent.getContext()));
        }else{
            outRect.set(0, 0, (int) AppUtils.dpToPx(10, parent.getContext()),0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent){

    }
    public void setOrientation(int orientation) {
        if (orientation != LinearLayoutManager.HORIZONTAL && orientation != LinearLayoutManager.VERTICAL) {
            throw new IllegalArgumentException("invalid orientation");
        }
        this.orientation = orientation;
    }
}
