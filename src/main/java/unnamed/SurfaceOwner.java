package unnamed;

import android.content.Context;

import java.util.concurrent.locks.ReadWriteLock;

/**
 * The 2D surface as the owner of its render surface: the context it was made in, the lock a render
 * pass holds, and the request for a new frame of the render surface.
 */
public interface SurfaceOwner {
    Context getContext();

    ReadWriteLock getLock();

    void invalidateRenderSurface();
}
