/*
 * Stateless arithmetic on boxed Short values. Every result is narrowed back to short, so overflow
 * wraps around instead of failing.
 */
package unnamed;

/**
 * Short arithmetic for the generic ranges, lists and data series (see IntegerMath).
 */
public final class ShortArithmetic implements CoordinateCalculator<Short> {
    @Override
    public Short maxValue() {
        return Short.MAX_VALUE;
    }

    @Override
    public Short minValue() {
        return Short.MIN_VALUE;
    }

    @Override
    public Short zero() {
        return (short) 0;
    }

    @Override
    public Short fromDouble(final double value) {
        // NaN and the infinities give null. A finite value is truncated and narrowed through int,
        // so 2.9 gives 2 and 40000.0 gives -25536.
        return Checks.isFinite(value) ? (short) value : null;
    }

    @Override
    public double toDouble(final Short value) {
        return value;
    }

    @Override
    public Short scaleByDouble(final Short value, final double factor) {
        return (short) (value * factor);
    }

    @Override
    public Short multiply(final Short value, final int factor) {
        return (short) (value * factor);
    }

    @Override
    public Short add(final Short value, final Short other) {
        // The sum is computed in int and then wraps: 32767 + 1 gives -32768.
        return (short) (value + other);
    }

    @Override
    public Short subtract(final Short value, final Short other) {
        return (short) (value - other);
    }

    @Override
    public Short next(final Short value) {
        return (short) (value + 1);
    }

    @Override
    public Short max(final Short value, final Short other) {
        // On a tie max returns other, and min below does the same, so equal values always give the
        // second argument.
        return compare(value, other) <= 0 ? other : value;
    }

    @Override
    public Short min(final Short value, final Short other) {
        return compare(value, other) >= 0 ? other : value;
    }

    @Override
    public int compare(final Short value, final Short other) {
        return value.compareTo(other);
    }
}
