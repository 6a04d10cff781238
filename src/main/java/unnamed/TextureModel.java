/*
 * createMesh returns a Texture of the Square marker style made by MarkerTextureFactory.
 */
package unnamed;

/**
 * A 3D point marker drawn as a textured square facing the camera (SeriesStyleBuilder.TextureBuilder).
 */
public class TextureModel extends CachedMeshModel {

    @Override
    public Texture createMesh() {
        return MarkerTextureFactory.createTexture(com.ixvevio.charting3d.visuals.rendering.MarkerStyle.Square);
    }
}
