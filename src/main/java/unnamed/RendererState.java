/*
 * Captures what a hit test on a heatmap series found: the base SeriesInfo records the point index
 * and pixel point, then update turns that index into the cell's X, Y and Z values and the series
 * name, and getXValue and getYValue format those through the series' axes. A data series that is
 * not a HeatmapDataSeries, or an index outside its count, leaves NaN values and a null title, the
 * same state clear restores.
 */
package unnamed;

/**
 * The series info of a uniform heatmap: the cell a hit test found, with its X and Y values, its Z
 * value and the data series' name as the title.
 */
public class RendererState extends SeriesInfo<BubbleRenderableSeries2> {
    public String title;
    public double xValue = Double.NaN;
    public double yValue = Double.NaN;
    public double zValue = Double.NaN;

    public RendererState(BubbleRenderableSeries2 renderableSeries) {
        super(renderableSeries);
    }

    /**
     * The point index of the hit is the cell's index in the data series, row by row: with a width
     * of 10, index 23 is column 3 of row 2.
     */
    @Override
    public void update(DrawBatch hitTestInfo) {
        // The base call must come first: it sets pointIndex, which the checks and lookups below
        // read.
        super.update(hitTestInfo);

        final TypedLinkedMap dataSeries = renderableSeries.getDataSeries();
        if (dataSeries instanceof HeatmapDataSeries && pointIndex >= 0 && pointIndex < ((HeatmapDataSeries) dataSeries).getCount()) {
            final HeatmapDataSeries<?, ?, ?> heatmap = (HeatmapDataSeries<?, ?, ?>) dataSeries;
            title = heatmap.getName();
            xValue = Checks.toDouble(heatmap.xValueAt(heatmap.getXIndex(pointIndex)));
            yValue = Checks.toDouble(heatmap.yAt(heatmap.getYIndex(pointIndex)));
            zValue = Checks.toDouble(heatmap.zValues().get(pointIndex));
        } else {
            title = null;
            xValue = yValue = zValue = Double.NaN;
        }
    }

    @Override
    public void clear() {
        super.clear();
        title = null;
        xValue = yValue = zValue = Double.NaN;
    }

    /**
     * The X value as the series' X axis formats it for cursors.
     */
    public final CharSequence getXValue() {
        return RendererSeriesData.format(renderableSeries.getXAxis(), xValue);
    }

    public final CharSequence getYValue() {
        return RendererSeriesData.format(renderableSeries.getYAxis(), yValue);
    }
}
