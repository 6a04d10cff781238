/*
 * Mutable holder in which set writes all three values at once and clear returns all three to null.
 */
package unnamed;

/**
 * The X, Y and Z data values of one point, in each axis's own type; null while unset.
 */
public class XyzValues {
    public Comparable<?> x;
    public Comparable<?> y;
    public Comparable<?> z;

    public final void set(Comparable<?> x, Comparable<?> y, Comparable<?> z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public final void clear() {
        x = null;
        y = null;
        z = null;
    }
}
