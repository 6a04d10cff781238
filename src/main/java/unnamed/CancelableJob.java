package unnamed;

import java.util.concurrent.CancellationException;

import kotlinx.coroutines.CoroutineExceptionHandler;

/**
 * A context element for a cancelable job that reports whether it is active, exposes its
 * cancellation exception and cancels with an optional cause. The Companion singleton is the key it
 * is looked up by. DefaultImpls.cancel applies default arguments: when bit 1 of the mask is set,
 * the cause becomes null, and a non-null marker is rejected.
 */
public interface CancelableJob extends KeyedContext.ContextElement {
    /**
     * Context key of this element.
     */
    CancelableJob.Companion DEFAULT = CancelableJob.Companion.INSTANCE;

    public static final class Companion implements KeyedContext.ContextKey<CancelableJob> {
        public static final CancelableJob.Companion INSTANCE = new CancelableJob.Companion();

        static {
            // Touches the exception handler key so that its class is loaded together with this one.
            CoroutineExceptionHandler.Key handler = CoroutineExceptionHandler.Key;
        }
    }

    public boolean isActive();

    public java.util.concurrent.CancellationException getCancellationException();

    public void cancel(java.util.concurrent.CancellationException cause);

    public final class DefaultImpls {
        public static void cancel(CancelableJob job, java.util.concurrent.CancellationException cause, int mask, Object marker) {
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: cancel");
            } else {
                // A set low bit means the caller left out the cause, so cancel is called with
                // null.
                if ((mask & 1) != 0) {
                    cause = null;
                }

                job.cancel(cause);
            }
        }
    }


}
