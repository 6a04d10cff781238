package unnamed;

import com.ixvevio.core.model.DoubleValues;
import com.ixvevio.core.model.FloatValues;

/**
 * Render pass data of a band series: the line pass of the first y values plus the second y values
 * of the kept points and their pixel coordinates, and the band's draw flags.
 */
public class OverlayRenderPassData extends SelectableState {
    public final DoubleValues y1Values = new DoubleValues();
    public final FloatValues y1Coordinates = new FloatValues();
    public boolean enabled;
    public boolean closedLines;

    /**
     * The y coordinate calculator, which both lines are converted by.
     */
    public final DataScale getCoordinateCalculator() {
        return getYScale();
    }

    @Override
    public void invalidate(boolean dirty, boolean autoScaleFlag) {
        super.invalidate(dirty, autoScaleFlag);

        final int count = y1Values.size();
        y1Coordinates.setSize(count);
        yCoordinateCalculator.copyValues(y1Values.getItemsArray(), y1Coordinates.getItemsArray(), count);
    }

    @Override
    public void clear() {
        super.clear();
        y1Values.clear();
        y1Coordinates.clear();
    }
}
