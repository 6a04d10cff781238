/*
 * Swaps a 3D surface's axis for one direction. onAxisReplaced detaches the old axis, gives the new
 * one this helper's direction and attaches it to the host's services, all while the host's
 * suspender is held.
 */
package unnamed;

/**
 * Puts an axis of a 3D surface in place of the one before: the old axis leaves the surface's
 * services, the new one learns its direction (X, Y or Z) and joins them, and the surface draws
 * again.
 */
public class AxisPlaneHelper {
    public final ChartSurfaceComponent host;
    public final int sourceId;
    public final AxisDirection direction;

    public AxisPlaneHelper(ChartSurfaceComponent host, int sourceId, AxisDirection direction) {
        this.host = host;
        this.sourceId = sourceId;
        this.direction = direction;
    }

    public void onAxisReplaced(Axis oldAxis, Axis newAxis) {
        // Taken before any change and disposed in finally, so it is released even if detach or
        // attach throws.
        final UpdateSuspender suspender = host.getSuspender();
        try {
            AttachUtils.detach(oldAxis);
            // A null new axis only removes the old one.
            if (newAxis != null) {
                // Set before attaching, so the axis has its direction when it joins the services.
                newAxis.setAxisDirection(direction);
                AttachUtils.attach(host.getServices(), newAxis);
            }
        } finally {
            suspender.dispose();
        }
    }
}
