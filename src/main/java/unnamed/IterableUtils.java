/*
 * Converts iterables to lists and typed arrays, and wraps an index range with a mapper as a lazy
 * iterable.
 */
package unnamed;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.List;

public class IterableUtils {
    
    public static <T> Iterable<T> mapRange(int start, int count, Mapper2<Integer, T> mapper) {
        return new RangeMapIterable<>(start, count, mapper);
    }

    /**
     * A List is used directly and anything else is copied first. The array is allocated at the
     * list's exact size with cls as its component type, so toArray fills that array and returns
     * it.
     */
    public static <T> T[] toArray(Iterable<T> iterable, Class<T> cls) {
        List list;
        if (iterable instanceof List) {
            list = (List<T>)iterable;
        } else {
            list = toList(iterable);
        }
        T[] array = (T[]) Array.newInstance(cls, list.size());
        return (T[]) list.toArray(array);
    }

    public static <T> List<T> toList(Iterable<T> iterable) {
        ArrayList<T> list = new ArrayList<>();
        for (T t : iterable) {
            list.add(t);
        }
        return list;
    }
}
