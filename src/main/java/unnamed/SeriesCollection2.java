/*
 * Supplies the two per-item actions of AbstractDiffApplier: addItem attaches the item to the given
 * services and removeItem detaches it, both through AttachUtils.
 */
package unnamed;

/**
 * Keeps one collection of a surface (series, axes, annotations) attached: items added to it are
 * attached to the surface's services, removed items are detached, and the surface is redrawn.
 */
public class SeriesCollection2<E> extends AbstractDiffApplier<E> {
    public SeriesCollection2(ChartSurfaceComponent host, int sourceId) {
        super(host, sourceId);
    }

    @Override
    public void addItem(E item, AttachContext services) {
        AttachUtils.attach(services, item);
    }

    @Override
    public void removeItem(E item) {
        AttachUtils.detach(item);
    }
}
