/*
 * Owns one EGL engine for OpenGL ES 2.0 and at most one SurfaceTextureRenderer on it.
 * attachSurface creates the renderer on first use or gives the existing one the new surface, then
 * swaps buffers. releaseRenderer resets and drops the renderer. onPause and onResume stop and
 * start the engine.
 */
package unnamed;

import android.graphics.SurfaceTexture;

public final class SurfaceTextureRenderHost {

    public final EglCore glEngine;

    public SurfaceTextureRenderer renderer;

    public SurfaceTextureRenderHost() {
        glEngine = new EglCore(new EglConfigChooser(), new EglContextFactory(), new EglWindowSurfaceFactory(), com.ixvevio.drawing.opengl.GlVersion.OpenGLES20);
    }

    public void releaseRenderer() {
        if (renderer != null) {
            renderer.reset();
            renderer = null;
        }
    }


    public void attachSurface(SurfaceTexture surfaceTexture) {
        if (renderer == null) {
            renderer = new SurfaceTextureRenderer(glEngine, surfaceTexture);
        } else {
            // Clears the current context before handing over the new surface.
            renderer.makeNothingCurrent();
            renderer.submitData(surfaceTexture);
        }

        renderer.swapBuffers();
    }

    public void onPause() {
        glEngine.stop();
    }

    public void onResume() {
        glEngine.start();
    }


    public int getFrameRate() {
    // Requires that attachSurface has been called since the last releaseRenderer.
    return renderer.querySurface();
  }
}
