/*
 * Contract for a 3D drawing surface: frames read the scene under getLock, and since beginRender
 * returns an AutoCloseable a frame can be scoped with try-with-resources.
 */
package unnamed;

import android.content.Context;

import java.util.concurrent.locks.ReadWriteLock;

/**
 * A surface that draws a 3D scene: the lock a frame holds while it reads the scene, the scope of a
 * frame and the requests for a new one.
 */
public interface SceneSurface {
    Context getContext();

    ReadWriteLock getLock();

    /**
     * Opens the scope of one frame; closing it ends the frame.
     */
    AutoCloseable beginRender();

    /**
     * Called after a frame has been drawn.
     */
    void onChartUpdated();
}
