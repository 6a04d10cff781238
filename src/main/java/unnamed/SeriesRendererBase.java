/*
 * Hit provider that, once given its attach context, holds the series' render pass state and that
 * state's data cast to dataType. reset drops both, so isInitialized is true only between the two
 * calls.
 */
package unnamed;

/**
 * Base hit provider of a series: bound to the render pass data of the series it is attached to.
 */
public abstract class SeriesRendererBase<T extends RangeHost> implements HitTester, SceneController {
    public final Class<T> dataType;
    public Node renderPassState;
    public T renderPassData;

    public SeriesRendererBase(Class<T> dataType) {
        this.dataType = dataType;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void setServiceLocator(AttachContext locator) {
        renderPassState = locator.getService(Node.class);
        // The data comes from the Node service fetched just above, so that service must be
        // registered before attaching.
        renderPassData = (T) Preconditions.cast(renderPassState.getRenderPassData(), dataType);
    }

    @Override
    public void reset() {
        renderPassState = null;
        renderPassData = null;
    }

    @Override
    public final boolean isInitialized() {
        return renderPassData != null;
    }
}
