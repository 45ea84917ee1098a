/*
 * Rubber-band overscroll that accumulates the movement past the range, damps it to the power 0.85,
 * caps it at 70 pixels and adds it to the bound that was crossed; it draws nothing.
 */
package app.security;

import android.graphics.Canvas;

public class ElasticPageEffect implements PageEffect {

  private float accumulated;
  private float offset;

  @Override
  public float getOffset() {
    return accumulated;
  }

  @Override
  public void reset() {
    accumulated = 0;
    offset = 0;
  }

  @Override
  public float onScroll(float position, float fromPosition, float toPosition) {
    // For example, with offset 0 and a position 100 past toPosition, the result is 100^0.85 ≈ 50,
    // so the method returns toPosition + 50.
    float delta = (position < fromPosition ? position - fromPosition : position - toPosition) - offset;
    accumulated += delta;

    float sign = Math.signum(accumulated);
    offset = (float) Math.pow(Math.abs(accumulated), 0.85f) * sign;
    // the visible offset is limited to 70 pixels either way
    if (offset < 0) {
      offset = Math.max(-70f, offset);
    } else {
      offset = Math.min(70f, offset);
    }

    return offset + (offset < 0 ? fromPosition : toPosition);
  }

  @Override
  public boolean draw(Canvas canvas) {
    return false;
  }

}
