package unnamed;

/**
 * Represents an interface which provides a data store ({@link DataCache} implementation)
 */
public interface DataStoreProvider<T> {
    /**
     * Returns the {@link DataCache} instance
     */
    DataCache<T> getDataStore();
}
