/*
 * Single-method test of whether a value passes; PredicateFilter uses it to drop items.
 */
package unnamed;

public interface ValuePredicate<T> {
    boolean test(T t);
}
