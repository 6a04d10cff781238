/*
 * Serializes use of a shared SimpleDateFormat, which is not thread-safe, by locking on the
 * formatter itself for both formatting and pattern changes.
 */
package unnamed;

import java.text.SimpleDateFormat;
import java.util.Date;

public final class SynchronizedDateFormatter {
    public final SimpleDateFormat formatter;

    public SynchronizedDateFormatter(SimpleDateFormat formatter) {
        this.formatter = formatter;
    }

    public final String format(Date date) {
        synchronized (this.formatter) {
            return this.formatter.format(date);
        }
    }

    public final void setPattern(String pattern) {
        synchronized (this.formatter) {
            this.formatter.applyPattern(pattern);
        }
    }
}
