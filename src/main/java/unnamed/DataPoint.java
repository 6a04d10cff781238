/*
 * An immutable value: every field is final and set once by the constructor, so a point can be
 * shared freely once it is built.
 */
package unnamed;

/**
 * One live sample: an x value with four y channels, and whether it belongs to the primary trace.
 */
public class DataPoint {
    public final double x;
    public final double y1;
    public final double y2;
    public final double y3;
    public final double y4;
    public final boolean isPrimary;

    public DataPoint(double x, double y1, double y2, double y3, double y4, boolean isPrimary) {
        this.x = x;
        this.y1 = y1;
        this.y2 = y2;
        this.y3 = y3;
        this.y4 = y4;
        this.isPrimary = isPrimary;
    }
}
