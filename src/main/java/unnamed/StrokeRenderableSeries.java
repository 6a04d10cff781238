/*
 * A stroke brush that sets up its paint once, from a stroke style and a width. It then draws
 * lines, ovals, rectangles and polylines on a canvas. Each draw method first calls the subclass
 * hook beginDraw and then hands off to a StrokeRenderer chosen at construction: a Path-based one
 * for dashed styles, or direct Canvas calls otherwise. Both renderers draw with the single paint
 * set up here.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

public abstract class StrokeRenderableSeries<T extends StrokeStyle> extends PaintHolder implements Brush {

    public final T style;

    public final boolean hidden;

    public final float strokeWidth;

    public final StrokeRenderer renderer;

    public StrokeRenderableSeries(final T strokeStyle, final float strokeWidth) {
        this.style = strokeStyle;
        this.strokeWidth = strokeWidth;
        // Dashes need at least an on interval and an off interval, so a null, empty or one-element
        // array selects the direct renderer.
        final boolean withDashes = strokeStyle.dashIntervals != null && strokeStyle.dashIntervals.length >= 2;
        // Visibility is read once, here; hidden is final and is not updated afterwards.
        hidden = !strokeStyle.isVisible();
        strokeStyle.applyStrokeWithAlpha(paint, strokeWidth);
        renderer = withDashes ? new PathStrokeRenderer(paint) : new LineStrokeRenderer(paint);
    }

    @Override
    public void disposeInternal() { }

    public abstract void beginDraw(final Canvas canvas);

    public static void applyPaintBounds(final Paint paint, final Canvas canvas, final PaintStyle paintStyle, final float opacity) {
        // The paint style's bounds span the whole canvas, from 0,0 to its width and height.
        paintStyle.applyPaintWithAlpha(paint, opacity, 0, 0, canvas.getWidth(), canvas.getHeight());
    }

    public final void drawLine(final Canvas canvas, final float startX, final float startY,
                               final float endX, final float endY) {
        beginDraw(canvas);
        renderer.drawLine(canvas, startX, startY, endX, endY);
    }

    public final void drawOval(final Canvas canvas, final RectF rect) {
        beginDraw(canvas);
        renderer.drawOval(canvas, rect);
    }

    public final void drawLines(final Canvas canvas, final float[] pts, final int index, final int count) {
        beginDraw(canvas);
        renderer.drawLines(canvas, pts, index, count);
    }

    public final void drawRect(final Canvas canvas, final float left, final float top, final float right,
                               final float bottom) {
        beginDraw(canvas);
        renderer.drawRect(canvas, left, top, right, bottom);
    }

    /**
     * Draws a connected polyline through count / 2 points, rather than separate segments.
     */
    public final void drawLinesWithStyle(final Canvas canvas, final float[] pts, final int index, final int count) {
        beginDraw(canvas);
        renderer.drawPoints(canvas, pts, index, count);
    }

    @Override
    public final int getColor() { return this.style.getColor(); }

    @Override
    public final boolean isAntiAlias() { return this.style.antiAlias; }

    @Override
    public final float getStrokeWidth() { return this.style.strokeWidth; }

    @Override
    public final boolean isHidden() { return hidden; }

    @SuppressWarnings("RedundantIfStatement")
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        final StrokeRenderableSeries that = (StrokeRenderableSeries) o;
        if (Float.compare(that.strokeWidth, strokeWidth) != 0) return false;
        if (!style.equals(that.style)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int result = style.hashCode();
        // -0.0f != +0.0f is false, so both zeros hash to 0; any other width hashes by its bit
        // pattern.
        result = 31 * result + (strokeWidth != +0.0f ? Float.floatToIntBits(strokeWidth) : 0);
        return result;
    }

    /**
     * Draws with a paint it does not set up itself; coordinate arrays hold x,y pairs, read from
     * index for count floats.
     */
    public static abstract class StrokeRenderer {

        public final Paint paint;

        public StrokeRenderer(final Paint paint) {
            this.paint = paint;
        }

        public abstract void drawLine(final Canvas canvas, final float startX, final float startY,
                                      final float endX, final float endY);

        public abstract void drawOval(final Canvas canvas, final RectF rect);

        public abstract void drawLines(final Canvas canvas, final float[] pts, final int index, final int count);

        public abstract void drawRect(final Canvas canvas, final float left, final float top, final float right,
                                      final float bottom);

        public abstract void drawPoints(final Canvas canvas, final float[] pts, final int index, final int count);
    }

    public static final class LineStrokeRenderer extends StrokeRenderer {

        public LineStrokeRenderer(final Paint paint) {
            super(paint);
        }

        @Override
        public final void drawLine(final Canvas canvas, final float startX, final float startY,
                                   final float endX, final float endY) {
            canvas.drawLine(startX, startY, endX, endY, paint);
        }

        @Override
        public final void drawOval(final Canvas canvas, final RectF rect) {
            canvas.drawOval(rect, paint);
        }

        @Override
        public final void drawLines(final Canvas canvas, final float[] pts, final int index, final int count) {
            canvas.drawLines(pts, index, count, paint);
        }

        @Override
        public final void drawRect(final Canvas canvas, final float left, final float top, final float right,
                                   final float bottom) {
            canvas.drawRect(left, top, right, bottom, paint);
        }

        @Override
        public final void drawPoints(final Canvas canvas, final float[] pts, final int index, final int count) {
            // drawLines joins floats in groups of four, so a polyline needs two passes: the first
            // draws p0-p1 and p2-p3, and the second starts one point later to draw p1-p2. With 4
            // points, count is 8, and passes of 8 and 4 floats give p0-p1, p2-p3 and then p1-p2.
            // With 3 points, count is 6, and passes of 4 and 4 floats give p0-p1 and then p1-p2.
            final int xCount = (count % 4 == 0) ? count : count - 2;
            canvas.drawLines(pts, index, xCount, paint);
            canvas.drawLines(pts, index + 2, (count % 4 == 0) ? count - 4 : count - 2, paint);
        }
    }

    public static final class PathStrokeRenderer extends StrokeRenderer {

        /**
         * Reused by every draw and rewound after each one, so each call starts from an empty path.
         */
        public final Path path = new Path();

        public PathStrokeRenderer(final Paint paint) {
            super(paint);
        }

        @Override
        public final void drawLine(final Canvas canvas, final float startX, final float startY,
                                   final float endX, final float endY) {
            path.moveTo(startX, startY);
            path.lineTo(endX, endY);
            canvas.drawPath(path, paint);
            path.rewind();
        }

        @Override
        public final void drawOval(final Canvas canvas, final RectF rect) {
            path.addOval(rect, Path.Direction.CW);
            canvas.drawPath(path, paint);
            path.rewind();
        }

        @Override
        public final void drawLines(final Canvas canvas, final float[] pts, int index, final int count) {
            // Draws count / 4 segments, each with its own moveTo and lineTo, all stroked in one
            // drawPath call; any leftover floats are ignored.
            for (int i = 0, xCount = count / 4; i < xCount; i++) {
                path.moveTo(pts[index++], pts[index++]);
                path.lineTo(pts[index++], pts[index++]);
            }
            canvas.drawPath(path, paint);
            path.rewind();
        }

        @Override
        public final void drawRect(final Canvas canvas, final float left, final float top, final float right,
                                   final float bottom) {
            path.addRect(left, top, right, bottom, Path.Direction.CW);
            canvas.drawPath(path, paint);
            path.rewind();
        }

        @Override
        public final void drawPoints(final Canvas canvas, final float[] pts, int index, final int count) {
            // One moveTo to the first point, then a lineTo for each of the remaining count / 2 - 1
            // points, giving a single open path.
            path.moveTo(pts[index++], pts[index++]);

            for (int i = 1, xCount = count / 2; i < xCount; i++) {
                path.lineTo(pts[index++], pts[index++]);
            }

            canvas.drawPath(path, paint);
            path.rewind();
        }
    }
}
