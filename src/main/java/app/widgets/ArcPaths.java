package app.widgets;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;

/**
 * Provides easy methods for drawing potentially large arcs on Canvas
 */
public final class ArcPaths {

    private static final double TWO_PI = Math.toRadians(360.0);

    /**
     * Utilizes the magic of Bezier tangent lines to draw a close
     * approximation of a circle segment by way of a cubic Bezier curve
     *
     * @param target        Path to append the curve to
     * @param center        Center of the circle to draw an <i>arc of</i>
     * @param start         Origin point of the arc
     * @param end           Terminal point of the arc
     * @param includeMoveTo Optionally prefix the curve with a {@link Path#moveTo(float, float) moveTo}
     */
    public static void cubicBetween(Path target, PointF center, PointF start, PointF end, boolean includeMoveTo) {
        if (includeMoveTo)
            target.moveTo(start.x, start.y);
        // Equal points would make mag zero and the division below undefined.
        if (start.equals(end))
            return;
        double sX    = start.x - center.x, sY = start.y - center.y;
        double eX    = end.x - center.x, eY = end.y - center.y;
        double magS  = sX * sX + sY * sY;
        // dot equals r²(1 + cos θ) and mag equals r² sin θ; together they give tan(θ/4).
        double dot   = sX * eX + magS + sY * eY;
        double mag   = sX * eY - sY * eX;
        double k     = (Math.sqrt(magS * 2 * dot) - dot) * (4 / 3d) / mag;
        target.cubicTo(
                (float) (center.x + sX - k * sY),
                (float) (center.y + sY + sX * k),
                (float) (center.x + eX + k * eY),
                (float) (center.y + eY - k * eX),
                end.x, end.y);
    }

    /**
     * Maps any angle into [0, 2π); for example, -π/2 becomes 3π/2. The second % turns a tiny
     * negative that rounds up to exactly 2π into 0.
     */
    public static double normalizeAngle(double a) {
        double a2pi = a % TWO_PI;
        return (a2pi < 0 ? a2pi + TWO_PI : a2pi) % TWO_PI;
    }

    public static PointF pointAtDegrees(PointF center, float r, float degrees) {
        return pointAtRadians(center, r, Math.toRadians(degrees));
    }

    /**
     * Angle 0 points along +x. Canvas y grows downward, so positive angles turn clockwise on
     * screen.
     */
    public static PointF pointAtRadians(PointF center, float r, double radians) {
        return new PointF(
                (float) (center.x + Math.cos(radians) * r),
                (float) (center.y + Math.sin(radians) * r)
        );
    }

    public static void drawArc(Canvas target, PointF center, float r, float angle, float measure, Paint style) {
        // Eight steps keep each curve piece at 45 degrees or less.
        drawArcSteps(target, center, r, angle, measure, style, 8, false);
    }

    public static Path arcDegrees(PointF center, float r, float angle, float measure, int minimumSteps, boolean roundSteps, Path target) {
        return arcRadians(center, r, Math.toRadians(angle), Math.toRadians(measure), minimumSteps, roundSteps, target);
    }

    public static Path arcRadians(PointF center, float r, double angle, double measure, int minimumSteps, boolean roundSteps, Path target) {
        if (target == null)
            target = new Path();
        if (measure == 0)
            return target;
        // Arcs wider than one step are split into pieces. Shorter arcs are drawn as one curve.
        if (minimumSteps >= 1 && StrictMath.abs(measure) > TWO_PI / minimumSteps) {
            double step = TWO_PI / minimumSteps;
            double prev = normalizeAngle(angle);
            PointF p1 = pointAtRadians(center, r, prev);
            target.moveTo(p1.x, p1.y);
            if (roundSteps) {
                final boolean positive = measure > 0;
                // normalized start angle + measure is the terminal angle
                final double end = prev + measure;
                // Intermediate points fall on multiples of step; only the first and last pieces
                // may be shorter. With a 45° step, a 10° start and a 100° measure, the points are
                // 45°, 90° and then the end at 110°.
                while (true) {
                    // next is the following multiple of the step in the direction of travel
                    double quotient = prev / step;
                    double next = (positive ? Math.ceil(quotient) : Math.floor(quotient)) * step;
                    // A start that is already on a multiple moves a full step, so no piece has
                    // zero length.
                    if (prev == next)
                        next += (positive ? 1.0 : -1.0) * step;
                    prev = next;
                    boolean last = positive ? end <= prev : end >= prev;
                    PointF p2 = pointAtRadians(center, r, last ? end : prev);
                    cubicBetween(target, center, p1, p2, false);
                    if (last)
                        return target;
                    p1 = p2;
                }
            } else {
                // Splits the arc into equal pieces. A 100° measure with a 45° step gives 3 pieces
                // of about 33.3° each.
                int steps = (int) Math.ceil(StrictMath.abs(measure) / step);
                double theta = measure / steps;
                for (int i = 0; i < steps; i++) {
                    prev += theta;
                    PointF p2 = pointAtRadians(center, r, prev);
                    cubicBetween(target, center, p1, p2, false);
                    p1 = p2;
                }
            }
        } else {
            cubicBetween(target, center,
                    pointAtRadians(center, r, angle),
                    pointAtRadians(center, r, angle + measure), true);
        }
        return target;
    }

    public static void drawArcSteps(Canvas target, PointF center, float r, float angle, float measure, Paint style, int minimumSteps, boolean roundSteps) {
        if (measure == 0) {
            PointF p = pointAtDegrees(center, r, angle);
            target.drawPoint(p.x, p.y, style);
        } else {
            target.drawPath(arcDegrees(center, r, angle, measure, minimumSteps, roundSteps, null), style);
        }
    }
}
