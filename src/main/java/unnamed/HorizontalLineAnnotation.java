/*
 * Draws a horizontal line at the first anchor's y. Its horizontal extent comes from one method,
 * getLineExtent, which drawing, hit testing and the selection path all call, so they share one
 * rule. The nested renderer builds the selection path in surface-offset coordinates and places
 * each label by its AnnotationPosition. It also makes dragging a label move the annotation.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.Rect;
import android.view.Gravity;

import com.ixvevio.charting.visuals.annotations.AnnotationPosition;

/**
 * A line across the whole width of its surface at y1, with labels placed around it or on the Y
 * axis.
 */
public class HorizontalLineAnnotation extends AnnotatedSeriesBase {
    /**
     * Gravity.START (or LEFT) runs the line from the left edge to x1, Gravity.END (or RIGHT) from
     * x1 to the right edge; any other gravity across the whole width.
     */
    public int horizontalGravity = Gravity.FILL_HORIZONTAL;

    public HorizontalLineAnnotation(Context context) {
        super(context);
    }

    public final void setHorizontalGravity(int horizontalGravity) {
        this.horizontalGravity = horizontalGravity;
        // invalidate makes the next draw pick up the new extent.
        invalidate();
    }

    /**
     * The left and right ends of the line for the x1 pixel given.
     */
    public final float[] getLineExtent(float x1) {
        // START and END are resolved against the layout direction first; in a right-to-left layout
        // START becomes RIGHT, so the line runs from x1 to the right edge.
        switch (Gravity.getAbsoluteGravity(horizontalGravity, getLayoutDirection()) & Gravity.HORIZONTAL_GRAVITY_MASK) {
            case Gravity.LEFT:
                return new float[]{0, x1};
            case Gravity.RIGHT:
                return new float[]{x1, getWidth()};
            default:
                // Example: width 500, x1 120: LEFT gives 0..120, RIGHT 120..500, FILL_HORIZONTAL
                // or CENTER_HORIZONTAL 0..500.
                return new float[]{0, getWidth()};
        }
    }

    @Override
    public Axis2 getUsedAxis() {
        return getYAxis();
    }

    /**
     * An Auto label sits on the Y axis.
     */
    @Override
    public AnnotationPosition getDefaultPlacement() {
        return AnnotationPosition.Axis;
    }

    @Override
    public ChartRenderer2 createRenderer(AnnotationSurface surface) {
        return new HorizontalLineRenderer(this);
    }

    @Override
    public void drawAnnotation(Canvas canvas, PointF start, PointF end) {
        // start.x only matters for LEFT or RIGHT gravity; start.y fixes the line's height.
        final float[] extent = getLineExtent(start.x);
        canvas.drawLine(extent[0], start.y, extent[1], start.y, linePaint);
    }

    /**
     * Hit when the point is closer than 14 to the line and between its ends.
     */
    @Override
    public boolean hitTest(float x, float y) {
        final float[] extent = getLineExtent(layoutState.point1.x);
        // Example: with the line at y 200, a touch at y 210 hits and one at 214 misses; x must lie
        // within the extent, ends included.
        return Math.abs(y - layoutState.point1.y) < 14f && x >= extent[0] && x <= extent[1];
    }

    public static class HorizontalLineRenderer extends AnnotationsRenderer<HorizontalLineAnnotation> {
        public HorizontalLineRenderer(HorizontalLineAnnotation annotation) {
            super(annotation, true);
        }

        /**
         * The selection follows the drawn line, offset by the surface bounds.
         */
        @Override
        public void buildSelectionPath(Path path, AnnotationCoordinates coordinates) {
            final float[] extent = annotation.getLineExtent(coordinates.point1.x);
            final Rect bounds = coordinates.annotationsSurfaceBounds;
            // The extent and y are local to the annotation surface, so bounds.left and bounds.top
            // shift them: bounds left 40, top 10, extent 0..300 and y 50 give a path from (40, 60)
            // to (340, 60).
            path.moveTo(bounds.left + extent[0], bounds.top + coordinates.point1.y);
            path.lineTo(bounds.left + extent[1], bounds.top + coordinates.point1.y);
        }

        /**
         * Dragging a label drags its line.
         */
        @Override
        public DragCallback createHitInfo(AnnotationLabel label) {
            return new MoveDragCallback(annotation);
        }

        /**
         * Places the label whose layout params these are: above the line for the Top positions,
         * below it for the Bottom ones, centred on it for Left, Right and Axis; at the left edge,
         * the middle or the right edge of the surface as the position says.
         */
        @Override
        public void drawAnnotation(AnnotationCoordinates coordinates, SurfaceLayout.LayoutParams lp, AnnotationPosition placement) {
            AnnotationLabel label = null;
            // Labels are matched by identity of their layout params; if none match nothing is
            // placed, and if several did the last would win.
            for (int i = 0; i < annotation.annotations.size(); i++) {
                if (annotation.annotations.get(i).layoutParams == lp) {
                    label = annotation.annotations.get(i);
                }
            }
            if (label == null) {
                return;
            }

            final int width = label.getMeasuredWidth();
            final int height = label.getMeasuredHeight();
            final int surfaceWidth = coordinates.annotationsSurfaceBounds.width();
            final float y = coordinates.point1.y;

            final float top;
            switch (placement) {
                case Top:
                case TopLeft:
                case TopRight:
                    top = y - height;
                    break;
                case Bottom:
                case BottomLeft:
                case BottomRight:
                    top = y;
                    break;
                default:
                    // Example: label height 20, line at y 100: Top placements give top 80, Bottom
                    // ones 100, the others 90.
                    top = y - height / 2f;
            }

            final int left;
            switch (placement) {
                case Top:
                case Bottom:
                    // Integer division: a surface 401 wide and a label 100 wide give left 150.
                    left = (surfaceWidth - width) / 2;
                    break;
                case Right:
                case TopRight:
                case BottomRight:
                    left = surfaceWidth - width;
                    break;
                default:
                    // Left, TopLeft, BottomLeft, Axis and any other position sit at the left edge.
                    left = 0;
            }

            lp.setLeft(left);
            // Neither value adds the surface-bounds offset that buildSelectionPath adds.
            lp.setTop(Math.round(top));
        }
    }
}
