/*
 * BottomSheetBehavior that turns off user gestures on the sheet: touch and intercept handlers
 * return false and nested scrolling is never started, so the sheet does not follow the user's
 * finger.
 */
package com.dravevik.citizen.utility.customView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

/**
 * Bottom sheet behavior that ignores touch and nested scrolling, so the user cannot drag the sheet.
 */
public class UserLockBottomSheetBehavior<V extends View>
        extends BottomSheetBehavior<V> {

    public UserLockBottomSheetBehavior() {
        super();
    }

    /**
     * The (Context, AttributeSet) form lets CoordinatorLayout create the behavior from a layout
     * attribute.
     */
    public UserLockBottomSheetBehavior(Context context, AttributeSet attrs) {
        super(context,attrs);
    }

    /**
     * Left empty so the superclass does not settle the sheet into a new state when a nested scroll
     * ends.
     */
    @Override
    public void onStopNestedScroll(@NonNull CoordinatorLayout parent, @NonNull V child, @NonNull View view) {

    }

    @Override
    public boolean onTouchEvent(@NonNull CoordinatorLayout parent, @NonNull V child, @NonNull MotionEvent event) {
        return false;
    }

    @Override
    public boolean onInterceptTouchEvent(@NonNull CoordinatorLayout parent, @NonNull V child, @NonNull MotionEvent event) {
        return false;
    }

    @Override
    public boolean onNestedPreFling(@NonNull CoordinatorLayout coordinatorLayout, @NonNull V child, @NonNull View target, float velocityX, float velocityY) {
        return false;
    }

    @Override
    public void onNestedPreScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull V child, @NonNull View target, int dx, int dy, @NonNull int[] consumed) {

    }

    @Override
    public boolean onStartNestedScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull V child, @NonNull View directTargetChild, @NonNull View target, int axes) {
        return false;
    }
}
