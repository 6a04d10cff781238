/*
 * Factory that creates data wrappers and renderers for ChartRendererBase series. createDataSeries
 * wraps a ClosedLinesSeries in RangeSelectionModifier and any other series in RendererSeriesData.
 * createRenderer builds an XyRenderableSeries and wraps it in DecoratedRenderer when Decorator is
 * requested.
 */
package unnamed;

import android.content.Context;

public class ChartFactory2 extends RendererFactoryBase<ChartRendererBase, RendererSeriesData<? extends ChartRendererBase>> {

    public ChartFactory2() {
        this(ChartRendererBase.class);
    }

    public ChartFactory2(Class<ChartRendererBase> gClass) {
        super(gClass);
    }

    @Override
    public RendererSeriesData<? extends ChartRendererBase> createDataSeries() {
        // A line's hit point lies on the line between two data points.
        if (renderableSeries instanceof ClosedLinesSeries) return new RangeSelectionModifier(renderableSeries);
        return new RendererSeriesData<ChartRendererBase>(renderableSeries);
    }

    @Override
    public ChartSeriesHost createRenderer(Context context, RendererSeriesData<? extends ChartRendererBase> dataSeries, Class<?> p) {
        XyRenderableSeries xyRenderableSeries = new XyRenderableSeries(context, dataSeries);

        // This compares class identity, so a subclass of Decorator gets the undecorated series.
        if (p == Decorator.class) {
            return new DecoratedRenderer(xyRenderableSeries);
        }

        return xyRenderableSeries;
    }
}
