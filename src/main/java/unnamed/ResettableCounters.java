/*
 * Series whose clear also zeroes both counters, after the series' own clear.
 */
package unnamed;

public class ResettableCounters extends BufferedPointSeries {
    public int pendingCount;
    public int retryCount;

    @Override
    public void clear() {
        super.clear();
        retryCount = 0;
        pendingCount = 0;
    }
}
