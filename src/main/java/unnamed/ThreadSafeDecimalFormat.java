/*
 * Wraps one DecimalFormat and locks on it around each format call and each pattern change, so
 * through these methods a pattern change never interleaves with formatting.
 */
package unnamed;

import java.text.DecimalFormat;

public final class ThreadSafeDecimalFormat {
    public final DecimalFormat formatter;

    public ThreadSafeDecimalFormat() {
        this.formatter = new DecimalFormat();
    }

    public ThreadSafeDecimalFormat(final String pattern) {
        this.formatter = new DecimalFormat(pattern);
    }

    public final String format(final double value) {
        synchronized (formatter) {
            return formatter.format(value);
        }
    }

    public final void setPattern(final String pattern) {
        synchronized (formatter) {
            formatter.applyPattern(pattern);
        }
    }
}
