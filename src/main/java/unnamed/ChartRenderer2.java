package unnamed;

import android.graphics.Canvas;

/**
 * Annotation adorner contract: layout input goes in through prepare, painting through
 * drawAnnotation, plus hit testing of grips and body and the moves a drag makes.
 */
public interface ChartRenderer2 {

    void prepare(AnnotationCoordinates annotationCoordinates, SurfaceLayout.LayoutParams layoutParams);

    void drawAnnotation(Canvas canvas);

    void moveHandle(float x, float y, int value);

    DragCallback hitTestHandle(float x, float y, SeriesEventListener listener);

    boolean isInSurface(final AnnotationCoordinates coordinates, final ChartRenderable renderable);

    void moveAnnotation(final AnnotationCoordinates coordinates, final float x, final float y, final ChartRenderable renderable);
}
