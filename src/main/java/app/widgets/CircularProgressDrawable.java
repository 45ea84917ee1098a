/*
 * Fresco progress drawable drawn as a ring. draw paints a full ring in the background color, then
 * an arc in the foreground color whose sweep is level out of maxLevel. onLevelChange stores the
 * new level and invalidates, which triggers a redraw.
 */
package app.widgets;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;

import com.facebook.drawee.drawable.ProgressBarDrawable;

public class CircularProgressDrawable extends ProgressBarDrawable {

    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int level = 0;
    private int maxLevel = 10000;

    private void drawRing(Canvas canvas, int level, int color) {
        Rect bounds = getBounds();
        RectF ring = new RectF(
                (float) (bounds.right * 0.4),
                (float) (bounds.bottom * 0.4),
                (float) (bounds.right * 0.6),
                (float) (bounds.bottom * 0.6));
        // Integer division puts the center at the whole-pixel midpoint of the bounds.
        PointF center = new PointF(bounds.right / 2, bounds.bottom / 2);

        ringPaint.setColor(color);
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(10);

        if (level != 0) {
            // Integer math gives the sweep in degrees from angle 0 with a radius of 50: level 5000
            // gives (5000*360)/10000 = 180, a half ring.
            ArcPaths.drawArc(canvas, center, 50, 0, (level * 360) / maxLevel, ringPaint);
        }
    }

    @Override
    public void draw(Canvas canvas) {
        // With hide-when-zero set, nothing is drawn at level 0, not even the background ring.
        if (getHideWhenZero() && level == 0)
            return;
        drawRing(canvas, maxLevel, getBackgroundColor());
        drawRing(canvas, level, getColor());
    }

    @Override
    protected boolean onLevelChange(int level) {
        this.level = level;
        invalidateSelf();
        return true;
    }

}
