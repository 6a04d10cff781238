/*
 * Binds to the renderable series found under seriesType when attached, clears it on reset, and
 * counts as initialized only while that lookup gave a non-null series. Both data series change
 * callbacks do nothing here.
 */
package unnamed;

/**
 * Base of the point metadata of a 3D series: while attached it holds the series, looked up by its
 * type in the series' services.
 */
public abstract class MetadataProviderBase<T> implements ViewportInfo {
    public final Class<T> seriesType;
    public T renderableSeries;

    public MetadataProviderBase(Class<T> seriesType) {
        this.seriesType = seriesType;
    }

    @Override
    public void setServiceLocator(AttachContext services) {
        // A lookup that returns null leaves the provider uninitialized.
        renderableSeries = services.getService(seriesType);
    }

    @Override
    public void reset() {
        renderableSeries = null;
    }

    @Override
    public boolean isInitialized() {
        return renderableSeries != null;
    }

    @Override
    public void onDataSeriesChanged(LinkedSeries dataSeries) {
    }

    /**
     * The flags overload does nothing here either; a subclass that wants change details overrides
     * it.
     */
    @Override
    public void onDataSeriesChanged(LinkedSeries dataSeries, int flags) {
    }
}
