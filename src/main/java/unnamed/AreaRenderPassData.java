package unnamed;

/**
 * Render pass data of a mountain series: the XY pass with the flags the area natives take and
 * the baseline in pixels (factor).
 */
public class AreaRenderPassData extends ItemState {
    public boolean isSpline;
    public boolean isClosed;
    public float factor;

    /**
     * The scale the baseline is converted by: the y coordinate calculator.
     */
    public final DataScale getScale() {
        return getYScale();
    }
}
