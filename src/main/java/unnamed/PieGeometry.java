/*
 * Shared by all series of one layout pass. Each series' applyGeometry reads offset and then
 * advances it, so its starting value sets where the first ring begins.
 */
package unnamed;

import android.graphics.PointF;

/**
 * Layout of the pie surface handed to each series in turn: the centre, the pixels of one relative
 * unit, the spacing between series in pixels, and the offset from the centre where the next series
 * starts (each series moves it past itself).
 */
public class PieGeometry {
    public final PointF center = new PointF();
    public float scale;
    public float seriesSpacingPixels;
    public float offset;
}
