/*
 * Two-argument function that adds one context element to an accumulated context. It is the step
 * plusContext folds over each element of the added context. An element with the same key is
 * replaced, and any Interceptor is kept last. For example, acc [A, I] plus B gives ((A, B), I).
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class ContextCombiner extends Lambda<KeyedContext> implements Function2<KeyedContext, KeyedContext.ContextElement, KeyedContext> {
    /**
     * The function holds no state, so one shared instance serves every fold.
     */
    public static final ContextCombiner instance = new ContextCombiner();

    public ContextCombiner() {
        // Arity 2 for the Kotlin Lambda base, matching invoke's two parameters.
        super(2);
    }

    @Override
    public final KeyedContext invoke(KeyedContext acc, KeyedContext.ContextElement element) {
        Intrinsics.checkNotNullParameter(acc, "acc");
        Intrinsics.checkNotNullParameter(element, "element");
        // Removing the element's key first makes the new element replace an older one with the
        // same key instead of both being kept.
        KeyedContext minusKey = acc.minusKey(element.getKey());
        EmptyContext EMPTY = EmptyContext.INSTANCE;
        if (minusKey != EMPTY) {
            Interceptor interceptor = minusKey.get(Interceptor.KEY);
            if (interceptor == null) {
                return new ChainedContext(minusKey, element);
            }
            // the interceptor, if present, is moved to the end
            KeyedContext left = minusKey.minusKey(Interceptor.KEY);
            return left == EMPTY
                    ? new ChainedContext(element, interceptor)
                    : new ChainedContext(new ChainedContext(left, element), interceptor);
        }
        // The accumulator held nothing but this key, so the element alone is the result.
        return element;
    }
}
