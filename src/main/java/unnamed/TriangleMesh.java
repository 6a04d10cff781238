package unnamed;

public class TriangleMesh extends CachedMeshModel {
    public TriangleMesh() {
    }

    @Override
    public Mesh createMesh() {
        // getMesh calls this whenever the cached mesh is stale.
        return MeshFactory.create(com.ixvevio.charting3d.visuals.rendering.b.Triangle);
    }
}
