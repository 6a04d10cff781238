/*
 * Instanced mesh model fixed to the sphere shape, so every scatter point is one instance of the
 * same sphere.
 */
package unnamed;

import com.ixvevio.charting3d.visuals.rendering.ShapeType;

/**
 * A 3D point marker drawn as a sphere mesh at each point (SeriesStyleBuilder.ScatterBuilder).
 */
public class ScatterModel extends InstancedMeshModel {
    public ScatterModel() {
        super(ShapeType.Sphere);
    }
}
