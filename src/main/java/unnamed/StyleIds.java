package unnamed;

/**
 * Holds one integer constant, assigned once in a static initializer.
 */
public final class StyleIds {
    public static final int styleRes;

    static {
        styleRes = 2130968845;
    }
}
