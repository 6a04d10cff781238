package unnamed;

/**
 * Caches the n50 taken from the service locator, converted to TRenderableSeries through ey.c.
 */
public class RenderableSeriesHolder<TRenderableSeries extends n50> implements c00 {
    public final Class<TRenderableSeries> seriesClass;
    public boolean seriesSet;
    public TRenderableSeries series;

    public RenderableSeriesHolder(Class<TRenderableSeries> seriesClass) {
        this.seriesClass = seriesClass;
    }

    /**
     * Detaching clears both the series and the flag, so b5() reports false until O1 runs again.
     */
    @Override
    public void A0() {
        this.series = null;
        this.seriesSet = false;
    }

    @Override
    public void O1(w60 serviceLocator) {
        n50 renderableSeries = serviceLocator.b(n50.class);
        if (this.series == renderableSeries) {
            return;
        }

        this.series = (TRenderableSeries) ey.c(renderableSeries, this.seriesClass);
        this.seriesSet = true;
    }

    @Override
    public final boolean b5() {
        return this.seriesSet;
    }
}
