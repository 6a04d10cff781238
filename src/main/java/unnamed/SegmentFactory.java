/*
 * Creates a Range from a start value, an end value and two int bounds.
 */
package unnamed;

public interface SegmentFactory {
    Range<?> create(Comparable<?> start, Comparable<?> end, int startInclusive, int endExclusive);
}
