/*
 * An immutable colour value that holds a packed ARGB int for 3D series.
 */
package unnamed;

/**
 * A colour of a 3D series as one ARGB value.
 */
public final class Color4 {
    /**
     * Opaque white.
     */
    public static final Color4 DEFAULT_COLOR = new Color4(0xffffffff);

    public final int argb;

    public Color4(int argb) {
        this.argb = argb;
    }
}
