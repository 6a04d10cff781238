package unnamed;

import com.ixvevio.charting.numerics.coordinateCalculators.FlippedDoubleCoordinateCalculator;

/**
 * Provides real to pixel value conversions where the axis
 * is inverted along its direction.
 */
public final class InvertedCoordinateCalculator extends FlippedDoubleCoordinateCalculator {

    /**
     * Fixes the fourth base flag to true and the sixth to false. isAutoRange() (the category flag) always reports true.
     */
    public InvertedCoordinateCalculator(int count, double minRange, double maxRange, boolean isReversed1, int groupIndex) {
        super(count, minRange, maxRange, true, isReversed1, false, groupIndex);
    }

    @Override
    public boolean isAutoRange() {
        return true;
    }
}
