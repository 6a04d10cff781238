/*
 * Supplies both halves TickProvider needs for a numeric axis: a calculator that picks deltas for a
 * range, and generateTicks, which places ticks from the range and deltas TickProvider holds.
 */
package unnamed;

import com.ixvevio.core.model.DoubleValues;

/**
 * Ticks of a linear numeric axis: major ticks at the multiples of the major delta inside the
 * range, minor ticks at the other multiples of the minor delta. Auto ticks get nice deltas from
 * TickSpacingCalculator.
 */
public class NumericTickProvider extends TickProvider<DeltaCalculator> {
    public NumericTickProvider() {
        // Builds a new TickSpacingCalculator for each request, with min and max converted to
        // doubles, and returns what getMajorTicks gives after updateTicks.
        super((min, max, minorsPerMajor, maxAutoTicks) -> {
            TickSpacingCalculator calculator = new TickSpacingCalculator(Checks.toDouble(min), Checks.toDouble(max), minorsPerMajor, maxAutoTicks);
            calculator.updateTicks();
            return calculator.getMajorTicks();
        });
    }

    /**
     * Reads rangeMin, rangeMax, majorDelta and minorDelta, which must be set and positive before
     * this runs. Range 0.5 to 3 with major delta 1 and minor delta 0.25 gives majors 1, 2, 3 and
     * minors 0.5, 0.75, 1.25, 1.5, 1.75, 2.25, 2.5, 2.75.
     */
    @Override
    public void generateTicks(DoubleValues minorTicks, DoubleValues majorTicks) {
        // Ticks are built from whole multiples so that no rounding error adds up along the range.
        for (long i = (long) Math.ceil(rangeMin / majorDelta); i * majorDelta <= rangeMax; i++) {
            majorTicks.add(i * majorDelta);
        }
        double minorsPerMajor = majorDelta / minorDelta;
        for (long i = (long) Math.ceil(rangeMin / minorDelta); i * minorDelta <= rangeMax; i++) {
            // major is the minor index in units of major deltas; whole values mark minors that
            // fall on a major tick.
            double major = i / minorsPerMajor;
            // The 1e-9 tolerance absorbs rounding in the delta ratio, so a minor that sits on a
            // major is not drawn twice.
            if (Math.abs(major - Math.rint(major)) > 1e-9) {
                minorTicks.add(i * minorDelta);
            }
        }
    }
}
