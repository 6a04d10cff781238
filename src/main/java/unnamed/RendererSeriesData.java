/*
 * Adds to the generic series info two doubles, which stay NaN until a hit test lands on a valid
 * point index of an ItemState render pass.
 */
package unnamed;

/**
 * The series info of an XY series: the X and Y values of the data point a hit test found, read
 * from the series' render pass.
 */
public class RendererSeriesData<T extends ChartRendererBase> extends SeriesInfo<T> {
    public double xValue = Double.NaN;
    public double yValue = Double.NaN;

    public RendererSeriesData(T renderableSeries) {
        super(renderableSeries);
    }

    @Override
    public void update(DrawBatch hitTestInfo) {
        super.update(hitTestInfo);

        final RangeHost renderPassData = renderableSeries.getRenderPassData();
        // Any other render pass, or an index outside 0 to size-1, gives NaN: index 5 with 5 values
        // is out of range.
        if (renderPassData instanceof ItemState && pointIndex >= 0 && pointIndex < ((ItemState) renderPassData).xValues.size()) {
            final ItemState state = (ItemState) renderPassData;
            xValue = state.xValues.getItemsArray()[pointIndex];
            yValue = state.yValues.getItemsArray()[pointIndex];
        } else {
            // NaN clears the values of an earlier hit, so a miss shows none.
            xValue = yValue = Double.NaN;
        }
    }

    @Override
    public void clear() {
        super.clear();
        xValue = yValue = Double.NaN;
    }

    /**
     * The value as the series' axis formats it for cursors, or plainly without an axis.
     */
    public static CharSequence format(Axis2 axis, double value) {
        // Without an axis the plain Java text of the value is used: 1.5 becomes "1.5".
        return axis != null ? axis.formatCursorLabel(value) : String.valueOf(value);
    }
}
