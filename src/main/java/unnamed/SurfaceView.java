/*
 * Declares the viewport getter, the frame callback setter and the redraw request.
 */
package unnamed;

/**
 * The view that shows a 3D surface's viewport and asks its frame callback for each frame.
 */
public interface SurfaceView {
    Viewport3D getViewport();

    void setRenderer(FrameCallback renderer);

    void requestRedraw();
}
