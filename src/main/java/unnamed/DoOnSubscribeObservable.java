package unnamed;

import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Action;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.internal.observers.DisposableLambdaObserver;

/**
 * Wraps a source and executes the given actions upon subscription
 * and disposal.
 *
 * @param <T> the value type of the upstream and downstream
 */
public final class DoOnSubscribeObservable<T> extends UpstreamObservable<T, T> {
    public final Consumer<? super Disposable> onSubscribe;
    public final Action onDispose;

    public DoOnSubscribeObservable(ObservableSource<T> source, Consumer<? super Disposable> onSubscribe, Action onDispose) {
        super(source);
        this.onSubscribe = onSubscribe;
        this.onDispose = onDispose;
    }

    @Override
    public void subscribeActual(Observer<? super T> observer) {
        // Each downstream subscription gets its own wrapper, so onSubscribe and onDispose run once
        // per subscriber.
        source.subscribe(new DisposableLambdaObserver<T>(observer, onSubscribe, onDispose));
    }
}
