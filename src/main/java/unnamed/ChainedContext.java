/*
 * Stores a context as a chain of ChainedContext nodes, each adding one element to the context on
 * its left. get walks the chain in a loop from the newest element back. fold recurses through
 * left, so elements are visited oldest first. minusKey rebuilds only the nodes between the head
 * and the removed element and shares the rest.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

/**
 * A KeyedContext of two parts: everything in left, then element. ContextCombiner builds these when
 * contexts are added together; lookups check element first, folds visit left first.
 */
public final class ChainedContext implements KeyedContext {
    public final KeyedContext left;
    public final KeyedContext.ContextElement element;

    public ChainedContext(KeyedContext left, KeyedContext.ContextElement element) {
        this.left = left;
        this.element = element;
    }

    @Override
    public <E extends KeyedContext.ContextElement> E get(KeyedContext.ContextKey<E> key) {
        KeyedContext current = this;
        while (true) {
            // The cast holds on every pass: the first is this node, and the loop continues only
            // when left is a ChainedContext.
            ChainedContext chained = (ChainedContext) current;
            E found = chained.element.get(key);
            if (found != null) {
                return found;
            }
            if (!(chained.left instanceof ChainedContext)) {
                return chained.left.get(key);
            }
            current = chained.left;
        }
    }

    @Override
    public <R> R fold(R initial, Function2<? super R, ? super KeyedContext.ContextElement, ? extends R> operation) {
        // The left part is folded first, so the recursion is as deep as the chain is long.
        return operation.invoke(left.fold(initial, operation), element);
    }

    @Override
    public KeyedContext minusKey(KeyedContext.ContextKey<?> key) {
        // Dropping the element leaves left; otherwise the key is removed from left and this chain
        // is rebuilt only when left changed.
        if (element.get(key) != null) {
            return left;
        }
        KeyedContext newLeft = left.minusKey(key);
        if (newLeft == left) {
            return this;
        }
        // When removing the key empties left, the lone element is returned by itself, so no node
        // wraps an empty context.
        return newLeft == EmptyContext.INSTANCE ? element : new ChainedContext(newLeft, element);
    }
}
