package unnamed;

import java.util.concurrent.atomic.AtomicInteger;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;

/**
 * Helper methods to serialize values and terminal events towards an observer.
 */
public final class QueueDrainHelper {
    /**
     * Emits the terminal event if no emission is in progress, otherwise signals the active
     * emitter to deliver it.
     * @param observer the actual observer
     * @param wip the atomic counter of work-in-progress where non-zero value means
     *            there is an active drain loop going on somewhere
     * @param error the holder of the terminal error
     */
    public static void drainTerminate(Observer<?> observer, AtomicInteger wip, ErrorHolder error) {
        // Only the caller that moves wip from 0 delivers the terminal event; otherwise the
        // increment tells the active drain loop that one is pending. wip is never decremented
        // here, so no later call can win admission.
        if (wip.getAndIncrement() == 0) {
            // the current drain has admission rights over the error, take it
            Throwable ex = error.takeError();
            if (ex != null) {
                observer.onError(ex);
            } else {
                observer.onCompleted();
            }
        }
    }
    /**
     * The target addError and drain, serializing it with the drain on container, reporting
     * the error to the observer.
     * @param observer the actual observer
     * @param throwable the error to terminate the targe with
     * @param wip the atomic counter of work-in-progress where non-zero value means
     *            there is an active drain loop going on somewhere
     * @param error the holder of the terminal error
     */
    public static void addErrorAndDrain(Observer<?> observer, Throwable throwable, AtomicInteger wip, ErrorHolder error) {
        // An error the holder does not accept goes to ErrorReporter instead of the observer.
        if (error.setError(throwable)) {
            if (wip.getAndIncrement() == 0) {
                observer.onError(error.takeError());
            }
        } else {
            RxJavaPlugins.onError(throwable);
        }
    }

    /**
     * If no emission is in progress, emits the value and then delivers any terminal event that
     * arrived in the meantime.
     * @param observer observer to push to
     * @param value value to push
     * @param wip the atomic counter of work-in-progress where non-zero value means
     *            there is an active drain loop going on somewhere
     * @param error the holder of the terminal error
     * @param <T> the type of the value
     */
    public static <T> void emitAndDrain(Observer<? super T> observer, T value, AtomicInteger wip, ErrorHolder error) {
        final int initialWip = wip.get();
        // Reading wip first skips the compareAndSet when a drain is already active; in that case
        // this call delivers nothing.
        if (initialWip == 0 && wip.compareAndSet(0, 1)) {
            observer.onNext(value);
            // A non-zero result means a terminal call incremented wip during onNext, so the
            // terminal event is delivered here instead.
            if (wip.decrementAndGet() != 0) {
                Throwable ex = error.takeError();
                if (ex != null) {
                    observer.onError(ex);
                } else {
                    observer.onCompleted();
                }
            }
        }
    }
}
