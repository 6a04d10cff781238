/*
 * Single-method callback that receives an axis, two mutable series and a flag.
 */
package unnamed;

public interface SeriesUpdateListener {
  void onSeriesUpdated(Axis2 context, MutableSeries first, MutableSeries second, boolean flag);
}
