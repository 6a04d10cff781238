/*
 * A single callback that receives the changed collection and a description of the change.
 */
package unnamed;

/**
 * Told about every change of an ObservableCollection.
 */
public interface CollectionObserver<T> {
    void onCollectionChanged(ObservableCollection<T> sender, CollectionChangedEventArgs<T> args);
}
