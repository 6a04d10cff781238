/*
 * Works out a logarithmic axis's deltas from the span of its range in powers of the base, which is
 * read from axis or is 10 when axis is null; the minor delta is always 1.
 */
package unnamed;

/**
 * Tick spacing of a logarithmic axis: the major delta is a whole number of powers of the axis's
 * base (enough for at most maxAutoTicks majors), and the minor delta of 1 puts minor ticks at
 * each multiple of the power below a major tick.
 */
public final class TickState implements DeltaCalculator {
    public DoubleValued axis;

    @Override
    public DeltaPair<?> calculate(Comparable min, Comparable max, int minorsPerMajor, int maxAutoTicks) {
        double base = axis != null ? axis.getValue() : 10d;
        double span = MathHelper.log(Checks.toDouble(max), base) - MathHelper.log(Checks.toDouble(min), base);
        // For min 1, max 1e6 and base 10 the span is 6, and maxAutoTicks 4 gives ceil(1.5) = 2. A
        // span of 3.00000000001 is first rounded to 3, so maxAutoTicks 1 gives 3, not 4.
        // maxAutoTicks below 1 counts as 1, and a delta below 1 is raised to 1.
        double majorDelta = Math.max(1d, Math.ceil(TickMath.roundDownToMagnitude(span, 10) / Math.max(1, maxAutoTicks)));
        return new DeltaPair<>(1d, majorDelta);
    }
}
