/*
 * Keeps a mutable min and max of a comparable type and tells registered listeners about each
 * assignment made through setMin, setMax or setRawRange. Arithmetic, comparison and conversion
 * from double come from the CoordinateCalculator passed in. updateBounds is the guarded entry: it
 * skips notification when both bounds already equal the new ones, while setRawRange always
 * notifies. unionWith, copyFrom, mergeFrom, clampAndSet, clipTo, setMinMaxDouble and
 * interpolateInto all end in updateBounds; scale calls setRawRange directly.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Objects;

/**
 * Range holding a min and a max value; observers are notified whenever either value changes.
 */
public abstract class AbstractRange <T extends Comparable<T>> implements MutableSeries<T> {
    /**
     * Kept in insertion order without duplicates; adding, removing and notifying all lock this
     * instance.
     */
    public final ArrayList<ValueChangeListener<T>> observers = new ArrayList<ValueChangeListener<T>>();
    public T min;
    public T max;
    public final CoordinateCalculator<T> comparer;

    public AbstractRange(T min, T max, CoordinateCalculator<T> comparer) {
        this.max = max;
        this.min = min;

        this.comparer = comparer;
    }

    public AbstractRange(AbstractRange<T> source, CoordinateCalculator<T> comparer) {
        // Copies only the bounds; the listeners of source are not carried over.
        this(source.min, source.max, comparer);
    }

    @Override
    public abstract MutableSeries<T> clone();

    /**
     * Recomputed on each call, so for bounds 2..6 it is 4 until a bound changes.
     */
    public T getDiff() { return (T) comparer.subtract(max, min); }
    public final T getMax() { return max; }
    public final T getMin() { return min; }
    public final boolean isOrdered() { return min.compareTo(max) <= 0; }

    public boolean isValid() { return Checks.isValidValue(min) && Checks.isValidValue(max); }

    public boolean isZero() {
        return getDiff().compareTo((T) getCalculator().zero()) == 0;
    }

    public final CoordinateCalculator<T> getCalculator() { return comparer; }

    public final void unionWith(T min, T max) {
        // Widens to cover both ranges: 2..6 united with 4..9 gives 2..9.
        updateBounds(Checks.minOf(this.min, min), Checks.maxOf(this.max, max));
    }

    public final void copyFrom(MutableSeries<T> source) {
        updateBounds(source.getMin(), source.getMax());
    }

    public final void mergeFrom(MutableSeries<T> source) {
        unionWith(source.getMin(), source.getMax());
    }

    public final void clampAndSet(T xMin, T xMax) {
        // Pulls each current bound into xMin..xMax. Current 2..12 with limits 5..10 gives 5..10,
        // while current 20..30 gives min 20 lowered to 10 and max 10, so 10..10.
        T min = comparer.compare(this.min, xMin) < 0 ? xMin : this.min;
        if (comparer.compare(min, xMax) > 0) {
            min = xMax;
        }
        T max = comparer.compare(this.max, xMax) <= 0 ? this.max : xMax;
        if (comparer.compare(max, xMin) < 0)
        {
            max = xMin;
        }

        updateBounds(min, max);
    }

    public final void setMinMaxDouble(double new_min, double new_max) {
        T min = (T) comparer.fromDouble(new_min);
        T max = (T) comparer.fromDouble(new_max);

        updateBounds(min, max);
    }

    public final void scale(double min, double max) {
        // Bypasses updateBounds, so listeners get a type 0 change even when the converted bounds
        // equal the current ones.
        setRawRange((T) comparer.fromDouble(min), (T) comparer.fromDouble(max));
    }

    @Override
    public final void interpolateInto(double fromPoint, double toPoint, MutableSeries<T> start) {
        // The requested bounds are first clipped to start's getMinAsDouble()..getMaxAsDouble().
        double min = Math.max(fromPoint, start.getMinAsDouble());
        double max = Math.min(toPoint, start.getMaxAsDouble());

        setMinMaxDouble(min, max);
    }

    public final void updateBounds(T xMin, T xMax) {
        if (Objects.equals(min, xMin) && Objects.equals(max, xMax)) {
            return;
        }

        setRawRange(xMin, xMax);
    }

    public final synchronized void removeListener(ValueChangeListener<T> observer) {
        observers.remove(observer);
    }
    public final void addListener(ValueChangeListener<T> observer) {
        Preconditions.checkNotNull(observer, "observer");

        synchronized(this) {
            // Adding the same listener twice leaves one entry, so it is notified once per change.
            if (!observers.contains(observer)) observers.add(observer);
        }
    }

    /**
     * Changes only min and notifies with change type 2. setMax changes only max and uses type 1, and
     * setRawRange uses type 0.
     */
    public final void setMin(T newXMin) {
        if (Objects.equals(min, newXMin)) {
            return;
        }

        // The old min is saved before assignment so listeners receive both the old and the new
        // bounds.
        T xMin = min;
        min = newXMin;
        notifyObservers(xMin, max, newXMin, max, 2);
    }

    public final void setMax(T newXMax) {
        if (Objects.equals(max, newXMax)) {
            return;
        }

        T xMax = max;
        max = newXMax;

        notifyObservers(min, xMax, min, newXMax, 1);
    }

    public final void clipTo(MutableSeries<T> other, com.ixvevio.data.model.MinMaxMode mode) {
        T min, max;
        switch (mode) {
            // Min takes the other range's min as lower limit and keeps this max as upper limit,
            // Max does the reverse, and any other mode takes both bounds of the other range.
            case Min:
                min = other.getMin();
                max = this.max;
                break;
            case Max:
                min = this.min;
                max = other.getMax();
                break;
            default:
                min = other.getMin();
                max = other.getMax();
                break;
        }
        clampAndSet(min, max);
    }

    public final void clipTo(MutableSeries<T> other) {
        clampAndSet(other.getMin(), other.getMax());
    }

    public String toString() {
        return String.format("%s (Min = %s, Max = %s)", getClass().toString(), min.toString(), max.toString());
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Ranges of different subclasses never compare equal; listeners and calculator are
        // ignored.
        if (o == null || getClass() != o.getClass()) return false;

        AbstractRange that = (AbstractRange) o;

        if (!max.equals(that.max)) return false;
        return min.equals(that.min);
    }

    @Override
    public int hashCode() {
        int result = max.hashCode();
        result = 31 * result + min.hashCode();
        return result;
    }

    public final synchronized void notifyObservers(T oldMin, T oldMax, T newMin, T newMax, int changeType) {
        // Iterating a copy lets a listener add or remove listeners during its callback without
        // disturbing the loop.
        final ArrayList<ValueChangeListener<T>> snapshot = new ArrayList<ValueChangeListener<T>>(observers);
        int count = snapshot.size();
        for (int i = 0; i < count; i++) {
            ValueChangeListener<T> observer = snapshot.get(i);
            observer.onValuesChanged(oldMin, oldMax, newMin, newMax, changeType);
        }
    }

    public final void setRawRange(T newXMin, T newXMax) {
        // Notifies with type 0 even when nothing changed; updateBounds is the variant that skips
        // no-op updates.
        T xMin = min, xMax = max;
        min = newXMin;
        max = newXMax;

        notifyObservers(xMin, xMax, newXMin, newXMax, 0);
    }
}
