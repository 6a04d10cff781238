/*
 * Per-index access to a sorted X value list and a matching Y buffer.
 */
package unnamed;

public interface IndexedValues<T extends Comparable<T>> {
    SortedValueList<T> getXValuesAt(int index);

    SortedFifoBuffer<T> getYValuesAt(int index);
}
