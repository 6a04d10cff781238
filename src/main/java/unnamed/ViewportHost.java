/*
 * Layout suspension is a separate suspend and resume pair. Layout, viewport and frame updates each
 * take a long timestamp.
 */
package unnamed;

/**
 * The 2D surface as the host of a viewport manager: layout suspension and the viewport and frame
 * updates, which the surface hands on to its viewport manager (SurfaceModifier).
 */
public interface ViewportHost {
    void suspendLayout();

    void resumeLayout();

    void updateLayout(long timestamp);

    void updateViewport(long timestamp);

    void updateFrame(long timestamp);
}
