/*
 * Chooses tick spacing for date axes and lays the ticks on whole multiples of that spacing,
 * counted from the epoch. The constructor's delta calculator turns the visible span into a major
 * step from STEPS, and a minor step that divides it. generateTicks then walks both steps from the
 * first multiple at or above the range minimum up to the range maximum.
 */
package unnamed;

import com.ixvevio.core.model.DoubleValues;

/**
 * Ticks of a date axis at whole time steps (seconds up to years, counted from the epoch): the
 * major step is the smallest that gives at most maxAutoTicks majors, the minor step a
 * minorsPerMajor-th of it.
 */
public class DateTickProvider extends TickProvider<DeltaCalculator> {
    public static final long SECOND = 1000L;
    public static final long MINUTE = 60 * SECOND;
    public static final long HOUR = 60 * MINUTE;
    public static final long DAY = 24 * HOUR;
    public static final long YEAR = 365 * DAY;
    public static final long[] STEPS = {
            SECOND, 2 * SECOND, 5 * SECOND, 10 * SECOND, 15 * SECOND, 30 * SECOND,
            MINUTE, 2 * MINUTE, 5 * MINUTE, 10 * MINUTE, 15 * MINUTE, 30 * MINUTE,
            HOUR, 2 * HOUR, 3 * HOUR, 6 * HOUR, 12 * HOUR,
            DAY, 2 * DAY, 7 * DAY, 14 * DAY, 30 * DAY, 91 * DAY, 182 * DAY, YEAR};

    public DateTickProvider() {
        super((min, max, minorsPerMajor, maxAutoTicks) -> {
            double span = Checks.toDouble(max) - Checks.toDouble(min);
            // A zero or negative tick count is treated as 1, and so is a zero minor count below.
            double major = majorStep(span, Math.max(1, maxAutoTicks));
            return new DeltaPair<>(major / Math.max(1, minorsPerMajor), major);
        });
    }

    public static double majorStep(double span, int maxAutoTicks) {
        for (long step : STEPS) {
            // For a one-hour span with 10 ticks, five minutes gives 12 ticks and ten minutes gives
            // 6, so the step is ten minutes.
            if (span / step <= maxAutoTicks) {
                return step;
            }
        }
        // Longer spans step by whole years.
        return Math.ceil(span / YEAR / maxAutoTicks) * YEAR;
    }

    @Override
    public void generateTicks(DoubleValues minorTicks, DoubleValues majorTicks) {
        for (long i = (long) Math.ceil(rangeMin / majorDelta); i * majorDelta <= rangeMax; i++) {
            majorTicks.add(i * majorDelta);
        }
        for (long i = (long) Math.ceil(rangeMin / minorDelta); i * minorDelta <= rangeMax; i++) {
            double value = i * minorDelta;
            // A value already in the major list is not repeated among the minors.
            if (!TickMath.isMultiple(value, majorDelta)) {
                minorTicks.add(value);
            }
        }
    }
}
