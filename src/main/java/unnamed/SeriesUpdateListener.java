package unnamed;

/**
 * Callback invoked after a pair of mutable series has been updated.
 */
public interface SeriesUpdateListener {
  void onSeriesUpdated(ModifierContext context, MutableSeries first, MutableSeries second, boolean flag);
}
