/*
 * Adapts any ObservableSource into an Observable by handing each observer straight to the source.
 * The source's subscribe logic therefore runs once per subscription, with no caching or sharing
 * added.
 */
package unnamed;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.core.Observer;

public final class WrappedObservable<T> extends Observable<T> {
  public final ObservableSource<T> source;

  public WrappedObservable(ObservableSource<T> source) {
    this.source = source;
  }

  @Override
  public void subscribeActual(Observer<? super T> observer) {
    source.subscribe(observer);
  }
}
