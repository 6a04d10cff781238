package unnamed;

import android.graphics.PointF;

/**
 * Tooltip data for a series with two y values per data point.
 */
public class TooltipLabelData extends SeriesInfo<ChartBase> {

    public TooltipLabelData(ChartBase series) {
        super(series);
    }

    public final PointF cursorPoint = new PointF();
    public Comparable<?> minLabel, maxLabel;
    public int cursorIndex;

    @Override
    public void updateLabels(DrawBatch hitTestInfo, boolean update)
    {
        super.updateLabels(hitTestInfo, update);

        XySeriesSource ds = (XySeriesSource) renderableSeries.getDataSeries();

        // Without a data series, labels, points and cursorIndex keep their earlier values.
        if (ds != null) {
            Comparable yLabel = (Comparable) ds.getXValues().get(dataSeriesIndex);

            minLabel = (Comparable) ds.getYValues().get(dataSeriesIndex);
            maxLabel = (Comparable) ds.getYValues2().get(dataSeriesIndex);

            XyyRenderData ss = (XyyRenderData) renderableSeries.getCurrentRenderPassData();

            // In a vertical chart, screen axes are swapped, so the y coordinate is passed as the x
            // argument.
            if (ss.isVerticalChart())
            {
                xyCoordinate.set(ss.yCoords.get(hitTestInfo.pointIndex), ss.xCoords.get(hitTestInfo.pointIndex));

                // xyCoordinate marks the first y value at the hit point, and cursorPoint marks the
                // second y value at the same x.
                cursorPoint.set(ss.y1Coords.get(hitTestInfo.pointIndex), ss.xCoords.get(hitTestInfo.pointIndex));
            }
            else
            {
                xyCoordinate.set(ss.xCoords.get(hitTestInfo.pointIndex), ss.yCoords.get(hitTestInfo.pointIndex));

                cursorPoint.set(ss.xCoords.get(hitTestInfo.pointIndex), ss.y1Coords.get(hitTestInfo.pointIndex));
            }

            StrokeStyle strokeStyle = renderableSeries.getStrokeStyle();

            // Holds the stroke color, or -1 when no stroke style is set.
            cursorIndex = strokeStyle != null ? strokeStyle.getColor() : -1;
        }
    }

    @Override
    public void clear() {
        super.clear();

        // NaN marks the point as unset until the next update.
        cursorPoint.set(Float.NaN, Float.NaN);
        minLabel = maxLabel = null;
        cursorIndex = 0;
    }

    public final CharSequence getMaxLabel() {
        return formatValue(maxLabel);
    }

    public final CharSequence getMinLabel() {
        return formatValue(minLabel);
    }
}
