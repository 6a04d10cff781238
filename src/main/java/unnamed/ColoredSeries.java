package unnamed;

/**
 * Base class for charting series.
 */
public abstract class ColoredSeries<T extends SeriesRenderData> extends TypedSeriesBase<T>
    implements StyledSeries {
  /**
   * Fully transparent white: alpha 0 and all color channels 255.
   */
  public static final int DEF_COLOR = ColorUtils.argb(0, 255, 255, 255);
  
  public ColoredSeries(Class<T> rendererType) {
    super(rendererType);
  }
}
