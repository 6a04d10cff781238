/*
 * Converts amounts of days, hours, minutes, seconds, months and years to whole milliseconds.
 * Months and years are first turned into days using average lengths.
 */
package unnamed;

public class TimeConverter {

    public static long scaleToLong(double value, int scale) {
        if (Double.isNaN(value)) {
            throw new IllegalArgumentException("value can't be NULL");
        }
        // Adding 0.5 toward the value's sign before the truncating cast rounds half away from
        // zero, so 2.5 becomes 3 and -2.5 becomes -3. NaN is rejected, and infinities clamp to the
        // long limits.
        double millis = scale * value + (value >= 0 ? 0.5 : -0.5);
        return (long) millis;
    }

    public static long toDayMillis(double value) {
        return scaleToLong(value, 86400000);
    }

    public static long toHourMillis(double value) {
        return scaleToLong(value, 3600000);
    }

    public static long toMinuteMillis(double value) {
        return scaleToLong(value, 60000);
    }

    public static long toMonthMillis(double value) {
        return toDayMillis(value * 30.436875);
    }

    public static long toSecondMillis(double value) {
        return scaleToLong(value, 1000);
    }

    public static long toYearMillis(double value) {
        return toDayMillis(value * 365.2425);
    }
}
