/*
 * Supplies a triangle marker texture, which CachedMeshModel builds once and caches.
 */
package unnamed;

public class TriangleMesh extends CachedMeshModel {
    public TriangleMesh() {
    }

    @Override
    public Texture createMesh() {
        return MarkerTextureFactory.createTexture(com.ixvevio.charting3d.visuals.rendering.MarkerStyle.Triangle);
    }
}
