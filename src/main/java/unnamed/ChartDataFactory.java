/*
 * Factory for bubble series. It makes a RendererState around the series and, for drawing, a
 * tooltip overlay that is wrapped in a DecoratedRenderer only when the requested type is exactly
 * Decorator.class, compared by identity.
 */
package unnamed;

import android.content.Context;

public class ChartDataFactory extends RendererFactoryBase<BubbleRenderableSeries2, RendererState> {

    public ChartDataFactory() {
        this(BubbleRenderableSeries2.class);
    }

    public ChartDataFactory(Class<BubbleRenderableSeries2> seriesType) {
        super(seriesType);
    }

    @Override
    public RendererState createDataSeries() {
        return new RendererState(renderableSeries);
    }

    @Override
    public SeriesOverlay createRenderer(Context context, RendererState state, Class<?> type) {
        SeriesInfoTooltip tooltip = new SeriesInfoTooltip(context, state);
        if (type == Decorator.class) {
            return new DecoratedRenderer(tooltip);
        } else {
            return tooltip;
        }
    }
}
