package unnamed;

/**
 * A ModifierContext that also hands out its renderer through getRenderer.
 */
public interface AxisWithRenderer extends  ModifierContext {
    com.ixvevio.charting.visuals.axes.AxisScaleMode getRenderer();
}
