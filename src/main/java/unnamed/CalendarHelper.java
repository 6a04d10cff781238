/*
 * Makes UTC calendars: a cleared one, a copy of another calendar's instant, or today's date at
 * midnight. Each result is a new Calendar, so callers can change it freely.
 */
package unnamed;

import java.util.Calendar;
import java.util.TimeZone;

/**
 * UTC calendars for the date-picker copies (CalendarMonth, WeekDayAdapter): all month and weekday
 * arithmetic there runs in UTC, so no daylight-saving shift moves a day.
 */
public final class CalendarHelper {
    public static final TimeZone UTC = TimeZone.getTimeZone("UTC");

    /** A UTC calendar cleared to the epoch, ready for its fields to be set. */
    public static Calendar newCalendar() {
        return copyOf(null);
    }

    /** A UTC calendar at the same instant as calendar; null gives a cleared one. */
    public static Calendar copyOf(Calendar calendar) {
        Calendar utc = Calendar.getInstance(UTC);
        if (calendar == null) {
            // clear() resets every field, so the calendar reads as the epoch instead of the
            // current time.
            utc.clear();
        } else {
            // Only the instant is copied; the result keeps the UTC zone whatever zone the source
            // used.
            utc.setTimeInMillis(calendar.getTimeInMillis());
        }
        return utc;
    }

    /** Today's local date (from CalendarSpec) at midnight UTC. */
    public static Calendar currentCalendar() {
        Calendar now = CalendarSpec.empty().getCalendar();
        Calendar today = newCalendar();
        // Only year, month and day are set, so the time stays at the midnight left by clear(); a
        // now of 23:30 on some day gives that day at 00:00 UTC.
        today.set(now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH));
        return today;
    }
}
