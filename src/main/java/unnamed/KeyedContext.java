package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function2;

/**
 * Set of elements looked up by key.
 */
public interface KeyedContext {
    /**
     * Accumulates entries of this context by starting with initial value and applying [operation]
     * from left to right to current accumulator value and each element.
     */
    <R> R fold(R initial, Function2<? super R, ? super ContextElement, ? extends R> operation);

    /**
     * Returns an element with the specified [key] or null
     */
    <E extends ContextElement> E get(ContextKey<E> key);

    /**
     * Returns a context containing elements of this context without an element with the specified [key]
     */
    KeyedContext minusKey(ContextKey<?> key);

    /**
     * Key of a context element
     */
    interface ContextKey<E extends ContextElement> {
    }

    /**
     * A key-value pair
     */
    interface ContextElement extends KeyedContext {

        /**
         * A key of this element
         */
        ContextKey<?> getKey();

        /**
         * Returns an element with the specified key or null
         */
        @Override
        <E extends ContextElement> E get(ContextKey<E> key);

        /***************************************************************************
         * Default implementations for ContextElement                               *
         ***************************************************************************/
        final class ContextElementKt {

            /**
             * Accumulates entries of this context by starting with initial value and applying [operation]
             * from left to right to current accumulator value and each element.
             */
            public static <R> R foldElement(ContextElement $this, R initial, Function2<? super R, ? super ContextElement, ? extends R> operation) {
                // A lone element folds in one step: the operation runs once, on initial and this
                // element.
                Intrinsics.checkNotNullParameter(operation, "operation");
                return operation.invoke(initial, $this);
            }

            /**
             * Returns an element with the specified [key] or null
             */
            public static <E extends ContextElement> E getElement(ContextElement $this, ContextKey<E> key) {
                Intrinsics.checkNotNullParameter(key, "key");
                // Keys are compared by equality. On a match the element is cast to the key's
                // element type unchecked, so a key must only be used with elements of its own
                // type.
                if (!Intrinsics.areEqual($this.getKey(), key)) {
                    return null;
                } else return (E) $this;
            }

            /**
             * Returns a context containing elements of this context without an element with the specified [key].
             */
            public static KeyedContext minusElementKey(ContextElement $this, ContextKey<?> key) {
                Intrinsics.checkNotNullParameter(key, "key");
                // Removing this element's own key leaves nothing, so the shared empty context is
                // returned. Any other key leaves this element unchanged.
                return Intrinsics.areEqual($this.getKey(), key) ? EmptyContext.INSTANCE : $this;
            }

            /**
             * Returns a context containing elements of this context and the specified [context]
             */
            public static KeyedContext plusElement(ContextElement $this, KeyedContext context) {
                Intrinsics.checkNotNullParameter(context, "context");
                // Merging is the same for single elements and whole contexts, so it goes through
                // the general path.
                return ContextKt.plusContext($this, context);
            }
        }
    }

    /****** Default implementations for KeyedContext ******/
    final class ContextKt {
        /**
         * Returns a context containing elements of this context and the specified [context]
         */
        public static KeyedContext plusContext(KeyedContext $this, KeyedContext context) {
            Intrinsics.checkNotNullParameter(context, "context");
            // Adding the empty context returns this unchanged without folding. Otherwise each
            // element of context is folded into this one by ContextCombiner, so on a duplicate key
            // the element from context replaces the one here.
            if (context == EmptyContext.INSTANCE) {
                return $this;
            } else
                return context.fold($this, ContextCombiner.instance);
        }
    }
}
