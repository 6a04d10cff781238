package unnamed;

/**
 * The options a stacked series group is created with and attaches to its services beside its
 * children (StackedSeriesCollectionBase.getTheme).
 */
public class SeriesOptions {
}
