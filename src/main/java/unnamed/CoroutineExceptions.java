/*
 * Routes an uncaught coroutine exception to the context's CoroutineExceptionHandler, or to the
 * global uncaught handling when the context has none. If the handler itself throws, both failures
 * are merged and sent down the global path.
 */
package unnamed;

import kotlinx.coroutines.CoroutineExceptionHandler;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.internal.CoroutineExceptionHandlerImpl_commonKt;

public final class CoroutineExceptions {
    public static final void handleUncaught(CoroutineContext context, Throwable exception) {
        try {
            CoroutineExceptionHandler handler = context.get(CoroutineExceptionHandler.Key);
            if (handler != null) {
                handler.handleException(context, exception);
                return;
            }
        } catch (Throwable thrown) {
            CoroutineExceptionHandlerImpl_commonKt.handleUncaughtCoroutineException(context, combineExceptions(exception, thrown));
            return;
        }
        CoroutineExceptionHandlerImpl_commonKt.handleUncaughtCoroutineException(context, exception);
    }

    /**
     * The same instance is returned unchanged. Otherwise a new RuntimeException takes the
     * handler's failure as its cause and carries the original as a suppressed exception.
     */
    public static final Throwable combineExceptions(Throwable originalException, Throwable thrownException) {
        if (originalException == thrownException) {
            return originalException;
        } else {
            RuntimeException combined = new RuntimeException("Exception while trying to handle coroutine exception", thrownException);
            ThrowablesKt.addSuppressed(combined, originalException);
            return combined;
        }
    }
}
