/*
 * Holds two integer constants, each assigned once in a static initializer.
 */
package unnamed;

public final class ColorIds {
    public static final int primaryColor;
    public static final int secondaryColor;

    static {
        primaryColor = 2131427330;
        secondaryColor = 2131427349;
    }
}
