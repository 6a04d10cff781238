package unnamed;

/**
 * Mutable three-component float vector. It starts at zero and can be set, copied from another
 * vector, or reset so that every component is NaN.
 */
public class Vector3 {
    public float x;
    public float y;
    public float z;

    public Vector3() {
    }


    public final void setValues(float x, float y, float z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public final void copyFrom(Vector3 v) {
        x = v.x;
        y = v.y;
        z = v.z;
    }

    public final void reset() {
        x = Float.NaN;
        y = Float.NaN;
        z = Float.NaN;
    }
}
