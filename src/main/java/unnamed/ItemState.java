/*
 * Holds one XY render pass: the resampled x and y values, the data indices they came from, and the
 * matching pixel coordinates. Callers fill the value lists, indices and indexRange first.
 * invalidate then runs the base class, replaces x with the indices on an auto-range x axis, and
 * converts both value lists into pixel coordinates through the x and y calculators. clear empties
 * the lists so the object can be reused for the next pass.
 */
package unnamed;

import com.ixvevio.charting.visuals.renderableSeries.DrawingHelper;
import com.ixvevio.core.model.DoubleValues;
import com.ixvevio.core.model.FloatValues;
import com.ixvevio.core.model.IntegerValues;

/**
 * Render pass data of an XY series: the resampled x and y values with their data indices, and
 * their pixel coordinates.
 */
public class ItemState extends ValuesSeriesBase {
    public final DoubleValues xValues = new DoubleValues();
    public final DoubleValues yValues = new DoubleValues();
    public final IntegerValues indices = new IntegerValues();
    public final IntegerRange indexRange = new IntegerRange();

    public final FloatValues xCoordinates = new FloatValues();
    public final FloatValues yCoordinates = new FloatValues();

    public boolean drawsStepLine;

    /**
     * The first data index of the pass.
     */
    @Override
    public int getIndex() {
        // The pass starts at the lowest data index, so an empty range decides what is reported
        // here.
        return indexRange.getMin();
    }

    /**
     * Ends the preparation: the resampled values are converted to pixel coordinates by the x and y
     * coordinate calculators.
     */
    @Override
    public void invalidate(boolean dirty, boolean autoScaleFlag) {
        super.invalidate(dirty, autoScaleFlag);

        // On a category axis the points sit at their data indices.
        if (xCoordinateCalculator.isAutoRange()) {
            DrawingHelper.copyIntsToDoubles(xValues, indices);
        }
        // The count comes from xValues alone, so yValues must hold at least as many entries,
        // because both calculators read count raw entries.
        final int count = xValues.size();
        // Sizing first grows the coordinate arrays, so the calculators can write count entries
        // straight into the backing arrays.
        xCoordinates.setSize(count);
        yCoordinates.setSize(count);
        // The raw arrays may be longer than size(); count limits what is read and written, so
        // stale entries past it are ignored.
        xCoordinateCalculator.copyValues(xValues.getItemsArray(), xCoordinates.getItemsArray(), count);
        yCoordinateCalculator.copyValues(yValues.getItemsArray(), yCoordinates.getItemsArray(), count);
    }

    @Override
    public void clear() {
        // The base state is cleared first, then every value and coordinate list is emptied.
        super.clear();
        xValues.clear();
        yValues.clear();
        indices.clear();
        xCoordinates.clear();
        yCoordinates.clear();
    }
}
