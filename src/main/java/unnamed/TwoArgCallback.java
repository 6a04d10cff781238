/*
 * invoke receives both values in order and returns nothing.
 */
package unnamed;

/**
 * Callback taking two arguments.
 */
public interface TwoArgCallback<A, B> {
    void invoke(A first, B second);
}
