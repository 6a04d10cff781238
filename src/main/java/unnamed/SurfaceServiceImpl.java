/*
 * Holds the surface given at construction and returns that same instance from getSurface.
 */
package unnamed;

public final class SurfaceServiceImpl implements SurfaceService {
    public final AnnotationSurface surface;

    public SurfaceServiceImpl(AnnotationSurface surface) {
        this.surface = surface;
    }

    @Override
    public AnnotationSurface getSurface() {
        return surface;
    }
}
