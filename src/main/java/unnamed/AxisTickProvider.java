/*
 * Produces major and minor tick values for an axis whose data scale maps values into a transformed
 * space. onAttached must run first: it takes the axis as a DoubleValued and hands it to the delta
 * calculator, and both scaleToInt and generateTicks read its data scale. Major ticks are stepped
 * in transformed space and mapped back; minor ticks fill the gaps between majors.
 */
package unnamed;

import com.ixvevio.core.model.DoubleValues;

public class AxisTickProvider extends TickProvider<TickState> {
    public DoubleValued axisProvider;

    public AxisTickProvider() {
        this(new TickState());
    }

    public AxisTickProvider(final TickState state) {
        super(state);
    }

    @Override
    public int scaleToInt(double v) {
        // Maps the value through the data scale before the base class turns it into an integer.
        AxisCalculatorBase h = (AxisCalculatorBase) axisProvider.getDataScale();
        return super.scaleToInt(h.transform(v));
    }

    @Override
    public void onAttached(final AttachContext attachContext) {
        super.onAttached(attachContext);
        axisProvider = Preconditions.cast(axis, DoubleValued.class);
        deltaCalculator.axis = axisProvider;
    }

    @Override
    public void generateTicks(final DoubleValues minorTicks, final DoubleValues majorTicks) {
        final AxisCalculatorBase h = (AxisCalculatorBase) axisProvider.getDataScale();
        final double axisValue = axisProvider.getValue();

        final double rangeMin = this.rangeMin;
        final double rangeMax = this.rangeMax;

        final double majorDelta = this.majorDelta;
        final double minorDelta = this.minorDelta;

        double d1 = rangeMin;
        // Double.MIN_VALUE is the smallest positive double, so a zero or negative minimum moves to
        // the nearest bound of the positive range before it is transformed.
        if (!TickMath.isInRange(rangeMin, Double.MIN_VALUE, Double.MAX_VALUE)) {
            d1 = TickMath.nearestBound(rangeMin, Double.MIN_VALUE, Double.MAX_VALUE);
        }

        d1 = h.transform(d1);
        d1 = TickMath.roundDownToMagnitude(d1, 10);

        if (!TickMath.isMultiple(d1, majorDelta)) {
            d1 = TickMath.roundUpToMultiple(d1, majorDelta);
        }

        double tick = h.inverseTransform(d1);
        double current = d1;

        for (int i = 0; tick <= rangeMax; tick = h.inverseTransform(current)) {
            if (TickMath.isMultiple(current, majorDelta)) {
                majorTicks.add(tick);
            }
            i++;
            // Each step is rebuilt from d1 and the index rather than summed, so rounding error
            // does not grow; with d1 = 0 and majorDelta 1, current runs 0, 1, 2 until the mapped
            // tick passes rangeMax.
            current = (double) i * majorDelta + d1;
        }

        final double c = h.inverseTransform(majorDelta);
        if (majorTicks.size() > 0) {
            for (int i = majorTicks.size(); i >= 0; i--) {
                double major;
                if (i < majorTicks.size()) {
                    major = majorTicks.get(i);
                }
                else {
                    // Starting one index past the last major adds a virtual major above it (last ×
                    // c), so minors above the last real major are covered too.
                    major = majorTicks.get(i - 1) * c;
                }

                double minor = major / c;
                final double step = minor * minorDelta;
                minor += step;
                // With c = 10, minorDelta 1 and major 100, minor starts at 10, steps by 10 and
                // yields 20 through 90, keeping those within the range.
                while (minor < major) {
                    if (minor >= rangeMin && minor <= rangeMax) {
                        minorTicks.add(minor);
                    }
                    minor += step;
                }
            }
        }
    }
}
