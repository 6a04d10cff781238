/*
 * Two static checks on multiples: exact divisibility of longs and rounding doubles up.
 */
package unnamed;

/**
 * Whole-number helpers for calendar interval arithmetic.
 */
public final class Numbers {
    /**
     * True when value is a whole multiple of unit (a unit of 0 never divides).
     */
    public static boolean isMultipleOf(long value, long unit) {
        // Java's remainder takes the sign of value but is 0 for any exact multiple, so -10 with
        // unit 5 also counts.
        return unit != 0 && value % unit == 0;
    }

    /**
     * Rounds value up to the next whole multiple of unit: 2023 with unit 5 gives 2025.
     */
    public static double roundUp(double value, double unit) {
        return Math.ceil(value / unit) * unit;
    }
}
