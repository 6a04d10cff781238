package unnamed;

import java.util.concurrent.CancellationException;

public final class Cancellations {
    // True for NullStateException; any other error is reported and gives false.
    public static final Mapper<Throwable, Boolean> cancellationFilter = new Mapper<Throwable, Boolean>() {
        @Override
        public Boolean map(Throwable ex) {
            if (ex instanceof NullStateException) {
                return true;
            } else {
                ErrorReporter.report(ex);
                return false;
            }
        }
    };

    public static final BooleanPredicate<Boolean> truthyPredicate = new BooleanPredicate<Boolean>() {
        @Override
        public boolean test(Boolean result) {
            // Unboxing a null Boolean here throws NullPointerException.
            return result;
        }
    };

    static {
        // Maps any value to a failure with a CancellationException; the instance is not kept.
        new Mapper<Object, Result>() {
            @Override
            public Result map(Object o) {
                return Result.failure(new CancellationException());
            }
        };
    }
}
