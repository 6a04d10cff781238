package unnamed;

import android.os.Parcelable;

import java.util.List;

/**
 * A List of Comparable values that adds range copy, insert, removal and sum operations, plus a
 * findIndex that takes a CoordinateRounding.
 */
public interface SortedValueList<T extends Comparable<T>> extends List<T>, ValueContainer, Parcelable {

    T getFirst();
    T getLast();

    int findIndex(T key, CoordinateRounding rounding, boolean languageScoped);

    double sumRange(int startIndex, int endIndex, double submitValue);

    boolean hasRange(int index, int count);

    void copyRange(int index, int count, MutableSeries<T> target);

    void insertRange(int index, int count, MutableSeries<T> source);

    void removeAt(int index);

    void copyFrom(MutableSeries<T> source);

    boolean addValues(IValues<T> values);

    boolean addArray(T[] values);

    boolean addAllValues(Iterable<T> values);

    void insertValues(int index, IValues<T> values);

}
