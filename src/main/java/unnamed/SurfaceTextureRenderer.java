/*
 * Wraps a SurfaceTexture in an EGL surface created at construction; submitData recreates the
 * surface with new data and reset releases it.
 */
package unnamed;

import android.graphics.SurfaceTexture;

public final class SurfaceTextureRenderer extends EglSurfaceHolder {
    public SurfaceTextureRenderer(EglCore egl, SurfaceTexture surfaceTexture) {
        super(egl);
        this.createSurface(surfaceTexture);
    }

    public void submitData(Object data) {
        this.recreateSurface(data);
    }

    public void reset() {
        this.releaseSurface();
    }
}
