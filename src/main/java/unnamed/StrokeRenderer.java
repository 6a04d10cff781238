/*
 * Prepares the paint to draw outlines for a handle style. The bounds come from the style's fill
 * style and the stroke width, then the paint is set to stroke only.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;

public final class StrokeRenderer extends StrokeRenderableSeries<HandleStyle> {

  public StrokeRenderer(HandleStyle renderableSeries, float strokeThickness) {
    super(renderableSeries, strokeThickness);
  }

  @Override
  public void beginDraw(Canvas canvas) {
    StrokeRenderableSeries.applyPaintBounds(paint, canvas, style.fillStyle, strokeWidth);
    // Set after applyPaintBounds, so the stroke style holds whatever that call set on the paint.
    paint.setStyle(Paint.Style.STROKE);
  }
}
