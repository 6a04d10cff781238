package unnamed;

/**
 * An axis that also hands out its scale mode through getScaleMode.
 */
public interface AxisWithRenderer extends Axis2 {
    com.ixvevio.charting.visuals.axes.AxisScaleMode getScaleMode();
}
