/*
 * Keeps a chart surface in step with an observable collection by turning each change event into
 * item removals and additions on the host. onCollectionChanged applies the old items' removals
 * before the new items' additions while a suspender from the host is held, then invalidates the
 * host. replace swaps the observed collection: it removes and unsubscribes from the old one,
 * subscribes to the new one, adds its items and commits. An optional DiffObserver from the host's
 * services is told of each step, keyed by sourceId.
 */
package unnamed;

import java.util.List;

public abstract class AbstractDiffApplier<E> implements CollectionObserver<E> {

    public abstract void addItem(E item, AttachContext services);

    /**
     * Invalidates the host so that it redraws; replace calls this once, after every item has been
     * added.
     */
    public void commit() {
        host.invalidateElement();
    }

    public abstract void removeItem(E item);

    public final ChartSurfaceComponent host;
    /**
     * Passed to the DiffObserver so that it can tell which source a change or disposal belongs to.
     */
    public final int sourceId;

    public AbstractDiffApplier(ChartSurfaceComponent host, int sourceId) {
        this.host = host;
        this.sourceId = sourceId;
    }

    @Override
    public void onCollectionChanged(ObservableCollection<E> listContent, CollectionChangedEventArgs<E> args) {
        List<E> oldList = args.getOldItems();
        List<E> newList = args.getNewItems();

        // The observer is optional, so each notification below is guarded against null.
        AttachContext services = host.getServices();
        DiffObserver observer =
                (DiffObserver) services.getService(DiffObserver.class);

        // Removals run before additions, so an item that is in both the old and new lists ends up
        // added once.
        try (UpdateSuspender locker = host.getSuspender()) {
            for (int index = 0; index < oldList.size(); ++index) {
                removeItem(oldList.get(index));
            }

            for (int index_1 = 0; index_1 < newList.size(); ++index_1) {
                addItem(newList.get(index_1), services);
            }

            host.invalidateElement();
        } finally {
            // The observer is notified in finally, so it hears of the change even if addItem or
            // removeItem throws.
            if (observer != null) {
                observer.onApplied(sourceId, args);
            }
        }
    }

    public void replace(ObservableCollection<E> oldItems, ObservableCollection<E> newItems) {
        AttachContext services = host.getServices();
        DiffObserver observer = (DiffObserver) services.getService(DiffObserver.class);

        UpdateSuspender locker = host.getSuspender();
        try {
            if (oldItems != null) {
                for (int index = 0; index < oldItems.size(); ++index) {
                    removeItem(oldItems.get(index));
                }

                // Unsubscribing here stops later changes to the old collection from reaching
                // onCollectionChanged.
                oldItems.removeObserver(this);
            }

            if (newItems != null) {
                newItems.addObserver(this);

                for (int index = 0; index < newItems.size(); ++index) {
                    addItem(newItems.get(index), services);
                }
            }

            commit();
        } finally {
            locker.dispose();

            if (observer != null) {
                observer.onSourceDisposed(sourceId);
            }
        }
    }
}
