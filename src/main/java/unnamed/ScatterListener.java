/*
 * A render host that is told its layout edges, in top, right, bottom, left order, and when render
 * surfaces attach or detach.
 */
package unnamed;

public interface ScatterListener extends RenderHost {

    void onLayout(int top, int right, int bottom, int left);
    void onSurfaceDetached(RenderSurface item);
    void onSurfaceAttached(RenderSurface item);
}
