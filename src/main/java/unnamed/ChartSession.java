/*
 * Abstract coroutine dispatcher that can also be closed. Its nested Key uses
 * CoroutineDispatcher.Key as its base and ChartSessionKeyCast to resolve a context element to a
 * ChartSession.
 */
package unnamed;

import java.io.Closeable;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlin.coroutines.AbstractCoroutineContextKey;
import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class ChartSession extends CoroutineDispatcher implements Closeable {
    static {
        // The Key built here is not stored anywhere.
        new ChartSession.Key(null);
    }

    /** Key that resolves context elements to {@link ChartSession} instances. */
    public static final class Key extends AbstractCoroutineContextKey<CoroutineDispatcher, ChartSession> {
        public Key() {
            super(CoroutineDispatcher.Key, ChartSessionKeyCast.INSTANCE);
        }

        /**
         * Delegates to the no-arg constructor and ignores the marker.
         */
        public Key(DefaultConstructorMarker marker) {
            this();
        }
    }
}
