package unnamed;

/**
 * A stacked series as ChartFactory.newStackedSeriesAnimation takes it: a node the stacked series
 * animation runs on: the stacked column series of a StackedCollection (the stacked mountain
 * series, ChartRenderSurface, has an overload of its own).
 */
public interface StackedSeriesRenderer extends Node {
}
