/*
 * An instanced mesh model fixed to the cylinder shape; it adds nothing but that choice.
 */
package unnamed;

import com.ixvevio.charting3d.visuals.rendering.ShapeType;

/**
 * A 3D point marker drawn as a cylinder mesh at each point (SeriesStyleBuilder.LineBuilder).
 */
public class LineModel extends InstancedMeshModel {
    public LineModel() {
        super(ShapeType.Cylinder);
    }
}
