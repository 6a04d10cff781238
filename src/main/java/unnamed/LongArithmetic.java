/*
 * Does the generic arithmetic for Long with plain Java long operations, so sums and products wrap
 * on overflow and scaled results are truncated toward zero.
 */
package unnamed;

/**
 * Long arithmetic for the generic ranges, lists and data series (see IntegerMath).
 */
public final class LongArithmetic implements CoordinateCalculator<Long> {
    @Override
    public Long maxValue() {
        return Long.MAX_VALUE;
    }

    @Override
    public Long minValue() {
        return Long.MIN_VALUE;
    }

    @Override
    public Long zero() {
        return 0L;
    }

    @Override
    public Long fromDouble(final double value) {
        // When Checks.isFinite rejects the value the result is null; finite doubles outside the
        // long range saturate at Long.MIN_VALUE or Long.MAX_VALUE through the Java cast.
        return Checks.isFinite(value) ? (long) value : null;
    }

    @Override
    public double toDouble(final Long value) {
        return value;
    }

    @Override
    public Long scaleByDouble(final Long value, final double factor) {
        // The product is computed as a double and truncated, so 7 scaled by 0.5 gives 3, and -7
        // gives -3.
        return (long) (value * factor);
    }

    @Override
    public Long multiply(final Long value, final int factor) {
        // Overflow wraps: Long.MAX_VALUE times 2 gives -2.
        return value * factor;
    }

    @Override
    public Long add(final Long value, final Long other) {
        return value + other;
    }

    @Override
    public Long subtract(final Long value, final Long other) {
        return value - other;
    }

    @Override
    public Long next(final Long value) {
        return value + 1;
    }

    @Override
    public Long max(final Long value, final Long other) {
        // On a tie, max and min both return other.
        return compare(value, other) <= 0 ? other : value;
    }

    @Override
    public Long min(final Long value, final Long other) {
        return compare(value, other) >= 0 ? other : value;
    }

    @Override
    public int compare(final Long value, final Long other) {
        // A null argument throws when the Long is compared.
        return value.compareTo(other);
    }
}
