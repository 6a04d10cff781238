/*
 * A Closeable2 whose setSuspended stores a flag that isFinished reads back, as UpdateSuspenderImpl
 * does.
 */
package unnamed;

/**
 * Holds its target's updates suspended until disposed. setSuspended(false) keeps the target from
 * being resumed when the last suspender is disposed; isFinished tells whether it will be.
 */
public interface UpdateSuspender extends Closeable2 {
    void setSuspended(boolean resumeTargetOnDispose);

    boolean isFinished();
}
