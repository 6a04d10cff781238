/*
 * Draws a circular annotation grip with a fill paint and an outline paint, and hit-tests touches
 * against the same radius, so the drawn circle and the grabbable area match.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;

/**
 * The round handle drawn at a corner of a selected annotation; a touch within its radius grabs it.
 */
public class ResizingGrip {
    public final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final float radius;

    public ResizingGrip(int fillColor, int strokeColor, float radius) {
        this.radius = radius;
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setColor(fillColor);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setColor(strokeColor);
    }

    /**
     * Draws the grip centred on (x, y).
     */
    public void draw(Canvas canvas, float x, float y) {
        // The fill is drawn before the stroke so the outline stays on top of it.
        canvas.drawCircle(x, y, radius, fillPaint);
        canvas.drawCircle(x, y, radius, strokePaint);
    }

    /**
     * True when (x, y) lies within the radius of a grip centred on (gripX, gripY).
     */
    public boolean isHit(float x, float y, float gripX, float gripY) {
        // The test is inclusive: with radius 10, a touch exactly 10 px from the centre returns
        // true.
        return GeometryUtils.distance(x, y, gripX, gripY) <= radius;
    }
}
