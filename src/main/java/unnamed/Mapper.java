package unnamed;

/**
 * Single-method interface that converts a value of type T into an R.
 */
public interface Mapper<T, R> {
    R map(T input);
}
