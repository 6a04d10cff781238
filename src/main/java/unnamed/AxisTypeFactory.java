/*
 * Picks a label formatter per axis scale mode: Normalized and E both get an exponential formatter,
 * with the flag true and false respectively, and every other mode gets the default formatter.
 */
package unnamed;

public class AxisTypeFactory extends SwitchingLabelFormatter<AxisWithRenderer> {
    @Override
    public ValueFormatter<AxisWithRenderer> createFormatter(com.ixvevio.charting.visuals.axes.AxisScaleMode token) {
        switch (token) {
            case Normalized:
                return new ExponentialLabelFormatter<>(true);
            case E:
                return new ExponentialLabelFormatter<>(false);
            default:
                return new DefaultFormatter<>();
        }
    }
}
