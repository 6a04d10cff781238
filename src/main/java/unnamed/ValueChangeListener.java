/*
 * Callback receiving newMin, currentMin, newMax, currentMax and an int zoomRate.
 */
package unnamed;

public interface ValueChangeListener<T extends Comparable<T>> {
    void onValuesChanged(T newMin, T currentMin, T newMax, T currentMax, int zoomRate);
}
