/*
 * Holds a mutable pair of tick spacings; setSpacing updates both together so one pair object can
 * be reused.
 */
package unnamed;

/**
 * The minor and major spacing of axis ticks.
 */
public final class DeltaPair<T extends Comparable<T>> {
    public T minorDelta;
    public T majorDelta;

    public DeltaPair(T minorDelta, T majorDelta) {
        this.minorDelta = minorDelta;
        this.majorDelta = majorDelta;
    }

    public T getMinorDelta() {
        return minorDelta;
    }

    public T getMajorDelta() {
        return majorDelta;
    }

    public void setSpacing(T minorDelta, T majorDelta) {
        this.minorDelta = minorDelta;
        this.majorDelta = majorDelta;
    }
}
