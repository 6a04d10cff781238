/*
 * Gives this element type one shared key, an empty anonymous ContextKey instance that every lookup
 * of an Interceptor uses.
 */
package unnamed;

/**
 * The context element that ContextCombiner keeps last in a combined KeyedContext, found by KEY.
 */
public interface Interceptor extends KeyedContext.ContextElement {
    KeyedContext.ContextKey<Interceptor> KEY = new KeyedContext.ContextKey<Interceptor>() {
    };
}
