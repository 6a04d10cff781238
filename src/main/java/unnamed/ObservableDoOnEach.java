/*
 * Wraps an upstream Observable so callbacks run as each signal passes through. onNext runs before
 * an item is delivered, onError or onComplete runs before the terminal signal, and an
 * after-terminate action runs once that signal has been delivered. subscribeActual wraps each
 * subscriber in a DoOnEachObserver placed between upstream and downstream. Its done flag turns
 * later signals into no-ops, and a failing callback is turned into an error for downstream.
 */
package unnamed;

import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.exceptions.CompositeException;
import io.reactivex.rxjava3.exceptions.Exceptions;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.internal.disposables.DisposableHelper;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;

public final class ObservableDoOnEach<T> extends UpstreamObservable<T, T> {
  public final Consumer<? super T> onNextAction;
  public final Consumer<? super Throwable> onErrorAction;
  public final Action onCompleteAction;
  public final Action onAfterTerminateAction;

  public ObservableDoOnEach(ObservableSource<T> source,
      Consumer<? super T> onNext,
      Consumer<? super Throwable> onError,
      Action onComplete,
      Action onAfterTerminate) {
    super(source);
    this.onNextAction = onNext;
    this.onErrorAction = onError;
    this.onCompleteAction = onComplete;
    this.onAfterTerminateAction = onAfterTerminate;
  }

  @Override
  public void subscribeActual(Observer<? super T> t) {
    // Each subscriber gets its own observer and its own done flag; the callbacks are shared.
    source.subscribe(new DoOnEachObserver<T>(t, onNextAction, onErrorAction, onCompleteAction, onAfterTerminateAction));
  }

  public static final class DoOnEachObserver<T> implements Observer<T>, Disposable {
    public final Observer<? super T> downstream;
    public final Consumer<? super T> onNextAction;
    public final Consumer<? super Throwable> onErrorAction;
    public final Action onCompleteAction;
    public final Action onAfterTerminateAction;

    public Disposable upstream;

    /**
     * Set once a terminal signal is handled. After that, onNext and onComplete are dropped and a
     * further onError is sent to RxJavaPlugins.
     */
    public boolean done;

    public DoOnEachObserver(Observer<? super T> actual,
        Consumer<? super T> onNext,
        Consumer<? super Throwable> onError,
        Action onComplete,
        Action onAfterTerminate) {
      this.downstream = actual;
      this.onNextAction = onNext;
      this.onErrorAction = onError;
      this.onCompleteAction = onComplete;
      this.onAfterTerminateAction = onAfterTerminate;
    }

    @Override
    public void onSubscribe(Disposable d) {
      // validate accepts only the first Disposable, so a repeated onSubscribe leaves upstream
      // unchanged.
      if (DisposableHelper.validate(upstream, d)) {
        this.upstream = d;

        downstream.onSubscribe(this);
      }
    }

    @Override
    public void onNext(T t) {
      if (done) {
        return;
      }
      try {
        onNextAction.accept(t);
      } catch (Throwable e) {
        Exceptions.throwIfFatal(e);
        // A throwing onNext callback cancels upstream and ends the stream with that error, and the
        // item is not forwarded.
        upstream.dispose();
        onError(e);
        return;
      }
      downstream.onNext(t);
    }

    @Override
    public void onError(Throwable t) {
      if (done) {
        RxJavaPlugins.onError(t);
        return;
      }
      // Marked done before the callback runs, so any signal the callback triggers is treated as
      // arriving after termination.
      done = true;
      try {
        onErrorAction.accept(t);
      } catch (Throwable e2) {
        Exceptions.throwIfFatal(e2);
        // If the error callback itself throws, downstream receives both errors in a
        // CompositeException.
        t = new CompositeException(t, e2);
      }

      downstream.onError(t);

      // Runs after downstream has been notified, so its failures can no longer reach downstream
      // and go to the global handler instead.
      try {
        onAfterTerminateAction.run();
      } catch (Throwable e) {
        Exceptions.throwIfFatal(e);
        RxJavaPlugins.onError(e);
      }
    }

    @Override
    public void onComplete() {
      if (done) {
        return;
      }
      try {
        onCompleteAction.run();
      } catch (Throwable e) {
        Exceptions.throwIfFatal(e);
        // A throwing complete callback turns completion into an error. Because done is set only
        // after the callback succeeds, onError still runs its full path, including the error
        // action and the after-terminate action.
        onError(e);
        return;
      }
      done = true;

      downstream.onComplete();

      try {
        onAfterTerminateAction.run();
      } catch (Throwable e) {
        Exceptions.throwIfFatal(e);
        RxJavaPlugins.onError(e);
      }
    }

    @Override
    public void dispose() {
      upstream.dispose();
    }

    @Override
    public boolean isDisposed() {
      return upstream.isDisposed();
    }
  }
}
