/*
 * Declares a single getter that exposes the AnnotationSurface.
 */
package unnamed;

/**
 * The 2D surface as a service of its own services, for the parts attached to it that need the
 * surface itself rather than one of its roles.
 */
public interface SurfaceService {
    AnnotationSurface getSurface();
}
