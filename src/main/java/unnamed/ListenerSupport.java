package unnamed;

import java.util.ArrayList;

public abstract class ListenerSupport implements NodeParent {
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
}
