/*
 * Single-method interface, so a render surface can take a lambda for each frame.
 */
package unnamed;

/**
 * Draws one frame of a 3D surface into its viewport; the render surface calls it on each frame.
 */
public interface FrameCallback {
    void draw(Viewport3D viewport);
}
