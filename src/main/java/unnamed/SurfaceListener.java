/*
 * Connects TextureView surface callbacks to a MyGLRenderer through a SurfaceTextureRenderHost,
 * with available marking whether frames may be drawn. When the texture arrives, the host is
 * resumed and bound to it, then the renderer's a and d(width, height) run before the first frame.
 * A size change runs only d and redraws. On destruction the flag drops first, then the renderer's
 * b runs, then the host releases and pauses.
 */
package unnamed;

import android.graphics.SurfaceTexture;
import android.view.TextureView;

import com.ixvevio.drawing.opengl.MyGLRenderer;

/**
 * Drives a GL renderer on a TextureView's SurfaceTexture: sets up EGL on it when it becomes
 * available, draws a frame and swaps on invalidate, and releases everything when it goes away.
 */
public final class SurfaceListener implements TextureView.SurfaceTextureListener {
    public final MyGLRenderer renderer;
    public final SurfaceTextureRenderHost host = new SurfaceTextureRenderHost();
    public boolean available;

    public SurfaceListener(MyGLRenderer renderer) {
        this.renderer = renderer;
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        host.onResume();
        host.attachSurface(surface);
        renderer.a();
        renderer.d(width, height);
        // Set before invalidate so that this first frame is actually drawn.
        available = true;
        invalidate();
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
        renderer.d(width, height);
        invalidate();
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        available = false;
        renderer.b();
        host.releaseRenderer();
        host.onPause();
        // Returning true tells TextureView it may release the SurfaceTexture itself.
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {
    }

    /**
     * Draws a frame now, if the surface is there.
     */
    public void invalidate() {
        // Calls that come before the texture arrives or after it is destroyed draw nothing.
        if (available) {
            renderer.c();
            host.renderer.swapBuffers();
        }
    }
}
