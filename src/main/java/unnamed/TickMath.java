/*
 * Static helpers for tick placement; the multiple tests use EPSILON, 1e-10, as the margin for
 * floating point error.
 */
package unnamed;

/**
 * Small numeric helpers for placing ticks, tolerant of floating point error.
 */
public final class TickMath {
    public static final double EPSILON = 1e-10;

    /**
     * Inclusive at both ends.
     */
    public static boolean isInRange(double value, double min, double max) {
        return value >= min && value <= max;
    }

    /**
     * The bound of min..max nearest to a value outside it.
     */
    public static double nearestBound(double value, double min, double max) {
        // Any value from min upward yields max, so the result means something only for values
        // outside the range: 5 in 0..10 gives 10.
        return value < min ? min : max;
    }

    /**
     * Drops the digits past the given number of decimals, so 2.99999999999 (a logarithm computed
     * with error) becomes 3 at 10 decimals.
     */
    public static double roundDownToMagnitude(double value, int decimals) {
        // Rounds half up at the last kept decimal: 2.99999999999 * 1e10 + 0.5 floors to
        // 30000000000, which divided back gives 3.
        double scale = Math.pow(10, decimals);
        return Math.floor(value * scale + 0.5) / scale;
    }

    public static boolean isMultiple(double value, double delta) {
        // 0.3 / 0.1 gives 2.9999999999999996, within EPSILON of 3, so 0.3 counts as a multiple; a
        // delta of 0 gives an infinite or NaN ratio and so false.
        double ratio = value / delta;
        return Math.abs(ratio - Math.rint(ratio)) < EPSILON;
    }

    public static double roundUpToMultiple(double value, double delta) {
        // EPSILON is taken off first so a ratio a hair above a whole number stays there:
        // 0.30000000000000004 / 0.1 rounds up to 3, not 4, while 0.25 / 0.1 = 2.5 still goes up to
        // 3.
        return Math.ceil(value / delta - EPSILON) * delta;
    }
}
