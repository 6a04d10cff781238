package unnamed;

import android.graphics.Canvas;

import java.util.ArrayList;

public class LineSeriesRenderer extends SeriesRendererBase {
    public LineSeriesRenderer() {
        this(new DefaultSeriesHost(), new PointSeriesTouchHandler());
    }

    public LineSeriesRenderer(DefaultSeriesHost resources, SeriesTouchHandler services) {
        super(resources, services);
    }

    @Override
    public void drawSeries(Canvas canvas, SeriesHost host) {
        // The host must be a DefaultSeriesHost, or the cast throws ClassCastException.
        final PointSeriesBase renderingInfo = (DefaultSeriesHost) host;
        LineDrawer renderer = getServices().getService(LineDrawer.class);
        // begin and end bracket every drawing call made on renderer.
        renderer.begin(canvas, renderingInfo);

        ArrayList<RenderableSeriesState> points = renderingInfo.points;
        float seriesStrokeThickness = getStrokeThickness();

        renderer.drawLines(points, seriesStrokeThickness);

        if (isSelected()) {
            // Selection is drawn at 70% of selectionStrokeThickness; for example, 10 gives 7.
            float seriesSelectionStrokeThickness = selectionStrokeThickness * 0.7F;
            renderer.drawSelection(points, selectionColor, seriesSelectionStrokeThickness, seriesStrokeThickness);
        }

        renderer.end();
    }
}
