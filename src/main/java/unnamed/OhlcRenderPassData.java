/*
 * Holds the open, high and low values of each point beside the inherited x and y values, where y
 * holds the close. On every invalidate it converts each set to pixels with the y coordinate
 * calculator, and the close coordinates come from yValues. clear empties the added buffers after
 * the inherited ones.
 */
package unnamed;

import com.ixvevio.core.model.DoubleValues;
import com.ixvevio.core.model.FloatValues;

/**
 * Render pass data of an OHLC or candlestick series: the x values and the open, high, low and
 * close values of the visible points (close also as the y values the hit test reads), their pixel
 * coordinates and the bar width in pixels.
 */
public class OhlcRenderPassData extends ItemState {
    public final DoubleValues openValues = new DoubleValues();
    public final DoubleValues highValues = new DoubleValues();
    public final DoubleValues lowValues = new DoubleValues();
    public final FloatValues openCoordinates = new FloatValues();
    public final FloatValues highCoordinates = new FloatValues();
    public final FloatValues lowCoordinates = new FloatValues();
    public final FloatValues closeCoordinates = new FloatValues();
    public float barWidth;

    @Override
    public void invalidate(boolean dirty, boolean autoScaleFlag) {
        super.invalidate(dirty, autoScaleFlag);

        toCoordinates(openValues, openCoordinates);
        toCoordinates(highValues, highCoordinates);
        toCoordinates(lowValues, lowCoordinates);
        toCoordinates(yValues, closeCoordinates);
    }

    private void toCoordinates(DoubleValues values, FloatValues coordinates) {
        final int count = values.size();
        // Sizes the target to the value count before copyValues writes into its backing array, so
        // there is exactly one coordinate per value and an empty value list gives an empty
        // coordinate list.
        coordinates.setSize(count);
        yCoordinateCalculator.copyValues(values.getItemsArray(), coordinates.getItemsArray(), count);
    }

    @Override
    public void clear() {
        super.clear();
        // yValues, which holds the close values, is emptied by the inherited clear.
        openValues.clear();
        highValues.clear();
        lowValues.clear();
        openCoordinates.clear();
        highCoordinates.clear();
        lowCoordinates.clear();
        closeCoordinates.clear();
    }
}
