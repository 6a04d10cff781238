/*
 * A view of a data series that does not depend on its types: its count and whether it has data, a
 * settable name, observer registration, and a reset of its value lists.
 */
package unnamed;

/**
 * What every data series offers whatever its value types: its point count, whether it has data,
 * a name, and change listeners told after each change.
 */
public interface LinkedSeries {
    boolean hasData();

    int getCount();

    String getName();

    void setName(String name);

    void addListener(DataSeriesObserver listener);

    void removeListener(DataSeriesObserver listener);

    /**
     * With clear the points are removed; otherwise the value lists are rebuilt empty at the
     * current capacity.
     */
    void updateIndexes(boolean clear);
}
