/*
 * Builds error-bar series providers. The data model is a SeriesValueLabel over the attached
 * series, drawn by a SummaryTooltip renderer.
 */
package unnamed;

import android.content.Context;

public class RendererFactory extends RendererFactoryBase<ErrorBarSeries, SeriesValueLabel> {

    public RendererFactory() {
        this(ErrorBarSeries.class);
    }

    public RendererFactory(final Class<ErrorBarSeries> type) {
        super(type);
    }

    @Override
    public SeriesValueLabel createDataSeries() {
        // The model is built for the series the provider is attached to.
        return new SeriesValueLabel(renderableSeries);
    }

    @Override
    public ChartSeriesHost createRenderer(final Context context, final SeriesValueLabel model, final Class<?> rendererType) {
        final SummaryTooltip renderer = new SummaryTooltip(context, model);
        // Only the exact Decorator class, compared by identity, gets the wrapped renderer; a
        // subclass of it gets the plain tooltip.
        return rendererType == Decorator.class ? new DecoratedRenderer(renderer) : renderer;
    }
}
