package unnamed;

/**
 * Something that provides values of type T.
 */
public interface ValueSource<T> {
}
