/*
 * Time-axis arithmetic in UTC. It rounds a timestamp up to the next year, half-year, quarter or
 * month boundary, steps by whole years or months with Calendar.add, and tests whether a timestamp
 * already sits on a boundary. The instance methods share one calendar: each loads ticks into it,
 * works on it, and clears it in a finally block, so the next call starts from a cleared state.
 * Intervals that are not a whole number of months fall back to plain millisecond arithmetic.
 */
package unnamed;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.TimeZone;

public final class CalendarIntervals {
    /**
     * Indexed by Calendar.MONTH; true for January, April, July and October, the months that start
     * a quarter.
     */
    public static final boolean[] QUARTER_START_MONTHS = {
            true, false, false,
            true, false, false,
            true, false, false,
            true, false, false,
            true
    };
    /**
     * Same indexing as QUARTER_START_MONTHS; true for January and July.
     */
    public static final boolean[] HALF_YEAR_START_MONTHS = {
            true, false, false,
            false, false, false,
            true, false, false,
            false, false, false,
            true
    };
    public static final long YEAR_UNIT = TimeConverter.toYearMillis(1.0);
    public static final long HALF_YEAR_UNIT = TimeConverter.toMonthMillis(6.0);
    public static final long QUARTER_UNIT = TimeConverter.toMonthMillis(3.0);
    public static final long MONTH_UNIT = TimeConverter.toMonthMillis(1.0);
    public static final Date MIN_DATE = new Date(0L);
    public static final Date MAX_DATE = new Date(315555177599999L);

    public final Calendar calendar;

    public CalendarIntervals() {
        // UTC keeps month and year boundaries independent of the device time zone; clear() leaves
        // no field set.
        calendar = new GregorianCalendar(TimeZone.getTimeZone("UTC"), Locale.getDefault());
        calendar.clear();
    }

    // Months past December roll over into the following years
    public static void setYearAndMonth(Calendar calendar, int year, int month) {
        while (month > 11) {
            month -= 12;
            year++;
        }

        calendar.clear();
        calendar.set(year, month, 1);
    }

    public static void alignCalendar(Calendar calendar, long interval) {
        // Units are tried from largest to smallest, so a whole number of years never reaches the
        // month branches.
        if (Numbers.isMultipleOf(interval, YEAR_UNIT)) {
            long years = interval / YEAR_UNIT;
            if (calendar.get(Calendar.DAY_OF_MONTH) != 1|| calendar.get(Calendar.MONTH) != Calendar.JANUARY || !Numbers.isMultipleOf(calendar.get(Calendar.YEAR), years)) {
                // Runs only when the date is not January 1 of a year that is a multiple of the
                // year count; the new year is derived starting from the following year.
                int currentYear = calendar.get(Calendar.YEAR) + 1;
                int year = (int) Numbers.roundUp(currentYear, years);
                calendar.clear();
                calendar.set(year, Calendar.JANUARY, 1);
            }
        } else if (Numbers.isMultipleOf(interval, HALF_YEAR_UNIT)) {
            if(calendar.get(Calendar.DAY_OF_MONTH) == 1 && HALF_YEAR_START_MONTHS[calendar.get(Calendar.MONTH)]) {
                return;
            } else {

                int month = calendar.get(Calendar.MONTH);
                int newMonth;

                // Example: 10 March is month 2, before July, so it moves to 1 July of the same
                // year; 5 August moves to 1 January of the next year.
                if (month < Calendar.JULY) {
                    newMonth = Calendar.JULY;
                } else {
                    // 12 rolls over to January of the next year
                    newMonth = 12;
                }

                setYearAndMonth(calendar, calendar.get(Calendar.YEAR), newMonth);
            }
        } else if (Numbers.isMultipleOf(interval, QUARTER_UNIT)) {
            if(calendar.get(Calendar.DAY_OF_MONTH) == 1 && QUARTER_START_MONTHS[calendar.get(Calendar.MONTH)]) {
                return;
            } else {
                final int month = calendar.get(Calendar.MONTH);
                int quarterMonth;

                // Example: 3 May is month 4, so it moves to 1 July; 20 November moves to 1 January
                // of the next year.
                if (month < Calendar.APRIL) {
                    quarterMonth = Calendar.APRIL;
                } else if (month < Calendar.JULY) {
                    quarterMonth = Calendar.JULY;
                } else if (month < Calendar.OCTOBER) {
                    quarterMonth = Calendar.OCTOBER;
                } else {
                    // 12 rolls over to January of the next year
                    quarterMonth = 12;
                }

                setYearAndMonth(calendar, calendar.get(Calendar.YEAR), quarterMonth);
            }
        } else if (Numbers.isMultipleOf(interval, MONTH_UNIT)) {
            // Only a date off the first of the month moves; a date on the 1st stays put even when
            // its month is not a multiple of the interval.
            if (calendar.get(Calendar.DAY_OF_MONTH) != 1) {
                int months = (int) (interval / MONTH_UNIT);
                int month = (int) Numbers.roundUp(calendar.get(Calendar.MONTH) + 1, months);
                setYearAndMonth(calendar, calendar.get(Calendar.YEAR), month);
            }
        } else {
            // Intervals that are not a multiple of a month are rounded on raw epoch milliseconds.
            long date = (long) Numbers.roundUp(calendar.getTimeInMillis(), interval);
            calendar.clear();
            calendar.setTimeInMillis(date);
        }
    }

    public long addInterval(long ticks, long delta) {
        // Calendar.add steps whole years and so handles leap years; the finally clears the shared
        // calendar even after the return.
        if (Numbers.isMultipleOf(delta, YEAR_UNIT)) {
            try {
                calendar.setTimeInMillis(ticks);
                int year = (int) (delta / YEAR_UNIT);
                calendar.add(Calendar.YEAR, year);
                return calendar.getTimeInMillis();
            } finally {
                calendar.clear();
            }
        }

        // Months follow calendar month lengths, so one month from 31 January lands on the last day
        // of February.
        if (Numbers.isMultipleOf(delta, MONTH_UNIT)) {
            try {
                calendar.setTimeInMillis(ticks);
                int month = (int) (delta / MONTH_UNIT);
                calendar.add(Calendar.MONTH, month);
                return calendar.getTimeInMillis();
            } finally {
                calendar.clear();
            }
        }

        // Any other delta is a plain millisecond sum.
        return ticks + delta;
    }

    public boolean canAddInterval(long ticks, long delta) {
        // The limit is exclusive: a sum equal to MAX_DATE's millis is rejected.
        return ticks + delta < MAX_DATE.getTime();
    }

    /**
     * Takes a fast path when a year multiple falls on January 1 or a month multiple that is not a
     * quarter multiple falls on the 1st. Otherwise it aligns the timestamp and checks that it did not move.
     */
    public boolean isAligned(long ticks, long delta) {
        try {
            calendar.setTimeInMillis(ticks);

            if ((delta % YEAR_UNIT == 0 && calendar.get(Calendar.DAY_OF_MONTH) == 1 && calendar.get(Calendar.MONTH) == Calendar.JANUARY)
                    || (delta % MONTH_UNIT == 0 && delta % QUARTER_UNIT != 0 && calendar.get(Calendar.DAY_OF_MONTH) == 1)) {
                return true;
            }

            alignCalendar(calendar, delta);
            // For year, half-year, quarter and month intervals, alignCalendar leaves a date that
            // passes its boundary test unchanged, so equality means ticks was already aligned.
            return ticks == calendar.getTimeInMillis();
        } finally {
            calendar.clear();
        }
    }

    public long alignToInterval(long ticks, long interval) {
        try {
            calendar.setTimeInMillis(ticks);
            alignCalendar(calendar, interval);
            return calendar.getTimeInMillis();
        } finally {
            calendar.clear();
        }
    }
}
