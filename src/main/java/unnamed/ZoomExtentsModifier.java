/*
 * Zooms only surfaces of the 2D surface type, but returns true for every double tap, so the tap is
 * consumed even when no zoom happens.
 */
package unnamed;

import android.view.MotionEvent;

import com.ixvevio.charting.visuals.IxveVioSurface;

/**
 * A double tap shows all the data again: the surface zooms to its extents.
 */
public class ZoomExtentsModifier extends GestureModifierBase {
    @Override
    public boolean onDoubleTap(MotionEvent event) {
        final AnnotationSurface surface = getParentSurface();
        if (surface instanceof IxveVioSurface) {
            ((IxveVioSurface) surface).zoomExtents();
        }
        return true;
    }
}
