package unnamed;

/**
 * Provides the series information (tooltips, labels) of a renderable series.
 */
public interface PaletteProvider {
}
