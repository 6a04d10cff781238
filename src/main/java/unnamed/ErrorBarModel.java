/*
 * Adds to the shared item state the bar ends in data units and their converted coordinates.
 * invalidate first lets the base class refresh its own state. It then converts every min and max
 * value through the axis that the bar direction picks. Both lists must therefore be filled before
 * it runs, and maxValues is read for as many entries as minValues holds. clear empties both the
 * base state and the four lists, so the object can serve the next pass.
 */
package unnamed;

import com.ixvevio.charting.visuals.renderableSeries.ErrorBarMode;
import com.ixvevio.charting.visuals.renderableSeries.Orientation;
import com.ixvevio.charting.visuals.renderableSeries.SizeMode;
import com.ixvevio.core.model.DoubleValues;
import com.ixvevio.core.model.FloatValues;

/**
 * Render pass data of an error-bar series: the x and y values of the visible points with the low
 * and high ends of their bars (minValues, maxValues), all as pixel coordinates too, with the cap
 * width, the direction of the bars and which ends are drawn. The ends of vertical bars are y
 * values, those of horizontal bars x values.
 */
public class ErrorBarModel extends ItemState {
    public final DoubleValues minValues = new DoubleValues();
    public final DoubleValues maxValues = new DoubleValues();
    public final FloatValues highCoords = new FloatValues();
    public final FloatValues lowCoords = new FloatValues();
    public float dataPointWidth;
    public Orientation direction = Orientation.Vertical;
    public ErrorBarMode errorMode = ErrorBarMode.Both;
    public SizeMode sizeMode = SizeMode.Relative;

    public int getCount() {
        return xCoordinates.size();
    }

    /**
     * The position of the last point of the pass in its lists.
     */
    public int getLastIndex() {
        return xValues.size() - 1;
    }

    @Override
    public void invalidate(boolean dirty, boolean autoScaleFlag) {
        super.invalidate(dirty, autoScaleFlag);

        // Vertical bars span y values and so go through the y scale; only Horizontal picks the x
        // scale.
        final DataScale calculator = direction == Orientation.Horizontal ? xCoordinateCalculator : yCoordinateCalculator;
        final int count = minValues.size();
        // Both targets are sized first because copyValues writes straight into their backing
        // arrays.
        lowCoords.setSize(count);
        highCoords.setSize(count);
        calculator.copyValues(minValues.getItemsArray(), lowCoords.getItemsArray(), count);
        calculator.copyValues(maxValues.getItemsArray(), highCoords.getItemsArray(), count);
    }

    @Override
    public void clear() {
        super.clear();
        minValues.clear();
        maxValues.clear();
        highCoords.clear();
        lowCoords.clear();
    }
}
