package app.security;

import android.graphics.Canvas;

/**
 * Overscroll behaviour for a paging view. onScroll decides the allowed position past the range,
 * draw renders any overlay, and getOffset reports the extra scroll.
 */
public interface PageEffect {

  /**
   * Draws the page effect overlay on the given canvas.
   *
   * @param canvas the canvas to draw on
   * @return {@code true} if the effect needs to continue animating
   */
  boolean draw(Canvas canvas);

  /**
   * Called while the page is being scrolled, so that we may draw the overlay.
   *
   * @param position     The position that the view is trying to scroll to
   * @param fromPosition The lower bound of the scroll range
   * @param toPosition   The upper bound of the scroll range
   * @return The position to which the view should be allowed to scroll.
   */
  float onScroll(float position, float fromPosition, float toPosition);

  /**
   * Reset this effect to its initial state
   */
  void reset();

  /**
   * Return the scroll position modification in pixels.
   *
   * @return the offset (in pixels)
   */
  float getOffset();
}
