/*
 * Holds the three data scales, the change flags and a ready flag for one build of 3D render data.
 * A build runs in three steps: update clears ready and stores the scales and flags, the subclass
 * fills its buffers, and endUpdate sets ready. clear also drops ready, and readers check isReady
 * before using the data.
 */
package unnamed;

/**
 * The render data a 3D series builds from its data series for the frames and its scene entity
 * reads: built with the data scales of the X, Y and Z axes, under a lock, and ready once a build
 * has ended. The flags say what changed in the data since the last build.
 */
public abstract class RenderContext2 {
    public final Lock2 lock = new SimpleLock();
    public DataScale xScale;
    public DataScale yScale;
    public DataScale zScale;
    public int invalidateFlags;
    /**
     * Volatile, so a thread that calls isReady sees the value that update, endUpdate or clear last
     * wrote.
     */
    public volatile boolean ready;

    public final Lock2 getLock() {
        return lock;
    }

    public final DataScale getXScale() {
        return xScale;
    }

    public final DataScale getYScale() {
        return yScale;
    }

    public final DataScale getZScale() {
        return zScale;
    }

    public final int getInvalidateFlags() {
        return invalidateFlags;
    }

    /**
     * Render data can be built for a data series with scales on all three axes.
     */
    public boolean canUpdate(RenderableSeries2 dataSeries, DataScale xScale, DataScale yScale, DataScale zScale) {
        // False if any one argument is null: a series with X and Y scales but no Z scale cannot be
        // built.
        return dataSeries != null && xScale != null && yScale != null && zScale != null;
    }

    /**
     * Starts a build with the given scales; the data is not ready until endUpdate.
     */
    public void update(DataScale xScale, DataScale yScale, DataScale zScale, int invalidateFlags) {
        // Cleared first, so data read while the new scales are being stored is not taken as
        // finished.
        this.ready = false;
        this.xScale = xScale;
        this.yScale = yScale;
        this.zScale = zScale;
        this.invalidateFlags = invalidateFlags;
    }

    public void endUpdate() {
        ready = true;
    }

    public final boolean isActive() {
        return ready;
    }

    public final boolean isReady() {
        return ready;
    }

    /**
     * Drops the built data; subclasses clear their buffers too.
     */
    public void clear() {
        ready = false;
    }
}
