package unnamed;

import java.util.ArrayList;

public abstract class ListenerSupport implements NodeParent, DiffObserver {
    public final ArrayList<ChildNode> listeners = new ArrayList<>();

    public ListenerSupport() {
    }

    @Override
    public synchronized void addNode(ChildNode listener) {
        Preconditions.checkNotNull(listener, "listener");
        // Duplicates are ignored, so each listener gets at most one callback per event.
        if (!this.listeners.contains(listener)) {
            this.listeners.add(listener);
        }
    }

    @Override
    public synchronized void onCollectionChanged(int index, CollectionChangedEventArgs<?> args) {
        // Listeners run in registration order while this object's lock is held.
        for (int i = 0; i < this.listeners.size(); i++) {
            this.listeners.get(i).onCollectionChanged(index, args);
        }
    }

    @Override
    public synchronized void removeNode(ChildNode listener) {
        this.listeners.remove(listener);
    }

    @Override
    public synchronized void onLifecycleEvent(int index) {
        for (int i = 0; i < this.listeners.size(); i++) {
            this.listeners.get(i).onLifecycleEvent(index);
        }
    }

    /**
     * As the DiffObserver of a surface's collections: the changes applied to a source reach the
     * listeners as a collection change, a replaced source as a lifecycle event, each by the
     * source's id.
     */
    @Override
    public void onApplied(int sourceId, CollectionChangedEventArgs<?> args) {
        onCollectionChanged(sourceId, args);
    }

    @Override
    public void onSourceDisposed(int sourceId) {
        onLifecycleEvent(sourceId);
    }
}
