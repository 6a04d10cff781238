/*
 * The count lives on the target as an AtomicInteger, so every suspender of that target shares it.
 * With two nested suspenders it reaches 2. The inner dispose brings it to 1 with no effect, and
 * the outer brings it to 0 and hands itself to setSuspender.
 */
package unnamed;

/**
 * Counts itself into the target's suspender count when created. Disposing it counts it out once;
 * when the count reaches zero the target's setSuspender is called with this suspender, so the
 * deferred update runs once after the outermost suspender.
 */
public class UpdateSuspenderImpl implements UpdateSuspender {
    public final UpdateSuspendable target;
    public boolean resumeTargetOnDispose = true;
    public boolean disposed;

    public UpdateSuspenderImpl(UpdateSuspendable target) {
        this.target = target;
        // Counted at construction, so every suspender created must be disposed once, or the target
        // stays suspended.
        target.getUpdateSuspenderCount().incrementAndGet();
    }

    @Override
    public final void setSuspended(boolean resumeTargetOnDispose) {
        this.resumeTargetOnDispose = resumeTargetOnDispose;
    }

    @Override
    public final boolean isFinished() {
        // Only reports the flag; dispose does not read it, leaving it to whoever gets this
        // suspender back from the target.
        return resumeTargetOnDispose;
    }

    @Override
    public final void dispose() {
        // The lock guards only the flag; the count is atomic on its own.
        synchronized (this) {
            // A second dispose does nothing, so one suspender never counts out twice.
            if (disposed) {
                return;
            }
            disposed = true;
        }
        if (target.getUpdateSuspenderCount().decrementAndGet() == 0) {
            target.setSuspender(this);
        }
    }

    public static boolean isSuspended(UpdateSuspendable target) {
        // True while any suspender of the target is undisposed.
        return target.getUpdateSuspenderCount().get() > 0;
    }

    public static void runWithUpdatesSuspended(UpdateSuspendable target, Runnable action) {
        // The suspender is closed even when the action throws.
        try (UpdateSuspender ignored = new UpdateSuspenderImpl(target)) {
            action.run();
        }
    }
}
