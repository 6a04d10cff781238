package unnamed;

public final class SentinelStates {
    /**
     * getUndefined always returns this single instance, built when the class initializes.
     */
    public static final Label undefined = new Label("UNDEFINED");

    static {
        new Label("REUSABLE_CLAIMED");
    }

    public static final Label getUndefined() {
        return undefined;
    }
}
