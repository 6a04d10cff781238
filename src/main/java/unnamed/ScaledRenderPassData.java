/*
 * Adds a column width (scale) and a baseline pixel to the XY render pass data, and exposes its Y
 * and X scales under the names the column drawing uses.
 */
package unnamed;

/**
 * Render pass data of a column series: the XY pass with the column width in pixels (scale) and
 * the baseline in pixels.
 */
public class ScaledRenderPassData extends ItemState {
    public float scale;
    public float baselinePixel;

    /**
     * The scale the baseline is converted by: the y coordinate calculator.
     */
    public final DataScale getBaseline() {
        return getYScale();
    }

    /**
     * The scale the data point width is measured on: the x coordinate calculator.
     */
    public final DataScale getDataScale() {
        return getXScale();
    }
}
