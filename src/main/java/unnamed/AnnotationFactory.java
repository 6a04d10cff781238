/*
 * A single-method factory that maps a surface and an integer type id to a new annotation.
 */
package unnamed;

/**
 * Creates the annotation of a type id for a chart surface.
 */
public interface AnnotationFactory {
    Annotation createAnnotation(AnnotationSurface surface, int type);
}
