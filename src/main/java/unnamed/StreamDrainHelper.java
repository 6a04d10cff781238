/*
 * Static helpers for a queue-drain loop. drainLoop empties a queue into an observer through the
 * emitter, and before each value it asks checkTerminated whether cancellation, an error or
 * completion ends the drain. All shared state sits in the queue and the emitter: its completion
 * flag, error, cancel state and request counter, which these helpers only read or adjust. The
 * count returned by the emitter's requestCount decides whether another pass runs.
 */
package unnamed;

import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.operators.SimpleQueue;
import io.reactivex.rxjava3.operators.SimplePlainQueue;

public final class StreamDrainHelper
{
    /**
     * Returns true when draining must stop; by then s has been disposed and actual has had at most
     * one terminal call. A cancelled emitter comes before everything else: the queue is dropped
     * and actual is not notified at all.
     */
    public static <T, U> boolean checkTerminated(boolean done, boolean empty, Observer<?> actual, boolean delayError, SimpleQueue<?> queue, Disposable s, Emitter<T, U> emitter)
    {
        if (emitter.isCancelled())
        {
            queue.clear();
            s.dispose();
            return true;
        }
        if (done)
        {
            // With delayError, a finished source still returns false while items remain, so queued
            // values go out before the error or completion.
            if (delayError)
            {
                if (empty)
                {
                    if (s != null)
                    {
                        s.dispose();
                    }
                    Throwable e = emitter.getError();
                    if (e != null)
                    {
                        actual.onError(e);
                    }
                    else
                    {
                        actual.onCompleted();
                    }
                    return true;
                }
            } else
            {
                // Without delayError an error ends things at once: pending items are cleared and
                // never delivered. Plain completion still waits for an empty queue.
                Throwable e = emitter.getError();
                if (e != null)
                {
                    queue.clear();
                    if (s != null)
                    {
                        s.dispose();
                    }
                    actual.onError(e);
                    return true;
                } else
                if (empty)
                {
                    if (s != null)
                    {
                        s.dispose();
                    }
                    actual.onCompleted();
                    return true;
                }
            }
        }
        return false;
    }

    // Emits queued values until the queue is drained and no missed drain requests remain.
    public static <T, U> void drainLoop(SimplePlainQueue<T> q, Observer<? super U> observer, boolean delayError, Disposable s, Emitter<T, U> emitter)
    {
        // Starts at 1, the amount taken off the emitter's counter after the first pass.
        int missed = 1;
        for (;;) {
            if (checkTerminated(emitter.isComplete(), q.isEmpty(), observer, delayError, q, s, emitter)) {
                return;
            }
            for (;;) {
                // Completion is read before the poll, so done together with an empty poll means
                // the flag was already set when the queue came up empty.
                boolean d = emitter.isComplete();
                T v = q.poll();

                boolean empty = v == null;

                if (checkTerminated(d, empty, observer, delayError, q, s, emitter)) {
                    return;
                }

                if (empty) {
                    break;
                }
                emitter.accept(observer,v);
            }

            // The returned count becomes the next missed. Zero ends the drain, and any other value
            // runs another full pass.
            missed = emitter.requestCount(-missed);

            if (missed == 0) {
                break;
            }
        }
    }
}
