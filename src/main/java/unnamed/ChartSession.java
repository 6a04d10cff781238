package unnamed;

import java.io.Closeable;

public abstract class ChartSession extends TaskDispatcher implements Closeable {
    static {
        // Builds a Key once while the class initializes; the instance is discarded.
        new ChartSession.Key(null);
    }

    /** Key that resolves context elements to {@link ChartSession} instances. */
    public static final class Key extends SubtypeKey<TaskDispatcher, ChartSession> {
        public Key() {
            super(TaskDispatcher.KEY, ChartSessionKeyCast.INSTANCE);
        }

        /**
         * The marker is ignored; this behaves as the no-argument constructor.
         */
        public Key(ConstructorMarker marker) {
            this();
        }
    }
}
