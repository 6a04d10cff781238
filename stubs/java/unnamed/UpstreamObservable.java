/*
 * Wraps one upstream source, kept public here, but protected in RxJava.
 */
package unnamed;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.internal.fuseable.HasUpstreamObservableSource;

/**
 * Stands in for RxJava's AbstractObservableWithUpstream, which RxJava 3 keeps package-private: the base of
 * the operator copies that wrap one upstream source.
 */
public abstract class UpstreamObservable<T, U> extends Observable<U> implements HasUpstreamObservableSource<T> {

    public final ObservableSource<T> source;

    public UpstreamObservable(ObservableSource<T> source) {
        this.source = source;
    }

    @Override
    public final ObservableSource<T> source() {
        return source;
    }
}
