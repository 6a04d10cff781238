/*
 * Range queries for one axis: the raw data range, that range grown, and a range for given scales.
 * resetState clears any state the computer keeps.
 */
package unnamed;

import java.util.Map;

/**
 * Computes the ranges of an axis from the data of the series on it: the raw data range, the data
 * range widened by the axis's grow-by, and the range for given scales of the other axes.
 */
public interface AxisRangeComputer<T extends Comparable<T>> extends SceneController {
    MutableSeries<T> calculateDataRange(boolean original);

    MutableSeries<T> calculateRawDataRange(boolean original);

    MutableSeries<T> calculateRangeForScales(Map<String, DataScale> scales);

    void resetState();
}
