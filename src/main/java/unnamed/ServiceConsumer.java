package unnamed;

/**
 * Takes what its chart surface hands it: the renderer provider and the changes of the axes it is
 * placed on.
 */
public interface ServiceConsumer {
    /**
     * A null provider drops the renderer.
     */
    void setRendererProvider(RendererProvider provider);

    void onAxisStateChanged(Axis2 axis, com.ixvevio.charting.visuals.axes.AxisAlignment oldValue, com.ixvevio.charting.visuals.axes.AxisAlignment newValue);

    void onXAxisCollectionChanged(CollectionChangedEventArgs<Axis2> event);

    void onYAxisCollectionChanged(CollectionChangedEventArgs<Axis2> event);

    void updateXAxis();

    void updateYAxis();
}
