package unnamed;

import com.ixvevio.charting.numerics.coordinateCalculators.DoubleCoordinateCalculator;
import com.ixvevio.charting.numerics.coordinateCalculators.FlippedDoubleCoordinateCalculator;

public final class CoordinateCalculatorFactory {

    public static DataScale createLinearCalculator(final CoordinateParams params,
                                                                  final double minDataBounds, final double maxDataBounds) {
        // The flipped calculator puts the minimum at the first pixel: for every horizontal axis
        // (values grow to the right) and for an X axis laid out vertically. A vertical Y axis keeps
        // its maximum at the top. A flipped axis takes the other calculator. The fifth argument is what the
        // calculator's isHorizontalAxis() reports; the sixth is its category flag (isAutoRange()), false for a linear axis.
        if ((params.isXAxis || params.isHorizontalAxis) != params.flipCoordinates) {
            return new FlippedDoubleCoordinateCalculator(params.viewportDimension,
                minDataBounds, maxDataBounds, params.isXAxis, params.isHorizontalAxis,
                false, params.offset);
        } else {
            return new DoubleCoordinateCalculator(params.viewportDimension,
                minDataBounds, maxDataBounds, params.isXAxis, params.isHorizontalAxis,
                false, params.offset);
        }
    }

    public static DataScale createCategoryCalculator(final CoordinateParams params,
                                                                    final double minDataBounds, final double maxDataBounds) {
        // Category axes always get the same calculator, whatever the axis orientation; its isHorizontalAxis() reports
        // a horizontal axis, as the linear calculator's does.
        return new InvertedCoordinateCalculator(params.viewportDimension, minDataBounds, maxDataBounds, params.isHorizontalAxis, params.offset);
    }

    public static DataScale createLogarithmicCalculator(final CoordinateParams params, final double minDataBounds,
                                                                 final double maxDataBounds, final double logBase) {
        // Same orientation rule as the linear calculator.
        if ((params.isXAxis || params.isHorizontalAxis) != params.flipCoordinates) {
            return new ValueStepMapping(params.viewportDimension, minDataBounds, maxDataBounds, logBase,
                params.isXAxis, params.flipCoordinates, params.isHorizontalAxis, params.offset);
        } else {
            return new TransformedCoordinateCalculator(params.viewportDimension, minDataBounds, maxDataBounds, logBase,
                params.isXAxis, params.flipCoordinates, params.isHorizontalAxis, params.offset);
        }
    }
}
