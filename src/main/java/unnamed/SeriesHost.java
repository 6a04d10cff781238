package unnamed;

/**
 * Joins series access with update locking; getLock exposes a separate Lock2.
 */
public interface SeriesHost extends ISeries, UpdateSuspendable {
    int getSize();

    void invalidate();

    boolean isEnabled();

    void onFinish();

    Lock2 getLock();
}
