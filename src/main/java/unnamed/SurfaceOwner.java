/*
 * Declares separate redraw requests for the surface and for its render surface, and one shared
 * ReadWriteLock that render passes and other callers coordinate on.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;

import java.util.concurrent.locks.ReadWriteLock;

/**
 * The 2D surface as the owner of its render surface: the context it was made in, its background,
 * the lock a render pass holds, and the requests for a new frame of the surface and of its render
 * surface.
 */
public interface SurfaceOwner {
    Context getContext();

    Drawable getBackground();

    void invalidate();

    ReadWriteLock getLock();

    void invalidateRenderSurface();
}
