package unnamed;

/**
 * Exposes the x and y data scales and viewport size used to update render data.
 */
public interface RangeHost extends ISeries, Toggleable, UpdateSuspendable {
    boolean isValid();

    Lock2 getLock();

    int getIndex();

    DataScale getXScale();

    DataScale getYScale();

    IntSize getViewportSize();

    boolean isVisible();

    /**
     * True when the chart is rotated and the x and y axes trade places on screen.
     */
    boolean isSwapped();

    boolean updateRenderData(TypedLinkedMap<?, ?> entities, DataScale x, DataScale y);

    void invalidate(boolean dirty, boolean autoScaleFlag);

    void setScales(DataScale x, DataScale y, IntSize size);
}
