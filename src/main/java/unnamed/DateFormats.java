/*
 * Builds formatters for a locale on demand; each call asks java.text.DateFormat for a new
 * instance, so two callers never share one formatter's state.
 */
package unnamed;

import java.text.DateFormat;
import java.util.Locale;

/**
 * The locale formats DateFormatter2 prints with: from API 24 a short time and a medium date format
 * of their own, before that one legacy medium date and short time format for both.
 */
public final class DateFormats {
    public static DateFormat getTimeFormat(Locale locale) {
        return DateFormat.getTimeInstance(DateFormat.SHORT, locale);
    }

    public static DateFormat getDateFormat(Locale locale) {
        return DateFormat.getDateInstance(DateFormat.MEDIUM, locale);
    }

    public static DateFormat getLegacyFormat(Locale locale) {
        // A medium date followed by a short time, in one pattern.
        return DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.SHORT, locale);
    }
}
