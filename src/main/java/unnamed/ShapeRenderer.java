package unnamed;

import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;

public class ShapeRenderer extends PaintRendererBase<RadialGradientStyle> {
    public ShapeRenderer(RadialGradientStyle brushStyle, float thickness, ModifierScope canvasRenderManager) {
        super(brushStyle, thickness, canvasRenderManager);
    }

    @Override
    public void renderPath(Canvas canvas, Path path) {
        // The paint is set up from this path before every draw, since it depends on the shape's
        // geometry.
        preparePathPaint(canvas, path);
        canvas.drawPath(path, paint);
    }

    @Override
    public void renderOval(Canvas canvas, RectF boundingRect) {
        // Same for ovals and rectangles: the paint follows each bounding rectangle.
        prepareRectPaint(canvas, boundingRect);
        canvas.drawOval(boundingRect, paint);
    }

    @Override
    public void renderRect(Canvas canvas, RectF boundingRect) {
        prepareRectPaint(canvas, boundingRect);
        canvas.drawRect(boundingRect, paint);
    }

    @Override
    public int getFirstIndex() {
        // brushStyle.colors must not be empty, or this throws ArrayIndexOutOfBoundsException.
        return brushStyle.colors[0];
    }
}
