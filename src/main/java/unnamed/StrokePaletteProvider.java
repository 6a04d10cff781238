package unnamed;

/**
 * Stroke palette: one line colour per drawn point, given as the index of its brush.
 */
public interface StrokePaletteProvider extends AnnotationLayer, PointIndexSource {
}
