/*
 * Receives from its chart surface the service its renderer is built from and notice of axis
 * changes: an axis moving to a new alignment, changed X or Y axis collections, and calls to update
 * each axis.
 */
package unnamed;

/**
 * Takes what its chart surface hands it: the surface service its renderer is made with, and the
 * changes of the axes it is placed on.
 */
public interface ServiceConsumer {
    /**
     * A null service drops the renderer.
     */
    void setRendererProvider(SurfaceService provider);

    void onAxisStateChanged(Axis2 axis, com.ixvevio.charting.visuals.axes.AxisAlignment oldValue, com.ixvevio.charting.visuals.axes.AxisAlignment newValue);

    void onXAxisCollectionChanged(CollectionChangedEventArgs<Axis2> event);

    void onYAxisCollectionChanged(CollectionChangedEventArgs<Axis2> event);

    void updateXAxis();

    void updateYAxis();
}
