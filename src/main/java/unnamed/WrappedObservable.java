package unnamed;

public final class WrappedObservable<T> extends ObservableBase<T> {
  public final SubscriptionSource<T> source;

  public WrappedObservable(SubscriptionSource<T> source) {
    this.source = source;
  }

  @Override
  public void subscribeObserver(Observer<? super T> observer) {
    // Subscription is handed straight to the wrapped source.
    source.subscribe(observer);
  }
}
