package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;

public final class StrokeRenderer extends StrokeRenderableSeries<StrokeSource> {

  public StrokeRenderer(StrokeSource renderableSeries, float strokeThickness) {
    super(renderableSeries, strokeThickness);
  }

  @Override
  public void beginDraw(Canvas canvas) {
    StrokeRenderableSeries.preparePaint(paint, canvas, ((StrokeSource)source).antiAliasing);
    // Style is set to STROKE after the shared preparation, so shapes draw as outlines only.
    paint.setStyle(Paint.Style.STROKE);
  }
}
