/*
 * Holds one layout resource ID, assigned in a static initializer.
 */
package unnamed;

public final class LayoutResources {
    public static final int MULTIPANE_LAYOUT_ID;

    static {
        MULTIPANE_LAYOUT_ID = 2131558568;
    }
}
