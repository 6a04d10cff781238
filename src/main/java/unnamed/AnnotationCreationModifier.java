/*
 * Lets a touch gesture draw an annotation on the parent surface. On down, the factory builds one
 * of the chosen type, it is bound to the configured axes and added to the surface, and the touch
 * point becomes its first corner. Moves and the final up drag the second corner, and then the
 * listener is told and the in-progress annotation is dropped. The annotation field carries state
 * between these touch callbacks.
 */
package unnamed;

import android.graphics.PointF;

public class AnnotationCreationModifier extends ModifierBase2 {
    public final PointF point = new PointF();
    public String xAxisId = "DefaultAxisId";
    public String yAxisId = "DefaultAxisId";
    public AnnotationFactory factory = new DefaultAnnotationFactory();
    /**
     * Passed unchanged to the factory to pick which kind of annotation it builds.
     */
    public int type = 1;
    public ChangeListener listener;

    /**
     * Null between gestures; onMove and onUp do nothing while it is null.
     */
    public Annotation annotation = null;

    public static void setFirstPoint(Annotation annotation, PointF point) {
        // The suspender is closed in finally, so it is released even if an axis conversion throws.
        Closeable2 lock = annotation.getSuspender();
        try {
            Axis2 xAxis = annotation.getXAxis();
            Axis2 yAxis = annotation.getYAxis();
            float x, y;
            // Screen coordinates are swapped when the x-axis is vertical
            if (xAxis.isHorizontal()) {
                x = point.x;
                y = point.y;
            } else {
                x = point.y;
                y = point.x;
            }
            // With a vertical x-axis, a touch at (100, 40) gives 40 to the x-axis and 100 to the
            // y-axis for conversion.
            Comparable dx = xAxis.toDataValue(x);
            Comparable dy = yAxis.toDataValue(y);
            annotation.setX1(dx);
            annotation.setY1(dy);
        } finally {
            lock.close();
        }
    }

    /**
     * Same conversion as setFirstPoint, but writes the second corner (X2, Y2).
     */
    public static void setSecondPoint(Annotation annotation, PointF point) {
        Closeable2 lock = annotation.getSuspender();
        try {
            Axis2 xAxis = annotation.getXAxis();
            Axis2 yAxis = annotation.getYAxis();
            float x, y;
            // Screen coordinates are swapped when the x-axis is vertical
            if (xAxis.isHorizontal()) {
                x = point.x;
                y = point.y;
            } else {
                x = point.y;
                y = point.x;
            }
            Comparable dx = xAxis.toDataValue(x);
            Comparable dy = yAxis.toDataValue(y);
            annotation.setX2(dx);
            annotation.setY2(dy);
        } finally {
            lock.close();
        }
    }

    @Override
    public boolean onDown(TouchPointHandler event) {
        event.fillLastTouchPoint(point, getModifierSurface());
        annotation = createAnnotation(getParentSurface(), factory, type);
        setFirstPoint(annotation, point);
        // A PreviewAnnotation takes only the first point: it is reported at once and cleared, so
        // the moves and up that follow are ignored.
        if (annotation instanceof PreviewAnnotation)
        {
            notifyAnnotationCreated(annotation);
            annotation = null;
        } else {
            // Other annotations start with both corners on the touch point, a zero-size shape that
            // onMove then stretches.
            setSecondPoint(annotation, point);
        }
        return true;
    }

    @Override
    public boolean onMove(TouchPointHandler event) {
        if (annotation != null) {
            point.set(event.lastEvent.getX(), event.lastEvent.getY());
            event.dispatchTouch(point, getModifierSurface());

            setSecondPoint(annotation, point);
        }

        return true;
    }

    @Override
    public boolean onUp(TouchPointHandler event) {
        if (annotation != null) {
            point.set(event.lastEvent.getX(), event.lastEvent.getY());
            event.dispatchTouch(point, getModifierSurface());
            setSecondPoint(annotation, point);
            // The listener hears only about the finished annotation; clearing the field ends the
            // gesture.
            notifyAnnotationCreated(annotation);
            annotation = null;
        }

        return true;
    }

    /**
     * The axis ids are set before the annotation is added to the surface's list.
     */
    public Annotation createAnnotation(AnnotationSurface surface, AnnotationFactory factory, int type) {
        Annotation annotation = factory.createAnnotation(surface, type);
        annotation.setXAxisId(xAxisId);
        annotation.setYAxisId(yAxisId);
        surface.getAnnotations().add(annotation);
        return annotation;
    }

    public final void notifyAnnotationCreated(Annotation annotation) {
        // Does nothing when no listener has been set.
        if (listener != null) {
            listener.onChanged(annotation);
        }
    }

    public final void setListener(ChangeListener value) {
        listener = value;
    }

    public final void setFactory(AnnotationFactory value) {
        factory = value;
    }

    public final void setType(int value) {
        type = value;
    }
}
