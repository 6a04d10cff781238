/*
 * Adapts a Callback to a SurfaceElement: every invoke asks the held element to redraw, with no
 * filtering or batching.
 */
package unnamed;

/**
 * Redraws a surface when a value it observes (a style of the series area) changes.
 */
public final class SurfaceNotifier implements Callback {
    public final SurfaceElement surface;

    public SurfaceNotifier(SurfaceElement surface) {
        this.surface = surface;
    }

    @Override
    public void invoke() {
        surface.invalidateSurface();
    }
}
