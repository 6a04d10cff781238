/*
 * An RxJava Observable that emits 0, 1, 2 and so on to each subscriber, first after initialDelay
 * and then every period in unit, on the given scheduler. Each subscription gets its own
 * IntervalEmitter. That emitter is handed to the observer first and only then scheduled. It holds
 * the scheduled task as its Disposable, so disposing it cancels the timer.
 */
package unnamed;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.internal.disposables.DisposableHelper;

public final class IntervalObservable extends Observable<Long> {
    public final Scheduler scheduler;
    public final long period;
    public final long initialDelay;
    public final TimeUnit unit;

    public IntervalObservable(long initialDelayIn, long periodIn, TimeUnit unitIn, Scheduler schedulerIn) {
        this.initialDelay = initialDelayIn;
        this.period = periodIn;
        this.unit = unitIn;
        this.scheduler = schedulerIn;
    }

    @Override
    public void subscribeActual(Observer<? super Long> s) {
        IntervalObservable.IntervalEmitter parent = new IntervalObservable.IntervalEmitter(s);
        // onSubscribe comes before scheduling, so the observer can dispose before the first tick.
        s.onSubscribe(parent);
        Scheduler sch = this.scheduler;
        // For a TrampolineScheduler the task runs through a worker created here. Other schedulers
        // return a Disposable directly. Either one becomes the emitter's resource.
        if (sch instanceof TrampolineScheduler) {
            Scheduler.Worker worker = sch.createWorker();
            parent.setResource(worker);
            worker.schedulePeriodically(parent, this.initialDelay, this.period, this.unit);
        } else {
            Disposable d = sch.schedulePeriodicallyDirect(parent, this.initialDelay, this.period, this.unit);
            parent.setResource(d);
        }

    }

    /**
     * Per-subscription state. The AtomicReference holds the scheduled task, and DisposableHelper
     * puts DISPOSED there on dispose, which cancels the task and stops run from emitting.
     */
    public static final class IntervalEmitter extends AtomicReference<Disposable> implements Disposable, Runnable {
        public final Observer<? super Long> observer;
        public long count;

        public IntervalEmitter(Observer<? super Long> observerIn) {
            this.observer = observerIn;
        }

        @Override
        public void run() {
            if (this.get() != DisposableHelper.DISPOSED) {
                // Post-increment emits the old value, so the first tick sends 0.
                this.observer.onNext(this.count++);
            }
        }

        @Override
        public void dispose() {
            DisposableHelper.dispose(this);
        }

        @Override
        public boolean isDisposed() {
            return get() == DisposableHelper.DISPOSED;
        }

        public void setResource(Disposable d) {
            // If the emitter is already disposed, DisposableHelper.set disposes d at once.
            DisposableHelper.set(this, d);
        }
    }
}
