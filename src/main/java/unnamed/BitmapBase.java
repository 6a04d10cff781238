/*
 * Makes dispose idempotent: the flag is set before disposeInternal runs, so only the first call
 * reaches it and later calls do nothing.
 */
package unnamed;

/**
 * Resource base that runs disposeInternal once, on the first dispose.
 */
public abstract class BitmapBase extends ResourceBase {
    public boolean disposed;

    @Override
    public void dispose() {
        if (!disposed) {
            disposed = true;
            disposeInternal();
        }
    }

    public void disposeInternal() {
    }

    public final boolean isDisposed() {
        return disposed;
    }
}
