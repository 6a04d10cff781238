/*
 * Applies a mapper to each item from an upstream ObservableSource and forwards the results
 * downstream. Each subscription wraps the downstream observer in a MapSubscriber and subscribes
 * that to the source. Items are either mapped as they arrive in onNext, or, once fusion is
 * negotiated, pulled through poll, which maps them as they leave the upstream queue.
 */
package unnamed;

import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.core.Observer;
import java.util.Objects;

public final class MappingObservable<T, U> extends UpstreamObservable<T, U>
{
    public final Mapper<? super T, ? extends U> mapper;
    
    public MappingObservable(final ObservableSource<T> dataCache, final Mapper<? super T, ? extends U> mapper) {
        super(dataCache);
        this.mapper = mapper;
    }
    
    @Override
    public void subscribeActual(final Observer<? super U> observer) {
        final ObservableSource<T> source = this.source;
        final MapSubscriber<T, U> subscriber = new MapSubscriber<T, U>(observer, this.mapper);
        source.subscribe(subscriber);
    }
    
    public static final class MapSubscriber<T, U> extends BaseObserver<T, U>
    {
        public final Mapper<? super T, ? extends U> mapper;
        
        public MapSubscriber(final Observer<? super U> observer, final Mapper<? super T, ? extends U> mapper) {
            super(observer);
            this.mapper = mapper;
        }
        
        @Override
        public void onNext(final T t) {
            // Items arriving after termination are dropped.
            if (this.done) {
                return;
            }
            // In a fused mode nothing is mapped here; the null onNext only signals the downstream
            // to drain through poll.
            if (this.sourceMode != 0) {
                this.downstream.onNext(null);
                return;
            }
            Object mapped;
            try {
                // A null result becomes a NullPointerException and is handled like any mapper
                // error: it goes to fail and no item is emitted.
                mapped = Objects.requireNonNull(this.mapper.map(t), "The mapper function returned a null value.");
            }
            catch (Throwable error) {
                this.fail(error);
                return;
            }
            this.downstream.onNext((U) mapped);
        }

        @Override
        public int requestFusion(int mode) {
            return transitiveBoundaryFusion(mode);
        }

        @Override
        public U poll() throws Throwable {
            T t = this.queue.poll();
            // A null from the queue means it is empty and is returned as null; a null mapping
            // result throws instead.
            return t != null ? Objects.requireNonNull(this.mapper.map(t), "The mapper function returned a null value.") : null;
        }
    }
}
