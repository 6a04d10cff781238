/*
 * A ValueSource that also gives its value on demand through get().
 */
package unnamed;

public interface ValueSupplier<T> extends ValueSource<T> {
  T get();
}
