/*
 * Holds a hit test's result for one series: update copies the hit flag, point index and pixel
 * point from a DrawBatch and the colour from the series' stroke, and clear returns to the no-hit
 * state of index -1 and a NaN point. Subclasses extend both to add their own values.
 */
package unnamed;

import android.graphics.PointF;

/**
 * The values of one series at the point a hit test found, as tooltips and labels show them.
 */
public class SeriesInfo<T extends RenderableSeries> {
    public final T renderableSeries;

    public int seriesColor;
    public boolean isHit;
    /**
     * -1 means no point was found.
     */
    public int pointIndex = -1;

    // The data point found, in pixels.
    public final PointF point = new PointF(Float.NaN, Float.NaN);

    public SeriesInfo(T renderableSeries) {
        this.renderableSeries = renderableSeries;
    }

    /**
     * Takes the point a hit test of the series found; the colour is the series' stroke colour.
     */
    public void update(DrawBatch hitTestInfo) {
        isHit = hitTestInfo.isHit;
        pointIndex = hitTestInfo.pointIndex;
        // Copies the coordinates into this object's own PointF, so later changes to the DrawBatch
        // do not reach it.
        point.set(hitTestInfo.point);

        final StrokeStyle stroke = renderableSeries.getStrokeStyle();
        // Without a stroke the previous colour is kept.
        if (stroke != null) {
            seriesColor = stroke.getColor();
        }
    }

    /**
     * A value as the series' Y axis formats it for cursors; empty for none.
     */
    public final CharSequence formatValue(Comparable<?> value) {
        return value != null ? RendererSeriesData.format(renderableSeries.getYAxis(), Checks.toDouble(value)) : "";
    }

    public void clear() {
        isHit = false;
        pointIndex = -1;
        point.set(Float.NaN, Float.NaN);
    }
}
