/*
 * Common contract of the chart surfaces: a renderer is set, frames are requested, the current
 * frame can be copied into a bitmap, and exports ask whether a background is needed.
 */
package unnamed;

import android.graphics.Bitmap;

/**
 * A view that shows what its renderer draws: the canvas, OpenGL and texture chart surfaces.
 */
public interface RenderSurface extends HitTestMode, SurfaceElement {
    void setRenderer(ScatterListener renderer);

    /**
     * Requests a new frame.
     */
    void invalidateSurface();

    /**
     * Draws the surface's current frame into the bitmap.
     */
    void renderToBitmap(Bitmap bitmap);

    /**
     * True when an export has to paint the host's background under the frame.
     */
    boolean hasOpaqueBackground();

    /**
     * True for the OpenGL surfaces, which draw with a GLRenderContext.
     */
    boolean isGlSurface();
}
