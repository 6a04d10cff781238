/*
 * Callbacks a child receives from its parent about collection and lifecycle changes.
 */
package unnamed;

/**
 * A child of a NodeParent: told about collection changes and lifecycle events by action code.
 */
public interface ChildNode {
    void onCollectionChanged(int action, CollectionChangedEventArgs<?> args);

    void onLifecycleEvent(int action);
}
