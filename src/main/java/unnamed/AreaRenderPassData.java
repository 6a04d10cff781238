/*
 * Selectable render state extended with mountain-series flags, a baseline value and four float
 * buffers that hold the curve control points of each segment.
 */
package unnamed;

import com.ixvevio.core.model.FloatValues;

/**
 * Render pass data of a mountain series: the line pass with the flags the area natives take, the
 * baseline in pixels (factor) and, per segment from point i to i + 1, the two control points of
 * its curve, which the area hit test (PointDragModifier) reads.
 */
public class AreaRenderPassData extends SelectableState {
    public boolean isSpline;
    public boolean isClosed;
    public float factor;
    /**
     * The four buffers run in parallel: index i in each one belongs to the same segment. A series
     * of n points therefore fills n - 1 entries in each buffer.
     */
    public final FloatValues control1X = new FloatValues();
    public final FloatValues control1Y = new FloatValues();
    public final FloatValues control2X = new FloatValues();
    public final FloatValues control2Y = new FloatValues();

    /**
     * The scale the baseline is converted by: the y coordinate calculator.
     */
    public final DataScale getScale() {
        return getYScale();
    }
}
