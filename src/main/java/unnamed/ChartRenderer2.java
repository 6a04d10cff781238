package unnamed;

import android.graphics.Canvas;

/**
 * Renderer contract: layout input goes in through prepare, painting through draw, plus hit testing
 * and selection drawing.
 */
public interface ChartRenderer2 {

    void prepare(r3 annotationCoordinates, va.a layoutParams);

    void draw(Canvas canvas);

    void setViewport(float x, float y, int value);

    vz hitTest(float x, float y, sz listener);

    boolean hasSelectionAt(final r3 coordinates, final a00 renderable);

    void drawSelection(final r3 coordinates, final float x, final float y, final a00 renderable);
}
