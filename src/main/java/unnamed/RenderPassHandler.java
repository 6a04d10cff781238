/*
 * Contract for one render pass over point series data: draw it on a Canvas, hit-test a touch point
 * against the active series using a radius and stroke thickness, and reset.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.PointF;

import java.util.List;

public interface RenderPassHandler<TRenderPassData extends PointSeriesBase> {
    void render(Canvas canvas, TRenderPassData renderPassData);
    void hitTest(List<RenderableSeriesState> activeSeries, PointF location, float hitTestRadius, float touchStrokeThickness);
    void reset();
}
