package unnamed;

/** Returns the element as a {@link ChartSession}, or null when it is of another type. */
public final class ChartSessionKeyCast extends ArityLambda implements UnaryFunction<TaskContext.Element, ChartSession> {
    /**
     * Shared stateless instance that Key uses to narrow elements.
     */
    public static final ChartSessionKeyCast INSTANCE = new ChartSessionKeyCast();

    public ChartSessionKeyCast() {
        // Arity one, matching the single parameter of invoke.
        super(1);
    }

    @Override
    public final ChartSession invoke(TaskContext.Element element) {
        return (ChartSession) (!(element instanceof ChartSession) ? null : element);
    }
}
