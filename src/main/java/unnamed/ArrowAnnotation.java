/*
 * Draws a line annotation as an arrow: a stroked shaft and a filled triangular head at point2. The
 * head's corners come from the shaft's angle and the two head sizes. The shaft ends where it meets
 * the head's base and is clipped to the view before drawing. The corners are kept in fields, so
 * hitTest can also match the head drawn last.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;

public class ArrowAnnotation extends LineAnnotation {

    /**
     * Defaults are 8 and 16, and a change runs refreshCallback.
     */
    public final FloatProperty headLengthProperty = new FloatPropertyImpl(refreshCallback, 8.0f);
    public final FloatProperty headWidthProperty = new FloatPropertyImpl(refreshCallback, 16.0f);

    /**
     * Reused on every draw and rewound after each shape, so the next shape starts empty.
     */
    public final Path arrowPath = new Path();
    public final Paint fillPaint = new Paint();
    public final Paint strokePaint = new Paint();
    /**
     * These keep the head corners from the last draw for hitTest, and they are (0,0) before the
     * first draw.
     */
    public final PointF leftCorner = new PointF();
    public final PointF rightCorner = new PointF();
    public final PointF tipPoint = new PointF();
    public final ClipBounds clipRect = new ClipBounds(new RectF());

    public ArrowAnnotation(Context context) {
        super(context);
    }

    @Override
    public void drawAnnotation(Canvas canvas, PointF point, PointF point2) {
        // Theta points from point2 back toward point. With point (0,0) and point2 (100,0), theta
        // is π, so cos is -1 and sin is 0, which gives corners (84,-8) and (84,8). Head width
        // therefore sets the distance back along the shaft, and head length sets the sideways
        // offset.
        double theta = Math.atan2(point.y - point2.y, point.x - point2.x);
        float sinTheta = (float) Math.sin(theta);
        float cosTheta = (float) Math.cos(theta);

        float headLength = getHeadLength();
        float headWidth = getHeadWidth();

        // Corners of the arrow head, rotated around the end point
        float x1 = (point2.x + ((cosTheta * headWidth) - (sinTheta * headLength)));
        float y1 = (point2.y + ((sinTheta * headWidth) + (cosTheta * headLength)));

        float x2 = (point2.x + ((cosTheta * headWidth) + (sinTheta * headLength)));
        float y2 = (point2.y + ((sinTheta * headWidth) - (cosTheta * headLength)));

        leftCorner.set(x1, y1);
        rightCorner.set(x2, y2);

        // tipPoint gets where the shaft line meets the head's base, (84,0) in the example above.
        // If intersectLines returns false, nothing is drawn.
        if (!GeometryUtils.intersectLines(tipPoint, point, point2, leftCorner, rightCorner)) {
            return;
        }

        clipRect.rect.set(0f, 0f, getWidth(), getHeight());
        clipRect.clipSegment(point, tipPoint);

        arrowPath.moveTo(point.x, point.y);
        arrowPath.lineTo(tipPoint.x, tipPoint.y);
        canvas.drawPath(arrowPath, strokePaint);

        // The path is cleared so that the triangle is not joined to the shaft.
        arrowPath.rewind();

        arrowPath.moveTo(point2.x, point2.y);
        arrowPath.lineTo(x1, y1);
        arrowPath.lineTo(x2, y2);
        arrowPath.close();

        canvas.drawPath(arrowPath, fillPaint);

        arrowPath.rewind();
    }

    @Override
    public void onStrokeChanged(StrokeStyle strokeStyle) {
        // Fill style is set after applyStroke, so the head is filled solid. A null style hides
        // both parts by making them transparent.
        if (strokeStyle != null) {
            strokeStyle.applyStroke(fillPaint);
            strokeStyle.applyStroke(strokePaint);
            fillPaint.setStyle(Paint.Style.FILL);
            return;
        }
        strokePaint.setColor(Color.TRANSPARENT);
        fillPaint.setColor(Color.TRANSPARENT);
    }

    public final float getHeadLength() {
        return headLengthProperty.getValue();
    }

    public final float getHeadWidth() {
        return headWidthProperty.getValue();
    }

    @Override
    public boolean hitTest(float x, float y) {
        // The head is tested against the corners from the last draw and layoutState.point2.
        return super.hitTest(x, y) || GeometryUtils.containsPoint(new PointF(x, y),
                layoutState.point2, leftCorner, rightCorner);
    }

    public final void setHeadLength(float headLength) {
        headLengthProperty.setValue(headLength);
    }

    public final void setHeadWidth(float headWidth) {
        headWidthProperty.setValue(headWidth);
    }
}
