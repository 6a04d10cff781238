/*
 * Lowest common contract for those lists: a size and a clear.
 */
package unnamed;

/**
 * A growable list of primitive values of one type (FloatValues, IntegerValues, DoubleValues, ...),
 * passed to the value lists and data series in bulk.
 */
public interface IValues<T> {
    int size();

    void clear();
}
