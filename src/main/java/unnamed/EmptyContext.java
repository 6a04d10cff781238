/*
 * An element-less context kept as one shared instance: fold returns the initial value without
 * calling operation, get always yields null, minusKey returns the same instance, and hashCode is a
 * constant zero. The Kotlin null checks reject a null operation or key before anything else runs.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;
import kotlin.jvm.functions.Function2;

public final class EmptyContext implements KeyedContext, Serializable {
    public static final EmptyContext INSTANCE = new EmptyContext();

    @Override
    public <R> R fold(R initial, Function2<? super R, ? super KeyedContext.ContextElement, ? extends R> operation) {
        Intrinsics.checkNotNullParameter(operation, "operation");
        return initial;
    }

    @Override
    public <E extends KeyedContext.ContextElement> E get(KeyedContext.ContextKey<E> key) {
        Intrinsics.checkNotNullParameter(key, "key");
        return null;
    }

    public int hashCode() {
        return 0;
    }

    @Override
    public KeyedContext minusKey(KeyedContext.ContextKey<?> key) {
        Intrinsics.checkNotNullParameter(key, "key");
        return this;
    }

    public String toString() {
        return "EmptyCoroutineContext";
    }
}
