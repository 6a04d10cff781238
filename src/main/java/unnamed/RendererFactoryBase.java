/*
 * Ties a factory for series info and tooltips to one renderable series. setServiceLocator takes
 * the Node service as a series of renderableSeriesType, reset drops it, and isInitialized reports
 * whether a series is held.
 */
package unnamed;

import android.content.Context;

/**
 * Base of the series info providers. Attached to a series, it creates the series info a hit test
 * of that series fills and the tooltip that shows it to a modifier of the given type.
 */
public abstract class RendererFactoryBase<TRenderableSeries extends RenderableSeries, TSeriesInfo extends SeriesInfo<? extends TRenderableSeries>> implements PaletteProvider, SceneController {
    public final Class<TRenderableSeries> renderableSeriesType;
    public TRenderableSeries renderableSeries;

    public RendererFactoryBase(Class<TRenderableSeries> renderableSeriesType) {
        this.renderableSeriesType = renderableSeriesType;
    }

    public abstract TSeriesInfo createDataSeries();

    /**
     * The tooltip gets the series info it shows and the modifier type it is made for.
     */
    public abstract ChartSeriesHost createRenderer(Context context, TSeriesInfo seriesInfo, Class<?> modifierType);

    /**
     * The series is the one whose services the provider is attached to.
     */
    @SuppressWarnings("unchecked")
    @Override
    public void setServiceLocator(AttachContext services) {
        // The Class token is the only runtime type information here, hence the unchecked cast to
        // TRenderableSeries.
        renderableSeries = (TRenderableSeries) Preconditions.cast(services.getService(Node.class), renderableSeriesType);
    }

    @Override
    public void reset() {
        renderableSeries = null;
    }

    @Override
    public boolean isInitialized() {
        return renderableSeries != null;
    }
}
