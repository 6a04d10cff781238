package unnamed;

/**
 * Told when a source's changes have been applied and when a source is replaced.
 */
public interface DiffObserver {
    void onApplied(int sourceId, CollectionChangedEventArgs<?> args);

    void onSourceDisposed(int sourceId);
}
