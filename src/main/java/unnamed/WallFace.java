/*
 * Plain holder for one quad of the crosshair walls; the normal changes only when computeNormal
 * runs.
 */
package unnamed;

/**
 * One face of the crosshair's walls: four corners, its colour and the normal of its plane.
 */
public class WallFace {
    public final Vector3 v0 = new Vector3();
    public final Vector3 v1 = new Vector3();
    public final Vector3 v2 = new Vector3();
    public final Vector3 v3 = new Vector3();
    public final Vector3 normal = new Vector3();
    public int color;

    /**
     * The unit normal from the edges v0-v1 and v0-v3 (their cross product).
     */
    public final void computeNormal() {
        final float ax = v1.x - v0.x, ay = v1.y - v0.y, az = v1.z - v0.z;
        final float bx = v3.x - v0.x, by = v3.y - v0.y, bz = v3.z - v0.z;
        // Example: v0 (0,0,0), v1 (1,0,0) and v3 (0,1,0) give (0,0,1). v2 does not enter, and
        // swapping v1 and v3 flips the sign.
        final float nx = ay * bz - az * by, ny = az * bx - ax * bz, nz = ax * by - ay * bx;
        final float length = (float) Math.sqrt(nx * nx + ny * ny + nz * nz);
        // Coinciding or collinear corners give a length of zero, and the zero vector is stored
        // instead of dividing by zero.
        if (length == 0f) {
            normal.setValues(0f, 0f, 0f);
        } else {
            normal.setValues(nx / length, ny / length, nz / length);
        }
    }
}
