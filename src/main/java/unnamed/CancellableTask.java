/*
 * Runs a wrapped Runnable on the calling thread and keeps that thread in runner only while it
 * runs.
 */
package unnamed;

public final class CancellableTask extends RunnableTask implements Runnable {
    public CancellableTask(Runnable runnable) {
        super(runnable);
    }

    @Override
    public void run() {
        runner = Thread.currentThread();
        try {
            runnable.run();
            runner = null;
        } catch (Throwable th) {
            // A thrown error marks the task FINISHED and goes to ErrorReporter instead of reaching
            // the caller.
            runner = null;
            lazySet(RunnableTask.FINISHED);
            ErrorReporter.report(th);
        }
    }
}
