/*
 * Series that exposes its size, lock, enabled flag, invalidation and finish callback.
 */
package unnamed;

public interface SeriesHost extends ISeries {
    int getSize();

    void invalidate();

    boolean isEnabled();

    void onFinish();

    Lock2 getLock();
}
