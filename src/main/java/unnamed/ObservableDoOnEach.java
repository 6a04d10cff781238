package unnamed;

public final class ObservableDoOnEach<T> extends UpstreamObservable<T, T> {
  public final Consumer<? super T> onNextAction;
  public final Consumer<? super Throwable> onErrorAction;
  public final Action onCompleteAction;
  public final Action onAfterTerminateAction;

  public ObservableDoOnEach(DataCache<T> source,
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
    source.subscribe(new DoOnEachObserver<T>(t, onNextAction, onErrorAction, onCompleteAction, onAfterTerminateAction));
  }

  public static final class DoOnEachObserver<T> implements Observer<T>, Disposable {
    public final Observer<? super T> downstream;
    public final Consumer<? super T> onNextAction;
    public final Consumer<? super Throwable> onErrorAction;
    public final Action onCompleteAction;
    public final Action onAfterTerminateAction;

    public Disposable upstream;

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
      // Accepts an upstream only once.
      if (DisposableUtils.checkSetOnce(upstream, d)) {
        this.upstream = d;

        downstream.onSubscribe(this);
      }
    }

    @Override
    public void onNext(T t) {
      // After a terminal event, further items are dropped.
      if (done) {
        return;
      }
      try {
        onNextAction.accept(t);
      } catch (Throwable e) {
        ExceptionUtils.rethrowIfFatal(e);
        // A failing onNext callback cancels upstream and turns into an error. The item is not
        // forwarded.
        upstream.dispose();
        onError(e);
        return;
      }
      downstream.onNext(t);
    }

    @Override
    public void onError(Throwable t) {
      if (done) {
        // An error after termination goes to the global handler, never downstream.
        ErrorHandler.report(t);
        return;
      }
      done = true;
      try {
        onErrorAction.accept(t);
      } catch (Throwable e2) {
        ExceptionUtils.rethrowIfFatal(e2);
        // When the error callback also fails, both failures travel downstream together.
        t = new CombinedException(t, e2);
      }

      downstream.onError(t);

      try {
        // Runs after downstream is told. Its failures are only reported.
        onAfterTerminateAction.run();
      } catch (Throwable e) {
        ExceptionUtils.rethrowIfFatal(e);
        ErrorHandler.report(e);
      }
    }

    @Override
    public void onComplete() {
      if (done) {
        return;
      }
      // A failing complete callback becomes an error. done is set afterwards so onError still
      // runs.
      try {
        onCompleteAction.run();
      } catch (Throwable e) {
        ExceptionUtils.rethrowIfFatal(e);
        onError(e);
        return;
      }
      done = true;

      downstream.onComplete();

      try {
        onAfterTerminateAction.run();
      } catch (Throwable e) {
        ExceptionUtils.rethrowIfFatal(e);
        ErrorHandler.report(e);
      }
    }

    @Override
    public void dispose() {
      upstream.dispose();
    }
  }
}
