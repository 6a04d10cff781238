/*
 * Runs work on the calling thread. scheduleDirect runs a task at once, or sleeps the caller first
 * for the delayed form. Each worker keeps a priority queue of TimedTasks ordered by due time and
 * then by arrival order. The first thread to enter enqueue drains the queue, while nested or
 * concurrent calls only add their task and raise wip, and the draining thread continues until wip
 * falls back to zero. Delayed work is wrapped in DelayedRunnable, which sleeps the draining thread
 * until the task is due.
 */
package unnamed;

import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.internal.disposables.EmptyDisposable;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;

/**
 * Schedules work on the current thread. Work given to a worker is put in a queue and
 * executed after the current unit of work is complete.
 */
public final class TrampolineScheduler extends Scheduler {
    /**
     * Shared stateless instance; each worker holds its own queue.
     */
    public static final TrampolineScheduler INSTANCE = new TrampolineScheduler();

    public static TrampolineScheduler getInstance() {
        return INSTANCE;
    }

    @Override
    public Worker createWorker() {
        return new TrampolineWorker();
    }

    @Override
    public Disposable scheduleDirect(Runnable run) {
        // Runs synchronously through the RxJavaPlugins schedule hook; nothing is left to cancel,
        // so an empty disposable is returned.
        RxJavaPlugins.onSchedule(run).run();
        return EmptyDisposable.INSTANCE;
    }

    @Override
    public Disposable scheduleDirect(Runnable run, long delay, TimeUnit unit) {
        try {
            // Blocks the caller for the whole delay; if interrupted it restores the interrupt
            // flag, reports to RxJavaPlugins.onError and skips the task.
            unit.sleep(delay);
            RxJavaPlugins.onSchedule(run).run();
        } catch (InterruptedException ex) {
            Thread.currentThread().interrupt();
            RxJavaPlugins.onError(ex);
        }
        return EmptyDisposable.INSTANCE;
    }

    public static final class TrampolineWorker extends Worker {

        public final PriorityBlockingQueue<TimedTask> queue;

        /**
         * Counts enqueue calls the drain loop has not yet accounted for; any value above zero
         * means a drain is in progress.
         */
        public final AtomicInteger wip;

        /**
         * Gives each task a rising sequence number that breaks ties between equal due times.
         */
        public final AtomicInteger count = new AtomicInteger();

        public volatile boolean disposed;

        public TrampolineWorker() {
            queue = new PriorityBlockingQueue<TimedTask>();
            wip = new AtomicInteger();
        }

        @Override
        public Disposable schedule(Runnable run, long delay, TimeUnit unit) {
            // Absolute due time on the worker's clock, e.g. now 1000 ms with a 2 s delay gives
            // 3000.
            long execTime = now(TimeUnit.MILLISECONDS) + unit.toMillis(delay);

            return enqueue(new DelayedRunnable(run, this, execTime), execTime);
        }

        public Disposable enqueue(Runnable run, long execTime) {
            // A disposed worker drops new tasks without queuing them.
            if (disposed) {
                return EmptyDisposable.INSTANCE;
            }

            TimedTask timedTask = new TimedTask(run, execTime, count.incrementAndGet());
            queue.add(timedTask);

            // The call that raises wip from zero becomes the drainer; every other call returns
            // after queuing.
            if (wip.getAndIncrement() == 0) {
                int missed = 1;
                for (; ; ) {
                    // Disposal during a drain discards all remaining tasks.
                    if (disposed) {
                        queue.clear();
                        return EmptyDisposable.INSTANCE;
                    }
                    timedTask = queue.poll();
                    if (timedTask == null) {
                        // On an empty poll, subtract the increments already seen. For example the
                        // drainer starts at wip 1, a nested schedule raises it to 2, the empty
                        // poll leaves 1 so the loop finds the nested task, and the next empty poll
                        // brings it to 0 and exits.
                        missed = wip.addAndGet(-missed);
                        if (missed == 0) {
                            break;
                        }
                    } else if (!timedTask.disposed) {
                        timedTask.runnable.run();
                    }
                }
                // The drainer's own task has already run by now, so there is nothing to cancel.
                return EmptyDisposable.INSTANCE;
            }

            // A task queued behind a running drain can still be cancelled until it starts.
            return Disposable.fromRunnable(new RemoveTask(timedTask));
        }

        @Override
        public void dispose() {
            // Only sets the flag; queued tasks are cleared the next time the drain loop checks it.
            disposed = true;
        }

        @Override
        public boolean isDisposed() {
            return disposed;
        }

        public final class RemoveTask implements Runnable {

            public final TimedTask timedTask;

            public RemoveTask(TimedTask timedTask) {
                this.timedTask = timedTask;
            }

            @Override
            public void run() {
                // The flag is set before removal so that a task already polled but not yet run is
                // still skipped.
                timedTask.disposed = true;
                queue.remove(timedTask);
            }
        }
    }

    public static final class DelayedRunnable implements Runnable {

        public final Runnable delegate;

        public final TrampolineWorker worker;

        public final long execTime;

        public DelayedRunnable(Runnable delegate,
                        TrampolineWorker worker,
                        long execTime) {
            this.delegate = delegate;
            this.worker = worker;
            this.execTime = execTime;
        }

        @Override
        public void run() {
            // Disposal is checked both before and after the sleep, so a worker disposed while
            // waiting does not run the task.
            if (worker.disposed) {
                return;
            }

            long delay = worker.now(TimeUnit.MILLISECONDS);
            // Sleeps the draining thread for the remaining time, e.g. due 3000 and now 2500 sleeps
            // 500 ms; an interrupt restores the flag, reports the error and skips the task.
            if (execTime > delay) {
                try {
                    Thread.sleep(execTime - delay);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                    RxJavaPlugins.onError(e);
                    return;
                }
            }

            if (worker.disposed) {
                return;
            }

            delegate.run();
        }
    }

    public static final class TimedTask implements Comparable<TimedTask> {

        public final Runnable runnable;

        public final long execTime;

        public final int sequence;

        public volatile boolean disposed;

        public TimedTask(Runnable runnable, Long execTime, int sequence) {
            this.runnable = runnable;
            this.execTime = execTime;
            this.sequence = sequence;
        }

        @Override
        public int compareTo(TimedTask that) {
            // Earlier due time first; equal times fall back to sequence, so tasks due at 3000 with
            // sequences 4 and 5 run 4 first.
            int result = Long.compare(this.execTime, that.execTime);
            if (result == 0) {
                return Integer.compare(this.sequence, that.sequence);
            }
            return result;
        }
    }
}
