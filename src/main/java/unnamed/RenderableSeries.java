package unnamed;

/**
 * A renderable series as the surface's series collection (RenderableSeriesCollection) holds it:
 * a renderable node that is attached to the surface's services, and that the collection tells of
 * changes of the services, of series data and of the selection. Each render pass gives it its X
 * and Y axis; a deferred series is drawn after the others.
 */
public interface RenderableSeries extends RenderableNode, Refreshable, DrawCommandListener {
    void updateAxes(Axis2 xAxis, Axis2 yAxis, ViewportState context);

    boolean isDeferred();

    void onServicesChanged(CollectionChangedEventArgs<?> args);

    void onDataChanged(DataEvent event);

    void onSelectionChanged(SelectionEvent event);
}
