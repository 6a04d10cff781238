/*
 * Continuation of T under its own name, adding no members.
 */
package unnamed;

public interface ValueProvider<T> extends Continuation<T> {
}
