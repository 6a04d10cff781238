/*
 * Gives CoordinateCalculator's operations on boxed Double by unboxing to double. Results follow
 * IEEE rules, so overflow gives an infinity, not an error.
 */
package unnamed;

/**
 * Double arithmetic for the generic ranges, lists and data series (see IntegerMath).
 */
public final class DoubleArithmetic implements CoordinateCalculator<Double> {
    @Override
    public Double maxValue() {
        return Double.MAX_VALUE;
    }

    @Override
    public Double minValue() {
        // This is the lowest finite double, not Double.MIN_VALUE, which is the smallest positive
        // one.
        return -Double.MAX_VALUE;
    }

    @Override
    public Double zero() {
        return 0d;
    }

    @Override
    public Double fromDouble(final double value) {
        // A value that Checks.isFinite rejects gives null.
        return Checks.isFinite(value) ? value : null;
    }

    @Override
    public double toDouble(final Double value) {
        return value;
    }

    @Override
    public Double scaleByDouble(final Double value, final double factor) {
        return value * factor;
    }

    @Override
    public Double multiply(final Double value, final int factor) {
        return value * factor;
    }

    @Override
    public Double add(final Double value, final Double other) {
        return value + other;
    }

    @Override
    public Double subtract(final Double value, final Double other) {
        return value - other;
    }

    @Override
    public Double next(final Double value) {
        // Returns the next double above value; nextUp of 1.0 is 1.0 + 2^-52.
        return Math.nextUp(value);
    }

    @Override
    public Double max(final Double value, final Double other) {
        // Double.compareTo puts -0.0 below 0.0 and NaN above every value, so max(NaN, 1.0) is NaN.
        // On a tie, other is returned.
        return compare(value, other) <= 0 ? other : value;
    }

    @Override
    public Double min(final Double value, final Double other) {
        return compare(value, other) >= 0 ? other : value;
    }

    @Override
    public int compare(final Double value, final Double other) {
        return value.compareTo(other);
    }
}
