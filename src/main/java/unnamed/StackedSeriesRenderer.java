package unnamed;

/**
 * A stacked series as ChartFactory.newStackedSeriesAnimation takes it: a node the stacked series
 * animation runs on, the stacked column and mountain series of a StackedCollection.
 */
public interface StackedSeriesRenderer extends Node {
}
