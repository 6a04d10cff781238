/*
 * Builds the data object and the renderers for RenderableSeries. The data wraps the series, which
 * must be a StackedSeriesCollectionBase. createRenderer picks a modifier by the requested type:
 * one wrapped in DecoratedRenderer for Decorator, a bare one for PaintedRenderableSeries, and
 * TooltipModifierGroup for any other type.
 */
package unnamed;

import android.content.Context;

public class ChartRendererFactory extends RendererFactoryBase<RenderableSeries, CompositeSeriesInfo> {
    public ChartRendererFactory() {
        super(RenderableSeries.class);
    }

    @Override
    public CompositeSeriesInfo createDataSeries() {
        return new CompositeSeriesInfo((StackedSeriesCollectionBase<?>) renderableSeries);
    }

    @Override
    public ChartSeriesHost createRenderer(Context context, CompositeSeriesInfo chartContext, Class<?> rendererType) {
        if (rendererType == Decorator.class) {
            return new DecoratedRenderer(new SeriesHitModifier(chartContext));
        } else if (rendererType == PaintedRenderableSeries.class) {
            return new SeriesHitModifier(chartContext);
        } else {
            return new TooltipModifierGroup(chartContext);
        }
    }
}
