/*
 * A supplier of T with a single method, create.
 */
package unnamed;

/**
 * Creates new instances of T.
 */
public interface TypeFactory<T> {
    T create();
}
