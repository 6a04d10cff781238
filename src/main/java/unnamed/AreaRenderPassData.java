package unnamed;

/**
 * Render pass data of a mountain series: the line pass (its outline is hit tested as a line) with
 * the flags the area natives take and
 * the baseline in pixels (factor).
 */
public class AreaRenderPassData extends SelectableState {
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
