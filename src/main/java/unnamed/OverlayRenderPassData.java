/*
 * Extends the line pass of the first line with the second line's values and coordinates.
 * invalidate converts y1Values with the same y calculator the first line uses, then fills
 * straight-segment control points for both lines from the shared x coordinates. clear empties the
 * second line's values and coordinates after the inherited buffers.
 */
package unnamed;

import com.ixvevio.core.model.DoubleValues;
import com.ixvevio.core.model.FloatValues;

/**
 * Render pass data of a band series: the line pass of the first y values plus the second y values
 * of the kept points and their pixel coordinates, and the band's draw flags. Per segment from
 * point i to i + 1, the control points of the first line's curve (firstFloatsA, B: the first
 * control's x, y; C, D: the second's) and of the second line's, which the band's area hit test
 * (BandSeriesHitTester) reads.
 */
public class OverlayRenderPassData extends SelectableState {
    public final DoubleValues y1Values = new DoubleValues();
    public final FloatValues y1Coordinates = new FloatValues();
    public boolean enabled;
    public boolean closedLines;
    public final FloatValues firstFloatsA = new FloatValues(), firstFloatsB = new FloatValues();
    public final FloatValues firstFloatsC = new FloatValues(), firstFloatsD = new FloatValues();
    public final FloatValues secondFloatsA = new FloatValues(), secondFloatsB = new FloatValues();
    public final FloatValues secondFloatsC = new FloatValues(), secondFloatsD = new FloatValues();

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
        // Sizes the buffer before copyValues writes into its array, so it ends with exactly one
        // coordinate per second-line value.
        yCoordinateCalculator.copyValues(y1Values.getItemsArray(), y1Coordinates.getItemsArray(), count);
        // Both lines are drawn in straight segments.
        CubicSegment.fillStraightControls(xCoordinates, yCoordinates, firstFloatsA, firstFloatsB, firstFloatsC, firstFloatsD);
        CubicSegment.fillStraightControls(xCoordinates, y1Coordinates, secondFloatsA, secondFloatsB, secondFloatsC, secondFloatsD);
    }

    @Override
    public void clear() {
        super.clear();
        y1Values.clear();
        y1Coordinates.clear();
    }
}
