/*
 * Declares three public int constants that callers read by name.
 */
package unnamed;

public final class ResourceIds3 {
    public static final int layoutId = 2130968620;
    public static final int styleId = 2130969081;
    public static final int colorId = 2130969288;
}
