package unnamed;

import android.content.Context;

/**
 * The series info provider of the point (XYZ) series: the X and Y values at the hit point and their
 * tooltip.
 */
public class ChartViewFactory extends RendererFactoryBase<PointSeriesRenderer, RendererSeriesData<? extends PointSeriesRenderer>> {
    public ChartViewFactory() {
        this(PointSeriesRenderer.class);
    }

    public ChartViewFactory(Class<PointSeriesRenderer> seriesClass) {
        super(seriesClass);
    }

    @Override
    public RendererSeriesData<? extends PointSeriesRenderer> createDataSeries() {
        return new PointLabelProvider<PointSeriesRenderer>(renderableSeries);
    }

    @Override
    public SeriesOverlay createRenderer(Context context, RendererSeriesData<? extends PointSeriesRenderer> model, Class<?> decoratorClass) {
        XyRenderableSeries renderer = new XyRenderableSeries(context, model);
        // The check is identity on Decorator.class, so subclasses get the bare renderer and no
        // wrapper.
        if (decoratorClass == Decorator.class) {
            return new DecoratedRenderer(renderer);
        }
        return renderer;
    }
}
