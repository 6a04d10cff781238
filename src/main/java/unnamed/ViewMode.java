/*
 * Names four view modes, each carrying a fixed integer code.
 */
package unnamed;

public enum ViewMode {
    Default(2),
    Camera(3),
    ScreenHorizontal(0),
    ScreenAutoRotated(1);

    public final int value;

    ViewMode(int value) {
        this.value = value;
    }
}
