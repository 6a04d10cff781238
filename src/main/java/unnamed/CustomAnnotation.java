/*
 * Places an annotation's content views at a single chart point. The renderer turns the
 * annotation's first point into the view's left and top pixels and lets the view size itself. It
 * reports no grips and draws none, so the interaction finds nothing to resize.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.PointF;
import android.view.ViewGroup;

/**
 * Shows its child views with their top left corner at (x1, y1).
 */
public class CustomAnnotation extends AnnotationBase implements PreviewAnnotation {
    public CustomAnnotation(Context context) {
        super(context);
    }

    @Override
    public ChartRenderer2 createRenderer(AnnotationSurface surface) {
        return new PointAnnotationRenderer<>(this);
    }

    /**
     * Only the first point belongs to this annotation.
     */
    @Override
    public void setCornerCoordinates(Comparable x, Comparable y, int corner) {
        if (corner == 0) {
            setX1(x);
            setY1(y);
        }
    }

    public static class PointAnnotationRenderer<T extends CustomAnnotation> extends AnnotationBase.AnnotationInteraction<T> {
        public PointAnnotationRenderer(T annotation) {
            super(annotation, true);
        }

        @Override
        public void prepare(AnnotationCoordinates coordinates, SurfaceLayout.LayoutParams params) {
            final PointF p1 = coordinates.point1;
            // Pixel coordinates are rounded to whole layout positions, and point2 is never read.
            params.setLeft(Math.round(p1.x));
            params.setTop(Math.round(p1.y));
            // With WRAP_CONTENT the child views decide the size, so no second point is needed.
            params.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
            params.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        }

        /**
         * A single point has no size to change: it is moved, never resized.
         */
        @Override
        public int hitGrip(float x, float y, AnnotationCoordinates coordinates) {
            return -1;
        }

        /**
         * Left empty to match hitGrip, which never reports a grip.
         */
        @Override
        public void drawGrips(Canvas canvas, AnnotationCoordinates coordinates) {
        }
    }
}
