package unnamed;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.coroutines.CoroutineContext;

/** Returns the element as a {@link ChartSession}, or null when it is of another type. */
public final class ChartSessionKeyCast extends Lambda<ChartSession> implements Function1<CoroutineContext.Element, ChartSession> {
    /**
     * Shared stateless instance that Key uses to narrow elements.
     */
    public static final ChartSessionKeyCast INSTANCE = new ChartSessionKeyCast();

    public ChartSessionKeyCast() {
        // Arity one, matching the single parameter of invoke.
        super(1);
    }

    @Override
    public final ChartSession invoke(CoroutineContext.Element element) {
        return (ChartSession) (!(element instanceof ChartSession) ? null : element);
    }
}
