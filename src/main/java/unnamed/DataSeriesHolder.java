/*
 * Observable collection typed to ChartSurface2 that adds no members of its own.
 */
package unnamed;

public class DataSeriesHolder extends ObservableCollection<ChartSurface2> {
}
