/*
 * Observable that runs a Callable once per subscriber and emits its single result, then completes;
 * the result is handed to the observer through a SingleValueSubscriber. The same Callable can also
 * be run directly through call().
 */
package unnamed;

import java.util.concurrent.Callable;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.exceptions.Exceptions;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import java.util.Objects;

public final class CallableObservable<T> extends Observable<T> implements Callable<T> {
    public final Callable<? extends T> callable;

    public CallableObservable(Callable<? extends T> callable) {
        this.callable = callable;
    }

    @Override
    public void subscribeActual(Observer<? super T> observer) {
        SingleValueSubscriber<T> deferredScalarObserver = new SingleValueSubscriber<>(observer);
        // onSubscribe comes first so the observer can dispose before the Callable runs; the check
        // below then skips the call entirely.
        observer.onSubscribe(deferredScalarObserver);
        if (deferredScalarObserver.isDisposed()) {
            return;
        }
        T t;
        try {
            t = Objects.requireNonNull(callable.call(), "Callable returned null");
        } catch (Throwable throwable) {
            // Fatal errors are rethrown. Other errors, including a null result, reach onError, or
            // the global plugin handler if the observer has already disposed.
            Exceptions.throwIfFatal(throwable);
            if (!deferredScalarObserver.isDisposed()) {
                observer.onError(throwable);
            } else {
                RxJavaPlugins.onError(throwable);
            }
            return;
        }
        deferredScalarObserver.onSuccess(t);
    }

    @Override
    public T call() throws Exception {
        // Synchronous path: a null result becomes a NullPointerException rather than being
        // returned.
        return Objects.requireNonNull(this.callable.call(), "The callable returned a null value");
    }
}
