/*
 * Exposes one public static array of seven int ids in a fixed declaration order.
 */
package unnamed;

// Theme attribute resource ids.
public final class AttributeIds {
    public static final int[] attrs = {
            2130968663,
            2130969053,
            2130969220,
            2130969339,
            2130969340,
            2130969343,
            2130969414,
    };
}
