package unnamed;

import android.content.Context;

/**
 * Creates point-label models and their renderers.
 */
public class ChartViewFactory extends RendererFactoryBase<PointSeriesRenderer, PointLabelProvider<? extends PointSeriesRenderer>> {
    public ChartViewFactory() {
        this(PointSeriesRenderer.class);
    }

    public ChartViewFactory(Class<PointSeriesRenderer> seriesClass) {
        super(seriesClass);
    }

    @Override
    public PointLabelProvider<? extends PointSeriesRenderer> createSeries() {
        return new PointLabelProvider<PointSeriesRenderer>(seriesClass);
    }

    @Override
    public SeriesOverlay createView(Context context, PointLabelProvider<?> model, Class<?> decoratorClass) {
        PointLabelRenderer renderer = new PointLabelRenderer(context, model);
        // The check is identity on Decorator.class, so subclasses get the bare renderer and no
        // wrapper.
        if (decoratorClass == Decorator.class) {
            return new DecoratedRenderer(renderer);
        }
        return renderer;
    }
}
