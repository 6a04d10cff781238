package unnamed;

/**
 * Point marker palette: one colour per drawn point, given as the index of its paint.
 */
public interface SmoothAnnotationLayer extends AnnotationLayer, PointIndexSource {
}
