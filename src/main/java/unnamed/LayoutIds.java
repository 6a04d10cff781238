/*
 * Holds one integer layout id constant, assigned in a static initializer.
 */
package unnamed;

public final class LayoutIds {

    public static final int exampleLayoutId;

    static {
        exampleLayoutId = 2131821287;
    }
}
