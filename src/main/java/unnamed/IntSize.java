/*
 * Immutable pair of integer width and height that compares by value. It has shared ZERO and UNIT
 * instances to test against.
 */
package unnamed;

public final class IntSize {
    public static final IntSize ZERO = new IntSize(0, 0);
    public static final IntSize UNIT = new IntSize(1, 1);
    public final int width;
    public final int height;

    public IntSize(int w, int h) {
        this.width = w;
        this.height = h;
    }

    public boolean isZero() {
        // True only when both sides are 0. isUnit works the same way for 1 by 1.
        return this.width == ZERO.width && this.height == ZERO.height;
    }

    public boolean isUnit() {
        return this.width == UNIT.width && this.height == UNIT.height;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o != null && IntSize.class == o.getClass()) {
            IntSize size = (IntSize) o;
            return this.height != size.height ? false : this.width == size.width;
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // For example, (2, 3) hashes to 65, and so does (1, 34), so different sizes can share a
        // hash.
        int result = this.width * 31 + this.height;
        return result;
    }

    @Override
    public String toString() {
        return "Size{width=" + this.width + ", height=" + this.height + "}";
    }
}
