/*
 * Builds a corner outline for a Material shape: the path starts on the vertical axis at distance
 * innerRadius × radius and runs straight to the point at that same distance, turned by angle from
 * vertical.
 */
package unnamed;

import com.google.android.material.shape.CornerTreatment;
import com.google.android.material.shape.ShapePath;

public class ArcSegment extends CornerTreatment {
    public float innerRadiusRatio = -1f;

    @Override
    public void getCornerPath(ShapePath path, float angle, float radius, float innerRadius) {
        path.reset(0, innerRadius * radius, 180f, 180f - angle);

        final double x = Math.sin(Math.toRadians(angle)) * innerRadius * (double)radius;
        final double y = Math.sin(Math.toRadians(90f - angle)) * innerRadius * (double)radius;
        path.lineTo((float)x, (float)y);
    }
}
