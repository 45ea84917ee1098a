/*
 * Floating action button that can be dragged inside its parent while a short tap still counts as a
 * click; the press point is recorded, each move is clamped to the parent less the margins, and a
 * release within 10 pixels on both axes clicks.
 */
package com.dravevik.citizen.utility.customView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class MovableFloatingActionButton extends FloatingActionButton implements View.OnTouchListener {


    private float offsetX, offsetY;
    private float originalX, originalY;

    public MovableFloatingActionButton(Context context) {
        super(context);
        setupTouchListener();
    }

    public MovableFloatingActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupTouchListener();
    }

    public MovableFloatingActionButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setupTouchListener();
    }

    private void setupTouchListener() {
        this.setOnTouchListener(this);
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        ViewGroup.MarginLayoutParams lParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();

        switch (motionEvent.getAction()) {

            case MotionEvent.ACTION_DOWN:
                // Raw down coordinates serve the tap test on release; the offsets keep the
                // finger's distance from the view's edges so the button does not jump.
                originalX = motionEvent.getRawX();
                originalY = motionEvent.getRawY();

                offsetX = view.getX() - originalX;
                offsetY = view.getY() - originalY;
                return true;

            case MotionEvent.ACTION_MOVE:
                int viewWidth = view.getWidth();
                int viewHeight = view.getHeight();

                View viewParent = (View) view.getParent();
                int parentWidth = viewParent.getWidth();
                int parentHeight = viewParent.getHeight();

                float newX = motionEvent.getRawX() + offsetX;
                // With parent 1080, button 168 and margins 16, x stays within 16..896.
                newX = Math.max(lParams.leftMargin, newX);
                newX = Math.min(parentWidth - viewWidth - lParams.rightMargin, newX);

                float newY = motionEvent.getRawY() + offsetY;
                newY = Math.max(lParams.topMargin, newY);
                newY = Math.min(parentHeight - viewHeight - lParams.bottomMargin, newY);

                // A zero-duration animation places the button straight away, so it tracks the
                // finger.
                view.animate()
                        .x(newX)
                        .y(newY)
                        .setDuration(0)
                        .start();
                return true;
            case MotionEvent.ACTION_UP:
                float upRawX = motionEvent.getRawX();
                float upRawY = motionEvent.getRawY();

                float upDX = upRawX - originalX;
                float upDY = upRawY - originalY;
                // Travel is measured from the down point, so a drag that returns within 10 pixels
                // still clicks.
                if (Math.abs(upDX) < 10 && Math.abs(upDY) < 10) {
                    return performClick();
                } else {
                    // A drag
                    return true;
                }
            default:
                break;
        }

        // Cancel and other actions go to the button's own touch handling.
        return super.onTouchEvent(motionEvent);
    }
}
