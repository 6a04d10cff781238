/*
 * Mesh-backed point marker. getMesh builds the mesh lazily for the current shape, setShape drops
 * it so the next getMesh builds one for the new shape, and dispose deletes it.
 */
package unnamed;

import com.ixvevio.charting3d.interop.TSRIndexedMesh;
import com.ixvevio.charting3d.visuals.rendering.ShapeType;

/**
 * A 3D point marker drawn as one instance of a mesh per point: a unit cube, sphere, pyramid or
 * cylinder, made once and kept until the shape changes.
 */
public class InstancedMeshModel extends AnimatedModifierBase {
    public ShapeType shape;
    public TSRIndexedMesh mesh;

    public InstancedMeshModel(ShapeType shape) {
        super(MarkerType.InstancedMesh);
        this.shape = shape;
    }

    public final void setShape(ShapeType shape) {
        // Setting the same shape does nothing, so the mesh is kept and no invalidation happens.
        if (this.shape != shape) {
            this.shape = shape;
            mesh = null;
            invalidateElement();
        }
    }

    @Override
    public void dispose() {
        if (mesh != null) {
            mesh.delete();
            // Cleared after delete so a second dispose is a no-op and a later getMesh rebuilds.
            mesh = null;
        }
    }

    public final TSRIndexedMesh getMesh() {
        if (mesh == null) {
            mesh = ShapeMeshes.createMesh(shape);
        }
        return mesh;
    }
}
