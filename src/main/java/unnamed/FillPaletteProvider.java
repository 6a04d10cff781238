package unnamed;

/**
 * A palette provider that colours the fill of single points: its indices hold one colour per
 * drawn point, the default colour (ItemCache.DEFAULT_COLOR) keeping the series' own fill.
 */
public interface FillPaletteProvider extends AnnotationLayer, PointIndexSource {
}
