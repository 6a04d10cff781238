/*
 * Radial gradient brush that refreshes its shader for each shape's bounds before drawing a path,
 * oval or rectangle with the shared paint.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;

public class ShapeRenderer extends BrushBase<RadialGradientStyle> {
    public ShapeRenderer(RadialGradientStyle brushStyle, float thickness, ModifierScope canvasRenderManager) {
        super(brushStyle, thickness, canvasRenderManager);
    }

    @Override
    public void drawPath(Canvas canvas, Path path) {
        updateShaderForPath(canvas, path);
        canvas.drawPath(path, paint);
    }

    @Override
    public void drawEllipse(Canvas canvas, RectF boundingRect) {
        updateShaderForRect(canvas, boundingRect);
        canvas.drawOval(boundingRect, paint);
    }

    @Override
    public void drawRectangle(Canvas canvas, RectF boundingRect) {
        updateShaderForRect(canvas, boundingRect);
        canvas.drawRect(boundingRect, paint);
    }

    @Override
    public int getColor() {
        // The gradient's first color is reported as the brush color, so an empty color array
        // throws.
        return style.colors[0];
    }
}
