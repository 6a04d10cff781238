package unnamed;

/**
 * A ModifierContext that also hands out its renderer through getRenderer.
 */
public interface AxisWithRenderer extends Axis2 {
    com.ixvevio.charting.visuals.axes.AxisScaleMode getRenderer();
}
