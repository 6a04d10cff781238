/*
 * Receives a single result value.
 */
package unnamed;

public interface ValueCallback<S> {
    void accept(S result);
}
