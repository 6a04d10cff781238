package unnamed;

/**
 * Caches the 3D series (ChartSurface2) taken from the service locator, converted to TRenderableSeries through Preconditions.cast.
 */
public class RenderableSeriesHolder<TRenderableSeries extends ChartSurface2> implements SceneController {
    public final Class<TRenderableSeries> seriesClass;
    public boolean seriesSet;
    public TRenderableSeries series;

    public RenderableSeriesHolder(Class<TRenderableSeries> seriesClass) {
        this.seriesClass = seriesClass;
    }

    /**
     * Detaching clears both the series and the flag, so isInitialized() reports false until setServiceLocator runs again.
     */
    @Override
    public void reset() {
        this.series = null;
        this.seriesSet = false;
    }

    @Override
    public void setServiceLocator(AttachContext serviceLocator) {
        ChartSurface2 renderableSeries = serviceLocator.getService(ChartSurface2.class);
        if (this.series == renderableSeries) {
            return;
        }

        this.series = Preconditions.cast(renderableSeries, this.seriesClass);
        this.seriesSet = true;
    }

    @Override
    public final boolean isInitialized() {
        return this.seriesSet;
    }
}
