/*
 * Cancels the job stored in a context under the CancelableJob.DEFAULT key, doing nothing if there
 * is none.
 */
package unnamed;

import java.util.concurrent.CancellationException;

public final class JobKt {
  public static final void cancelJob(KeyedContext context, CancellationException cause) {
    CancelableJob job = context.get(CancelableJob.DEFAULT);
    if (job != null) {
        job.cancel(cause);
    }
  }

  public static void cancelJobDefaults(KeyedContext context, CancellationException cause, int mask, Object unused) {
    // Bit 0 of mask drops the cause, so mask 1 cancels with null; unused is ignored.
    JobKt.cancelJob(context, (mask & 1) != 0 ? null : cause);
  }
}
