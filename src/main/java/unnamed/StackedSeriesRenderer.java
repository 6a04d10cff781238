package unnamed;

/**
 * A stacked series as ChartFactory.newStackedSeriesAnimation takes it: a node the stacked series
 * animation runs on. The stacked series of the tree (StackedCollection) is out of the build, so
 * nothing implements it yet.
 */
public interface StackedSeriesRenderer extends Node {
}
