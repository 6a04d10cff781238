/*
 * Turns epoch milliseconds into time, date and local date-time strings, using the supplied locale
 * or the default one.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.text.format.DateUtils;

import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Helper class for date/time formatting
 */
public class DateFormatter2 {
	public static String formatTime(long timeMilliseconds) {
		return formatTimeWithLocale(timeMilliseconds, Locale.getDefault());
	}
	
	public static String formatTimeWithLocale(long timeMilliseconds, Locale locale) {
		// From API level N a locale-specific time format is used. Older versions use the legacy
		// format, which formatDateWithLocale also uses, so both methods return the same string
		// there.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
			return DateFormats.getTimeFormat(locale).format(new Date(timeMilliseconds));
		}
		return DateFormats.getLegacyFormat(locale).format(new Date(timeMilliseconds));
	}

	public static String formatDate(long timeMilliseconds) {
		return formatDateWithLocale(timeMilliseconds, Locale.getDefault());
	}

	public static String formatDateWithLocale(long timeMilliseconds, Locale locale) {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
			return DateFormats.getDateFormat(locale).format(new Date(timeMilliseconds));
		}
		return DateFormats.getLegacyFormat(locale).format(new Date(timeMilliseconds));
	}
	
	public static String formatLocalDateTime(Context context, long timeMilliseconds) {
    	// The default zone's offset at that instant is subtracted before formatting. For example,
    	// an offset of +2 hours removes 7,200,000 ms.
    	timeMilliseconds = timeMilliseconds - TimeZone.getDefault().getOffset(timeMilliseconds);
    	// The flags request the year and omit the day of the month.
    	return DateUtils.formatDateTime(context, timeMilliseconds, DateUtils.FORMAT_SHOW_YEAR | DateUtils.FORMAT_NO_MONTH_DAY);
	}
}
