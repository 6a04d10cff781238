/*
 * Static handlers that an attached series collection calls. The lifecycle handlers loop over every
 * item. The change handlers attach or detach only the items the change event names, through
 * CollectionUtil.
 */
package unnamed;

import java.util.List;

/**
 * What an attached collection of series does on the surface's lifecycle events and on changes of
 * its items: the lifecycle of each series is started, stopped or reset, added items are attached to
 * the collection's services and removed items detached from them.
 */
public final class CollectionEvents {
    private CollectionEvents() {
    }

    public static void onStart(List<? extends Node> series) {
        for (int i = 0, count = series.size(); i < count; i++) {
            // Series without a lifecycle are skipped by all three lifecycle handlers.
            final Lifecycle lifecycle = series.get(i).getLifecycle();
            if (lifecycle != null) {
                lifecycle.onStart();
            }
        }
    }

    public static void onStop(List<? extends Node> series) {
        for (int i = 0, count = series.size(); i < count; i++) {
            final Lifecycle lifecycle = series.get(i).getLifecycle();
            if (lifecycle != null) {
                lifecycle.onStop();
            }
        }
    }

    public static void onReset(List<? extends Node> series) {
        for (int i = 0, count = series.size(); i < count; i++) {
            final Lifecycle lifecycle = series.get(i).getLifecycle();
            if (lifecycle != null) {
                lifecycle.reset();
            }
        }
    }

    public static <T extends SceneController> void onAdd(ObservableCollection<T> collection, CollectionChangedEventArgs<T> args) {
        // Added items are attached only when the collection has services; otherwise CollectionUtil
        // returns early.
        CollectionUtil.attachItem(collection, args);
    }

    /**
     * Removed items are reset whether or not the collection has services.
     */
    public static <T extends SceneController> void onRemove(ObservableCollection<T> collection, CollectionChangedEventArgs<T> args) {
        CollectionUtil.detachItem(collection, args);
    }

    public static <T extends SceneController> void onReplace(ObservableCollection<T> collection, CollectionChangedEventArgs<T> args) {
        // Old items are detached before new ones are attached, so an item replaced by itself ends
        // up attached again when the collection has services.
        CollectionUtil.detachItem(collection, args);
        CollectionUtil.attachItem(collection, args);
    }

    /**
     * A move keeps the items attached; only their order changes.
     */
    public static <T extends SceneController> void onMove(ObservableCollection<T> collection, CollectionChangedEventArgs<T> args) {
    }
}
