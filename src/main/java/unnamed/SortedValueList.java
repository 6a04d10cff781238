package unnamed;

import android.os.Parcelable;

import java.util.List;

/**
 * A List of Comparable values that adds range visits, bulk adds, spacing and sorted checks, plus
 * an indexOf that takes a CoordinateRounding.
 */
public interface SortedValueList<T extends Comparable<T>> extends List<T>, ValueContainer, Parcelable {

    T getMinimum();
    T getMaximum();

    int indexOf(T key, CoordinateRounding rounding, boolean languageScoped);

    double getSpacing(int startIndex, int count, double tolerance);

    boolean isSortedInRange(int index, int count);

    void visitRange(int index, int count, MutableSeries<T> target);

    void visitRangeOrdered(int index, int count, MutableSeries<T> target);

    void setSize(int size);

    void forEach(MutableSeries<T> target);

    boolean addValues(IValues<T> values);

    boolean addArray(T[] values);

    boolean addIterable(Iterable<T> values);

    void setRange(int index, IValues<T> values);

}
