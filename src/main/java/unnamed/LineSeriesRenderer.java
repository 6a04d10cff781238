/*
 * Draws a series as arcs through the ArcLayout service fetched on each draw. The order is render,
 * then drawArcs with the extent as stroke thickness, then, only while hit testing is active,
 * hitTest, and finally reset.
 */
package unnamed;

import android.graphics.Canvas;

import java.util.ArrayList;

public class LineSeriesRenderer extends PieDonutRenderableSeriesBase {
    public LineSeriesRenderer() {
        // Defaults to a fresh host and a point touch handler.
        this(new DefaultSeriesHost(), new PointSeriesTouchHandler());
    }

    public LineSeriesRenderer(DefaultSeriesHost resources, SeriesTouchHandler<DefaultSeriesHost> services) {
        super(resources, services);
    }

    @Override
    public void onDraw(Canvas canvas, SeriesHost host) {
        final DefaultSeriesHost renderingInfo = (DefaultSeriesHost) host;
        ArcLayout renderer = getServices().getService(ArcLayout.class);
        // render and reset bracket every drawing call made on renderer.
        renderer.render(canvas, renderingInfo);

        ArrayList<RenderableSeriesState> points = renderingInfo.points;
        float seriesStrokeThickness = getExtent();

        renderer.drawArcs(points, seriesStrokeThickness);

        // Hit testing runs only while it is active, and after the arcs are drawn, so it works on
        // the same points.
        if (isHitTestActive()) {
            // Labels sit at 70% of the radius; for example, 100 gives 70.
            float seriesSelectionStrokeThickness = seriesWidth * 0.7F;
            renderer.hitTest(points, hitPoint, seriesSelectionStrokeThickness, seriesStrokeThickness);
        }

        renderer.reset();
    }
}
