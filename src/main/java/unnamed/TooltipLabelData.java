package unnamed;

import android.graphics.PointF;

/**
 * Tooltip data for a series with two y values per data point.
 */
public class TooltipLabelData extends MinMaxSeriesLabels<ChartBase> {

    public TooltipLabelData(ChartBase series) {
        super(series);
    }

    public final PointF cursorPoint = new PointF();
    public int cursorIndex;
    // The name of the series' data series, shown over the values; null without one.
    public String header;

    @Override
    public void update(DrawBatch hitTestInfo)
    {
        super.update(hitTestInfo);
        header = renderableSeries.getDataSeries() != null ? renderableSeries.getDataSeries().getName() : null;

        final RangeHost renderPassData = renderableSeries.getRenderPassData();

        // Without a band pass holding the hit point, labels, points and cursorIndex keep their
        // earlier values.
        if (renderPassData instanceof OverlayRenderPassData && pointIndex >= 0 && pointIndex < ((OverlayRenderPassData) renderPassData).y1Values.size()) {
            final OverlayRenderPassData ss = (OverlayRenderPassData) renderPassData;

            minimum = ss.yValues.get(pointIndex);
            maximum = ss.y1Values.get(pointIndex);

            // In a vertical chart, screen axes are swapped, so the y coordinate is passed as the x
            // argument.
            if (ss.swapped)
            {
                point.set(ss.yCoordinates.get(pointIndex), ss.xCoordinates.get(pointIndex));

                // point marks the first y value at the hit point, and cursorPoint marks the
                // second y value at the same x.
                cursorPoint.set(ss.y1Coordinates.get(pointIndex), ss.xCoordinates.get(pointIndex));
            }
            else
            {
                point.set(ss.xCoordinates.get(pointIndex), ss.yCoordinates.get(pointIndex));

                cursorPoint.set(ss.xCoordinates.get(pointIndex), ss.y1Coordinates.get(pointIndex));
            }

            // The second line is drawn with the border stroke.
            StrokeStyle strokeStyle = renderableSeries.getBorderStrokeStyle();

            // Holds the second line's stroke color, or -1 when no stroke style is set.
            cursorIndex = strokeStyle != null ? strokeStyle.getColor() : -1;
        }
    }

    @Override
    public void clear() {
        super.clear();

        // NaN marks the point as unset until the next update.
        cursorPoint.set(Float.NaN, Float.NaN);
        cursorIndex = 0;
    }

    public final CharSequence getMaxLabel() {
        return maximumLabel();
    }

    public final CharSequence getMinLabel() {
        return minimumLabel();
    }
}
