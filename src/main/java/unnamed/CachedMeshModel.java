/*
 * Caches a lazily built texture for a textured-quad marker. getMesh calls the subclass's
 * createMesh only while stale is set, and dispose deletes the texture and sets stale so the next
 * getMesh rebuilds it.
 */
package unnamed;

public abstract class CachedMeshModel extends AnimatedModifierBase {
    public Texture cachedMesh;
    public volatile boolean stale = true;

    public abstract Texture createMesh();

    public CachedMeshModel() {
        super(MarkerType.TexturedQuad);
    }

    @Override
    public void dispose() {
        if (cachedMesh != null) {
            cachedMesh.texture.delete();
            cachedMesh = null;
            stale = true;
        }
    }

    public final Texture getMesh() {
        if (this.stale) {
            this.cachedMesh = this.createMesh();
            this.stale = false;
        }
        return this.cachedMesh;
    }
}
