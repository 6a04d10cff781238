package unnamed;

public class ThrowablesKt {
    /**
     * Both arguments must be non-null. Self-suppression is skipped because Throwable.addSuppressed
     * throws IllegalArgumentException when given itself.
     */
    public static final void addSuppressed(Throwable $this$addSuppressed, Throwable exception) {
        ParamChecks.checkParam($this$addSuppressed, "$this$addSuppressed");
        ParamChecks.checkParam(exception, "exception");
        if ($this$addSuppressed != exception) {
            SuppressStrategy.instance.addSuppressed($this$addSuppressed, exception);
        }

    }
}
