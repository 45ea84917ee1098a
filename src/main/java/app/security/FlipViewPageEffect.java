/*
 * Overscroll glow for a FlipView made from two EdgeEffectCompat edges. onScroll adds the overshoot
 * to offset and pulls the end edge for a positive overshoot or the start edge for a negative one.
 * It then returns the bound, so the view stops there. draw paints whichever edges are still
 * animating, rotated to the flip axis, and reset releases both.
 */
package app.security;

import android.graphics.Canvas;

import androidx.core.widget.EdgeEffectCompat;

import com.dravevik.mylibrary.flipview.FlipView;

public class FlipViewPageEffect implements PageEffect {

  private FlipView flipView;
  private EdgeEffectCompat startEdge;
  private EdgeEffectCompat endEdge;
  private float offset;

  public FlipViewPageEffect(FlipView flipView) {
    this.flipView = flipView;
    startEdge = new EdgeEffectCompat(flipView.getContext());
    endEdge = new EdgeEffectCompat(flipView.getContext());
  }


  @Override
  public float getOffset() {
    return offset;
  }

  @Override
  public void reset() {
    startEdge.onRelease();
    endEdge.onRelease();
    offset = 0;
  }

  @Override
  public boolean draw(Canvas canvas) {
    boolean frameInvalidated = drawStartEdge(canvas);
    // The non-short-circuit |= draws the end edge even when the start edge has already asked for
    // another frame.
    frameInvalidated |= drawEndEdge(canvas);
    return frameInvalidated;
  }

  private boolean drawStartEdge(Canvas canvas) {

    boolean frameInvalidated = false;
    if (!startEdge.isFinished()) {
      canvas.save();
      if (flipView.isFlippingVertically()) {
        startEdge.setSize(flipView.getWidth(), flipView.getHeight());
        canvas.rotate(0);
      } else {
        startEdge.setSize(flipView.getHeight(), flipView.getWidth());
        // For horizontal flipping, width and height are swapped and the canvas is turned and
        // shifted so the glow lies along the left edge.
        canvas.rotate(270);
        canvas.translate(-flipView.getHeight(), 0);
      }
      frameInvalidated = startEdge.draw(canvas);
      canvas.restore();
    }
    return frameInvalidated;
  }

  private boolean drawEndEdge(Canvas canvas) {

    boolean frameInvalidated = false;
    if (!endEdge.isFinished()) {
      canvas.save();
      if (flipView.isFlippingVertically()) {
        endEdge.setSize(flipView.getWidth(), flipView.getHeight());
        // Turning the canvas 180 degrees and shifting it by the full size puts the end glow along
        // the bottom edge.
        canvas.rotate(180);
        canvas.translate(-flipView.getWidth(), -flipView.getHeight());
      } else {
        endEdge.setSize(flipView.getHeight(), flipView.getWidth());
        canvas.rotate(90);
        canvas.translate(0, -flipView.getWidth());
      }
      frameInvalidated = endEdge.draw(canvas);
      canvas.restore();
    }
    return frameInvalidated;
  }


  @Override
  public float onScroll(float position, float fromPosition, float toPosition) {

    // For example, when flipping vertically in a 1000-pixel-tall view, position 1200 with
    // toPosition 1000 gives delta 200. That pulls the end edge by 0.2, and the method returns
    // 1000.
    float delta = position - (position < 0f ? fromPosition : toPosition);
    offset += delta;
    if (delta > 0) {
      float scrollFraction = delta / (flipView.isFlippingVertically() ? flipView.getHeight() : flipView.getWidth());
      endEdge.onPull(scrollFraction);
    } else if (delta < 0) {
      float scrollFraction = -delta / (flipView.isFlippingVertically() ? flipView.getHeight() : flipView.getWidth());
      startEdge.onPull(scrollFraction);
    }
    return position < 0f ? fromPosition : toPosition;
  }
}
