package unnamed;

/**
 * Wraps a source and executes the given actions upon subscription
 * and disposal.
 *
 * @param <T> the value type of the upstream and downstream
 */
public final class DoOnSubscribeObservable<T> extends UpstreamObservable<T, T> {
    public final ValueConsumer<? super DisposableHandle> onSubscribe;
    public final DisposeAction onDispose;

    public DoOnSubscribeObservable(SourceObservable<T> source, ValueConsumer<? super DisposableHandle> onSubscribe, DisposeAction onDispose) {
        super(source);
        this.onSubscribe = onSubscribe;
        this.onDispose = onDispose;
    }

    @Override
    public void subscribeActual(DownstreamObserver<? super T> observer) {
        // Each downstream subscription gets its own wrapper, so onSubscribe and onDispose run once
        // per subscriber.
        source.subscribe(new SubscribeLifecycleObserver<T>(observer, onSubscribe, onDispose));
    }
}
