package unnamed;

import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Specifies how to format a date time as a string.
 *
 */
public interface DateTimeFormatSettings {
  /**
   * Formats a date as a string value.
   *
   * @param date the date from which to create the string value.
   * @return A string value of the date.
   */
  CharSequence formatDate(Date date, int level);

  /**
   * Sets the pattern for this date formatter.
   *
   * @param pattern the pattern to use.
   */
  void setPattern(String pattern);

  /**
   * Gets the time zone for this date formatter.
   *
   * @return the time zone used by this date formatter.
   */
  TimeZone getTimeZone();

  /**
   * Gets the locale for this date formatter.
   *
   * @return the locale used by this date formatter.
   */
  Locale getLocale();
}
