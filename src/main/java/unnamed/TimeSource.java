/*
 * Subclasses choose the clock that currentNanos reads.
 */
package unnamed;

/**
 * A clock reading in nanoseconds.
 */
public abstract class TimeSource {
    public abstract long currentNanos();
}
