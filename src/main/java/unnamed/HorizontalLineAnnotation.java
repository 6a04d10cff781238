package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.PointF;

import com.ixvevio.charting.visuals.annotations.AnnotationPosition;

/**
 * A line across the whole width of its surface at y1, with labels placed around it or on the Y
 * axis.
 */
public class HorizontalLineAnnotation extends AnnotatedSeriesBase {
    public HorizontalLineAnnotation(Context context) {
        super(context);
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
        canvas.drawLine(0, start.y, getWidth(), start.y, linePaint);
    }

    /**
     * Hit when the point is closer than 14 to the line.
     */
    @Override
    public boolean hitTest(float x, float y) {
        return Math.abs(y - layoutState.point1.y) < 14f;
    }

    public static class HorizontalLineRenderer extends AnnotationsRenderer<HorizontalLineAnnotation> {
        public HorizontalLineRenderer(HorizontalLineAnnotation annotation) {
            super(annotation, true);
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
                    top = y - height / 2f;
            }

            final int left;
            switch (placement) {
                case Top:
                case Bottom:
                    left = (surfaceWidth - width) / 2;
                    break;
                case Right:
                case TopRight:
                case BottomRight:
                    left = surfaceWidth - width;
                    break;
                default:
                    left = 0;
            }

            lp.setLeft(left);
            lp.setTop(Math.round(top));
        }
    }
}
