/*
 * Implements the calculator operations for boxed Float values, so generic code can add, scale,
 * compare and step values without knowing their type. Results are narrowed to float. fromDouble
 * returns null when Checks.isFinite rejects the input.
 */
package unnamed;

/**
 * Float arithmetic for the generic ranges, lists and data series (see IntegerMath).
 */
public final class FloatArithmetic implements CoordinateCalculator<Float> {
    @Override
    public Float maxValue() {
        return Float.MAX_VALUE;
    }

    @Override
    public Float minValue() {
        // The lowest finite float; Float.MIN_VALUE is the smallest positive one, not the lowest.
        return -Float.MAX_VALUE;
    }

    @Override
    public Float zero() {
        return 0f;
    }

    @Override
    public Float fromDouble(final double value) {
        // The cast rounds to the nearest float, and a magnitude beyond the float range becomes
        // infinity.
        return Checks.isFinite(value) ? (float) value : null;
    }

    @Override
    public double toDouble(final Float value) {
        return value;
    }

    @Override
    public Float scaleByDouble(final Float value, final double factor) {
        return (float) (value * factor);
    }

    @Override
    public Float multiply(final Float value, final int factor) {
        return value * factor;
    }

    @Override
    public Float add(final Float value, final Float other) {
        return value + other;
    }

    @Override
    public Float subtract(final Float value, final Float other) {
        return value - other;
    }

    @Override
    public Float next(final Float value) {
        // Gives the next representable float above value; for example, 1f becomes about
        // 1.0000001f.
        return Math.nextUp(value);
    }

    @Override
    public Float max(final Float value, final Float other) {
        // On a tie other is returned. compareTo ranks NaN above every number and -0f below 0f.
        return compare(value, other) <= 0 ? other : value;
    }

    @Override
    public Float min(final Float value, final Float other) {
        return compare(value, other) >= 0 ? other : value;
    }

    @Override
    public int compare(final Float value, final Float other) {
        return value.compareTo(other);
    }
}
