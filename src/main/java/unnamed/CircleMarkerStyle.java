/*
 * Supplies the circle marker texture from MarkerTextureFactory as the mesh that CachedMeshModel
 * holds.
 */
package unnamed;

public class CircleMarkerStyle extends CachedMeshModel {


    @Override
    public Texture createMesh() {
        return MarkerTextureFactory.createTexture(com.ixvevio.charting3d.visuals.rendering.MarkerStyle.Circle);
    }
}
