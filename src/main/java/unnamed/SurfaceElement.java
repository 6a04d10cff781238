/*
 * Declares one method, invalidateSurface, that surface parts implement.
 */
package unnamed;

/**
 * A part of a chart surface that can ask the surface to redraw.
 */
public interface SurfaceElement {
    void invalidateSurface();
}
