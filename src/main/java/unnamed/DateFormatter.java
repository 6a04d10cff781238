/*
 * Formats dates for a chart axis using three SynchronizedDateFormatter instances that share one
 * locale and time zone. A non-empty pattern given to setPattern overrides the automatic choice.
 * Otherwise the visible range picks between a date-only format and a date-and-time format.
 */
package unnamed;

import android.text.TextUtils;

import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class DateFormatter
        implements DateTimeFormatSettings {

    public final Locale locale;
    public final TimeZone timeZone;
    public final SynchronizedDateFormatter timeFormat;
    public final SynchronizedDateFormatter yearMonthDayFormat;
    public final SynchronizedDateFormatter fallbackFormat;
    /**
     * True only after setPattern received a non-empty pattern; false by default.
     */
    public boolean hasPattern;

    public DateFormatter(Locale locale, TimeZone timeZone) {
        this.locale = locale;
        this.timeZone = timeZone;

        yearMonthDayFormat = DateFormatFactory.createWrappedFormat("yyyy MMM dd", locale, timeZone);
        timeFormat = DateFormatFactory.createWrappedFormat("yyyy MMM dd HH:mm", locale, timeZone);
        fallbackFormat = DateFormatFactory.createWrappedFormat("", locale, timeZone);
    }

    @Override
    public void setPattern(String pattern) {
        // A null or empty pattern clears hasPattern but leaves fallbackFormat's earlier pattern in
        // place, where it simply goes unused.
        hasPattern = !TextUtils.isEmpty(pattern);
        if (hasPattern) {
            fallbackFormat.setPattern(pattern);
        }
    }

    @Override
    public CharSequence formatDate(Date date, int axisVisibleRange) {
        SynchronizedDateFormatter format;
        if (hasPattern) {
            format = fallbackFormat;
        } else {
            // Ranges above 4 add hours and minutes: a range of 5 uses "yyyy MMM dd HH:mm", while 4
            // or less uses "yyyy MMM dd".
            format = axisVisibleRange > 4 ? timeFormat : yearMonthDayFormat;
        }
        return format.format(date);
    }

    @Override
    public final Locale getLocale() {
        return locale;
    }

    @Override
    public final TimeZone getTimeZone() {
        return timeZone;
    }
}
