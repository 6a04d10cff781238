/*
 * Draws a straight line annotation between the two layout points in layoutState. The stroke lives
 * in an observable property whose listener restyles linePaint and requests a redraw. onDraw copies
 * the layout points into start and end and calls drawAnnotation, the hook subclasses override.
 * Corner indices 0 and 3 stand for the two endpoints in both setCornerCoordinates and the
 * adorner's hitGrip. The adorner draws grips and the selection path shifted by the annotation
 * surface's bounds.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/**
 * An annotation drawn as a single segment between layoutState.point1 and point2. Subclasses
 * change the drawing and react to stroke changes.
 */
public class LineAnnotation extends AnnotationBase {
    /**
     * Any change restyles linePaint through onStrokeChanged and then posts an invalidate, so the
     * new stroke appears on the next draw.
     */
    public final ObservableValue<StrokeStyle> strokeProperty = new ObservableProperty<>(new ObservableProperty.ChangeListener() {
        @Override
        public void onPropertyChanged(Object oldValue, Object newValue) {
            LineAnnotation.this.onStrokeChanged(Preconditions.castOrNull(newValue, StrokeStyle.class));
            LineAnnotation.this.postInvalidate();
        }
    }, null);
    /**
     * Scratch points refilled from layoutState on each draw, so onDraw does not allocate.
     */
    public final PointF start = new PointF();
    public final PointF end = new PointF();
    public final Paint linePaint = new Paint();

    public LineAnnotation(Context context) {
        super(context);
        setDrawEnabled();
    }

    /**
     * All three background setters are ignored, so the view keeps no background whatever a caller
     * passes.
     */
    @Override
    public void setBackgroundColor(int color) {
    }

    @Override
    public void setBackground(Drawable background) {
    }

    @Override
    public void setBackgroundResource(int resid) {
    }

    /**
     * Views flagged not to draw skip onDraw; clearing the flag lets this one paint its line.
     */
    private void setDrawEnabled() {
        setWillNotDraw(false);
    }

    /**
     * An explicit stroke is stored with setValueAndDisableNotifications. The style update in
     * applyStyle goes through setValueIfEnabled instead.
     */
    public final void setStroke(StrokeStyle stroke) {
        this.strokeProperty.setValueAndDisableNotifications(stroke);
    }

    public final StrokeStyle getStroke() {
        return this.strokeProperty.getValue();
    }

    @Override
    public ChartRenderer2 createRenderer(AnnotationSurface parent) {
        return new LineAnnotationAdorner<>(this, true);
    }

    @Override
    public boolean hitTestWithSelection(float x, float y, HitTestMode args) {
        // Converts from the coordinates of args.getView() into this view's local space before
        // testing against the segment.
        PointF point = new PointF(x, y);
        CoordinateUtils.convertToLocal(args.getView(), point, this);
        return hitTest(point.x, point.y);
    }

    @Override
    public boolean hitTest(float x, float y) {
        AnnotationCoordinates coordinates = this.layoutState;
        PointF pointF = coordinates.point1;
        float point1X = pointF.x;
        float point1Y = pointF.y;
        PointF pointF2 = coordinates.point2;
        // A hit needs the distance to the segment between the two layout points, as GeometryUtils
        // measures it, to be under 14.
        return GeometryUtils.distanceToSegment(x, y, point1X, point1Y, pointF2.x, pointF2.y) < 14.0f;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // drawAnnotation gets copies, so a subclass that changes start or end leaves layoutState
        // untouched.
        this.start.set(this.layoutState.point1);
        this.end.set(this.layoutState.point2);
        drawAnnotation(canvas, this.start, this.end);
    }

    @Override
    public void setCornerCoordinates(Comparable x, Comparable y, int cornerIndex) {
        // Index 0 moves the first endpoint and 3 the second; any other index is ignored. These are
        // the values hitGrip returns.
        if (cornerIndex == 0) {
            setX1(x);
            setY1(y);
        } else if (cornerIndex == 3) {
            setX2(x);
            setY2(y);
        }
    }

    @Override
    public void applyStyle(StyleContext styleContext) {
        super.applyStyle(styleContext);
        this.strokeProperty.setValueIfEnabled(styleContext.getAnnotationStrokeStyle());
    }

    /**
     * Overridable drawing hook; the default draws one segment with linePaint in this view's
     * coordinates.
     */
    public void drawAnnotation(Canvas canvas, PointF start2, PointF end2) {
        canvas.drawLine(start2.x, start2.y, end2.x, end2.y, linePaint);
    }

    /**
     * A null style hides the line by making its paint transparent.
     */
    public void onStrokeChanged(StrokeStyle newValue) {
        if (newValue != null) {
            newValue.applyStroke(linePaint);
        } else {
            linePaint.setColor(Color.TRANSPARENT);
        }
    }

    /**
     * Editing adorner for line annotations: grips at both endpoints, grip hit testing, a selection
     * outline along the segment, and a layout anchored at the surface origin.
     */
    public static class LineAnnotationAdorner<T extends LineAnnotation> extends AnnotationBase.AnnotationInteraction<T> {
        public LineAnnotationAdorner(T annotation, boolean editable) {
            super(annotation, editable);
        }

        @Override
        public void drawGrips(Canvas canvas, AnnotationCoordinates coordinates) {
            // Grips are drawn in surface coordinates, so each layout point is shifted by the
            // surface's left and top. With left 10, top 20 and point1 (5, 5), the first grip lands
            // at (15, 25).
            Rect rect = coordinates.annotationsSurfaceBounds;
            int surfaceLeft = rect.left;
            int surfaceTop = rect.top;
            PointF pointF = coordinates.point1;
            float point1X = ((float) surfaceLeft) + pointF.x;
            float point1Y = ((float) surfaceTop) + pointF.y;
            PointF pointF2 = coordinates.point2;
            float point2X = ((float) surfaceLeft) + pointF2.x;
            float point2Y = ((float) surfaceTop) + pointF2.y;
            ResizingGrip resizingGrip = ((LineAnnotation) this.annotation).getResizingGrip();
            resizingGrip.draw(canvas, point1X, point1Y);
            resizingGrip.draw(canvas, point2X, point2Y);
        }

        @Override
        public void prepare(AnnotationCoordinates coordinates, SurfaceLayout.LayoutParams params) {
            // Places the adorner at the surface origin with width and height both -1, whatever the
            // coordinates hold.
            params.setLeft(0);
            params.setTop(0);
            params.setWidth(-1);
            params.setHeight(-1);
        }

        @Override
        public int hitGrip(float x, float y, AnnotationCoordinates coordinates) {
            PointF pointF = coordinates.point1;
            float point1X = pointF.x;
            float point1Y = pointF.y;
            PointF pointF2 = coordinates.point2;
            float point2X = pointF2.x;
            float point2Y = pointF2.y;
            ResizingGrip resizingGrip = ((LineAnnotation) this.annotation).getResizingGrip();
            if (resizingGrip.isHit(x, y, point1X, point1Y)) {
                return 0;
            }
            if (resizingGrip.isHit(x, y, point2X, point2Y)) {
                return 3;
            }
            return -1;
        }

        @Override
        public void buildSelectionPath(Path path, AnnotationCoordinates coordinates) {
            PointF pointF = coordinates.point1;
            float point1X = pointF.x;
            Rect rect = coordinates.annotationsSurfaceBounds;
            float surfaceLeft = (float) rect.left;
            float point1Y = pointF.y;
            float surfaceTop = (float) rect.top;
            PointF pointF2 = coordinates.point2;
            float point2X = pointF2.x + surfaceLeft;
            float point2Y = pointF2.y + surfaceTop;
            path.moveTo(point1X + surfaceLeft, point1Y + surfaceTop);
            path.lineTo(point2X, point2Y);
        }
    }
}
