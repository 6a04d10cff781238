/*
 * Writes and reads values of type S through a KeyedContext.
 */
package unnamed;

public interface ValueSerializer<S> extends KeyedContext.ContextElement {
    void write(KeyedContext ctx, S value);

    S read(KeyedContext ctx);
}
