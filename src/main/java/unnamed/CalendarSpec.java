/*
 * Holds an optional instant and an optional time zone and turns them into a Calendar. A null field
 * falls back to the current time or the default zone, and EMPTY has both fields null.
 */
package unnamed;

import java.util.Calendar;
import java.util.TimeZone;

public class CalendarSpec {

    public static final CalendarSpec EMPTY = new CalendarSpec(null, null);

    public final Long timeInMillis;
    public final TimeZone timeZone;

    public CalendarSpec(Long timeInMillis, TimeZone timeZone) {
        this.timeInMillis = timeInMillis;
        this.timeZone = timeZone;
    }

    public static CalendarSpec empty() {
        return EMPTY;
    }

    public Calendar getCalendar() {
        return createCalendar(timeZone);
    }

    /**
     * The zone argument replaces the stored one, and getCalendar passes the stored zone. A null
     * timeInMillis leaves the calendar at the moment Calendar.getInstance created it.
     */
    public Calendar createCalendar(TimeZone timeZone) {
        Calendar calendar = timeZone == null ? Calendar.getInstance() : Calendar.getInstance(timeZone);
        if (timeInMillis != null) {
            calendar.setTimeInMillis(timeInMillis);
        }
        return calendar;
    }
}
