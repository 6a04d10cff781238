/*
 * Holds one integer constant named layoutId and nothing else.
 */
package unnamed;

public final class StockChartLayoutResource {
  public static final int layoutId = 2131689472;
}
