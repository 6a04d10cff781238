/*
 * Static helpers that decide whether chart values are usable and that compare or convert numbers,
 * dates and other comparables in one uniform way.
 */
package unnamed;

import java.util.Date;

/**
 * Checks and comparisons of chart values: numbers, dates and other comparables.
 */
public final class Checks {

    /**
     * False for NaN and both infinities.
     */
    public static boolean isFinite(double value) {
        return !Double.isNaN(value) && !Double.isInfinite(value);
    }

    /**
     * A value is valid when it is not null and, for a number, finite.
     */
    public static boolean isValidValue(Comparable value) {
        if (value == null) {
            return false;
        }
        // Non-numeric comparables such as dates are valid whenever they are non-null; a Double NaN
        // fails.
        return !(value instanceof Number) || isFinite(((Number) value).doubleValue());
    }

    /**
     * Numbers give their double value and dates their milliseconds. Other values throw
     * UnsupportedOperationException.
     */
    public static double toDouble(Comparable value) {
        if (value instanceof Number) {
            return ((Number) value).doubleValue();
        }
        if (value instanceof Date) {
            // Dates become milliseconds since the epoch, so they sit on the same scale as numbers.
            return ((Date) value).getTime();
        }
        throw new UnsupportedOperationException("Cannot convert " + value + " to double");
    }

    /**
     * Two numbers are compared by value even when their types differ; other values use compareTo.
     */
    @SuppressWarnings("unchecked")
    public static int compare(Comparable a, Comparable b) {
        if (a instanceof Number && b instanceof Number) {
            // Integer 1 and Double 1.0 give 0 here, where compareTo would throw on the mixed
            // types.
            return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
        }
        return a.compareTo(b);
    }

    public static <T extends Comparable> T minOf(T a, T b) {
        // On a tie minOf returns a, and so does maxOf.
        return compare(a, b) <= 0 ? a : b;
    }

    public static <T extends Comparable> T maxOf(T a, T b) {
        return compare(a, b) >= 0 ? a : b;
    }
}
