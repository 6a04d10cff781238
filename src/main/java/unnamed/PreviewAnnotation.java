package unnamed;

/**
 * An annotation placed by a single point: one tap creates it whole.
 */
public interface PreviewAnnotation extends Annotation {
}
