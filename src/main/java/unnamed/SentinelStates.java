package unnamed;

public final class SentinelStates {
    /**
     * getUndefined always returns this single instance, built when the class initializes.
     */
    public static final c51 undefined = new c51("UNDEFINED");

    static {
        new c51("REUSABLE_CLAIMED");
    }

    public static final c51 getUndefined() {
        return undefined;
    }
}
