package unnamed;

/**
 * A point of three double coordinates.
 */
public class Point3D {
    public double x;
    public double y;
    public double z;

    public final void set(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }
}
