/*
 * One method contract: read the points in valueRange of the sorted X and Y lists and write the
 * reduced set into dest, with the mode, dense flags, screen point count and spacings steering it;
 * failures surface as a checked Exception.
 */
package unnamed;

import com.ixvevio.data.model.Point2DSeries;

/**
 * Reduces the points of an index range of an x and a y value list to what the pixel width can
 * show, writing them into a Point2DSeries.
 */
public interface Resampler<TX extends Comparable<TX>, TY extends Comparable<TY>> {
    void resample(Point2DSeries dest, SortedValueList<TX> xValues, SortedValueList<TY> yValues, AxisLabelMode mode, IntegerRange valueRange, boolean xDense, boolean yDense,
            boolean yEnsureMinAndMax, int pointsOnScreen, double xSpacing, double ySpacing) throws Exception;
}
