package unnamed;

import io.reactivex.rxjava3.core.ObservableSource;

/**
 * Represents an interface which provides a data store ({@link ObservableSource} implementation)
 */
public interface DataStoreProvider<T> {
    /**
     * Returns the {@link ObservableSource} instance
     */
    ObservableSource<T> getDataStore();
}
