package unnamed;

/**
 * Base of the colour metadata of a 3D series (per-point colours), bound to the series type.
 */
public abstract class ColoredSeries<T extends ChartSurface2> extends MetadataProviderBase<T>
    implements ColorMetadataProvider {
  /**
   * Fully transparent white: alpha 0 and all color channels 255.
   */
  public static final int DEF_COLOR = ColorUtils.argb(0, 255, 255, 255);
  
  public ColoredSeries(Class<T> rendererType) {
    super(rendererType);
  }
}
