package unnamed;

/**
 * Per-index access to x and y value sets of one type.
 */
public interface IndexedValues<T extends Comparable<T>> {
    XValueSet<T> getXValuesAt(int index);

    YValueSet<T> getYValuesAt(int index);
}
