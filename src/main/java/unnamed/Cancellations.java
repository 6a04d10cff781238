package unnamed;

import java.util.concurrent.CancellationException;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import kotlin.ResultKt;

public final class Cancellations {
    // True for NullStateException; any other error is reported and gives false.
    public static final Mapper<Throwable, Boolean> cancellationFilter = new Mapper<Throwable, Boolean>() {
        @Override
        public Boolean map(Throwable ex) {
            if (ex instanceof NullStateException) {
                return true;
            } else {
                RxJavaPlugins.onError(ex);
                return false;
            }
        }
    };

    public static final ValuePredicate<Boolean> truthyPredicate = new ValuePredicate<Boolean>() {
        @Override
        public boolean test(Boolean result) {
            // Unboxing a null Boolean here throws NullPointerException.
            return result;
        }
    };

    static {
        // Maps any value to a failure with a CancellationException; the instance is not kept.
        // kotlin.Result is an inline class: Java gets its failure value from ResultKt.createFailure,
        // the factory Result.failure wraps.
        new Mapper<Object, Object>() {
            @Override
            public Object map(Object o) {
                return ResultKt.createFailure(new CancellationException());
            }
        };
    }
}
