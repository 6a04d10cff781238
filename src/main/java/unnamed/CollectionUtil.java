package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Helpers over collections.
 */
public final class CollectionUtil {

    /**
     * Maps every item, in order, into a new list.
     */
    public static <TSource, T> List<T> select(Iterable<TSource> source, Mapper2<TSource, T> mapper) {
        final ArrayList<T> result = new ArrayList<>();
        for (TSource item : source) {
            result.add(mapper.map(item));
        }
        return result;
    }

    /**
     * Returns a new list of the items that pass the predicate, so the source may be changed while
     * the result is iterated.
     */
    public static <T> List<T> filter(Iterable<T> source, ValuePredicate<T> predicate) {
        final ArrayList<T> result = new ArrayList<>();
        for (T item : source) {
            if (predicate.test(item)) {
                result.add(item);
            }
        }
        return result;
    }
}
