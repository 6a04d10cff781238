/*
 * Sets the instanced mesh model's shape to ShapeType.Cube and adds no other state.
 */
package unnamed;

import com.ixvevio.charting3d.visuals.rendering.ShapeType;

/**
 * A 3D point marker drawn as a cube mesh at each point (SeriesStyleBuilder.BandBuilder).
 */
public class BandModel extends InstancedMeshModel {
    public BandModel() {
        super(ShapeType.Cube);
    }
}
