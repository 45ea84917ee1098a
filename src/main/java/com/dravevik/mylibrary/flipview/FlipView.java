/*
 * Shows one adapter page at a time as its only child and turns vertical flings into page changes.
 * Every touch goes through dispatchTouchEvent to a GestureDetector whose onFling calls flipBy;
 * flipBy either calls flipTo, which shows the page and tells the flip listener, or reports an
 * over-flip past either end. showPage is the one place that asks the adapter for a view and swaps
 * the child, and the data-set observer calls it with the page clamped after each change.
 */
package com.dravevik.mylibrary.flipview;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListAdapter;

/**
 * Pager that shows one page of a ListAdapter at a time and moves to the next or previous page on a
 * vertical swipe (the news feed). Flipping past either end reports an over-flip instead.
 */
public class FlipView extends FrameLayout {

    /**
     * Called only from flipTo, after the page is shown; setAdapter, setEmptyView and data changes
     * move pages without calling it.
     */
    public interface OnFlipListener {
        void onPageFlipped(FlipView view, int position, long id);
    }

    public interface OnOverFlipListener {
        /**
         * overFlippingPrevious is true past the first page; overFlipDistance is the fling's
         * vertical travel in pixels and flipDistancePerPage is the view's height.
         */
        void onOverFlipped(FlipView view, OverFlipMode mode, boolean overFlippingPrevious, float overFlipDistance, float flipDistancePerPage);
    }

    private ListAdapter adapter;
    private int currentPage;
    /**
     * The one child on screen; it is handed back to the adapter as the view to reuse.
     */
    private View currentView;
    private View emptyView;
    private boolean peakNext;
    private OverFlipMode overFlipMode = OverFlipMode.GLOW;
    private OnFlipListener onFlipListener;
    private OnOverFlipListener onOverFlipListener;
    private final GestureDetector gestureDetector;

    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            // Keeps the page in range after a change: on page 4 when the count drops to 3, min(4,
            // 2) shows page 2; with 0 items it asks for page 0, which clears the views.
            showPage(Math.min(currentPage, Math.max(getPageCount() - 1, 0)));
        }
    };

    public FlipView(Context context) {
        this(context, null);
    }

    public FlipView(Context context, AttributeSet attrs) {
        super(context, attrs);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                // Without the start event there is no distance to measure, so the fling is not
                // handled.
                if (e1 == null) {
                    return false;
                }
                float distance = e2.getY() - e1.getY();
                // Ties and mostly sideways flings are left alone: dy of -120 with dx of 130
                // returns false.
                if (Math.abs(distance) <= Math.abs(e2.getX() - e1.getX())) {
                    return false;
                }
                // Upward swipes go forward: down at y 800 and up at y 300 gives -500, so flipBy(1,
                // 500).
                flipBy(distance < 0 ? 1 : -1, Math.abs(distance));
                return true;
            }
        });
    }

    public void setAdapter(ListAdapter newAdapter) {
        // Stops the old adapter's changes from reaching this view before the new one is watched.
        if (adapter != null) {
            adapter.unregisterDataSetObserver(observer);
        }
        adapter = newAdapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(observer);
        }
        // Set here because showPage leaves currentPage alone when the new adapter is empty.
        currentPage = 0;
        showPage(0);
    }

    public ListAdapter getAdapter() {
        return adapter;
    }

    public int getPageCount() {
        return adapter == null ? 0 : adapter.getCount();
    }

    public int getCurrentPage() {
        return currentPage;
    }

    /** Moves to the given page and tells the flip listener. */
    public void flipTo(int page) {
        if (page < 0 || page >= getPageCount()) {
            return;
        }
        showPage(page);
        if (onFlipListener != null) {
            // adapter is non-null here, since the range check needs a page count above zero.
            onFlipListener.onPageFlipped(this, page, adapter.getItemId(page));
        }
    }

    private void flipBy(int delta, float distance) {
        int target = currentPage + delta;
        if (target < 0 || target >= getPageCount()) {
            if (onOverFlipListener != null) {
                onOverFlipListener.onOverFlipped(this, overFlipMode, target < 0, distance, getHeight());
            }
            return;
        }
        flipTo(target);
    }

    private void showPage(int page) {
        int count = getPageCount();
        if (emptyView != null) {
            emptyView.setVisibility(count == 0 ? View.VISIBLE : View.GONE);
        }
        if (count == 0) {
            removeAllViews();
            currentView = null;
            return;
        }
        currentPage = page;
        View recycled = currentView;
        currentView = adapter.getView(page, recycled, this);
        // Children are swapped only when the adapter returned a view other than the one it was
        // given.
        if (currentView != recycled) {
            removeAllViews();
            addView(currentView);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Swipes flip pages; the page's own views still get every event (row and comment taps).
        gestureDetector.onTouchEvent(ev);
        super.dispatchTouchEvent(ev);
        // Claiming every event keeps the move and up events coming to this view, which the
        // detector needs in order to see a fling.
        return true;
    }

    /** Whether the next page shows a little below the current one; kept for the caller's setting. */
    public void peakNext(boolean peak) {
        peakNext = peak;
    }

    public void setOverFlipMode(OverFlipMode mode) {
        overFlipMode = mode;
    }

    public OverFlipMode getOverFlipMode() {
        return overFlipMode;
    }

    public void setEmptyView(View view) {
        emptyView = view;
        showPage(currentPage);
    }

    public void setOnFlipListener(OnFlipListener listener) {
        onFlipListener = listener;
    }

    public void setOnOverFlipListener(OnOverFlipListener listener) {
        onOverFlipListener = listener;
    }

    public boolean isFlippingVertically() {
        return true;
    }
}
