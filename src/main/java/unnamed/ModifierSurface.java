package unnamed;

import android.graphics.PointF;

/**
 * The overlay layer modifiers draw their views on and hit-test touches against.
 */
public interface ModifierSurface extends ChartRenderable, HitTestMode {
    /**
     * Turns a point on this surface into the coordinates of the axis's view, in place.
     */
    void translatePoint(PointF point, Axis2 axis);
}
