/*
 * Value list adding two flags that describe the order and spacing of its values.
 */
package unnamed;

/**
 * A value list that also reports whether its values are sorted ascending and evenly spaced.
 */
public interface SortedFifoBuffer<T extends Comparable<T>> extends SortedValueList<T> {
    boolean isSortedAscending();

    boolean isEvenlySpaced();
}
