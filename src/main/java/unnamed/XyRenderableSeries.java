/*
 * Tooltip view for an XY series that turns the hit point into lines of text. It formats X and Y
 * through the series' own axes and takes its colour from the series info.
 */
package unnamed;

import android.content.Context;

/**
 * The tooltip of an XY series: its X and Y values at the hit point, in the series' colour, with a
 * marker on the point.
 */
public class XyRenderableSeries extends MarkerSeriesInfoView<RendererSeriesData<? extends ChartRendererBase>> {
    public XyRenderableSeries(Context context, RendererSeriesData<? extends ChartRendererBase> seriesInfo) {
        super(context, seriesInfo);
    }

    @Override
    public void applyInfo(RendererSeriesData<? extends ChartRendererBase> seriesInfo) {
        final RenderableSeries series = seriesInfo.renderableSeries;
        final StringBuilder text = new StringBuilder()
                .append("X: ").append(RendererSeriesData.format(series.getXAxis(), seriesInfo.xValue)).append('\n')
                .append("Y: ").append(RendererSeriesData.format(series.getYAxis(), seriesInfo.yValue));
        // An XYZ series' info labels its point with the Z value too.
        if (seriesInfo instanceof PointLabelProvider) {
            // getLabelText supplies the Z line as ready text, so it does not go through an axis
            // formatter the way X and Y do.
            text.append('\n').append("Z: ").append(((PointLabelProvider<?>) seriesInfo).getLabelText());
        }
        setText(text);
        setSeriesColor(seriesInfo.seriesColor);
    }
}
