/*
 * Builds a SimpleDateFormat from a pattern and locale and sets its time zone; createWrappedFormat
 * builds one the same way and hands it to a SynchronizedDateFormatter.
 */
package unnamed;

import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.TimeZone;

public final class DateFormatFactory {
    public static SimpleDateFormat createFormat(String pattern, Locale locale, TimeZone timeZone) {
        SimpleDateFormat format = new SimpleDateFormat(pattern, locale);
        format.setTimeZone(timeZone);

        return format;
    }

    public static SynchronizedDateFormatter createWrappedFormat(String pattern, Locale locale, TimeZone timeZone) {
        SimpleDateFormat format = createFormat(pattern, locale, timeZone);
        return new SynchronizedDateFormatter(format);
    }
}
