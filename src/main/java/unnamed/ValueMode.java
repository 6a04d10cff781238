package unnamed;

/**
 * Two modes, each carrying a fixed int code: Relative is 0, Absolute is 1.
 */
public enum ValueMode {
    Relative(0),
    Absolute(1);

    public final int value;

    ValueMode(int i) {
        this.value = i;
    }
}
